package com.pelmevex.app204634.wedgit.postview;

public class NewSharePosterView {
}
