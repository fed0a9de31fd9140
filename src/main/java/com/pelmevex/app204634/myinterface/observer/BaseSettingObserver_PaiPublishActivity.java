/*
 * Empty extension of BaseSettingObserver that inherits both of its callbacks.
 */
package com.pelmevex.app204634.myinterface.observer;

import com.pelmevex.app204634.myinterface.BaseSettingObserver;

public interface BaseSettingObserver_PaiPublishActivity extends BaseSettingObserver {
}
