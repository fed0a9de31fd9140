/*
 * Holds a tribe id plus an alert made of a message and a list of buttons, each carrying text and a
 * direct string.
 */
package com.pelmevex.app204634.entity;

import java.util.List;

public class MyTribeStatusEntity {

    public int tribe_id;

    public AlertObjBean alert_obj;

    public static class AlertObjBean {

        public String message;
        public List<ButtonsBean> buttons;

        public static class ButtonsBean {

            public String text;
            public String direct;
        }
    }
}
