// Stand-in for the Umeng share SDK: com.umeng.socialize.bean.SHARE_MEDIA, the share and login
// platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, SINA, QQ, QZONE, BYTEDANCE
}
