/*
 * Like ViewModelRouterConsumer, but implements RxJava Function for map and flatMap operators.
 * apply passes the input and the stored Function1 to the static helper picked by the selector and
 * returns that helper's result unchanged. Selectors 0 to 8 each name one helper; any other int
 * goes to the fetch-agreement helper.
 */
package com.telvavan.android.scoopandroid.activity.viewmodel;

import com.telvavan.android.scoopandroid.onboarding.viewmodel.HomeAndWorkAddressEntryViewModel;
import com.telvavan.android.scoopandroid.phoneverification.SignInMFAViewModel;
import com.telvavan.android.scoopandroid.utility.RepositoryExtensionFunctionsKt;
import com.telvavan.android.scoopandroid.widget.view.bottommenu.BottomMenuViewModel;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * RxJava function that forwards its input and the given callback to one of several
 * view model helpers, chosen by the selector.
 */
public final class ViewModelRouterFunction implements Function {

    public final int selector;

    public final Function1 function;

    public ViewModelRouterFunction(int selector, Function1 function) {
        this.selector = selector;
        this.function = function;
    }

    @Override
    public final Object apply(Object value) {
        int selector = this.selector;
        Function1 function = this.function;

        //this allows this apply function to serve multiple cases, by using the selector integer
        switch (selector) {
            // AddProfilePhotoViewModel is resolved from this package, hence no import.
            case 0:
                return AddProfilePhotoViewModel.applyFlatMapFunction(value, function);
            case 1:
                return HomeAndWorkAddressEntryViewModel.flatMapRefreshAccount(value, function);
            case 2:
                return HomeAndWorkAddressEntryViewModel.mapInvalidateAddress(value, function);
            case 3:
                return HomeAndWorkAddressEntryViewModel.flatMapAccountToAddress(value, function);
            case 4:
                return SignInMFAViewModel.flatMapAccountLogin(value, function);
            case 5:
                return SignInMFAViewModel.flatMapAccountCreation(value, function);
            case 6:
                return RepositoryExtensionFunctionsKt.applyWithFunction(value, function);
            case 7:
                return BottomMenuViewModel.invokeScoopAvailability(value, function);
            case 8:
                return BottomMenuViewModel.invokeAddressesAdded(value, function);
            // Any unknown selector, including a negative one, is handled as the fetch-agreement
            // step rather than rejected.
            default:
                return BottomMenuViewModel.invokeFetchAgreement(value, function);
        }
    }
}
