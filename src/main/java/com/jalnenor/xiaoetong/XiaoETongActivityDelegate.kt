/*
 * Keeps the XiaoETongActivity given at construction and returns it unchanged from getActivity.
 */
package com.jalnenor.xiaoetong

import com.pelmevex.app204634.activity.XiaoETongActivity

class XiaoETongActivityDelegate {

    var xiaoEActivity: XiaoETongActivity
    
    constructor(activity: XiaoETongActivity){
        this.xiaoEActivity = activity
    }

    fun getActivity() = xiaoEActivity
}
