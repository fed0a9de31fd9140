/*
 * Supplies an adapter-backed view with expression icons named by strings, reusing each row view
 * and its holder between positions. getView resolves the name at a position to a mipmap resource
 * in the app package and shows it. The last position always shows the delete button drawable
 * instead.
 */
package com.pelmevex.app204634.activity.Chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.pelmevex.app204634.R;

import java.util.List;

public class ExpressionAdapter extends BaseAdapter {
    private List<String> objects;
    private LayoutInflater inflater;
    private Context mContext;
    public ExpressionAdapter(Context context, int textResourceId, List<String> datas) {
        this.objects = datas;
        this.mContext= context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public Object getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is offered, and its image view is kept
        // in a holder stored as the tag for later reuse.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.row_expression, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.iv_expression);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String content = objects.get(position);
        int id  = mContext.getResources().getIdentifier(content, "mipmap", mContext.getPackageName());
        holder.imageView.setImageResource(id);
        // With 21 names, position 20 first gets its mipmap image and then has it replaced by the
        // delete drawable.
        if(position+1==getCount()){
            holder.imageView.setImageResource(R.drawable.selector_btn_del);
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView imageView;
    }

}
