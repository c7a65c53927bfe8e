/*
 * Declares no members, so it carries only what BaseViewModel provides.
 */
package com.evdavo.whitepeachplanet.viewmodel

class SearchResultViewMode : BaseViewModel() {

}
