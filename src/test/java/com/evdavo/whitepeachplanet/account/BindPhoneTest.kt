/*
 * Drives BindPhoneActivity as a WeChat login hands over an account with no phone. The intent
 * carries the platform and a ThirdLoginResponse, and the Compose screen must show that response's
 * name. The test types a fresh phone, taps the send button, reads the code the backend issued for
 * that phone through TestSession.smsCode, types it and taps the screen's button. It then checks
 * that the next activity started is LoginGuideActivity and that LoginUtils holds a login for the
 * typed phone.
 */
package com.evdavo.whitepeachplanet.account

import android.content.Intent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.evdavo.whitepeachplanet.AppTestRunner
import com.evdavo.whitepeachplanet.TestSession
import com.evdavo.whitepeachplanet.activity.BindPhoneActivity
import com.evdavo.whitepeachplanet.activity.LoginGuideActivity
import com.evdavo.whitepeachplanet.model.entity.ThirdLoginResponse
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.umeng.socialize.bean.SHARE_MEDIA
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A WeChat account without a phone binds one with an SMS code and is logged in. */
@RunWith(AppTestRunner::class)
class BindPhoneTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aWeChatAccountBindsAPhoneAndLogsIn() {
        // Consent is recorded first, as TestSession.login also does before it logs in.
        LoginUtils.setPolicyAccepted(true)
        // A number unused in this JVM, so the backend holds no account or code for it from another
        // test.
        val phone = TestSession.newPhone()
        // The openid and unionid are built from the phone, so each run is a WeChat identity the
        // backend has not seen; the name is the text asserted on the next line but one.
        val weChat = ThirdLoginResponse(mapOf("openid" to "wx-$phone", "unionid" to "union-$phone", "name" to "小桃"))
        val intent = Intent(ApplicationProvider.getApplicationContext(), BindPhoneActivity::class.java)
            .putExtra(BindPhoneActivity.BIND_TYPE_EXTRA, SHARE_MEDIA.WEIXIN)
            .putExtra(BindPhoneActivity.BIND_DATA_EXTRA, weChat)
        // setup() runs the lifecycle up to resumed, so the Compose content exists before the rule
        // queries it.
        val bind = Robolectric.buildActivity(BindPhoneActivity::class.java, intent).setup().get()
        compose.onNodeWithText("小桃").assertExists()

        // The editable fields are matched in tree order: index 0 is the phone field and index 1,
        // two lines down, is the code field.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(phone)
        TestSession.tap(compose.onNodeWithText("获取短信验证码"))
        val code = TestSession.waitFor { TestSession.smsCode(phone) }
        compose.onAllNodes(hasSetTextAction())[1].performTextInput(code)
        // onNode fails unless exactly one node has the Button role, so this finds the screen's
        // single submit button.
        TestSession.tap(compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)))

        // waitFor keeps running the main looper until the asynchronous bind and login have started
        // an activity.
        val next = TestSession.waitFor { shadowOf(bind).nextStartedActivity }
        assertEquals(LoginGuideActivity::class.java.name, next.component?.className)
        assertTrue(LoginUtils.isLoggedIn())
        assertEquals(phone, LoginUtils.getPhone())
    }
}
