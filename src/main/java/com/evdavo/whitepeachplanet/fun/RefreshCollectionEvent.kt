/*
 * Stateless empty class whose meaning lies only in its type, so its instances carry no data.
 */
package com.evdavo.whitepeachplanet.`fun`

class RefreshCollectionEvent
