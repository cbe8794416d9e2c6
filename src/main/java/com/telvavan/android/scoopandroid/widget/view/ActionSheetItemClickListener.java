/*
 * Turns a menu click into a call on one of sixteen static ActionSheet handlers, chosen by an int
 * fixed at construction. Each instance holds a Listener, a dismiss listener and that selector, and
 * on every itemClicked it forwards the two listeners together with the received int to the chosen
 * handler. The int it forwards is whatever the caller passes; BottomMenuBuilder passes the
 * MenuItem id, not the item's position in the menu.
 */
package com.telvavan.android.scoopandroid.widget.view;

import com.telvavan.android.scoopandroid.cancellations.fullscreenmenu.CancellationMenuBuilder;
import com.telvavan.android.scoopandroid.widget.view.bottommenudialogs.BottomMenuDialog;
import com.telvavan.android.scooputils.Listener;

public final class ActionSheetItemClickListener implements CancellationMenuBuilder.OnItemClickListener {
    /**
     * Fixed for the life of the instance, so one object always reaches the same handler; reaching
     * a different handler needs a new instance.
     */
    public final int switchingField;
    /**
     * Passed through unchanged to the selected handler; this class never calls it itself.
     */
    public final Listener listener;
    /**
     * Also only passed through, as the second argument of every handler call.
     */
    public final BottomMenuDialog.ShouldDismissListener dismissListener;

    /**
     * switchingField values 0 to 14 map to the first through fifteenth handlers. Any other
     * value, including negatives, maps to the sixteenth.
     */
    public ActionSheetItemClickListener(Listener listener, BottomMenuDialog.ShouldDismissListener shouldDismissListener, int switchingField) {
        this.switchingField = switchingField;
        this.listener = listener;
        this.dismissListener = shouldDismissListener;
    }

    // Routes the click to the ActionSheet handler selected by switchingField
    @Override
    public final void itemClicked(int index) {
        // Each case returns at once, so exactly one handler runs per click: for example a value of
        // 4 calls onFifthSheetItemClicked, while 15 and -2 both reach the default branch.
        switch (this.switchingField) {
            case 0:
                ActionSheet.onFirstSheetItemClicked(this.listener, this.dismissListener, index);
                return;
            case 1:
                ActionSheet.onSecondSheetItemClicked(this.listener, this.dismissListener, index);
                return;
            case 2:
                ActionSheet.onThirdSheetItemClicked(this.listener, this.dismissListener, index);
                return;
            case 3:
                ActionSheet.onFourthSheetItemClicked(this.listener, this.dismissListener, index);
                return;
            case 4:
                ActionSheet.onFifthSheetItemClicked(this.listener, this.dismissListener, index);
                return;
            case 5:
                ActionSheet.onSixthSheetItemClicked(this.listener, this.dismissListener, index);
                return;
            case 6:
                ActionSheet.onSeventhSheetItemClicked(this.listener, this.dismissListener, index);
                return;
            case 7:
                ActionSheet.onEighthSheetItemClicked(this.listener, this.dismissListener, index);
                return;
            case 8:
                ActionSheet.onNinthSheetItemClicked(this.listener, this.dismissListener, index);
                return;
            case 9:
                ActionSheet.onTenthSheetItemClicked(this.listener, this.dismissListener, index);
                return;
            case 10:
                ActionSheet.onEleventhSheetItemClicked(this.listener, this.dismissListener, index);
                return;
            case 11:
                ActionSheet.onTwelfthSheetItemClicked(this.listener, this.dismissListener, index);
                return;
            case 12:
                ActionSheet.onThirteenthSheetItemClicked(this.listener, this.dismissListener, index);
                return;
            case 13:
                ActionSheet.onFourteenthSheetItemClicked(this.listener, this.dismissListener, index);
                return;
            case 14:
                ActionSheet.onFifteenthSheetItemClicked(this.listener, this.dismissListener, index);
                return;
            default:
                ActionSheet.onSixteenthSheetItemClicked(this.listener, this.dismissListener, index);
                return;
        }
    }
}
