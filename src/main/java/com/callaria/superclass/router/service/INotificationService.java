/*
 * ARouter provider that reports through a NotificationCallback, not a return value, whether app
 * notifications are turned on.
 */
package com.callaria.superclass.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

import callbacks.NotificationCallback;

public interface INotificationService extends IProvider {
    void isAppNotificationOpened(NotificationCallback notificationCallback);
}
