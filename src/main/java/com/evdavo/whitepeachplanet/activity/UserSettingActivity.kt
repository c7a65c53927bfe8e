/*
 * Shows the user settings screen and keeps it in step with the view model's user, version and
 * update data. initData subscribes to the view model's LiveData and asks it for version and user
 * info. renderPage feeds that data into Page, which places three cards through a ConstraintSet.
 * Avatar, nickname and phone changes come back as a (success, key, value) triple on updateResult.
 * The observer saves the value through LoginUtils and fetches the info again so the page redraws.
 * Nickname and phone edits arrive from the edit screens as EventBus events handled at the bottom.
 */
package com.evdavo.whitepeachplanet.activity

import android.content.Context
import android.content.Intent

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.CombinedModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet

import com.evdavo.biz.R
import com.evdavo.whitepeachplanet.ext.UrlImage
import com.evdavo.whitepeachplanet.ext.requestPermissionsThen
import com.evdavo.whitepeachplanet.`fun`.logoutAndNavigateDefaults
import com.evdavo.whitepeachplanet.model.UserViewModel
import com.evdavo.whitepeachplanet.model.entity.UserInfoEntity
import com.evdavo.whitepeachplanet.model.entity.VersionUpgradeEntity
import com.evdavo.whitepeachplanet.model.event.EditNameEvent
import com.evdavo.whitepeachplanet.model.event.EditPhone
import com.evdavo.whitepeachplanet.ui.activity.EditNameActivity
import com.evdavo.whitepeachplanet.ui.activity.EditPhoneActivity
import com.evdavo.whitepeachplanet.ui.activity.SuggestionActivity
import com.evdavo.whitepeachplanet.ui.activity.VersionUpdateActivity
import com.evdavo.whitepeachplanet.ui.dialog.CommonDialog
import com.evdavo.whitepeachplanet.utils.ImagePicker
import com.evdavo.whitepeachplanet.utils.LoginUtils

import evdavo.taobaibai.base.basemvvm.BaseComposeViewModelActivity
import evdavo.taobaibai.base.utils.click
import evdavo.taobaibai.net.utils.Utils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 个人设置页面（Compose版）
 *
 * 采用ConstraintLayout布局方式实现，顶部为用户信息卡片，其下为版本更新卡片，
 * 底部为退出按钮。
 *
 * 功能列表：
 * 1. 头像：可点击触发头像选择，支持更新
 * 2. 昵称：可点击进入编辑页面，支持更新
 * 3. 手机号：可点击进入编辑页面，支持更新
 * 4. 意见反馈：跳转反馈页面
 * 5. 版本更新：显示当前版本号，点击跳转版本更新页面
 * 6. 退出登录：弹窗确认调用退出接口，成功后跳转至登录闪屏页
 */
class UserSettingActivity : BaseComposeViewModelActivity<UserViewModel>() {

    /**
     * The keys here name which field an update refers to, both in modifyUserInfo calls and in the
     * updateResult triples matched in initData.
     */
    companion object {

        /**
         * 直接启动
         *
         * @param context 上下文
         */
        @JvmStatic
        fun start(context: Context) = context.startActivity(Intent(context, UserSettingActivity::class.java))

        /**
         * These strings are compared exactly in the when of initData, so a triple carrying any
         * other key is ignored there.
         */
        const val NICKNAME_KEY = "nickname"
        const val PHONE_KEY = "Phone"
        const val AVATAR_KEY = "avatar"
    }

    /** 退出登录确认弹窗（懒加载） */
    private val loginOutDialog: CommonDialog by lazy { createLoginOutDialog() }

    /** 是否有新版本 */
    var hasNewVersion: MutableState<Boolean> = mutableStateOf(false)

    var loginOutFlag: MutableState<Boolean> = mutableStateOf(false)

    override fun isEventBusEnabled() = true

    override fun getThemeTitleText(): String = "设置"

    /**
     * 创建退出登录弹窗
     */
    private fun createLoginOutDialog(): CommonDialog {
        // Built lazily on the first show() from the logout button, with loginOut passed as the
        // dialog's callback.
        return CommonDialog(this, ::loginOut).apply {
            content = "确定退出登录吗"
        }
    }

    /**
     * 选择头像
     */
    private fun pickAvatar() {
        // Each cropped image result is handed straight to the view model for upload; the outcome
        // returns later on updateResult under AVATAR_KEY.
        ImagePicker.pickCroppedImage(this) { model ->
            activeViewModel.uploadAvatar(model)
        }
    }

    private fun requestPickAvatar() {
        // The picker opens only after both storage permissions have been requested and the block
        // runs.
        requestPermissionsThen(arrayOf(
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        )) {
            pickAvatar()
        }
    }

    override fun initData() {
        // Any emission on message clears login state through logoutAndNavigateDefaults and opens
        // the login splash; the emitted value itself is not read.
        activeViewModel.message.observe(this) {
            logoutAndNavigateDefaults()
            LoginSplashActivity.start(this@UserSettingActivity)
        }
        // Runs after the message observer is attached but before the others; LiveData still
        // delivers the latest value to observers added afterwards.
        activeViewModel.getTheVersionAndUserInfo()
        activeViewModel.updateResult.observe(this) {
            // The value is a Triple: success flag, one of the companion keys, and the new value,
            // which is stored as its toString().
            val (isSuccess, key, value) = it
            // Failed updates, and successful ones with an unknown key, change nothing and trigger
            // no refresh.
            if (isSuccess) {
                when (key) {
                    AVATAR_KEY -> {
                        runAndRefresh {
                            LoginUtils.setAvatar(value.toString())
                        }
                    }
                    NICKNAME_KEY -> runAndRefresh {
                        LoginUtils.setNickname(value.toString())
                    }
                    PHONE_KEY -> runAndRefresh {
                        LoginUtils.setPhone(value.toString())
                    }
                }
            }
        }
        // A null upgrade entity is skipped, so hasNewVersion keeps its previous value, which is
        // false at first.
        activeViewModel.versionUpgrade.observe(this) {
            if (it != null) {
                // True only when the installed version is below the server's version string.
                hasNewVersion.value = Utils.isCurrentVersionBelow(it.version)
            }
        }
    }

    /**
     * Stores the value locally first, then fetches again so the userInfo LiveData emits and the
     * composed page shows the new value.
     */
    private fun runAndRefresh(callBack: () -> Unit) {
        callBack()
        activeViewModel.getTheVersionAndUserInfo()
    }

    // 退出登录
    private fun loginOut() {
        activeViewModel.loginOut()
    }

    @Composable
    override fun renderPage() {
        // 获取用户信息状态
        val userInfoState = if (isViewModelInitialized()) {
            // Until the view model is ready both states are null, and every section falls back to
            // empty strings, so the page can draw before data exists.
            activeViewModel.userInfo.observeAsState(null).value
        } else null
        // 获取版本更新信息状态
        val versionUpgradeState = if (isViewModelInitialized()) {
            activeViewModel.versionUpgrade.observeAsState(null).value
        } else null
        // Page reads the view model's data only through these two parameters, never directly.
        Page(
            userInfoEntity =  userInfoState,
            versionUpgradeEntity = versionUpgradeState
        )
    }

    /**
     * 头像设置项行
     *
     * @param title 标题
     * @param value 右侧图片地址
     * @param onClick 点击回调
     */
    @Composable
    fun SettingRow(
        title: String,
        value: String?,
        onClick: () -> Unit
    ) {
        // Title weight 1f takes all spare width, pushing the image and arrow to the right edge;
        // the whole 59.5dp-high row is the click target.
        Row(
            modifier = Modifier
                .height(59.5.dp)
                .padding(horizontal = 22.dp)
                .click { onClick() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                fontSize = 15.sp,
                color = Color(0xFF0A1220)
            )

            // A null address becomes an empty string before reaching UrlImage.
            UrlImage(
                value?:"", Modifier
                    .width(42.5.dp).height(42.5.dp).clip(RoundedCornerShape(6.dp)),
            )
            Image(
                painter = painterResource(R.mipmap.ic_arrow_right),
                contentDescription = "",
                modifier = Modifier.padding(start = 11.5.dp),
            )
        }
    }

    @Composable
    fun CommonContent(
        id: String,
        height: Dp,
        content: @Composable ColumnScope.() -> Unit
    ) {
        // Padding comes before height and background, so the white rounded card has exactly the
        // given height with a 16dp margin on its top and sides.
        Column(
            modifier = CombinedModifier(
                Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                Modifier
            )
                .fillMaxWidth()
                .height(height)
                .layoutId(id)
                .background(Color.White, RoundedCornerShape(6.dp)),
            content = content
        )
    }

    @Composable
    fun Divider() {
        // A 1dp line indented 22dp on each side, matching the rows' horizontal padding.
        androidx.compose.material3.Divider(
            modifier = Modifier
                .padding(horizontal = 22.dp),
            thickness = 1.dp,
            color = Color(0xFFEDEEF2)
        )
    }

    @Composable
    fun UserInfoSection(id: String, userInfoEntity: UserInfoEntity?) {
        // Avatar, nickname and phone all use values from the same entity, and each falls back to
        // an empty string while it is null.
        CommonContent(id = id, height = 140.dp) {
            // Tapping asks for storage permissions before picking, rather than opening the picker
            // directly.
            SettingRow(
                title = "头像",
                value = userInfoEntity?.avatar ?: "",
                onClick = { requestPickAvatar() }
            )

            Divider()

            // The edit screen starts with the current nickname; the saved result comes back
            // through the EditNameEvent handler.
            SettingItem(
                title = "昵称",
                subtitle = userInfoEntity?.nickName ?: "",
                onClick = {
                    EditNameActivity.start(this@UserSettingActivity, userInfoEntity?.nickName ?: "", "编辑姓名", "请输入昵称", "保存姓名")
                }
            )

            Divider()

            SettingItem(
                title = "手机号",
                subtitle = userInfoEntity?.phone ?: "",
                onClick = {
                    EditPhoneActivity.start(this@UserSettingActivity, userInfoEntity?.phone ?: "")
                }
            )
        }
    }

    @Composable
    fun VersionSection(
        id: String,
        userInfoEntity: UserInfoEntity?,
        versionUpgradeEntity: VersionUpgradeEntity? = null,
    ) {
        // The 80dp height fits two 39.5dp SettingItem rows plus one 1dp divider: 39.5 + 1 + 39.5 =
        // 80.
        CommonContent(id = id, height = 80.dp) {
            SettingItem(
                title = "意见反馈",
                onClick = {
                    SuggestionActivity.launch(this@UserSettingActivity)
                }
            )
            Divider()
            // When no upgrade entity has arrived yet, the update screen receives empty strings for
            // version and link, and the below-version check is run against an empty string.
            SettingItem(
                title = "版本更新",
                subtitle = userInfoEntity?.versionName ?: "",
                onClick = {
                    // 跳转版本更新页面
                    VersionUpdateActivity.launchWithUpdate(
                        this@UserSettingActivity,
                        versionUpgradeEntity?.version ?: "",
                        Utils.getVersionInfo().second,
                        Utils.isCurrentVersionBelow(versionUpgradeEntity?.version?:""),
                        versionUpgradeEntity?.linkUrl?:"",
                        com.evdavo.whitepeachplanet.R.mipmap.ic_app_logo
                    )
                }
            )
        }
    }

    @Composable
    fun SettingItem(
        title: String,
        subtitle: String? = "",
        onClick: () -> Unit
    ) {
        Row(
            modifier = Modifier
                .height(39.5.dp)
                .padding(horizontal = 22.dp)
                .click { onClick() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                fontSize = 15.sp,
                color = Color(0xFF0A1220)
            )

            Text(
                text = subtitle ?: "",
                modifier = Modifier.padding(end = 11.5.dp),
                fontSize = 13.sp,
                color = Color(0xFF6A717E)
            )

            Image(
                painter = painterResource(R.mipmap.ic_arrow_right),
                contentDescription = "",
            )
        }
    }

    @Composable
    fun LogoutButton(id: String, callBack: () -> Unit) {
        // Outer padding puts 16dp above and 40dp below the 51dp white button, so with the bottom
        // constraint it ends 40dp above the screen bottom.
        Row(
            modifier = CombinedModifier(
                Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 40.dp),
                Modifier
            )
                .height(51.dp)
                .layoutId(id)
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(6.dp))
                .click { callBack() },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            Image(
                painter = painterResource(R.mipmap.ic_login_out),
                contentDescription = ""
            )

            Text(
                text = "退出账号",
                modifier = Modifier.padding(start = 8.5.dp),
                color = Color(0xFFFF3A3A)
            )
        }
    }

    @Composable
    fun Page(
        userInfoEntity: UserInfoEntity? = null,
        versionUpgradeEntity: VersionUpgradeEntity? = null
    ) {
        // 定义视图ID
        val viewIds = listOf("info", "version", "loginOut")

        val infoId = viewIds[0]
        val versionId = viewIds[1]
        val loginOutId = viewIds[2]

        // The ids in this list must match the layoutId each section sets, or the constraints will
        // not apply to it.
        val constraintSet: ConstraintSet = createConstraintSet(viewIds)

        // The sections are placed only by the ConstraintSet; the order of these calls does not set
        // their position.
        ConstraintLayout(
            constraintSet = constraintSet,
            modifier = Modifier.fillMaxSize()
        ) {
            UserInfoSection(
                id = infoId,
                userInfoEntity = userInfoEntity
            )
            VersionSection(
                id = versionId,
                userInfoEntity = userInfoEntity,
                versionUpgradeEntity = versionUpgradeEntity
            )
            LogoutButton(
                id = loginOutId,
                callBack = {
                    loginOutDialog.show()
                }
            )
        }
    }

    /**
     * 信息卡片在上、版本卡片紧随其后、退出按钮贴底的约束
     */
    fun createConstraintSet(viewIds: List<String>): ConstraintSet {
        return ConstraintSet {
            // Destructuring needs at least three ids; they map in order to info, version and
            // logout.
            val (info, version, loginOut) = viewIds.map { createRefFor(it) }

            constrain(info) {
                top.linkTo(parent.top)
            }
            constrain(version) {
                top.linkTo(info.bottom)
            }
            // Only the bottom is constrained, so the button stays at the bottom whatever the
            // height of the cards above it.
            constrain(loginOut) {
                bottom.linkTo(parent.bottom)
            }
        }
    }

    /**
     * 预览内容
     */
    @Preview
    @Composable
    override fun PreviewContent() {
        super.PreviewContent()
    }

    /**
     * 处理昵称修改事件
     *
     * @param event 昵称修改事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateName(event: EditNameEvent) {
        // Saving an unchanged nickname sends no request, so no updateResult arrives and no refresh
        // runs.
        if (event.name != LoginUtils.nickname) {
            activeViewModel.modifyUserInfo(NICKNAME_KEY, event.name)
        }
    }

    /**
     * 处理手机号修改事件
     *
     * @param event 手机号修改事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateTel(event: EditPhone) {
        // Posts a success result itself instead of calling modifyUserInfo, so the initData
        // observer stores the phone through LoginUtils and refreshes; postValue delivers on the
        // main thread.
        activeViewModel.updateResult.postValue(Triple(true, PHONE_KEY, event.phone))
    }
}
