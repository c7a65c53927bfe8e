/*
 * Push data-message service that inherits all behavior from the HeyTap DataMessageCallbackService
 * and overrides nothing.
 */
package com.evdavo.whitepeachplanet.service;

import com.heytap.msp.push.service.DataMessageCallbackService;

public class AppPushMessageService extends DataMessageCallbackService {

}
