/*
 * Forwards two listener callbacks into one MutableLiveData: a back-stack pop posts the fragment
 * tag string, and a steps update posts the completed flag boxed as a Boolean. Both methods switch
 * on type, but every branch does the same set, so type does not change behaviour. Because
 * LiveData.setValue is used, these callbacks must run on the main thread.
 */
package com.telvavan.android.scoopandroid.accountholds.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.telvavan.android.scoopandroid.accountholds.view.AccountHoldStepsView;
import com.telvavan.android.scooputils.PopBackstackListener;

public final class AccountHoldLiveDataForwarder implements AccountHoldStepsView.AccountHoldStepsCompletedListener,
        PopBackstackListener {
    public final int type;
    public final MutableLiveData liveData;

    public AccountHoldLiveDataForwarder(MutableLiveData mutableLiveData, int type) {
        this.type = type;
        this.liveData = mutableLiveData;
    }


    @Override
    public final void popBackstackToTag(String fragmentToTag) {
        switch (this.type) {
            case 2:
                this.liveData.setValue(fragmentToTag);
                return;
            default:
                this.liveData.setValue(fragmentToTag);
                return;
        }
    }

    @Override
    public final void stepsUpdated(boolean stepsCompleted) {
        switch (this.type) {
            default:
                this.liveData.setValue(Boolean.valueOf(stepsCompleted));
        }
    }
}
