package com.evdavo.whitepeachplanet.dialog

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Observer
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import androidx.fragment.app.viewModels
import com.evdavo.whitepeachplanet.model.entity.AstrologerDeliverGoods
import com.evdavo.whitepeachplanet.model.entity.AstrologerRecommendGoods
import com.evdavo.whitepeachplanet.ui.dialog.InputTextField
import com.evdavo.whitepeachplanet.utils.getTypeIconRes
import com.evdavo.whitepeachplanet.viewmodel.AstrologerHomeViewModel
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.dialog.ComposeDialog
import evdavo.taobaibai.base.utils.noDoubleClickableModifierWithDefaults
import evdavo.taobaibai.net.utils.GsonUtils

/**
 * A dialog that collects a recommendation description of at most 50 characters for one goods item.
 * When built with deliverGoods it adds that item; when built with recommendGoods it edits the
 * description of an existing item. The title and the back button switch on whether recommendGoods
 * is present.
 */
class AstrologerEditGoodsIntroDialog : ComposeDialog() {

    companion object {
        const val DELIVER_GOODS_KEY = "DeliverGoods"
        const val RECOMMEND_GOODS_KEY = "RecommendGoods"
        /**
         * Either argument may be null. Each non-null one is stored as a JSON string under its own
         * key, so the dialog can be rebuilt from its arguments. If both are passed, the title
         * reads as editing, and confirming calls both the add and the edit requests.
         */
        fun newInstance(
            deliverGoods: AstrologerDeliverGoods? = null,
            recommendGoods: AstrologerRecommendGoods? = null,
        ): AstrologerEditGoodsIntroDialog {
            val dialog = AstrologerEditGoodsIntroDialog()
            val arg = Bundle()
            deliverGoods?.let {
                arg.putString(DELIVER_GOODS_KEY, GsonUtils.toJson(it))
            }
            recommendGoods?.let {
                arg.putString(RECOMMEND_GOODS_KEY, GsonUtils.toJson(it))
            }
            // Arguments are always set, even as an empty Bundle, so the parse functions see either
            // a key or nothing.
            dialog.arguments = arg
            return dialog
        }
    }

    /**
     * Both values are decoded lazily on first access and then cached, so the arguments must
     * already be attached before Content or onDialogViewCreated reads them.
     */
    val deliverGoods by lazy { parseDeliverGoods() }
    val recommendGoods by lazy { parseRecommendGoods() }

    /**
     * This is invoked only from the back button, and only when deliverGoods exists; the dialog
     * dismisses itself either way.
     */
    var onPreviousStep: (() -> Unit)? = null

    var onSubmitSuccess: (() -> Unit)? = null

    /**
     * The ViewModel is scoped to this dialog, so its LiveData and requests belong to this instance
     * alone.
     */
    val viewModel by viewModels<AstrologerHomeViewModel>()

    /**
     * The observer is registered before the intro request, so a result that arrives later is still
     * handled. Only the add flow asks the ViewModel for a goods intro, using the item's
     * thirdTypeId and price.
     */
    override fun onDialogViewCreated() {
        // Any emission of goodsOperationResult, whatever its value, is treated as a successful
        // submit.
        viewModel.goodsOperationResult.observe(this, Observer {
            onSubmitResult(it)
        })
        deliverGoods?.let {
            viewModel.getGoodsIntro(it.thirdTypeId, it.price)
        }
    }

    /**
     * A missing argument and an empty string both come out as null here. Any other string is
     * handed to GsonUtils, so malformed JSON is handled by that library's own rules.
     */
    private fun parseDeliverGoods(): AstrologerDeliverGoods? {
        val arguments = arguments
        val jsonStr: String = arguments?.getString(DELIVER_GOODS_KEY) ?: ""
        if (jsonStr.isEmpty()) {
            return null
        }
        return GsonUtils.fromJson(jsonStr, AstrologerDeliverGoods::class.java)
    }

    private fun parseRecommendGoods(): AstrologerRecommendGoods? {
        val arguments = arguments
        val jsonStr: String = arguments?.getString(RECOMMEND_GOODS_KEY) ?: ""
        if (jsonStr.isEmpty()) {
            return null
        }
        return GsonUtils.fromJson(jsonStr, AstrologerRecommendGoods::class.java)
    }

    /**
     * The result value is not inspected. The success callback runs first and then the dialog
     * closes, so the callback still runs while the dialog is shown.
     */
    private fun onSubmitResult(it: Any?) {
        onSubmitSuccess?.invoke()
        dismiss()
    }

    /**
     * When only recommendGoods is set, this just closes the dialog. The button that calls it is
     * hidden in that case anyway.
     */
    private fun onPreviousClick() {
        deliverGoods?.let {
            onPreviousStep?.invoke()
        }
        dismiss()
    }

    private fun onCloseClick() {
        dismiss()
    }

    /**
     * Input is cut to its first 50 UTF-16 characters. For example, pasting 60 characters keeps
     * characters 0 to 49, and the counter then shows 50/50. Text of 50 characters or fewer is
     * stored unchanged.
     */
    private fun limitDescription(descriptionState: MutableState<String>, value: String) {
        if (value.length <= 50) {
            descriptionState.value = value
        } else {
            descriptionState.value = value.substring(0, 50)
        }
    }

    /**
     * An empty description stops here with a toast and sends no request. A description made only
     * of spaces passes this check, because only an empty string is rejected.
     */
    private fun onConfirmClick(descriptionState: MutableState<String>){
        if(descriptionState.value.isEmpty()){
            "请填写推荐说明".showToastWithDefaults()
            return
        }
        // Adding sends the whole deliver-goods object, while editing sends only the recommended
        // item's id together with the new text.
        deliverGoods?.let {
            viewModel.addAstrologerDeliverGoods(it, descriptionState.value)
        }
        recommendGoods?.let {
            viewModel.editAstrologerDeliverGoods(it.id, descriptionState.value)
        }
    }

    /**
     * This builds the full dialog UI from the two parsed goods objects and one description state.
     * The confirm button and the length limiter both read and write that state.
     */
    @Composable
    @Preview
    override fun Content() {
        // The state survives recomposition and starts with the existing description when editing,
        // or empty when adding.
        val descriptionState = remember {
            mutableStateOf(recommendGoods?.description ?: "")
        }
        //观察到非空的推荐说明时同步到输入框
        val descriptionChange: String = viewModel.toastMessage.observeAsState().value ?: ""
        // Keying on the string reruns the effect only when the observed value changes. An empty or
        // null value leaves whatever the user has typed untouched.
        LaunchedEffect(descriptionChange) {
            if (descriptionChange.isNotEmpty()) {
                descriptionState.value = descriptionChange
            }
        }
        val colors = PlanetTheme.colors


        // Only the top corners are rounded, and bottom padding is added after the horizontal
        // padding, so the edges are 16 dp at the sides and 14 dp at the bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    Color.White,
                    RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                )
                .padding(horizontal = 16.dp)
                .padding(bottom = 14.dp)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
            ) {
                // The title depends on recommendGoods alone, so a dialog built with both objects
                // shows the edit title.
                Text(
                    text = if (recommendGoods != null) "编辑商品" else "添加商品",
                    modifier = Modifier.align(Alignment.CenterStart),
                    color = colors.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                )
                Image(
                    painter = painterResource(id = R.mipmap.ic_close),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .noDoubleClickableModifierWithDefaults {
                            onCloseClick()
                        }
                )
            }
            // The left part takes all the width the price part leaves free. The price part only
            // wraps its content, so a long name or rule text is squeezed, never the price.
            Row(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth()
                    .height(54.dp)
            ) {
                //左侧区域,推荐交付项，主交付项
                Row(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Deliver goods take priority over recommend goods for every display field in
                    // this row. The empty string is the fallback when neither object is present.
                    val secondTypeName =
                        deliverGoods?.secondTypeName ?: recommendGoods?.secondTypeName ?: ""
                    val iconResId = getTypeIconRes(secondTypeName)
                    // When no icon matches the type name, a spacer of the same 27 by 15 dp fills
                    // the slot, so the goods name starts at the same position either way.
                    iconResId?.let {
                        Image(
                            painter = painterResource(id = iconResId), contentDescription = "",
                            modifier = Modifier
                                .width(27.dp)
                                .height(15.dp),
                            contentScale = ContentScale.FillBounds
                        )
                    } ?: Spacer(
                        modifier = Modifier
                            .width(27.dp)
                            .height(15.dp)
                    )

                    //商品名称
                    Text(
                        text = deliverGoods?.goodsName ?: recommendGoods?.secondTypeName ?: "",
                        modifier = Modifier.padding(start = 8.dp),
                        color = colors.textPrimary,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium
                    )
                    //交付项规则
                    Text(
                        text = deliverGoods?.getDeliverTypeNameListToString()
                            ?: recommendGoods?.getDeliverTypeStr()
                            ?: "",
                        modifier = Modifier,
                        color = colors.textPrimary,
                        fontSize = 14.sp,
                        overflow = TextOverflow.Visible,
                        maxLines = 1
                    )
                }
                //右侧区域价格区域
                Row(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .wrapContentWidth()
                        .wrapContentHeight(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This uses the painterResource from the project's widget package, not the
                    // Compose one used elsewhere in this file.
                    Image(
                        painter = evdavo.taobaibai.base.widget.painterResource(R.mipmap.ic_price),
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .size(14.dp)
                    )
                    //交付项价格
                    Text(
                        text = "${deliverGoods?.price ?: recommendGoods?.price ?: 0}",
                        modifier = Modifier.padding(start = 3.dp),
                        color = colors.textPrice,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                    //分割符
                    Text(
                        text = "/次",
                        modifier = Modifier.padding(top = 2.dp),
                        color = colors.textPrice,
                        fontSize = 10.sp
                    )
                }
            }
            Text(
                text = "推荐说明", modifier = Modifier.padding(top = 16.dp),
                color = colors.textSecondary, fontSize = 12.sp, fontWeight = FontWeight.Medium
            )
            //推荐说明输入框
            Box(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth()
                    .height(142.dp)
                    .background(colorResource(id = R.color.input_background), RoundedCornerShape(10.dp)),
            ) {
                // The FocusRequester is remembered so the same instance stays attached to the
                // field across recompositions.
                val focusRequester = remember {
                    FocusRequester()
                }
                val focusManager = LocalFocusManager.current
                // Every edit goes through limitDescription instead of being written straight to
                // the state, which is what keeps the 50-character rule. The IME action is Done,
                // and any keyboard action clears focus.
                InputTextField(
                    descriptionState,
                    36.dp,
                    modifier = Modifier
                        .focusRequester(focusRequester)
                        .padding(start = 12.dp, top = 9.dp, end = 12.dp)
                        .fillMaxWidth()
                        .height(92.dp),
                    placeholderStyle = TextStyle.Default.copy(
                        color = colors.textPlaceholder,
                        fontSize = 15.sp,
                        textAlign = TextAlign.Start
                    ),
                    textStyle = TextStyle.Default.copy(
                        color = colors.textTertiary,
                        fontSize = 15.sp
                    ),
                    alignment = Alignment.TopStart,
                    placeholder = "输入包含但不限于: \n商品信息、用户下单注意事项、需要提供的信息等",
                    singleLine = false,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onAny = {
                        focusManager.clearFocus()
                    }),
                    onValueChange = {
                        limitDescription(descriptionState, it)
                    }
                )
                // The counter reads the same state that limitDescription caps, so it never shows
                // more than 50 as its first number.
                Text(
                    text = "${descriptionState.value.length}/50",
                    modifier = Modifier
                        .padding(end = 13.dp, bottom = 13.dp)
                        .align(Alignment.BottomEnd),
                    color = colors.textTertiary,
                    fontSize = 12.sp
                )
            }
            Row(
                modifier = Modifier
                    .padding(top = 28.dp)
                    .fillMaxWidth()
            ) {
                // The back button appears only in the add flow. Without it, the confirm button's
                // weight of 1 lets it fill the whole row.
                if (recommendGoods == null) {
                    Text(
                        text = "上一步",
                        modifier = Modifier
                            .padding(end = 12.dp)
                            .weight(1f)
                            .height(44.dp)
                            .border(
                                width = 1.dp,
                                color = colors.primary,
                                shape = RoundedCornerShape(8.dp)
                            )
                            .wrapContentHeight()
                            .noDoubleClickableModifierWithDefaults {
                                onPreviousClick()
                            },
                        color = colors.primary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                    )
                }
                Text(
                    text = "确定",
                    modifier = Modifier
                        .weight(1f)
                        .height(44.dp)
                        .background(
                            colors.primary,
                            RoundedCornerShape(8.dp)
                        )
                        .wrapContentHeight()
                        .noDoubleClickableModifierWithDefaults {
                            // The click is routed through the no-double-click modifier, so fast
                            // repeated taps do not fire several add or edit requests.
                            onConfirmClick(descriptionState)
                        },
                    color = colors.textOnPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
            }
        }
    }


}
