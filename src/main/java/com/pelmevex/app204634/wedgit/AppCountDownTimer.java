package com.pelmevex.app204634.wedgit;

public abstract class AppCountDownTimer {
}
