package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;


/**
 * Base class for a contextual action mode with a tag, a title, a subtitle, a custom view
 * and a menu of actions.
 */
public abstract class ContextualActionMode {
    /**
     * Opaque to this class; it is only stored and returned.
     */
    public Object tag;
    /**
     * This class only stores and returns the flag; it never acts on it.
     */
    public boolean titleOptional;

    /**
     * Set a tag object associated with this mode.
     *
     * @param tag An arbitrary object to associate with this mode
     */
    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * Retrieve the tag object associated with this mode.
     *
     * @return An arbitrary object associated with this mode
     * @see #setTag(Object)
     */
    public Object getTag() {
        return tag;
    }


    /**
     * Set the action mode's title.
     *
     * @param resId Resource ID of the string to display as the title
     */
    public abstract void setTitle(int resId);


    /**
     * Set a custom view for this action mode.
     *
     * @param view Custom view for this mode
     */
    public abstract void setCustomView(View view);


    /**
     * Finishes and closes this action mode.
     */
    public abstract void finish();

    /**
     * Returns the menu of actions for this action mode.
     *
     * @return The action mode's menu of actions
     */
    public abstract Menu getMenu();

    /**
     * Returns whether this action mode's UI is visible and can handle user interaction.
     *
     * @return true if the action mode is showing its UI and ready for user interaction.
     */
    public abstract boolean isUiFocusable();

    /**
     * Invalidate the action mode and refresh menu content if necessary.
     */

    public abstract void invalidate();




    /**
     * Sets the subtitle from text; see setSubtitle(int) for the resource form.
     */
    public abstract void setSubtitle(CharSequence subtitle);


    /**
     * Pairs with setSubtitle; either overload may have set the value.
     */
    public abstract CharSequence getSubtitle();


    /**
     * Sets the title from text instead of from a resource ID.
     */
    public abstract void setTitle(CharSequence title);


    public abstract CharSequence getTitle();

    /**
     * Resource-ID form of setSubtitle(CharSequence).
     */
    public abstract void setSubtitle(int resId);


    /**
     * Pairs with setCustomView(View).
     */
    public abstract View getCustomView();


    /**
     * Inflater for filling getMenu() with action items.
     */
    public abstract MenuInflater getMenuInflater();


    /**
     * Stays false until setTitleOptional is called, since a boolean field defaults to false.
     */
    public boolean isTitleOptional() {
        return titleOptional;
    }


    public void setTitleOptional(boolean titleOptional) {
        this.titleOptional = titleOptional;
    }



    /**
     * Callback interface for action modes.
     */
    public interface ActionModeCallback {
        /**
         * Called when the mode is created.
         *
         * @param mode The mode being created.
         * @param menu The menu used to populate action items.
         * @return <code>true</code> if the mode creation should continue,
         * <code>false</code> to abort and destroy the mode.
         */
        boolean onCreateActionMode(ContextualActionMode mode, Menu menu);


        /**
         * Called when the menu needs to be prepared to be shown.
         *
         * @param mode The mode being created.
         * @param menu The menu used to populate action items.
         * @return <code>true</code> if the menu or mode was updated,
         * <code>false</code> otherwise.
         */
        boolean onPrepareActionMode(ContextualActionMode mode, Menu menu);


        /**
         * Called when the action mode is destroyed.
         *
         * @param mode The mode being destroyed.
         */
        void onDestroyActionMode(ContextualActionMode mode);

        /**
         * Called to report a click on an action item.
         *
         * @param mode The current mode.
         * @param item The item that was clicked.
         * @return Return false if you did not handle the click event.
         */
        boolean onActionItemClicked(ContextualActionMode mode, MenuItem item);

    }
}
