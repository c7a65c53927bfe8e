/*
 * Declares an empty class that carries only the androidx BindingBuildInfo annotation.
 */
package com.evdavo.whitepeachplanet;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
