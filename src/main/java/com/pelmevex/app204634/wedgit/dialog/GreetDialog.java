/*
 * Shows a bottom sheet with a user's avatar, name, an optional VIP badge and a list of greeting
 * options supplied by the caller. showRecommend fills the header, hands the list and a click
 * callback to PaiGreetAdpater, and shows the dialog. Picking a greeting posts a PaiGreetEvent on
 * the application bus. The event carries the type passed to showRecommend, the clicked id and the
 * userId given to the constructor, and the dialog then closes. A click on root_view also closes
 * it.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.pai.PaiHiEntity;
import com.pelmevex.app204634.wedgit.adapter.PaiGreetAdpater;
import com.pelmevex.app204634.event.pai.PaiGreetEvent;

import com.quadalio.qfimage.QfImage;
import com.quadalio.qfimage.ImageOptions;

import java.util.ArrayList;
import java.util.List;

public class GreetDialog extends Dialog {
    public Context context;
    public RelativeLayout rootView;
    public View dialogView;
    /**
     * Created empty so the adapter exists before any data arrives; showRecommend later passes its
     * own list to refreshData.
     */
    public List<PaiHiEntity.PaiHiData> greetList;
    public RecyclerView recyclerView;
    public PaiGreetAdpater adapter;
    public ImageView vipView;
    /**
     * Stored from the constructor and copied into every PaiGreetEvent this dialog posts.
     */
    public String userId;
    public ImageView avatarView;
    public TextView nameView;

    public GreetDialog(final Context context, String userId) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.userId = userId;
        dialogView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_pai_friend_recommend, null);
        setContentView(dialogView);
        Window window = getWindow();
        // Anchored to the bottom at full width, and it enters and leaves with the qf_anim_bottom
        // animation.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.qf_anim_bottom);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        greetList = new ArrayList<>();
        initViews();

    }

    public final void initViews() {
        avatarView = (ImageView) dialogView.findViewById(R.id.iv_avatar_greet);
        nameView = (TextView) dialogView.findViewById(R.id.tv_name_greet);
        vipView = (ImageView) dialogView.findViewById(R.id.iv_vip_greet);
        adapter = new PaiGreetAdpater(context, greetList);
        recyclerView = (RecyclerView) dialogView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        rootView = dialogView.findViewById(R.id.root_view);
        // Any click that reaches root_view dismisses the dialog.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    public void showRecommend(final int type, List<PaiHiEntity.PaiHiData> list, String avator, String name, boolean usePayGreetVip) {
        // The header setup is wrapped so that a failure in the name, badge or image load is
        // printed and does not stop the list from being filled and shown.
        try {
            nameView.setText(name);
            if (usePayGreetVip) {
                vipView.setVisibility(View.VISIBLE);
            } else {
                vipView.setVisibility(View.GONE);
            }
            // Prefixing with "" turns a null avatar into the string "null" instead of passing
            // null; the default avatar serves as both placeholder and error image.
            QfImage.INSTANCE.load(avatarView, "" + avator, ImageOptions.Companion.newBuilder().placeholder(R.mipmap.icon_default_avatar).errorImage(R.mipmap.icon_default_avatar).build());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // type is final so the anonymous callback can capture it, and every click posts an event
        // with that same type.
        adapter.refreshData(new PaiGreetAdpater.GreetClickListener() {
            @Override
            public void onGreetClick(int id) {
                MyApplication.getBus().post(new PaiGreetEvent(type, id, userId));
                dismiss();
            }
        }, list);
        show();
    }
}
