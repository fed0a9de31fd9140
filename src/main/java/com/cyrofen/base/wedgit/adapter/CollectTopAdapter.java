package com.cyrofen.base.wedgit.adapter;

public class CollectTopAdapter {
}
