package com.pelmevex.app204634.wedgit;

import androidx.recyclerview.widget.LinearLayoutManager;

public class FullyLinearLayoutManager extends LinearLayoutManager {
}
