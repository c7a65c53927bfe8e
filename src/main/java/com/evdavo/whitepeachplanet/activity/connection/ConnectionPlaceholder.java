/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.evdavo.whitepeachplanet.activity.connection;

public final class ConnectionPlaceholder {
}
