/*
 * Shows the tools of one type for one voice consult room as a pull-to-refresh Compose list.
 * newInstance stores the tool type and room id in the arguments, and lazy properties read them
 * back on first use. loadConnectTools asks the view model for the list, and Content renders
 * viewModel.toolList with one card style chosen by the tool type. Loading starts only from a
 * matching sticky LoadConnectDataEvent or a pull-to-refresh, because onFirstCompose does nothing.
 */
package com.evdavo.whitepeachplanet.fragment

import android.os.Build
import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.dialog.AstrolabeMainDialog
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.entity.connection.ToolListResult
import com.evdavo.whitepeachplanet.model.enums.QaToolTypeEnums
import com.evdavo.whitepeachplanet.model.event.LoadConnectDataEvent
import com.evdavo.whitepeachplanet.view.compose.ToolCardRow
import com.evdavo.whitepeachplanet.view.compose.ToolDiceCard
import com.evdavo.whitepeachplanet.view.compose.ToolUserProfilesCard
import com.evdavo.whitepeachplanet.view.compose.toQaToolTypeEnum
import com.evdavo.whitepeachplanet.viewmodel.VoiceConsultToolsViewModel
import evdavo.taobaibai.base.basemvvm.BaseComposeViewModelFragment
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.widget.SwipeListRefresh
import evdavo.taobaibai.baselibrary.widget.EmptyContentLayout
import kotlin.Lazy
import org.greenrobot.eventbus.Subscribe

/**
 * Description: 语音聊天的道具
 */
class VoiceConsultToolsFragment : BaseComposeViewModelFragment<VoiceConsultToolsViewModel>() {

    /**
     * A null string, or one that toQaToolTypeEnum cannot map, falls back to TOOL_SINGLE_ASTROLABE.
     */
    fun parseToolType(value: String?): QaToolTypeEnums =
        value.toQaToolTypeEnum() ?: QaToolTypeEnums.TOOL_SINGLE_ASTROLABE

    /**
     * This is lazy because newInstance sets arguments only after the constructor runs. API 33+
     * uses the typed getSerializable, and older versions cast the result. Missing arguments, a
     * missing key or a wrong type all give TOOL_SINGLE_ASTROLABE.
     */
    private val toolTypeLazy: Lazy<QaToolTypeEnums> = lazy {
        arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(TOOL_TYPE_KEY, QaToolTypeEnums::class.java)
            } else {
                bundle.getSerializable(TOOL_TYPE_KEY) as? QaToolTypeEnums
            }
        } ?: QaToolTypeEnums.TOOL_SINGLE_ASTROLABE
    }

    /**
     * getLong returns 0 for an absent key, and null arguments also give 0L.
     */
    private val roomIdLazy: Lazy<Long> = lazy {
        arguments?.getLong(ROOM_ID_KEY) ?: 0L
    }

    val roomId: Long
        get() = roomIdLazy.value

    /**
     * The result arrives in viewModel.toolList, which renderToolList observes.
     */
    fun loadConnectTools() {
        viewModel.getToolsList(roomId, toolType.type)
    }

    private val toolType: QaToolTypeEnums
        get() = toolTypeLazy.value

    /**
     * A null profile list opens nothing. Otherwise the dialog is hosted in childFragmentManager,
     * so it is tied to this fragment's lifecycle.
     */
    private fun showAstrolabeDialog(list: List<DocumentEntityItem>?) {
        if (list == null) return

        AstrolabeMainDialog.show(childFragmentManager, null, recordIds = list)
    }


    @Composable
    @Preview
    override fun Content() {
        Column(
            Modifier
                .padding(horizontal = 12.dp)
                .fillMaxSize()
        ) {

            // Pull-to-refresh repeats the same request with the same room id and tool type.
            renderToolList(viewModel.toolList, reloadTools@{
                loadConnectTools()
            })
        }
    }

    /**
     * Left empty, so the first load waits for LoadConnectDataEvent.
     */
    override fun onFirstCompose() {
    }

    /**
     * Registration is required for loadDataEvent to be delivered.
     */
    override fun isEventBusEnabled() = true

    /**
     * Because the event is sticky, one posted before this fragment registered is still delivered
     * on registration. Comparing qaToolTypeEnums means only the fragment for the matching type
     * reloads.
     */
    @Subscribe(sticky = true)
    fun loadDataEvent(event: LoadConnectDataEvent) {
        if (event.qaToolTypeEnums == toolType) {
            loadConnectTools()
        }
    }

    @Composable
    fun renderToolList(
        dataList: List<ToolListResult>,
        refreshCall: () -> Unit,
    ) {

        val refreshState = viewModel.loadingState

        // onLoad is empty, so the list never loads more pages. remember keeps the same refresh
        // lambda until refreshCall changes.
        SwipeListRefresh(
            list = dataList,
            loadingState = refreshState,
            onRefresh = remember(refreshCall) { { refreshCall() } },
            onLoad = {},
            emptyContent = {
                EmptyContentLayout(
                    icon = R.mipmap.ud,
                    text = getString(R.string.E2),
                    modifier = Modifier.fillMaxWidth(),
                    0.5f,
                )
            },
        ) { _, item ->
            run {
                // Every item in the list uses the same card style, chosen by this fragment's
                // single tool type.
                when (toolType) {
                    QaToolTypeEnums.TOOL_SINGLE_ASTROLABE -> {
                        ToolUserProfilesCard(
                            modifier = Modifier.padding(bottom = 8.dp),
                            toolItem = item,
                            onProfiles = { list -> showAstrolabeDialog(list) }
                        )

                    }

                    // Double astrolabe items use the same card and dialog as single astrolabe
                    // items.
                    QaToolTypeEnums.TOOL_DOUBLE_ASTROLABE -> {

                        ToolUserProfilesCard(
                            modifier = Modifier.padding(bottom = 8.dp),
                            toolItem = item,
                            onProfiles = { list -> showAstrolabeDialog(list) }
                        )
                    }

                    // Dice and card rows get 2.5dp spacing and no click callback.
                    QaToolTypeEnums.TOOL_DICES -> {
                        ToolDiceCard(
                            modifier = Modifier.padding(bottom = 2.5f.dp),
                            toolItem = item,
                        )
                    }

                    QaToolTypeEnums.TOOL_CARDS -> {
                        ToolCardRow(
                            modifier = Modifier.padding(bottom = 2.5f.dp),
                            toolItem = item,
                        )
                    }
                }
            }
        }

    }

    companion object {

        const val TOOL_TYPE_KEY = "TOOL_TYPE_ENUM"
        const val ROOM_ID_KEY = "ROOM_ID"

        /**
         * Create fragments through this method; a fragment built without it reads the defaults
         * TOOL_SINGLE_ASTROLABE and room 0.
         */
        fun newInstance(toolTypeEnum: QaToolTypeEnums, roomId: Long) = VoiceConsultToolsFragment()
            .apply {
                arguments = Bundle().apply {
                    putSerializable(TOOL_TYPE_KEY, toolTypeEnum)
                    putLong(ROOM_ID_KEY, roomId)
                }
            }
    }
}
