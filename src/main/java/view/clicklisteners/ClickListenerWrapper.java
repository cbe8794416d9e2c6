/*
 * A click listener that wraps another listener and uses kind to decide whether to run it directly
 * or pass it, with the clicked view, to a confirmation helper or a learn-more helper.
 */
package view.clicklisteners;

import android.view.View;

import com.telvavan.android.scoopandroid.backupcommute.view.BackupCommuteLyftClaimConfirmationView;
import com.telvavan.android.scoopandroid.utility.BottomSheetDialogUtilsKt;

public final class ClickListenerWrapper implements View.OnClickListener {
    public final int kind;
    /**
     * Stored as given. Kinds 0 to 2 pass it on to a static helper instead of invoking it here.
     */
    public final View.OnClickListener listener;

    public ClickListenerWrapper(int kind, View.OnClickListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        View.OnClickListener listener = this.listener;
        switch (kind) {
            case 0:
                BackupCommuteLyftClaimConfirmationView.acceptLyftPolicyAndConfirm(listener, v);
                return;
            case 1:
                BottomSheetDialogUtilsKt.onFirstTopFavoriteLearnMoreClick(listener, v);
                return;
            case 2:
                BottomSheetDialogUtilsKt.onFirstFavoriteLearnMoreClick(listener, v);
                return;
            default:
                // Any kind outside 0 to 2 just forwards the click to the wrapped listener, so the
                // wrapper adds no behaviour. A null listener throws NullPointerException here.
                listener.onClick(v);
                return;
        }
    }
}
