/*
 * Builds mock carpool cards from the settings held in DevData.Instance. Each card starts from
 * account1's home and work addresses and the configured anchor time and deadline. A request,
 * match, feedback and cancellation are then layered on, plus a second seating on flat cards or a
 * blackout date on shift-working cards. Every helper takes a card and returns the card to use
 * next, and callers always reassign that result. The order of those calls matters because later
 * steps read the match that earlier steps added.
 */
package test.mockdata;

import com.google.common.collect.Lists;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.CancellationOption;
import com.telvavan.scoopapi.api.Match;
import com.telvavan.scoopapi.api.response.FlatCard;
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingCard;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingDirection;

import java.util.List;

import org.threeten.bp.Instant;

public class MockData {

  /**
   * Returns the card untouched unless DevData asks for a blackout date, in which case the
   * builder's result replaces it.
   */
  private static ShiftWorkingCard addBlackoutDateToShiftWorkingCard(ShiftWorkingCard shiftWorkingCard) {
    return DevData.Instance.shouldShowBlackoutDate()
        ? MockShiftWorkingCardBuilder.addBlackoutDateToCard(shiftWorkingCard) : shiftWorkingCard;
  }

  /**
   * Adds the request and match state that DevData selects to a flat card. Every exit path except
   * Pending and unlisted statuses may also pass the card through addSecondSeatingToCard.
   */
  private static FlatCard addRequestToCard(FlatCard flatCard) {
    DevData devData = DevData.Instance;

    PartialTripRequest.RequestMode requestMode;
    PartialTripRequest.PreferredMode requestPreferMode;
    Match.MatchMode matchMode;

    // Turns the configured mode into a request mode, a preferred mode and a match mode. For
    // example, DriverPreferred gives request either, preferred driver and match driver. A mode
    // with no case of its own falls to default, which pairs a driver request with a passenger
    // match mode.
    switch (devData.getRequestMode()) {
      default:
        requestMode = PartialTripRequest.RequestMode.driver;
        requestPreferMode = PartialTripRequest.PreferredMode.driver;
        matchMode = Match.MatchMode.passenger;
        break;
      case Driver:
        requestMode = PartialTripRequest.RequestMode.driver;
        requestPreferMode = PartialTripRequest.PreferredMode.driver;
        matchMode = Match.MatchMode.driver;
        break;
      case Passenger:
        requestMode = PartialTripRequest.RequestMode.passenger;
        requestPreferMode = PartialTripRequest.PreferredMode.passenger;
        matchMode = Match.MatchMode.passenger;
        break;
      case DriverPreferred:
        requestMode = PartialTripRequest.RequestMode.either;
        requestPreferMode = PartialTripRequest.PreferredMode.driver;
        matchMode = Match.MatchMode.driver;
        break;
      case PassengerPreferred:
        requestMode = PartialTripRequest.RequestMode.either;
        requestPreferMode = PartialTripRequest.PreferredMode.passenger;
        matchMode = Match.MatchMode.passenger;
        break;
    }

    // The steps for Matched must run in this order. addFeedback and addCancellation act on the
    // card's most recent match, so the match has to be added first.
    switch (devData.getRequestStatus()) {
      default:
        break;
      case NotRequested:
        flatCard = addSecondSeatingToCard(flatCard);
        break;
      case Pending:
        flatCard = MockFlatCardBuilder.addRequestToCard(
            flatCard, requestMode, requestPreferMode, PartialTripRequest.RequestStatus.pending);
        break;
      // The second seating is added after the first request, so it only shows up alongside a
      // request that did not match.
      case DidNotMatch:
        flatCard = MockFlatCardBuilder.addRequestToCard(
            flatCard, requestMode, requestPreferMode, PartialTripRequest.RequestStatus.didNotMatch);
        flatCard = addSecondSeatingToCard(flatCard);
        break;
      case Matched:
        flatCard = MockFlatCardBuilder.addRequestToCard(
            flatCard, requestMode, requestPreferMode, PartialTripRequest.RequestStatus.matched);
        flatCard = MockFlatCardBuilder.addMatchToRequestedCard(
            flatCard, matchMode, devData.getPassengerOrder(), devData.getStartTime(),
            devData.getNumberOfPassengers());
        flatCard = MockFlatCard.addFeedback(flatCard, devData.getMatchFeedback());

        // default shares NotCancelled's break, so any unlisted value leaves the match uncancelled.
        switch (devData.getMatchCancelled()) {
          default:
          case NotCancelled:
            break;
          case ByMe:
            flatCard = MockFlatCard.addCancellation(flatCard, CancellationOption.CarpoolerNotReady, true);
            break;
          // The second seating is added after the cancellation, so the cancellation lands on the
          // first-seating match rather than on a second-seating one.
          case ByThem:
            flatCard = MockFlatCard.addCancellation(flatCard, CancellationOption.CarpoolerNotReady, false);
            flatCard = addSecondSeatingToCard(flatCard);
            break;
        }
    }

    return flatCard;
  }

  /**
   * Uses the same mode mapping as addRequestToCard but targets a shift-working card, which never
   * gets a second seating. For Matched, one match is added for goingToShift and another for
   * returningFromShift, both built from the same passenger order, start time and passenger count.
   */
  private static ShiftWorkingCard addRequestToShiftWorkingCard(ShiftWorkingCard flatCard) {
    DevData devData = DevData.Instance;

    PartialTripRequest.RequestMode requestMode;
    PartialTripRequest.PreferredMode requestPreferMode;
    Match.MatchMode matchMode;

    switch (devData.getRequestMode()) {
      default:
        requestMode = PartialTripRequest.RequestMode.driver;
        requestPreferMode = PartialTripRequest.PreferredMode.driver;
        matchMode = Match.MatchMode.passenger;
        break;
      case Driver:
        requestMode = PartialTripRequest.RequestMode.driver;
        requestPreferMode = PartialTripRequest.PreferredMode.driver;
        matchMode = Match.MatchMode.driver;
        break;
      case Passenger:
        requestMode = PartialTripRequest.RequestMode.passenger;
        requestPreferMode = PartialTripRequest.PreferredMode.passenger;
        matchMode = Match.MatchMode.passenger;
        break;
      case DriverPreferred:
        requestMode = PartialTripRequest.RequestMode.either;
        requestPreferMode = PartialTripRequest.PreferredMode.driver;
        matchMode = Match.MatchMode.driver;
        break;
      case PassengerPreferred:
        requestMode = PartialTripRequest.RequestMode.either;
        requestPreferMode = PartialTripRequest.PreferredMode.passenger;
        matchMode = Match.MatchMode.passenger;
        break;
    }

    // NotRequested and unlisted statuses leave the card exactly as it came in.
    switch (devData.getRequestStatus()) {
      default:
      case NotRequested:
        break;
      case Pending:
        // The same status is passed in both status arguments, so both values always agree.
        flatCard = MockShiftWorkingCardBuilder.addRequestToCard(
            flatCard, requestMode, requestPreferMode, PartialTripRequest.RequestStatus.pending,
            PartialTripRequest.RequestStatus.pending);
        break;
      case DidNotMatch:
        flatCard = MockShiftWorkingCardBuilder.addRequestToCard(
            flatCard, requestMode, requestPreferMode, PartialTripRequest.RequestStatus.didNotMatch,
            PartialTripRequest.RequestStatus.didNotMatch);
        break;
      case Matched:
        flatCard = MockShiftWorkingCardBuilder.addRequestToCard(
            flatCard, requestMode, requestPreferMode, PartialTripRequest.RequestStatus.matched,
            PartialTripRequest.RequestStatus.matched);
        flatCard = MockShiftWorkingCardBuilder.addMatchToRequestedCard(
            flatCard, matchMode, devData.getPassengerOrder(), devData.getStartTime(),
            devData.getNumberOfPassengers(), ShiftWorkingDirection.goingToShift);
        flatCard = MockShiftWorkingCardBuilder.addMatchToRequestedCard(
            flatCard, matchMode, devData.getPassengerOrder(), devData.getStartTime(),
            devData.getNumberOfPassengers(), ShiftWorkingDirection.returningFromShift);
        flatCard = MockShiftWorkingCardBuilder.addFeedback(flatCard, devData.getMatchFeedback());

        switch (devData.getMatchCancelled()) {
          default:
          case NotCancelled:
            break;
          case ByMe:
            flatCard = MockShiftWorkingCardBuilder.addCancellation(flatCard,
                CancellationOption.CarpoolerNotReady, true);
            break;
          case ByThem:
            flatCard = MockShiftWorkingCardBuilder.addCancellation(flatCard,
                CancellationOption.CarpoolerNotReady, false);
            break;
        }
    }

    return flatCard;
  }

  /**
   * Adds a second-seating request and, if DevData asks for one, a match. Feedback and cancellation
   * for that match are drawn from DevData's separate second-seating settings.
   */
  private static FlatCard addSecondSeatingToCard(FlatCard flatCard) {
    DevData devData = DevData.Instance;

    PartialTripRequest.RequestMode requestMode;

    // The preferred modes collapse to plain driver or passenger because only a RequestMode is used
    // here. An unlisted mode becomes passenger.
    switch (devData.getSecondSeatingRequestMode()) {
      default:
      case Passenger:
        requestMode = PartialTripRequest.RequestMode.passenger;
        break;
      case Driver:
        requestMode = PartialTripRequest.RequestMode.driver;
        break;
      case PassengerPreferred:
        requestMode = PartialTripRequest.RequestMode.passenger;
        break;
      case DriverPreferred:
        requestMode = PartialTripRequest.RequestMode.driver;
        break;
    }

    switch (devData.getSecondSeatingRequestStatus()) {
      default:
      case NotRequested:
        break;
      // Pending and DidNotMatch make the same call, with no status passed in, so both give the
      // same card.
      case Pending:
        flatCard = MockFlatCardBuilder.addRequestToSecondSeatingCard(
            flatCard, requestMode, devData.getSecondSeatingStartTime());
        break;
      case DidNotMatch:
        flatCard = MockFlatCardBuilder.addRequestToSecondSeatingCard(
            flatCard, requestMode, devData.getSecondSeatingStartTime());
        break;
      case Matched:
        flatCard = MockFlatCardBuilder.addRequestToSecondSeatingCard(
            flatCard, requestMode, devData.getSecondSeatingStartTime());
        // Converting the request mode to a MatchMode by name works because requestMode can only be
        // driver or passenger here. The value either would make valueOf throw
        // IllegalArgumentException.
        flatCard = MockFlatCardBuilder.addMatchToSecondSeatingRequestCard(
            flatCard, Match.MatchMode.valueOf(requestMode.toString()),
            devData.getSecondSeatingPassengerOrder(),
            devData.getSecondSeatingStartTime(), devData.getSecondSeatingNumberOfPassengers());
        flatCard = MockFlatCard.addFeedback(flatCard, devData.getSecondSeatingMatchFeedback());

        switch (devData.getSecondSeatingMatchCancelled()) {
          default:
          case NotCancelled:
            break;
          case ByMe:
            flatCard = MockFlatCard.addCancellation(flatCard, CancellationOption.CarpoolerNotReady, true);
            break;
          case ByThem:
            flatCard = MockFlatCard.addCancellation(flatCard, CancellationOption.CarpoolerNotReady, false);
            break;
        }
    }

    return flatCard;
  }

  /**
   * Returns a mutable list holding one card built from account1 with the configured request state
   * applied.
   */
  public static List<FlatCard> getAllCards() {
    FlatCard initialCard = initializeMockCard(MockAccount.account1());
    return Lists.newArrayList(addRequestToCard(initialCard));
  }

  public static List<ShiftWorkingCard> getAllShiftWorkingCards() {
    ShiftWorkingCard initialCard = initializeMockSWCard(MockAccount.account1());
    // The blackout date is applied last, on top of the card that already carries its request and
    // match.
    return Lists.newArrayList(addBlackoutDateToShiftWorkingCard(addRequestToShiftWorkingCard(initialCard)));
  }

  /**
   * Builds the bare card with the fixed title, DevData's anchor time and deadline, and the
   * account's home and work addresses as endpoints.
   */
  private static FlatCard initializeMockCard(Account account) {
    DevData devData = DevData.Instance;
    Instant deadline = devData.getDeadline();

    FlatCard flatCard = MockFlatCardBuilder.buildInitialFlatCard(
        "Console-Generated Card",
        devData.getAnchorTime(),
        deadline,
        account.getHomeAddress(),
        account.getWorkAddress());
    return flatCard;
  }

  private static ShiftWorkingCard initializeMockSWCard(Account account) {
    DevData devData = DevData.Instance;
    Instant deadline = devData.getDeadline();

    ShiftWorkingCard card = MockShiftWorkingCardBuilder.buildInitialShiftWorkingCard(
        "Console-Generated Card",
        devData.getAnchorTime(),
        deadline,
        account.getHomeAddress(),
        account.getWorkAddress());
    return card;
  }

}
