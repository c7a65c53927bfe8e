// Stand-in for the Easemob (Hyphenate) IM SDK: com.hyphenate.exceptions.HyphenateException, the
// error an IM call throws.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    private final int errorCode;

    public HyphenateException(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getDescription() {
        return getMessage();
    }
}
