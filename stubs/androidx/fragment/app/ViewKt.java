// Stand-in for androidx.fragment.app.ViewKt (fragment-ktx): findFragment walks the view and its parents
// to the nearest view a Fragment hosts.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewParent;

public final class ViewKt {
    private ViewKt() {
    }

    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F findFragment(View view) {
        Object current = view;
        while (current instanceof View) {
            Fragment fragment = Fragment.HOSTED_VIEWS.get(current);
            if (fragment != null) {
                return (F) fragment;
            }
            ViewParent parent = ((View) current).getParent();
            current = parent;
        }
        throw new IllegalStateException("View " + view + " does not have a Fragment set");
    }
}
