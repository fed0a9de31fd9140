// Stand-in for com.yc.monitorfilelib.FileExplorerActivity (JitPack-only debug tool, not served
// here): lists the names in the app's data folder.
package com.yc.monitorfilelib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;

public class FileExplorerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File dir = getFilesDir().getParentFile();
        String[] names = dir != null ? dir.list() : null;
        ListView listView = new ListView(this);
        // This stub shows the names only, and none can be opened; the library's explorer walks
        // into folders and shows files.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names != null ? names : new String[0]));
        setContentView(listView);
    }
}
