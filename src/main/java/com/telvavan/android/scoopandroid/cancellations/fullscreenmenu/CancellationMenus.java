/*
 * Builds the cancellation menu for a match. It turns an ordered list of CancellationOption values
 * into menu options, keeps only the allowed ones, and sets the text and back stack behaviour on a
 * CancellationMenuBuilder, which the caller then builds into a fragment. A click is mapped from
 * the option's menu id back to its CancellationOption and passed to the caller's listener.
 */
package com.telvavan.android.scoopandroid.cancellations.fullscreenmenu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scooputils.PopBackstackListener;
import com.telvavan.scoopapi.api.CancellationOption;
import com.telvavan.scoopapi.api.Match;

import java.util.EnumSet;
import java.util.List;

public class CancellationMenus {

    public interface CancellationMenuListener {
        void onOptionSelected(@NonNull CancellationOption option);
    }

    /**
     * The id arriving here is the one menuBuilder passed to addItem from getMenuId, and fromMenuId
     * maps it back to the option.
     */
    private static void notifyOptionSelected(CancellationMenuListener listener, int menuId) {
        CancellationOption option = CancellationOption.fromMenuId(menuId);
        listener.onOptionSelected(option);
    }

    @NonNull
    public static CancellationMenuBuilder menuBuilder(
            @NonNull EnumSet<CancellationOption> allowedOptions,
            @NonNull CancellationMenuListener listener,
            @NonNull List<CancellationOption> customOrderedOptions,
            boolean isActionBarActivityScope,
            @Nullable PopBackstackListener popBackstackListener,
            boolean isBackButtonVisible,
            boolean isRemoveOneRiderFlow,
            @NonNull Match match,
            @Nullable String removalTripMatchAssignmentId
    ) {

        CancellationMenuBuilder builder = new CancellationMenuBuilder();
        // Order comes from customOrderedOptions, not from the EnumSet: with customOrderedOptions
        // [C, A, B] and allowed {A, C}, the menu shows C and then A. An option listed twice
        // appears twice.
        for (CancellationOption option : customOrderedOptions) {
            if (allowedOptions.contains(option)) {
                builder.addItem(option.getMenuId(), option.getDescription());
            }
        }

        // The remove-one-rider flow gets its own description and title; otherwise the
        // cancel-carpool texts are used.
        int descriptionResId = isRemoveOneRiderFlow
                ? R.string.remove_rider_menu_description
                : R.string.cancellation_menu_description;

        int actionBarTitleResId = isRemoveOneRiderFlow
                ? R.string.remove_rider_action_bar_title
                : R.string.cancellation_option_cancel_carpool;

        // Returns the builder rather than a fragment, so the caller can still add settings before
        // calling build.
        return builder.setOnItemClickListener(
                (int menuId) -> notifyOptionSelected(listener, menuId)
        ).setDescription(descriptionResId)
                .setActionBarTitle(actionBarTitleResId)
                .setActionBarActivityScope(isActionBarActivityScope)
                .setPopBackstackListener(popBackstackListener)
                .setBackButtonVisible(isBackButtonVisible)
                .setTag("CANCELLATION_MENU")
                .setRemoveOneRiderFlow(isRemoveOneRiderFlow)
                .setMatch(match)
                .setRemovalTripMatchAssignmentId(removalTripMatchAssignmentId);
    }

}
