/*
 * Reacts to changes in the list of other carpoolers by showing them in the glance view's user
 * image layout: one account shows a single image, two or more show the first two. The updates are
 * posted to that layout, so they run later on its UI thread rather than inside onChanged.
 */
package com.telvavan.android.scoopandroid.bottomsheet.view;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.telvavan.scoopapi.api.Account;

import java.util.List;

class MatchedGlanceContentView$4 implements Observer<List<Account>> {
    /**
     * The owning view, whose userImageLayout must already be bound when a list arrives.
     */
    final MatchedGlanceContentView glanceContentView;

    public MatchedGlanceContentView$4(MatchedGlanceContentView matchedGlanceContentView) {
        this.glanceContentView = matchedGlanceContentView;
    }

    @Override
    public void onChanged(@Nullable List<Account> accounts) {
        // A null or empty list changes nothing, leaving the previously shown images in place.
        if (accounts != null && !accounts.isEmpty()) {
            if (accounts.size() == 1) {
                // If there is only one other carpooler, display a single user image.
                this.glanceContentView.userImageLayout.post(() -> showSingleCarpooler(accounts));
            } else {
                // If there is more than one other carpooler, display two user images.
                this.glanceContentView.userImageLayout.post(() -> showTwoCarpoolers(accounts));
            }
        }
    }

    // Entry points for GlanceContentRunnable.
    public static void setUserFromList(MatchedGlanceContentView$4 glanceContent, List otherCarpoolerList) {
        glanceContent.showSingleCarpooler(otherCarpoolerList);
    }

    public static void setUserImagesFromList(MatchedGlanceContentView$4 glanceContent, List otherCarpoolerList) {
        glanceContent.showTwoCarpoolers(otherCarpoolerList);
    }

    private void showSingleCarpooler(List otherCarpoolerList) {
        this.glanceContentView.userImageLayout.setUser((Account) otherCarpoolerList.get(0));
    }

    private void showTwoCarpoolers(List otherCarpoolerList) {
        // Reads indexes 0 and 1; on the onChanged path the size check guarantees at least two
        // entries, and any accounts beyond the second are not shown.
        this.glanceContentView.userImageLayout.setUserImages((Account) otherCarpoolerList.get(0), (Account) otherCarpoolerList.get(1));
    }
}
