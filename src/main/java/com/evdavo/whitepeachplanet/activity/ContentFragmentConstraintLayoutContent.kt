// helpersHashCode is @PublishedApi internal in the library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evdavo.whitepeachplanet.activity

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import com.teldanix.client.common.util.formatTimeAgo
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.model.entity.ArticleIntentBundle
import com.evdavo.whitepeachplanet.model.entity.ShieldingEntity
import com.evdavo.whitepeachplanet.view.HtmlLoaderTextView
import evdavo.taobaibai.base.compose.PlanetTheme

/**
 * Composable body for one shielded-content row inside an existing ConstraintLayout scope: avatar,
 * nickname, time, shield button and a two-line HTML preview, all positioned relative to the
 * avatar.
 */
class ContentFragmentConstraintLayoutContent(
    private val `$this$ConstraintLayout`: ConstraintLayoutScope,
    private val `$changed`: Int,
    private val onHelpersChanged: () -> Unit,
    private val entity: ShieldingEntity,
    private val activity: ShieldingActivity,
    private val outerChanged: Int,
    private val bundle: ArticleIntentBundle
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Read before reset so the value after the children are declared can be compared against
        // it at the end.
        val previousHelpersHashCode = `$this$ConstraintLayout`.helpersHashCode
        // Clears the scope's previous references and helpers so each recomposition declares the
        // constraints afresh.
        `$this$ConstraintLayout`.reset()
        with(`$this$ConstraintLayout`) {
            // Five references, one for each child below, in the same order.
            val (ivAvatar, tvNickname, tvTime, btnUnshield, tvHtmlContent) = `$this$ConstraintLayout`.createRefs()

            // 头像
            AsyncImage(
                model = entity.contentVo.avatar,
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .constrainAs(ivAvatar) {
                        // The avatar is the only child anchored to the parent's top-start; every
                        // other child hangs off it.
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    },
                placeholder = painterResource(R.mipmap.default_avatar),
                error = painterResource(R.mipmap.default_avatar),
                contentScale = ContentScale.Crop
            )

            // 用户昵称
            Text(
                text = entity.contentVo.nickname,
                color = PlanetTheme.colors.textPrimary,
                fontSize = 14.sp,
                modifier = Modifier
                    .constrainAs(tvNickname) {
                        top.linkTo(ivAvatar.top)
                        // A 12dp gap after the avatar, reused by the HTML text below so the two
                        // columns line up.
                        start.linkTo(ivAvatar.end, margin = 12.dp)
                    }
            )

            // 内容发布时间
            Text(
                text = formatTimeAgo(entity.contentVo.publishTime),
                color = PlanetTheme.colors.textSecondary,
                fontSize = 12.sp,
                modifier = Modifier
                    .constrainAs(tvTime) {
                        // Bottom-aligned with the avatar while the nickname is top-aligned, so the
                        // two texts stack within the avatar's 40dp height.
                        bottom.linkTo(ivAvatar.bottom)
                        start.linkTo(tvNickname.start)
                    }
            )

            // 屏蔽操作按钮
            Box(
                modifier = Modifier
                    .constrainAs(btnUnshield) {
                        // Linking both top and bottom to the avatar centers the button vertically
                        // on the avatar row.
                        top.linkTo(ivAvatar.top)
                        bottom.linkTo(ivAvatar.bottom)
                        end.linkTo(parent.end)
                    },
                contentAlignment = Alignment.Center
            ) {
                // The Box scope is passed so the activity's button pins itself to the end edge.
                activity.CommonShieldingButton(this, entity)
            }

            // 用于显示HTML内容的自定义 TextView
            AndroidView(
                factory = { context: Context ->
                    HtmlLoaderTextView(context).apply {
                        gravity = Gravity.START
                        // Limits the preview to two lines, cutting off the rest with an ellipsis
                        // at the end.
                        maxLines = 2
                        ellipsize = TextUtils.TruncateAt.END
                    }
                },
                modifier = Modifier
                    .constrainAs(tvHtmlContent) {
                        // Placed 8dp below the avatar with the same 12dp start inset as the
                        // nickname.
                        top.linkTo(ivAvatar.bottom, margin = 8.dp)
                        start.linkTo(ivAvatar.end, margin = 12.dp)
                        end.linkTo(parent.end)
                        // Stretches the width from the start anchor to the parent's end, so the
                        // text wraps within that span instead of measuring itself.
                        width = Dimension.fillToConstraints
                    }
                    .wrapContentHeight(),
                update = { textView ->
                    textView.renderHtml(
                        entity.contentVo.content,
                        false
                    ) {
                        // Opens the article detail screen with this row's bundle when
                        // HtmlLoaderTextView calls back from renderHtml.
                        ArticleDetailActivity.launch(activity, bundle)
                    }
                }
            )
        }
        // A changed hash means the constraint helpers differ from the previous pass, so the caller
        // is told in order to re-measure.
        if (`$this$ConstraintLayout`.helpersHashCode != previousHelpersHashCode)
            onHelpersChanged()
    }
}
