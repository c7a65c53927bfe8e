/*
 * Stateless singleton, so every use is the same object and all references compare equal.
 */
package com.evdavo.whitepeachplanet.model.event

data object RefreshMyFollow
