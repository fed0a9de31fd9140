/*
 * Shows a list dialog of named options. A tap posts an OptionEvent on the application bus and
 * closes the dialog. The constructor copies each option's name into labels at the same index,
 * buildContent sets up the layout and click handling, and showWithSelection attaches the labels
 * and shows the dialog.
 */
package com.pelmevex.app204634.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.my.MakeFriendsData;
import com.pelmevex.app204634.event.OptionEvent;

import java.util.List;

public class OptionListDialog extends Dialog {
    public Context context;
    public List<MakeFriendsData.OptionsEntity> options;
    public String[] labels;
    /**
     * Index handed in by showWithSelection. It is sent back in each OptionEvent, separate from the
     * position that was tapped.
     */
    public int selectedIndex;
    public ListView listView;
    public OptionListDialog(Context context, List<MakeFriendsData.OptionsEntity> options) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.options = options;
        labels = new String[options.size()];
        for (int i = 0;i<options.size();i++){
            MakeFriendsData.OptionsEntity entity = options.get(i);
            labels[i] = entity.getName();
        }
        buildContent();
    }

   public ListView getListView(){
        return listView;
   }
    public final void buildContent() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_custom_list,null);
        LinearLayout.LayoutParams params;
        // With more than 6 options the list gets a fixed 600 × 580 px box. Otherwise it is 600 px
        // wide and only as tall as its content.
        if (options.size()>6){
            params = new LinearLayout.LayoutParams(600, 580);
        }else {
            params = new LinearLayout.LayoutParams(600, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.gravity = Gravity.CENTER_HORIZONTAL;
        setContentView(contentView,params);
        listView = contentView.findViewById(R.id.lv_content);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The event carries the stored selectedIndex together with the tapped option's
                // name and its value parsed with Integer.valueOf.
                MakeFriendsData.OptionsEntity option = options.get(position);
                OptionEvent event = new OptionEvent();
                event.setSelectedIndex(selectedIndex);
                event.setName(option.getName());
                event.setValue(Integer.valueOf(option.getVal()));
                MyApplication.getBus().post(event);
                dismiss();
            }
        });
    }

    public void showWithSelection(int selectedIndex) {
        // The list has no adapter until this method runs, and each call builds a new adapter from
        // the labels.
        ArrayAdapter<String> adapter =
                new ArrayAdapter<String>(context,R.layout.item_content_detail,R.id.tv_content,labels);
        listView.setAdapter(adapter);
        this.selectedIndex = selectedIndex;
        show();
    }
}
