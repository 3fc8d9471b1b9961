/*
 * Runs a contextual action mode on an ActionBarContextView, keeping the title, subtitle and custom
 * view on that view and handing menu behaviour to a BaseActionMode.Callback. It builds its own
 * MenuBuilder and registers itself as that menu's callback. Selecting an item therefore calls
 * onActionItemClicked, and a menu mode change re-runs onPrepareActionMode before the overflow menu
 * is shown.
 */
package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.android.internal.view.menu.MenuBuilder;
import com.android.internal.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public class ContextActionMode extends BaseActionMode implements MenuBuilder.Callback {
    private Context context;
    private ActionBarContextView actionBarView;
    private WeakReference<View> customViewRef;
    private BaseActionMode.Callback callback;
    private MenuBuilder menu;
    private boolean finished;

    private boolean titleOptional;

    public ContextActionMode(Context themedContext, ActionBarContextView actionBarContextView, BaseActionMode.Callback callback, boolean isFloating) {
        this.context = themedContext;
        this.actionBarView = actionBarContextView;
        this.callback = callback;
        // Uses the context view's context rather than the themed one, and gives added items a
        // default show-as-action value of 1.
        this.menu = new MenuBuilder(actionBarContextView.getContext()).setDefaultShowAsAction(1);
        this.menu.setCallback(this);

        this.titleOptional = isFloating;
    }

    @Override
    public void onMenuModeChange(MenuBuilder mb) {
        // invalidate runs first so the callback can update items before the overflow menu shows
        // them.
        invalidate();
        this.actionBarView.showOverflowMenu();
    }

    @Override
    public void finish() {
        // Repeated finish calls are ignored, so onDestroyActionMode runs at most once per
        // instance.
        if (this.finished) {
            return;
        }
        this.finished = true;
        this.callback.onDestroyActionMode(this);
    }

    @Override
    public void setCustomView(View view) {
        this.actionBarView.setCustomView(view);
        // Only a weak reference is kept, so getCustomView may return null after the view is
        // collected; passing null clears it.
        this.customViewRef = view != null
                ? new WeakReference<View>(view)
                : null;
    }

    @Override
    public void setTitleOptional(boolean z) {
        super.setTitleOptional(z);
        this.actionBarView.setTitleOptional(z);
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder mb, MenuItem item) {
        return callback.onActionItemClicked(this, item);
    }

    @Override
    public View getCustomView() {
        return this.customViewRef != null
                ? this.customViewRef.get()
                : null;
    }

    @Override
    public Menu getMenu() {
        return this.menu;
    }

    @Override
    public MenuInflater getMenuInflater() {
        // Builds a new inflater on every call, bound to the context view's context.
        return new MenuInflater(this.actionBarView.getContext());
    }

    @Override
    public CharSequence getSubtitle() {
        return this.actionBarView.getSubtitle();
    }

    @Override
    public CharSequence getTitle() {
        return this.actionBarView.getTitle();
    }

    @Override
    public void invalidate() {
        this.callback.onPrepareActionMode(this, this.menu);
    }

    @Override
    public boolean isTitleOptional() {
        return this.actionBarView.isTitleOptional();
    }

    @Override
    public void setSubtitle(int resId) {
        // Resource IDs are resolved with the themed context given to the constructor.
        setSubtitleText(this.context.getString(resId));
    }

    @Override
    public void setSubtitleText(CharSequence subtitle) {
        this.actionBarView.setSubtitle(subtitle);
    }

    @Override
    public void setTitle(int resId) {
        setTitleText(this.context.getString(resId));
    }

    @Override
    public void setTitleText(CharSequence title) {
        this.actionBarView.setTitle(title);
    }
}
