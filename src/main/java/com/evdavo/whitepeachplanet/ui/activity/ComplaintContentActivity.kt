/*
 * Lets the user complete a complaint: it shows the reason and description from the
 * ComplaintRequest passed in under "bean", and collects text plus up to four pictures in a grid.
 * On submit, any picked picture paths are first uploaded through the view model. The pictures
 * LiveData then stores the result in request.images and calls submitComplaint. With no picture
 * paths, submitComplaint runs directly. selectedImages is the one list shared by the adapter, the
 * picker and the removal handler, so each change must be followed by updating the touch helper and
 * notifying the adapter.
 */
package com.evdavo.whitepeachplanet.ui.activity

import android.annotation.SuppressLint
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
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.biz.R
import com.evdavo.biz.databinding.ActivityComplaintContentBinding
import com.evdavo.whitepeachplanet.ext.clearText
import com.evdavo.whitepeachplanet.ext.click
import com.evdavo.whitepeachplanet.model.ComplaintViewModel
import com.evdavo.whitepeachplanet.model.entity.ComplaintRequest
import com.evdavo.whitepeachplanet.ui.adapter.PictureChooseAdapter
import com.evdavo.whitepeachplanet.utils.GridSpacingItemDecoration1
import com.evdavo.whitepeachplanet.utils.ImagePicker
import com.evdavo.whitepeachplanet.utils.PicItemTouchHelperCallback
import com.ypx.imagepicker.bean.ImageItem
import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity
import evdavo.taobaibai.base.utils.ToastUtils

class ComplaintContentActivity : BaseViewModelActivity<ActivityComplaintContentBinding, ComplaintViewModel>() {
    var pictureAdapter: PictureChooseAdapter?  = null
    var touchHelperCallback: PicItemTouchHelperCallback? = null
    var request:ComplaintRequest? = null
    /**
     * Set only when complaintResult delivers 1. Both exit paths read it to decide whether to
     * return RESULT_OK.
     */
    var submitted =false
    /**
     * May hold a blank ImageItem as the add slot beside real pictures, so its size is not the
     * picture count.
     */
    var selectedImages = ArrayList<ImageItem>() //存放图片，用于显示
    override fun getLayoutBackground(): Int {
        return R.color.page_background
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_complaint_content
    }

    override fun initView() {

    }

    override fun initData() {
        titleBar?.apply {
            apply { setTitle(getString(R.string.complaint_title))
            setLeftOnclickListener {
                if (submitted){
                    val intent = Intent()
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }else{
                    finish()
                }
                }
        } }
        // If the extra is missing or of another type, request stays null, the labels stay empty
        // and submitComplaint sends nothing.
        request = intent.getSerializableExtra("bean") as? ComplaintRequest
        binding?.name?.text = request?.reason
        binding?.content?.text = request?.description
        binding?.input?.gravity = Gravity.LEFT
        binding?.input?.gravity = Gravity.TOP

        // A blank ImageItem is the initial grid entry. Blank entries are left out of uploads
        // because their path is empty.
        val item = ImageItem()
        selectedImages.add(item)


        binding?.recyclerViewPicture?.layoutManager = LinearLayoutManager(
            this, RecyclerView.VERTICAL, false
        )
        binding?.recyclerViewPicture!!.setHasFixedSize(true)
        binding?.recyclerViewPicture!!.clipToPadding = false
        // Replaces the linear manager set above. The four columns match the cap of four passed to
        // the picker.
        binding?.recyclerViewPicture!!.layoutManager = GridLayoutManager(this, 4, RecyclerView.VERTICAL, false)
        binding?.recyclerViewPicture!!.addItemDecoration(
            GridSpacingItemDecoration1(
                4, 10, false
            )
        )
        // The adapter receives the same selectedImages list, so removals and picks made here show
        // up after a notify call.
        pictureAdapter = PictureChooseAdapter(
            this,
            selectedImages, 1
        )
        pictureAdapter!!.editable = true
        binding?.recyclerViewPicture!!.adapter = pictureAdapter 
        touchHelperCallback = PicItemTouchHelperCallback(pictureAdapter!!) // 创建回调工具类
        // 给RecyclerView设置触摸帮助类
        ItemTouchHelper(touchHelperCallback!!).attachToRecyclerView(binding?.recyclerViewPicture)
        pictureAdapter!!.setItemListener(object : PictureChooseAdapter.OnPictureChooseItemClickListener<ImageItem> {
            override fun onItemsAction(list: List<ImageItem>?, position: Int, flag: Boolean) {
                // 只有 a 为 0 的条目（或无条目）才打开图片选择
                if (list?.get(position)?.id != null && list?.get(position)?.id != 0L) {
                    return
                }
                // The picker opens only from an entry whose path is empty. It is capped at four
                // pictures and refreshes both the adapter and the drag helper.
                if (TextUtils.isEmpty(list?.get(position)?.path)) {
                    val imagePicker = ImagePicker()
                    imagePicker.pickMultipleImages(
                        this@ComplaintContentActivity, selectedImages, 4,
                        touchHelperCallback!!, pictureAdapter!!
                    )
                }
            }

            override fun onItemClick(bean: ImageItem, position: Int) {
                // Removal uses equality on the bean, and nothing changes if it is absent. The
                // blank check below runs either way.
                selectedImages.remove(bean)

                // After a removal, three items with a non-null path in slot 2 means none of them is
                // the blank slot, so a blank one is appended again. For example, four picked, one
                // removed: three pictures plus one blank.
                if (selectedImages.size == 3 && selectedImages[2].path != null) {//第3张图片不为空，加空白
                    val item = ImageItem()
                    selectedImages.add(item)
                }
                // Unfreezes the drag helper and gives it the new size so it matches the shorter
                // list before the grid redraws.
                touchHelperCallback?.frozen = false
                touchHelperCallback?.itemCount = selectedImages.size   // 赋值给touchHelperCallback
                pictureAdapter!!.notifyDataSetChanged()

            }
        })

        binding?.input?.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the current length over 200, for example "37/200". A null Editable would
                // show "null/200".
                binding?.tvNum?.text = "${s?.length}/200"
            }

        })




        binding?.tvNext?.click {
            // Empty text shows a toast and sends nothing, whether or not pictures were chosen.
            if (!TextUtils.isEmpty(binding?.input?.text.toString())) {


                // A blank add slot has an empty path, so the upload path is taken only when at
                // least one real picture exists.
                if (selectedImages.any { !TextUtils.isEmpty(it.path) }) {
                    showLoading("上传")
                    // For example, two pictures plus the blank slot give a list of two paths.
                    var strList = ArrayList<String>()
                    selectedImages.let {
                        for (bean in it) {
                            if (bean?.path != null && bean.path != ""){
                                strList.add(bean.path)
                            }
                        }
                    }
                    // The upload reports back through the pictures observer, which hides the
                    // loading indicator and continues the submit.
                    currentViewModel.uploadPicList(
                        this,
                        strList
                    )
                }else{
                    submitComplaint()
                }
            } else {
                ToastUtils().showToast("请填写举报理由")
            }



        }
        // Only the value 1 switches to the success view. Any other value leaves the form visible
        // and submitted false.
        currentViewModel.complaintResult.observe(this){
            if (it != null && it == 1){
                submitted =true
                binding?.llAll?.visibility = View.GONE
                binding?.llSuccess?.visibility = View.VISIBLE
            }
        }

        currentViewModel.pictures.observe(this) {
            // The result is assigned before the null check, so a failed upload also sets images to
            // null.
            request?.images = it
            dismissLoading()
            if (it == null) {
                ToastUtils().showToast("图片上传失败")
            } else {
                submitComplaint()
            }
        }
        // Tapping the form container clears the typed text.
        binding?.llAll?.click {
            binding?.input?.clearText()
        }




    }
    /**
     * Reads the text at call time, so it also covers text edited while pictures were uploading.
     */
    fun submitComplaint() {
        request?.content = binding?.input?.text.toString()
        request?.let { currentViewModel.complaint(it) }
    }

    /**
     * Does not call super. Both branches finish, and RESULT_OK is set only after a successful
     * submit, matching the title bar's back button.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        if (submitted){
            val intent = Intent()
            setResult(Activity.RESULT_OK, intent)
            finish()
        }else{
            finish()
        }
    }

}
