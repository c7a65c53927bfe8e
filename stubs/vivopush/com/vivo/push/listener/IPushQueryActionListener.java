// Stand-in for the vivo push SDK: com.vivo.push.listener.IPushQueryActionListener, receives the
// answer to a query (the registration id) or its error code.
package com.vivo.push.listener;

public interface IPushQueryActionListener {
    void onSuccess(String result);

    void onFail(Integer errorCode);
}
