package com.pelmevex.app204634.base.mvp;

/**
 * View的基类
 */
public interface BaseView<T> {

    /**
     * 绑定Presenter
     *
     * @param presenter presenter关联View的相关操作的接口
     */
    void setPresenter(T presenter);

    /**
     * 当View销毁时要对Presenter作相应的销毁操作
     */
    void onDestroyView();
}
