/*
 * Provides a popup in two modes. The Context constructor makes a simple single-choice list that
 * reports a tapped option to a callback. The Activity constructor makes a tabbed filter with one
 * page per plate. In that mode, bindData builds the pages, and "fliter_select" events from the
 * application bus add to a selection list for each sort id. Confirm posts a "fliter_confirm"
 * FilterEvent with the current tab's selections as JSON. showFromAnchor registers the popup on the
 * bus and slides it down, and dismiss slides it back up, unregisters it, and closes it after the
 * hide animation.
 */
package com.pelmevex.app204634.wedgit;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Forum.adapter.FilterTypeAdapter;
import com.pelmevex.app204634.activity.adapter.FilterContentAdapter;
import com.pelmevex.app204634.entity.forum.FilterSelectResultEntity;
import com.pelmevex.app204634.entity.forum.ForumPlateFilterEntity;
import com.pelmevex.app204634.entity.forum.SortData;
import com.pelmevex.app204634.event.forum.FilterEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class FilterPopupWindow extends PopupWindow {
    public static final int SHOW_DURATION = 350;
    public static final int HIDE_DURATION = 350;
    public Context context;
    public Button cancelButton, confirmButton;
    public PagerSlidingTabStrip tabStrip;
    public ViewPager viewPager;
    public List<String> tabTitles;
    public List<View> pages;
    public List<ForumPlateFilterEntity> plates;
    public LayoutInflater inflater;
    /**
     * Sort id of the tab now in view. bindData sets it first, page swipes update it, and confirm
     * uses it to choose which selections to send.
     */
    public int sortId;
    public FilterSelectResultEntity result;
    /**
     * Selections for each sort id, keyed by that id as a string. Each list is the one that
     * updateSelection changes in place.
     */
    public Map<String,List<FilterSelectResultEntity.DataEntity>> resultsBySortId;
    /**
     * Points at the map entry for the sort id of the last select event, so that changes made by
     * updateSelection go into resultsBySortId.
     */
    public List<FilterSelectResultEntity.DataEntity> selectedData;
    /**
     * Stays -1 unless setDefaultSortId is called. It is passed on unchanged in the confirm event.
     */
    public int defaultSortId = -1;

    /**
     * Set only by the option-list constructor: called with the chosen option's title and position.
     */
    public Function2<String, Integer, Unit> onOptionSelected;
    public ListView optionList;
    public int filterType;
    public int selectedIndex = -1;

    /**
     * A plain drop-down list of options (the meet list's sort choice). setFilterType fills the
     * options and setSelectedIndex checks one; a tap reports the option to the callback.
     */
    public FilterPopupWindow(Context context, Function2<String, Integer, Unit> onOptionSelected) {
        super(context);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.onOptionSelected = onOptionSelected;
        optionList = new ListView(context);
        optionList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        optionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedIndex = position;
                if (FilterPopupWindow.this.onOptionSelected != null) {
                    FilterPopupWindow.this.onOptionSelected.invoke(String.valueOf(parent.getItemAtPosition(position)), position);
                }
            }
        });
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setContentView(optionList);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.WHITE));
        this.setAnimationStyle(0);
    }

    /**
     * Chooses the option set of the list popup; type 3 is the meet list's "like time" order.
     */
    public void setFilterType(int filterType) {
        // The list exists only in the Context-constructor mode. In the tabbed mode this call just
        // stores the type.
        this.filterType = filterType;
        if (optionList == null) {
            return;
        }
        List<String> options = new ArrayList<>();
        // Any type other than 3 leaves the adapter with no options.
        if (filterType == 3) {
            options.add(context.getString(R.string.like_time));
        }
        optionList.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, options));
        // Applies the stored index again to the new adapter, so an index set before the options
        // existed is checked now.
        setSelectedIndex(selectedIndex);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // The index is kept even when it is out of range but is checked only when it falls inside
        // the adapter. For example, with the single "like time" option, 0 is checked and 1 is
        // ignored.
        if (optionList != null && optionList.getAdapter() != null
                && selectedIndex >= 0 && selectedIndex < optionList.getAdapter().getCount()) {
            optionList.setItemChecked(selectedIndex, true);
        }
    }

    public FilterPopupWindow(Activity context) {
        super(context);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        final View rootView = inflater.inflate(R.layout.popup_filter,null,false);
        // The height is half of the default display height. The width is set to MATCH_PARENT
        // below.
        this.setHeight(context.getWindowManager().getDefaultDisplay().getHeight() / 2);
        tabStrip = rootView.findViewById(R.id.tabs);
        viewPager = rootView.findViewById(R.id.viewpager);
        confirmButton = rootView.findViewById(R.id.btn_confirm);
        cancelButton = rootView.findViewById(R.id.btn_cancel);
        tabTitles = new ArrayList<>();
        pages = new ArrayList<>();
        result = new FilterSelectResultEntity();
        resultsBySortId = new HashMap<>();
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setContentView(rootView);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable());
        this.setAnimationStyle(0);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resultsBySortId!= null){
                    result.setSortid(sortId);
                    // Only the selections for the tab currently shown are sent, even if other tabs
                    // hold selections too.
                    List<FilterSelectResultEntity.DataEntity>entities = resultsBySortId.get(String.valueOf(sortId));
                    String text = null;
                    // With nothing selected for this sort id, text stays null. The event is still
                    // posted with its sort ids.
                    if (entities!= null&&entities.size()>0){
                        result.setSelect(entities);
                        text = JSON.toJSONString(result);
                    }
                    FilterEvent filterEvent = new FilterEvent();
                    filterEvent.setType("fliter_confirm");
                    filterEvent.setCommiteJson(text);
                    filterEvent.setSortid(sortId);
                    filterEvent.setDefaultSortId(defaultSortId);
                    MyApplication.getBus().post(filterEvent);
                }
                closePopup();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopup();
            }
        });
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            // Slides the content up by its own height, and calls the real dismiss only after the
            // slide has taken HIDE_DURATION ms.
            getContentView().startAnimation(createHideAnimation(context, -getHeight()));
            getContentView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    callSuperDismiss();
                }
            }, HIDE_DURATION);

        }
        // Unregisters on every call, including calls made when the popup is not showing.
        MyApplication.getBus().unregister(this);
    }

    public final Animation createShowAnimation(Context ctx, int fromY) {
        try {
            AnimationSet animationset = new AnimationSet(ctx, null);
            // fillAfter keeps the content at the end position of the slide.
            animationset.setFillAfter(true);
            TranslateAnimation translate = new TranslateAnimation(0, 0, fromY, 0);
            translate.setDuration(SHOW_DURATION);
            animationset.addAnimation(translate);
            return animationset;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final Animation createHideAnimation(Context ctx, int toY) {
        try {
            AnimationSet animationSet = new AnimationSet(ctx, null);
            animationSet.setFillAfter(true);
            TranslateAnimation translate = new TranslateAnimation(0, 0, 0, toY);
            translate.setDuration(HIDE_DURATION);
            animationSet.addAnimation(translate);
            return animationSet;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Lets the delayed Runnable reach PopupWindow.dismiss without going through the animated
     * override, which would start the animation again.
     */
    private void callSuperDismiss() {
        super.dismiss();
    }


    public void closePopup() {
        dismiss();
    }

    /**
     * Keeps at most one entry per kind id in selectedData, which must already point at a list. A
     * selected item replaces the option of an entry with the same kind, for example {kind 2,
     * option 3} becomes option 5, or is added if no entry has that kind. A deselected item removes
     * the last entry of its kind.
     */
    public final void updateSelection(SortData.DataEntity data) {
        FilterSelectResultEntity.DataEntity selected = new FilterSelectResultEntity.DataEntity();
        selected.setKindid(data.getKindid());
        selected.setOptionid(data.getOptionid());
        if (data.isSelect()) {
            if (selectedData.size() != 0){
                boolean find = false;
                for (int j = 0;j<selectedData.size();j++){
                    if (data.getKindid() == selectedData.get(j).getKindid()){
                        selectedData.get(j).setOptionid(data.getOptionid());
                        find = true;
                        break;
                    }
                }
                if (!find)
                    selectedData.add(selected);
            }else {
                selectedData.add(selected);
            }
        } else {
            if (selectedData.size()>0){
                int removePosition = -1;
                for (int j= 0;j<selectedData.size();j++){
                    if (data.getKindid()==selectedData.get(j).getKindid()){
                        removePosition = j;
                    }
                }
                if (removePosition!= -1){
                        selectedData.remove(removePosition);
                    }
            }
        }
    }

    public void setDefaultSortId(int defaultSortId) {
        this.defaultSortId = defaultSortId;
    }

    public void bindData(List<ForumPlateFilterEntity> plates, int defaultSortId) {
        this.plates = plates;
        pages.clear();
        tabTitles.clear();
        if (this.plates != null) {
            // A default of 0 means the first plate, so plates must not be empty in that case.
            if (defaultSortId == 0)
                this.sortId = this.plates.get(0).getSortid();
            else
                this.sortId = defaultSortId;
            for (int i = 0; i < this.plates.size(); i++) {
                final ForumPlateFilterEntity plate = this.plates.get(i);
                tabTitles.add(plate.getSortname());
                View page = inflater.inflate(R.layout.fragment_filter_type, null);
                for (int j = 0; j < plate.getData().size(); j++) {
                    // Stamps each item with its plate's sort id, so that a select event can say
                    // which tab's list it belongs to.
                    plate.getData().get(j).setSortid(plate.getSortid());
                }
                RecyclerView elementGrid = (RecyclerView) page.findViewById(R.id.rv_content);
                FilterContentAdapter contentAdapter = new FilterContentAdapter(context, plate.getData());
                elementGrid.setLayoutManager(new LinearLayoutManager(context));
                elementGrid.setAdapter(contentAdapter);
                pages.add(page);
            }
            FilterTypeAdapter typeAdapter = new FilterTypeAdapter(pages, tabTitles);
            viewPager.setAdapter(typeAdapter);
            tabStrip.setViewPager(viewPager);
            tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // Swiping to a page makes that plate's sort id the one that confirm will use.
                    sortId = FilterPopupWindow.this.plates.get(i).getSortid();
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            if (defaultSortId == 0) {
                this.sortId = this.plates.get(0).getSortid();
            } else {
                this.sortId = defaultSortId;
                // Moves the pager to the plate whose sort id matches the default. If no plate
                // matches, the pager stays on page 0 while sortId keeps the default.
                for (ForumPlateFilterEntity entity : this.plates) {
                    if (entity.getSortid() == this.sortId) {
                        int position = this.plates.indexOf(entity);
                        viewPager.setCurrentItem(position);
                    }
                }
            }
        }
    }

    public void showFromAnchor(View anchor) {
        if (!isShowing()) {
            // Guarded so that showing the popup again does not register it twice. dismiss undoes
            // the registration.
            if (!MyApplication.getBus().isRegistered(this))
                MyApplication.getBus().register(this);
            showAsDropDown(anchor);
            // Starts one popup height above and slides down to its place.
            getContentView().startAnimation(createShowAnimation(context, -getHeight()));
        }
    }

    public void onEvent(FilterEvent filterEvent) {
        String msg = filterEvent.getType();
        switch (msg) {
            // Only select events are handled. The first event for a sort id creates its list and
            // puts it into the map after applying the change. Exceptions are printed and the event
            // is dropped.
            case "fliter_select":
                try {
                    SortData.DataEntity entity =  filterEvent.getSelectEntity();
                    if (entity != null) {
                        int sortId = entity.getSortid();
                        if (resultsBySortId.containsKey(String.valueOf(sortId))) {
                            selectedData = resultsBySortId.get(String.valueOf(sortId));
                            updateSelection(entity);
                        } else {
                            selectedData = new ArrayList<>();
                            updateSelection(entity);
                            resultsBySortId.put(String.valueOf(sortId), selectedData);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
