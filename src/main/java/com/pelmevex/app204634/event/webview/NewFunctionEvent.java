/*
 * Carries one function name, set once by its constructor.
 */
package com.pelmevex.app204634.event.webview;

public class NewFunctionEvent {
    private String functionName;

    public NewFunctionEvent(String functionName) {
        this.functionName = functionName;
    }
}
