/*
 * Holds a list's footer row and switches it among loading, load-more, no-more, failed and hidden
 * states by toggling four child views. The constructor looks up each child once through BaseView's
 * getView, and changeFooter then reads an integer state code. A nested listener interface declares
 * a retry callback.
 */
package com.pelmevex.app204634.activity.infoflowmodule.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelmevex.app204634.R;

public class FooterHolder extends BaseView {

    public TextView tvNoMore;
    public TextView tvFail;
    public ProgressBar progress;
    private LinearLayout ll_footer;
    public TextView tvLoadMore;



    public FooterHolder(View view) {
        super(view);
        tvNoMore = (TextView) getView(R.id.tv_footer_nomore);
        tvFail = (TextView) getView(R.id.tv_footer_again);
        progress = (ProgressBar) getView(R.id.pro_footer);
        ll_footer= (LinearLayout) getView(R.id.ll_footer);
        tvLoadMore = (TextView) getView(R.id.tv_footer_loadmore);
    }

    /**
     * Each recognised code leaves at most one of the four views visible; for example, 1104 shows
     * only tvLoadMore, and 1107 hides all four. A code outside 1103 to 1107 matches no case and
     * leaves visibility as it was.
     */
    public void changeFooter(int state) {
        switch (state) {
            // loading
            case 1103:
                progress.setVisibility(View.VISIBLE);
                tvFail.setVisibility(View.GONE);
                tvNoMore.setVisibility(View.GONE);
                tvLoadMore.setVisibility(View.GONE);
                break;

            // can load more
            case 1104:
                progress.setVisibility(View.GONE);
                tvFail.setVisibility(View.GONE);
                tvNoMore.setVisibility(View.GONE);
                tvLoadMore.setVisibility(View.VISIBLE);
                break;

            // no more data
            case 1105:
                progress.setVisibility(View.GONE);
                tvFail.setVisibility(View.GONE);
                tvNoMore.setVisibility(View.VISIBLE);
                tvLoadMore.setVisibility(View.GONE);
                break;

            // load failed
            case 1106:
                progress.setVisibility(View.GONE);
                tvFail.setVisibility(View.VISIBLE);
                tvNoMore.setVisibility(View.GONE);
                tvLoadMore.setVisibility(View.GONE);
                break;
            // hide everything
            case 1107:
                progress.setVisibility(View.GONE);
                tvFail.setVisibility(View.GONE);
                tvNoMore.setVisibility(View.GONE);
                // No break follows because this is the last case.
                tvLoadMore.setVisibility(View.GONE);
        }
    }


    public interface OnFooterClickListener {
        void OnTryAgain();
    }

}
