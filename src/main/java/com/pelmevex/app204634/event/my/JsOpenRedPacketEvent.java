/*
 * Public fields carry an open flag that starts at 0, a function name, an untyped payload, and an
 * error text that starts empty.
 */
package com.pelmevex.app204634.event.my;

import com.pelmevex.app204634.base.BaseJsEvent;

public class JsOpenRedPacketEvent extends BaseJsEvent{
    public int open = 0;

    public String functionName;


    public Object object;

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }
    public String err =  "";//错误提示
}
