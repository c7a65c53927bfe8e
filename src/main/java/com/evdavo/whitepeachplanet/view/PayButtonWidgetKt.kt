/*
 * Sets the pay button label to a diamond price formatted with formatDouble.
 */
package com.evdavo.whitepeachplanet.view

import android.annotation.SuppressLint
import com.evdavo.whitepeachplanet.`fun`.formatDouble

@SuppressLint("DefaultLocale")
fun PayButtonWidget.setDiamondPrice(num: Double) = this.setText(String.format("%s钻石购买本篇", num.formatDouble()))
