/*
 * Collects written feedback with up to four pictures and submits it through SuggestionViewModel.
 * selectedImages is shared by the picture grid adapter, the drag callback's item count and the
 * image picker, and it holds a blank item that acts as the add tile. Pressing next either submits
 * the text directly or, when pictures are present, uploads their paths first; the pictures
 * observer then stores the upload result in complaintRequest and submits. A suggestionResult of 1
 * swaps the form for the success panel.
 */
package com.evdavo.whitepeachplanet.ui.activity

import android.content.Context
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
import com.evdavo.biz.databinding.ActivitySuggestionBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.model.SuggestionViewModel
import com.evdavo.whitepeachplanet.model.entity.ComplaintRequest
import com.evdavo.whitepeachplanet.ui.adapter.PictureChooseAdapter
import com.evdavo.whitepeachplanet.utils.GridSpacingItemDecoration1
import com.evdavo.whitepeachplanet.utils.ImagePicker
import com.evdavo.whitepeachplanet.utils.PicItemTouchHelperCallback
import com.ypx.imagepicker.bean.ImageItem
import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity
import evdavo.taobaibai.base.utils.ToastUtils

class SuggestionActivity: BaseViewModelActivity<ActivitySuggestionBinding, SuggestionViewModel>() {

    companion object {
        /**
         * 启动Activity的静态方法
         * @param context 上下文
         */
        @JvmStatic
        fun launch(context: Context) {
            // Starts the screen with no extras, so all state begins empty in initData.
            val intent = Intent(context, SuggestionActivity::class.java)
            context.startActivity(intent)
        }
    }
    /**
     * Backs the picture grid; the same list object is handed to the adapter and to ImagePicker, so
     * changes made through either one show in the other.
     */
    var selectedImages = ArrayList<ImageItem>()
    var itemTouchCallback: PicItemTouchHelperCallback? = null
    var pictureAdapter: PictureChooseAdapter? = null
    /**
     * One request instance is kept for the screen; the pictures observer sets its images and
     * submitComplaint sets its content.
     */
    var complaintRequest = ComplaintRequest()
    override fun initView() {

    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_suggestion
    }

    override fun initData() {
        titleBar?.apply {
            setTitle(getString(R.string.suggestion_title))
        }
        binding?.input?.setGravity(Gravity.LEFT)
        binding?.input?.setGravity(Gravity.TOP)

        // Blank entry acting as the add tile; tapping an item with no id and an empty path opens
        // the picker.
        selectedImages.add(ImageItem())
        binding?.recyclerViewPicture?.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL,
            false
        )
        binding?.recyclerViewPicture!!.setHasFixedSize(true)
        binding?.recyclerViewPicture!!.clipToPadding = false
        binding?.recyclerViewPicture!!.setLayoutManager(
            GridLayoutManager(
                this,
                4,
                RecyclerView.VERTICAL,
                false
            )
        )

        // Spacing is set for four columns, matching the span count of the grid manager above.
        val itemDecoration: GridSpacingItemDecoration1 = GridSpacingItemDecoration1(4, 10, false)
        binding?.recyclerViewPicture!!.addItemDecoration(itemDecoration)
        //给RecyclerView绑定Adapter
        pictureAdapter = PictureChooseAdapter(
            this,
            selectedImages,
            1
        )
        pictureAdapter!!.editable = true
        binding?.recyclerViewPicture!!.adapter = pictureAdapter
        // The callback wraps the adapter so items can be dragged to reorder them; it takes effect
        // once attached at the next step.
        itemTouchCallback = PicItemTouchHelperCallback(pictureAdapter!!)
        val itemTouchHelper = ItemTouchHelper(itemTouchCallback!!)

        // Attach ItemTouchHelper to the RecyclerView
        itemTouchHelper.attachToRecyclerView(binding?.recyclerViewPicture)


        pictureAdapter!!.setItemListener(object :
            PictureChooseAdapter.OnPictureChooseItemClickListener<ImageItem> {
            override fun onItemsAction(
                items: MutableList<ImageItem?>?,
                position: Int,
                isSelected: Boolean
            ) {
                // 只有空的占位项才会打开图片选择
                if (items?.get(position)?.id != null && items?.get(position)?.id != 0L) {
                    return
                }

                // Reached only for items whose id is null or 0; among those, only one with an
                // empty path opens the picker.
                if (TextUtils.isEmpty(items?.get(position)?.path)) {
                    val imagePicker = ImagePicker()
                    // Passes the shared list with a limit of 4, together with the drag callback
                    // and the adapter.
                    imagePicker.pickMultipleImages(
                        this@SuggestionActivity,
                        selectedImages,
                        4,
                        itemTouchCallback!!,
                        pictureAdapter!!
                    )
                }
            }

            override fun onItemClick(bean: ImageItem, position: Int) {
                selectedImages.remove(bean)
                // After a removal leaves three items and the third has a non-null path, a blank
                // item is appended so the add tile returns. Example: four pictures, one removed,
                // then three plus one blank.
                if (selectedImages.size == 3 && selectedImages.get(2).path != null) {
                    selectedImages.add(ImageItem())
                }
                // After the removal, the drag callback is unfrozen and its item count is set to
                // the new list size before the grid is redrawn.
                itemTouchCallback?.frozen = false
                itemTouchCallback?.itemCount = selectedImages.size
                pictureAdapter!!.notifyDataSetChanged()
            }
        })


        binding?.input?.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {


                // The counter shows the current length over 200; for example, 57 typed characters
                // give "57/200".
                binding?.tvNum?.setText(editable?.length.toString() + "/200")
            }
        })

        binding?.tvNext?.setDebouncedClickWithDefaults {
            val trim: Editable? = binding?.input?.text

            // Empty feedback text stops here with a toast; nothing is uploaded or submitted.
            if (!TextUtils.isEmpty(trim.toString())){

                val imagesToUpload: MutableList<ImageItem?> =
                    ArrayList<ImageItem?>()
                // Only pictures with a path count; if the blank tile is the only item, this list
                // stays empty and the text is submitted without an upload.
                for (pic in selectedImages) {
                    if (!TextUtils.isEmpty(pic.path)) {
                        imagesToUpload.add(pic)
                    }
                }
                if (!imagesToUpload.isEmpty()) {
                    showLoading("上传")

                    val stringArrayList = ArrayList<String>()
                    // Items with a null or empty path, such as the blank tile, are left out of the
                    // upload list.
                    for(item in selectedImages){
                        if (item.path != null && item.path != ""){
                            stringArrayList.add(item.path)
                        }
                    }
                    // The upload result comes back through the pictures observer below, which then
                    // submits.
                    getCurrentViewModel().uploadPicList(this,stringArrayList)
                }else{
                    submitComplaint()
                }



            }else{
                ToastUtils().showToast("请填写意见反馈")
            }
        }


        getCurrentViewModel().pictures.observe(this, { images ->
            // 将图片上传结果填充到投诉请求中
            complaintRequest.images = images

            // Closes the loading shown before the upload, whether the upload succeeded or not.
            dismissLoading()

            // 提交投诉请求
            if (images != null) {
                submitComplaint()
            } else {
                // 图片上传失败，显示错误信息
                ToastUtils().showToast("图片上传失败")
            }
        })


        // Only status 1 changes the screen; any other value or null leaves the form visible.
        getCurrentViewModel().suggestionResult.observe(this, { status: Int? ->
            if (status != null && status == 1) {
                //意见提交成功

                binding?.llAll?.visibility = View.GONE
                binding?.llSuccess?.visibility = View.VISIBLE
            }
        })
    }

    override fun getLayoutBackground(): Int {
        return R.color.page_background
    }

    /**
     * Reads the text at call time, so the same method serves direct submission and submission
     * after an upload; any images already stored in complaintRequest are sent with it.
     */
    fun submitComplaint() {
        // 设置投诉内容
        complaintRequest.content = binding?.input?.text.toString()

        // 调用 ViewModel 的 submitSuggestion 方法提交投诉
        getCurrentViewModel().submitSuggestion(complaintRequest)
    }

}
