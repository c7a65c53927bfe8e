/*
 * Top-level helpers for picking media, checking the voice-room role, formatting dates, sending
 * like and favorite requests, and turning place ids into address text. Every media helper passes
 * its work as a block to requestPermissionsThen, and ImagePicker is only opened inside that block.
 * Results come back through callbacks: PhotoCallback, Consumer, SuccessCallback or
 * AddressCallback. The role and astrologer checks, and observeProvinces, all read state from the
 * MyApplication instance returned by Utils.getApp(). Resolved addresses are delivered as a map in
 * which key 0 is the birth address and key 1 is the residence address.
 */
package com.evdavo.whitepeachplanet.`fun`

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.ArrayMap
import android.util.Log
import android.widget.ImageView
import androidx.annotation.MainThread
import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.evdavo.whitepeachplanet.MyApplication
import com.evdavo.whitepeachplanet.adapter.PictureChooseAdapter
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.ext.getFilePathFromUri
import com.evdavo.whitepeachplanet.ext.requestPermissionsThen
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.BaseResponse
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.entity.LikeRequest
import com.evdavo.whitepeachplanet.model.entity.Place
import com.evdavo.whitepeachplanet.model.entity.Province
import com.evdavo.whitepeachplanet.model.enums.AstrolabePanEnum
import com.evdavo.whitepeachplanet.model.enums.VoiceConnectionRole
import com.evdavo.whitepeachplanet.service.VoiceConnectionService
import com.evdavo.whitepeachplanet.utils.AddressUtils
import com.evdavo.whitepeachplanet.utils.AddressUtils.Companion.getResidenceAddress
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.PicItemTouchHelperCallback
import com.evdavo.whitepeachplanet.utils.WeChatStylePresenter
import com.evdavo.whitepeachplanet.utils.imagepre.ImageViewer
import com.evdavo.whitepeachplanet.view.NineImageLayout
import com.evdavo.whitepeachplanet.viewmodel.ApplicationViewModel
import com.evdavo.whitepeachplanet.viewmodel.BaseViewModel
import com.evdavo.whitepeachplanet.app.CODE
import com.ypx.imagepicker.ImagePicker
import com.ypx.imagepicker.bean.ImageItem
import com.ypx.imagepicker.bean.MimeType
import com.ypx.imagepicker.bean.PickerError
import com.ypx.imagepicker.data.OnImagePickCompleteListener2
import evdavo.taobaibai.base.basemvvm.ViewModelFactory
import evdavo.taobaibai.net.utils.Utils
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * 权限申请后选择图片（videoMark 为 true 时可选视频）
 */
@SuppressLint("CheckResult")
fun selectImage(
    context: FragmentActivity,
    mPicture: ArrayList<ImageItem>,
    maxCount: Int,
    callback: PicItemTouchHelperCallback? = null,
    mChooseAdapter: PictureChooseAdapter? = null,
    videoMark: Boolean = false,
    onResult: ((ArrayList<ImageItem>) -> Unit)? = null
) {
    // Only JPEG, PNG and WEBP are allowed by default; MP4 is added when videoMark is true.
    val mimeTypeSet = HashSet<MimeType>()
    mimeTypeSet.add(MimeType.JPEG)
    mimeTypeSet.add(MimeType.PNG)
    mimeTypeSet.add(MimeType.WEBP)

    if (videoMark)
        mimeTypeSet.add(MimeType.MP4)
    // The requestPermissionsThen block asks for both storage permissions, and the selection count
    // check runs inside that block as well.
    requestPermissionsThen(arrayOf(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)) {
        // 已选中的图片（排除末尾的占位项）
        val selected = mPicture.filterTo(ArrayList()) { !it.path.isNullOrEmpty() }
        // The picker opens only while fewer than maxCount real items are selected. Items whose path
        // is null or empty are trailing placeholders and do not count, so with maxCount 9, eight
        // images plus a placeholder still open it.
        if (selected.size < maxCount) {
            // The picker receives only the filtered real items as its last image list, so the
            // trailing placeholder is never passed to it.
            ImagePicker
                .withMulti(WeChatStylePresenter())
                .setMaxCount(maxCount)
                .setColumnCount(4)
                .setOriginal(false)
                .mimeTypes(mimeTypeSet)
                .setSelectMode(1)
                .setDefaultOriginal(false)
                .setPreview(true)
                .showCamera(false)
                .setVideoSinglePick(true)
                .setSinglePickImageOrVideoType(true)
                .setSinglePickWithAutoComplete(true)
                .showCameraOnlyInAllMediaSet(false)
                .setMaxVideoDuration(600999L)
                .setSinglePickWithAutoComplete(false)
                .setSingleCropCutNeedTop(true)
                .setLastImageList(selected)
                .pick(context, object : OnImagePickCompleteListener2 {
                    override fun onPickFailed(error: PickerError) {

                    }

                    // invoke returns Unit, which is non-null, so the run block executes only when
                    // onResult is null. When a custom onResult is given, mPicture, the adapter and
                    // the drag callback are left untouched.
                    override fun onImagePickComplete(items: ArrayList<ImageItem>) {
                        onResult?.invoke(items) ?: run {
                            // 移除末尾的占位项
                            if (mPicture.isNotEmpty()) if (mPicture[mPicture.size - 1].path == null) {
                                mPicture.removeAt(mPicture.size - 1)
                            }

                            // If any picked item has isVideo true, the whole list is cleared and the
                            // item count becomes 0. Picked images are not kept alongside a video.
                            val videoMark = items.any { it.isVideo }
                            // Here the list stays empty with no placeholder, so itemCount is 0 and
                            // frozen keeps its previous value.
                            if (videoMark) {
                                showToastWithDefaults("选择了视频")
                                mPicture.clear()
                                mChooseAdapter?.notifyDataSetChanged()
                                callback?.dragEnabled = true
                                callback?.itemCount = 0
                            } else {
                                // The picked items replace the list, and a blank ImageItem is
                                // appended as the add-more placeholder while there is still room.
                                // With maxCount 9 and 3 picks the list holds 4 entries and frozen
                                // is false. With 9 picks it holds 9 entries and frozen is true.
                                mPicture.clear() // 选择图片
                                mPicture.addAll(items)
                                if (mPicture.size < maxCount) {
                                    mPicture.add(ImageItem())
                                    callback?.frozen = false
                                } else callback?.frozen = true
                                mChooseAdapter?.notifyDataSetChanged()
                                callback?.dragEnabled = true
                                // The count includes the placeholder when one was added, so it
                                // matches what the adapter shows.
                                callback?.itemCount = mPicture.size
                            }
                        }
                    }
                })
        } else {
            showToastWithDefaults("请先申请权限")
        }
    }

}

/**
 * 申请相机与存储权限后选取图片，回调文件路径
 */
@SuppressLint("CheckResult")
fun takePhoto(context: FragmentActivity, photoCallback: PhotoCallback) {
    // Asks for the camera and both storage permissions, then opens the crop flow for images at a
    // 4:3 ratio. The callback always receives 1 as its first argument and null as the Uri.
    requestPermissionsThen(arrayOf(CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)) {
        // Only the first cropped item is read, so the result list must not be empty. Appending an
        // empty string to the path makes the argument a non-null String even when
        // getFilePathFromUri returns null.
        ImagePicker
            .withMulti(WeChatStylePresenter())
            .mimeTypes(MimeType.ofImage())
            .cropSaveInDCIM(true)
            .setCropRatio(4, 3)
            .cropRectMinMargin(50)
            .cropStyle(1)
            .cropGapBackgroundColor(0)
            .crop(context) { items: ArrayList<ImageItem> ->
                photoCallback.onPhotoResult(
                    1,
                    getFilePathFromUri(context, Uri.parse(items[0].cropUrl)) + "",
                    null
                )
            }
    }
}

/**
 * 录音时间过短提示
 */
fun recordTooShortTip() = showToastWithDefaults("录音时间太短")

/**
 * 图片详情
 */
fun NineImageLayout.bindImageViewer(activity: Context) {
    // The listener is attached only when the given Context is an Activity; for any other Context
    // this function does nothing.
    if (activity is Activity) {
        this.setOnImageClickListener(object : NineImageLayout.Callback {
            override fun onImageClick(
                position: Int,
                view: ArrayMap<Int, ImageView>?,
                imageUrls: MutableList<Any>
            ) {
                // Every URL is converted with toString. The shared views come from this layout's
                // mVisiblePictureList values in the map's iteration order, and position selects
                // the starting image.
                ImageViewer.of(imageUrls.map { it.toString() }.toList())
                    .setPosition(position).setShareViews(this@bindImageViewer.mVisiblePictureList.values.toList())
                    .show()
            }
        })
    }
}

/**
 * 拍照 照片
 */
@SuppressLint("CheckResult")
fun captureImageUri(
    context: FragmentActivity,
    consumer: Consumer<Uri?>
) {
    // Whatever launchCamera returns, including null, goes straight to the consumer, which is typed
    // Consumer<Uri?> for that reason.
    requestPermissionsThen(arrayOf(CAMERA)) {
        consumer.accept(
            PictureUtil.getInstance.launchCamera(
                context
            )
        )
    }
}

/**
 * 拍照剪裁
 */
@SuppressLint("CheckResult")
fun pickImageFromCamera(
    context: FragmentActivity,
    consumer: Consumer<Uri>
) {
    requestPermissionsThen(arrayOf(CAMERA)) {
        // The consumer receives the Uri of the last item. last() throws NoSuchElementException
        // when the result list is empty.
        ImagePicker.takePhoto(
            context,
            null,
            true
        ) { result: ArrayList<ImageItem> ->
            consumer.accept(
                result.last().uri
            )
        }
    }
}

// 共享的 VM（按 Activity 作用域）
@MainThread
inline fun <reified VM : ViewModel> AppCompatActivity.viewModels(
    noinline extrasProducer: (() -> CreationExtras)? = null,
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {
    // Falls back to ViewModelFactory when no factory is given. This overload always uses the
    // activity's own ViewModelStore, so every caller on the same activity shares one instance per
    // class.
    val factoryPromise = factoryProducer ?: {
        ViewModelFactory()
    }
    // No lookup happens until .value is read. At that point ViewModelLazy fetches the store,
    // factory and extras, and caches the ViewModel in that store.
    return ViewModelLazy(
        VM::class,
        { viewModelStore },
        factoryPromise,
        { extrasProducer?.invoke() ?: defaultViewModelCreationExtras }
    )
}

// 自己的 VM（按 Fragment 作用域）
@MainThread
inline fun <reified VM : ViewModel> Fragment.viewModels(
    crossinline ownerProducer: () -> ViewModelStoreOwner = { this },
    noinline extrasProducer: (() -> CreationExtras)? = null,
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {
    // The owner defaults to the fragment itself. Passing an ownerProducer that returns the host
    // activity makes the instance shared with that activity.
    val factoryPromise = factoryProducer ?: {
        ViewModelFactory()
    }
    // Extras fall back to the fragment's defaultViewModelCreationExtras even when ownerProducer
    // returns another owner.
    return ViewModelLazy(
        VM::class,
        { ownerProducer().viewModelStore },
        factoryPromise,
        { extrasProducer?.invoke() ?: defaultViewModelCreationExtras }
    )
}

/**
 * 当前为主播时执行 callBack，否则执行 nothingCall
 */
fun runIfAnchor(callBack: () -> Unit, nothingCall: () -> Unit) {
    // isCurrentUserRole is false whenever the voice service is not running, so nothingCall runs in
    // that case too.
    if (isCurrentUserRole(VoiceConnectionRole.ANCHOR))
        callBack.invoke()
    else
        nothingCall()
}

/**
 * Runs callBack only for the AUDIENCE role while the voice service is running; in every other case
 * it does nothing.
 */
fun runIfAudience(callBack: () -> Unit) {
    if (isCurrentUserRole(VoiceConnectionRole.AUDIENCE))
        callBack.invoke()
}

/**
 * 通用：判断当前用户角色（主播/观众互斥，
 * 这里返回当前角色是否等于 target）
 */
fun isCurrentUserRole(target: VoiceConnectionRole): Boolean {
    // && short-circuits, so connectionViewModel is read only when VoiceConnectionService.isRunning
    // is true.
    return VoiceConnectionService.isRunning && (Utils.getApp() as MyApplication).connectionViewModel.role == target
}

/**
 * 根据输入日期时间按分钟偏移生成新的 LocalDateTime。
 *
 * @param year  年份（yyyy）
 * @param month 月份（1-12）
 * @param day   日（1-31）
 * @param hour  小时（0-23）
 * @param min   分钟（0-59）
 * @param offset 分钟偏移量
 * @param plus  偏移方向：true 表示增加（plusMinutes），false 表示减少（minusMinutes）
 * @return      偏移后的 LocalDateTime 实例
 */
fun offsetDateTime(
    year: Int,
    month: Int,
    day: Int,
    hour: Int,
    min: Int,
    offset: Long,
    plus: Boolean,
): LocalDateTime {
    // LocalDateTime.of throws DateTimeException when any field is out of range, for example month
    // 13 or minute 60.
    val originalDateTime = LocalDateTime.of(year, month, day, hour, min)
    // The shift carries across hour and day boundaries: 23:50 plus 20 minutes gives 00:10 on the
    // following day. A negative offset reverses the direction chosen by plus.
    return if (plus)
        originalDateTime.plusMinutes(offset)
    else
        originalDateTime.minusMinutes(offset)
}

/**
 * 点赞接口
 * @param request 点赞请求参数
 * @param context 上下文
 * @param successCallback 成功回调
 */
fun postLike(request: LikeRequest, context: Context, successCallback: SuccessCallback) {
    // The call is asynchronous. onSuccess runs only when a body exists and its code equals
    // CODE.CODE_OK. A null body, any other code, or a failure produces no callback at all.
    API.service.createLike(request)
        .enqueue(object : Callback<BaseGenericResponse<Any>> {
            override fun onFailure(call: Call<BaseGenericResponse<Any>>, t: Throwable) {

            }

            override fun onResponse(
                call: Call<BaseGenericResponse<Any>>,
                response: Response<BaseGenericResponse<Any>>,
            ) {
                if (response.body()?.code == CODE.CODE_OK) {
                    successCallback.onSuccess()
                }
            }
        })
}

/**
 * 日期  yyyy.mm.dd
 */
fun formatDateDot(date: String): String {

    // The input has to match "yyyy-MM-dd HH:mm" exactly, or parse throws DateTimeParseException.
    // The time part is dropped and only the date is rewritten with dots.
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
    val formatter1 = DateTimeFormatter.ofPattern("yyyy.MM.dd")
    return LocalDateTime.parse(date, formatter).toLocalDate().format(formatter1)
}

/**
 * 替换宣言文字中换行符
 */
fun String.decodeNewlines(): String {
    // Replaces each two-character sequence of a backslash followed by n with a real line break.
    // Text that already contains real line breaks stays unchanged.
    return this.replace("\\n", "\n")
}

/**
 *    出生地址的就是 0 在前   - 居住地址就是1 在后
 *   描述: 工具类备注：这里获取地址是根据后端返回的id串遍历地址库获取的字符串地址，
 *    前提是操作服务器的id要和本地地址的id相同不然出错
 */
fun resolveBirthResidenceAddress(
    locationList: List<Province?>,
    upPersonalInfo: DocumentEntityItem,
    addressCallback: AddressCallback,
) {
    // Key 0 holds the birth address and key 1 the residence address. AddressCallback receives this
    // same map object on every call.
    val hashMap = hashMapOf<Int, String>()
    val one = 1
    val zero = 0
    // When neither place has mode 1, key 0 is filled from the birth address and key 1 from the
    // residence address, each falling back to "北京市 东城区" when it is empty. When a mode is 1 but
    // both placeIds are null or 0, addressCallback is never called.
    if (upPersonalInfo.birthPlace?.mode != 1 && upPersonalInfo.residencePlace?.mode != 1) {
        hashMap[zero] = (if (TextUtils.isEmpty(AddressUtils.getBirthAddress(upPersonalInfo))) "北京市 东城区"
        else AddressUtils.getBirthAddress(upPersonalInfo))!!
        hashMap[one] = (if (TextUtils.isEmpty(upPersonalInfo.getResidenceAddress())) "北京市 东城区"
        else upPersonalInfo.getResidenceAddress())!!
        addressCallback.onAddressesLoaded(hashMap)
        return
    }
    // A placeId that is null or 0 counts as having no place.
    val hasBirthPlace = upPersonalInfo.birthPlace?.placeId != null && upPersonalInfo.birthPlace?.placeId != 0
    val hasResidencePlace = upPersonalInfo.residencePlace?.placeId != null && upPersonalInfo.residencePlace?.placeId != 0
    if (hasBirthPlace || hasResidencePlace) {
        // 两个地址都有时，双方都找到后才回调
        var birthFound = false
        var residenceFound = false
        // Walks every province, city and area and compares each area id with the wanted placeIds.
        // A null province entry makes !! throw.
        for (i in 0 until locationList.size) {
            for (j in 0 until locationList[i]!!.city.size) {
                for (k in 0 until locationList[i]!!.city[j].area.size) {
                    // Residence id only: key 1 gets the matched area's name and key 0 gets the
                    // stored birth address or "北京市 东城区". The callback fires once for each matching
                    // area.
                    if (hasResidencePlace && !hasBirthPlace) {
                        if (upPersonalInfo.residencePlace?.placeId == locationList[i]!!.city[j].area[k].id) {
                            hashMap[zero] = (if (TextUtils.isEmpty(AddressUtils.getBirthAddress(upPersonalInfo))) "北京市 东城区"
                            else AddressUtils.getBirthAddress(upPersonalInfo))!!
                            // The address text is the province, city and area names joined by
                            // single spaces.
                            hashMap[one] = "${locationList[i]?.name} ${locationList[i]?.city!![j].name} " + locationList[i]?.city!![j].area[k].name
                            addressCallback.onAddressesLoaded(hashMap)
                        }
                    } else if (!hasResidencePlace && hasBirthPlace) {
                        // Birth id only: key 0 gets the matched area's name. The callback fires
                        // once for each matching area.
                        if (upPersonalInfo.birthPlace?.placeId == locationList[i]!!.city[j].area[k].id) {
                            Log.i("地址", "getAddress:  ${locationList[i]?.name} ${locationList[i]?.city!![j].name} " + locationList[i]?.city!![j].area[k].name)
                            hashMap[zero] = "${locationList[i]?.name} ${locationList[i]?.city!![j].name} " + locationList[i]?.city!![j].area[k].name
                            hashMap[one] = (if (TextUtils.isEmpty(AddressUtils.getBirthAddress(upPersonalInfo))) "北京市 东城区"
                            else AddressUtils.getBirthAddress(upPersonalInfo))!!
                            addressCallback.onAddressesLoaded(hashMap)
                        }
                    } else {
                        // Both ids are present: whichever place matches second triggers the
                        // callback, so it usually fires once with both keys set. If both ids equal
                        // the same area, the residence check runs first, sets residenceFound, and
                        // then the birth check fires the callback. If either id is never found,
                        // the callback never fires.
                        if (upPersonalInfo.residencePlace?.placeId == locationList[i]!!.city[j].area[k].id) {
                            hashMap[one] = "${locationList[i]?.name} ${locationList[i]?.city!![j].name} " + locationList[i]?.city!![j].area[k].name
                            if (birthFound) {
                                addressCallback.onAddressesLoaded(hashMap) //展示 地区
                            }
                            residenceFound = true
                        }
                        if (upPersonalInfo.birthPlace?.placeId == locationList[i]!!.city[j].area[k].id) {
                            hashMap[zero] = "${locationList[i]?.name} ${locationList[i]?.city!![j].name} " + locationList[i]?.city!![j].area[k].name
                            if (residenceFound) {
                                addressCallback.onAddressesLoaded(hashMap) // 展示地区
                            }
                            birthFound = true
                        }
                    }
                }
            }
        }
    }
}

/**
 * 地址库：加载省市区数据，owner 不为空时监听并回调
 * @param callback 回调
 */
fun observeProvinces(
    owner: LifecycleOwner? = Utils.getCurrentFragmentActivity(),
    callback: (List<Province?>) -> Unit,
) {
    // loadLocation is called even when owner is null. With no owner the callback is never invoked.
    // The default owner is resolved each time the function is called.
    val applicationViewModel = (Utils.getApp() as MyApplication).viewModel
    applicationViewModel.loadLocation()
    owner?.let { // 监听地址库
        // The observer fires on every later provinceList change while the owner is active. A null
        // value makes !! throw.
        applicationViewModel.provinceList.observe(owner) { provinces ->
            callback.invoke(
                provinces!!
            )
        }
    }
}

/**
 * 获取占星构建
 * @param code 占星盘类型
 *
 * astrolabeType  古典= Classical;  现代 =Modern
 */
fun buildAstrolabeBody(
    code: AstrolabePanEnum,
    isClassical: Boolean,
    house: Boolean,
): RequestBody {
    // The body carries three fields: the logged-in userId, "Classical" or "Modern", and the
    // category that code derives from house.
    val params: MutableMap<String, Any?> =
        HashMap()
    params["userId"] = LoginUtils.getUserId()
    params["astrolabeType"] = if (isClassical) "Classical" else "Modern"
    params["astrolabeCategory"] = code.category(house)
    return BaseViewModel.mapToRequestBody(params)
}

fun resolvePlaceAddress(
    locationList: List<Province?>,
    place: Place,
    addressCallback: AddressCallback,
) {
    // Delivers a map with only key 0, holding the address that AddressUtils looks up for
    // place.placeId.
    addressCallback.onAddressesLoaded(hashMapOf(0 to AddressUtils.getAddressByAreaId(place.placeId)))
}

/**
 * 验证是不是当前占星师
 */
fun isCurrentAstrologer(userId: Long): Boolean {
    // Returns false when connectionViewModel or voiceRoom is null, or when the room's
    // astrologerUserId differs from userId.
    return (Utils.getApp() as MyApplication).connectionViewModel?.voiceRoom?.let { it.astrologerUserId == userId } == true
}

fun postFavorite(request: LikeRequest, context: Context, successCallback: SuccessCallback) {
    // Uses the same callback rule as postLike: onSuccess runs only for a non-null body whose code
    // is CODE.CODE_OK, and a failure is silent.
    API.service.favorite(request)
        .enqueue(object : Callback<BaseGenericResponse<Any?>?> {
            override fun onFailure(call: Call<BaseGenericResponse<Any?>?>, t: Throwable) {
            }

            override fun onResponse(
                call: Call<BaseGenericResponse<Any?>?>,
                response: Response<BaseGenericResponse<Any?>?>,
            ) {
                if (response.body()?.code == CODE.CODE_OK) {
                    successCallback.onSuccess()
                }
            }
        })
}

/**
 * 取消点赞接口，回调规则同 postLike
 */
fun sendFollowRequest(request: LikeRequest, context: Context, successCallback: SuccessCallback) {
    API.service.cancelLike(request)
        .enqueue(object : Callback<BaseGenericResponse<Any>> {
            override fun onFailure(call: Call<BaseGenericResponse<Any>>, t: Throwable) {
            }

            override fun onResponse(
                call: Call<BaseGenericResponse<Any>>,
                response: Response<BaseGenericResponse<Any>>,
            ) {
                if (response.body()?.code == CODE.CODE_OK) {
                    successCallback.onSuccess()
                }
            }
        })
}

/**
 * 弹出拍照/相册选择框，拍照后剪裁
 */
@SuppressLint("CheckResult")
fun showPhotoSheetCropped(context: FragmentActivity, photoCallback: PhotoCallback) {
    // Uses a 1:1 crop ratio with crop enabled, so a camera shot goes through pickImageFromCamera.
    context.showPhotoActionSheet(1, 1, photoCallback, true)
}

/**
 * 弹出拍照/相册选择框，拍照后不剪裁
 */
@SuppressLint("CheckResult")
fun showPhotoSheet(context: FragmentActivity, photoCallback: PhotoCallback) {
    // Uses the same 1:1 sheet as showPhotoSheetCropped, but a camera result is returned uncropped
    // from launchCamera.
    context.showPhotoActionSheet(1, 1, photoCallback, false)
}

/**
 * Sheet index 0 takes the camera path and any other index takes the gallery path. The index is
 * passed on as the first argument of onPhotoResult. The camera path reports a null path and a Uri,
 * while the gallery path reports a file path and a null Uri. row and col set the crop ratio only
 * on the gallery path.
 */
@SuppressLint("CheckResult")
fun FragmentActivity.showPhotoActionSheet(
    row: Int = 1,
    col: Int = 1,
    photoCallback: PhotoCallback,
    crop: Boolean,
) {


    DialogUtils.getInstance()
        .showStringActionSheet(
            this, Constants.cameraOptions,
            object : DialogUtils.onActionSheetClick {
                override fun onItemClick(which: Int) {
                    when (which) {
                        0 -> {
                            /*拍照*/
                            requestPermissionsThen(arrayOf(android.Manifest.permission.CAMERA)) {
                                if (crop) {
                                    // pickImageFromCamera asks for the camera permission again
                                    // inside this block before it takes the photo.
                                    pickImageFromCamera(this@showPhotoActionSheet) { e: Uri? ->
                                        photoCallback.onPhotoResult(
                                            which,
                                            null,
                                            e
                                        )
                                    }
                                } else {
                                    // The Uri comes from launchCamera, with no crop step.
                                    photoCallback.onPhotoResult(
                                        which,
                                        null,
                                        PictureUtil.getInstance.launchCamera(this@showPhotoActionSheet)
                                    )
                                }
                            }
                        }

                        else -> {
                            /*相册选取图片*/
                            requestPermissionsThen(
                                arrayOf(
                                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                                )
                            ) {
                                val mimeTypeSet = HashSet<MimeType>()
                                mimeTypeSet.add(MimeType.JPEG)
                                mimeTypeSet.add(MimeType.PNG)
                                mimeTypeSet.add(MimeType.WEBP)
                                ImagePicker
                                    .withMulti(WeChatStylePresenter())
                                    .mimeTypes(MimeType.ofImage())
                                    .cropSaveInDCIM(true)
                                    .setCropRatio(row, col)
                                    .cropRectMinMargin(50)
                                    .cropStyle(1)
                                    .cropGapBackgroundColor(0)
                                    .crop(this@showPhotoActionSheet) { items: ArrayList<ImageItem> ->
                                        photoCallback.onPhotoResult(
                                            which,
                                            getFilePathFromUri(this@showPhotoActionSheet, Uri.parse(items[0].cropUrl)) + "",
                                            null
                                        )
                                    }
                            }
                        }
                    }
                }
            }).show()
}


/**
 * 只是调用相册
 */
@SuppressLint("CheckResult")
fun pickSingleImage(context: FragmentActivity, consumer: Consumer<ImageItem>) {

    // Opens the gallery after the storage permissions are requested, with a maximum of one image
    // and auto-complete on a single pick. The consumer receives result[0], so an empty result
    // would throw IndexOutOfBoundsException.
    val mimeTypeSet = HashSet<MimeType>()
    mimeTypeSet.add(MimeType.JPEG)
    mimeTypeSet.add(MimeType.PNG)
    mimeTypeSet.add(MimeType.WEBP)
    requestPermissionsThen(arrayOf(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)) {
        ImagePicker
            .withMulti(WeChatStylePresenter())
            .setMaxCount(1).setColumnCount(4)
            .setOriginal(false)
            .mimeTypes(mimeTypeSet)
            .setSelectMode(1)
            .setDefaultOriginal(false)
            .setPreview(true)
            .showCamera(false).showCameraOnlyInAllMediaSet(false).setSinglePickWithAutoComplete(true)
            .pick(context) { result: ArrayList<ImageItem> -> consumer.accept(result[0]) }
    }
}
