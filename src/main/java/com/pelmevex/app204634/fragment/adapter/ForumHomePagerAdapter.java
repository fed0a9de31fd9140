/*
 * Supplies the three forum list tabs, hot, latest publish and latest reply, in an order chosen by
 * orderType 1, 2 or 3. Each fragment is created once and cached in its field. While not yet added,
 * it gets a "SELECT_ORDER" argument of hits, postdate or lastpost matching its kind. Each getItem
 * call also rewrites orders to the sequence used for that orderType, so orders lines up with tab
 * positions. titles, orders and orderType are public fields that getItem and getPageTitle read, so
 * the caller sets them before the pager asks for tabs.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app204634.fragment.forum.Forum24HotFragment;
import com.pelmevex.app204634.fragment.forum.ForumLatestPublishFragment;
import com.pelmevex.app204634.fragment.forum.ForumLatestReplyFragment;

import java.util.List;

public class ForumHomePagerAdapter extends FragmentPagerAdapter {

    public ForumHomePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Tab labels indexed by position; getPageTitle needs at least 3 entries.
     */
    public List<String> titles;

    /**
     * Cleared and refilled on every getItem call; for orderType 2 it becomes postdate, hits,
     * lastpost.
     */
    public List<String> orders;
    /**
     * The cached fragments are reused whatever position they land in, so a fragment is not rebuilt
     * each time the pager asks for it.
     */
    public ForumLatestPublishFragment publishFragment;
    public ForumLatestReplyFragment replyFragment;
    public Forum24HotFragment hotFragment;

    /**
     * Picks the arrangement: 1 puts hot first, 2 latest publish, 3 latest reply; any other value
     * makes getItem return null.
     */
    public int orderType;

    @Override
    public Fragment getItem(int position) {
        // Order hits, postdate, lastpost: hot, then latest publish, then latest reply.
        if (orderType == 1) {
//            hits上
//            postdate中
//            lastpost下
            orders.clear();
            orders.add("hits");
            orders.add("postdate");
            orders.add("lastpost");
            switch (position) {
                case 0:
                    if (hotFragment == null) {
                        hotFragment = new Forum24HotFragment();
                    }
                    // Arguments are set only on a fragment that is not yet added; an added
                    // fragment keeps the ones it already has.
                    if (!hotFragment.isAdded()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("SELECT_ORDER", "hits");
                        hotFragment.setArguments(bundle);
                    }
                    return hotFragment;
                case 1:
                    if (publishFragment == null) {
                        publishFragment = new ForumLatestPublishFragment();
                    }
                    if (!publishFragment.isAdded()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("SELECT_ORDER", "postdate");
                        publishFragment.setArguments(bundle);
                    }
                    return publishFragment;
                case 2:
                    if (replyFragment == null) {
                        replyFragment = new ForumLatestReplyFragment();
                    }
                    if (!replyFragment.isAdded()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("SELECT_ORDER", "lastpost");
                        replyFragment.setArguments(bundle);
                    }
                    return replyFragment;
                default:
                    break;
            }
        }

        // Order postdate, hits, lastpost. For example, position 1 returns the hot fragment with
        // "hits", matching orders.get(1).
        if (orderType == 2) {
//            postdate上
//            hits中
//            lastpost下
            orders.clear();
            orders.add("postdate");
            orders.add("hits");
            orders.add("lastpost");
            switch (position) {
                case 0:
                    if (publishFragment == null) {
                        publishFragment = new ForumLatestPublishFragment();
                    }
                    if (!publishFragment.isAdded()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("SELECT_ORDER", "postdate");
                        publishFragment.setArguments(bundle);
                    }
                    return publishFragment;
                case 1:
                    if (hotFragment == null) {
                        hotFragment = new Forum24HotFragment();
                    }
                    if (!hotFragment.isAdded()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("SELECT_ORDER", "hits");
                        hotFragment.setArguments(bundle);
                    }
                    return hotFragment;
                case 2:
                    if (replyFragment == null) {
                        replyFragment = new ForumLatestReplyFragment();
                    }
                    if (!replyFragment.isAdded()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("SELECT_ORDER", "lastpost");
                        replyFragment.setArguments(bundle);
                    }
                    return replyFragment;
                default:
                    break;
            }
        }

        // Order lastpost, hits, postdate: latest reply first and latest publish last.
        if (orderType == 3) {
//            lastpost上
//            hits中
//            postdate下
            orders.clear();
            orders.add("lastpost");
            orders.add("hits");
            orders.add("postdate");
            switch (position) {
                case 0:
                    if (replyFragment == null) {
                        replyFragment = new ForumLatestReplyFragment();
                    }
                    if (!replyFragment.isAdded()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("SELECT_ORDER", "lastpost");
                        replyFragment.setArguments(bundle);
                    }
                    return replyFragment;
                case 1:
                    if (hotFragment == null) {
                        hotFragment = new Forum24HotFragment();
                    }
                    if (!hotFragment.isAdded()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("SELECT_ORDER", "hits");
                        hotFragment.setArguments(bundle);
                    }
                    return hotFragment;
                case 2:
                    if (publishFragment == null) {
                        publishFragment = new ForumLatestPublishFragment();
                    }
                    if (!publishFragment.isAdded()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("SELECT_ORDER", "postdate");
                        publishFragment.setArguments(bundle);
                    }
                    return publishFragment;
                default:
                    break;
            }
        }


        // Reached for an unrecognised orderType or a position outside 0 to 2.
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        // Fixed at 3 whatever the orderType, matching the three cases in each switch.
        return 3;
    }
}
