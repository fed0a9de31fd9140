/*
 * Takes its input through static fields set by navToActivity just before launch and edits that
 * same ForumItemEntity in place. It hands the entity to the static callback only when the user
 * completes with a file chosen. The file comes from a system content picker, and its URI string
 * and display name are written to the entity on return. The reward flag toggles between "1" and
 * "0", and the label is redrawn from it each time.
 */
package com.pelmevex.app204634.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.databinding.ActivityAccessorySelectBinding;
import com.pelmevex.app204634.newforum.entity.ForumItemEntity;
import com.cyrofen.base.wedgit.listener.DataCallback;
import com.miterix.utilslibrary.StringUtils;

/**
 * 添加或编辑帖子里的附件：选文件、可重命名、设置是否打赏后可见，完成后把条目交给回调
 */
public class AccessorySelectActivity extends BaseActivity {
    /**
     * Request code matched in onActivityResult for the file picker result.
     */
    public static final int REQUEST_CODE_FILE = 701;

    /**
     * These statics outlive the activity. A launch that skips navToActivity sees the values from
     * the previous launch.
     */
    public static DataCallback<ForumItemEntity> callBack;
    public static ForumItemEntity itemEntity;
    public static boolean isEdit;

    private ActivityAccessorySelectBinding binding;

    public static void navToActivity(Context context, boolean edit, ForumItemEntity entity, DataCallback<ForumItemEntity> dataCallback) {
        isEdit = edit;
        itemEntity = entity;
        callBack = dataCallback;
        context.startActivity(new Intent(context, AccessorySelectActivity.class));
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_accessory_select);
        // Binds to the first child of the content frame, which is the root of the layout set just
        // above.
        binding = ActivityAccessorySelectBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        setSlideBack();
        // With no entity given, a new one of type 2 is created, so the rest of the screen can
        // assume itemEntity is not null.
        if (itemEntity == null) {
            itemEntity = new ForumItemEntity();
            itemEntity.setType(2);
        }
        // The file name is shown only when the entity already has a local file.
        if (!StringUtils.isEmpty(itemEntity.local_url)) {
            binding.tvFilename.setText(itemEntity.title);
        }
        binding.etRename.setText(itemEntity.reName);
        showVisibility();
        binding.llFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, REQUEST_CODE_FILE);
            }
        });
        binding.rlVisibility.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any value other than "1", including null, becomes "1".
                itemEntity.reward = "1".equals(itemEntity.reward) ? "0" : "1";
                showVisibility();
            }
        });
        binding.tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without calling the callback. Changes already made to the entity, such as
                // a picked file or a toggled reward, stay on the caller's object because it is
                // edited in place.
                finish();
            }
        });
        binding.tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a chosen file, a toast is shown and the screen stays open.
                if (StringUtils.isEmpty(itemEntity.local_url)) {
                    Toast.makeText(mContext, "请选择附件", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The rename is read and trimmed only here, on completion.
                itemEntity.reName = binding.etRename.getText().toString().trim();
                if (callBack != null) {
                    callBack.getData(itemEntity);
                }
                finish();
            }
        });
    }

    private void showVisibility() {
        binding.tvVisibility.setText("1".equals(itemEntity.reward) ? "打赏后可见" : "公开");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result with no URI leaves the entity unchanged.
        if (requestCode == REQUEST_CODE_FILE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            itemEntity.local_url = uri.toString();
            itemEntity.title = queryName(uri);
            binding.tvFilename.setText(itemEntity.title);
        }
    }

    /**
     * Falls back to the last path segment when the provider has no display name column or returns
     * no rows. The cursor is closed whenever one is returned.
     */
    private String queryName(Uri uri) {
        String name = uri.getLastPathSegment();
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            if (cursor.moveToFirst() && index >= 0) {
                name = cursor.getString(index);
            }
            cursor.close();
        }
        return name;
    }
}
