package com.pelmevex.app204634.wedgit;

public class TipToast {
}
