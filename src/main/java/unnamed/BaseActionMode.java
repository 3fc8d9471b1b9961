package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

/**
 * A contextual mode of the user interface: its own title, subtitle, custom view and menu, whose
 * events go to a Callback.
 */
public abstract class BaseActionMode {
    private boolean titleOptionalHint;

    public abstract void finish();

    public abstract void setCustomView(View view);

    public abstract View getCustomView();

    public abstract Menu getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getTitle();

    public abstract void invalidate();

    public abstract boolean isTitleOptional();

    public abstract void setSubtitle(int resId);

    public abstract void setSubtitleText(CharSequence subtitle);

    public abstract void setTitle(int resId);

    public abstract void setTitleText(CharSequence title);

    /**
     * Keeps the hint that the title may be left out to save space.
     */
    public void setTitleOptional(boolean titleOptional) {
        this.titleOptionalHint = titleOptional;
    }

    /**
     * Receives the mode's menu events and its end.
     */
    public interface Callback {
        boolean onPrepareActionMode(BaseActionMode mode, Menu menu);

        boolean onActionItemClicked(BaseActionMode mode, MenuItem item);

        void onDestroyActionMode(BaseActionMode mode);
    }
}
