/*
 * Stand-in for the Tencent IM UI kit (not served by Maven Central): a listener of group member
 * changes; the app calls none of its members.
 */
package com.tencent.qcloud.tuikit.tuigroup.classicui.interfaces;

public interface IGroupMemberListener {
}
