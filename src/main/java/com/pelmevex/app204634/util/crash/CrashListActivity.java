/*
 * Lists the files in the AppConfig.LOG_TEXT directory newest first, then swaps the list for a
 * scrolling text view holding the file that was tapped. logFiles and the adapter's name list are
 * built in the same order, so one list position indexes both. Back first returns from the text
 * view to the list, and it closes the screen only from the list.
 */
package com.pelmevex.app204634.util.crash;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.common.AppConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 调试页的错误日志：列出日志目录里的文本日志，点开看内容
 */
public class CrashListActivity extends BaseActivity {
    public ListView listView;
    public ScrollView contentLayout;
    public TextView contentView;
    public List<File> logFiles = new ArrayList<>();

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_crash_list);
        listView = findViewById(R.id.lv_crash);
        contentLayout = findViewById(R.id.sv_crash_content);
        contentView = findViewById(R.id.tv_crash_content);
        findViewById(R.id.rl_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // A null path, a path that is not a directory or one that cannot be read gives null from
        // listFiles, which leaves an empty list.
        File[] files = AppConfig.LOG_TEXT == null ? null : new File(AppConfig.LOG_TEXT).listFiles();
        if (files != null) {
            logFiles.addAll(Arrays.asList(files));
            // 新的日志在前
            Collections.sort(logFiles, (o1, o2) -> Long.compare(o2.lastModified(), o1.lastModified()));
        }
        // Names are collected after sorting, so position n names logFiles.get(n).
        List<String> names = new ArrayList<>();
        for (File file : logFiles) {
            names.add(file.getName());
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The file is read again on every tap, so reopening it shows anything written
                // since.
                contentView.setText(readFile(logFiles.get(position)));
                listView.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    public final String readFile(File file) {
        StringBuilder builder = new StringBuilder();
        // Each line gets a '\n' appended, so original line endings become '\n' and a file without
        // a final newline gains one; on an IOException the lines read so far are still returned.
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    /**
     * Empty override: this screen sets no theme of its own.
     */
    @Override
    protected void setAppTheme() {
    }

    @Override
    public void onBackPressed() {
        if (contentLayout.getVisibility() == View.VISIBLE) {
            contentLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            return;
        }
        finish();
    }
}
