package com.cyrofen.base.wedgit.myscrolllayout;

public interface ScrollableContainer {
}
