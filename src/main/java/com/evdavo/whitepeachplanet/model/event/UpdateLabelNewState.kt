/*
 * Singleton without data, so its type alone tells receivers what is being signalled.
 */
package com.evdavo.whitepeachplanet.model.event

data object UpdateLabelNewState
