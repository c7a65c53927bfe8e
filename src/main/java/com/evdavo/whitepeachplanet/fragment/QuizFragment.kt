/*
 * Draws a tab bar of three titles above a button that starts ReportActivity. The selected tab
 * index lives in one Compose state holder, selectedTab. The indicator and each title's color and
 * weight read that state, and a click on a title writes its index back, so the UI recomposes
 * around the new choice. getFragmentFactory turns a tab index into a lambda that builds a
 * fragment.
 */
package com.evdavo.whitepeachplanet.fragment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import com.evdavo.whitepeachplanet.activity.ReportActivity
import evdavo.taobaibai.base.basemvvm.BaseComposeFragment
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.compose.getAppBarHeight
import evdavo.taobaibai.base.utils.noDoubleClickableModifierWithDefaults

class QuizFragment : BaseComposeFragment() {

    /**
     * Three entries, the same count as the factory list in getFragmentFactory. Clicks can only set
     * selectedTab to one of their indices, 0 to 2.
     */
    val tabTitles = listOf("连线", "报告", "问答")
    /**
     * Held as Compose state so that reading .value inside TabBar subscribes the indicator and text
     * styling to changes. It starts at 0, the first title.
     */
    val selectedTab = mutableStateOf(0)

    @Composable
    override fun Content() {
        Column {
            // TabBar pads its row on top by getAppBarHeight(), so the tabs sit below that height.
            TabBar()
            Button(
                onClick = {
                    ReportActivity.start(requireContext())
                }
            ) {
            }
        }
    }

    @Composable
    @Preview
    fun TabBar() {
        Row(
            modifier = Modifier
                .background(Color.White)
                .padding(top = getAppBarHeight())
                .height(44.dp)
        ) {
            // TabRow makes one slot per child emitted in the trailing lambda and hands their
            // positions to the indicator lambda.
            TabRow(
                selectedTabIndex = selectedTab.value,
                modifier = Modifier
                    .padding(horizontal = 90.dp)
                    .height(44.dp),
                containerColor = Color.White,
                indicator = { tabPositions ->
                    if (selectedTab.value < tabPositions.size) {
                        TabRowDefaults.PrimaryIndicator(
                            modifier = with(TabRowDefaults) {
                                // tabIndicatorOffset is an extension defined on TabRowDefaults,
                                // which is why the with block is needed. It moves the 16dp bar
                                // under the chosen tab.
                                Modifier.tabIndicatorOffset(
                                    tabPositions[selectedTab.value]
                                )
                            },
                            width = 16.dp,
                            height = 3.dp,
                            color = Color(0xFF61EA6D),
                            shape = RoundedCornerShape(1.5.dp),
                        )
                    }
                },
                divider = {}
            ) {
                // Each title becomes a full-width Box. Its index is both the value written to
                // state on click and the value compared for styling.
                tabTitles.forEachIndexed { index, title ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .noDoubleClickableModifierWithDefaults {
                                // This handler is passed to noDoubleClickableModifierWithDefaults
                                // and stores this tab's index as the selection.
                                selectedTab.value = index
                            },
                        contentAlignment = Alignment.Center,
                    ) {
                        // Recomputed on every recomposition. For example, selectedTab = 2 makes
                        // only the third title bold and textPrimary-colored; the others get the
                        // grey color and normal weight.
                        val isSelected = selectedTab.value == index
                        Text(
                            text = title,
                            modifier = Modifier.padding(bottom = 2.dp),
                            color = if (isSelected) {
                                PlanetTheme.colors.textPrimary
                            } else {
                                Color(0xFF606875)
                            },
                            fontSize = 18.sp,
                            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns a lambda rather than a fragment, so each call of the result creates a new instance.
     * Tabs 0 and 1 both yield ReportFragment, and tab 2 yields
     * MyArticleChildFragment.newInstance(1). Any other index throws IndexOutOfBoundsException from
     * the list lookup.
     */
    fun getFragmentFactory(tab: Int): () -> Fragment {
        // The list of lambdas is rebuilt on every call, and only the selected entry is returned.
        return listOf<() -> Fragment>(
            { ReportFragment() },
            { ReportFragment() },
            { MyArticleChildFragment.newInstance(1) }
        )[tab]
    }

    override fun onFirstCompose() {

    }
}
