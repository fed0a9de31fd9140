/*
 * Base click and close callbacks that the express and splash listeners extend with their own
 * events.
 */
package com.cyrofen.base.gdt;

/**
 * 广告点击与关闭回调
 */
public interface GDTAdListener {

    void onClick();

    void onClose();
}
