/*
 * Collects the settings and options for a full-screen cancellation menu through chained setters,
 * each of which returns the same builder. When build is called, it hands them all to
 * CancellationMenuFragment.getInstance. Options come from two places: addItem appends one labelled
 * option at a time, and build(MenuInflater, Context) also inflates the resource given to sheet and
 * appends one option per inflated item after them. Every option's click goes to the single
 * OnItemClickListener, which receives the id given to addItem or the inflated item's id. A
 * listener set after options were added still applies, because the handlers read the field when
 * clicked.
 */
package com.telvavan.android.scoopandroid.cancellations.fullscreenmenu;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.MenuRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.PopupMenu;

import com.telvavan.android.scoopandroid.cancellations.fullscreenmenu.fragment.CancellationMenuFragment;
import com.telvavan.android.scoopandroid.cancellations.fullscreenmenu.model.MenuOption;
import com.telvavan.android.scooputils.PopBackstackListener;
import com.telvavan.scoopapi.api.Match;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class CancellationMenuBuilder {

    /**
     * Passed on to the fragment, where true makes it take the action bar view model from the
     * activity even when it sits inside a parent fragment.
     */
    boolean isActionBarActivityScope = false;
    @Nullable @StringRes private Integer actionBarTitle;
    @Nullable @StringRes private Integer description;
    @Nullable @MenuRes Integer menuId;
    @Nullable private OnItemClickListener onItemClickListener;
    @Nullable private PopBackstackListener popBackstackListener;
    private boolean isBackButtonVisible;
    private boolean isSecondaryToolbarVisible = false;
    private boolean isRemoveOneRiderFlow;
    /**
     * Has no default, so setMatch must be called before build; the fragment treats a null match as
     * a rebuilt instance and pops itself.
     */
    @NonNull private Match match;
    @Nullable private String removalTripMatchAssignmentId;

    @Nullable private String tag;
    /**
     * Handed to the fragment as is, so the builder and the built fragment hold the same list.
     */
    @NonNull private List<MenuOption> menuItems = new ArrayList<>();

    /**
     * The view argument is ignored; index is whatever id addItem was given, not a position in the
     * list.
     */
    private void handleAddedItemClick(int index, View view) {
        if (onItemClickListener != null) {
            onItemClickListener.itemClicked(index);
        }
    }

    /**
     * Handles click on menu item.
     *
     * @param menuItem menu item clicked.
     * @return whether click was handled or not.
     */
    private boolean handleMenuItemClick(MenuItem menuItem) {
        // Returns true whether or not a listener is set, so the popup menu treats every click as
        // handled.
        if (onItemClickListener != null) {
            onItemClickListener.itemClicked(menuItem.getItemId());
        }
        return true;
    }

    /**
     * Used by options made from inflated items; it forwards the item's resource id and ignores the
     * view.
     */
    private void handleMenuItemClickWithView(MenuItem menuItem, View view) {
        if (onItemClickListener != null) {
            onItemClickListener.itemClicked(menuItem.getItemId());
        }
    }

    @NonNull
    public CancellationMenuBuilder addItem(int id, final @NonNull String description) {
        // The lambda captures id, so a click reports that id; two addItem calls with the same id
        // give two options that report the same id.
        MenuOption menuItem = new MenuOption(description, view -> handleAddedItemClick(id, view));
        menuItems.add(menuItem);
        return this;
    }

    @NonNull
    public CancellationMenuFragment build() {
        // Uses only the options added so far; the menu resource set by sheet is not inflated here,
        // unlike in build(MenuInflater, Context).
        return CancellationMenuFragment.getInstance(
                menuItems,
                description,
                actionBarTitle,
                isActionBarActivityScope,
                popBackstackListener,
                isBackButtonVisible,
                isRemoveOneRiderFlow,
                match,
                removalTripMatchAssignmentId,
                isSecondaryToolbarVisible
        );
    }

    @Nullable
    public String getTag() {
        return tag;
    }

    public boolean isBackButtonVisible() {
        return isBackButtonVisible;
    }

    @NonNull
    public CancellationMenuBuilder setActionBarActivityScope(boolean actionBarActivityScope) {
        isActionBarActivityScope = actionBarActivityScope;
        return this;
    }

    @NonNull
    public CancellationMenuBuilder setActionBarTitle(@Nullable @StringRes Integer actionBarTitle) {
        this.actionBarTitle = actionBarTitle;
        return this;
    }

    @NonNull
    public CancellationMenuBuilder setBackButtonVisible(boolean backButtonVisible) {
        isBackButtonVisible = backButtonVisible;
        return this;
    }

    @NonNull
    public CancellationMenuBuilder setDescription(
            @Nullable @StringRes Integer description) {
        this.description = description;
        return this;
    }

    public CancellationMenuBuilder setMatch(@NonNull Match match) {
        this.match = match;
        return this;
    }

    @NonNull
    public CancellationMenuBuilder setOnItemClickListener(
            @NonNull OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    @NonNull
    public CancellationMenuBuilder setPopBackstackListener(
            @Nullable PopBackstackListener popBackstackListener) {
        this.popBackstackListener = popBackstackListener;
        return this;
    }

    public CancellationMenuBuilder setRemovalTripMatchAssignmentId(@Nullable String removalTripMatchAssignmentId) {
        this.removalTripMatchAssignmentId = removalTripMatchAssignmentId;
        return this;
    }

    public CancellationMenuBuilder setRemoveOneRiderFlow(boolean removeOneRiderFlow) {
        isRemoveOneRiderFlow = removeOneRiderFlow;
        return this;
    }

    public CancellationMenuBuilder setTag(@Nullable String tag) {
        this.tag = tag;
        return this;
    }
    /**
     * Sets the menu resource whose items {@link #build(MenuInflater, Context)} inflates.
     *
     * @param menuId The menu resource to inflate.
     * @return This builder.
     */
    @NonNull
    public CancellationMenuBuilder sheet(@MenuRes @NonNull Integer menuId) {
        this.menuId = menuId;
        return this;
    }
    /**
     * There is no setter to turn the flag off again; it starts false and this only turns it on.
     */
    @NonNull
    public CancellationMenuBuilder showSecondaryToolbar() {
        isSecondaryToolbarVisible = true;
        return this;
    }
    @NonNull
    public CancellationMenuFragment build(@NonNull MenuInflater menuInflater,
                                          @NonNull Context context) {
        if (menuId != null) {
            // The PopupMenu is never shown; it only provides a Menu for the inflater to fill, so
            // it needs no anchor view.
            PopupMenu tempMenu = new PopupMenu(context, null);
            tempMenu.setOnMenuItemClickListener(this::handleMenuItemClick);
            Menu withDelegate = tempMenu.getMenu();
            menuInflater.inflate(menuId, withDelegate);

            // add each inflated menu item as a text option
            for (int i = 0; i < withDelegate.size(); i++) {
                MenuItem menuItem = withDelegate.getItem(i);

                // The click goes to handleMenuItemClickWithView, not to the popup listener set
                // above, and reports menuItem.getItemId().
                MenuOption menuOption = new MenuOption(
                        (String) menuItem.getTitle(),
                        view -> handleMenuItemClickWithView(menuItem, view)
                );

                menuItems.add(menuOption);
            }
        }
        return CancellationMenuFragment.getInstance(
                menuItems,
                description,
                actionBarTitle,
                isActionBarActivityScope,
                popBackstackListener,
                isBackButtonVisible,
                isRemoveOneRiderFlow,
                match,
                removalTripMatchAssignmentId,
                isSecondaryToolbarVisible
        );
    }

    /**
     * The int passed is the option's id, from addItem or from the menu resource, not its position
     * in the list.
     */
    public interface OnItemClickListener {

        void itemClicked(int index);
    }
}
