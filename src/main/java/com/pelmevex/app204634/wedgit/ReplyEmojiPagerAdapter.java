package com.pelmevex.app204634.wedgit;

import androidx.fragment.app.FragmentPagerAdapter;

public class ReplyEmojiPagerAdapter extends FragmentPagerAdapter {
}
