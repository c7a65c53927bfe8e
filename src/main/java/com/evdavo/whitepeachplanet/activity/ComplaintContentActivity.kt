/*
 * Collects the text and pictures of a complaint whose reason and description arrive in the
 * launching intent, then sends it through the view model. initData reads the ComplaintRequest,
 * builds a four-column picture grid over the shared selectedItems list, and wires the click,
 * delete, text and back handlers. Tapping next uploads any picked pictures first; only the
 * upload's success callback stores the returned images on the request and then submits. A result
 * of 1 from the view model sets submitted, which swaps in the success panel and makes either back
 * path return RESULT_OK.
 */
package com.evdavo.whitepeachplanet.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.adapter.PictureChooseAdapter
import evdavo.taobaibai.base.basemvvm.BaseActivity
import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity
import com.evdavo.whitepeachplanet.databinding.ActivityComplaintMainContentBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.`fun`.selectImage
import com.evdavo.whitepeachplanet.model.entity.ComplaintRequest
import com.evdavo.whitepeachplanet.model.entity.Image
import com.evdavo.whitepeachplanet.model.entity.ResourceTypeEnums
import com.evdavo.whitepeachplanet.utils.GridSpacingItemDecoration
import com.evdavo.whitepeachplanet.utils.PhotoUploadManage
import com.evdavo.whitepeachplanet.utils.PicItemTouchHelperCallback
import com.evdavo.whitepeachplanet.viewmodel.ComplaintViewModel
import com.ypx.imagepicker.bean.ImageItem

class ComplaintContentActivity :
    BaseViewModelActivity<ActivityComplaintMainContentBinding, ComplaintViewModel>() {
    /**
     * Grid adapter built in initData over the same selectedItems list, so changes to that list
     * appear after a notify.
     */
    var pictureAdapter: PictureChooseAdapter? = null

    /**
     * Drag callback for the grid; onDeleteClick resets its frozen flag and item count after each
     * removal.
     */
    var itemTouchCallback: PicItemTouchHelperCallback? = null

    /**
     * Picture slots shown in the grid, starting with one blank ImageItem. The picker and the
     * delete handler both change this list.
     */
    var selectedItems: ArrayList<ImageItem> = arrayListOf()

    /**
     * Set only by onSubmitResult on success; it decides whether leaving the screen reports
     * RESULT_OK.
     */
    var submitted:Boolean = false
    /**
     * Request from the intent. submitComplaint fills its content, and an upload fills its images,
     * before it is sent.
     */
    var complaintRequest: ComplaintRequest? = null
    /**
     * Images returned by the last successful upload. The list is cleared at the start of each
     * success callback.
     */
    var uploadedImages: ArrayList<Image> = arrayListOf()

    override fun getLayoutResId(): Int {
        return R.layout.activity_complaint_main_content
    }

    /** The layout's own title bar (title, back) stands in for the base one. */
    override fun hasTitleBar() = false

    override fun initView() {

    }

    /**
     * All setup runs here, and it must finish before the handlers fire, since they use
     * pictureAdapter and itemTouchCallback with !!.
     */
    override fun initData() {
        binding?.title?.tvTitle?.text = "举报"
        // A missing extra, or one that is not a ComplaintRequest, makes this cast throw, so
        // callers must supply one under the key "bean".
        complaintRequest = intent.getSerializableExtra("bean") as ComplaintRequest
        binding?.name?.text = complaintRequest?.reason
        binding?.content?.text = complaintRequest?.description
        binding?.input?.gravity = Gravity.LEFT
        binding?.input?.gravity = Gravity.TOP

        // The blank item has no path, so tapping it opens the picker in onItemClick.
        val imageItem = ImageItem()
        selectedItems.add(imageItem)

        binding?.recyclerViewPicture?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding!!.recyclerViewPicture.setHasFixedSize(true)
        binding!!.recyclerViewPicture.setClipToPadding(false)
        binding!!.recyclerViewPicture.layoutManager = GridLayoutManager(
            this, 4, GridLayoutManager.VERTICAL, false
        )
        // The 4 matches the grid's span count of 4.
        val spItemDecoration = GridSpacingItemDecoration(4, 10, 0)
        binding!!.recyclerViewPicture.addItemDecoration(spItemDecoration)
        pictureAdapter = PictureChooseAdapter(
            toContext(this),
            selectedItems, 1
        )
        pictureAdapter!!.deleteMode = true
        binding!!.recyclerViewPicture.adapter = pictureAdapter

        // The callback gets the adapter so that drag moves reach the grid's items.
        itemTouchCallback = PicItemTouchHelperCallback(pictureAdapter!!)
        val touchHelper = ItemTouchHelper(itemTouchCallback!!)
        touchHelper.attachToRecyclerView(binding?.recyclerViewPicture)

        pictureAdapter!!.setPictureChooseListener(object :
            PictureChooseAdapter.OnPictureChooseItemClickListener<ImageItem> {
            override fun onItemClick(beans: List<ImageItem?>?, position: Int, isChoose: Boolean) {
                // Only items without an id, or with id 0, may open the picker
                if (beans?.get(position)?.id != null && beans?.get(position)?.id != 0L) {
                    return
                }

                // The picker opens only when path is empty. It is given the shared list and a limit
                // of 4.
                if (TextUtils.isEmpty(beans?.get(position)?.path)) {
                    selectImage(
                        this@ComplaintContentActivity,
                        selectedItems,
                        4,
                        itemTouchCallback!!,
                        pictureAdapter!!
                    )
                }
            }

            // Example: with four picked pictures, deleting one leaves three whose third has a
            // path, so a blank slot is appended and the size returns to 4.
            override fun onDeleteClick(bean: ImageItem, position: Int) {
                selectedItems.remove(bean)
                // After a delete leaves three items, an empty ImageItem is appended when the third
                // one's path is not null, so a slot for picking is back in the grid.
                if (selectedItems.size == 3) {
                    if (selectedItems[2].path != null) {
                        val imageItem = ImageItem()
                        selectedItems.add(imageItem)
                    }
                }
                itemTouchCallback?.frozen = false
                itemTouchCallback?.itemCount = selectedItems.size
                pictureAdapter!!.notifyDataSetChanged()
            }
        })

        binding?.input?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Typing 12 characters shows "12/200". This watcher only updates the counter and
                // does not trim the text.
                binding?.tvNum?.text = "${s?.length}/200"
            }
        })

        binding?.tvNext?.setDebouncedClickWithDefaults { v -> onNextClick(v) }
        binding?.title?.llBack?.setDebouncedClickWithDefaults { v -> onBackClick(v) }

        // Behaves like onBackClick. Without a submit, finish() runs with no result set, so the
        // caller gets Android's default RESULT_CANCELED.
        setBackListener(object : BaseActivity.OnBackListener {
            override fun onBack() {
                if (submitted) {
                    val intent = Intent()
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }else {
                    finish()
                }
            }
        })
        // Each value the complaint result emits while this activity is active goes to
        // onSubmitResult.
        viewModel.getComplaintResult().observe(asLifecycleOwner(this)) { integer ->
            onSubmitResult(integer)
        }

    }

    private fun onNextClick(view: View) {

        // An upload is needed only when some item has a non-empty path. Otherwise the complaint is
        // sent at once with its images left as they were.
        val notEmptyData = selectedItems.any { !TextUtils.isEmpty(it.path) }

        if (notEmptyData) {
            showLoading("上传")
            val list1 = mutableListOf<String>()
            selectedItems.forEach {
                // Only items whose path is neither null nor empty are uploaded, so the blank slot
                // is left out.
                if (it.path != null && !it.path.equals("")) {
                    list1.add(it.path)
                }
            }
            // Submission is deferred to the upload's success callback, so nothing is sent until
            // the upload ends.
            uploadImages(list1)
        } else {
            submitComplaint()
        }
    }

    private fun onBackClick(view: View) {
        if (submitted) {
            val intent = Intent()
            setResult(Activity.RESULT_OK, intent)
            finish()
        }else {
            finish()
        }
    }

    /**
     * Only the value 1 counts as success. Null or any other value leaves the form visible and
     * submitted false, so the user can press next again.
     */
    private  fun onSubmitResult(integer: Int?) {
        if (integer != null && integer == 1) {
            submitted = true
            binding?.llAll?.visibility = View.GONE
            binding?.llSuccess?.visibility = View.VISIBLE
        }
    }

    /**
     * The typed text goes into content first. Then complaintType -1 selects imComplain and any
     * other value selects complaint. A null request sends nothing.
     */
    private fun submitComplaint() {
        complaintRequest?.run {
            content = binding?.input?.text.toString()
        }
        complaintRequest?.let {
            if (it.complaintType == -1) {
                viewModel.imComplain(it)
            } else {
                viewModel.complaint(it)
            }
        }
    }

    private fun uploadImages(imagePaths: List<String>?) {
        PhotoUploadManage.obtain(this)?.uploadPhotos(
            imagePaths,
            ResourceTypeEnums.IMAGE,
            object : PhotoUploadManage.OnUploadImageCallBack {
                override fun onSuccess(images: List<Image>?) {
                    // Clearing first means a repeated upload keeps only the latest images.
                    uploadedImages.clear()
                    images?.let {
                        it.forEach { image ->
                            uploadedImages.add(image)
                        }
                    }

                    // The upload's images are set on the request here, because submitComplaint
                    // sends the request as it stands.
                    complaintRequest?.images = uploadedImages

                    dismissLoading()
                    submitComplaint()
                }

                // After a failure nothing is submitted. Pressing next again uploads every picked
                // path again.
                override fun onFailure3(errMsg: String?) {
                    showToastWithDefaults("图片上传失败")
                    dismissLoading()
                }
            }
        )
    }
}
