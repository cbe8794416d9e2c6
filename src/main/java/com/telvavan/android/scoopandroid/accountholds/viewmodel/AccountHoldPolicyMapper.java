/*
 * Wraps two view-model steps of carpooler policy approval as an RxJava Function chosen by type.
 * Type 0 sends a CarpoolerPolicy to the view model's approvePolicy, and any other type hands an
 * ApprovedCarpoolerPolicy, together with the view model, to the static linkApprovedPolicy. The
 * view model is held for the mapper's whole lifetime.
 */
package com.telvavan.android.scoopandroid.accountholds.viewmodel;

import com.telvavan.scoopapi.api.response.ApprovedCarpoolerPolicy;
import com.telvavan.scoopapi.api.response.CarpoolerPolicy;

import io.reactivex.functions.Function;

/**
 * Rx mapper for carpooler policy approval; the type selects which mapping is applied.
 */
public final class AccountHoldPolicyMapper implements Function {
    public final AccountHoldActivityViewModel viewModel;
    public final int type;


    public AccountHoldPolicyMapper(AccountHoldActivityViewModel accountHoldActivityViewModel, int type) {
        this.type = type;
        this.viewModel = accountHoldActivityViewModel;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.type) {
            case 0:
                return this.viewModel.approvePolicy((CarpoolerPolicy) value);
            default:
                return AccountHoldActivityViewModel.linkApprovedPolicy(this.viewModel, (ApprovedCarpoolerPolicy) value);
        }
    }
}
