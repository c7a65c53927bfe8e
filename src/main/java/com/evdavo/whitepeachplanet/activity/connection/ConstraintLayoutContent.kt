/*
 * Builds the connection screen inside a ConstraintLayout scope. A top bar is pinned to the
 * parent's top and a button row to its bottom. Between them is a scrolling column of room title,
 * price, tools and welcome sections. The content itself comes from composables on the activity;
 * this class only positions it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evdavo.whitepeachplanet.activity.connection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import evdavo.taobaibai.base.compose.PlanetTheme

internal class ConstraintLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val startChanged: Int,
    private val onChanged: () -> Unit,
    private val activity: ConnectionManagerActivity,
    private val changed: Int,
    private val focusManager: FocusManager
) {

    @Composable
    fun layoutContent() {
        // The hash is read before reset so it can be compared after every constrainAs call below;
        // if it differs, helpers changed and onChanged reports it.
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        // The three destructured references go to the top bar, scroll area and button row. Each is
        // bound to exactly one child below.
        val references = scope.createRefs()
        val refTopBar = references.component1()
        val refScroll = references.component2()
        val refButtons = references.component3()
        // Top bar
        activity.TopBar(
            modifier = with(scope) { Modifier.constrainAs(refTopBar, ParentTopConstraints) }
                .padding(start = 16.dp, end = 16.dp)
        )
        // Scrollable content
        val scrollConstraints = with(scope) {
            // The constraint comes before verticalScroll, so the viewport is sized to the gap
            // between the bar and the buttons. The padding after verticalScroll sits inside the
            // scrolled content.
            Modifier.constrainAs(
                refScroll,
                ReferenceConstraints(refTopBar, refButtons)
            )
        }.padding(start = 16.dp, end = 16.dp)
            .verticalScroll(
                rememberScrollState()
            ).padding(top = 8.dp, bottom = 10.dp)
        Column(
            modifier = scrollConstraints
        ) {
            // Only the two sections that take focusManager receive it.
            activity.RoomTitleSection(focusManager = focusManager)
            activity.PriceSection(focusManager = focusManager)
            activity.ToolsSection()
            activity.WelcomeSection()
        }
        // Button row
        activity.ButtonRow(
            modifier = with(scope) { Modifier.constrainAs(refButtons, ParentBottomConstraints) }
                .height(72.dp)
                .background(color = PlanetTheme.colors.bottomBarBackground)
                .padding(start = 16.dp, end = 16.dp)
        )
        // Report helpers update
        if (scope.helpersHashCode != helpersHashCode) {
            // Called only when the helpers hash changed during this pass.
            onChanged()
        }
    }
}
