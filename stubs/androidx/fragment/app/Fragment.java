// Stand-in for androidx.fragment.app.Fragment (androidx.fragment 1.6.2): the real class needs androidx's view
// models, saved state and activity results, which this build lacks. Only what the tree's callers use: the
// fragment's tag, id, parent, and the view it hosts (which ViewKt.findFragment looks up).
package androidx.fragment.app;

import android.view.View;
import java.util.Map;
import java.util.WeakHashMap;

public class Fragment {
    static final Map<View, Fragment> HOSTED_VIEWS = new WeakHashMap<>();

    private String tag;
    private int id;
    private Fragment parentFragment;
    private View view;

    public Fragment() {
    }

    /** Attaches the fragment under a parent (or none) with its container id and tag, hosting view. */
    public void attach(Fragment parentFragment, int id, String tag, View view) {
        this.parentFragment = parentFragment;
        this.id = id;
        this.tag = tag;
        this.view = view;
        if (view != null) {
            HOSTED_VIEWS.put(view, this);
        }
    }

    public final String getTag() {
        return tag;
    }

    public final int getId() {
        return id;
    }

    public final Fragment getParentFragment() {
        return parentFragment;
    }

    public View getView() {
        return view;
    }
}
