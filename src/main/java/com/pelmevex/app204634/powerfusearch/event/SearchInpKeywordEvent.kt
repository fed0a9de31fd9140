package com.pelmevex.app204634.powerfusearch.event

// 搜索框输入的关键字
class SearchInpKeywordEvent(var tag: String? = null, var keyword: String? = null)
