/*
 * Declares an empty final class that has no members.
 */
package com.evdavo.whitepeachplanet.chat;

public final class ChatPlaceholderS1 {
}
