/*
 * Tapping a view opens PaiDetailActivity for the post whose id was given at construction, passing
 * that id as the string extra "id".
 */
package com.pelmevex.app204634.fragment.pai.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pelmevex.app204634.activity.Pai.PaiDetailActivity;

public class OnPaiClickListener implements View.OnClickListener {
    private String mId;
    private Context mContext;

    public OnPaiClickListener(Context context, String id) {
        mContext = context;
        mId = id;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mContext, PaiDetailActivity.class);
        intent.putExtra("id", mId);
        mContext.startActivity(intent);
    }
}
