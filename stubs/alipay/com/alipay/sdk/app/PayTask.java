// Stand-in for the Alipay SDK: com.alipay.sdk.app.PayTask. Paying needs the Alipay app or
// Alipay's gateway; neither is reachable here, so every payment ends unpaid: the result map in
// Alipay's form carries resultStatus "4000" (payment failed), never "9000" (paid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Blocks like the SDK's call and answers at once: not paid. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "Alipay is not available");
        return result;
    }
}
