/*
 * Stand-in for the Tencent IM UI kit (not served by Maven Central): a group member; the app
 * calls none of its members.
 */
package com.tencent.qcloud.tuikit.tuigroup.bean;

public class GroupMemberInfo {
}
