// Stand-in for Android-PickerView's com.bigkoo.pickerview.listener.CustomListener (not served here): hands the caller's custom
// picker layout over once it is inflated.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
