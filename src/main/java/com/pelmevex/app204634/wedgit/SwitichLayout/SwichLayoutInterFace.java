/*
 * Two hooks, one for entry and one for exit. When they are called is left to each implementing
 * activity.
 */
package com.pelmevex.app204634.wedgit.SwitichLayout;

/** Activities that animate their own entry and exit with {@link SwitchLayout}. */
public interface SwichLayoutInterFace {
    void setEnterSwichLayout();

    void setExitSwichLayout();
}
