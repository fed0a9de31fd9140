package com.pelmevex.app204634.wedgit.camera.filter;

import androidx.recyclerview.widget.LinearLayoutManager;

public class PagerLinearLayoutManager extends LinearLayoutManager {
}
