/*
 * Passes LiveData updates to a static handler on one of four activities, picked by kind. The
 * activity is stored as AppCompatActivity and narrowed to its concrete class in each branch, so
 * the kind and the activity passed in must agree.
 */
package com.telvavan.android.scoopandroid.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.telvavan.android.scooputils.ResultOf;
import com.telvavan.android.scooputils.mvvmutils.Consumable;

public final class ActivityStateObserver implements Observer {
    // Selects which handler this observer forwards to.
    public final int kind;
    public final AppCompatActivity activity;

    public ActivityStateObserver(AppCompatActivity appCompatActivity, int kind) {
        this.kind = kind;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onChanged(Object value) {
        // Branches 0, 2 and the default take a ResultOf, while branch 1 takes a Consumable. Any
        // kind other than 0 to 2 lands on the profile handler.
        switch (this.kind) {
            case 0:
                AccountActivity.onAccountResult((AccountActivity) this.activity, (ResultOf) value);
                return;
            case 1:
                AddProfilePhotoActivity.handleSaveProfileResult((AddProfilePhotoActivity) this.activity, (Consumable) value);
                return;
            case 2:
                CancellationDetailActivity.handleAccountResult((CancellationDetailActivity) this.activity, (ResultOf) value);
                return;
            default:
                ProfileActivity.forwardAccountResult((ProfileActivity) this.activity, (ResultOf) value);
                return;
        }
    }
}
