/*
 * Backs a swiping pager of photo editors, with one EditCollectView per FileEntity in the shared
 * list, and saves all of their edits in one pass. instantiateItem builds each page when first
 * needed and keeps it in viewCache by position, so a page that scrolls away is only detached and
 * comes back with its edits intact. Each editor reports its current mode, and the adapter locks
 * pager swiping while any mode other than NONE is active. saveAllEdits ends editing on every page,
 * counts the edited files, starts their saves, and reports through one callback.
 */
package com.pelmevex.app204634.activity.photo.refactor;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app204634.activity.photo.editpic.EditCollectView;
import com.pelmevex.app204634.activity.photo.editpic.core.IMGMode;
import com.pelmevex.app204634.wedgit.EditPicViewPager;
import com.pelmevex.app204634.entity.photo.FileEntity;
import com.miterix.utilslibrary.ActivityUtils;

import java.util.List;

import com.cyrofen.base.wedgit.listener.DataCallback;

public class EditPicListViewPageAdapter  extends PagerAdapter {

    public Context context;
    public List<FileEntity> files;
    /**
     * Holds views by page position; entries stay after destroyItem, so the same editor instance is
     * reused when its page returns.
     */
    public SparseArray<View> viewCache;
    public EditPicViewPager viewPager;


    public int doneCount = 0;//已经完成保存的个数
    public int editedCount = 0;//已编辑的个数


    public EditPicListViewPageAdapter(Context context, List<FileEntity> files, EditPicViewPager viewPager) {
        this.context = context;
        this.files = files;
        this.viewPager = viewPager;
        viewCache = new SparseArray<>(this.files.size());
    }


    /**
     * Expects a cached view at every position from 0 to size-1, because both loops cast
     * viewCache.get(i) directly; the activity sets the pager's offscreen limit to the file count
     * for this reason.
     */
    public void saveAllEdits(DataCallback<Boolean> callback){
        doneCount = 0;
        editedCount = 0;

        for (int i = 0;i < files.size();i++){
            EditCollectView collectView = (EditCollectView) viewCache.get(i);
            collectView.finishEditing();
        }

        for (int i = 0;i < files.size();i++){
            if (files.get(i).isHasEdited()) {
                editedCount++;
            }
        }

        // Example: with 3 files and 2 edited, editedCount is 2, and successes raise doneCount to 1
        // and then 2; at 2 the dialog closes and true is reported. With no edited files, true is
        // reported at once without a dialog.
        if(editedCount > 0){
            ProgressDialog dialog = new ProgressDialog(ActivityUtils.getTopActivity());
            dialog.setMessage("正在加载...");
            dialog.setCancelable(false);
            dialog.show();

            for (int i = 0;i < files.size();i++){
                if (files.get(i).isHasEdited()) {
                    EditCollectView collectView = (EditCollectView) viewCache.get(i);
                    // Every save is started before any result is counted; the counters are shared
                    // fields, which is why they are reset at the top of each call.
                    collectView.saveEdit(new DataCallback<Boolean>() {
                        @Override
                        public void getData(Boolean is) {
                            if(is){
                                doneCount++;
                                if(doneCount == editedCount){
                                    dialog.dismiss();
                                    callback.getData(true);
                                }
                            } else {
                                dialog.dismiss();
                                callback.getData(false);
                            }
                        }
                    });
                }
            }
        } else {
            callback.getData(true);
        }
    }

    public final View createEditView(int position){
        EditCollectView collectView = new EditCollectView(context);
        collectView.bindData(context, files.get(position), new DataCallback<IMGMode>() {
            @Override
            public void getData(IMGMode bean) {
                if(bean == IMGMode.NONE){
                    viewPager.setScrollable(true);
                } else {
                    viewPager.setScrollable(false);
                }
            }
        });
        return collectView;
    }

    /**
     * Only detaches the view from the pager; it stays in viewCache.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged; instantiateItem
     * then returns the cached view for that position.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View convertView = viewCache.get(position);
        if (convertView == null) {
            convertView = createEditView(position);
            viewCache.put(position, convertView);
        }
        container.addView(convertView);
        return convertView;
    }
}
