/*
 * Helpers that build mock FlatCard objects, or change their most recent match in place.
 * addCancellation and addFeedback edit the match returned by
 * getMostRecentMatchIncludingSecondSeating and return the same card instance. The builders
 * assemble a card from a primary-commute time slot group, an optional trip request and a match
 * feed. account1 always stands for the current user.
 */
package test.mockdata;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.collect.Lists;
import com.telvavan.android.scooputils.DateUtils;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Address;
import com.telvavan.scoopapi.api.Cancellation;
import com.telvavan.scoopapi.api.CancellationOption;
import com.telvavan.scoopapi.api.Feedback;
import com.telvavan.scoopapi.api.ImpactOnBalance;
import com.telvavan.scoopapi.api.Match;
import com.telvavan.scoopapi.api.Relationship;
import com.telvavan.scoopapi.api.Removal;
import com.telvavan.scoopapi.api.TimeSlotGroup;
import com.telvavan.scoopapi.api.TripMatchAssignment;
import com.telvavan.scoopapi.api.TripRequest;
import com.telvavan.scoopapi.api.response.FlatCard;
import com.telvavan.scoopapi.api.response.ScoopModelIdOnly;
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.threeten.bp.Instant;

public class MockFlatCard {

  /**
   * Cancels the card's most recent match, which must exist. If cancellingProfile is true, account1
   * cancels, takes a 500 fee, and each other assignment gets a removal plus a 500 credit.
   * Otherwise the first other assignment's account cancels and takes the fee, while account1 gets
   * the credit and the one removal. In that case the match must have at least one other assignment
   * or get(0) throws.
   */
  @SuppressLint("VisibleForTests")
  public static FlatCard addCancellation(
      FlatCard card,
      CancellationOption cancellationOption,
      boolean cancellingProfile) {
    Account thisProfile = MockAccount.account1();
    Match match = card.getMostRecentMatchIncludingSecondSeating();
    match.setValidCarpool(false);

    List<Removal> removals = new ArrayList<>();
    List cancellationConsequences = new ArrayList<>();
    ImpactOnBalance passengerCredit = MockMatch.getImpactOnBalanceCredit(500);
    ImpactOnBalance drivingFee = MockMatch.getImpactOnBalanceFee(500, true);
    Account cancellingAccount;

    if (cancellingProfile) {
      cancellingAccount = thisProfile;
      cancellationConsequences.add(MockMatch.getCancellationConsequence(
          match.getAssignment(thisProfile),
          drivingFee));

      for (TripMatchAssignment assignment : match.getOtherAssignments(thisProfile)) {
        removals.add(new Removal(
            UUID.randomUUID().toString(),
            new ScoopModelIdOnly(assignment.getServerId())
        ));
        cancellationConsequences.add(MockMatch.getCancellationConsequence(
            assignment,
            passengerCredit));
      }
    } else {
      cancellingAccount = match.getOtherAssignments(thisProfile).get(0).getAccount();
      cancellationConsequences.add(MockMatch.getCancellationConsequence(
          match.getAssignment(cancellingAccount),
          drivingFee));
      cancellationConsequences.add(MockMatch.getCancellationConsequence(
          match.getAssignment(thisProfile),
          passengerCredit));

      removals.add(new Removal(
          UUID.randomUUID().toString(),
          new ScoopModelIdOnly(match.getAssignment(thisProfile).getServerId())
      ));
    }


    // Every Removal and the Cancellation get a fresh random UUID, so repeated calls never share
    // ids.
    Cancellation cancellation = new Cancellation(
        UUID.randomUUID().toString(),
        cancellationOption.getApiType(),
        new ScoopModelIdOnly(cancellingAccount.getServerId()),
        removals,
        cancellationConsequences,
        DateUtils.now()
    );

    match.addCancellation(cancellation);

    // Only the canceller's first and destination waypoints are flagged, and other participants'
    // waypoints stay active.
    match.firstWaypointForAccount(cancellingAccount).setCancelled(true);
    match.destinationWaypoint(cancellingAccount).setCancelled(true);

    return card;
  }

  /**
   * Sets account1's feedback on the most recent match to 5 for Positive or 1 for Negative. Any
   * other value leaves the match unchanged. The card must hold a match that has an assignment for
   * account1.
   */
  public static FlatCard addFeedback(FlatCard card, DevData.MatchFeedback feedback) {
    Account account = MockAccount.account1();
    Match match = card.getMostRecentMatchIncludingSecondSeating();

    switch (feedback) {
      default:
        break;
      case Positive:
        match.getAssignment(account).setFeedback(new Feedback(5));
        break;
      case Negative:
        match.getAssignment(account).setFeedback(new Feedback(1));
        break;
    }

    return card;
  }

  /**
   * Uses the first relationship's account, filling in two mock addresses when it has none. An
   * empty list falls back to account2, and a null list throws on size().
   */
  private static Account getFavoriteAccount(List<Relationship> relationships) {
    Account favoriteAccount;

    if (relationships.size() > 0) {
      favoriteAccount = Account.fromRelationshipAccount((relationships.get(0)).getAccount());

      if (favoriteAccount.getAddresses().size() == 0) {
        favoriteAccount.addOrReplaceAddress(MockAddress.addressHome3());
        favoriteAccount.addOrReplaceAddress(MockAddress.addressWork2());
      }
    } else {
      favoriteAccount = MockAccount.account2();
    }

    return favoriteAccount;
  }

  /**
   * Wraps the addresses and group into a PrimaryCommute and builds the card from the request,
   * match feed and time-of-day label, with an empty trailing list. tripRequest may be null, as
   * getUnscheduledCard passes.
   */
  private static FlatCard getFlatCardMock(
      TimeSlotGroup primaryCommuteTimeSlotGroup,
      Address addressHome,
      Address addressWork,
      TripRequest tripRequest,
      @NonNull List<Match> matchFeed,
      String desiredTimeOfDay,
      String livemapContext) {
    FlatCard.PrimaryCommute primaryCommute = new FlatCard.PrimaryCommute(
        addressHome,
        addressWork,
        primaryCommuteTimeSlotGroup);

    return new FlatCard(
        tripRequest,
        primaryCommute, matchFeed, desiredTimeOfDay,
        "2017-10-31",
        Lists.newArrayList()
    );
  }

  /**
   * Builds a matched card whose request uses the driver preferred mode and a request mode derived
   * from matchMode. It holds one one-rider match with the favorite from family. deadline feeds
   * both the match slot group and the match departure time, while anchorTime is used only for the
   * primary-commute group.
   */
  public static FlatCard getFlatCardTwoMatchDepartureTime(
      String groupName, Match.MatchMode matchMode, DevData.PassengerOrder passengerOrder,
      Instant anchorTime, Instant deadline, List<Relationship> family) {
    TimeSlotGroup matchTimeSlotGroup = MockTimeSlotGroup.getGroup(groupName, 6, deadline);
    TripRequest request = MockTripRequest.getRequest(
        matchTimeSlotGroup.getTimeSlots(), matchTimeSlotGroup,
        getRequestModeForMatchMode(matchMode), PartialTripRequest.PreferredMode.driver,
        MockAddress.addressHome1(), MockAddress.addressWork1());

    Account favorite = getFavoriteAccount(family);

    // rider2 is null here, so getMockMatch always takes its one-rider branch.
    List<Match> matchFeed = getMockMatch(request, matchMode, passengerOrder, favorite, null,
        deadline);

    TripRequest modifiedTripRequest = MockTripRequest.setMatched(matchTimeSlotGroup, request, matchFeed);

    return getFlatCardMock(
        MockTimeSlotGroup.getMockPrimaryCommuteTimeSlotGroup(groupName, anchorTime, deadline),
        MockAddress.addressHome1(), MockAddress.addressWork1(), modifiedTripRequest, matchFeed,
        "evening", "2017-10-31");
  }

  /**
   * Builds a one-element match feed with account1 as the first participant. A null rider2 selects
   * the one-rider match and waypoint times, otherwise the two-rider forms. The match's anchor time
   * is copied from the request's first time slot, so the request needs at least one slot.
   */
  private static List<Match> getMockMatch(
      TripRequest request,
      Match.MatchMode matchMode,
      DevData.PassengerOrder passengerOrder,
      Account rider1, @Nullable Account rider2,
      Instant departureTime) {
    Match match;
    if (rider2 == null) {
      match = MockMatch.get1RiderMatch(
          request, matchMode, passengerOrder, MockAccount.account1(),
          rider1,
          MockMatch.get1RiderWaypointTimes(departureTime));
    } else {
      match = MockMatch.get2RiderMatch(request, matchMode, passengerOrder, MockAccount.account1(), rider1, rider2,
          MockMatch.get2RiderWaypointTimes(departureTime));
    }
    match.setAnchorTime(request.getFirstTimeSlot().getAnchorTime());

    List<Match> matchList = Lists.newArrayList();
    matchList.add(match);

    return matchList;
  }

  /**
   * Any mode other than driver, including a null argument, maps to a passenger request.
   */
  private static PartialTripRequest.RequestMode getRequestModeForMatchMode(Match.MatchMode matchMode) {
    return matchMode == Match.MatchMode.driver ?
        PartialTripRequest.RequestMode.driver : PartialTripRequest.RequestMode.passenger;
  }

  /**
   * Builds a card with no trip request and an empty match feed, labelled morning, using account1's
   * addresses.
   */
  public static FlatCard getUnscheduledCard(String primaryGroupName, Instant anchorTimeSlot,
      Instant deadline) {
    return getFlatCardMock(
        MockTimeSlotGroup.getMockPrimaryCommuteTimeSlotGroup(primaryGroupName, anchorTimeSlot, deadline),
        MockAccount.account1().getHomeAddress(), MockAccount.account1().getWorkAddress(), null, Lists
            .newArrayList(),
        "morning", null);
  }
}
