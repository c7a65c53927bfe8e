// Stand-in for the Geetest OneLogin SDK: com.geetest.onelogin.listener.CustomInterface, told when a
// custom view on the auth page is used.
package com.geetest.onelogin.listener;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
