/*
 * Keeps the rows and handler of the total active list and adds two update paths. updateStatus
 * checks every row and passes the new follow state to setFollowState for each row whose user id
 * matches. updateRange redraws a window of rows.
 */
package com.pelmevex.app204634.fragment.pai.adapter;

import android.content.Context;
import android.os.Handler;

/**
 * The 24-hour active users: the same rows as the total list, updated by user id.
 */
public class Pai24hActiveAdapter extends PaiTotalActiveAdapter {

    public Pai24hActiveAdapter(Context context, Handler handler) {
        super(context, handler);
    }

    /**
     * Sets the follow state of every row of the user.
     */
    public void updateStatus(int uid, int status) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getUser_id() == uid) {
                setFollowState(i, status);
            }
        }
    }

    /**
     * Redraws the rows now on screen.
     */
    public void updateRange(int length, int startOffset) {
        // The parameters come in the opposite order to notifyItemRangeChanged. startOffset is the
        // first position and length is the row count.
        notifyItemRangeChanged(startOffset, length);
    }
}
