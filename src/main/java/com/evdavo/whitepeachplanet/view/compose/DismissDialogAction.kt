/*
 * Holds a ComposeDialog so that a dismiss can be triggered later through dismissDialog.
 */
package com.evdavo.whitepeachplanet.view.compose

import evdavo.taobaibai.base.dialog.ComposeDialog

class DismissDialogAction {
    private var dialog: ComposeDialog
    constructor(dialog: ComposeDialog) {
        this.dialog = dialog
    }

    fun dismissDialog(){
        dialog.dismiss()
    }
}
