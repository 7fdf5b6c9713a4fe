/*
 * Orders menu actions by descending weight. Example: weights 900 and 700 give 700 - 900 = -200, so
 * the 900 entry comes first.
 */
package com.tencent.qcloud.tuikit.tuiconversationgroupplugin.group.action;

import com.tencent.qcloud.tuikit.timcommon.component.action.PopMenuAction;

import java.util.Comparator;

public class PopMenuWeightComparator implements Comparator {
    public PopMenuWeightComparator(ConversationGroupFragment fragment) {}

    @Override
    public int compare(Object o1, Object o2) {
        PopMenuAction cr1 = (PopMenuAction) o1;
        PopMenuAction cr2 = (PopMenuAction) o2;
        return cr2.getWeight() - cr1.getWeight();
    }
}
