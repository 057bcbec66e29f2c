package com.callaria.superclass.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

import callbacks.MessageListener;

/**
 * Listeners are passed by instance, so removeMessageListener needs the same object that was added.
 * getUnreadCount returns a long, matching the long delta taken by sendMessage.
 */
public interface IMessageService extends IProvider {
    /**
     * 添加消息通知
     *
     * @param listener 消息通知的实现类
     */
    void addMessageListener(MessageListener listener);

    /**
     * 移除消息通知
     *
     * @param listener 已添加的消息通知
     */
    void removeMessageListener(MessageListener listener);

    /**
     * 获取未读消息的数量
     */
    long getUnreadCount();

    /**
     * 清零消息数量
     *
     */
    void clearMessages();

    /**
     * 发送消息
     *
     * @param code 接收的消息类型
     * @param delta 增量
     * @param title 消息标题
     * @param content 消息内容
     */
    void sendMessage(String code, long delta, String title, String content);
}
