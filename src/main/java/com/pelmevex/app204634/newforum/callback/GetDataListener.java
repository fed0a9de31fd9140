/*
 * Generic callback that hands a loaded value of type E to its caller.
 */
package com.pelmevex.app204634.newforum.callback;

public interface GetDataListener<E> {
    /**
     * 获取到对应的数据后回调
     */
    void getData(E data);
}
