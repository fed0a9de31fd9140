package com.pelmevex.app204634.activity.Setting.help.adapter;

import android.content.Context;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.NetworkResultBean;

public class NetworkResultAdapter extends BaseListAdapter<NetworkResultBean> {
    public NetworkResultAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }


    /**
     * Pretty-prints by scanning characters: brackets change the indent and commas break lines.
     * Quotes are not tracked, so brackets or commas inside string values are reformatted too. An
     * unmatched closer leaves the indent empty instead of failing. Example: {"a":1} becomes "{",
     * then a tab-indented "a":1, then "}".
     */
    public static String formatJson(String json) {
        StringBuilder result = new StringBuilder();
        String tab = "";
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            switch (c) {
                case '[':
                case '{':
                    result.append(tab + c + "\n");
                    tab += "\t";
                    result.append(tab);
                    break;
                case ']':
                case '}':
                    tab = tab.replaceFirst("\t", "");
                    result.append("\n" + tab + c);
                    break;
                case ',':
                    result.append(c + "\n" + tab);
                    break;
                default:
                    result.append(c);
                    break;
            }
        }
        return result.toString();
    }

    @Override
    public void convertItem(ItemViewHolder holder, NetworkResultBean networkResultBean, int position) {
        holder.setText(R.id.item_activity_result_rv_tv, networkResultBean.getTitle());
        holder.setText(R.id.item_activity_result_rv_tv_param, formatJson(networkResultBean.getParam().toString()));
    }

}
