/*
 * Shows a share panel with rounded top corners: a centered title, a close icon and a horizontal
 * row of share targets whose set depends on the scene. Tapping a target goes to handleShare. That
 * either hands a Platform to share, which delegates to UmengClient.share2 with the current
 * shareAction, or saves the image locally, or copies the shared media's URL. Callers set the image
 * with withImage and replace the action with setShareAction before the user taps, since those
 * paths read the fields only at tap time. shareCallback fires only after a successful share.
 */
package com.evdavo.whitepeachplanet.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import com.evdavo.umeng.Platform
import com.evdavo.umeng.UmengClient
import com.evdavo.whitepeachplanet.ext.copyToClipboard
import com.evdavo.whitepeachplanet.ext.showToast2
import com.evdavo.whitepeachplanet.`fun`.saveImageWithPermission
import com.evdavo.whitepeachplanet.model.enums.SharedEnums
import com.evdavo.whitepeachplanet.model.enums.SharedScene
import com.umeng.socialize.ShareAction
import com.umeng.socialize.media.UMImage

import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.dialog.ComposeDialog
import evdavo.taobaibai.base.utils.noDoubleClickableModifier
import evdavo.taobaibai.net.utils.Utils

class ShareComposeDialog(private val scene: SharedScene) : ComposeDialog() {
    /**
     * Invoked with the platform that share2 reports on success, before the success toast and
     * dismissal; it is never called on error.
     */
    var shareCallback: ((Platform) -> Unit)? = null
    /**
     * Read only by the save-to-local branch; while it is null, tapping that target does nothing
     * and the dialog stays open.
     */
    var image: UMImage? = null
    /**
     * Default action bound to the top activity when the dialog is constructed; setShareAction
     * replaces it, and both share and copy read whichever instance is current when tapped.
     */
    private var shareAction =
        ShareAction(Utils.getTopActivity())

    @Preview
    @Composable
    fun dialogContent() {

        // Only the top corners are rounded (12dp) and the bottom ones are square, so the panel's
        // lower edge stays flat.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize()
                .background(
                    color = PlanetTheme.colors.dialogBackground,
                    shape = RoundedCornerShape(
                        topStart = 12.dp,
                        topEnd = 12.dp,
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp
                    )
                )
        ) {

            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 11.dp, start = 0.dp, end = 0.dp, bottom =
                        0.dp
                    )
            ) {
                // The title links both start and end to the parent so it is centered horizontally,
                // while the close icon links only its end and sits at the right edge.
                val (titleRef, closeRef) = createRefs()
                Text(
                    "分享到", Modifier.constrainAs(ref = titleRef, constrainBlock = {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }),
                    color = PlanetTheme.colors.primaryText,
                    fontSize = 16.sp
                )
                Image(
                    painter = painterResource(id = com.evdavo.commonres.R.mipmap.ic_close),
                    contentDescription = "",
                    Modifier
                        .constrainAs(
                            ref = closeRef, constrainBlock = {
                                end.linkTo(parent.end)
                            })
                        .noDoubleClickableModifier {
                            dismiss()
                        }
                        .padding(top = 0.dp, start = 0.dp, end = 16.dp, bottom = 0.dp)
                )
            }

            // The URL scene offers only WeChat, Moments and copy; every other scene lists all
            // SharedEnums entries in their declaration order.
            val enums:List<SharedEnums> = if (scene==SharedScene.URL){
                listOf(SharedEnums.SHARED_WX, SharedEnums.SHARED_PYQ, SharedEnums.SHARED_COPY)
            }else{
                SharedEnums.values().toList()
            }
            // The row height is capped at 93dp, and the 17dp padding at each end keeps the first
            // and last items off the edges.
            LazyRow(
                contentPadding = PaddingValues(horizontal = 17.dp),
                horizontalArrangement = Arrangement.spacedBy(
                    space = 20.dp,
                    alignment = Alignment.Start
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp)
                    .heightIn(min = 0.dp, max = 93.dp),
            ) {
                // The index is ignored; each entry is drawn by shareItem, which also wires its
                // click.
                itemsIndexed(enums) { _, item ->
                    shareItem(sharedBean = item)
                }
            }
        }
    }

    @Composable
    fun shareItem(sharedBean: SharedEnums) {
        // The click handler sits on the whole column, so both the icon and the label trigger the
        // share.
        Column(
            Modifier.noDoubleClickableModifier {
                handleShare(sharedBean)
            },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = sharedBean.icon),
                contentDescription = "",
                Modifier.width(44.dp).height(44.dp)
            )
            Text(
                sharedBean.title,
                Modifier.padding(top = 6.5.dp, start = 0.dp, end = 0.dp, bottom = 0.dp),
                color = PlanetTheme.colors.secondaryText,
                fontSize = 11.sp
            )
        }

    }

    fun handleShare(sharedBean: SharedEnums) {
        // The five social targets call share with autoDismiss left false, so the dialog closes
        // only in the success callback; save and copy dismiss it themselves.
        when (sharedBean) {
            SharedEnums.SHARED_WX -> {
                share(Platform.WECHAT)
            }

            SharedEnums.SHARED_PYQ -> {
                share(Platform.WECHAT_CIRCLE)
            }

            SharedEnums.SHARED_QQ -> {
                share(Platform.QQ)
            }

            SharedEnums.SHARED_QQ_ZONE -> {
                share(Platform.QZONE)
            }

            SharedEnums.SHARED_WEIBO -> {
                share(Platform.SHARED_WEIBO)
            }

            SharedEnums.SHARED_LOCAL -> {
                // A null image makes bitmap null and returns early, skipping both the save and the
                // dismissal.
                val bitmap = image?.asBitmap()
                bitmap ?: return
                saveImageWithPermission(requireContext(), bitmap)
                dismiss()
            }

            SharedEnums.SHARED_PERSON -> {
            }
            SharedEnums.SHARED_COPY -> {
                // Copying the activity into a local val lets the null check hold for the clipboard
                // call below.
                val activity = activity
                if (activity != null) {
                    shareAction.shareContent.mMedia.toUrl().copyToClipboard(activity)
                }
                // Dismisses even when there was no activity and nothing was copied.
                dismiss()
            }
        }
    }

    /**
     * Returns this so the image and action setters can be chained before showing the dialog.
     */
    fun withImage(content: UMImage): ShareComposeDialog {
        this.image = content
        return this
    }

    fun setShareAction(shareAction: ShareAction): ShareComposeDialog {
        this.shareAction = shareAction
        return this
    }

    /**
     * On error only a toast with the message is shown and the dialog stays open for another try;
     * on success the callback runs first, then the toast, then dismissal.
     */
    fun share(platform: Platform, autoDismiss: Boolean = false) {
        UmengClient.share2(activity, platform, shareAction, autoDismiss, onFail = { msg ->
            showToast2(msg)
        }, onSuccess = {
            shareCallback?.invoke(it ?: platform)
            showToast2("分享成功")
            dismiss()
        })
    }

    override fun onDialogViewCreated() {
        super.onDialogViewCreated()
    }

    /**
     * Entry point used by ComposeDialog to render the panel; it draws dialogContent directly.
     */
    @Composable
    override fun Content() {
        dialogContent()
    }


}
