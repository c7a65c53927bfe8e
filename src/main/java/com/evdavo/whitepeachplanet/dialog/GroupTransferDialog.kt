/*
 * Shows a centered dialog for one group transfer: the sender's avatar, nickname, gender icon,
 * creation time and content, a fixed notice, and a button area picked from the transfer's status.
 * Content builds the upper part and then calls renderStatusButtons, which maps the status either
 * to the two buttons of renderActionButtons or to a single TransferButton. The only data read is
 * the TransferInfoEntity passed in. Every button dismisses the dialog, and only the pending status
 * hands a choice back through clickCall, after dismiss() has been called.
 */
package com.evdavo.whitepeachplanet.dialog

import android.view.Gravity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.dpToPixelsI
import com.evdavo.whitepeachplanet.model.entity.TransferInfoEntity
import com.evdavo.whitepeachplanet.model.enums.GenderEnums
import com.evdavo.whitepeachplanet.model.enums.TeamTransferStatusEnums
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.dialog.ComposeDialog
import evdavo.taobaibai.base.utils.noDoubleClickableModifier

/**
 * Holds the transfer to show and the callback that receives it with TRANSFER_ACCEPT or
 * TRANSFER_IGNORE. The callback is only invoked while the status resolves to TRANSFER_ING.
 */
class GroupTransferDialog(
    private val transferInfo: TransferInfoEntity,
    val clickCall: ((TransferInfoEntity, TeamTransferStatusEnums) -> Unit)
) : ComposeDialog() {
    /**
     * Overrides the base dialog's placement so the dialog sits in the middle of the screen.
     */
    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * The width is 324 dp passed through dpToPixelsI with the current context; the composables
     * below fill this width.
     */
    override fun getWidth(): Int {
        return 324.dpToPixelsI(requireContext())
    }

    /**
     * The Box stacks its Row and Column from the same top-left corner, so they overlap. The Row is
     * end-aligned, which places the tappable image at the top right over the start of the Column.
     */
    @Composable
    override fun Content() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, shape = RoundedCornerShape(6.dp))
                .padding(bottom = 24.dp)
        ) {
            Row (
                modifier= Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp, end = 12.dp),
                horizontalArrangement = Arrangement.End
            ){
                Image(
                    modifier = Modifier
                        .size(24.dp)
                        .noDoubleClickableModifier{
                            // Tapping this image only closes the dialog; clickCall is not invoked,
                            // so the caller gets no status on this path.
                            dismiss()
                        },
                    painter = painterResource(id = R.mipmap.q8),
                    contentDescription = "",
                    contentScale = ContentScale.Fit
                )
            }

            Column(
                verticalArrangement = Arrangement.Top
                ) {
                // Fixed at 49 dp tall so the avatar and the text column beside it share one
                // height.
                Row (
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier
                        .padding(
                            top = 24.dp,
                            start = 24.dp,
                            end = 24.dp
                        )
                        .height(49.dp)
                ){
                    // A null user or avatar gives a null model. Because no fallback painter is
                    // passed, Coil shows the error painter, which is the same image used as the
                    // placeholder.
                    AsyncImage(
                        model = transferInfo.user?.avatar,
                        placeholder = painterResource(id = R.mipmap.Z8),
                        error = painterResource(id = R.mipmap.Z8),
                        contentDescription = "",
                        modifier = Modifier
                            .size(49.dp)
                            .clip(RoundedCornerShape(8.dp)),
                        contentScale = ContentScale.Crop
                    )

                    // fillMaxHeight with SpaceBetween pins the name row to the top and the time to
                    // the bottom of the 49 dp row, leaving 41 dp between the 3 dp and 5 dp
                    // paddings.
                    Column (
                        verticalArrangement = Arrangement.SpaceBetween,
                        modifier = Modifier
                            .fillMaxHeight()
                            .padding(top = 3.dp, start = 12.dp,bottom = 5.dp)
                    ){
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(6.dp)
                        ) {
                            // A missing user or nickname renders an empty string instead of
                            // failing.
                            Text(
                                text = transferInfo.user?.nickname ?: "",
                                fontSize = 15.sp,
                                color = PlanetTheme.colors.textPrimary,
                                fontWeight = FontWeight.Medium
                            )
                            // Only a sex equal to GenderEnums.FEMALE.value selects R.mipmap.t9; a
                            // null or any other value falls through to R.mipmap.s9.
                            Image(
                                painter = painterResource(id =
                                    if(transferInfo.user?.sex == GenderEnums.FEMALE.value) R.mipmap.t9 else R.mipmap.s9
                                ),
                                contentDescription = ""
                            )
                        }
                        Text(
                            text = transferInfo.createTime ?: "",
                            fontSize = 12.sp,
                            color = PlanetTheme.colors.textSecondary,
                        )
                    }
                }

                Column(
                    verticalArrangement = Arrangement.Top,
                    modifier = Modifier.padding(top = 16.dp,start = 24.dp,end = 24.dp)
                ){
                    // Limited to one line with an ellipsis, so long content is cut off instead of
                    // growing the dialog.
                    Text(
                        text = transferInfo.content ?: "",
                        fontSize = 14.sp,
                        color = PlanetTheme.colors.textPrimary,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Start,
                        lineHeight = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                    // A fixed notice shown for every status, saying that real-name verification is
                    // needed before becoming the new group leader and that a verified user can
                    // accept directly.
                    Text(
                        text = "成为新组长前需先完成实名认证，若已完成可直接接受",
                        fontSize = 13.sp,
                        color = PlanetTheme.colors.textTertiary,
                        modifier = Modifier.padding(top = 6.dp),
                        lineHeight = 15.sp
                    )
                }

                // Called last so the buttons sit below the text inside the same Column.
                renderStatusButtons()
            }
        }
    }

    @Composable
    fun renderStatusButtons() {
        // A null status falls back to TRANSFER_ING's value, so a transfer with no status still
        // shows the accept and ignore buttons. For example, status = null gives
        // fromValue(TRANSFER_ING.value).
        val statusEnums =
            TeamTransferStatusEnums.fromValue(value = transferInfo.status ?: TeamTransferStatusEnums.TRANSFER_ING.value);
        // The 24 dp side padding and 12 dp spacing apply both to the pair of action buttons and to
        // the single status button.
        Row(
            modifier = Modifier.padding(
                start = 24.dp,
                top = 24.dp,
                end = 24.dp
            ),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
            // Each branch decides what the buttons do: only TRANSFER_ING reports back through
            // clickCall, while the settled statuses show their label and just dismiss.
            when(statusEnums) {
                TeamTransferStatusEnums.TRANSFER_ING -> {
                    // Both callbacks call dismiss() first and then pass the same transferInfo with
                    // the chosen status, so the caller's code runs after the dialog has been asked
                    // to close.
                    renderActionButtons(
                        acceptCall = {
                            dismiss()
                            clickCall.invoke(
                                transferInfo,TeamTransferStatusEnums.TRANSFER_ACCEPT
                            )
                        },
                        ignoreCall = {
                            dismiss()
                            clickCall.invoke(
                                transferInfo,TeamTransferStatusEnums.TRANSFER_IGNORE
                            )
                        }
                    );
                }
                // The only branch that passes selected = true, which gives the white, bordered
                // style.
                TeamTransferStatusEnums.TRANSFER_ACCEPT -> {
                    TransferButton(
                        text = statusEnums.label,
                        icon = R.mipmap.m7,
                        selected = true,
                        clickCall = {
                            dismiss()
                        }
                    )
                }
                TeamTransferStatusEnums.TRANSFER_IGNORE -> {
                    TransferButton(
                        text = statusEnums.label,
                        icon = R.mipmap.M8,
                        selected = false,
                        clickCall = {
                            dismiss()
                        }
                    )
                }
                // Styled the same as TRANSFER_IGNORE, apart from the icon.
                TeamTransferStatusEnums.TRANSFER_INVALIDITY -> {
                    TransferButton(
                        text = statusEnums.label,
                        icon = R.mipmap.T8,
                        selected = false,
                        clickCall = {
                            dismiss()
                        }
                    )
                }
            }
        }
    }

    /**
     * The selected flag switches three things together: a white or secondary container, a 1 dp
     * primary border or none, and primary or surface text color.
     */
    @Composable
    fun TransferButton(text: String, icon: Int, selected: Boolean = false, clickCall: () -> Unit) {
        val color = ButtonDefaults.buttonColors(
            containerColor = if (selected) Color.White else PlanetTheme.colors.secondary
        )
        // fillMaxWidth makes the single button span the row inside the 24 dp side padding.
        Button(
            onClick = clickCall,
            modifier = Modifier
                .fillMaxWidth()
                .height(35.dp),
            shape = RoundedCornerShape(6.dp),
            colors = color,
            border = if (selected) BorderStroke(1.dp, PlanetTheme.colors.primary) else null,
        ) {
            Image(
                modifier = Modifier.size(16.dp),
                painter = painterResource(id = icon),
                contentDescription = "",
                contentScale = ContentScale.Crop
            )
            // The 6 dp start padding separates the label from the 16 dp icon.
            Text(
                modifier = Modifier.padding(start = 6.dp),
                color = if (selected) PlanetTheme.colors.primary else PlanetTheme.colors.surface,
                text = text,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }

    /**
     * Lays out two fixed-width buttons, 155 dp for accept and 110 dp for ignore. The 12 dp gap
     * between them comes from the calling Row's spacedBy.
     */
    @Composable
    fun renderActionButtons(
        acceptCall: () -> Unit,
        ignoreCall: () -> Unit
    ){
        // The primary container color marks accept as the main action; its click goes to
        // acceptCall.
        Button(
            onClick = acceptCall,
            modifier = Modifier
                .width(155.dp)
                .height(35.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = PlanetTheme.colors.primary
            ),
            shape = RoundedCornerShape(6.dp),

        ) {

        }

        // Uses the secondary container color; its click goes to ignoreCall.
        Button(
            modifier = Modifier
                .width(110.dp)
                .height(35.dp),
            onClick = ignoreCall,
            colors = ButtonDefaults.buttonColors(
                containerColor = PlanetTheme.colors.secondary
            ),
            shape = RoundedCornerShape(6.dp),
        ) {

        }
    }
}
