/*
 * Collects an invite code and uses it to finish a login that another screen has already started.
 * The caller passes a UserLoginRequest and a flag in the Intent, and the activity reads them
 * lazily. On submit, the code is written into that request, which is then sent either to this
 * screen's LoginViewModel or to the app-wide view model. Login results from both view models go
 * through handleLoginEntity, which passes a non-null entity to PageJumpHelper.saveAnd2Main and
 * then resets the app-wide result. A dismiss event from the app view model closes the screen.
 */
package com.evdavo.whitepeachplanet.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.evdavo.biz.R
import com.evdavo.whitepeachplanet.app.App
import com.evdavo.whitepeachplanet.model.LoginViewModel
import com.evdavo.whitepeachplanet.model.entity.UserLoginEntity
import com.evdavo.whitepeachplanet.model.entity.UserLoginRequest
import com.evdavo.whitepeachplanet.model.event.ClearInputEvent
import com.evdavo.whitepeachplanet.ui.dialog.smartInputText
import com.evdavo.whitepeachplanet.utils.PageJumpHelper
import com.geetest.onelogin.OneLoginHelper
import evdavo.taobaibai.base.basemvvm.BaseComposeViewModelActivity
import evdavo.taobaibai.base.utils.noDoubleClickableModifierWithDefaults
import evdavo.taobaibai.net.utils.Utils
import org.greenrobot.eventbus.EventBus

class InviteCodeActivity : BaseComposeViewModelActivity<LoginViewModel>() {

    /**
     * Read once, on first access. From API 33 on, the typed getSerializableExtra overload is used;
     * earlier versions use the untyped one plus a cast.
     */
    private val requestLazy: UserLoginRequest? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(LOGIN_REQUEST_EXTRA, UserLoginRequest::class.java)
        } else {
            intent.getSerializableExtra(LOGIN_REQUEST_EXTRA) as UserLoginRequest
        }
    }
    /**
     * When the extra is missing this is false, so submit goes through the app-wide loginByRequest
     * path.
     */
    private val loginByCodeLazy: Boolean by lazy {
        intent.getBooleanExtra(LOGIN_BY_CODE_EXTRA, false)
    }

    fun getLoginRequest(): UserLoginRequest? {
        return requestLazy
    }

    fun isLoginByCode(): Boolean {
        return loginByCodeLazy
    }

    companion object {
        const val LOGIN_REQUEST_EXTRA = "LOGIN_REQUEST"
        const val LOGIN_BY_CODE_EXTRA = "LOGIN_BY_CODE"

        @JvmStatic
        fun start(userRequest: UserLoginRequest,
                     context: Context,
                     loginByCode: Boolean = false) {
            context.startActivity(Intent(context, InviteCodeActivity::class.java).apply {
                putExtra(LOGIN_REQUEST_EXTRA, userRequest)
                putExtra(LOGIN_BY_CODE_EXTRA, loginByCode)
            })
        }
    }

    override fun getContentTheme(): Int {
        return R.drawable.o0
    }

    @Composable
    override fun renderPage() {
        // If the request extra is null, submit does nothing. Otherwise the same request object
        // held by requestLazy is changed in place, so each later submit overwrites its inviteCode.
        InviteCodeContent { inviteCode ->
            getLoginRequest()?.let { request ->
                request.inviteCode = inviteCode
                if (isLoginByCode()) {
                    // A null phone or code is sent as an empty string, because of orEmpty.
                    activeViewModel.loginByMessageCode(request.phone.orEmpty(), request.code.orEmpty(), request.inviteCode)
                } else {
                    (Utils.castAppContext() as App<*>).viewModel.loginByRequest(request)
                }
            }
        }
    }

    @Preview
    @Composable
    override fun PreviewContent() {
        super.PreviewContent()
    }

    @Composable
    fun InviteCodeContent(
        onSubmitClick: (String) -> Unit
    ) {
        // remember keeps the typed code across recompositions. canSubmit is recomputed on every
        // recomposition. The input filter below caps the length at 6, so canSubmit is true only
        // when exactly 6 characters are entered.
        val code = remember { mutableStateOf("") }
        val canSubmit = code.value.length >= 6

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 37.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AsyncImage(
                    model = R.drawable.d,
                    contentDescription = "",
                    modifier = Modifier
                        .width(220.dp)
                        .height(200.dp)
                )
            }

            // 提示1
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.mipmap.t1),
                    contentDescription = ""
                )
                Text(
                    text = "请输入邀请码",
                    modifier = Modifier.padding(horizontal = 11.dp),
                    color = Color(0xFF333333),
                    fontSize = 12.sp
                )
            }

            // 输入框
            Row(
                modifier = Modifier.padding(
                    top = 10.dp
                ).background(
                    Color(0xFFF3F3F5),
                    RoundedCornerShape(12.5.dp)
                ).padding(
                    start = 20.5.dp,
                    end = 13.dp
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The field is bound to the shared code state. Its weight(1f) modifier makes it
                // take the row width that the clear icon does not use.
                smartInputText(
                    value = code,
                    height = 53.dp,
                    Modifier,
                    Modifier.weight(1f),
                    textStyle = TextStyle.Default.copy(fontWeight = FontWeight.Medium),
                    onValueChange = {
                        // 只接受最多 6 位的字母数字
                        if (it.isEmpty()) {
                            // An empty value is always accepted so the field can be cleared. The
                            // regex below needs at least one character and would reject an empty
                            // string.
                            code.value = it
                        } else if (it.length <= 6 && it.matches(Regex("^[a-zA-Z0-9]+$"))) {
                            // Example: "ab12" is accepted. "ab-1" and "abc1234" (7 characters) are
                            // rejected, so the previous value stays.
                            code.value = it
                        }
                    }
                )

                // The clear icon appears only when there is text. Tapping it resets code to "",
                // which also turns canSubmit back to false.
                if (code.value.isNotEmpty()) {
                    Image(
                        painter = painterResource(R.mipmap.g0),
                        contentDescription = "",
                        modifier = Modifier.noDoubleClickableModifierWithDefaults(
                            onClick = { code.value = "" })
                    )
                }

            }
            // 提交按钮
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // With 6 characters the button has a green gradient; otherwise it uses the same
                // grey at both ends, so it looks flat and disabled.
                val modifier = Modifier
                    .height(40.dp)
                    .width(260.dp)
                    .background(
                        brush = Brush.horizontalGradient(
                            colors = if (canSubmit) listOf(
                                Color(
                                    0xFF80FB95
                                ), Color(0xFFA0FDDC)
                            ) else listOf(
                                Color(0xFFF3F4F7),
                                Color(0xFFF3F4F7)
                            )
                        ),
                        shape = RoundedCornerShape(18.75.dp) // 设置 37.5 的 1/2 作为圆角半径
                    )
                // The top padding comes before the size and background, so the 47dp gap sits above
                // the button and stays unpainted.
                Text(
                    modifier = Modifier
                        .padding(top = 47.dp)
                        .then(modifier)
                        .noDoubleClickableModifierWithDefaults {
                            // The click handler checks canSubmit again, so taps on the grey button
                            // do not submit.
                            if (canSubmit) {
                                onSubmitClick(code.value)
                            }
                        },
                    text = "提交",
                    color = if (canSubmit) Color(0xFF2D684C) else Color(0xFFC6C6D0),
                    fontWeight = FontWeight.Medium,
                    fontSize = 15.sp,
                    lineHeight = 37.5.sp,
                    textAlign = TextAlign.Center
                )
            }

        }
    }

    /**
     * Shared callback for both login LiveData sources. A null entity is ignored. This matters
     * because setting userLoginLiveData to null below sends null back to the observer registered
     * in initData.
     */
    fun handleLoginEntity(entity: UserLoginEntity?) {
        if (entity != null) {
            OneLoginHelper.with().stopLoading()
            // The current activity and its view model are passed so the helper can save the result
            // and move to the main page.
            PageJumpHelper.saveAnd2Main(
                context = this,
                entity = entity,
                viewModel = activeViewModel
            )
            (Utils.castAppContext() as App<*>).viewModel.userLoginLiveData.value = null
        }
    }

    /**
     * Both view models can produce the login result, depending on isLoginByCode, so both are
     * observed with this activity as the lifecycle owner.
     */
    override fun initData() {
        val app = Utils.castAppContext() as App<*>
        app.viewModel.userLoginLiveData.observe(this) { userRegisterEntity ->
            handleLoginEntity(userRegisterEntity)
        }
        activeViewModel.userLoginLive.observe(this) { userRegisterEntity ->
            handleLoginEntity(userRegisterEntity)
        }
        // When the app view model signals dismiss, this screen closes.
        observeLiveData(app.viewModel.dismissEvent) {
            finish()
        }
    }

    override fun onBackPressed() {
        // A ClearInputEvent tagged "back" is posted to the default EventBus before the normal back
        // handling finishes the activity.
        EventBus.getDefault().post(ClearInputEvent("back"))
        Log.e("onBackPressed", "onBackPressed")
        super.onBackPressed()
    }

}
