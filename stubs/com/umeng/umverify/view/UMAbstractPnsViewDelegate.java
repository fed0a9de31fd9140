// Stand-in for the Umeng one-click sign-in SDK's com.umeng.umverify.view.UMAbstractPnsViewDelegate
// (closed SDK, not served here): a custom view on the SDK's sign-in page. The page never opens here,
// so onViewCreated is not called and no view is found.
package com.umeng.umverify.view;

import android.view.View;

public abstract class UMAbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);

    /**
     * Always gives null in this stub, unlike the SDK's delegate, which looks the id up in its
     * sign-in page view.
     */
    public View findViewById(int id) {
        return null;
    }
}
