/*
 * Shows a tool web page 620 dp tall in a Compose dialog; a non-null list of Dice chosen there is
 * passed to dataCall, and any selection closes the dialog.
 */
package com.evdavo.whitepeachplanet.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.evdavo.whitepeachplanet.model.entity.Dice
import com.evdavo.whitepeachplanet.model.enums.QaToolTypeEnums
import com.evdavo.whitepeachplanet.view.compose.ToolWebView
import evdavo.taobaibai.base.dialog.ComposeDialog
import me.jessyan.autosize.utils.AutoSizeUtils

class ToolCardDialog(
    var type: QaToolTypeEnums = QaToolTypeEnums.TOOL_SINGLE_ASTROLABE,
    var url: String,
    val dataCall: (List<Dice>) -> Unit
) : ComposeDialog() {


    @Composable
    override fun Content() {
        // A null selection skips dataCall but still dismisses.
        ToolWebView(url, 620.dp.value, selectCall = {
            it?.let { list ->
                dataCall.invoke(list)
            }
            dismiss()
        })
    }


    /**
     * Keeps the window height equal to the 620 dp passed to ToolWebView.
     */
    override fun getHeight(): Int {
        return AutoSizeUtils.dp2px(requireContext(), 620f)
    }

}
