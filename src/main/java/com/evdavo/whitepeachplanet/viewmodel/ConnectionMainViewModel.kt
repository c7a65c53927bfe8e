package com.evdavo.whitepeachplanet.viewmodel

import evdavo.taobaibai.base.basemvvm.BaseViewModel

/**
 * Declares no members of its own. It is handed to the session-state success callback.
 */
class ConnectionMainViewModel : BaseViewModel() {
}
