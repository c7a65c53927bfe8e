/*
 * Displays a tool web page 620 dp tall for reading only; nothing selected there leaves the dialog.
 */
package com.evdavo.whitepeachplanet.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.evdavo.whitepeachplanet.view.compose.ToolWebView
import evdavo.taobaibai.base.dialog.ComposeDialog
import me.jessyan.autosize.utils.AutoSizeUtils

class ToolHelpDialog(
    var url: String
) : ComposeDialog() {

    @Composable
    override fun Content() {
        // the selected data is ignored here
        ToolWebView(url, 620.dp.value, selectCall = {
        })
    }


    /**
     * Matches the 620 dp ToolWebView height, as in ToolCardDialog.
     */
    override fun getHeight(): Int {
        return AutoSizeUtils.dp2px(requireContext(), 620f)
    }

}
