package com.cyrofen.qfui.recycleview.divider;

public class DividerBuilder {
}
