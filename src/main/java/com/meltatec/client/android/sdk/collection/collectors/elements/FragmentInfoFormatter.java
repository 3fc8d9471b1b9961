/*
 * Single-argument function, shared through INSTANCE, that joinToString uses to render each
 * FragmentInfo as its string form followed by a semicolon.
 */
package com.meltatec.client.android.sdk.collection.collectors.elements;

import unnamed.Checks;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

final class FragmentInfoFormatter extends Lambda<CharSequence> implements Function1<FragmentInfo, CharSequence> {

    public static final FragmentInfoFormatter INSTANCE = new FragmentInfoFormatter();

    FragmentInfoFormatter() {
        super(1);
    }

    @Override
    public final CharSequence invoke(FragmentInfo it) {
        Checks.checkParameterNotNull((Object) it, "it");
        // The text before the semicolon comes from FragmentInfo's toString.
        return it + ";";
    }
}
