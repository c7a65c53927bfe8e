/*
 * Subclasses the push SDK's PushService unchanged, giving the app its own service class.
 */
package com.evdavo.whitepeachplanet.service

import com.igexin.sdk.PushService

class CustomPushService : PushService() {

}
