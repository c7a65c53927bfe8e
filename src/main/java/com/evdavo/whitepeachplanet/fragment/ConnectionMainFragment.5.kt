/*
 * Builds the connection screen's fragment: it opens a wait dialog and a lucky card dialog, and
 * draws Compose rows of header actions and a column of anchor actions. Clicks on header icons go
 * to onConnectionCloseAction with the action's drawable id, and clicks on anchor items go to
 * onActionSelected with the enum itself. The shared state is a lazily built
 * ConnectionMainViewModel. Its roomIds gate the choice reload and the lucky card dialog,
 * toolUrlState supplies the card URL, and connectionRole picks the close icon.
 */
package com.evdavo.whitepeachplanet.fragment

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.bean.enums.AnchorConnectActionEnums
import com.evdavo.whitepeachplanet.bean.enums.ConnectionCloseActionEnums
import com.evdavo.whitepeachplanet.databinding.FragmentConnectionMainBinding
import com.evdavo.whitepeachplanet.dialog.LuckyCardToolsDialog
import com.evdavo.whitepeachplanet.dialog.connection.ConnectionWaitDialog
import com.evdavo.whitepeachplanet.ext.showKeyboard
import com.evdavo.whitepeachplanet.model.entity.connection.ConnectToolUrlResult
import com.evdavo.whitepeachplanet.model.entity.connection.UserHeaderUI
import com.evdavo.whitepeachplanet.viewmodel.ConnectionMainViewModel
import evdavo.taobaibai.base.basemvvm.BaseFragment
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickable

class ConnectionMainFragment : BaseFragment<FragmentConnectionMainBinding>() {

    /**
     * The view model is created on first access and then held for the life of this fragment
     * object.
     */
    private val viewModel by lazy { ConnectionMainViewModel() }

    /**
     * Because isAnchor has a default and comes first, a caller passing only the room must write
     * showWaitDialog(roomId = id). Dismissing the dialog, however it closes, runs resetState.
     */
    private fun showWaitDialog(isAnchor: Boolean = false, roomId: Long) {
        ConnectionWaitDialog.newInstance(isAnchor, roomId).apply {
            setOnDismiss {
                resetState()
            }
        }.show(childFragmentManager, "ConnectionWaitDialog")
    }

    /**
     * Does nothing while roomIds is null. Otherwise single choice reloads the record list on the
     * view model, and multiple choice calls loadChoices.
     */
    private fun onChoiceChanged(multipleChoice: Boolean) {
        viewModel.roomIds ?: return
        if (!multipleChoice) {
            viewModel.loadRecordList()
        } else {
            loadChoices()
        }
    }

    @Composable
    private fun renderUserHeader(ui: UserHeaderUI?, memberCount: Int, startTime: String, showCountdown: Boolean) {
        val actionList = ui?.actionList ?: emptyList()
        Row(
            Modifier
                .fillMaxWidth()
                .height(44.dp)
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            UserHeaderView(ui ?: userHeaderUI, startTime, showCountdown)
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(15.dp)
            ) {
                actionList.forEach {
                    // Only CLOSE is drawn without a tint by default; every other action is tinted
                    // with iconTint.
                    val defaultFilter =
                        if (it == ConnectionCloseActionEnums.CLOSE) null else ColorFilter.tint(PlanetTheme.colors.iconTint)
                    // The match is by drawable id, not by enum identity, so any action sharing
                    // MEMBER's res gets the pill layout with the count beside a 16dp icon. For
                    // example, memberCount 3 shows "3".
                    if (it.res == ConnectionCloseActionEnums.MEMBER.res) {
                        Row(
                            Modifier
                                .background(
                                    PlanetTheme.colors.chipBackground,
                                    RoundedCornerShape(300.dp)
                                )
                                .height(36.dp)
                                .padding(horizontal = 8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(7.dp)
                        ) {
                            Image(
                                painter = painterResource(it.res),
                                contentDescription = "back",
                                modifier = Modifier
                                    .noDoubleClickable {
                                        // The handler receives the res id rather than the enum, so
                                        // actions are told apart downstream by drawable.
                                        onConnectionCloseAction(it.res)
                                    }
                                    .size(16.dp),
                                colorFilter = defaultFilter
                            )
                            Text(
                                text = memberCount.toString(),
                                color = PlanetTheme.colors.chipText
                            )
                        }
                    } else {
                        // The close icon is swapped for a tinted one unless the current role is the receiver
                        val (res, filter) = if (it.res == ConnectionCloseActionEnums.CLOSE.res) {
                            // A receiver keeps CLOSE's own drawable untinted. Any other role draws
                            // R.mipmap.ig tinted with iconTint.
                            val res: Int = if (viewModel.connectionRole.isReceiver) {
                                it.res
                            } else R.mipmap.ig
                            val filter = if (viewModel.connectionRole.isReceiver) {
                                null
                            } else ColorFilter.tint(PlanetTheme.colors.iconTint)
                            res to filter
                        } else it.res to defaultFilter
                        Image(
                            painter = painterResource(res),
                            contentDescription = "back",
                            modifier = Modifier
                                .noDoubleClickable {
                                    // The click still reports the action's own res, even when the
                                    // drawn icon was swapped to R.mipmap.ig.
                                    onConnectionCloseAction(it.res)
                                }
                                .size(24.dp),
                            colorFilter = filter
                        )
                    }

                }
            }
        }
    }

    /**
     * Nothing happens while the binding is null. Otherwise glInput is made visible at once, and
     * focus plus the keyboard follow 200ms later on llInput's queue, after the newly shown view
     * has had time to lay out.
     */
    private fun focusInput() {
        binding?.apply {
            this.glInput.visibility = View.VISIBLE
            this.llInput.postDelayed({
                this.etInput.requestFocus()
                this.etInput.showKeyboard()
            }, 200L)
        }
    }

    private fun showLuckyCardDialog() {
        // Destructures roomIds into room, anchor and target ids, and returns without a dialog when
        // it is null.
        val (roomId, anchorId, targetId) = viewModel.roomIds ?: return
        LuckyCardToolsDialog(
            (viewModel.toolUrlState.value ?: ConnectToolUrlResult("", "")).cardUrl,
            roomId,
            anchorId,
            targetId
        ) {
            // Whatever the dialog hands back is forwarded unchanged to sendConnectTool.
            viewModel.sendConnectTool(it)
        }.show2(childFragmentManager)
    }

    @Composable
    private fun renderAnchorActions(
        list: List<AnchorConnectActionEnums> = listOf(
            AnchorConnectActionEnums.CHANGE_PRICE,
            AnchorConnectActionEnums.FINISH_CONNECTION
        )
    ) {
        // A 60dp-wide full-height column centers its items vertically with 16dp gaps.
        Column(
            modifier = Modifier
                .width(60.dp)
                .fillMaxHeight(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically)
        ) {
            list.forEach {
                // Each item is an image-only clickable column that passes its enum to
                // onActionSelected.
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(2.5.dp),
                    modifier = Modifier.noDoubleClickable {
                        onActionSelected(it)
                    }
                ) {
                    Image(
                        painter = painterResource(id = it.res),
                        contentDescription = ""
                    )
                }
            }
        }

    }
}
