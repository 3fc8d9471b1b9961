/*
 * Builds an identity string for a text-bearing view. toUnique joins four parts with semicolons:
 * the context's class name, the chain of hosting fragments, the scrolling or paging ancestor
 * containers, and an ElementInfo holding the view's class, tag, id, hint, depth, input type and
 * position path. With the enableElementValuesMasking setting on, the result is the SHA-256 hash of
 * that string instead.
 */
package com.meltatec.client.android.sdk.collection.collectors.elements;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.ViewKt;

import com.meltatec.client.android.sdk.common.configuration.ConfigurationRepository;
import com.meltatec.client.android.sdk.di.SdkInjectorKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import unnamed.Checks;

public final class ElementInfoService {

    private final ConfigurationRepository configurationRepository;
    /**
     * Entries are matched against getSimpleName, so a container counts only when its simple class
     * name equals an entry exactly; a subclass with another name is ignored.
     */
    private final List<String> dynamicViewGroupClasses;

    public ElementInfoService(ConfigurationRepository configurationRepository) {
        Checks.checkParameterNotNull((Object) configurationRepository, "configurationRepository");
        this.configurationRepository = configurationRepository;
        this.dynamicViewGroupClasses = ArraysKt.asList(new String[]{"ListView", "RecyclerView", "ViewPager", "ViewPager2", "TabLayout", "ScrollView", "HorizontalScrollView", "DrawerLayout", "CoordinatorLayout", "SwipeRefreshLayout", "NestedScrollView", "TabHost"});
    }

    /**
     * Uses whatever context the view holds, which need not be an Activity, and falls back to
     * unknownActivity only when the context is null.
     */
    private final String getActivityInfo(View view) {
        Context context = view.getContext();
        String simpleName = null;
        if (context != null) {
            simpleName = context.getClass().getSimpleName();
        }
        return simpleName == null ? "unknownActivity" : simpleName;
    }

    /**
     * Gathers the view's own traits. A missing tag becomes an empty string, the id is given in
     * decimal, and a view that is not a TextView gets a null hint and an input type of -1.
     */
    private final ElementInfo getElementInfo(View view) {
        Integer num;
        String simpleName = view.getClass().getSimpleName();
        Checks.checkValueNotNull(simpleName, "view::class.java.simpleName");
        Object tag = view.getTag();
        String tagText;
        if (tag == null || (tagText = tag.toString()) == null) {
            tagText = "";
        }
        String valueOf = String.valueOf(view.getId());
        TextView editTextHint = view instanceof TextView ? (TextView) view : null;
        CharSequence hint = editTextHint != null ? editTextHint.getHint() : null;
        if (hint == null) {
            Button buttonHint = view instanceof Button ? (Button) view : null;
            if (buttonHint != null) {
                hint = buttonHint.getHint();
            }
        }
        String hint2 = hint != null ? hint.toString() : null;
        int hierarchyLevel = hierarchyLevel(view);
        TextView editText = view instanceof TextView ? (TextView) view : null;
        if (editText != null) {
            num = Integer.valueOf(editText.getInputType());
        } else {
            TextView button = view instanceof Button ? (Button) view : null;
            Integer valueOf2 = button != null ? Integer.valueOf(button.getInputType()) : null;
            if (valueOf2 == null) {
                num = Integer.valueOf(-1);
            } else {
                num = valueOf2;
            }
        }
        return new ElementInfo(simpleName, tagText, valueOf, hint2, hierarchyLevel, num, traversalFingerprint(view));
    }

    private final String getFragmentsInfo(View view) {
        List<FragmentInfo> fragmentInfo = new ArrayList<>();
        Fragment currentFragment = null;
        try {
            // findFragment throws IllegalStateException when no fragment hosts the view; in that
            // case the list stays empty and the result is an empty string.
            currentFragment = ViewKt.findFragment(view);
        } catch (IllegalStateException e) {
            // the view is not hosted by a fragment
        }
        if (currentFragment != null) {
            // Walks outward from the innermost fragment through getParentFragment, so the list is
            // ordered innermost first.
            do {
                String simpleName = currentFragment.getClass().getSimpleName();
                Checks.checkValueNotNull(simpleName, "currentFragment::class.java.simpleName");
                fragmentInfo.add(new FragmentInfo(simpleName, currentFragment.getTag(), String.valueOf(currentFragment.getId())));
                currentFragment = currentFragment.getParentFragment();
            } while (currentFragment != null);
        }
        // The formatter adds a semicolon to each entry, and entries are joined by a comma and a
        // space with no limit, so two fragments give F1;, F2;.
        return CollectionsKt.joinToString(fragmentInfo, ", ", "", "", -1, "...", FragmentInfoFormatter.INSTANCE);
    }

    private final String getGroupsInfo(View view) {
        List<GroupInfo> groupInfo = new ArrayList<>();
        ViewParent parent = view.getParent();
        // Climbs the ancestors nearest first and stops at the first parent that is not a
        // ViewGroup, such as the window root.
        while (parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent;
            // only scrolling / paging containers are part of the identity
            if (this.dynamicViewGroupClasses.contains(viewGroup.getClass().getSimpleName())) {
                String simpleName = viewGroup.getClass().getSimpleName();
                Checks.checkValueNotNull(simpleName, "this::class.java.simpleName");
                Object tag = viewGroup.getTag();
                groupInfo.add(new GroupInfo(simpleName, tag != null ? tag.toString() : null, String.valueOf(viewGroup.getId())));
            }
            parent = viewGroup.getParent();
        }
        return CollectionsKt.joinToString(groupInfo, ", ", "", "", -1, "...", GroupInfoFormatter.INSTANCE);
    }

    /**
     * Counts ViewGroup ancestors minus one. A view in a LinearLayout inside a FrameLayout whose
     * parent is not a ViewGroup gets 1, and a view with no ViewGroup parent gets -1.
     */
    private final int hierarchyLevel(View view) {
        int level = -1;
        ViewParent parent = view.getParent();
        while (parent instanceof ViewGroup) {
            level++;
            parent = ((ViewGroup) parent).getParent();
        }
        return level;
    }

    /**
     * Lists the depth and child index at each step up to the top. A view at index 2 of a
     * LinearLayout that is child 0 of a FrameLayout with no ViewGroup parent gives (0, 2), (1, 0),
     * (2, 0).
     */
    private final String traversalFingerprint(View view) {
        View cursor = view;
        StringBuilder fingerprint = new StringBuilder();
        int depth = 0;
        while (cursor != null) {
            ViewParent parent = cursor.getParent();
            ViewGroup parentGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            int index = parentGroup != null ? parentGroup.indexOfChild(cursor) : 0;
            if (fingerprint.length() > 0) {
                fingerprint.append(", ");
            }
            fingerprint.append("(" + depth + ", " + index + ")");
            depth++;
            cursor = parentGroup;
        }
        String sb = fingerprint.toString();
        Checks.checkValueNotNull(sb, "fingerprint.toString()");
        return sb;
    }

    public final String toUnique(View view) {
        Checks.checkParameterNotNull((Object) view, "view");
        // EditText and Button both extend TextView, so this accepts any TextView and returns an
        // empty string for every other view.
        if (!(view instanceof EditText) && !(view instanceof Button) && !(view instanceof TextView)) {
            return "";
        }
        String str = getActivityInfo(view) + ";" + getFragmentsInfo(view) + ";" + getGroupsInfo(view) + ";" + getElementInfo(view);
        // With masking on, callers get the hash in place of readable names, tags and hints, and
        // equal views still map to equal strings.
        if (this.configurationRepository.getBoolean("enableElementValuesMasking")) {
            return SdkInjectorKt.getSdkInjector().provideHashService().hashSha256(str);
        }
        return str;
    }
}
