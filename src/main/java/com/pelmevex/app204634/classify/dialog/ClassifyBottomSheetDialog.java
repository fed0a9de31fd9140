/*
 * Holds a ClassifyBottomEntity and puts its expiry text into tv_expire in a Material bottom sheet
 * fragment. showDialog and showWithData both go through showData, which either shows the sheet or
 * rebinds it if it is already added. updateData only rebinds. bindData runs both from onCreateView
 * and from these calls, so data can arrive before or after the view exists.
 */
package com.pelmevex.app204634.classify.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.classify.entity.ClassifyBottomEntity;

/**
 * Bottom sheet with a classify post's bottom data (its expiry); a later load refreshes the open
 * sheet.
 */
public class ClassifyBottomSheetDialog extends BottomSheetDialogFragment {

    public ClassifyBottomEntity data;
    public TextView tvExpire;

    public void showDialog(FragmentManager manager, ClassifyBottomEntity data, int type, int position, boolean hasSticky) {
        showData(manager, data);
    }

    public void showWithData(FragmentManager manager, ClassifyBottomEntity data) {
        showData(manager, data);
    }

    public void showData(FragmentManager manager, ClassifyBottomEntity data) {
        this.data = data;
        // When the fragment is already added, showing it again is skipped and the open sheet just
        // gets the new data. Otherwise show uses the fixed tag.
        if (isAdded()) {
            bindData();
        } else {
            show(manager, "ClassifyBottomSheetDialog");
        }
    }

    public void updateData(FragmentManager manager, ClassifyBottomEntity data) {
        // Stored even when the sheet is not showing, so a later onCreateView binds the newest
        // data. This method never opens the sheet itself.
        this.data = data;
        if (isAdded()) {
            bindData();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_classify_bottom_sheet, container, false);
        tvExpire = view.findViewById(R.id.tv_expire);
        bindData();
        return view;
    }

    public void bindData() {
        // tvExpire stays null until onCreateView runs, and data may not be set yet, so both must
        // be present before binding.
        if (tvExpire != null && data != null) {
            tvExpire.setText(data.getExpire_at());
        }
    }
}
