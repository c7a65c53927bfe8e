/*
 * Declares a view model with no members beyond BaseViewModel's.
 */
package com.evdavo.whitepeachplanet.viewmodel

class CommonWebViewViewMode : BaseViewModel()
