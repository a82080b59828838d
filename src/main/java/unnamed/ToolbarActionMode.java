/*
 * Implements a contextual action mode whose title, subtitle and custom view are shown on an
 * ActionBarContextView. Its menu is a MenuBuilder that reports back to this class. Menu item
 * selections go to the callback's onActionItemClicked, and both invalidate and a menu mode change
 * rerun onPrepareActionMode. finish runs its teardown once: it sends an accessibility event and
 * calls onDestroyActionMode, and later calls do nothing.
 */
package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public class ToolbarActionMode extends ContextualActionMode implements MenuBuilder.Callback {

    public WeakReference<View> customView;
    public boolean finished;
    public Context context;
    public ActionBarContextView contextView;
    public ContextualActionMode.ActionModeCallback callback;
    public MenuBuilder menu;

    public ToolbarActionMode(Context applicationContext, ActionBarContextView contextView, ContextualActionMode.ActionModeCallback callback, boolean isFocusable) {
        this.context = applicationContext;
        this.contextView = contextView;
        this.callback = callback;
        // Items default to SHOW_AS_ACTION_IF_ROOM. Registering this object as the menu callback
        // routes item clicks to onMenuItemSelected and mode changes to onMenuModeChange.
        this.menu = new MenuBuilder(contextView.getContext()).setDefaultShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        this.menu.setCallback(this);
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        this.contextView.setSubtitle(subtitle);
    }

    @Override
    public void setTitle(CharSequence title) {
        this.contextView.setTitle(title);
    }

    @Override
    public Menu getMenu() {
        return this.menu;
    }

    @Override
    public MenuInflater getMenuInflater() {
        // A new inflater is created on each call, tied to contextView's context rather than the
        // stored application context.
        return new SupportMenuInflater(this.contextView.getContext());
    }

    @Override
    public CharSequence getSubtitle() {
        return this.contextView.getSubtitle();
    }

    @Override
    public CharSequence getTitle() {
        return this.contextView.getTitle();
    }

    @Override
    public void invalidate() {
        // Lets the callback update the existing menu items in place.
        this.callback.onPrepareActionMode(this, this.menu);
    }

    @Override
    public boolean isUiFocusable() {
        return this.contextView.isFocusable();
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        return this.callback.onActionItemClicked(this, menuItem);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menuBuilder) {
        // After a mode change, the callback first refreshes the menu, and then the overflow menu
        // is shown.
        this.invalidate();
        this.contextView.showOverflowMenu();
    }

    @Override
    public void setSubtitle(int subtitle) {
        // Resolves the string through the stored context, then delegates to the CharSequence
        // overload.
        this.setSubtitle(this.context.getString(subtitle));
    }

    @Override
    public void setTitle(int title) {
        this.setTitle(this.context.getString(title));
    }

    @Override
    public void setTitleOptional(boolean isOptional) {
        // Records the flag in the base class and also forwards it to the context view.
        super.setTitleOptional(isOptional);
        this.contextView.setTitleOptional(isOptional);
    }

    @Override
    public View getCustomView() {
        // The view is held weakly, so this can return null even after setCustomView was given a
        // non-null view, once that view has been collected.
        return (this.customView != null) ? this.customView.get() : null;
    }

    @Override
    public void setCustomView(View view) {
        this.contextView.setCustomView(view);
        // A null view clears the reference rather than wrapping null.
        this.customView = (view != null) ? new WeakReference<>(view) : null;
    }

    @Override
    public void finish() {
        // This guard makes finish run at most once per instance: the accessibility event and
        // onDestroyActionMode are never repeated.
        if (!this.finished) {
            this.finished = true;
            this.contextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
            this.callback.onDestroyActionMode(this);
            return;
        }
    }
}
