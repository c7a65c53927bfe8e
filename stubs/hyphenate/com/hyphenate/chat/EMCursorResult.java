// Stand-in for the Easemob (Hyphenate) IM SDK: com.hyphenate.chat.EMCursorResult, one page of a
// server listing and the cursor of the next page.
package com.hyphenate.chat;

import java.util.List;

public class EMCursorResult<T> {
    private final List<T> data;
    private final String cursor;

    EMCursorResult(List<T> data, String cursor) {
        this.data = data;
        this.cursor = cursor;
    }

    public List<T> getData() {
        return data;
    }

    public String getCursor() {
        return cursor;
    }
}
