/*
 * Opens a user's home screen when a view is tapped, passing the user id as a string extra named
 * "uid".
 */
package com.pelmevex.app204634.fragment.pai.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pelmevex.app204634.activity.My.PersonHomeActivity;

public class OnUserClickListener implements View.OnClickListener {

    private Context mContext;
    private int mUserId;

    public OnUserClickListener(Context context, int userId) {
        this.mContext = context;
        this.mUserId = userId;
    }

    @Override
    public void onClick(View v) {
        // A zero id is treated as no user, so the tap does nothing.
        if(mUserId == 0){
            return;
        }

        Intent intent = new Intent(mContext, PersonHomeActivity.class);
        // Adding the id to an empty string turns it into text, for example 42 becomes "42".
        intent.putExtra("uid", "" + mUserId);
        mContext.startActivity(intent);
    }

}
