/*
 * One-field holder passed to OnGetTeacherWeChatListener on success.
 */
package com.callaria.superclass.common.followwechat;

/** The server's answer about a teacher's WeChat: the tip to show. */
public class FollowWeChatData {
    public String follow_wx_tip;
}
