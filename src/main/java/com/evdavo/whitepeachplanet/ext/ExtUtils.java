/*
 * Final class in the ext package that declares no members at all.
 */
package com.evdavo.whitepeachplanet.ext;

public final class ExtUtils {
}
