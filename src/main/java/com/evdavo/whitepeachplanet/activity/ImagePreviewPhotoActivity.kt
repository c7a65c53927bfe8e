/*
 * Shows a full-screen, zoomable preview of the image whose URL comes in the launching intent, and
 * lets the user replace their background cover. Tapping the preview closes the screen. The change
 * button opens the photo picker, uploads the picked file, then sends a cover update through
 * UserInfoViewModel. The view model's result code reports success, and its observer shows a toast,
 * builds an event from the new URL and closes the activity. backgroundUrl is the state the upload
 * callback and that observer share, so it is set before updateInfo is called.
 */
package com.evdavo.whitepeachplanet.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.ActivityImagePreviewPhotoBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.`fun`.PhotoCallback
import com.evdavo.whitepeachplanet.`fun`.takePhoto
import com.evdavo.whitepeachplanet.model.entity.Image
import com.evdavo.whitepeachplanet.model.entity.ResourceTypeEnums
import com.evdavo.whitepeachplanet.model.entity.UserRequest
import com.evdavo.whitepeachplanet.model.event.RefreshImageBg
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.PhotoUploadManage
import com.evdavo.whitepeachplanet.viewmodel.UserInfoViewModel
import com.ypx.imagepicker.widget.cropimage.CropImageView

import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity

import org.greenrobot.eventbus.EventBus

class ImagePreviewPhotoActivity :
    BaseViewModelActivity<ActivityImagePreviewPhotoBinding, UserInfoViewModel>() {
    companion object {
        const val EXTRA_URL = "url"

        /**
         * The url is stored as the extra unchanged, including null.
         */
        @JvmStatic
        fun start(context: Context, url: String?) {
            val intent = Intent(context, ImagePreviewPhotoActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            context.startActivity(intent)
        }
    }

    /**
     * Filled only by the type 0 branch of the picker callback.
     */
    var photoUri: Uri? = null
    var photoPath: String? = null

    /**
     * URL of the uploaded cover, kept for the result observer; null until an upload succeeds.
     */
    var backgroundUrl: String? = null

    override fun getLayoutResId() = R.layout.activity_image_preview_photo

    override fun hasTitleBar() = false

    override fun initView() {
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The crop view is built in code and used only as a viewer: zoom up to 5x, rotation and
        // bounce on, touch guide lines hidden.
        val cropImageView = CropImageView(this).apply {
            this.layoutParams = layoutParams
            scaleType = ImageView.ScaleType.FIT_CENTER
            enable()
            setBackgroundColor(ContextCompat.getColor(this@ImagePreviewPhotoActivity, R.color.preview_background))
            setRotateEnable(true)
            setBounceEnable(true)
            setCanShowTouchLine(false)
            setMaxScale(5f)
            // A single tap on the image dismisses the preview.
            setDebouncedClickWithDefaults {
                finish()
            }
        }

        // Loads the URL from the intent straight into the crop view built above.
        Glide.with(this)
            .load(intent.getStringExtra(EXTRA_URL))
            .error(R.mipmap.image_placeholder)
            .fitCenter()
            .into(cropImageView)

        // If the binding is null, the viewer is never attached and the change button gets no
        // listener.
        mBinding?.let { binding ->
            binding.flContent.addView(cropImageView)

            binding.tvChangeBg.setDebouncedClickWithDefaults {
                takePhoto(this, object : PhotoCallback {
                    override fun onPhotoResult(type: Int, path: String?, uri: Uri?) {
                        // Type 0 only keeps the URI. Any other type is treated as a picked file
                        // path and uploaded at once, behind a loading dialog.
                        if (type == 0) {
                            photoUri = uri
                            photoPath = photoUri.toString()
                        } else {
                            // Upload the chosen picture as the new cover
                            showLoading("")
                            val paths = ArrayList<String>()
                            paths.add(path.toString())
                            uploadPhotos(paths)
                        }
                    }
                })
            }
        }
    }

    /**
     * Uploads the paths as IMAGE resources. Failure shows a toast and hides the loading dialog.
     * Success hides it and uses only the first returned image's URL as the new cover.
     */
    fun uploadPhotos(paths: MutableList<String>) {
        var mPhotoUploadManage = PhotoUploadManage.obtain(this)
        mPhotoUploadManage?.uploadPhotos(
            paths,
            ResourceTypeEnums.IMAGE,
            object : PhotoUploadManage.OnUploadImageCallBack {
                override fun onFailure3(t: String?) {
                    showToastWithDefaults("图片上传失败")
                    this@ImagePreviewPhotoActivity.dismissLoading()
                }

                override fun onSuccess(images: List<Image>?) {
                    this@ImagePreviewPhotoActivity.dismissLoading()
                    // A null list sends no update, so the observer never fires and the screen
                    // stays open.
                    images?.let {
                        val request = UserRequest()
                        request.userId = LoginUtils.getUserId().toLong()
                        request.cover = images[0].url
                        backgroundUrl = images[0].url
                        currentViewModel.updateInfo(request, 0)

                    }
                }
            })
    }

    override fun initData() {
        // Any value emitted on the result code counts as success; the integer is not checked.
        val resultCode = currentViewModel.resultCode
        resultCode.observe(this, Observer { integer ->
            showToastWithDefaults("背景更改成功")
            // The argument is null when backgroundUrl was never set.
            EventBus.getDefault().post(backgroundUrl?.let { RefreshImageBg(it) })
            finish()
        })
    }
}
