package com.cyrofen.qfui.recycleview.divider;

public class Divider {
}
