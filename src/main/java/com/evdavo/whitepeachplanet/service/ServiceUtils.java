/*
 * Final class in the service package that declares no members at all.
 */
package com.evdavo.whitepeachplanet.service;

public final class ServiceUtils {
}
