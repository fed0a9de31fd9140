package com.cyrofen.base.wedgit.listener;

public interface OnPhotoTapListener {
}
