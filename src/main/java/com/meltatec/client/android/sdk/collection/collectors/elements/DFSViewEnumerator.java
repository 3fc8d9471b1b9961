/*
 * Flattens a view tree into a list by depth-first traversal with an explicit stack, so deep
 * hierarchies do not deepen the call stack.
 */
package com.meltatec.client.android.sdk.collection.collectors.elements;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import unnamed.Checks;

public final class DFSViewEnumerator {

    /**
     * Returns the parent first, then its descendants in pre-order. Children are pushed in index
     * order and popped last-first, so for P with children A and B, where B holds C, the result is
     * P, B, C, A. Null children are skipped.
     */
    public final List<View> getAllChildren(View parent) {
        Checks.checkParameterNotNull((Object) parent, "parent");
        List<View> allChildrenViews = new ArrayList<>();
        Stack stack = new Stack();
        stack.push(parent);
        while (!stack.isEmpty()) {
            View child = (View) stack.pop();
            Checks.checkValueNotNull(child, "child");
            allChildrenViews.add(child);
            if (child instanceof ViewGroup) {
                int childCount = ((ViewGroup) child).getChildCount();
                for (int i = 0; i < childCount; i++) {
                    if (((ViewGroup) child).getChildAt(i) != null) {
                        stack.push(((ViewGroup) child).getChildAt(i));
                    }
                }
            }
        }
        return allChildrenViews;
    }
}
