/*
 * Builds a one-way trip summary. Init creates a route summary model and a time summary model from
 * a partial trip request and publishes them through behavior subjects, so views that subscribe
 * later still get the latest value. It then asks for a pricing quote and publishes the cost text
 * when the quote succeeds. The first init overload derives the time zone, the time opening and the
 * direction from a OneWayTrip and delegates to the second. Calling init again pushes new child
 * models and starts another quote request into the same subjects.
 */
package com.telvavan.android.scoopandroid.schedulingsummaries.viewmodel;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTripHelper;
import com.telvavan.android.scoopandroid.timeline.cell.manager.TimelineCellManager;
import com.telvavan.android.scooputils.CurrencyFormat;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.scoopapi.ApiProvider;
import com.telvavan.scoopapi.TripsApi;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.PricingQuote;
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingDirection;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingTimeOpening;
import com.telvavan.scoopapi.time.ScoopTimeZone;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.subjects.BehaviorSubject;

import javax.annotation.Nullable;

public class OneWayTripSummaryViewModel {

    /**
     * Holds the latest route model, and the BehaviorSubject replays it to each new subscriber, so
     * a view that binds after init still receives it.
     */
    BehaviorSubject<RouteSummaryViewModel> routeViewModel = BehaviorSubject.create();
    BehaviorSubject<TimeSummaryViewModel> timeViewModel = BehaviorSubject.create();
    /**
     * Emitted only from the pricing quote success callback, so it holds no value until a quote has
     * arrived.
     */
    BehaviorSubject<FormattableString> costText = BehaviorSubject.create();

    public Observable<FormattableString> getCostText() {
        return costText;
    }

    /**
     * Init calls this with the trips API from ApiProvider, and the direction is passed to the
     * helper as its toString() value.
     */
    public Single<PricingQuote> getPricingQuote(
            TripsApi tripsApi,
            Account account,
            ShiftWorkingTimeOpening timeOpening,
            PartialTripRequest request,
            ShiftWorkingDirection shiftWorkingDirection) {
        return OneWayTripHelper.getShiftWorkingPricingQuote(tripsApi, account, timeOpening,
                request, shiftWorkingDirection.toString());
    }

    public Observable<RouteSummaryViewModel> getRouteViewModel() {
        return routeViewModel;
    }

    public Observable<TimeSummaryViewModel> getTimeViewModel() {
        return timeViewModel;
    }

    public void init(
            OneWayTrip trip,
            Account account,
            @Nullable TimelineCellManager tcm) {
        // The zone is chosen from the trip's active from and to addresses and is then used for
        // every time the time summary shows.
        ScoopTimeZone baseTz = ScoopTimeZone
                .getScoopTimeZoneBasedOnAddress(trip.getActiveFromAddress(), trip.getActiveToAddress());

        // The time opening comes from the shift working card's active opening and is used only for
        // the pricing quote, not for either child model.
        init(trip.getRequest(), trip.getShiftWorkingCard().getActiveTimeOpening(),
                trip.getShiftWorkingDirection(), account, baseTz, tcm);
    }

    public void init(
            PartialTripRequest request,
            ShiftWorkingTimeOpening timeOpening,
            ShiftWorkingDirection shiftWorkingDirection,
            Account account,
            ScoopTimeZone scoopTimeZone,
            @Nullable TimelineCellManager tcm) {
        RouteSummaryViewModel routeViewModelInstance = new RouteSummaryViewModel();
        routeViewModelInstance.setTripRequest(request, shiftWorkingDirection, account);

        TimeSummaryViewModel timeViewModelInstance = new TimeSummaryViewModel();
        timeViewModelInstance.setRequest(request, scoopTimeZone);

        // The time model is complete when emitted, and the route model already has its texts.
        routeViewModel.onNext(routeViewModelInstance);
        timeViewModel.onNext(timeViewModelInstance);
        // The making state is set only after the route model has been emitted, so a subscriber
        // that reads getIsMakingState as soon as it gets the model sees null at that moment. It
        // stays null for good when tcm is null.
        if (tcm != null) {
            routeViewModelInstance.setIsMakingState(tcm);
        }

        // No subscribeOn or observeOn is applied here, so the callbacks run on whatever scheduler
        // the returned Single uses.
        getPricingQuote(ApiProvider.Instance.tripsApi(), account,
                timeOpening, request, shiftWorkingDirection)
                .subscribe(new DisposableSingleObserver<PricingQuote>() {
                    @Override
                    public void onSuccess(PricingQuote pricingQuote) {
                        // A request with no mode shows both figures, the passenger total formatted
                        // by CurrencyFormat and the driver cost range, like the default branch
                        // does.
                        if (request.getRequestMode() == null) {
                            costText.onNext(new FormattableString(
                                    R.string.tr_pending_paying_or_receiving,
                                    new FormattableString.FormatArgument(CurrencyFormat
                                            .getPassengerPriceString(pricingQuote.getPassenger()
                                                    .getAmount().getTotal())),
                                    new FormattableString.FormatArgument(pricingQuote.getDriver()
                                            .getDriverCostRange()))
                            );
                            return;
                        }

                        // For example, mode driver gives tr_pending_receiving with only the driver
                        // cost range, and mode passenger gives tr_pending_paying with only the
                        // passenger total.
                        switch (request.getRequestMode()) {
                            case driver:
                                costText.onNext(new FormattableString(
                                        R.string.tr_pending_receiving,
                                        new FormattableString.FormatArgument(pricingQuote
                                                .getDriver().getDriverCostRange()))
                                );
                                break;
                            case passenger:
                                costText.onNext(new FormattableString(
                                        R.string.tr_pending_paying,
                                        new FormattableString.FormatArgument(CurrencyFormat
                                                .getPassengerPriceString(pricingQuote.getPassenger()
                                                        .getAmount().getTotal()))));
                                break;
                            // Any other mode value falls back to the combined paying-or-receiving
                            // text.
                            default:
                                costText.onNext(new FormattableString(
                                        R.string.tr_pending_paying_or_receiving,
                                        new FormattableString.FormatArgument(CurrencyFormat
                                                .getPassengerPriceString(pricingQuote.getPassenger()
                                                        .getAmount().getTotal())),
                                        new FormattableString.FormatArgument(pricingQuote.getDriver()
                                                .getDriverCostRange()))
                                );
                        }

                    }

                    // A failed quote emits nothing, so costText keeps whatever it last held, or
                    // stays empty on the first call.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
}
