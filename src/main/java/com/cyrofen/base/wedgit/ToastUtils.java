package com.cyrofen.base.wedgit;

public class ToastUtils {
}
