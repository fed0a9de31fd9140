/*
 * Base for the app's fragments. In onCreateView it adjusts screen density and font scale, wraps
 * the subclass content in a FrameLayout with a loading view on top, and binds ButterKnife to that
 * holder. onActivityCreated then requests window insets and calls the subclass init hook, after
 * which an optional loading-finish listener is told. It also reports a visit to a media provider
 * when the view is created and when the fragment is destroyed. Further helpers set titles from
 * given text or a viewing intent, and push or swap fragments in a container whose id travels in
 * the fragment arguments.
 */
package com.pelmevex.app204634.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.fragment.pai.listener.OnLoadingFinishListener;
import com.pelmevex.app204634.util.AutoSizeHelper;
import com.pelmevex.app204634.util.FontUtils;
import com.pelmevex.app204634.wedgit.LoadingView;
import com.cyrofen.base.rongmedia.RongMediaProviderManger;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.SystemUtils;

import me.jessyan.autosize.AutoSize;

public abstract class BaseFragment extends Fragment {

    /**
     * mContext and context are both set in onAttach to the host activity, not the Context
     * argument, so both are null before attach.
     */
    public Context mContext;
    public Context context;
    public FrameLayout flHolder;
    /**
     * mLoadingView and loadingView refer to the same instance, created in onCreateView.
     */
    public LoadingView mLoadingView;
    public LoadingView loadingView;
    public View viewRoot;
    private boolean isShowTitle = false;

    public boolean isShowTitle() {
        return isShowTitle;
    }

    public void setShowTitle(boolean showTitle) {
        isShowTitle = showTitle;
    }

    /**
     * Subclasses set this false before onCreateView to skip ButterKnife binding of the holder.
     */
    protected boolean useButterKnife = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getActivity();
        this.context = mContext;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        FontUtils.setScaleFont(getResources());
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            if (getActivity() != null) {
                // Screen size and global density are reset before inflation so the content layout
                // is inflated with the adjusted values.
                AutoSizeHelper.resetScreenSize(getActivity());
                AutoSize.autoConvertDensityOfGlobal(getActivity());
            }
            FontUtils.setScaleFont(getResources());
            // flHolder is assigned before getContentView, whose default uses it as the parent for
            // layout params without attaching to it.
            flHolder = new FrameLayout(inflater.getContext());
            viewRoot = getContentView(inflater, container);
            flHolder.addView(viewRoot);
            mLoadingView = new LoadingView(inflater.getContext());
            loadingView = mLoadingView;
            flHolder.addView(mLoadingView);
            if (useButterKnife) {
                ButterKnife.bind(this, flHolder);
            }
            // Reports a visit with the current user id and a final argument of 0; onDestroy makes
            // the same call with 1.
            RongMediaProviderManger.getProvider().newsInfoVisit(String.valueOf(UserDataUtils.getInstance().getUid()), "", "", "", "0");
            return flHolder;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Default inflates getLayoutID(); subclasses that build their view another way override this
     * instead.
     */
    protected View getContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(getLayoutID(), flHolder, false);
    }

    protected abstract void init();

    public int getLayoutID() {
        return getLayoutId();
    }

    /**
     * Returns 0 by default, which names no layout; subclasses override getLayoutId or getLayoutID,
     * or replace getContentView.
     */
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.d("BaseFragment setUserVisibleHint===>" + System.currentTimeMillis() + " " + this.getClass().getName());
    }

    /**
     * Needs onCreateView to have run, since mLoadingView is created there.
     */
    public void setShowOnTop() {
        mLoadingView.setShowOnTop();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.d("BaseFragment onActivityCreated===>" + System.currentTimeMillis() + " " + this.getClass().getName());
        // requestApplyInsets exists from API 20, so older devices skip it; runOnUiThread makes
        // sure it runs on the main thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (viewRoot != null) {
                        viewRoot.requestApplyInsets();
                    }
                }
            });
        }
        // init() runs once the view and activity exist, and the listener is told only after it
        // returns.
        init();
        if (onLoadingFinishListener != null) {
            onLoadingFinishListener.onLoadingFinish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SystemUtils.fixFocusedViewLeak(ApplicationUtils.getApp());
        RongMediaProviderManger.getProvider().newsInfoVisit(String.valueOf(UserDataUtils.getInstance().getUid()), "", "", "", "1");
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    protected View getViewRoot() {
        return viewRoot;
    }

    protected View getBaseView() {
        return viewRoot;
    }

    protected View getRootView() {
        return viewRoot;
    }

    public void initTitle(TextView textView, String title) {
        setUniversalTitle(textView, title);
    }


    /**
     * Uses the first title when it is non-empty. Otherwise, for an activity started with
     * ACTION_VIEW and a data URI, it tries the pagettitle query parameter, then title. When
     * nothing matches, the text view keeps its current text, and a null text view is ignored.
     */
    public void setUniversalTitle(TextView textView, String... title) {
        if (textView != null) {
            try {
                if (title != null && title.length > 0 && !TextUtils.isEmpty(title[0])) {
                    textView.setText(title[0]);
                } else {
                    if (getActivity() != null && getActivity().getIntent() != null) {
                        if (!TextUtils.isEmpty(getActivity().getIntent().getAction()) && Intent.ACTION_VIEW.equals(getActivity().getIntent().getAction())) {
                            Uri uri = getActivity().getIntent().getData();
                            if (uri != null) {
                                if (!TextUtils.isEmpty(uri.getQueryParameter("pagettitle"))) {
                                    textView.setText(uri.getQueryParameter("pagettitle"));
                                } else if (!TextUtils.isEmpty(uri.getQueryParameter("title"))) {
                                    textView.setText(uri.getQueryParameter("title"));
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private OnLoadingFinishListener onLoadingFinishListener;
    private InputMethodManager manager;

    public void setOnLoadingFinishListener(OnLoadingFinishListener listener) {
        this.onLoadingFinishListener = listener;
    }

    /**
     * The manager is looked up once and cached. Hiding is skipped when the window's soft input
     * mode is exactly SOFT_INPUT_STATE_HIDDEN or no view has focus, and exceptions, such as from a
     * detached activity, are printed.
     */
    protected void hideSoftKeyboard() {
        try {
            if (manager == null) {
                manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            }
            if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                if (getActivity().getCurrentFocus() != null)
                    manager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Empty hooks that subclasses override for scrolling and reloading.
     */
    public void scrollToTop() {
    }

    public void fastScrollToTop() {
    }

    public void reloadData() {
    }

    /**
     * Adds the fragment over this one in the same container, with slide animations and a back
     * stack entry named by its class, so back returns here. Does nothing when the fragment is null
     * or this fragment has no container id argument.
     */
    public void startFragment(BaseFragment fragment) {
        if (fragment == null) {
            return;
        }
        int containerId = getContainerId();
        if (containerId == 0) {
            return;
        }
        String fragmentName = fragment.getClass().getName();
        if (getFragmentManager() != null) {
            // The new fragment gets the same container id so it can itself start or switch
            // fragments.
            bindContainerId(containerId, fragment);
            // commitAllowingStateLoss lets this run after state is saved, at the cost that the
            // transaction may be lost if the activity is restored.
            getFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out)
                    .add(containerId, fragment, fragmentName)
                    .addToBackStack(fragmentName)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Replaces this fragment in its own container, without a back stack entry.
     */
    public void switchFragment(BaseFragment fragment) {
        int containerId = getContainerId();
        if (fragment == null || containerId == 0 || getFragmentManager() == null) {
            return;
        }
        bindContainerId(containerId, fragment);
        getFragmentManager().beginTransaction()
                .replace(containerId, fragment, fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    /**
     * Returns 0 when there are no arguments or the fragmentation_arg_container key is absent,
     * which the callers treat as having no container.
     */
    int getContainerId() {
        int containerId = 0;
        if (getArguments() != null) {
            containerId = getArguments().getInt("fragmentation_arg_container", 0);
        }
        return containerId;
    }

    /**
     * Creates an arguments bundle when the target has none, then stores the container id under the
     * key that getContainerId reads.
     */
    private void bindContainerId(int containerId, BaseFragment containerFragment) {
        Bundle args = containerFragment.getArguments();
        if (args == null) {
            args = new Bundle();
            containerFragment.setArguments(args);
        }
        args.putInt("fragmentation_arg_container", containerId);
    }

}
