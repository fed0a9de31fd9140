// Stand-in for the Umeng one-click sign-in SDK's com.umeng.umverify.view.UMAuthRegisterXmlConfig
// (closed SDK, not served here): a custom layout for the SDK's sign-in page.
package com.umeng.umverify.view;

public class UMAuthRegisterXmlConfig {
    private UMAuthRegisterXmlConfig() {
    }

    public static class Builder {
        /**
         * The layout and the delegate are dropped in this stub; the SDK inflates that layout on
         * its sign-in page.
         */
        public Builder setLayout(int layoutId, UMAbstractPnsViewDelegate delegate) {
            return this;
        }

        public UMAuthRegisterXmlConfig build() {
            return new UMAuthRegisterXmlConfig();
        }
    }
}
