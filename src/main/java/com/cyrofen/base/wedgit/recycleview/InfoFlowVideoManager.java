package com.cyrofen.base.wedgit.recycleview;

public class InfoFlowVideoManager {
}
