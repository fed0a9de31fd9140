/*
 * Holds the state of the web page container: the open type, read through getOpenType; a flag set
 * through setOfficial; and two LiveData flags for the title bars, both without a value until set.
 */
package com.jalnenor.webview;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.pelmevex.app204634.base.databinding.BaseViewModel;

/**
 * State of the H5 container: how the page was opened (a WebViewTopType), whether it is the site's
 * own page, and which of the two title bars shows.
 */
public class SystemWebViewViewModel extends BaseViewModel {
    /**
     * This field is public and has no setter, so callers assign it directly; it is 0 until they
     * do.
     */
    @WebViewTopType
    public int openType;
    private boolean official;
    public MutableLiveData<Boolean> miniToolbarVisible = new MutableLiveData<>();
    public MutableLiveData<Boolean> classifyToolbarVisible = new MutableLiveData<>();

    public SystemWebViewViewModel(@NonNull Application application) {
        super(application);
    }

    @WebViewTopType
    public int getOpenType() {
        return openType;
    }

    public void setOfficial(boolean official) {
        this.official = official;
    }
}
