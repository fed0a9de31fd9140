package com.cyrofen.base.wedgit.doubleclick;

public interface DoubleTapListener {
}
