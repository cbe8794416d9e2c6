/*
 * Click listener that forwards a click inside a rounded bottom sheet to one of several static
 * handlers, chosen by an index fixed at construction. Each handler receives the sheet fragment and
 * the clicked view. One class thus serves the dismiss, cancel and close buttons of many different
 * sheets.
 */
package com.telvavan.android.scoopandroid.community.fragment;

import android.view.View;

import com.telvavan.android.scoopandroid.utility.BottomSheetDialogUtilsKt;
import com.telvavan.android.scoopandroid.widget.cell.RiderCell;
import com.telvavan.android.scoopandroid.widget.view.bottommenudialogs.RoundedBottomSheetDialogFragment;

/**
 * Forwards clicks inside a bottom sheet to the matching handler.
 */
public final class RoundedSheetClickListener implements View.OnClickListener
{
	/**
	 * Index 0 goes to PendingTopFavoritesFragment, 1 through 10 go to BottomSheetDialogUtilsKt,
	 * and every other value goes to RiderCell.
	 */
	public final int index;
	public final RoundedBottomSheetDialogFragment fragment;

	public RoundedSheetClickListener(final RoundedBottomSheetDialogFragment fragment, final int index) {
		this.index = index;
		this.fragment = fragment;
	}

	@Override
	public void onClick(final View view) {
		// Each case returns right after its call, so a click never reaches more than one handler.
		switch (this.index) {
			case 0: {
				PendingTopFavoritesFragment.dismissMaxTopFavoritesModal(this.fragment, view);
				return;
			}
			case 1: {
				BottomSheetDialogUtilsKt.onTopFavoriteDeleteCancelClick(this.fragment, view);
				return;
			}
			case 2: {
				BottomSheetDialogUtilsKt.onPendingTopFavoriteDismissClick(this.fragment, view);
				return;
			}
			case 3: {
				BottomSheetDialogUtilsKt.onTopFavoritePersonalBlockDismissClick(this.fragment, view);
				return;
			}
			case 4: {
				BottomSheetDialogUtilsKt.onFirstTopFavoriteDismissClick(this.fragment, view);
				return;
			}
			case 5: {
				BottomSheetDialogUtilsKt.onFirstFavoriteCloseClick(this.fragment, view);
				return;
			}
			case 6: {
				BottomSheetDialogUtilsKt.onExistingTopFavoriteDismissClick(this.fragment, view);
				return;
			}
			case 7: {
				BottomSheetDialogUtilsKt.onTopFavoriteNotRegisteredCloseClick(this.fragment, view);
				return;
			}
			case 8: {
				BottomSheetDialogUtilsKt.onVerifyEmailDismissClick(this.fragment, view);
				return;
			}
			case 9: {
				BottomSheetDialogUtilsKt.onConfirmTopFavoriteCancelClick(this.fragment, view);
				return;
			}
			case 10: {
				BottomSheetDialogUtilsKt.onMoveToFavoritesCancelClick(this.fragment, view);
				return;
			}
			// Catches any index above 10 and any negative one, so an unexpected index runs the
			// RiderCell handler instead of failing.
			default: {
				RiderCell.onBottomSheetClick(this.fragment, view);
				return;
			}
		}
	}
}
