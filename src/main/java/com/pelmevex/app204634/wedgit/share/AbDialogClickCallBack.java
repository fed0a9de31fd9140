package com.pelmevex.app204634.wedgit.share;

/**
 * 对话框的点击回调
 */
public abstract class AbDialogClickCallBack {
    /**
     * Every subclass must implement all eleven callbacks, even when a dialog only shows some of
     * these actions.
     */
    abstract public void onRefresh();//刷新
    abstract public void onRefreshLong();//刷新
    abstract public void onViewMaster(int position);//查看楼主
    abstract public void onEdit();//编辑
    abstract public void onDelete();//刪除
    abstract public void onJumpPage();//頁碼跳轉
    abstract public void onIntoBlacklist();//拉黑
    abstract public void onOutBlacklist();//拉白
    abstract public void onManager();//管理
    abstract public void onCollectStateChanged(int mode);//收藏设置改变
    abstract public void onOrderDesc(int mode);//排序规则改变
}
