/*
 * Lets the user edit one number on their astrologer profile, either years of work or number of
 * cases depending on the setupType extra, and saves it to the server. The input text lives in one
 * remembered MutableState that renderPage shares with drawTopBar, so the field, the clear icon,
 * the counter and the save button all react to the same value. Tapping save runs submitInput,
 * which stores the parsed number and sends the update through the view model. When resultCode is
 * posted, the observer set up in initData returns the number to the caller under "text" and closes
 * the screen.
 */
package com.evdavo.whitepeachplanet.activity.advisory

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.model.api.API
import com.google.gson.Gson
import evdavo.taobaibai.base.compose.fontProvider
import com.evdavo.whitepeachplanet.model.entity.AstrologerUserInfoRequest
import com.evdavo.whitepeachplanet.ui.dialog.smartInputText
import com.evdavo.whitepeachplanet.viewmodel.UserInfoViewModel
import evdavo.taobaibai.base.basemvvm.BaseComposeViewModelActivity
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.compose.getStatusBarHeightValue
import evdavo.taobaibai.base.utils.noDoubleClickable

/**
 * 占星师设置
 */
class AstrologerSetupActivity : BaseComposeViewModelActivity<UserInfoViewModel>() {

    /**
     * EXTRA_SETUP_TYPE and EXTRA_SETUP_COUNT are intent keys, while EXTRA_WORK_YEARS and
     * EXTRA_CASE_NUMBER are values for setupType. Only EXTRA_WORK_YEARS is compared anywhere, so
     * any other setupType, including an empty one, gives the case-number screen.
     */
    companion object {
        const val TAG = "AstrologerSetupActivity"
        const val EXTRA_SETUP_TYPE = "setupType"
        const val EXTRA_SETUP_COUNT = "setupCount"
        const val EXTRA_WORK_YEARS = "workYears"
        const val EXTRA_CASE_NUMBER = "caseNumber"

        /**
         * This builds the same intent as startActivity without starting it, so a caller can launch
         * it for the result set in initData.
         */
        fun createIntent(context: Context, setupType: String, setupCount: Int): Intent =
            Intent(context, AstrologerSetupActivity::class.java)
                .putExtra(EXTRA_SETUP_TYPE, setupType)
                .putExtra(EXTRA_SETUP_COUNT, setupCount)

        /**
         * Android's plain startActivity never delivers the RESULT_OK set in initData back to the
         * caller. Only a launch for result built from createIntent receives the saved number.
         */
        @JvmStatic
        fun startActivity(context: Context, setupType: String, setupCount: Int) {
            val intent = Intent(context, AstrologerSetupActivity::class.java).apply {
                putExtra(EXTRA_SETUP_TYPE, setupType)
                putExtra(EXTRA_SETUP_COUNT, setupCount)
            }
            context.startActivity(intent)
        }
    }
    override val isFullScreen: Boolean
        get() = true
    /**
     * A missing intent or extra gives "" here and 0 below, which means case-number mode with an
     * empty field.
     */
    val setupType by lazy { intent?.getStringExtra(EXTRA_SETUP_TYPE) ?: "" }
    val setupCount by lazy { intent?.getIntExtra(EXTRA_SETUP_COUNT, 0) ?: 0 }
    /**
     * Years allow up to two digits (at most 99) and cases up to five (at most 99999). For example,
     * typing "123" as years leaves "12".
     */
    private val maxLength by lazy { if (setupType == EXTRA_WORK_YEARS) 2 else 5 }

    @Preview
    @Composable
    override fun renderPage() {
        // A start value of 0 is shown as empty text, so the hint appears and save starts disabled.
        // A start value of 15 shows "15".
        val inputSetup = remember { mutableStateOf(if (setupCount == 0) "" else setupCount.toString()) }
        Column (Modifier
            .fillMaxSize()
            .background(PlanetTheme.colors.pageBackground)
            ){
            drawTopBar(inputSetup = inputSetup)
            Text(text = if (setupType == EXTRA_WORK_YEARS) "从业时长" else "案例数",
                modifier = Modifier.padding(start = 32.dp, top = 8.dp),
                color = PlanetTheme.colors.textPrimary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium)
            Box(
                Modifier
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                    .fillMaxWidth()
                    .height(52.dp)
                    .background(PlanetTheme.colors.inputBackground, RoundedCornerShape(8.dp))
            ) {
                val focusManager = LocalFocusManager.current
                // The cap of this screen comes from onValueChange, which cuts the text to
                // maxLength (2 or 5). The maxLength of 13 passed here does not set it.
                smartInputText(
                    value = inputSetup,
                    height = 52.dp,
                    modifier = Modifier.padding(start = 12.dp),
                    maxLength = 13,
                    textStyle = TextStyle.Default.copy(
                        color = PlanetTheme.colors.textPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = fontProvider(),
                        textAlign = TextAlign.Start
                    ),
                    placeholderStyle = TextStyle.Default.copy(
                        color = PlanetTheme.colors.textHint,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = fontProvider()
                    ),
                    hint = if (setupType == EXTRA_WORK_YEARS) "请输入从业时长（年）" else "请输入案例数（个）",
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(onAny = { focusManager.clearFocus() }),
                    singleLine = true,
                    onValueChange = { input ->
                        // a leading zero is dropped, otherwise only digits are kept, cut to maxLength
                        if (input.length >= 2 && input[0] == '0') {
                            // Only the first character is dropped, so "07" becomes "7" and a lone
                            // "0" is kept; the rest is then reduced to digits and cut to maxLength.
                            inputSetup.value = input.substring(startIndex = 1).filter { it.isDigit() }.take(maxLength)
                        } else {
                            // With no leading zero, letters and symbols are removed, so "12a3" in
                            // case mode becomes "123". A single "0" passes through unchanged and
                            // can be saved as zero.
                            val digitsOnly = input.filter { it.isDigit() }
                            if (digitsOnly.length <= maxLength) inputSetup.value = digitsOnly
                            else inputSetup.value = digitsOnly.substring(0, maxLength)
                        }
                    }
                )
                // The clear icon shows only while there is text. Tapping it sets the text to "",
                // which also turns the save button back to its disabled colours.
                if (inputSetup.value.isNotEmpty()) Image(
                    painter = painterResource(id = R.mipmap.lc),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .fillMaxHeight()
                        .align(Alignment.CenterEnd)
                        .noDoubleClickable { inputSetup.value = "" },
                )
            }
            Box(
                Modifier
                    .padding(start = 32.dp, top = 8.dp, end = 32.dp)
                    .fillMaxWidth()
            ) {
                Text(text = "仅支持纯数字" ,
                    modifier = Modifier
                        .padding(end = 12.dp)
                        .align(Alignment.CenterStart),
                    color = PlanetTheme.colors.textHint,
                    fontSize = 12.sp)
                // The counter shows the current length against this mode's cap, for example "2/5"
                // for "12" in case mode.
                Text(text = "${inputSetup.value.length}/${maxLength}",
                    modifier = Modifier.align(Alignment.CenterEnd),
                    color = PlanetTheme.colors.textHint,
                    fontSize = 12.sp)
            }
        }
    }

    /**
     * This is deliberately empty because the page draws its own bar through drawTopBar inside
     * renderPage.
     */
    @Composable
    override fun ThemedTopBar() {
    }

    @Composable
    fun drawTopBar(inputSetup : MutableState<String>) {
        // The top padding of getStatusBarHeightValue places the 44dp bar below the status bar on
        // this full-screen page.
        Box(Modifier
            .padding(
                start = 16.dp,
                top = getStatusBarHeightValue(),
                end = 16.dp,
            )
            .height(44.dp)
            .fillMaxWidth()
        ) {
            // The back icon finishes without calling setResult, so a caller waiting for a result
            // gets Android's default RESULT_CANCELED and no "text" extra.
            Image(
                painter = painterResource(id = R.mipmap.d0),
                contentDescription = "",
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.CenterStart)
                    .noDoubleClickable { finish() },
                contentScale = ContentScale.Crop
            )
            Text(text = if (setupType == EXTRA_WORK_YEARS) "从业时长" else "案例数",
                modifier = Modifier
                    .padding(start = 32.dp)
                    .align(Alignment.CenterStart),
                color = PlanetTheme.colors.titleText,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium)
            // The button's background and text colours switch on whether the text is empty. The
            // click modifier stays active, so the check before submitInput is what actually stops
            // an empty save.
            Text(
                text = "保存",
                modifier = Modifier
                    .width(56.dp)
                    .height(28.dp)
                    .align(Alignment.CenterEnd)
                    .background(
                        if (inputSetup.value.isEmpty()) PlanetTheme.colors.buttonDisabledBackground
                        else PlanetTheme.colors.buttonBackground,
                        RoundedCornerShape(250.dp)
                    )
                    .wrapContentHeight()
                    .noDoubleClickable {
                        if (inputSetup.value.isNotEmpty()) {
                            submitInput(inputSetup = inputSetup)
                        }
                    },
                color = if (inputSetup.value.isEmpty()) PlanetTheme.colors.buttonDisabledText
                else PlanetTheme.colors.textPrimary,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        }
    }

    /**
     * This holds the saved number itself, not a position in a list. It stays 0 until submitInput
     * runs, and initData sends it back as the "text" extra.
     */
    private var selectedIndex = 0

    /**
     * toInt cannot overflow because the field holds at most five digits. It also never sees ""
     * because the save button checks for that first.
     */
    fun submitInput(inputSetup : MutableState<String>) {
        // The save button calls this only when the text is non-empty. The number is kept in
        // selectedIndex so initData can return it as the result.
        selectedIndex = inputSetup.value.toInt()
        Log.d(TAG, "onCompleteClick: ${inputSetup.value}")
        // The request carries only the field being edited. Work years or case number is set as the
        // digit string, not as the parsed Int.
        val request = AstrologerUserInfoRequest(1)
        if (setupType == EXTRA_WORK_YEARS){
            request.workYears = inputSetup.value
        } else {
            request.caseNumber = inputSetup.value
        }
        // The first lambda sends the request serialized to JSON by Gson. The second posts 1 to
        // resultCode, which is the only thing that triggers the observer in initData. Until then
        // the screen stays open and the user can tap save again.
        activeViewModel.launchWithResult({
            API.service.updateUserInfoBody(activeViewModel.stringToRequestBody(Gson().toJson(request)))
        }, { activeViewModel.resultCode.postValue(1) })
    }

    override fun initData() {
        // The observer ignores the posted value itself. Any emission returns selectedIndex as an
        // Int extra under "text" with RESULT_OK and then closes the activity.
        activeViewModel.resultCode.observe(this) {
            val intent = Intent()
            intent.putExtra("text", selectedIndex)
            setResult(Activity.RESULT_OK, intent)
            finish() // 销毁当前Activity
        }
    }
}
