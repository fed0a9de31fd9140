/*
 * Serves two uses through separate constructors: one records a tag, the other records whether
 * mobile binding succeeded; functionName is set only afterwards through its setter.
 */
package com.pelmevex.app204634.event.webview;

public class QfH5_JumpBindMobileEvent {
    private String functionName;//js 函数名字

    private String tag;

    public String getTag() {
        return tag;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    /**
     * Leaves isBindSuccess false and functionName null.
     */
    public QfH5_JumpBindMobileEvent(String tag) {
        this.tag = tag;
    }


    //  绑定手机号是否成功
    private boolean isBindSuccess;

    /**
     * Leaves tag and functionName null, so getTag returns null for events built this way.
     */
    public QfH5_JumpBindMobileEvent(boolean isBindSuccess) {
        this.isBindSuccess = isBindSuccess;
    }

    public boolean isBindSuccess() {
        return isBindSuccess;
    }

    public void setBindSuccess(boolean bindSuccess) {
        isBindSuccess = bindSuccess;
    }
}
