// Stand-in for the Umeng share SDK: com.umeng.socialize.media.UMediaObject, something that can be
// shared.
package com.umeng.socialize.media;

public interface UMediaObject {
    /** The web address of the content, or null when it has none. */
    String toUrl();
}
