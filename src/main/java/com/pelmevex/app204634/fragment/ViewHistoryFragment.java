/*
 * Shows the signed-in user's view history as a list, read from a greenDAO query filtered by the
 * current uid with the highest id first. init registers the fragment on the app bus, sets up the
 * adapter and a left-swipe that removes a row, then loads. Each load, swipe or logout refills or
 * empties the adapter and switches loadingView to its empty state when no rows remain. Loads and
 * swipes also pass the new row count to the optional countListener, and a login event reloads the
 * list.
 */
package com.pelmevex.app204634.fragment;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miterix.dbhelper.DbUtil;

import butterknife.BindView;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.adapter.ViewHistoryAdapter;
import com.greendao.ViewHistoryItemEntityDao;
import com.pelmevex.app204634.base.BaseFragment;
import com.pelmevex.app204634.event.LoginEvent;
import com.pelmevex.app204634.event.LoginOutEvent;
import com.miterix.dbhelper.model.ViewHistoryItemEntity;

import com.miterix.dbhelper.utils.UserDataUtils;

import java.util.List;

public class ViewHistoryFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    public ViewHistoryAdapter adapter;
    /**
     * Optional; while null, the row counts from swipes and loads are not reported.
     */
    public OnCountChangedListener countListener;
    @Override
    public int getLayoutId() {
        return R.layout.viewhistory_fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init so a destroyed fragment no longer receives login or
        // logout events.
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void init() {
        // The check lets init run again without registering the same fragment on the bus twice.
        if(!MyApplication.getBus().isRegistered(this)){
            MyApplication.getBus().register(this);
        }
        adapter = new ViewHistoryAdapter(context);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Drag flags are 0 and the swipe flag is LEFT only, so rows can be swiped left but never
        // reordered.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(
                0,
                ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                // The position is read when the swipe ends, so it is the row's current place in
                // the adapter.
                int pos = viewHolder.getAdapterPosition();
                adapter.removeItem(pos);
                // Removing the last row switches to the empty state straight away, without another
                // query.
                if(adapter.getItemCount() <= 0){
                    loadingView.showEmpty(R.mipmap.icon_empty, "浏览的内容，以后都会藏在这里哦~", false);
                }
                if(countListener != null){
                    countListener.onCountChanged(adapter.getItemCount());
                }
            }
        }).attachToRecyclerView(recyclerView);



        loadHistory();
    }

    public void loadData() {
        loadHistory();
    }

    public final void loadHistory() {
        try{
            // Only rows whose Uid equals the current user's uid are read, ordered by descending
            // Id.
            List<ViewHistoryItemEntity> viewHistoryItemEntities = DbUtil.getViewHistoryItemEntityHelper().queryBuilder().where(ViewHistoryItemEntityDao.Properties.Uid.eq(UserDataUtils.getInstance().getUid())).orderDesc(ViewHistoryItemEntityDao.Properties.Id).list();
            // The query runs before this clear, so a query that throws leaves the previous rows on
            // screen, and a successful reload replaces the rows instead of appending them.
            adapter.clearItems();
            if(viewHistoryItemEntities != null && viewHistoryItemEntities.size() > 0){
                loadingView.dismissLoadingView();
                adapter.addData(viewHistoryItemEntities);
            }else {
                loadingView.showEmpty(R.mipmap.icon_empty, "浏览的内容，以后都会藏在这里哦~", false);
            }
            if(countListener != null){
                countListener.onCountChanged(viewHistoryItemEntities.size());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Uses the adapter's clearHistory, unlike the logout handler, which uses clearItems, then
     * shows the same empty state.
     */
    public void showEmpty(){
        adapter.clearHistory();
        loadingView.showEmpty(R.mipmap.icon_empty, "浏览的内容，以后都会藏在这里哦~", false);
    }

    public void onEvent(LoginOutEvent event){
        adapter.clearItems();
        loadingView.showEmpty(R.mipmap.icon_empty, "浏览的内容，以后都会藏在这里哦~", false);

    }

    /**
     * 刷新历史记录事件
     */
    public void onEvent(LoginEvent event){
        // Reloads so the list reflects the uid of the user who just logged in.
        loadHistory();
    }

    public void setCountListener(OnCountChangedListener countListener){
        this.countListener = countListener;
    }

    public int getItemCount(){
        return adapter.getItemCount();
    }

    /**
     * Receives the current number of rows after a swipe or load.
     */
    public interface OnCountChangedListener{
        void onCountChanged(int count);
    }

}
