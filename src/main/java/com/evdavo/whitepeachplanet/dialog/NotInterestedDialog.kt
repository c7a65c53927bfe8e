/*
 * Shows a bottom panel where the user shields an article's tag, the article itself, its author or
 * its group. Each option calls ShieldingViewModel.addShielding with a type value and an id taken
 * from article, which newInstance sets. If article is null, the tag row is empty and the ids use
 * fallback values. Results come back through three LiveData streams observed in
 * onDialogViewCreated. A success shows a toast, passes its Int to onFeedbackSubmitted and closes
 * the panel. An error opens a confirm dialog whose ShieldSuccessCallback starts a type-specific
 * view-model action, and unfollowResult sends addShielding again with the values it carries.
 */
package com.evdavo.whitepeachplanet.dialog

import android.view.Gravity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.`fun`.viewModels
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse.Article
import com.evdavo.whitepeachplanet.model.enums.ShieldingTypeEnums
import com.evdavo.whitepeachplanet.viewmodel.ShieldingViewModel
import evdavo.taobaibai.base.dialog.ComposeDialog
import evdavo.taobaibai.base.utils.noDoubleClickableModifierWithDefaults

class NotInterestedDialog : ComposeDialog() {

    /**
     * Internal so that ShieldSuccessCallback can call view-model actions through the dialog.
     */
    internal val viewModel by viewModels<ShieldingViewModel>()

    /**
     * Plain mutable properties set after construction. Content and the click handlers read them
     * each time, so they hold whatever was assigned last.
     */
    var article: Article? = null
    /**
     * Receives the Int emitted by shieldingResult, after the success toast and before dismiss.
     */
    var onFeedbackSubmitted: ((index: Int) -> Unit)? = null

    companion object {

        /**
         * Builds the dialog and assigns the article and callback directly. Nothing else in this
         * class fills these fields.
         */
        fun newInstance(article: Article, callback: ((index: Int) -> Unit)? = null): NotInterestedDialog {
            val dialog = NotInterestedDialog()
            dialog.article = article
            dialog.onFeedbackSubmitted = callback
            return dialog
        }

        const val TAG = "NotInterestedDialog"

    }

    @Preview
    @Composable
    override fun Content() {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentWidth()
                .background(
                    Color.White,
                    RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                )
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            //弹窗头部、关闭icon
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                contentAlignment = Alignment.TopStart
            ) {
                // Centred in the Box, while the close icon is pinned to the top end, so the title
                // stays centred whatever the icon's width.
                Text(
                    "不感兴趣反馈",
                    modifier = Modifier
                        .padding(top = 13.dp)
                        .align(Alignment.Center),
                    fontSize = 16.sp,
                    color = colorResource(id = R.color.text_primary)
                )
                Image(
                    painter = painterResource(id = R.mipmap.ic_close),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .align(Alignment.TopEnd)
                        .size(24.dp)
                        .noDoubleClickableModifierWithDefaults(onClick = ::onCloseClick)
                )
            }

            //副标题
            Text(
                "不感兴趣反馈可前往我的>设置>屏蔽设置解除",
                modifier = Modifier
                    .padding(top = 4.dp)
                    .fillMaxWidth()
                    .wrapContentWidth(Alignment.CenterHorizontally),
                color = colorResource(id = R.color.text_secondary),
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
            //fl标签
            FlowRow(
                modifier = Modifier.padding(top = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalArrangement = Arrangement.Top
            ) {
                // Rebuilt on every recomposition, with system tags first and then custom tags.
                // Duplicates are kept, so a tag present in both lists gives two chips, and a null
                // article gives no chips at all.
                val labelList = arrayListOf<String>()
                article?.let {
                    labelList.addAll(it.sysTags)
                    labelList.addAll(it.customTags)
                }
                // Each chip shields just its own label text through onLabelClick.
                labelList.forEach { name ->
                    Text(
                        text = name, modifier = Modifier
                            .padding(end = 16.dp, bottom = 12.dp)
                            .wrapContentWidth()
                            .height(29.dp)
                            .border(1.dp, Color(0xFFEDEEF2), RoundedCornerShape(12.dp))
                            .wrapContentHeight(Alignment.CenterVertically)
                            .padding(horizontal = 8.dp)
                            .noDoubleClickableModifierWithDefaults(onClick = {
                                onLabelClick(name)
                            }),
                        fontSize = 13.sp,
                        textAlign = TextAlign.Center
                    )
                }

            }
            //分割线
            Divider(
                color = colorResource(id = R.color.divider),
                thickness = 0.5.dp
            )

            //此条内容
            Text(
                text = "此条内容",
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .height(48.dp)
                    .background(colorResource(id = R.color.option_background), RoundedCornerShape(8.dp))
                    .wrapContentHeight(Alignment.CenterVertically)
                    .noDoubleClickableModifierWithDefaults(onClick = ::onContentClick),
                fontSize = 15.sp,
                color = colorResource(id = R.color.text_primary),
                textAlign = TextAlign.Center
            )

            //此作者
            Text(
                text = "此作者: ${article?.nickname}", modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth()
                    .height(48.dp)
                    .background(colorResource(id = R.color.option_background), RoundedCornerShape(8.dp))
                    .wrapContentHeight(Alignment.CenterVertically)
                    .noDoubleClickableModifierWithDefaults(onClick = ::onUserClick),
                fontSize = 15.sp,
                color = colorResource(id = R.color.text_primary),
                textAlign = TextAlign.Center
            )

            //所属小组

            AnimatedVisibility(visible = article?.teamName.isNullOrEmpty().not()) {
                // Shown only when teamName is neither null nor empty. Clicking shields the group
                // by its teamId.
                Text(
                    text = "此小组: ${article?.teamName}",
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .fillMaxWidth()
                        .height(48.dp)
                        .background(colorResource(id = R.color.option_background), RoundedCornerShape(8.dp))
                        .wrapContentHeight(Alignment.CenterVertically)
                        .noDoubleClickableModifierWithDefaults {
                            // A null article or teamId sends an empty string as the group id.
                            val teamId = article?.teamId ?: ""
                            viewModel.addShielding(ShieldingTypeEnums.GROUP.value, teamId)
                        },
                    fontSize = 15.sp,
                    color = colorResource(id = R.color.text_primary),
                    textAlign = TextAlign.Center
                )

            }
        }
    }


    private fun onCloseClick() {
        dismiss()
    }

    /**
     * 标签
     */
    private fun onLabelClick(label: String) {
        // The label goes in as the named tags argument, and the other addShielding parameters keep
        // their defaults.
        viewModel.addShielding(ShieldingTypeEnums.LABEL.value, tags = label)
    }

    /**
     * 内容
     */
    private fun onContentClick() {
        // The article id is sent as is, or the string "0" when the article or its id is null.
        viewModel.addShielding(ShieldingTypeEnums.CONTENT.value, article?.id ?: "0")
    }

    /**
     * 发布者
     */
    private fun onUserClick() {
        // The numeric userId is sent as a string. For example, a null article gives 0L, which
        // becomes "0".
        viewModel.addShielding(ShieldingTypeEnums.USER.value, (article?.userId ?: 0L).toString())
    }

    override fun onDialogViewCreated() {
        // The dialog is the lifecycle owner for all three streams, so their callbacks run only
        // while it is active. Registering them here is what connects each addShielding call to its
        // outcome.
        viewModel.shieldingResult.observe(this, ::onFeedbackSuccess)
        viewModel.shieldingError.observe(this, ::onShieldRequest)
        viewModel.unfollowResult.observe(this, ::onShieldSubmit)
    }


    private fun onFeedbackSuccess(item: Int) {
        // The steps run in this order: toast, caller callback with the emitted Int, then close.
        showToastWithDefaults("反馈成功，将为您优化推荐")
        onFeedbackSubmitted?.invoke(item)
        dismiss()
    }

    /**
     * 屏蔽列表 弹框
     */
    private fun onShieldRequest(it: Triple<Int, String?, String?>) {
        // The Triple holds the shielding type, the hint text shown in the confirm dialog and an
        // optional label. A null hint shows an empty message.
        val type = it.first
        val hint = it.second
        val label = it.third
        // On confirm, ShieldSuccessCallback uses the type, this dialog and the label to choose the
        // view-model action.
        DialogUtils.instance.showConfirmDialog(
            requireContext(),
            hint ?: "",
            ShieldSuccessCallback(type, this, label)::onSuccess
        )
    }

    /**
     * 发起屏蔽请求
     */
    private fun onShieldSubmit(it: Triple<Int, String?, String?>) {
        // Here the Triple holds the type, the value to shield and the label. Null value or label
        // becomes an empty string before addShielding is called again.
        val type = it.first
        val value1 = it.second
        val label = it.third
        viewModel.addShielding(type, value1 ?: "", label ?: "")
    }
}
