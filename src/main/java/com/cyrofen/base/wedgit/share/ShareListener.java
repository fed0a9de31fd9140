package com.cyrofen.base.wedgit.share;

public abstract class ShareListener {
}
