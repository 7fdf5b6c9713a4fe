/*
 * Stand-in for the Tencent IM SDK (not served by Maven Central): an in-process IM engine with
 * no server. Login succeeds locally for the user id given; conversation and group lists hold
 * only what this process has recorded (empty at start).
 */
package com.tencent.imsdk.v2;

/** The filter of an unread-count change; the app only receives it. */
public class V2TIMConversationListFilter {
}
