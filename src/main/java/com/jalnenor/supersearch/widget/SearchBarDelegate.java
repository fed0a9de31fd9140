/*
 * Extends SearchForumBar so that its search text view either closes the page or starts a search,
 * depending on the type the page sets.
 */
package com.jalnenor.supersearch.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.SearchForumBar;

/**
 * The search bar of the search page; its button is either "search" (type 1000) or "cancel"
 * (type 1001), as the page sets it.
 */
public class SearchBarDelegate extends SearchForumBar {

    /**
     * Starts at 0, so until setmTypeSearch(1001) is called a tap runs search().
     */
    private int mTypeSearch;

    public SearchBarDelegate(Context context) {
        this(context, null);
    }

    public SearchBarDelegate(Context context, AttributeSet attrs) {
        super(context, attrs);
        getmSearchTxt().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing needs the context to be an Activity; with 1001 but another kind of
                // context, the tap falls through to search().
                if (mTypeSearch == 1001 && getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                } else {
                    search();
                }
            }
        });
    }

    public void setmTypeSearch(int typeSearch) {
        mTypeSearch = typeSearch;
    }

    public TextView getmSearchTxt() {
        return findViewById(R.id.search);
    }
}
