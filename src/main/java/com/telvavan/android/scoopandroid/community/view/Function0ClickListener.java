/*
 * Lets one class carry a Kotlin no-argument callback into one of four static click handlers,
 * chosen by the selector given at construction. Selectors 0 and 1 go to the add-top-favorite image
 * and add-top-favorite handlers, 2 goes to TitleCellWithToggle's toggle handler, and any other
 * value goes to SimpleErrorView's try-again handler. Each handler receives the stored function and
 * the clicked view.
 */
package com.telvavan.android.scoopandroid.community.view;

import android.view.View;

import com.telvavan.android.scoopandroid.widget.cell.TitleCellWithToggle;
import com.telvavan.android.scoopandroid.widget.view.SimpleErrorView;

import kotlin.jvm.functions.Function0;

public final class Function0ClickListener implements View.OnClickListener {
    public final int selector;
    public final Function0 function;

    public Function0ClickListener(Function0 function, int selector) {
        this.selector = selector;
        this.function = function;
    }

    @Override
    public final void onClick(View view) {
        Function0 function = this.function;
        switch (this.selector) {
            case 0:
                TopFavoriteSummaryView.onAddTopFavoriteImageClick(function, view);
                return;
            case 1:
                TopFavoriteSummaryView.onAddTopFavoriteClick(function, view);
                return;
            case 2:
                TitleCellWithToggle.runToggleListener(function, view);
                return;
            default:
                SimpleErrorView.onTryAgainClicked(function, view);
                return;
        }
    }
}
