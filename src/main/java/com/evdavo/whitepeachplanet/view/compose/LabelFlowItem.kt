/*
 * Renders label chips in a wrapping row, drawing the first selectList.size entries of items as
 * selected chips and the rest as unselected ones. Tapping a selected chip reports its value
 * through the cancelSelectCallClick callback read from callbacksLocal. Tapping an unselected chip
 * is routed by its index to a zodiac dialog or a custom label dialog. The lists, fragment manager
 * and snapshot list arrive through the constructor and are not changed here; they are only handed
 * on to those dialogs.
 */
package com.evdavo.whitepeachplanet.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentManager
import com.evdavo.whitepeachplanet.fragment.AddLabelFragment
import com.evdavo.whitepeachplanet.model.entity.LabelSelectBean
import com.evdavo.whitepeachplanet.model.entity.StarConstellationItem
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickableModifierWithDefaults
import evdavo.taobaibai.base.utils.noDoubleClickableWithDefaults

class LabelFlowItem {
    private var items = ArrayList<LabelSelectBean>()
    private var selectList: List<LabelSelectBean> = ArrayList()
    private var manager: FragmentManager
    /**
     * Snapshot list supplied by the caller and shared with it; this class passes it to the zodiac
     * dialog and never edits it.
     */
    private var currentSelectList = SnapshotStateList<LabelSelectBean>()
    private var startList: List<StarConstellationItem> = ArrayList()
    constructor(
        items: ArrayList<LabelSelectBean>,
        selectList: List<LabelSelectBean>,
        manager: FragmentManager,
        startList: List<StarConstellationItem>,
        snapshotStateList: SnapshotStateList<LabelSelectBean>
    ) {
        this.items = items
        this.selectList = selectList
        this.manager = manager
        this.startList = startList
        this.currentSelectList = snapshotStateList
    }

    /**
     * Must be called inside a lazy list item. Chips wrap onto a new line when the row is full,
     * with 16dp between chips, 12dp between lines, and the last line aligned to the start.
     */
    @Composable
    fun LazyItemScope.drawLabelFlow(){
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            mainAxisSpacing = 16.dp,
            crossAxisSpacing = 12.dp,
            lastLineMainAxisAlignment = MainAxisAlignment.Start
        ) {
            drawLabels()
        }
    }

    @Composable
    private fun LabelFlowItem.drawLabels() {
        // Read once per composition because reading it needs a composable context, which the click
        // lambdas below do not have.
        val callClick = callbacksLocal.current
        // Selection depends on position, so items must list the selected labels first. For
        // example, with 3 selected labels, indices 0 to 2 draw as selected chips with a trailing "
        // x", index 3 opens the zodiac dialog, index 4 opens the custom label dialog, and taps on
        // any later index do nothing. An empty selectList leaves every chip unselected.
        items.forEachIndexed { index, item ->
            if(index<=selectList.size-1){
                // Clip comes before the click modifier so that its feedback stays inside the
                // rounded shape. Padding comes after it so that the whole chip, padding included,
                // takes taps.
                Text(
                    text = "${item.value} x",
                    modifier = Modifier
                        .height(26.dp)
                        .background(
                            color = PlanetTheme.colors.selectedBackground,
                            shape = RoundedCornerShape(50.dp)
                        )
                        .clip(RoundedCornerShape(50.dp))
                        .noDoubleClickableModifierWithDefaults onClick@{
                            onLabelClick(callClick, item)
                        }
                        .padding(horizontal = 16.dp),
                    color = PlanetTheme.colors.selectedText,
                    fontSize = 12.sp,
                    lineHeight = 26.sp
                )
            }else{
                // A null label value is drawn as an empty chip instead of failing.
                Text(
                    text = item.value ?: "",
                    modifier = Modifier
                        .height(26.dp)
                        .background(
                            color = PlanetTheme.colors.unselectedBackground,
                            shape = RoundedCornerShape(50.dp)
                        )
                        .clip(RoundedCornerShape(50.dp))
                        .noDoubleClickableWithDefaults onClick@{
                            onSelectionItemClick(index,selectList,manager,startList,currentSelectList,callClick)
                        }
                        .padding(horizontal = 16.dp),
                    color = PlanetTheme.colors.unselectedText,
                    fontSize = 12.sp,
                    lineHeight = 26.sp
                )
            }

        }
    }

    private fun onLabelClick(
        callClick: AddLabelFragment.AddLabelCallbacks,
        item: LabelSelectBean
    ) {
        // Passes only the label's value, which may be null, rather than the bean itself.
        callClick.cancelSelectCallClick.invoke(item.value)
    }

    fun onSelectionItemClick(
        index: Int,
        selectList: List<LabelSelectBean>,
        manager: FragmentManager,
        startList: List<StarConstellationItem>,
        currentSelectList: SnapshotStateList<LabelSelectBean>,
        callClick: AddLabelFragment.AddLabelCallbacks
    ) {
        // Works only from its arguments, not from the fields, so index must be measured against
        // the same selectList that was used to draw the chips.
        if (index == selectList.size) {
            showZodiacDialog(manager, startList, currentSelectList, callClick)
        } else if (index == selectList.size + 1) {
            showCustomLabelDialog(manager, selectList, callClick)
        }

    }
}
