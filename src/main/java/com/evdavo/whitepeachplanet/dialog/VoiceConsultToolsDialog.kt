/*
 * Shows a bottom dialog with a title, a tab row and a ViewPager2 that has one page per tool in a
 * list passed in through the fragment arguments. newInstance packs the room id, the starting tool
 * and the list into a Bundle, and lazy loaders read them back with defaults. selectedIndex is the
 * state the tab row and the pager share. The pager writes it on each page change and posts a
 * sticky event naming the tool now shown. Closing the dialog runs the callback given to
 * newInstance.
 */
package com.evdavo.whitepeachplanet.dialog

import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.evdavo.whitepeachplanet.ext.dpToPixelsI
import com.evdavo.whitepeachplanet.fragment.VoiceConsultToolsFragment
import com.evdavo.whitepeachplanet.model.enums.QaToolTypeEnums
import com.evdavo.whitepeachplanet.model.event.LoadConnectDataEvent
import com.evdavo.whitepeachplanet.view.compose.DialogTitle
import com.evdavo.whitepeachplanet.view.compose.TabRow
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.dialog.ComposeDialog
import org.greenrobot.eventbus.EventBus

class VoiceConsultToolsDialog : ComposeDialog() {
    /**
     * These lazy values read the arguments on first use, so the Bundle must already be set, as
     * newInstance does before returning.
     */
    private val roomId by lazy { loadRoomId() }
    private val toolType by lazy { loadToolType() }
    private val dataList by lazy { loadDataList() }
    /**
     * Passed as a MutableState to the tab row and read in the pager's update block, so a change
     * recomposes and moves the pager.
     */
    private var selectedIndex: MutableState<Int> = mutableIntStateOf(0)
    /**
     * Cleared after the first bindPagerView, so only that first setCurrentItem is unanimated.
     */
    var initialScroll =true;
    /**
     * A plain field, not Compose state, so setting it causes no recomposition.
     */
    private var initialIndexApplied = false
    companion object {
        const val ROOM_ID_KEY = "ROOM_ID"
        const val TYPE_ENUMS_KEY = "TYPE_ENUMS"
        const val DATA_LIST_KEY = "DATA_LIST"

        @JvmStatic
        fun newInstance(
            roomId: Long?,
            toolType: QaToolTypeEnums?,
            dataList: List<QaToolTypeEnums>,
            onDismissCallBack: () -> Unit = {},
        ): VoiceConsultToolsDialog? {
            // An empty list gives no dialog at all, rather than a pager with zero pages.
            if (dataList.isEmpty()) return null
            val dialog = VoiceConsultToolsDialog()
            dialog.onToolUseCallback = onDismissCallBack

            val argument = Bundle()
            // A null roomId is stored as 0 and a null toolType as TOOL_SINGLE_ASTROLABE.
            argument.putLong(ROOM_ID_KEY, roomId ?: 0L)
            argument.putSerializable(TYPE_ENUMS_KEY, toolType ?: QaToolTypeEnums.TOOL_SINGLE_ASTROLABE)
            // Copied into an ArrayList because a Bundle takes Serializable values and ArrayList is
            // one.
            argument.putSerializable(DATA_LIST_KEY, ArrayList(dataList))
            dialog.arguments = argument

            return dialog
        }
    }

    override fun getHeight(): Int {
        // A fixed 580 dp converted to pixels; requireActivity throws if the dialog is not
        // attached.
        return 580.dpToPixelsI(requireActivity())
    }

    private fun loadRoomId(): Long {
        // The elvis only covers null arguments, since getLong already returns 0 for a missing key.
        return arguments?.getLong(ROOM_ID_KEY) ?: 0L
    }

    private fun loadToolType(): QaToolTypeEnums {
        val bundle = arguments
        // API 33 and later use the typed getSerializable. Older versions use the untyped call with
        // a safe cast, and any failure falls back to the default tool.
        var type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle?.getSerializable(TYPE_ENUMS_KEY, QaToolTypeEnums::class.java)
        } else {
            bundle?.getSerializable(TYPE_ENUMS_KEY) as? QaToolTypeEnums
        }
        if (type == null) type = QaToolTypeEnums.TOOL_SINGLE_ASTROLABE
        return type
    }

    @Suppress("UNCHECKED_CAST")
    private fun loadDataList(): ArrayList<QaToolTypeEnums> {
        val bundle = arguments
        // The class token is the raw ArrayList, so the element type is unchecked. A missing or
        // mistyped value yields an empty list.
        var list = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle?.getSerializable(DATA_LIST_KEY, ArrayList::class.java)
        } else {
            bundle?.getSerializable(DATA_LIST_KEY)
        } as? ArrayList<QaToolTypeEnums>

        return list ?: ArrayList()
    }

    @Composable
    private fun renderPager() {
        // Runs on the first composition only and selects the entry whose title matches toolType. If none
        // matches, indexOfFirst gives -1, which is coerced to the first page.
        if (!initialIndexApplied) {
            initialIndexApplied = true
            selectedIndex.value = dataList.indexOfFirst { it.typeName == toolType.typeName }.coerceAtLeast(0)
        }
        AndroidView(
            factory = { context -> createPagerView(context) },
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxSize(),
            update = { pager -> bindPagerView(pager) },
        )
    }

    fun createPagerView(context:Context): ViewPager2 {
        return ViewPager2(context).apply {
            // Tied to this dialog, so each page fragment is a child fragment of the dialog.
            adapter = object : FragmentStateAdapter(this@VoiceConsultToolsDialog) {
                override fun getItemCount(): Int = dataList.size

                override fun createFragment(position: Int): Fragment {
                    // A position past the list end falls back to the default tool.
                    val tool = dataList.getOrNull(position) ?: QaToolTypeEnums.TOOL_SINGLE_ASTROLABE

                    return VoiceConsultToolsFragment.newInstance(
                        tool,
                        roomId,
                    )
                }
            }
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Writing only on a change avoids a needless recomposition that would call
                    // setCurrentItem again.
                    if (selectedIndex.value != position) selectedIndex.value = position
                    val selectedTool = dataList.getOrNull(selectedIndex.value) ?: QaToolTypeEnums.TOOL_SINGLE_ASTROLABE
                    // Sticky, so a subscriber that registers later still receives the tool last
                    // shown.
                    EventBus.getDefault().postSticky(LoadConnectDataEvent(selectedTool))
                }
            })
        }
    }

    fun bindPagerView(pager:ViewPager2) {
        // The first bind jumps to the page without animation
        pager.setCurrentItem(selectedIndex.value, initialScroll.not())
        if (initialScroll) initialScroll = false
    }

    private var onToolUseCallback: () -> Unit = {}

    private fun dismissSelf() {
        dismiss()
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the close action in the title.
        onToolUseCallback()
    }

    @Composable
    override fun Content() {
        Column(
            modifier = Modifier.background(
                color = PlanetTheme.colors.backgroundColor,
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
            )
        ) {
            DialogTitle(
                titleStr = "咨询工具",
                backgroundColor = PlanetTheme.colors.backgroundColor,
                callBack = { dismissSelf() }
            )
            // Tabs come from the same list in the same order as the pages, so a tab index equals a
            // page index.
            TabRow(tabs = dataList.map { it.typeName }, selectedTabIndex = selectedIndex)
            Box(modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .background(PlanetTheme.colors.dividerColor))
            renderPager()
        }
    }
}
