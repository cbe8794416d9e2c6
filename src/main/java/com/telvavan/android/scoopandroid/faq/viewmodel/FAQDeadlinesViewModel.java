package com.telvavan.android.scoopandroid.faq.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.singletons.CardManager;
import com.telvavan.scoopapi.api.response.AccountSettings;
import com.telvavan.scoopapi.api.response.FlatCard;
import com.telvavan.scoopapi.api.response.ShiftWorkingStatus;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingCard;
import com.telvavan.scoopapi.utils.ApiUtils;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads deadline cards for one scheduling mode. A failed fetch publishes null, while a mode
 * mismatch publishes an empty list, so observers can tell the two apart.
 */
public class FAQDeadlinesViewModel extends ViewModel {

    private static AccountManager accountManager = AccountManager.Instance;

    @NonNull
    private final MutableLiveData<List<ShiftWorkingCard>> shiftWorkingCards = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<List<FlatCard>> flatCards = new MutableLiveData<>();

    public FAQDeadlinesViewModel() {
    }

    /*
     * Entry points for AccountHoldResultMapper: the flatMap steps of the two deadline fetches.
     */

    public static SingleSource<? extends List<FlatCard>> createClassicSource(AccountSettings accountSettings) {
        return classicSourceOf(accountSettings);
    }

    public static SingleSource<? extends List<ShiftWorkingCard>> createShiftWorkingSource(AccountSettings accountSettings) {
        return shiftWorkingSourceOf(accountSettings);
    }

    /**
     * Create the Classic source if the scooper Shift Working status is ShiftWorkingStatus.Disabled.
     * @param accountSettingsFetch account settings from the server
     * @return The Classic source if the mode is Classic, and an empty source otherwise.
     */
    private static SingleSource<? extends List<FlatCard>> classicSourceOf(AccountSettings accountSettingsFetch) {
        // A null status fails both this check and the Enabled check in shiftWorkingSourceOf, so
        // both sources then yield empty lists.
        if (accountSettingsFetch.getShiftWorkingStatus() == ShiftWorkingStatus.Disabled) {
            return CardManager.Instance.refreshFlatCards(ApiUtils.RequestVisibility.Background);
        } else {
            return Single.just(new ArrayList<>());
        }
    }

    /**
     * Create the Shift Working source if scooper Shift Working status is enabled.
     * @param accountSettingsFetch account settings from the server
     * @return The Shift Working source if the mode is Shift Working, and an empty source otherwise.
     */
    private static SingleSource<? extends List<ShiftWorkingCard>> shiftWorkingSourceOf(AccountSettings accountSettingsFetch) {
        //If the mode is not ShiftWorking, then return an empty array
       if (ShiftWorkingStatus.Enabled.equals(accountSettingsFetch.getShiftWorkingStatus())) {
            return CardManager.Instance.refreshShiftWorkingCards(ApiUtils.RequestVisibility.Background);
        } else {
            return Single.just(new ArrayList<>());
        }
    }

    /**
     * Fetches flat cards only when Shift Working is Disabled. LiveData.setValue throws when called
     * off the main thread, so this Single has to deliver there.
     */
    public void fetchDeadlinesForClassic() {
        accountManager.getAccountSettings()
                .flatMap(FAQDeadlinesViewModel::classicSourceOf)
                .subscribe(new DisposableSingleObserver<List<FlatCard>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Null means the fetch failed, not that there are no cards.
                        flatCards.setValue(null);
                    }

                    @Override
                    public void onSuccess(List<FlatCard> cards) {
                        flatCards.setValue(cards);
                    }
                });
    }

    /**
     * Counterpart for Shift Working: any status other than Enabled gives an empty list. setValue
     * has the same main-thread rule.
     */
    public void fetchDeadlinesForShiftworking() {
        accountManager.getAccountSettings()
                .flatMap(FAQDeadlinesViewModel::shiftWorkingSourceOf)
                .subscribe(new DisposableSingleObserver<List<ShiftWorkingCard>>() {
                    @Override
                    public void onError(Throwable e) {
                        shiftWorkingCards.setValue(null);
                    }

                    @Override
                    public void onSuccess(List<ShiftWorkingCard> cards) {
                        shiftWorkingCards.setValue(cards);
                    }
                });
    }

    public @NonNull LiveData<List<FlatCard>> getFlatCards() {
        return flatCards;
    }

    public @NonNull LiveData<List<ShiftWorkingCard>> getShiftWorkingCards() {
        return shiftWorkingCards;
    }

}
