// Stand-in for the Umeng share SDK: com.umeng.socialize.media.ShareContent, what a ShareAction
// shares.
package com.umeng.socialize.media;

public class ShareContent {
    public UMediaObject mMedia;
}
