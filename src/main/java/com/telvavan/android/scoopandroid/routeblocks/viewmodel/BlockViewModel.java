package com.telvavan.android.scoopandroid.routeblocks.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.android.scoopandroid.controller.cancellations.RouteBlockInformation;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTripHelper;
import com.telvavan.android.scooputils.ButtonStateListener;
import com.telvavan.android.scooputils.ButtonStateListener.ButtonState;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.android.scooputils.dataclass.ScoopErrorLog;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.scoopapi.AccountsApi;
import com.telvavan.scoopapi.ApiProvider;
import com.telvavan.scoopapi.ScoopApiError;
import com.telvavan.scoopapi.TripsApi;
import com.telvavan.scoopapi.api.CancellationOption;
import com.telvavan.scoopapi.api.CancellationQuote;
import com.telvavan.scoopapi.api.Match;
import com.telvavan.scoopapi.api.PricingQuote;
import com.telvavan.scoopapi.api.RouteBlock;
import com.telvavan.scoopapi.api.RouteBlock.BlockType;
import com.telvavan.scoopapi.api.response.CancellationRequest;

import io.reactivex.Single;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.HashMap;
import java.util.Locale;

/**
 * ViewModel between Fragments and Activities for the BlockRoute flow.
 */
public class BlockViewModel extends ViewModel {

  // ---------------------------------------------------------------------------------------------
  // LIVE DATA
  // ---------------------------------------------------------------------------------------------

  // information about what actions taken by the user. Fragments in BlockRoute flow will
  // observe to determine which fragment to move to next.
  private final MutableLiveData<String> popBackstackToTag = new MutableLiveData<>();
  private final MutableLiveData<Consumable<RouteBlockStateInfo>> routeBlockStateInfo =
      new MutableLiveData<>();
  private final MutableLiveData<Consumable<RouteBlockStateAndComment>> routeBlockStateAndComment =
      new MutableLiveData<>();
  private final MutableLiveData<Consumable<ScoopErrorLog>> scoopErrorLog = new MutableLiveData<>();
  // ---------------------------------------------------------------------------------------------
  // CLASS FIELDS
  // ---------------------------------------------------------------------------------------------

  @NonNull private final TripsApi tripsApi = ApiProvider.Instance.tripsApi();
  @NonNull private final AccountsApi accountsApi = Injector.appContainer.accountsApi();
  @NonNull private final AccountManager accountManager = ScoopProvider.Instance.accountManager();
  /**
   * Has no initial value; it stays unset until setArguments or onBlockSelected assigns it.
   */
  @NonNull private RouteBlockInformation routeBlockInformation;
  @Nullable private OneWayTrip oneWayTrip;
  @Nullable private PricingQuote pricingQuote;
  @Nullable private FormattableString actionBarTitle;
  /**
   * Passed along in every RouteBlockStateInfo and used by onCancelTripOrRemoveRider to choose the
   * assignment to cancel.
   */
  @Nullable private String tripMatchAssignmentIdToRemove = null;
  // ---------------------------------------------------------------------------------------------
  // ENUMS
  // ---------------------------------------------------------------------------------------------
  public enum BlockViewState {
    Intro,
    BlockParts,
    // With the removeOneRider route block style, the flow starts at this step instead of Intro.
    BlockPartsRemoveOneRider,
    BlockSingleWaypoints,
    Confirm
  }

  public enum BlockRouteStyle {
    cancellations,
    removeOneRider,
    feedback
  }
  // ---------------------------------------------------------------------------------------------
  // INNER CLASSES
  // ---------------------------------------------------------------------------------------------
  public class RouteBlockStateInfo {
    @NonNull private BlockViewState blockViewState;
    @NonNull private RouteBlockInformation routeBlockInformation;
    @Nullable private CancellationQuote cancellationQuote;
    @Nullable private PricingQuote pricingQuote;
    @NonNull private FormattableString actionBarTitle;
    @Nullable private String tripMatchAssignmentIdToBlock;

    public RouteBlockStateInfo(
        @NonNull BlockViewState blockViewState,
        @Nullable RouteBlockInformation routeBlockInformation,
        @Nullable CancellationQuote cancellationQuote,
        @Nullable PricingQuote pricingQuote,
        @NonNull FormattableString actionBarTitle,
        @Nullable String tripMatchAssignmentIdToBlock) {
      this.blockViewState = blockViewState;
      this.routeBlockInformation = routeBlockInformation;
      this.cancellationQuote = cancellationQuote;
      this.pricingQuote = pricingQuote;
      this.actionBarTitle = actionBarTitle;
      this.tripMatchAssignmentIdToBlock = tripMatchAssignmentIdToBlock;
    }

    @NonNull
    public FormattableString getActionBarTitle() {
      return actionBarTitle;
    }

    @NonNull
    public BlockViewState getBlockViewState() {
      return blockViewState;
    }

    @Nullable
    public CancellationQuote getCancellationQuote() {
      return cancellationQuote;
    }

    @Nullable
    public PricingQuote getPricingQuote() {
      return pricingQuote;
    }

    @NonNull
    public RouteBlockInformation getRouteBlockInformation() {
      return routeBlockInformation;
    }

    @Nullable
    public String getTripMatchAssignmentIdToBlock() {
      return tripMatchAssignmentIdToBlock;
    }
  }

  /**
   * The state the flow ended in, together with the comment from routeBlockInformation at the time
   * it ended.
   */
  public class RouteBlockStateAndComment {
    @NonNull private RouteBlockState routeBlockState;
    @NonNull private String comment;

    public RouteBlockStateAndComment(
        @NonNull RouteBlockState routeBlockState, @NonNull String comment) {
      this.routeBlockState = routeBlockState;
      this.comment = comment;
    }

    @NonNull
    public String getComment() {
      return comment;
    }

    @NonNull
    public RouteBlockState getRouteBlockState() {
      return routeBlockState;
    }
  }

  public enum RouteBlockState {
    NAVIGATE_BACK,
    BLOCK_ROUTE_TAKE_TRIP,
    BLOCK_ROUTE_COMPLETE,
    BLOCK_ROUTE_CANCEL,
    BLOCK_ROUTE_REMOVE_RIDER
  }

  // ---------------------------------------------------------------------------------------------
  // PRIVATE METHODS
  // ---------------------------------------------------------------------------------------------

  /** Pops all fragments that are part of RouteBlockFlow off the back stack. */
  private void popAllBlockFragmentsFromBackstack() {
    // BlockViewState.toString() returns the constant name, so these names double as fragment
    // back-stack tags; renaming a constant changes its tag.
    popBackstackToTag.setValue(BlockViewState.Intro.toString());
    popBackstackToTag.setValue(BlockViewState.Confirm.toString());
    popBackstackToTag.setValue(BlockViewState.BlockParts.toString());
    popBackstackToTag.setValue(BlockViewState.BlockPartsRemoveOneRider.toString());
    popBackstackToTag.setValue(BlockViewState.BlockSingleWaypoints.toString());
  }

  /**
   * Once a block route option is selected, prepares data and updates UI to show a confirmation
   * screen to the user. For the feedback style the flow is completed right away instead.
   *
   * @param buttonStateListener button state listener to update the Confirm view button
   */
  private void showConfirm(@NonNull ButtonStateListener buttonStateListener) {
    // The feedback style needs no quotes: the flow completes at once, with no server call and no
    // Confirm screen.
    if (routeBlockInformation.getBlockRouteStyle() == BlockRouteStyle.feedback) {
      buttonStateListener.updateButtonState(ButtonState.ENABLED);
      onBlockRouteComplete();
    } else {

      // Without a stored pricingQuote one is requested for the trip, otherwise the stored quote is wrapped in a Single
      Single<PricingQuote> pricingSingle =
          pricingQuote == null
              ? OneWayTripHelper.getPricingQuoteSingleForOneWayTrip(tripsApi, oneWayTrip)
              : Single.just(pricingQuote);

      String accountIdForMatch =
          AccountManager.Instance.getIdToUseForApiCallsForMatch(routeBlockInformation.getMatch());
      // Both requests run together, and the Confirm state is emitted only once both quotes have
      // arrived.
      Single.zip(
              pricingSingle,
              tripsApi.getCancellationQuote(
                  accountManager.getBearerToken(),
                  routeBlockInformation.getMatch().getServerId(),
                  CancellationOption.RouteBlock,
                  accountIdForMatch),
              (quote, cancellationQuote) -> {
                // Emit the Confirm state carrying both quotes.
                routeBlockStateInfo.setValue(
                    new Consumable<>(
                        new RouteBlockStateInfo(
                            BlockViewState.Confirm,
                            routeBlockInformation,
                            cancellationQuote,
                            quote,
                            actionBarTitle,
                            tripMatchAssignmentIdToRemove)));
                // The zip emits no useful value; the Confirm state has already been set above, so
                // observers below ignore the result.
                return null;
              })
          .subscribe(
              new DisposableSingleObserver<Object>() {
                @Override
                public void onError(Throwable e) {
                  // Both callbacks re-enable the button, which onBlockSelected disabled before
                  // submitting the route block.
                  buttonStateListener.updateButtonState(ButtonState.ENABLED);
                }

                @Override
                public void onSuccess(Object o) {
                  buttonStateListener.updateButtonState(ButtonState.ENABLED);
                }
              });
    }
  }

  /**
   * Relays information to start the blockFlow and corresponding fragment. The blockFlow starts
   * with the BlockViewState.BlockPartsRemoveOneRider view for the removeOneRider style and with
   * the BlockViewState.Intro view otherwise.
   */
  private void startRouteBlockFlow() {
    // Both branches leave cancellationQuote null; it is filled in only by the Confirm state in
    // showConfirm.
    if (routeBlockInformation.getBlockRouteStyle() == BlockRouteStyle.removeOneRider) {
      routeBlockStateInfo.setValue(
          new Consumable<>(
              new RouteBlockStateInfo(
                  BlockViewState.BlockPartsRemoveOneRider,
                  routeBlockInformation,
                  null,
                  pricingQuote,
                  actionBarTitle,
                  tripMatchAssignmentIdToRemove)));
    } else {
      routeBlockStateInfo.setValue(
          new Consumable<>(
              new RouteBlockStateInfo(
                  BlockViewState.Intro,
                  routeBlockInformation,
                  null,
                  pricingQuote,
                  actionBarTitle,
                  tripMatchAssignmentIdToRemove)));
    }
  }

  /**
   * Once a user completes a partial cancellation, finishes the block flow and informs the
   * observing fragment with BLOCK_ROUTE_REMOVE_RIDER.
   */
  private void onBlockRouteRemoveRider() {
    // The back stack is popped before the final state is emitted, so pop observers act first.
    popAllBlockFragmentsFromBackstack();
    routeBlockStateAndComment.setValue(
        new Consumable<>(
            new RouteBlockStateAndComment(
                RouteBlockState.BLOCK_ROUTE_REMOVE_RIDER, routeBlockInformation.getComment())));
  }

  /**
   * Once a user completes a full cancellation, finishes the block flow and informs the
   * observing fragment with BLOCK_ROUTE_CANCEL.
   */
  private void onBlockRouteCancelTrip() {
    popAllBlockFragmentsFromBackstack();
    routeBlockStateAndComment.setValue(
        new Consumable<>(
            new RouteBlockStateAndComment(
                RouteBlockState.BLOCK_ROUTE_CANCEL, routeBlockInformation.getComment())));
  }

  /**
   * Once a user completes a route block, finishes the block flow and informs the observing
   * fragment with BLOCK_ROUTE_COMPLETE.
   */
  private void onBlockRouteComplete() {
    popAllBlockFragmentsFromBackstack();
    routeBlockStateAndComment.setValue(
        new Consumable<>(
            new RouteBlockStateAndComment(
                RouteBlockState.BLOCK_ROUTE_COMPLETE, routeBlockInformation.getComment())));
  }

  /** Finishes the block flow and informs the observing fragment with BLOCK_ROUTE_TAKE_TRIP. */
  private void onBlockRouteTakeTrip() {
    popAllBlockFragmentsFromBackstack();
    routeBlockStateAndComment.setValue(
        new Consumable<>(
            new RouteBlockStateAndComment(
                RouteBlockState.BLOCK_ROUTE_TAKE_TRIP, routeBlockInformation.getComment())));
  }

  // ---------------------------------------------------------------------------------------------
  // PUBLIC METHODS
  // ---------------------------------------------------------------------------------------------

  /** @return LiveData for what fragment should be popped to within the backstack. */
  @NonNull
  public LiveData<String> getPopBackstackToTag() {
    return popBackstackToTag;
  }

  /**
   * @return LiveData for the state the route block flow ended in, together with the user's
   *     comment.
   */
  @NonNull
  public LiveData<Consumable<RouteBlockStateAndComment>> getRouteBlockStateAndComment() {
    return routeBlockStateAndComment;
  }

  /**
   * @return LiveData for what view of the blockFlow is currently active and if it needs to be
   *     updated.
   */
  @NonNull
  public LiveData<Consumable<RouteBlockStateInfo>> getRouteBlockStateInfo() {
    return routeBlockStateInfo;
  }

  /** @return live data containing error log details to report */
  @NonNull
  public LiveData<Consumable<ScoopErrorLog>> getScoopErrorLog() {
    return scoopErrorLog;
  }

  /**
   * Called when the user selects a route block option. The route block is submitted to the
   * server, then a confirmation screen is brought up for the selected option.
   *
   * @param routeBlockInformation the block route passed in from routeBlocks fragment.
   * @param selectedBlock the {@link BlockViewState} the selection was made from.
   * @param buttonStateListener will update the loading spinner for button.
   */
  public void onBlockSelected(
      @NonNull RouteBlockInformation routeBlockInformation,
      @NonNull BlockViewState selectedBlock,
      @NonNull ButtonStateListener buttonStateListener) {
    // Overwrites the stored information, so later steps (quotes, comment, cancel) use the block
    // the user just picked.
    this.routeBlockInformation = routeBlockInformation;
    // In the feedback style, a three-person match with a partial block chosen from BlockParts
    // first goes to BlockSingleWaypoints with no server call. The user's next selection is made
    // from BlockSingleWaypoints and falls through to the submit branch.
    if (selectedBlock == BlockViewState.BlockParts
        && routeBlockInformation.getMatch().isThreePerson()
        && routeBlockInformation.getBlockType() != BlockType.endToEnd
        && routeBlockInformation.getBlockRouteStyle() == BlockRouteStyle.feedback) {
      // For 3 people quiz fragment, we would need to display single waypoints
      routeBlockStateInfo.setValue(
          new Consumable<>(
              new RouteBlockStateInfo(
                  BlockViewState.BlockSingleWaypoints,
                  routeBlockInformation,
                  null,
                  pricingQuote,
                  actionBarTitle,
                  tripMatchAssignmentIdToRemove)));
    } else {
      // Disabled here and re-enabled on error below, or by showConfirm after a successful submit.
      buttonStateListener.updateButtonState(ButtonState.DISABLED);
      tripsApi
          .submitRouteBlock(accountManager.getBearerToken(), routeBlockInformation.getRouteBlock())
          .subscribe(
              new DisposableSingleObserver<RouteBlock>() {
                @Override
                public void onError(@NonNull Throwable e) {
                  buttonStateListener.updateButtonState(ButtonState.ENABLED);

                  ScoopApiError error = ScoopApiError.fromThrowable(e);
                  // Locale.US keeps lower-casing independent of the device locale. The phrase is
                  // matched case-insensitively in either the title or the detail. Only this
                  // mismatch is logged; any other failure just re-enables the button.
                  if (error.getTitle().toLowerCase(Locale.US).contains("route block does not match trip")
                      || error.getDetail().toLowerCase(Locale.US).contains("route block does not match trip")) {
                    HashMap<String, Object> errorAttributes = new HashMap<>();
                    // The match id and block type are attached so that a mismatch log can be
                    // traced to the block that was sent.
                    errorAttributes.put("match_id", routeBlockInformation.getMatch().getServerId());
                    errorAttributes.put("route_block_type", routeBlockInformation.getBlockType().toString());
                    scoopErrorLog.setValue(new Consumable<>(new ScoopErrorLog("IllegalStateException route block error response", e, errorAttributes)));
                  }
                }

                @Override
                public void onSuccess(@NonNull RouteBlock routeBlock) {
                  showConfirm(buttonStateListener);
                }
              });
    }
  }

  /**
   * When a user interacts with the call to action button for either a Single rider or a full rider
   * cancellation it is handled and calls the cancelMatch API.
   *
   * @param match the Scoop {@link Match} associated with the cancellations.
   * @param cancellationQuote the {@link CancellationQuote} associated with the specific
   *     cancellation method.
   * @param isRemoveOneRiderFlow was the user on a flow to remove a single passenger from their
   *     booking
   * @param buttonStateListener re-enabled when the cancel call fails.
   */
  public void onCancelTripOrRemoveRider(
      @NonNull Match match,
      @NonNull CancellationQuote cancellationQuote,
      boolean isRemoveOneRiderFlow,
      @NonNull ButtonStateListener buttonStateListener) {

    // Use tripMatchAssignmentIdToRemove when it was set, otherwise cancel the current account's
    // own assignment.
    final String assignmentIdToCancel =
        tripMatchAssignmentIdToRemove == null
            ? match.getAssignment(accountManager.getCachedCurrentAccountId()).getServerId()
            : tripMatchAssignmentIdToRemove;
    // The button is not disabled here; it is re-enabled only on failure, because success ends the
    // flow.
    tripsApi
        .cancelMatch(
            accountManager.getBearerToken(),
            match.getServerId(),
            new CancellationRequest(
                routeBlockInformation.getComment(), cancellationQuote, assignmentIdToCancel))
        .subscribe(
            new DisposableSingleObserver<Object>() {
              @Override
              public void onSuccess(@NonNull Object value) {
                // The flag picked by the caller, not the route block style, decides which final
                // state is reported.
                if (isRemoveOneRiderFlow) {
                  onBlockRouteRemoveRider();
                } else {
                  onBlockRouteCancelTrip();
                }
              }

              @Override
              public void onError(@NonNull Throwable e) {
                buttonStateListener.updateButtonState(ButtonState.ENABLED);
              }
            });
  }

  /** Called when the user exits the blockFlow without completing the blocking flow. */
  public void onExitRouteBlockFlow() {
    // Only pops the flow's fragments; no RouteBlockStateAndComment is emitted, so observers of the
    // final state see nothing for an exit.
    popAllBlockFragmentsFromBackstack();
  }

  /**
   * Rider has read the disclaimer on the intro fragment and is ready to see what options they have
   * for their route block.
   */
  public void onIntroNext() {
    //  Proceeding with selecting route block options
    routeBlockStateInfo.setValue(
        new Consumable<>(
            new RouteBlockStateInfo(
                BlockViewState.BlockParts,
                routeBlockInformation,
                null,
                pricingQuote,
                actionBarTitle,
                tripMatchAssignmentIdToRemove)));
  }

  /** When the user taps the take a trip button, we inform the fragment to respond to that action. */
  public void onTakeTrip() {
    // Taking the trip ends the flow without any server call.
    onBlockRouteTakeTrip();
  }

  /**
   * Sets the blockFlow with the proper information for the trip to block before starting the flow.
   *
   * @param oneWayTrip the {@link OneWayTrip} that needs to be blocked; used to request a pricing
   *     quote.
   * @param actionBarTitle the title that should be used for the scoop that will be blocked.
   * @param tripMatchAssignmentIdToRemove the match assignment id to cancel; when null the current
   *                                      account's own assignment is cancelled.
   */
  public void setArguments(
      @NonNull RouteBlockInformation routeBlockInformation,
      @NonNull OneWayTrip oneWayTrip,
      @NonNull FormattableString actionBarTitle,
      @Nullable String tripMatchAssignmentIdToRemove) {
    // Together with the other setArguments and onBlockSelected, this is the only place
    // routeBlockInformation is assigned. Every other method reads it, so one of them must run
    // first.
    this.routeBlockInformation = routeBlockInformation;
    // This overload stores oneWayTrip but not pricingQuote, so showConfirm requests the quote for
    // this trip when no pricingQuote is stored.
    this.oneWayTrip = oneWayTrip;
    this.actionBarTitle = actionBarTitle;
    // When this is null, onCancelTripOrRemoveRider cancels the current account's own assignment.
    this.tripMatchAssignmentIdToRemove = tripMatchAssignmentIdToRemove;
    // Runs last so the first emitted state already carries all the arguments above.
    startRouteBlockFlow();
  }

  /**
   * Sets the blockFlow with the proper information for the trip to block before starting the flow.
   *
   * @param routeBlockInformation the route block information for the trip that needs to be blocked.
   * @param pricingQuote the {@link PricingQuote} for the trip.
   * @param actionBarTitle the title that should be used for the scoop that will be blocked.
   */
  public void setArguments(
      @NonNull RouteBlockInformation routeBlockInformation,
      @NonNull PricingQuote pricingQuote,
      @NonNull FormattableString actionBarTitle) {
    this.routeBlockInformation = routeBlockInformation;
    // With a stored quote, showConfirm reuses it and fetches only the cancellation quote.
    this.pricingQuote = pricingQuote;
    this.actionBarTitle = actionBarTitle;
    startRouteBlockFlow();
  }
}
