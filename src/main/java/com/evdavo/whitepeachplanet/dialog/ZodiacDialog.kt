/*
 * Shows a fixed-height bottom dialog that lists constellation groups. Each group is rendered by
 * LabelPart with its own labels, and the values from selectListState are passed as the selected
 * set. Which group is expanded lives in a remembered state list copied from starList. A group's
 * expand callback rewrites that list so at most the tapped group stays open, and a label tap
 * forwards the label's name to callClick.
 */
package com.evdavo.whitepeachplanet.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evdavo.whitepeachplanet.model.entity.ISelectPreference
import com.evdavo.whitepeachplanet.model.entity.LabelSelectBean
import com.evdavo.whitepeachplanet.model.entity.StarConstellationItem
import com.evdavo.whitepeachplanet.view.LabelPart
import com.evdavo.whitepeachplanet.view.compose.DialogTopTitle

import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.dialog.ComposeDialog
import evdavo.taobaibai.base.utils.toSelectPreferences

/**
 * 星座标签弹窗
 */
class ZodiacDialog(val starList: List<StarConstellationItem>, val selectListState: List<LabelSelectBean>, val callClick: ((String) -> Unit)?) :
    ComposeDialog() {

    val inputState: MutableState<String> = mutableStateOf("")
    // 展开选中的星座，其余星座收起
    private fun selectStar(
        currentStartList: SnapshotStateList<StarConstellationItem>,
        star: StarConstellationItem,
        z: Boolean
    ) {
        // replaceAll swaps in copies rather than changing items in place, so the snapshot list
        // sees each change and recomposes. Groups are matched by name: tapping B open while A is
        // open leaves A closed and B open, and closing B leaves every group closed.
        currentStartList.replaceAll {
            if (it.starConstellationName == star.starConstellationName) {
                it.copy(isExpand = z)
            } else {
                it.copy(isExpand = false)
            }
        }
    }

    /**
     * Does nothing when callClick is null, and a null name is sent as an empty string.
     */
    private fun notifySelected(preference: ISelectPreference<*>) {
        callClick?.let {
            it(preference.name().orEmpty())
        }
    }

    @Composable
    override fun Content() {
        // 标签区域
        Column(
            modifier = Modifier
                .height(455.dp)
                .background(PlanetTheme.colors.dialogBackground(), shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
        ) {
            // 顶部标题
            DialogTopTitle(this@ZodiacDialog, "星座标签") {
                dismiss()
            }

            StarConstellationList()
        }
    }

    @Composable
    fun StarConstellationList() {
        // Copied once for the composition's lifetime, so expansion changes survive recomposition
        // and never write back to the starList property.
        val starList = remember {
            this.starList.toMutableStateList()
        }
        // Recomputed on every recomposition, so the selected labels follow selectListState's
        // current values.
        val timePreferences =
            selectListState.map { it.value }

        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        ) {

            // 内容区域
            starList.forEach { item ->
                val starPreferences =
                    item.constellations.toSelectPreferences()
                // The item captured here may be an older copy, which is harmless because
                // selectStar looks groups up by name.
                LabelPart(item.starConstellationName,
                    14.sp,
                    16.dp,
                    starPreferences,
                    timePreferences.toSelectPreferences(), emptyList(), item.isExpand, true, { expand ->
                        selectStar(starList, item, expand)
                    }, {
                        notifySelected(it)
                    })
            }

        }
    }
}
