/*
 * Single-argument function, shared through INSTANCE, that joinToString uses to render each
 * GroupInfo as its string form followed by a semicolon.
 */
package com.meltatec.client.android.sdk.collection.collectors.elements;

import unnamed.Checks;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

final class GroupInfoFormatter extends Lambda<CharSequence> implements Function1<GroupInfo, CharSequence> {

    public static final GroupInfoFormatter INSTANCE = new GroupInfoFormatter();

    GroupInfoFormatter() {
        super(1);
    }

    @Override
    public final CharSequence invoke(GroupInfo it) {
        Checks.checkParameterNotNull((Object) it, "it");
        // The text before the semicolon comes from GroupInfo's toString.
        return it + ";";
    }
}
