/*
 * Displays a 630 dp bottom sheet that lists contacts in a vertical RecyclerView, with a select-all
 * toggle and a completion label showing a count out of 10. showContacts stores the list, hands it
 * to the adapter and shows the dialog. The select-all handler later changes the choose flags on
 * that same stored list and hands it to the adapter again. Every dismissal, including the
 * completion tap, reports the adapter's selected contacts to the listener given at construction.
 * Outside taps do not close the dialog.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.adapter.DialogContactsAdapter;
import com.pelmevex.app204634.entity.chat.ContactsDetailEntity;
import com.miterix.utilslibrary.ClickUtil;
import com.miterix.utilslibrary.DensityUtil;

import java.util.List;

/**
 * 选择联系人弹窗
 */
public class SelectContactsDialog extends Dialog {

    public RecyclerView contactsRv;
    public LinearLayout selectAllLayout;
    public TextView completeTv;
    public ImageView selectAllIcon;
    public DialogContactsAdapter adapter;
    public final Context context;
    /**
     * Set only by showContacts, and the select-all handler iterates it, so showContacts must run
     * before the toggle is tapped.
     */
    public List<ContactsDetailEntity> contacts;


    public SelectContactsDialog(Context context, ContactsSelectListener listener) {
        super(context, R.style.DialogTheme);

        this.context = context;
        this.listener = listener;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_contacts, null);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.qf_anim_bottom);
        // 630 dp is converted to pixels for the device density, so the sheet keeps the same
        // physical height on screens of different density.
        window.setLayout(DensityUtil.getScreenWidth(context), DensityUtil.dp2px(context, 630));
        setCanceledOnTouchOutside(false);
        initViews();
    }

    /**
     * The selection is delivered on every close path: the completion tap, a back-key cancel
     * (Dialog.cancel goes through dismiss) and any outside call. A null listener only skips the
     * report.
     */
    @Override
    public void dismiss() {
        if (listener != null) {
            listener.onSelected(adapter.getSelectedContacts());
        }
        super.dismiss();
    }

    public final void initViews() {
        contactsRv = findViewById(R.id.rv_select_contacts_dialog);
        selectAllLayout = findViewById(R.id.ll_all_select_contacts_dialog);
        selectAllIcon = findViewById(R.id.iv_allselect_select_contacts_dialog);
        completeTv = findViewById(R.id.tv_complete_select_contacts_dialog);

        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        contactsRv.setLayoutManager(manager);
        adapter = new DialogContactsAdapter();
        contactsRv.setAdapter(adapter);
        selectAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ClickUtil judges too close together are dropped, so a quick double tap
                // cannot toggle twice.
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                boolean flag;
                // Equal counts mean that everything is selected, so this tap clears all and the
                // label shows 0. Otherwise it selects all: with 7 of 12 chosen, all 12 become
                // chosen and the label shows the data size, 12, against the fixed 10.
                if (adapter.getSelectedContacts().size() == adapter.getData().size()) {
                    flag = false;
                    selectAllIcon.setImageResource(R.mipmap.icon_checkbox_unselect);
                    completeTv.setText("完成(0/10)");
                } else {
                    flag = true;
                    selectAllIcon.setImageResource(R.mipmap.ic_selected_blue);
                    completeTv.setText("完成(" + adapter.getData().size() + "/10)");
                }
                for (ContactsDetailEntity entity : contacts) {
                    if (flag) {
                        entity.setChoose(true);
                    } else {
                        entity.setChoose(false);
                    }
                }
                // The flags are changed on the entity objects themselves, and the same list is
                // handed to the adapter again so it reflects them.
                adapter.setNewData(contacts);
            }
        });
        completeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                dismiss();
            }
        });
        adapter.setSelectListener(new DialogContactsAdapter.ContactsSelectListener() {
            @Override
            public void onSelectChanged(ContactsDetailEntity contactsDetailEntity) {
                // Runs after each single-item change reported by the adapter, keeping the
                // select-all icon and the count label in step with the current selection.
                if (adapter.getSelectedContacts().size() == adapter.getData().size()) {
                    selectAllIcon.setImageResource(R.mipmap.ic_selected_blue);
                } else {
                    selectAllIcon.setImageResource(R.mipmap.icon_checkbox_unselect);
                }
                completeTv.setText("完成(" + adapter.getSelectedContacts().size() + "/10)");
            }
        });
    }

    public interface ContactsSelectListener {
        void onSelected(List<ContactsDetailEntity> list);
    }

    public ContactsSelectListener listener;

    public void showContacts(List<ContactsDetailEntity> list) {
        this.contacts = list;
        adapter.setNewData(list);
        completeTv.setText("完成(" + list.size() + "/10)");
        super.show();
    }
}
