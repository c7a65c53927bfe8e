// Stand-in for the Geetest OneLogin SDK (one-tap login with the SIM's phone number):
// com.geetest.onelogin.OneLoginHelper. One-tap login needs a mobile carrier's gateway over cellular
// data; there is none here, so every pre-fetch and token request is refused: the listener gets a
// failure result (status 500, a non-zero errorCode), the form on which the app falls back to its
// own SMS login. Results arrive on the main thread, as from the SDK.
package com.geetest.onelogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.geetest.onelogin.config.AuthRegisterViewConfig;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

public class OneLoginHelper {
    /** Error code of a refused request: no carrier network to authenticate the number. */
    private static final int NO_CARRIER = -20200;

    private static final OneLoginHelper instance = new OneLoginHelper();

    private boolean privacyChecked;

    public static OneLoginHelper with() {
        return instance;
    }

    public OneLoginHelper setLogEnable(boolean enable) {
        return this;
    }

    public OneLoginHelper init(Context context, String appId) {
        return this;
    }

    public OneLoginHelper setRequestTimeout(int preGetTokenTimeout, int requestTokenTimeout) {
        return this;
    }

    public OneLoginHelper register(String appId) {
        return this;
    }

    public OneLoginHelper addOneLoginRegisterViewConfig(String viewId, AuthRegisterViewConfig config) {
        return this;
    }

    public void preGetToken(String appId, AbstractOneLoginListener listener) {
        refuse(listener);
    }

    /** No pre-fetch ever succeeds, so there is never a valid pre-fetched token. */
    public boolean isPreGetTokenResultValidate() {
        return false;
    }

    /** The auth page is never shown: the request is refused before it. */
    public void requestToken(OneLoginThemeConfig themeConfig, AbstractOneLoginListener listener) {
        refuse(listener);
    }

    private void refuse(AbstractOneLoginListener listener) {
        JSONObject result = new JSONObject();
        try {
            result.put("status", 500);
            result.put("errorCode", NO_CARRIER);
            result.put("metadata", new JSONObject().put("error_msg", "no mobile carrier network"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(result));
    }

    public boolean isPrivacyChecked() {
        return privacyChecked;
    }

    public void setProtocolCheckState(boolean checked) {
        privacyChecked = checked;
    }

    /** Nothing is loading and no auth page is open, so these have nothing to stop. */
    public void stopLoading() {
    }

    public void dismissAuthActivity() {
    }

    public void cancel() {
    }
}
