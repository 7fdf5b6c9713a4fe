/*
 * Static entry points that take a group-member listener plus either a member list or a single
 * member; both bodies are empty, so calling them has no effect.
 */
package chat.group;

import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo;
import com.tencent.qcloud.tuikit.tuigroup.classicui.interfaces.IGroupMemberListener;

import java.util.ArrayList;

public final class GroupMemberNotifier {

    public static void notifyMemberList(IGroupMemberListener listener, ArrayList<GroupMemberInfo> arrayList) {
    }

    public static void notifyMemberInfo(IGroupMemberListener listener, GroupMemberInfo memberInfo) {
    }
}
