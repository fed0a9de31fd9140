/*
 * Renders one topic's info-flow entities in a RecyclerView, choosing each row's layout from the
 * entity's show mode and drawing the last position as a load-more footer. Binding checks whether
 * the entity's uqid is in clickedUqids to style visited rows, and hides the divider above a
 * subject head. A row tap passes through a one-second click throttle shared by all rows, then
 * routes through ActivityRouter. On a successful jump the uqid is recorded and the row rebound.
 * Tapping retry in the footer sends message 1 to the supplied handler.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.home.InfoFlowEntity;
import com.pelmevex.app204634.wedgit.viewholder.BaseInfoFlowViewHolder;

import com.cyrofen.base.router.ActivityRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题并列 信息流模式
 */

public class HomeSpecialTopicChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * 方格模式信息流模式信息流的显示模式，1简约、0标准、4组图、8专题头、9专题尾
     */
    public static final int SIMPLE=1;
    public static final int DEFAULT=0;
    public static final int MULTI=4;
    /**
     * Value 10 selects the banner layout, though it is not among the modes listed in the comment
     * above.
     */
    public static final int BANNER=10;
    public static final int SUBJECT_HEAD=8;
    public static final int SUBJECT_FOOT=9;
    /**
     * 新接口需要的底部加载更多空模式
     */
    public  static final int LOADMORE=1000;
    /**
     * 底部分为三个状态变化
     */
    public static final int FOOTER_LOADING=1;//加载「更多中」
    public static final int FOOTER_NOMORE=2;//没有更多
    public static final int FOOTER_AGAIN=3;//重新加载
    /**
     * Starts at 0, which matches no footer case, so the footer keeps its layout's own visibilities
     * until a state of 1 to 3 is set.
     */
    public int footerState;
    public LayoutInflater inflater;
    public Context context;

    public Handler handler;

    /**
     * 信息流实体类列表
     */
    public List<InfoFlowEntity> entities;
    /**
     * 点击过信息流的id
     */
    public List<Integer> clickedUqids;
    /**
     * The handler may be null; the footer's retry tap checks for that before sending.
     */
    public HomeSpecialTopicChildAdapter(Context context, Handler handler) {
        this.context=context;
        this.handler=handler;
        entities=new ArrayList<>();
        clickedUqids=new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public int getItemViewType(int position) {
        //底部加载时要做的操作
        if(position+1==getItemCount()){
            // The final position always reports the footer type, and getItemCount adds no extra
            // slot for it. With three entities, position 2 is drawn as the footer and entity 2's
            // show mode is not used.
            return LOADMORE;
        }
       // Show mode values other than the listed constants fall through to the footer layout in
       // onCreateViewHolder.
       return entities.get(position).getShow_mode();
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType==SIMPLE){
            View view = inflater.inflate(R.layout.item_info_flow_mode_simple,parent, false);
            return new BaseInfoFlowViewHolder(view);
        }else if(viewType==DEFAULT){
            View view =  inflater.inflate(R.layout.item_info_flow_mode_default,parent, false);
            return new BaseInfoFlowViewHolder(view);
        }else if(viewType==MULTI){
            View view = inflater.inflate(R.layout.item_info_flow_mode_multi,parent, false);
            return new BaseInfoFlowViewHolder(view);
        }else if(viewType==BANNER){
            View view =  inflater.inflate(R.layout.item_info_flow_mode_banner,parent, false);
            return new BaseInfoFlowViewHolder(view);
        }else if(viewType==SUBJECT_HEAD){
            View view =  inflater.inflate(R.layout.item_info_flow_mode_subject_head,parent, false);
            return new BaseInfoFlowViewHolder(view);
        }else if(viewType==SUBJECT_FOOT){
            View view =  inflater.inflate(R.layout.item_info_flow_mode_subject_foot,parent, false);
            return new BaseInfoFlowViewHolder(view);
        }
        // Reached both for LOADMORE and for any unrecognised show mode, so both get a footer
        // holder.
        View view = inflater.inflate(R.layout.item_footer, parent, false);
        return new FooterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //底部加载文案
        if(holder instanceof FooterViewHolder){
            FooterViewHolder footerView= (FooterViewHolder) holder;
            // Any footerState other than 1 to 3 leaves the three views as they were, including
            // whatever a recycled holder's previous bind set.
            switch (footerState){
                case FOOTER_LOADING:
                    footerView.progressBar.setVisibility(View.VISIBLE);
                    footerView.againText.setVisibility(View.GONE);
                    footerView.noMoreText.setVisibility(View.GONE);
                    break;
                case FOOTER_NOMORE:
                    footerView.progressBar.setVisibility(View.GONE);
                    footerView.againText.setVisibility(View.GONE);
                    footerView.noMoreText.setVisibility(View.VISIBLE);
                    break;
                case FOOTER_AGAIN:
                    footerView.progressBar.setVisibility(View.GONE);
                    footerView.againText.setVisibility(View.VISIBLE);
                    footerView.noMoreText.setVisibility(View.GONE);
                    break;
            }
            // The listener is reattached on every bind; no message is sent when no handler was
            // supplied.
            footerView.againText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //重新加载
                    if(handler!=null){
                        handler.sendEmptyMessage(1);
                    }
                }
            });
        }else{
            int type = getItemViewType(position);
            final InfoFlowEntity infoFlowEntity = entities.get(position);
            // A row can be recorded more than once, so the list may hold repeats; contains needs
            // only one match.
            boolean isClicked = clickedUqids.contains(infoFlowEntity.getUqid());
            //是否显示分割线，下一项是专题头时不显示
            boolean showDivider=true;
            // The bounds check keeps the look-ahead inside the list, so the last entity always
            // shows a divider.
            if (position<entities.size()-1) {
                if (entities.get(position + 1).getShow_mode() == SUBJECT_HEAD) {
                    showDivider = false;
                }
            }
            BaseInfoFlowViewHolder infoFlowViewHolder= (BaseInfoFlowViewHolder) holder;
            // A new listener is created on each bind so that it captures this bind's entity and
            // position.
            infoFlowViewHolder.getItemLayout().setOnClickListener(new ItemClickListener(infoFlowEntity,position));
            infoFlowViewHolder.bind(context, type, isClicked, infoFlowEntity, position,showDivider);

        }
    }

    /**
     * 底部加载更多视图
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder{
        public TextView noMoreText;
        public TextView againText;
        public ProgressBar progressBar;
        public FooterViewHolder(View view){
            super(view);
            noMoreText= (TextView) view.findViewById(R.id.tv_footer_nomore);
            againText= (TextView) view.findViewById(R.id.tv_footer_again);
            progressBar= (ProgressBar) view.findViewById(R.id.pro_footer);
            LinearLayout footerLayout= (LinearLayout) view.findViewById(R.id.ll_footer);
        }
    }

    /**
     * 列表点击事件跳转，需要保存数据
     */
    public class ItemClickListener implements View.OnClickListener{
        public InfoFlowEntity entity;
        public int position=-1;
        public ItemClickListener(InfoFlowEntity entity,int position){
            this.entity=entity;
            this.position=position;
        }

        @Override
        public void onClick(View v) {
            // The throttle is shared by every row, so a tap on one row within a second of a tap on
            // any other row is dropped.
            if(isFastClick()){
                return;
            }
            int toType = entity.getTo_type();
            int pk=entity.getTo_id();
            int isSkip=entity.getIs_skip();
            String title = entity.getTitle();
            // String concatenation turns a null URL into the text "null" rather than passing null
            // on.
            String toUrl = entity.getTo_url()+"";
            String directUrl = entity.getDirect_url();
            // jumpTo reports whether a destination was opened, and only a successful jump records
            // the tap.
            boolean intentSuccess = ActivityRouter.jumpTo(context, toType, pk, title, toUrl, position, isSkip, directUrl);
            if(intentSuccess){
                /**
                 * 保存点击记录，更改样式
                 */
                int uqid = entities.get(position).getUqid();
                // The id is read through the stored position; while the list is unchanged since
                // binding, this is the captured entity.
                clickedUqids.add(uqid);
                // Rebinding just this row lets bind apply the clicked styling.
                notifyItemChanged(position);
            }
        }
    }

    //防止重复点击事件相当于debounce
    public long lastClickTime;
    /**
     * lastClickTime is updated even for rejected taps, so a run of taps each under a second apart
     * is dropped after the first. Taps at 5000, 5600 and 6400 ms give gaps of 600 and 800, so only
     * the first passes. Because lastClickTime starts at 0, the very first tap passes.
     */
    public boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        long clickTime = (currentTime - lastClickTime);
        lastClickTime = currentTime;
        if (clickTime <= 1000) {
            return true;
        }
        return false;
    }


}
