/*
 * Bundles four values fixed at construction: a function name, a tag, URLs kept as raw JSON text,
 * and an integer state; getters return them unchanged and nothing here parses the JSON.
 */
package com.pelmevex.app204634.event.webview;

public class JsUploadEvent {
    private String jsonUrls;
    private String tag;
    private String functionName;
    private int state;

    /**
     * Arguments come in the order functionName, tag, jsonUrls, state, which differs from the order
     * the fields are declared in.
     */
    public JsUploadEvent(String functionName,String tag, String jsonUrls, int state){
        this.functionName = functionName;
        this.tag = tag;
        this.jsonUrls = jsonUrls;
        this.state = state;
    }

    public String getTag() {
        return tag;
    }

    public String getFunctionName() {
        return functionName;
    }

    public String getJsonUrls() {
        return jsonUrls;
    }

    public int getState() {
        return state;
    }
}
