/*
 * Stores button definitions as raw JSON text and turns them into EveryButtonData objects only when
 * they are read, using fastjson.
 */
package com.pelmevex.app204634.event.webview;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app204634.base.BaseJsEvent;
import com.pelmevex.app204634.entity.EveryButtonData;
import com.miterix.utilslibrary.StringUtils;

import java.util.List;

public class QFH5_Bottom_ReplyEvent extends BaseJsEvent {
    public String buttons;

    public void setButtons(String buttons) {
        this.buttons = buttons;
    }

    /**
     * Returns null when StringUtils.isEmpty reports the text empty; otherwise parses the JSON
     * array again on every call, so each call builds a fresh list and malformed text fails here
     * rather than in setButtons.
     */
    public List<EveryButtonData> getButtons() {
        if (StringUtils.isEmpty(buttons)) {
            return null;
        }
        List<EveryButtonData> buttonDatas = JSONObject.parseArray(buttons, EveryButtonData.class);
        return buttonDatas;
    }
}
