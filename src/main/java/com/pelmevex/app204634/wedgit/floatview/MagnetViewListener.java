package com.pelmevex.app204634.wedgit.floatview;

public interface MagnetViewListener {
}
