/*
 * Carries an integer hideMenu value and an optional integer type, both of which can be changed
 * after construction through setters.
 */
package com.pelmevex.app204634.event.webview;

import com.pelmevex.app204634.base.BaseJsEvent;

public class QfH5_HideMenuEvent extends BaseJsEvent {
    private int hideMenu;
    private int type;


    /**
     * Leaves type at its default of 0.
     */
    public QfH5_HideMenuEvent(int hideMenu) {
        this.hideMenu = hideMenu;
    }

    /**
     * Sets both values; this is the only constructor that gives type a value other than 0.
     */
    public QfH5_HideMenuEvent(int hideMenu,int type) {
        this.hideMenu = hideMenu;
        this.type = type;
    }

    public int getHideMenu() {
        return hideMenu;
    }

    public void setHideMenu(int hideMenu) {
        this.hideMenu = hideMenu;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
