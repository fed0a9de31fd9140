package com.pelmevex.app204634.wedgit.pagerlayoutmanager;

import androidx.recyclerview.widget.LinearLayoutManager;

public class ViewPagerLayoutManager extends LinearLayoutManager {
}
