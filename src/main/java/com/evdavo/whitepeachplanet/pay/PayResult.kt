package com.evdavo.whitepeachplanet.pay

/**
 * The result map that PayTask.payV2 returns; resultStatus "9000" means paid.
 */
class PayResult(rawResult: Map<String, String>) {
    val resultStatus: String? = rawResult["resultStatus"]
}
