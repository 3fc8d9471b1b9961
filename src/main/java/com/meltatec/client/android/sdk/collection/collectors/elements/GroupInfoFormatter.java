package com.meltatec.client.android.sdk.collection.collectors.elements;

import unnamed.Checks;
import unnamed.LambdaBase;
import unnamed.UnaryFunction;

/**
 * Turns each GroupInfo into its string form followed by ";". The output depends on
 * GroupInfo.toString.
 */
final class GroupInfoFormatter extends LambdaBase<CharSequence> implements UnaryFunction<GroupInfo, CharSequence> {

    public static final GroupInfoFormatter INSTANCE = new GroupInfoFormatter();

    GroupInfoFormatter() {
        super(1);
    }

    @Override
    public final CharSequence invoke(GroupInfo it) {
        Checks.checkParameterNotNull((Object) it, "it");
        return it + ";";
    }
}
