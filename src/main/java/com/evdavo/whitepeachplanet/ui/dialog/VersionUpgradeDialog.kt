/*
 * Compose dialog, centred and 310 dp wide, that renders versionUpgradeContent for entity and can't
 * be cancelled by back press or outside touch. Update now only runs callback and leaves the dialog
 * open, while later runs cancelClick and then dismisses it.
 */
package com.evdavo.whitepeachplanet.ui.dialog

import android.view.Gravity
import androidx.compose.runtime.Composable
import com.evdavo.whitepeachplanet.ext.dpToPixelsI
import com.evdavo.whitepeachplanet.model.entity.VersionUpgradeEntity
import evdavo.taobaibai.base.dialog.ComposeDialog

class VersionUpgradeDialog(
    var entity: VersionUpgradeEntity,
    var callback: () -> Unit,
    var cancelClick: () -> Unit
) : ComposeDialog() {

    private var notes: List<String>? = null

    override fun getWidth(): Int {
        return 310.dpToPixelsI(requireContext())
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    @Composable
    override fun Content() {
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)
        versionUpgradeContent(
            entity = entity,
            onUpdateNow = {
                callback()
            },
            onLaterUpdate = {
                cancelClick.invoke()
                dismiss()
            }
        )
    }
}
