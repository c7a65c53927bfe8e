/*
 * Shows the signed-in user's profile page and sends each edit back through UserInfoViewModel.
 * Edits arrive from several places: activity results, action sheets, address and time pickers,
 * photo upload callbacks and third-party login. Each sends a partial User holding only the userId
 * and the changed field to viewModel.updateInfo, together with a small integer tag.
 * handleUpdateResult, fed by viewModel.resultCode, switches on those same tags to refresh the
 * matching view. The fragment's mutable fields cache the last-known profile values, so pickers
 * reopen preset and the text views can be refreshed once the update succeeds.
 */
package com.evdavo.whitepeachplanet.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.evdavo.biz.R
import com.evdavo.thirdlogin.ThirdLogin
import com.evdavo.whitepeachplanet.activity.AstrolabeMainActivity
import com.evdavo.whitepeachplanet.activity.AstrologerActivity
import com.evdavo.whitepeachplanet.activity.CustomerServiceActivity
import com.evdavo.whitepeachplanet.activity.EditIDActivity
import com.evdavo.whitepeachplanet.activity.EditInfoActivity
import com.evdavo.whitepeachplanet.activity.EditPhoneActivity
import com.evdavo.whitepeachplanet.activity.FragmentWithActivity
import com.evdavo.whitepeachplanet.activity.MyPurchaseActivity
import com.evdavo.whitepeachplanet.activity.MyWalletActivity
import com.evdavo.whitepeachplanet.activity.OrderListActivity
import com.evdavo.whitepeachplanet.activity.OrderSettingActivity
import com.evdavo.whitepeachplanet.activity.SearchActivity
import com.evdavo.whitepeachplanet.activity.TopicListActivity
import com.evdavo.whitepeachplanet.activity.WebViewActivity
import com.evdavo.whitepeachplanet.chat.CompressManager
import com.evdavo.whitepeachplanet.databinding.ActivityUserInfoBinding
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.`fun`.PictureUtil
import com.evdavo.whitepeachplanet.`fun`.logoutAndNavigate
import com.evdavo.whitepeachplanet.`fun`.showPhotoSheetCropped
import com.evdavo.whitepeachplanet.`fun`.PhotoCallback
import com.evdavo.whitepeachplanet.model.bundle.AstrolabeBundle
import com.evdavo.whitepeachplanet.model.entity.Image
import com.evdavo.whitepeachplanet.model.entity.ResourceTypeEnums
import com.evdavo.whitepeachplanet.model.entity.SourceTypeEnum
import com.evdavo.whitepeachplanet.model.entity.ThirdLoginResponse
import com.evdavo.whitepeachplanet.model.entity.User
import com.evdavo.whitepeachplanet.model.entity.UserRoleEnum
import com.evdavo.whitepeachplanet.model.enums.GenderEnums
import com.evdavo.whitepeachplanet.model.event.AvatarRefreshEvent
import com.evdavo.whitepeachplanet.ui.activity.DocumentListActivity
import com.evdavo.whitepeachplanet.ui.dialog.CommonDialog
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.PhotoUploadManage
import com.evdavo.whitepeachplanet.view.CustomAddressPicker
import com.evdavo.whitepeachplanet.view.CustomTimePicker
import com.evdavo.whitepeachplanet.viewmodel.UserInfoViewModel
import com.hyphenate.EMCallBack
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMUserInfo
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.bean.UmengErrorCode
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import evdavo.taobaibai.base.basemvvm.BaseViewModelFragment
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The layout binding comes from getLayoutId. The observers are attached at the end of initView, so
 * bindUserInfo and handleUpdateResult only run after initView has wired the click handlers they
 * rely on.
 */
class UserInfoFragment : BaseViewModelFragment<ActivityUserInfoBinding, UserInfoViewModel>() {

    /**
     * These codes must stay distinct from EditIDActivity.nicknameCode and 111, since
     * onActivityResult dispatches on them.
     */
    val INTRODUCTION_REQUEST_CODE = 2
    val PHONE_REQUEST_CODE = 3


    /**
     * Cached profile text, filled by bindUserInfo and by the edit callbacks. Pickers are opened
     * with these values, and handleUpdateResult copies them into views after a successful update,
     * so each must be assigned before its updateInfo call.
     */
    var birthPlace = ""
    var currentPlace = ""
    var nickname = ""
    var introduction = ""
    var sex = ""
    var phone = ""
    var avatarUrl = ""
    /**
     * Birth date and time parts, parsed from the server birthday in bindUserInfo or taken from the
     * time picker, and passed back into the picker so it reopens on the stored moment.
     */
    var birthYear = 0
    var birthMonth = 0
    var birthDay = 0
    var birthHour = 0
    var birthMinute = 0
    var birthProvince = ""
    var birthCity = ""
    var birthArea = ""
    var currentProvince = ""
    var currentCity = ""
    var currentArea = ""
    /**
     * Coordinates for the free-text address mode. They stay at 0.0 until the server or a picker
     * supplies a non-null value, and they are never cleared afterwards.
     */
    var birthLatitude = 0.00
    var birthLongitude = 0.00
    var currentLatitude = 0.00
    var currentLongitude = 0.00
    /**
     * Display form of the picked birthday without seconds, shown by handleUpdateResult for tag 4.
     */
    var birthdayText = ""


    /**
     * Records whether the last time-picker result included a time zone choice.
     */
    var useTimeZone = true

    /**
     * The time zone entry from CustomTimePicker.timeZones that matches the server value, or the
     * last one picked. It is null until one of these sets it.
     */
    var timeZoneItem: CustomTimePicker.TimeZoneItem? = null
    var user: User? = null
    var freshHead = false
    var photoUri: Uri? = null
    /**
     * Path or URI string of the avatar image to upload. onActivityResult code 111 normalises it
     * into a file path before calling uploadAvatar.
     */
    var imagePath: String? = null


    /**
     * Lazily builds one UserInfoFragment that every getInstance caller shares, so the cached
     * fields above persist between uses of that instance.
     */
    companion object {
        private val instanceLazy = kotlin.lazy {
            createInstance()
        }

        private fun createInstance(): UserInfoFragment {
            // 在这个方法中创建单例对象
            return UserInfoFragment()
        }

        fun getInstance(): UserInfoFragment {
            return instanceLazy.value
        }
    }

    override fun getLayoutId(): Int {
        return com.evdavo.whitepeachplanet.R.layout.y0
    }

    /**
     * Only RESULT_OK results are handled. Each request code is answered by updating the cached
     * field and sending a one-field User with the matching tag (1 nickname, 2 introduction, 7
     * phone), or by uploading the avatar for 111.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                111 -> {
                    // String interpolation turns a null imagePath into "null", so this check does
                    // not throw. A content URI is resolved through photoUri to a file path, a file
                    // URI is stripped of its scheme, and otherwise the returned intent's data URI
                    // string is used.
                    imagePath = if ("$imagePath".contains("content")) {
                        PictureUtil.getInstance
                            .getDataColumnPath(context, photoUri)
                    } else {
                        if (imagePath!!.contains("file:///")) {
                            imagePath!!.substring(7, imagePath!!.length)
                        } else {
                            data!!.data.toString()
                        }
                    }
                    // The loading indicator is only shown when a path was resolved. uploadAvatar's
                    // callbacks dismiss it.
                    val uploadFiles = arrayListOf<String>()
                    imagePath?.let {
                        showLoading("正在上传头像")
                        uploadFiles.add(it)
                        uploadAvatar(uploadFiles)
                    }
                }

                EditIDActivity.nicknameCode -> {
                    // An empty or missing nickname is ignored, so a blank result never clears the
                    // stored nickname.
                    if (!TextUtils.isEmpty(data?.getStringExtra("text"))) {
                        nickname = data?.getStringExtra("text").toString()
                        val params = User()
                        params.nickname = nickname
                        params.userId = LoginUtils.getUserId().toLong()
                        viewModel.updateInfo(params, 1)
                    }
                }

                INTRODUCTION_REQUEST_CODE -> {
                    // Unlike nickname and phone, only a missing extra is rejected here, so an
                    // empty string is sent and clears the introduction.
                    if (data?.getStringExtra("text") != null) {
                        introduction = data?.getStringExtra("text").toString()
                        val params = User()
                        params.userId = LoginUtils.getUserId().toLong()
                        params.introduction = introduction
                        viewModel.updateInfo(params, 2)
                    }
                }

                PHONE_REQUEST_CODE -> {
                    // EditPhoneActivity is expected to return the new number under the "phone"
                    // extra. Empty values are ignored.
                    if (!TextUtils.isEmpty(data?.getStringExtra("phone"))) {
                        phone = data?.getStringExtra("phone").toString()
                        val params = User()
                        params.userId = LoginUtils.getUserId().toLong()
                        params.phone = phone
                        viewModel.updateInfo(params, 7)
                    }
                }
            }
        }
    }

    /**
     * Wires every row's debounced click handler. It then requests the profile and attaches the
     * LiveData observers that drive bindUserInfo, handleUpdateResult, logout navigation and the
     * replace-binding dialog.
     */
    override fun initView() {
        binding?.llHead?.setDebouncedClickWithDefaults {
            // The sheet reports either a URI, with sourceType 0, or a file path. Both branches end
            // in uploadAvatar with a single-element list.
            showPhotoSheetCropped(requireActivity(),object : PhotoCallback {
                override fun onPhotoResult(sourceType: Int, filePath: String?, uri: Uri?) {
                    // For sourceType 0 the URI is resolved to a file path first. Nothing is
                    // uploaded if the URI is null or cannot be resolved.
                    if (sourceType == 0) {
                        uri?.let {
                            imagePath = PictureUtil.getInstance
                                .getDataColumnPath(context, it)
                            val uploadFiles = arrayListOf<String>()
                            imagePath?.let {
                                showLoading("正在上传头像")
                                uploadFiles.add(it)
                                uploadAvatar(uploadFiles)
                            }
                        }


                    } else {
                        // The file path is used as is. A null path becomes the string "null"
                        // through toString.
                        showLoading("正在上传头像")
                        val uploadFiles = arrayListOf<String>()
                        uploadFiles.add(filePath.toString())
                        uploadAvatar(uploadFiles)
                    }
                }
            })
        }
        // The current nickname is passed as the editor's initial text. The same code is used as
        // the request code, so onActivityResult routes the reply to the nickname branch.
        binding?.llName?.setDebouncedClickWithDefaults {
            val intent = Intent(context, EditIDActivity::class.java)
            startActivityForResult(
                intent.putExtra("code", EditIDActivity.nicknameCode).putExtra("text", nickname),
                EditIDActivity.nicknameCode
            )
        }
        binding?.llIntroduction?.setDebouncedClickWithDefaults {
            startActivityForResult(
                Intent(
                    context,
                    EditInfoActivity::class.java
                )
                    .putExtra("code", EditInfoActivity.modifyIntroCode)
                    .putExtra(
                        "text", introduction
                    ), INTRODUCTION_REQUEST_CODE
            )
        }
        // The sheet lists the labels in GenderEnums.entries order. onItemClick indexes entries
        // with the clicked position, so both must keep that same order.
        val listString3 = GenderEnums.entries.map { it.label }

        val actionSheetDialog = DialogUtils.instance.createStringActionSheet(
            requireContext(),
            listString3.toTypedArray(),
            null,
            object : DialogUtils.onActionSheetClick {
                // The label is cached for display in handleUpdateResult tag 3, while the request
                // carries the enum's value.
                override fun onItemClick(position: Int) {
                    val item = GenderEnums.entries[position]
                    sex = item.label
                    val request = User()
                    request.sex = item.value
                    request.userId = LoginUtils.getUserId().toLong()
                    viewModel.updateInfo(request, 3)
                }
            },
        )
        binding?.llSex?.setDebouncedClickWithDefaults { actionSheetDialog.show() }
        // Opens the address picker preset with the stored birth region, coordinates and free-text
        // place. Either picker result is sent with tag 5, which handleUpdateResult does not switch
        // on, so tvAddress is set here directly.
        binding?.llAddress?.setDebouncedClickWithDefaults {
            DialogUtils.instance.showAddressPicker(
                context,
                birthProvince,
                birthCity,
                birthArea,
                birthLatitude,
                birthLongitude,
                birthPlace,
                object : CustomAddressPicker.OnAddressPickedListener {
                    override fun onAddressPicked(
                        isChooseAddress: Boolean,
                        province: ProvinceEntity?,
                        city: CityEntity?,
                        county: CountyEntity?,
                        longitude: Double?,
                        latitude: Double?,
                        address: String?
                    ) {
                        val request = User()
                        request.userId = LoginUtils.getUserId().toLong()
                        // A true flag means a province, city and county was chosen (birthMode 1).
                        // Otherwise a free-text address with optional coordinates is sent
                        // (birthMode 0). The cached fields are updated for the chosen mode only.
                        if (isChooseAddress) {
                            Log.i(
                                "hgy",
                                "$province+'-'+$city+'-'+$county"
                            )
                            request.birthMode = 1
                            binding?.tvAddress?.text = "${province?.name} ${city?.name} ${county?.name}"
                            request.birthProvince = province?.name!!
                            request.birthCity = city?.name!!
                            request.birthArea = county?.name!!
                            birthProvince = province.name
                            birthCity = city.name
                            birthArea = county.name

                            viewModel.updateInfo(request, 5)

                        } else {
                            binding?.tvAddress?.text = address.toString()
                            // In free-text mode only the place and any non-null coordinates are
                            // sent. A null latitude or longitude leaves both the request field and
                            // the cached value unchanged.
                            request.birthMode = 0
                            request.birthPlace = address.toString()
                            latitude?.let {
                                request.birthLatitude = latitude
                                birthLatitude = latitude
                            }
                            longitude?.let {
                                request.birthLongitude = longitude
                                birthLongitude = longitude
                            }
                            birthPlace = address.toString()
                            binding?.tvAddress?.text = address.toString()
                            viewModel.updateInfo(request, 5)
                        }

                    }

                })
        }
        // Mirror of the birth address picker for the current residence. It uses the current*
        // fields and tag 6, and likewise sets tvCurrentAddress itself because handleUpdateResult
        // has no tag 6 branch.
        binding?.llCurrentAddress?.setDebouncedClickWithDefaults {
            DialogUtils.instance.showAddressPicker(
                context,
                currentProvince,
                currentCity,
                currentArea,
                currentLatitude,
                currentLongitude,
                currentPlace,
                object : CustomAddressPicker.OnAddressPickedListener {
                    override fun onAddressPicked(
                        isChooseAddress: Boolean,
                        province: ProvinceEntity?,
                        city: CityEntity?,
                        county: CountyEntity?,
                        longitude: Double?,
                        latitude: Double?,
                        address: String?
                    ) {
                        val request = User()
                        request.userId = LoginUtils.getUserId().toLong()
                        if (isChooseAddress) {
                            Log.i(
                                "hgy",
                                "$province+'-'+$city+'-'+$county"
                            )
                            // Region mode 1 sends province, city and area names. Mode 0 below
                            // sends a free-text place and whatever coordinates are non-null.
                            request.currentMode = 1
                            request.currentProvince = province?.name!!
                            request.currentCity = city?.name!!
                            request.currentArea = county?.name!!
                            currentProvince = province.name
                            currentCity = city.name
                            currentArea = county.name
                            binding?.tvCurrentAddress?.text =
                                "${province?.name} ${city?.name} ${county?.name}"
                            viewModel.updateInfo(request, 6)

                        } else {
                            request.currentPlace = address.toString()
                            request.currentMode = 0

                            latitude?.let {
                                request.currentLatitude = latitude
                                currentLatitude = latitude
                            }
                            longitude?.let {
                                request.currentLongitude = longitude
                                currentLongitude = longitude
                            }
                            currentPlace = address.toString()
                            binding?.tvCurrentAddress?.text = address.toString()
                            viewModel.updateInfo(request, 6)
                        }

                    }

                })

        }
        // The picker opens on the cached date, time and time zone. Its result is sent with tag 4,
        // and tvTime is refreshed in handleUpdateResult from birthdayText.
        binding?.llBirthday?.setDebouncedClickWithDefaults {
            DialogUtils.instance.showTimePicker(context,
                birthYear,
                birthMonth,
                birthDay,
                birthHour,
                birthMinute,
                timeZoneItem,
                object : CustomTimePicker.OnTimePickedListener {
                    override fun onTimePicked(
                        isChooseTimeZoneItem: Boolean,
                        timeYear: Int,
                        timeMouth: Int,
                        timeDay: Int,
                        timeHour: Int,
                        timeMinute: Int,
                        timeShowString: String?,
                        timeZoneItem: CustomTimePicker.TimeZoneItem?
                    ) {
                        // The picked parts are cached before the request so the next picker opens
                        // on them even before the server confirms.
                        useTimeZone = isChooseTimeZoneItem
                        birthYear = timeYear
                        birthMonth = timeMouth
                        birthDay = timeDay
                        birthHour = timeHour
                        birthMinute = timeMinute
                        this@UserInfoFragment.timeZoneItem = timeZoneItem
                        val request = User()
                        // Appending ":00" adds seconds. A string such as "1990-05-12 08:30"
                        // becomes "1990-05-12 08:30:00", the yyyy-MM-dd HH:mm:ss form that
                        // bindUserInfo parses.
                        request.birthday = "$timeShowString:00"
                        birthdayText = timeShowString.toString()
                        if (isChooseTimeZoneItem) {
                            // Picker codes use a "东" or "西" prefix for east and west. For example,
                            // "东8" becomes "GMT+8" and "西5" becomes "GMT-5". bindUserInfo applies
                            // the reverse mapping.
                            var newValue = timeZoneItem?.code
                                ?.replace("东", "GMT+")?.replace("西", "GMT-").toString()
                            // The zero-offset code "0" has no prefix, so it is mapped separately:
                            // "0" becomes "GMT+0". Without a time zone choice, request.timeZone is
                            // left unset.
                            if (timeZoneItem?.code == "0") {
                                newValue = timeZoneItem?.code?.replace("0", "GMT+0").toString()
                            }
                            request.timeZone = newValue
                        }

                        request.userId = LoginUtils.getUserId().toLong()
                        viewModel.updateInfo(request, 4)
                    }
                })
        }
        // No current number is passed. The reply is handled by the PHONE_REQUEST_CODE branch of
        // onActivityResult.
        binding?.llPhone?.setDebouncedClickWithDefaults {
            startActivityForResult(
                Intent(context, EditPhoneActivity::class.java),
                PHONE_REQUEST_CODE
            )
        }

        binding?.llRecord?.setDebouncedClickWithDefaults {
            DocumentListActivity.start(requireActivity())
        }

        // The same list screen opens with a different role: the user's orders as a customer here,
        // and as an astrologer in the next handler.
        binding?.llOrderList?.setDebouncedClickWithDefaults { // 订单列表
            OrderListActivity.launch(requireContext(),UserRoleEnum.Customer.data)
        }
        binding?.llOrderList2?.setDebouncedClickWithDefaults { // 命理师订单列表
            OrderListActivity.launch(requireContext(),UserRoleEnum.Astrologer.data)
        }
        binding?.llConversationOrder?.setDebouncedClickWithDefaults{
            showCustomerService()
        }
        binding?.followMainLayout?.setDebouncedClickWithDefaults {

        }

        binding?.llAstrolabeChat?.setDebouncedClickWithDefaults {
            AstrolabeMainActivity.start(requireContext(), AstrolabeBundle())
        }
        binding?.orderSettingLayout?.setDebouncedClickWithDefaults {
            startActivity(Intent(context, OrderSettingActivity::class.java))
        }
        // Visibility is set once from LoginUtils at initView time. It is not recomputed when
        // bindUserInfo runs.
        binding?.orderSettingLayout?.visibility = if (LoginUtils.isAstrologer()) View.VISIBLE else View.GONE
        binding?.topicLayout?.setDebouncedClickWithDefaults {
            // 话题
            startActivity(Intent(context, TopicListActivity::class.java))
        }

        binding?.astrologerLayout?.setDebouncedClickWithDefaults {
            startActivity(Intent(context, AstrologerActivity::class.java).putExtra("userInfoId",
                LoginUtils.getUserId().toLong()))
        }

        binding?.communityLayout?.setDebouncedClickWithDefaults {
            FragmentWithActivity.start(requireContext(), FragmentWithActivity.TYPE_GROUP)
        }
        binding?.llSearch?.setDebouncedClickWithDefaults {
            SearchActivity.launch(requireContext())
        }

        binding?.llWallet?.setDebouncedClickWithDefaults {
            startActivity(Intent(context, MyWalletActivity::class.java))
        }
        binding?.llInvitation?.setDebouncedClickWithDefaults {
            WebViewActivity.start(
                requireContext(),
                "青柚隐私政策",
                "https://www.qingyou.example/terms/PrivacyPolicy.html"
            )
        }

        binding?.llMyPurchase?.setDebouncedClickWithDefaults {
           MyPurchaseActivity.start(requireContext())
        }
        binding?.tvLogout?.setDebouncedClickWithDefaults {
            logout()
        }
        // The profile load is requested before the observers are attached. The userInfo observer
        // still receives the value, because LiveData delivers the current value to a new active
        // observer.
        viewModel.loadUserInfo(LoginUtils.getUserId().toLong())
        // Any emission of resultFlag runs logoutAndNavigate, whatever its value. This completes
        // the flow started by logout.
        viewModel.resultFlag.observe(this) {
            logoutAndNavigate(requireContext())
        }
        viewModel.userInfo.observe(this) {
            bindUserInfo(it)
        }
        // Every update result passes through handleUpdateResult, which switches on the tag given
        // to updateInfo.
        viewModel.resultCode.observe(this) {
            handleUpdateResult(it)
        }
        // Emitted after bindMedia when the third-party account is already linked elsewhere. The
        // user can then confirm a forced rebind.
        observeData(viewModel.mediaLoginEvent) { (userResId, media, response) ->
            showReplaceBindingDialog(userResId, media, response)
        }
    }

    private fun showCustomerService() {
        CustomerServiceActivity.start(requireContext(),
            SourceTypeEnum.SOURCE_MAIN.data)
    }

    /**
     * Sets the title bar. Back finishes the host activity through a cast of context to Activity,
     * so the fragment must be hosted directly in an Activity.
     */
    override fun initData(savedInstanceState: Bundle?) {
        binding?.title?.tvTitle?.text = "个人资料"
        binding?.title?.rlTitle?.setBackgroundColor(resources.getColor(com.evdavo.whitepeachplanet.R.color.b))
        binding?.title?.llBack?.setDebouncedClickWithDefaults {
            Intent().putExtra("isFreshHead", freshHead)
            (context as Activity).finish()
        }

    }


    /**
     * Shows the conflicting account id as the dialog body. Confirming repeats bindMedia with the
     * extra true flag.
     */
    private fun showReplaceBindingDialog(
        userResId: String,
        type: SHARE_MEDIA,
        data: ThirdLoginResponse
    ) {
        createCommonDialog(
            title = "替换绑定",
            content = userResId,
            okText = "继续绑定"
        ) {
            viewModel.bindMedia(type, data, true)
        }.show()
    }

    /**
     * A null platform name becomes empty, so the message still renders. Confirming calls
     * unbindMedia for that platform.
     */
    private fun showUnbindDialog(logType: SHARE_MEDIA) {
        val typeName = ThirdLogin.getPlatformName(logType).orEmpty()
        createCommonDialog(
            title = "解除绑定",
            content = "确定要解除账号与$typeName" + "的关联码？解除后将无法使用${typeName}账号登录此账号",
            okText = "解除绑定"
        ) {
            viewModel.unbindMedia(logType)
        }.show()
    }

    /**
     * Builds, but does not show, a CommonDialog whose confirm action is onConfirm. Callers chain
     * show().
     */
    private fun createCommonDialog(
        title: String,
        content: String,
        okText: String,
        onConfirm: () -> Unit
    ): CommonDialog {
        return CommonDialog(
            context ?: requireContext(),
            onConfirm
        ).apply {
            this.title = title
            this.content = content
            this.okText = okText
        }
    }

    /**
     * Uploads the picked image as an AVATAR resource. On success the first returned URL is cached
     * in avatarUrl before updateInfo with tag 0, which handleUpdateResult needs to display it.
     */
    fun uploadAvatar(paths: List<String>) {
        val uploadManage = PhotoUploadManage.obtain(requireContext())
        // The call is skipped when obtain returns null.
        uploadManage?.uploadPhotos(paths, ResourceTypeEnums.AVATAR,
            object : PhotoUploadManage.OnUploadImageCallBack {
                override fun onFailure3(errorMsg: String?) {
                    showToastWithDefaults("图片上传失败")
                    dismissLoading()
                }

                // Only the first image is used, since a single path is uploaded. A null list
                // dismisses the loading indicator without sending any update.
                override fun onSuccess(imgeList: List<Image>?) {
                    dismissLoading()
                    if (imgeList != null) {
                        val request = User()
                        request.userId = LoginUtils.getUserId().toLong()
                        request.avatar = imgeList[0].url
                        avatarUrl = imgeList[0].url

                        viewModel.updateInfo(request, 0)
                    }

                }
            })
    }

    /**
     * Bound accounts go to the unbind confirmation. Unbound ones run the platform login through
     * ThirdLogin and pass a successful response to bindMedia, whose conflict case comes back
     * through mediaLoginEvent.
     */
    private fun bindThirdAccount(type: SHARE_MEDIA, isBound: Boolean) {
        if (isBound) {
            showUnbindDialog(type)
        } else {
            val thirdLogin = ThirdLogin.getInstance()

            thirdLogin.startShare(
                requireActivity(),
                type
            ) { isSuccess: Boolean, loginResponse: ThirdLoginResponse?, errorCode: UmengErrorCode? ->
                if (isSuccess) {
                    loginResponse?.let { response ->
                        viewModel.bindMedia(type, response)
                    }
                } else {
                    // Only a missing app gets a toast. Other login failures end silently.
                    if (errorCode == UmengErrorCode.NotInstall) {
                        showToastWithDefaults("没有安装应用")
                    }
                }
            }
        }

    }


    /**
     * Starts the logout request; navigation happens later in the resultFlag observer. The publish
     * service is stopped only when CompressManager reports dismissed.
     */
    private fun logout() {

        viewModel.doLoginOut()
        // The dismissed check and the stop call both go through the shared CompressManager
        // instance.
        if (CompressManager.getInstance().dismissed) {
            CompressManager.getInstance().stopPublishService(requireContext())
        }
    }

    /**
     * Copies a loaded User into the views and the cached fields. It also re-registers the
     * third-party account click handlers with the current binding flags, so each reload replaces
     * the earlier handlers.
     */
    private fun bindUserInfo(it: User?) {
        ImageLoader.Builder(requireContext()).build()
        binding?.ivHead?.also { iv ->
            val s = it?.avatar
            val loader = Coil.imageLoader(iv.context)
            // Coil loads the avatar into ivHead with a placeholder and 8-pixel rounded corners. A
            // null avatar leaves the placeholder.
            val request = ImageRequest.Builder(iv.context)
                .data(s)
                .target(iv)
                .apply {
                    placeholder(R.mipmap.B0)
                    transformations(RoundedCornersTransformation(8f))
                }
                .build()
            loader.enqueue(request)
        }
        binding?.tvName?.text = it?.nickname
        // A missing sex shows the "please choose" prompt. Otherwise the text is derived by
        // comparing the value with GenderEnums.MALE, so any other value is shown as female.
        if (it?.sex == null) {
            binding?.tvSex?.text = "请选择"
        }else {
            val isMale= it.sex ==GenderEnums.MALE.value


            binding?.tvSex?.text = if (isMale) "男" else "女"

        }
        nickname = it?.nickname!!
        it.introduction?.let { content ->
            introduction = content
            binding?.tvIntroduce?.text = content
        }
        // The birthday is read in yyyy-MM-dd HH:mm:ss form: SimpleDateFormat trims it for display,
        // and LocalDateTime splits it into the cached parts. For example, "1990-05-12 08:30:00"
        // shows as "1990-05-12 08:30", with birthHour 8 and birthMinute 30.
        if (!TextUtils.isEmpty(it.birthday)) {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val outputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
            val inputDate = inputFormat.parse(it.birthday)
            val outputDate = outputFormat.format(inputDate)
            binding?.tvTime?.text = "公历: $outputDate"
            val inputFormatter =
                DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            // month.value gives 1 to 12, the same numbering the time picker receives.
            val inputDateTime =
                LocalDateTime.parse(it.birthday, inputFormatter)
            birthYear = inputDateTime.year
            birthMonth = inputDateTime.month.value
            birthDay = inputDateTime.dayOfMonth
            birthHour = inputDateTime.hour
            birthMinute = inputDateTime.minute
        }
        // Free-text mode 0 wins only when birthPlace is non-empty. Otherwise a non-empty province
        // selects the region display. If neither holds, the view and cache keep their previous
        // values.
        if (it.birthMode == 0 && !TextUtils.isEmpty(it.birthPlace)) {
            binding?.tvAddress?.text = it.birthPlace.toString()
            birthPlace = it.birthPlace!!
        } else if (!TextUtils.isEmpty(it.birthProvince)) {
            binding?.tvAddress?.text = "${it.birthProvince} ${it.birthCity} ${it.birthArea}"
            birthProvince = it.birthProvince!!
            birthCity = it.birthCity!!
            birthArea = it.birthArea!!
        }
        if (it.currentMode == 0 && !TextUtils.isEmpty(it.currentPlace)) {
            binding?.tvCurrentAddress?.text = it.currentPlace.toString()
            currentPlace = it.currentPlace!!
        } else if (!TextUtils.isEmpty(it.currentProvince)) {
            binding?.tvCurrentAddress?.text = "${it.currentProvince} ${it.currentCity} ${it.currentArea}"
            currentProvince = it.currentProvince!!
            currentCity = it.currentCity!!
            currentArea = it.currentArea!!
        }
        it.phone?.let { content ->
            binding?.tvPhone?.text = content
        }
        // Coordinates are copied only when present, so earlier cached values survive a response
        // without them.
        if (it.birthLatitude != null) {
            birthLatitude = it.birthLatitude!!
        }
        if (it.birthLongitude != null) {
            birthLongitude = it.birthLongitude!!
        }
        if (it.currentLongitude != null) {
            currentLongitude = it.currentLongitude!!
        }
        if (it.currentLatitude != null) {

            currentLatitude = it.currentLatitude!!
        }
        // This reverses the picker mapping. "GMT+0" must be replaced before "GMT+" or it would
        // become "东0". For example, "GMT+8" becomes "东8", "GMT-5" becomes "西5" and "GMT+0" becomes
        // "0".
        val netTimeZone =
            it.timeZone
                ?.replace("GMT+0", "0")
                ?.replace("GMT+", "东")
                ?.replace("GMT-", "西")
        // The last matching entry wins. When nothing matches, timeZoneItem keeps its previous
        // value.
        for (timeZoneItem in CustomTimePicker.timeZones) {
            if (netTimeZone == timeZoneItem.code) {
                this.timeZoneItem = timeZoneItem
            }
        }

        // The flags are captured in locals, so each click handler below acts on the state from
        // this bind until the next reload.
        val isBoundWeChat = it.wxBindingFlag
        val isBoundWeibo = it.wbBindingFlag
        val isBoundDouyin = it.dyBindingFlag

        binding?.tvWechat?.text = if (isBoundWeChat) "已绑定" else "未绑定"
        binding?.tvWeibo?.text = if (isBoundWeibo) "已绑定" else "未绑定"
        binding?.tvTiktok?.text = if (isBoundDouyin) "已绑定" else "未绑定"

        binding?.llWechat?.setDebouncedClickWithDefaults {
            bindThirdAccount(SHARE_MEDIA.WEIXIN, isBoundWeChat)
        }

        binding?.llWeibo?.setDebouncedClickWithDefaults {
            bindThirdAccount(SHARE_MEDIA.SINA, isBoundWeibo)
        }

        binding?.llTiktok?.setDebouncedClickWithDefaults {
            bindThirdAccount(SHARE_MEDIA.BYTEDANCE, isBoundDouyin)
        }
    }

    /**
     * A success toast is shown for every result before the tag is checked. Tags 5, 6 and unknown
     * values only get the toast, because the address pickers update their own views.
     */
    private fun handleUpdateResult(it: Int?) {
        showToastWithDefaults("成功")
        when (it) {
            // Reloads the new avatar without a placeholder. AvatarRefreshEvent is posted on
            // EventBus only when the URL differs from the one LoginUtils holds.
            0 -> {
                binding?.ivHead?.also { iv ->

                    val s = avatarUrl
                    val loader = Coil.imageLoader(iv.context)
                    val request = ImageRequest.Builder(iv.context)
                        .data(s)
                        .target(iv)
                        .apply {
                            transformations(RoundedCornersTransformation(8f))
                        }
                        .build()
                    loader.enqueue(request)
                }
                if (LoginUtils.getAvatar() != avatarUrl) {
                EventBus.getDefault().post(AvatarRefreshEvent(avatarUrl)) }
            }

            // The nickname is stored in LoginUtils, then pushed to the Hyphenate push service and
            // to the user's own chat profile. Both calls read the value back from LoginUtils.
            1 -> {
                binding?.tvName?.text = nickname
                LoginUtils.setNickname(nickname)
                // Inside apply, userId, nickname and avatarUrl resolve to the EMUserInfo's own
                // properties, not to the fragment fields of the same name. This block therefore
                // fills the chat profile and leaves the fragment's nickname and avatarUrl
                // untouched.
                val userInfo = EMUserInfo().apply {
                    userId = EMClient.getInstance().currentUser
                    nickname = LoginUtils.getNickname()
                    Log.i("user", "useless: ")
                    EMClient.getInstance().pushManager().asyncUpdatePushNickname(LoginUtils.getNickname(),object :EMCallBack{
                        override fun onSuccess() {
                        }

                        override fun onError(code: Int, error: String?) {
                        }

                    } )
                    avatarUrl = LoginUtils.getAvatar()
                }
                // Sends the filled EMUserInfo. Both outcomes are only logged, so a failure does
                // not affect the nickname already stored locally.
                EMClient.getInstance().userInfoManager().updateOwnInfo(userInfo, object : EMValueCallBack<String> {
                    override fun onSuccess(value: String?) {
                        // 更新成功
                        Log.i("环信SDK","更新user成功: userID:${userInfo.userId} nickname:${userInfo.nickname} avatarUrl:${userInfo.avatarUrl}" )
                    }

                    override fun onError(error: Int, errorMsg: String) {
                        Log.i("环信SDK","error : ${errorMsg}" )
                    }
                })
            }   // 更新昵称
            // These tags copy the cached field that was set just before the matching updateInfo
            // call.
            2 -> binding?.tvIntroduce?.text = introduction
            3 -> binding?.tvSex?.text = sex
            4 -> binding?.tvTime?.text = "公历: $birthdayText"
            7 -> binding?.tvPhone?.text = phone
        }

    }


}
