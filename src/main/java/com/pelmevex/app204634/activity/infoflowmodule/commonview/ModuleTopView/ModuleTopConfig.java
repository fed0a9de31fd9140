/*
 * Holds the values that BaseModuleTopView.setConfig reads: the title text, the title and
 * description switches, the description text and the string handed on when the header is clicked.
 * Instances come only from the nested Builder, whose values the private constructor copies once.
 * No setters exist, so a built config does not change.
 */
package com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView;

public class ModuleTopConfig {
    private String title;
    private int show_title;
    private int desc_status;
    private String desc_direct;
    private String desc_content;

    public String getTitle() {
        return title;
    }

    public int getShow_title() {
        return show_title;
    }

    public int getDesc_status() {
        return desc_status;
    }

    public String getDesc_direct() {
        return desc_direct;
    }

    public String getDesc_content() {
        return desc_content;
    }

    private ModuleTopConfig(Builder builder) {
        title = builder.title;
        show_title = builder.show_title;
        desc_status = builder.desc_status;
        desc_direct = builder.desc_direct;
        desc_content = builder.desc_content;
    }

    /**
     * Fields left unset keep Java defaults: ints are 0 and strings are null. An untouched builder
     * therefore yields a config that makes setConfig hide the whole header when the layout has a
     * title view.
     */
    public static final class Builder {
        private String title;
        private int show_title;
        private int desc_status;
        private String desc_direct;
        private String desc_content;

        public Builder() {
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder show_title(int val) {
            show_title = val;
            return this;
        }

        public Builder desc_status(int val) {
            desc_status = val;
            return this;
        }

        public Builder desc_direct(String val) {
            desc_direct = val;
            return this;
        }

        public Builder desc_content(String val) {
            desc_content = val;
            return this;
        }

        /**
         * Each call returns a new config built from the builder's current values, so one builder
         * can produce several configs.
         */
        public ModuleTopConfig build() {
            return new ModuleTopConfig(this);
        }
    }
}
