/*
 * Horizontal bar of up to five buttons, driven by setData with a list of EveryButtonData and an
 * IWebView to call back into. setData trims the list, shows or hides the bar and calls
 * renderButtons. renderButtons rebuilds every EveryButton, adds each one to the inflated
 * container, then makes a second pass to size them. A click calls FunctionCallback.callBack with
 * the button's callBack name and an empty JSON object. For entries whose login flag is not 0, a
 * logged-out user is sent to LoginActivity instead and the callback is skipped.
 */
package com.pelmevex.app204634.wedgit.custom;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.entity.EveryButtonData;

import com.pelmevex.app204634.js.FunctionCallback;

import com.miterix.qfwebview.IWebView;

import java.util.ArrayList;
import java.util.List;

import com.pelmevex.app204634.wedgit.listener.NoDoubleClickListener;

import com.miterix.dbhelper.utils.UserDataUtils;

public class BottomReplayComponent extends LinearLayout {

    /**
     * After setData this holds at most five items. It may be a subList view backed by the caller's
     * list.
     */
    public List<EveryButtonData> buttonDataList = new ArrayList<>();
    /**
     * Kept in step with buttonDataList: buttons.get(i) was built from buttonDataList.get(i).
     */
    public List<EveryButton> buttons = new ArrayList<>();//按钮列表
    public Context context;
    public LinearLayout buttonContainer;
    public IWebView callback;

    public BottomReplayComponent(Context context) {
        this(context, null);
    }

    public BottomReplayComponent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public BottomReplayComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public final void renderButtons() {

        // Clearing first means repeated setData calls replace the buttons instead of stacking new
        // ones after the old.
        buttonContainer.removeAllViews();
        buttons.clear();

        for (int i = 0; i < buttonDataList.size(); i++) {
            EveryButtonData data = buttonDataList.get(i);
            EveryButton button = new EveryButton(context);
            button.bind(buttonDataList.size(), i, data);

            button.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {

                    // A login value of 0 fires the callback at once. Any other value requires
                    // UserDataUtils to report a logged-in user.
                    if (data.login == 0) {
                        JSON json = new JSONObject();

                        // Prepending "" turns a null callBack into the string "null" instead of
                        // throwing.
                        FunctionCallback.callBack(callback, 1, json.toString(), "" + data.callBack);
                    }  else {
                        if (!UserDataUtils.getInstance().isLogin()){
                            Intent loginIntent = new Intent(context, LoginActivity.class);
                            context.startActivity(loginIntent);
                            return;
                        }
                        JSON json = new JSONObject();

                        FunctionCallback.callBack(callback, 1, json.toString(), "" + data.callBack);
                    }
                }
            });
            buttons.add(button);
            buttonContainer.addView(button);
        }

        //全部添加后再调整每个按钮的布局
        for (int i = 0; i < buttonDataList.size(); i++) {
            buttons.get(i).updateLayout(buttonDataList.size(), i, buttonDataList.get(i));
        }
    }

    /**
     * Builds a one-entry sample list: an input-style button with a badge and login 0.
     */
    public final List<EveryButtonData> createDefaultButtons() {
        List<EveryButtonData> defaultButtons = new ArrayList<>();
        EveryButtonData data1 = new EveryButtonData();
        data1.icon = "input-pencil";
        data1.icon_url = "input";
        data1.msg = "去你大爷";
        data1.badge = "11";
        data1.login = 0;
        data1.callBack = "回调的方法名";
        defaultButtons.add(data1);
        return defaultButtons;
    }

    public final void initView() {
        // Inflates bottom_reply_component into this view and keeps the ll_bottom LinearLayout as
        // the parent for the buttons.
        buttonContainer = View.inflate(context, R.layout.bottom_reply_component, this).findViewById(R.id.ll_bottom);
    }

    /**
     * A null or empty list only hides the bar; earlier buttons stay in the container. For example,
     * 7 entries give subList(0, 5), so only the first five are rendered.
     */
    public void setData(List<EveryButtonData> buttons, IWebView callback) {
        this.callback = callback;
        buttonDataList = buttons;
        if (buttons != null && buttons.size() != 0) {//判断非空
            if (buttons.size() > 5) { //展示5个
                buttonDataList = buttons.subList(0, 5);
            } else {
                buttonDataList = buttons;
            }
            setVisibility(VISIBLE);
            renderButtons();
        } else {
            setVisibility(GONE);
        }
    }
}
