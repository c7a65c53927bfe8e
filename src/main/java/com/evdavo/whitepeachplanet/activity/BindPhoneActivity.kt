/*
 * Shows a screen where a user who signed in through a third-party platform binds a phone number by
 * typing it, requesting an SMS code and submitting. The platform and the third-party login payload
 * come in as intent extras set by start and are read lazily on first use. Phone and code state,
 * code sending, the countdown and the bind request sit in BindPhoneViewModel, while LiveData on
 * the App view model drives what follows: a login result jumps to the main page, a login result
 * event opens the account-deletion dialog, and a message event reports that the phone is already
 * bound. onDestroy sets the app's bind data to null.
 */
package com.evdavo.whitepeachplanet.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdavo.thirdlogin.ThirdLogin
import com.evdavo.whitepeachplanet.app.App
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.model.entity.ThirdLoginResponse
import com.evdavo.whitepeachplanet.ui.dialog.CommonDialog
import com.evdavo.whitepeachplanet.ui.dialog.smartInputText
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.PageJumpHelper
import com.evdavo.whitepeachplanet.viewmodel.BindPhoneViewModel
import com.geetest.onelogin.OneLoginHelper
import com.umeng.socialize.bean.SHARE_MEDIA
import evdavo.taobaibai.base.basemvvm.BaseComposeViewModelActivity
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.clickableWithIndicationWithDefaults
import evdavo.taobaibai.net.utils.Utils

/**
 * 绑定手机号页面
 */
class BindPhoneActivity : BaseComposeViewModelActivity<BindPhoneViewModel>() {

    /**
     * Falls back to SHARE_MEDIA.WEIXIN when the extra is missing or not a SHARE_MEDIA, so platform
     * labels always have a value.
     */
    val shareMedia by lazy {
        // The typed getSerializableExtra(name, Class) exists only from API 33; older devices use
        // the untyped call with a safe cast.
        val media = if (Build.VERSION.SDK_INT >= 33) {
            intent?.getSerializableExtra(BIND_TYPE_EXTRA, SHARE_MEDIA::class.java)
        } else {
            intent?.getSerializableExtra(BIND_TYPE_EXTRA) as? SHARE_MEDIA
        }
        media ?: SHARE_MEDIA.WEIXIN
    }

    /**
     * Unlike shareMedia there is no fallback: the !! throws on first access if the extra is
     * missing, and the title and the bind button both read this value.
     */
    val loginResponse by lazy {
        val data = if (Build.VERSION.SDK_INT >= 33) {
            intent?.getParcelableExtra(BIND_DATA_EXTRA, ThirdLoginResponse::class.java)
        } else {
            intent?.getParcelableExtra<Parcelable>(BIND_DATA_EXTRA) as? ThirdLoginResponse
        }
        data!!
    }

    override fun initData() {
        // A non-null result means the code was sent: its second element is shown as a toast and a
        // 60-second countdown starts, which PhoneCodeInput turns into the disabled "Ns" label.
        observeLiveData(activeViewModel.sendCodeResult) {
            it?.let {
                showToastWithDefaults(it.second)
                activeViewModel.startCountDown(60)
            }
        }

        // The value is set back to null after handling, so the login result is acted on once and
        // not again for a later observer of the same value.
        observeLiveData((Utils.getApp() as App<*>).viewModel.userLoginLiveData) { result ->
            if (result != null) {
                OneLoginHelper.with().stopLoading()
                PageJumpHelper.saveAnd2Main(this@BindPhoneActivity, result, activeViewModel)
                (Utils.getApp() as App<*>).viewModel.userLoginLiveData.value = null
            }
        }

        // The delivered value is ignored; any emission opens the account-deletion dialog.
        observeLiveData((Utils.getApp() as App<*>).viewModel.loginResultEvent) {
            showCancelDialog()
        }

        observeLiveData((Utils.getApp() as App<*>).viewModel.messageEvent) {
            showPhoneBoundDialog(shareMedia)
        }
        // Account cancellation leads to resetUserState, which posts the stored login entity to
        // userLoginLiveData and so reaches the observer above that saves it and opens the main
        // page.
        observeLiveData(activeViewModel.cancellationLive) {
            resetUserState()
        }
    }

    @Composable
    @Preview
    override fun renderPage() {
        BindContent()
    }

    /**
     * Builds the "phone already bound" dialog with the fixed labels "回到登录页" and "更换手机号". The
     * dialog receives cancelCallback through its constructor, then its cancelCallback property is
     * set to okCallback.
     */
    fun buildDialog(content: String, okCallback: () -> Unit, cancelCallback: () -> Unit): CommonDialog {
        val dialog = CommonDialog(this, cancelCallback)
        dialog.content = content
        dialog.cancelText = "回到登录页"
        dialog.okText = "更换手机号"
        dialog.cancelCallback = okCallback
        return dialog
    }

    /**
     * The callback only runs when the view model holds a pending login. It passes that entity's
     * user id as a string and its token to cancelAccount.
     */
    fun showCancelDialog() {
        DialogUtils.instance.createCommonDialog(this,
            title = String.format("你的账号已提交注销申请，将于%s删除.",
                LoginUtils.getUnSubscribeTime()),
            content = "如你想放弃注销流程，请点击“放弃注销”；如确定注销此账号，点击“我已知晓”后可通过其他账号进行登录.",
            okText = "我已知晓", cancelText = "放弃注销", cancelableTag = false, cancelCallback = {
            activeViewModel.pendingLogin?.first?.let { entity ->
                activeViewModel.cancelAccount(entity.userInfo?.id.toString(), entity.token)
            }
        })
    }

    /**
     * One callback finishes this screen. The other clears the send result, the phone and code
     * fields and the countdown, so the user can enter a different number and request a new code.
     */
    fun showPhoneBoundDialog(shareMedia: SHARE_MEDIA) {
        val label = ThirdLogin.getPlatformName(shareMedia)
        buildDialog(
            content = "该手机号已经与其他${label ?: ""}账号绑定，继续绑定请更换手机号，\n或用该手机号登录后前往个人资料解绑再重新绑定。",
            okCallback = {
                this@BindPhoneActivity.finish()
            }, cancelCallback = {activeViewModel.sendCodeResult.value = null
                activeViewModel.getPhoneState().value = ""
                activeViewModel.getCodeState().value = ""
                activeViewModel.stopCountDown()
                activeViewModel.countDownLive.value = null})
            .show()
    }

    /**
     * Does nothing when the app holds no login entity. Otherwise it sets the cached user info
     * state to 0 before posting, so the observer of userLoginLiveData sees the updated state.
     */
    private fun resetUserState() {
        val entity = (Utils.getApp() as App<*>).viewModel.userLoginEntity
        if (entity != null) {
            LoginUtils.getUserInfo()?.state = 0
            (Utils.getApp() as App<*>).viewModel.userLoginLiveData.postValue(entity)
        }
    }

    @Composable
    fun BindContent() {
        Column(modifier = Modifier.padding(16.dp)) {
            BindTitle()
            PhoneCodeInput()
            BindButton()
        }
    }

    @Composable
    fun BindTitle() {
        Row(modifier = Modifier.padding(top = 5.5.dp)) {
            Text(
                "亲爱的${ThirdLogin.getPlatformName(shareMedia)}用户：",
                fontSize = 15.sp, color = PlanetTheme.colors.textTertiary
            )
            Text(
                ThirdLogin.getDisplayName(shareMedia, loginResponse) ?: "",
                fontSize = 15.sp,
                color = PlanetTheme.colors.textSecondary
            )
        }
        Text(
            "为了您的账户安全，请绑定手机号",
            modifier = Modifier.padding(top = 8.dp),
            color = PlanetTheme.colors.textSecondary,
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold
        )
    }

    @Composable
    fun PhoneCodeInput() {
        // Maps the countdown to a pair of clickable flag and label: null means no code has been
        // requested, 0 means the countdown has ended and a resend is allowed, and any other value,
        // for example 42, gives (false, "42s"), so taps are ignored.
        val countDownSecond = activeViewModel.countDownLive.observeAsState().value
        val sendCodeText = when {
            countDownSecond == null -> Pair(true, "获取短信验证码")
            countDownSecond == 0 -> Pair(true, "重新发送")
            else -> Pair(false, "${countDownSecond}s")
        }
        Column(modifier = Modifier
            .padding(top = 64.dp)
            .height(52.dp)) {
            EditText(valueText = activeViewModel.getPhoneState(), height = 36.dp,
                textModifier = Modifier
                    .weight(1f)
                    .padding(start = 12.dp, end = 12.dp),
                hintText = "请输入手机号", onValueChange = {
                    if (Regex("^\\d{0,11}$").matches(it)) {
                        activeViewModel.getPhoneState().value = it
                    }
                })
            Box(modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(PlanetTheme.colors.dividerColor))
        }
        Column(modifier = Modifier
            .padding(top = 16.dp)
            .height(52.dp)) {
            Row(modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp, end = 12.dp),
                verticalAlignment = Alignment.CenterVertically) {
                EditText(valueText = activeViewModel.getCodeState(), height = 36.dp,
                    textModifier = Modifier.weight(1f), hintText = "请输入验证码",
                    onValueChange = {
                        if (Regex("^\\d{0,6}$").matches(it)) {
                            activeViewModel.getCodeState().value = it
                        }
                    })
                Text(sendCodeText.second,
                    modifier = Modifier.clickableWithIndicationWithDefaults {
                        // Checks the flag computed for this composition, so sendCode cannot run
                        // while a countdown is showing.
                        if (sendCodeText.first) {
                            activeViewModel.sendCode()
                        }
                    }, color = PlanetTheme.colors.primaryColor, fontSize = 15.sp)
            }
            Box(modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(PlanetTheme.colors.dividerColor))
        }
    }

    @Composable
    fun BindButton() {
        Text(
            "绑定后，您的${ThirdLogin.getPlatformName(shareMedia)}账号或白桃星球账号都可以登录",
            modifier = Modifier.padding(top = 24.dp),
            color = PlanetTheme.colors.textTertiary,
            fontSize = 14.sp
        )
        // Reading loginResponse here and in BindTitle is what first triggers its lazy lookup.
        Button(onClick = { activeViewModel.bindLogin(bindType = shareMedia, response = loginResponse) },
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .height(44.dp),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(containerColor = PlanetTheme.colors.primaryColor)) {
            Text("绑定", fontSize = 16.sp)
        }
    }

    /**
     * Wraps smartInputText with a number keyboard, a Done action and 15sp text. The field reads
     * and displays valueText, while all writes go through onValueChange, whose default ignores
     * input.
     */
    @Composable
    fun EditText(
        valueText: MutableState<String>,
        height: Dp,
        modifier: Modifier = Modifier,
        textModifier: Modifier = Modifier,
        hintText: String,
        onValueChange: (String) -> Unit = {}
    ) {
        val focusManager = LocalFocusManager.current
        val hintColor = PlanetTheme.colors.hintTextColor
        val style = TextStyle.Default.copy(fontSize = 15.sp)
        smartInputText(
            valueText, height, modifier, textModifier,
            textStyle = style,
            hint = hintText,
            hintColor = hintColor,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onAny = { focusManager.clearFocus() }),
            onValueChange = onValueChange
        )
    }

    override fun onDestroy() {
        // Setting the app-wide bind data to null ensures this screen's third-party data is not
        // left behind after it closes.
        super.onDestroy()
        (Utils.getApp() as App<*>).viewModel.setBindData(null)
    }

    companion object {
        const val BIND_TYPE_EXTRA = "bind_type"
        const val BIND_DATA_EXTRA = "bind_data"

        @JvmStatic
        fun start(context: Context, type: SHARE_MEDIA, loginResponse: ThirdLoginResponse) {
            context.startActivity(
                Intent(context, BindPhoneActivity::class.java)
                    .putExtra(BIND_TYPE_EXTRA, type)
                    .putExtra(BIND_DATA_EXTRA, loginResponse)
            )
        }
    }
}
