/*
 * Defines a catalogue of analytics event descriptors, each a TrackEvent bundling a category, an
 * action, a label, an optional integer value and an optional map of extra properties. Static
 * nested classes group the events by category and then by action, so a call such as
 * cancelAction.buttonPress.cancelRoute walks the same path its snake_case strings spell. Events
 * whose content never varies are shared static final instances with a null value and a null map.
 * Events that carry per-occurrence data are static factories that build a fresh HashMap on each
 * call and pass it to the single constructor. Nothing here sends or stores an event.
 */
package com.telvavan.android.scooputils.utility;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one event's parts in public final fields, so the references cannot be reassigned after
 * construction, though the map is an ordinary HashMap whose contents stay changeable through any
 * reference to it. No equals or hashCode is defined, so two events built from the same strings are
 * distinct objects under Object's identity comparison; comparing the category, action and label
 * strings is what identifies an event.
 */
public class TrackEvent {

	@NonNull public final String category;
	/**
	 * The second tier, taken from the inner nested class: mostly "button_press", "view_action",
	 * "scroll_action" and "field_focus", plus "screen_load", "success", "interaction",
	 * "notification", "other", "pushy" and "gcm" for single groups. The same action string is
	 * reused across categories, so it says what kind of interaction occurred, not where.
	 */
	@NonNull public final String action;
	/**
	 * The specific event within its category and action. Labels repeat across categories, for
	 * instance schedule_next_trip under dnm_action, feedback_action and timeline_action, and
	 * block_route_pickup under cancel_action and feedback_action, so only the full category,
	 * action and label triple names one event.
	 */
	@NonNull public final String label;
	/**
	 * An optional integer carried outside the property map. Only a few factories fill it, with an
	 * int argument autoboxed to Integer: a scroll percentage, a map pin number, a future trip
	 * index, or a parameter simply called value. Every static constant leaves it null, so a reader
	 * must treat null as no number rather than as zero.
	 */
	@Nullable public final Integer value;
	/**
	 * Extra properties for one occurrence, keyed by fixed string literals that are mostly
	 * snake_case but camelCase in some groups ("isActive", "minutesBeforeTrip", "createdAt").
	 * Values are boxed from the factory arguments as String, Integer, Boolean or Double. Constants
	 * store null rather than an empty map, so a reader must handle a missing map as well as
	 * missing keys.
	 */
	@Nullable public final Map<String, Object> additionalProperties;

	/**
	 * Assigns the five arguments exactly as given, with no defaulting, validation or copying; the
	 * map reference is kept, so the event holds the same map object the factory built. For
	 * example, new TrackEvent("rater", "button_press", "yes", null, null) is precisely how
	 * rater.buttonPress.yes is made, and every entry below goes through this same constructor.
	 */
	public TrackEvent(final @NonNull String category, final @NonNull String action, final @NonNull String label, final @Nullable Integer value, final @Nullable Map<String, Object> additionalProperties) {
		this.category = category;
		this.action = action;
		this.label = label;
		this.value = value;
		this.additionalProperties = additionalProperties;
	}

	/**
	 * Groups tab presses under category tab_action. Both entries are constants because the only
	 * thing they report is which tab was pressed, and that is already in the label.
	 */
	public static class tabAction {

		public static class buttonPress {
			/**
			 * A static final instance, created once when buttonPress is first initialized and
			 * returned as the same object on every later reference. With a null value and a null
			 * map it holds only immutable strings, so reusing it across calls carries no per-call
			 * state.
			 */
			public static final TrackEvent tripsTab = new TrackEvent("tab_action", "button_press", "trips_tab", null, null);
			public static final TrackEvent accountTab = new TrackEvent("tab_action", "button_press", "account_tab", null, null);
		}
	}

	/**
	 * Address events under category address_action. The add and edit-mode presses are constants;
	 * every other press is a factory that records the touched address under the single key
	 * "address_label", the same key scheduleAction.buttonPress.scheduleTapAddress uses.
	 */
	public static class addressAction {

		public static class buttonPress {
			/**
			 * The scheduling variant of the add press has its own label, add_address_scheduling,
			 * distinct from add_address just below; both are constants, so the origin of a press
			 * is known only by which constant the caller picks.
			 */
			public static final TrackEvent addAddressScheduling = new TrackEvent("address_action", "button_press", "add_address_scheduling", null, null);
			public static final TrackEvent addAddress = new TrackEvent("address_action", "button_press", "add_address", null, null);
			public static final TrackEvent enterEditMode = new TrackEvent("address_action", "button_press", "enter_edit_mode", null, null);
			public static final TrackEvent exitEditMode = new TrackEvent("address_action", "button_press", "exit_edit_mode", null, null);

			/**
			 * Builds a fresh one-entry map {address_label: addressLabel} and wraps it with value
			 * null. Two calls with "Home" return two distinct events holding two distinct maps, so
			 * changing one map later leaves the other event untouched. The label string is stored
			 * as passed, without trimming or case folding.
			 */
			public static TrackEvent addressAddSave(final @NonNull String addressLabel) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("address_label", addressLabel);
				return new TrackEvent("address_action", "button_press", "address_add_save", null, additionalProperties);
			}

			/**
			 * This factory and the two that follow build the identical one-key map; only the
			 * labels address_delete, address_delete_cancel and address_delete_confirm set them
			 * apart, so grouping by address_label alone would merge all three.
			 */
			public static TrackEvent addressDelete(final @NonNull String addressLabel) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("address_label", addressLabel);
				return new TrackEvent("address_action", "button_press", "address_delete", null, additionalProperties);
			}

			public static TrackEvent addressDeleteCancel(final @NonNull String addressLabel) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("address_label", addressLabel);
				return new TrackEvent("address_action", "button_press", "address_delete_cancel", null, additionalProperties);
			}

			public static TrackEvent addressDeleteConfirm(final @NonNull String addressLabel) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("address_label", addressLabel);
				return new TrackEvent("address_action", "button_press", "address_delete_confirm", null, additionalProperties);
			}

			/**
			 * addressEditSave and addressEditUpdate below differ only in label, address_edit_save
			 * versus address_edit_update; their maps match key for key.
			 */
			public static TrackEvent addressEditSave(final @NonNull String addressLabel) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("address_label", addressLabel);
				return new TrackEvent("address_action", "button_press", "address_edit_save", null, additionalProperties);
			}

			public static TrackEvent addressEditUpdate(final @NonNull String addressLabel) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("address_label", addressLabel);
				return new TrackEvent("address_action", "button_press", "address_edit_update", null, additionalProperties);
			}

			public static TrackEvent editAddress(final @NonNull String addressLabel) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("address_label", addressLabel);
				return new TrackEvent("address_action", "button_press", "edit_address", null, additionalProperties);
			}

			/**
			 * The edit_address_ prefixed delete labels here are separate strings from the
			 * address_delete ones above, though the maps are the same; calling the wrong factory
			 * yields a correctly shaped event under the other label, and nothing in this class can
			 * tell.
			 */
			public static TrackEvent editAddressDelete(final @NonNull String addressLabel) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("address_label", addressLabel);
				return new TrackEvent("address_action", "button_press", "edit_address_delete", null, additionalProperties);
			}

			public static TrackEvent editAddressDeleteCancel(final @NonNull String addressLabel) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("address_label", addressLabel);
				return new TrackEvent("address_action", "button_press", "edit_address_delete_cancel", null, additionalProperties);
			}

			public static TrackEvent editAddressDeleteConfirm(final @NonNull String addressLabel) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("address_label", addressLabel);
				return new TrackEvent("address_action", "button_press", "edit_address_delete_confirm", null, additionalProperties);
			}

			/**
			 * Same single-key map as its neighbours; the direct-tap and primary-commute-section
			 * variants record the same address_label and differ only in label.
			 */
			public static TrackEvent editAddressDirectTap(final @NonNull String addressLabel) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("address_label", addressLabel);
				return new TrackEvent("address_action", "button_press", "edit_address_direct_tap", null, additionalProperties);
			}

			public static TrackEvent editAddressPrimaryCommuteSection(final @NonNull String addressLabel) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("address_label", addressLabel);
				return new TrackEvent("address_action", "button_press", "edit_address_primary_commute_section", null, additionalProperties);
			}

			/**
			 * The last address factory; like the rest it passes the caller's string through
			 * untouched, so any value, including an empty one, is stored unchanged and no fallback
			 * applies.
			 */
			public static TrackEvent selectAddress(final @NonNull String addressLabel) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("address_label", addressLabel);
				return new TrackEvent("address_action", "button_press", "select_address", null, additionalProperties);
			}
		}
	}

	/**
	 * Cancellation flow events under cancel_action. Most factories record the assignment id and
	 * minutes before the trip under the snake_case keys "trip_match_assignment_id" and
	 * "minutes_before_trip"; some add "selected_trip_match_assignment_id" or a type string. Three
	 * entries are constants with no map: cancelRoute, haveQuestionEmail and haveQuestionText.
	 */
	public static class cancelAction {

		public static class buttonPress {
			/**
			 * Puts four entries into a fresh map: the removal type, both assignment ids and the
			 * minute count, which autoboxes to Integer. No range check applies, so a negative or
			 * very large count is stored as passed. Example: ("x", "a1", "a2", 30) yields
			 * {removal_type: "x", trip_match_assignment_id: "a1",
			 * selected_trip_match_assignment_id: "a2", minutes_before_trip: 30} with value null.
			 */
			public static TrackEvent removeOneRiderNext(final @NonNull String removalType, final @NonNull String tripMatchAssignmentId, final @NonNull String selectedTripMatchAssignmentId, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("removal_type", removalType);
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("selected_trip_match_assignment_id", selectedTripMatchAssignmentId);
				// HashMap keeps no insertion order, so code that iterates this map may see the
				// four keys in any order; only the key names, not their positions, identify each
				// property.
				additionalProperties.put("minutes_before_trip", minutesBeforeTrip);
				return new TrackEvent("cancel_action", "button_press", "remove_one_rider_next", null, additionalProperties);
			}

			/**
			 * Unlike the factories around it, cancel_route carries no trip id or timing; it is one
			 * shared constant.
			 */
			public static final TrackEvent cancelRoute = new TrackEvent("cancel_action", "button_press", "cancel_route", null, null);

			/**
			 * Three keys only: both assignment ids and the minutes. It has no removal type, unlike
			 * removeOneRiderNext above and removeRiderConfirm below.
			 */
			public static TrackEvent removeRiderCancel(final @NonNull String tripMatchAssignmentId, final @NonNull String selectedTripMatchAssignmentId, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("selected_trip_match_assignment_id", selectedTripMatchAssignmentId);
				additionalProperties.put("minutes_before_trip", minutesBeforeTrip);
				return new TrackEvent("cancel_action", "button_press", "remove_rider_cancel", null, additionalProperties);
			}

			/**
			 * Carries the same four pieces of data as removeOneRiderNext, but the first argument
			 * lands under "type" instead of "removal_type", so the two events hold their type
			 * string under different key names.
			 */
			public static TrackEvent removeRiderConfirm(final @NonNull String type, final @NonNull String tripMatchAssignmentId, final @NonNull String selectedTripMatchAssignmentId, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("type", type);
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("selected_trip_match_assignment_id", selectedTripMatchAssignmentId);
				additionalProperties.put("minutes_before_trip", minutesBeforeTrip);
				return new TrackEvent("cancel_action", "button_press", "remove_rider_confirm", null, additionalProperties);
			}

			/**
			 * Begins a long run of two-key factories: the assignment id under
			 * "trip_match_assignment_id" and the minutes under "minutes_before_trip". Most entries
			 * from here down to cancelRouteEduContinue share this shape and differ only in label;
			 * each body writes its own map, so a key rename has to be repeated in every one of
			 * them.
			 */
			public static TrackEvent cancelGoEarly(final @NonNull String tripMatchAssignmentId, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("minutes_before_trip", minutesBeforeTrip);
				return new TrackEvent("cancel_action", "button_press", "cancel_go_early", null, additionalProperties);
			}

			/**
			 * Same two keys as cancelGoEarly; only the label cancel_stay_late differs. The minute
			 * count is whatever int the caller computed; no rounding or sign check happens here.
			 */
			public static TrackEvent cancelStayLate(final @NonNull String tripMatchAssignmentId, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("minutes_before_trip", minutesBeforeTrip);
				return new TrackEvent("cancel_action", "button_press", "cancel_stay_late", null, additionalProperties);
			}

			/**
			 * cancel_pickup_time uses the same two-key map as cancelGoEarly.
			 */
			public static TrackEvent cancelPickupTime(final @NonNull String tripMatchAssignmentId, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("minutes_before_trip", minutesBeforeTrip);
				return new TrackEvent("cancel_action", "button_press", "cancel_pickup_time", null, additionalProperties);
			}

			/**
			 * This and the next three factories form two pairs whose second member adds the suffix
			 * "_cancel" to the label; each pair shares its map layout, so the suffix alone
			 * separates the two events of a pair.
			 */
			public static TrackEvent cancelBuddyCantMakeIt(final @NonNull String tripMatchAssignmentId, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("minutes_before_trip", minutesBeforeTrip);
				return new TrackEvent("cancel_action", "button_press", "cancel_buddy_cant_make_it", null, additionalProperties);
			}

			public static TrackEvent cancelBuddyCantMakeItCancel(final @NonNull String tripMatchAssignmentId, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("minutes_before_trip", minutesBeforeTrip);
				return new TrackEvent("cancel_action", "button_press", "cancel_buddy_cant_make_it_cancel", null, additionalProperties);
			}

			public static TrackEvent cancelCantFindBuddy(final @NonNull String tripMatchAssignmentId, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("minutes_before_trip", minutesBeforeTrip);
				return new TrackEvent("cancel_action", "button_press", "cancel_cant_find_buddy", null, additionalProperties);
			}

			public static TrackEvent cancelCantFindBuddyCancel(final @NonNull String tripMatchAssignmentId, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("minutes_before_trip", minutesBeforeTrip);
				return new TrackEvent("cancel_action", "button_press", "cancel_cant_find_buddy_cancel", null, additionalProperties);
			}

			/**
			 * cancelPlans and cancelOther follow the same two-key layout with labels cancel_plans
			 * and cancel_other.
			 */
			public static TrackEvent cancelPlans(final @NonNull String tripMatchAssignmentId, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("minutes_before_trip", minutesBeforeTrip);
				return new TrackEvent("cancel_action", "button_press", "cancel_plans", null, additionalProperties);
			}

			public static TrackEvent cancelOther(final @NonNull String tripMatchAssignmentId, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("minutes_before_trip", minutesBeforeTrip);
				return new TrackEvent("cancel_action", "button_press", "cancel_other", null, additionalProperties);
			}

			/**
			 * The "_canceltrip" labels from here on spell canceltrip as one lowercase token, and
			 * the method names keep that spelling; a consumer matching on label must use exactly
			 * "cancel_route_canceltrip", not a variant with an extra underscore.
			 */
			public static TrackEvent cancelRouteCanceltrip(final @NonNull String tripMatchAssignmentId, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("minutes_before_trip", minutesBeforeTrip);
				return new TrackEvent("cancel_action", "button_press", "cancel_route_canceltrip", null, additionalProperties);
			}

			/**
			 * The fee and waiver variants of stay-late, go-early and plans each get their own
			 * label ending in _fee_canceltrip or _waiver_canceltrip, with identical two-key maps;
			 * the distinction lives only in which factory the caller chooses.
			 */
			public static TrackEvent cancelStayLateFeeCanceltrip(final @NonNull String tripMatchAssignmentId, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("minutes_before_trip", minutesBeforeTrip);
				return new TrackEvent("cancel_action", "button_press", "cancel_stay_late_fee_canceltrip", null, additionalProperties);
			}

			public static TrackEvent cancelStayLateWaiverCanceltrip(final @NonNull String tripMatchAssignmentId, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("minutes_before_trip", minutesBeforeTrip);
				return new TrackEvent("cancel_action", "button_press", "cancel_stay_late_waiver_canceltrip", null, additionalProperties);
			}

			public static TrackEvent cancelGoEarlyFeeCanceltrip(final @NonNull String tripMatchAssignmentId, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("minutes_before_trip", minutesBeforeTrip);
				return new TrackEvent("cancel_action", "button_press", "cancel_go_early_fee_canceltrip", null, additionalProperties);
			}

			public static TrackEvent cancelGoEarlyWaiverCanceltrip(final @NonNull String tripMatchAssignmentId, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("minutes_before_trip", minutesBeforeTrip);
				return new TrackEvent("cancel_action", "button_press", "cancel_go_early_waiver_canceltrip", null, additionalProperties);
			}

			public static TrackEvent cancelPlansFeeCanceltrip(final @NonNull String tripMatchAssignmentId, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("minutes_before_trip", minutesBeforeTrip);
				return new TrackEvent("cancel_action", "button_press", "cancel_plans_fee_canceltrip", null, additionalProperties);
			}

			public static TrackEvent cancelPlansWaiverCanceltrip(final @NonNull String tripMatchAssignmentId, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("minutes_before_trip", minutesBeforeTrip);
				return new TrackEvent("cancel_action", "button_press", "cancel_plans_waiver_canceltrip", null, additionalProperties);
			}

			/**
			 * "taketrip" is likewise one token. cancelRouteTaketrip and cancelRouteEduContinue
			 * keep the two-key layout used since cancelGoEarly.
			 */
			public static TrackEvent cancelRouteTaketrip(final @NonNull String tripMatchAssignmentId, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("minutes_before_trip", minutesBeforeTrip);
				return new TrackEvent("cancel_action", "button_press", "cancel_route_taketrip", null, additionalProperties);
			}

			public static TrackEvent cancelRouteEduContinue(final @NonNull String tripMatchAssignmentId, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("minutes_before_trip", minutesBeforeTrip);
				return new TrackEvent("cancel_action", "button_press", "cancel_route_edu_continue", null, additionalProperties);
			}

			/**
			 * Adds "block_type", a key no other event in this class uses, ahead of both assignment
			 * ids and the minutes; the argument order matches removeOneRiderNext, with the type
			 * string first.
			 */
			public static TrackEvent riderIsTooFarOffRouteConfirm(final @NonNull String blockType, final @NonNull String tripMatchAssignmentId, final @NonNull String selectedTripMatchAssignmentId, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("block_type", blockType);
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("selected_trip_match_assignment_id", selectedTripMatchAssignmentId);
				additionalProperties.put("minutes_before_trip", minutesBeforeTrip);
				return new TrackEvent("cancel_action", "button_press", "rider_is_too_far_off_route_confirm", null, additionalProperties);
			}

			/**
			 * This factory and the next two share a three-key layout, both assignment ids plus the
			 * minutes and no type string, matching removeRiderCancel.
			 */
			public static TrackEvent cancelCallBuddyCantFind(final @NonNull String tripMatchAssignmentId, final @NonNull String selectedTripMatchAssignmentId, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("selected_trip_match_assignment_id", selectedTripMatchAssignmentId);
				additionalProperties.put("minutes_before_trip", minutesBeforeTrip);
				return new TrackEvent("cancel_action", "button_press", "cancel_call_buddy_cant_find", null, additionalProperties);
			}

			public static TrackEvent carpoolWithBothRiders(final @NonNull String tripMatchAssignmentId, final @NonNull String selectedTripMatchAssignmentId, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("selected_trip_match_assignment_id", selectedTripMatchAssignmentId);
				additionalProperties.put("minutes_before_trip", minutesBeforeTrip);
				return new TrackEvent("cancel_action", "button_press", "carpool_with_both_riders", null, additionalProperties);
			}

			public static TrackEvent cancelCallCarpool(final @NonNull String tripMatchAssignmentId, final @NonNull String selectedTripMatchAssignmentId, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("selected_trip_match_assignment_id", selectedTripMatchAssignmentId);
				additionalProperties.put("minutes_before_trip", minutesBeforeTrip);
				return new TrackEvent("cancel_action", "button_press", "cancel_call_carpool", null, additionalProperties);
			}

			/**
			 * The email and text variants are constants with no trip context, while
			 * haveQuestionFaqs just below records the assignment id and minutes; the three labels
			 * sit under the same action but carry different amounts of data.
			 */
			public static final TrackEvent haveQuestionEmail = new TrackEvent("cancel_action", "button_press", "have_question_email", null, null);

			public static final TrackEvent haveQuestionText = new TrackEvent("cancel_action", "button_press", "have_question_text", null, null);

			/**
			 * have_question_faqs records the same two keys as cancelGoEarly.
			 */
			public static TrackEvent haveQuestionFaqs(final @NonNull String tripMatchAssignmentId, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("minutes_before_trip", minutesBeforeTrip);
				return new TrackEvent("cancel_action", "button_press", "have_question_faqs", null, additionalProperties);
			}

			/**
			 * The three blockRoute factories use labels that feedbackAction.buttonPress also
			 * defines, there as constants without data; the category string, cancel_action here,
			 * is what keeps the two sets apart.
			 */
			public static TrackEvent blockRoutePickup(final @NonNull String tripMatchAssignmentId, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("minutes_before_trip", minutesBeforeTrip);
				return new TrackEvent("cancel_action", "button_press", "block_route_pickup", null, additionalProperties);
			}

			public static TrackEvent blockRouteCombined(final @NonNull String tripMatchAssignmentId, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("minutes_before_trip", minutesBeforeTrip);
				return new TrackEvent("cancel_action", "button_press", "block_route_combined", null, additionalProperties);
			}

			public static TrackEvent blockRouteDropoff(final @NonNull String tripMatchAssignmentId, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("minutes_before_trip", minutesBeforeTrip);
				return new TrackEvent("cancel_action", "button_press", "block_route_dropoff", null, additionalProperties);
			}

			/**
			 * The only factory in cancelAction without a minute count: it records a source string
			 * and the assignment id under "source" and "trip_match_assignment_id".
			 */
			public static TrackEvent cancelDetailsSeeProfile(final @NonNull String source, final @NonNull String tripMatchAssignmentId) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				return new TrackEvent("cancel_action", "button_press", "cancel_details_see_profile", null, additionalProperties);
			}
		}
	}

	/**
	 * Community events under three actions, scroll_action, field_focus and button_press. Only the
	 * two browseAccountFacts overloads take arguments; every other entry is a constant.
	 */
	public static class communityAction {

		public static class scrollAction {
			/**
			 * Puts percent in the event value, autoboxed, and leaves the map null. There is no
			 * clamp, so 150 or -5 pass through unchanged. The boolean overload below shares the
			 * label; Java picks an overload by argument type, so browseAccountFacts(40) and
			 * browseAccountFacts(true) give events of different shapes under one label.
			 */
			public static TrackEvent browseAccountFacts(final int percent) {
				return new TrackEvent("community_action", "scroll_action", "browse_account_facts", percent, null);
			}

			/**
			 * The profile pager's form: no value, and whether the profile shown is someone
			 * else's in the property map.
			 */
			public static TrackEvent browseAccountFacts(final boolean isViewingOtherAccount) {
				Map<String, Object> additionalProperties = new HashMap<>();
				// Autoboxes to Boolean. Since value stays null in this overload, a reader tells
				// these events from the percent ones by whether value or the map is set.
				additionalProperties.put("is_viewing_other_account", isViewingOtherAccount);
				return new TrackEvent("community_action", "scroll_action", "browse_account_facts", null, additionalProperties);
			}

			/**
			 * people_list_bottom is a constant with no list size or position.
			 */
			public static final TrackEvent peopleListBottom = new TrackEvent("community_action", "scroll_action", "people_list_bottom", null, null);
		}

		public static class fieldFocus {
			/**
			 * A field_focus event, separate from the seeDiscounts button press below; the two
			 * differ in label (see_discounts_add_email versus see_discounts) as well as in action.
			 */
			public static final TrackEvent seeDiscountsAddEmail = new TrackEvent("community_action", "field_focus", "see_discounts_add_email", null, null);
		}

		public static class buttonPress {
			/**
			 * All five community button presses are constants; none records whose profile or which
			 * photo, only that the press happened.
			 */
			public static final TrackEvent addCompanyEmailPayment = new TrackEvent("community_action", "button_press", "add_company_email_payment", null, null);
			public static final TrackEvent unfavoriteConfirm = new TrackEvent("community_action", "button_press", "unfavorite_confirm", null, null);
			public static final TrackEvent viewProfile = new TrackEvent("community_action", "button_press", "view_profile", null, null);
			public static final TrackEvent viewProfilePhoto = new TrackEvent("community_action", "button_press", "view_profile_photo", null, null);
			public static final TrackEvent seeDiscounts = new TrackEvent("community_action", "button_press", "see_discounts", null, null);
		}
	}

	/**
	 * Holds one data-carrying factory and two constants under category dnm_action; the class name
	 * is used as it stands.
	 */
	public static class dnmAction {

		public static class buttonPress {
			/**
			 * Builds a seven-entry map: the trip request id, the mode, three booleans, an int
			 * credit amount and the am_or_pm string. The amount is stored as passed with no unit
			 * conversion, so its unit is whatever the caller uses. The six keys from "mode"
			 * through "am_or_pm" recur in shortlistAction's viewShortlistClosed and
			 * viewShortlistFromCard and in cancellationAction's viewCancelledTrip.
			 */
			public static TrackEvent viewDnmTrip(final @NonNull String tripRequestId, final @NonNull String mode, final boolean grhEligible, final boolean backupCommuteEligible, final boolean backupCommuteReimbursable, final int lyftCreditAmount, final @NonNull String amOrPm) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("trip_request_id", tripRequestId);
				additionalProperties.put("mode", mode);
				additionalProperties.put("grh_eligible", grhEligible);
				additionalProperties.put("backup_commute_eligible", backupCommuteEligible);
				additionalProperties.put("backup_commute_reimbursable", backupCommuteReimbursable);
				additionalProperties.put("lyft_credit_amount", lyftCreditAmount);
				additionalProperties.put("am_or_pm", amOrPm);
				return new TrackEvent("dnm_action", "button_press", "view_dnm_trip", null, additionalProperties);
			}

			public static final TrackEvent learnAboutMatching = new TrackEvent("dnm_action", "button_press", "learn_about_matching", null, null);
			/**
			 * schedule_next_trip also appears as a constant under feedback_action and as two
			 * factories under timeline_action; here the category dnm_action is what distinguishes
			 * it.
			 */
			public static final TrackEvent scheduleNextTrip = new TrackEvent("dnm_action", "button_press", "schedule_next_trip", null, null);
		}
	}

	/**
	 * Driver sign-up events: two presses and five field_focus constants, one per edited field.
	 */
	public static class driverAction {

		public static class buttonPress {
			public static final TrackEvent driverSubmit = new TrackEvent("driver_action", "button_press", "driver_submit", null, null);
			public static final TrackEvent driverAuthorize = new TrackEvent("driver_action", "button_press", "driver_authorize", null, null);
		}

		/**
		 * Each field_focus constant records only that a field gained focus; no entered text or
		 * validation result reaches the event.
		 */
		public static class fieldFocus {
			public static final TrackEvent driverFirstnameEdit = new TrackEvent("driver_action", "field_focus", "driver_firstname_edit", null, null);
			public static final TrackEvent driverLastnameEdit = new TrackEvent("driver_action", "field_focus", "driver_lastname_edit", null, null);
			public static final TrackEvent driverBirthdateEdit = new TrackEvent("driver_action", "field_focus", "driver_birthdate_edit", null, null);
			public static final TrackEvent driverStateEdit = new TrackEvent("driver_action", "field_focus", "driver_state_edit", null, null);
			public static final TrackEvent driverLicenseEdit = new TrackEvent("driver_action", "field_focus", "driver_license_edit", null, null);
		}
	}

	/**
	 * Account hold events under hold_action. Key styles are mixed: "reason", "restriction" and
	 * "button_state" are lowercase, while "createdAt", "resolvesAutomatically" and "resolveAction"
	 * are camelCase, so readers must use these exact spellings.
	 */
	public static class holdAction {

		public static class viewAction {
			/**
			 * Records the hold reason string under "reason"; viewAccountHold below adds the
			 * restriction and a creation time.
			 */
			public static TrackEvent viewConfirmationScreen(final @NonNull String reason) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("reason", reason);
				return new TrackEvent("hold_action", "view_action", "view_confirmation_screen", null, additionalProperties);
			}

			/**
			 * createdAt arrives as a String and is stored under the camelCase key "createdAt" with
			 * no parsing or formatting, so its format is whatever the caller supplies.
			 */
			public static TrackEvent viewAccountHold(final @NonNull String reason, final @NonNull String restriction, final @NonNull String createdAt) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("reason", reason);
				additionalProperties.put("restriction", restriction);
				additionalProperties.put("createdAt", createdAt);
				return new TrackEvent("hold_action", "view_action", "view_account_hold", null, additionalProperties);
			}
		}

		public static class buttonPress {
			/**
			 * Mixes snake_case "button_state" with camelCase "resolvesAutomatically" in one map;
			 * the boolean autoboxes to Boolean.
			 */
			public static TrackEvent submitCarpoolerPolicy(final @NonNull String restriction, final @NonNull String buttonState, final boolean resolvesAutomatically) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("restriction", restriction);
				additionalProperties.put("button_state", buttonState);
				additionalProperties.put("resolvesAutomatically", resolvesAutomatically);
				return new TrackEvent("hold_action", "button_press", "submit_carpooler_policy", null, additionalProperties);
			}

			/**
			 * The third parameter shares the method's name, which Java allows because methods and
			 * variables occupy separate namespaces; inside the body resolveAction is the String
			 * parameter, and it is stored under the literal key "resolveAction".
			 */
			public static TrackEvent resolveAction(final @NonNull String reason, final @NonNull String restriction, final @NonNull String resolveAction, final boolean resolvesAutomatically) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("reason", reason);
				additionalProperties.put("restriction", restriction);
				additionalProperties.put("resolveAction", resolveAction);
				additionalProperties.put("resolvesAutomatically", resolvesAutomatically);
				return new TrackEvent("hold_action", "button_press", "resolve_action", null, additionalProperties);
			}
		}
	}

	/**
	 * Favorite and top favorite events under favorite_action: one view_action factory carrying two
	 * counts, then many button presses split between constants and factories that carry a single
	 * id. The kind of id shows in the key: "top_favorite_offer_id", "top_favorite_account_id",
	 * "favorite_account_id", "relationship_account_id" or "account_id".
	 */
	public static class favoriteAction {

		public static class viewAction {
			/**
			 * Stores both counts as boxed ints. Zero is kept like any other number, so a screen
			 * with nothing pending records both keys with 0 rather than omitting them; negative
			 * counts are not rejected.
			 */
			public static TrackEvent viewPendingTopFavorites(final int numberIncomingTopFavorites, final int numberOutgoingTopFavorites) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("number_incoming_top_favorites", numberIncomingTopFavorites);
				additionalProperties.put("number_outgoing_top_favorites", numberOutgoingTopFavorites);
				return new TrackEvent("favorite_action", "view_action", "view_pending_top_favorites", null, additionalProperties);
			}
		}

		public static class buttonPress {
			/**
			 * This factory and the next four key on "top_favorite_offer_id"; the outgoing and
			 * incoming variants differ only in label.
			 */
			public static TrackEvent outgoingTopFavoriteEditDelete(final @NonNull String topFavoriteOfferId) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("top_favorite_offer_id", topFavoriteOfferId);
				return new TrackEvent("favorite_action", "button_press", "outgoing_top_favorite_edit_delete", null, additionalProperties);
			}

			public static TrackEvent outgoingTopFavoriteEdit(final @NonNull String topFavoriteOfferId) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("top_favorite_offer_id", topFavoriteOfferId);
				return new TrackEvent("favorite_action", "button_press", "outgoing_top_favorite_edit", null, additionalProperties);
			}

			public static TrackEvent incomingTopFavoriteEditDecline(final @NonNull String topFavoriteOfferId) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("top_favorite_offer_id", topFavoriteOfferId);
				return new TrackEvent("favorite_action", "button_press", "incoming_top_favorite_edit_decline", null, additionalProperties);
			}

			public static TrackEvent incomingTopFavoriteEditAccept(final @NonNull String topFavoriteOfferId) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("top_favorite_offer_id", topFavoriteOfferId);
				return new TrackEvent("favorite_action", "button_press", "incoming_top_favorite_edit_accept", null, additionalProperties);
			}

			public static TrackEvent incomingTopFavoriteEdit(final @NonNull String topFavoriteOfferId) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("top_favorite_offer_id", topFavoriteOfferId);
				return new TrackEvent("favorite_action", "button_press", "incoming_top_favorite_edit", null, additionalProperties);
			}

			/**
			 * A single count under "number_pending_top_favorites", with value left null rather
			 * than carrying the count, unlike the few factories that use value.
			 */
			public static TrackEvent pendingTopFavorites(final int numberPendingTopFavorites) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("number_pending_top_favorites", numberPendingTopFavorites);
				return new TrackEvent("favorite_action", "button_press", "pending_top_favorites", null, additionalProperties);
			}

			/**
			 * The add, cancel and submit presses for a plain favorite are constants; no account id
			 * is recorded for them.
			 */
			public static final TrackEvent addFavorite = new TrackEvent("favorite_action", "button_press", "add_favorite", null, null);

			public static final TrackEvent cancelAddFavorite = new TrackEvent("favorite_action", "button_press", "cancel_add_favorite", null, null);

			public static final TrackEvent submitAddFavorite = new TrackEvent("favorite_action", "button_press", "submit_add_favorite", null, null);

			/**
			 * Keys on "relationship_account_id", the same key topFavoriteActions uses further
			 * down, where a status string is added.
			 */
			public static TrackEvent topFavoriteActionsClose(final @NonNull String relationshipAccountId) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("relationship_account_id", relationshipAccountId);
				return new TrackEvent("favorite_action", "button_press", "top_favorite_actions_close", null, additionalProperties);
			}

			/**
			 * Every topFavoriteConfirmedActions factory keys on "top_favorite_account_id"; the
			 * move, call, remove and text variants differ only in label.
			 */
			public static TrackEvent topFavoriteConfirmedActionsMoveToFavoritesConfirm(final @NonNull String topFavoriteAccountId) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("top_favorite_account_id", topFavoriteAccountId);
				return new TrackEvent("favorite_action", "button_press", "top_favorite_confirmed_actions_move_to_favorites_confirm", null, additionalProperties);
			}

			public static final TrackEvent topFavoriteAdd = new TrackEvent("favorite_action", "button_press", "top_favorite_add", null, null);

			public static TrackEvent topFavoriteConfirmedActionsCallCarpooler(final @NonNull String topFavoriteAccountId) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("top_favorite_account_id", topFavoriteAccountId);
				return new TrackEvent("favorite_action", "button_press", "top_favorite_confirmed_actions_call_carpooler", null, additionalProperties);
			}

			public static TrackEvent topFavoriteConfirmedActionsRemove(final @NonNull String topFavoriteAccountId) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("top_favorite_account_id", topFavoriteAccountId);
				return new TrackEvent("favorite_action", "button_press", "top_favorite_confirmed_actions_remove", null, additionalProperties);
			}

			public static TrackEvent topFavoriteConfirmedActionsTextCarpooler(final @NonNull String topFavoriteAccountId) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("top_favorite_account_id", topFavoriteAccountId);
				return new TrackEvent("favorite_action", "button_press", "top_favorite_confirmed_actions_text_carpooler", null, additionalProperties);
			}

			/**
			 * The resend-invite press is a constant and records no account id.
			 */
			public static final TrackEvent favoriteActionsPendingResendInvite = new TrackEvent("favorite_action", "button_press", "favorite_actions_pending_resend_invite", null, null);

			/**
			 * The favorite edit factories key on "favorite_account_id", the same key
			 * favoriteEdit.buttonPress.favoriteActions uses under its own category.
			 */
			public static TrackEvent favoriteEditRemoveFromFavorites(final @NonNull String favoriteAccountId) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("favorite_account_id", favoriteAccountId);
				return new TrackEvent("favorite_action", "button_press", "favorite_edit_remove_from_favorites", null, additionalProperties);
			}

			public static TrackEvent favoriteEditAddToTopFavorites(final @NonNull String favoriteAccountId) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("favorite_account_id", favoriteAccountId);
				return new TrackEvent("favorite_action", "button_press", "favorite_edit_add_to_top_favorites", null, additionalProperties);
			}

			/**
			 * The cancel step of the remove confirmation is a constant with no id, while the
			 * confirm step below carries "top_favorite_account_id"; the move-to-favorites cancel
			 * and confirm pair follows the same split.
			 */
			public static final TrackEvent topFavoriteConfirmedActionsRemoveCancel = new TrackEvent("favorite_action", "button_press", "top_favorite_confirmed_actions_remove_cancel", null, null);

			public static TrackEvent topFavoriteConfirmedActionsRemoveConfirm(final @NonNull String topFavoriteAccountId) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("top_favorite_account_id", topFavoriteAccountId);
				return new TrackEvent("favorite_action", "button_press", "top_favorite_confirmed_actions_remove_confirm", null, additionalProperties);
			}

			public static final TrackEvent topFavoriteConfirmedActionsMoveToFavoritesCancel = new TrackEvent("favorite_action", "button_press", "top_favorite_confirmed_actions_move_to_favorites_cancel", null, null);

			public static TrackEvent topFavoriteConfirmedActionsMoveToFavorites(final @NonNull String topFavoriteAccountId) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("top_favorite_account_id", topFavoriteAccountId);
				return new TrackEvent("favorite_action", "button_press", "top_favorite_confirmed_actions_move_to_favorites", null, additionalProperties);
			}

			/**
			 * The add-top-favorite, learn-about and feedback entries from here down to
			 * feedbackTopFavoriteConfirmed are constants.
			 */
			public static final TrackEvent submitAddTopFavorite = new TrackEvent("favorite_action", "button_press", "submit_add_top_favorite", null, null);

			public static final TrackEvent addTopFavoriteCancel = new TrackEvent("favorite_action", "button_press", "add_top_favorite_cancel", null, null);

			public static final TrackEvent addTopFavoriteNotScoopUser = new TrackEvent("favorite_action", "button_press", "add_top_favorite_not_scoop_user", null, null);

			public static final TrackEvent learnAboutTopFavoritesCommunity = new TrackEvent("favorite_action", "button_press", "learn_about_top_favorites_community", null, null);

			public static final TrackEvent learnAboutTopFavoritesFirstTopFavorite = new TrackEvent("favorite_action", "button_press", "learn_about_top_favorites_first_top_favorite", null, null);

			public static final TrackEvent learnAboutFavoritesCommunity = new TrackEvent("favorite_action", "button_press", "learn_about_favorites_community", null, null);

			public static final TrackEvent learnAboutFavoritesFirstFavorite = new TrackEvent("favorite_action", "button_press", "learn_about_favorites_first_favorite", null, null);

			public static final TrackEvent feedbackTopFavorite = new TrackEvent("favorite_action", "button_press", "feedback_top_favorite", null, null);

			public static final TrackEvent feedbackTopFavoritePending = new TrackEvent("favorite_action", "button_press", "feedback_top_favorite_pending", null, null);

			public static final TrackEvent feedbackTopFavoriteConfirmed = new TrackEvent("favorite_action", "button_press", "feedback_top_favorite_confirmed", null, null);

			/**
			 * One "source" string is the only data; the other add steps around it are constants.
			 */
			public static TrackEvent addTopFavoriteConfirm(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("favorite_action", "button_press", "add_top_favorite_confirm", null, additionalProperties);
			}

			/**
			 * Two strings, the relationship account id and a status;
			 * favoriteEdit.buttonPress.favoriteActions records the same pattern with
			 * "favorite_account_id" in place of the relationship key.
			 */
			public static TrackEvent topFavoriteActions(final @NonNull String relationshipAccountId, final @NonNull String status) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("relationship_account_id", relationshipAccountId);
				additionalProperties.put("status", status);
				return new TrackEvent("favorite_action", "button_press", "top_favorite_actions", null, additionalProperties);
			}

			/**
			 * Keys on plain "account_id", a name no other event in this class uses.
			 */
			public static TrackEvent topFavoritesMaxReachedClose(final @NonNull String accountId) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("account_id", accountId);
				return new TrackEvent("favorite_action", "button_press", "top_favorites_max_reached_close", null, additionalProperties);
			}
		}
	}

	/**
	 * A separate category, favorite_edit, holding one factory; its events do not appear under
	 * favorite_action even though topFavoriteActions records a similar pair.
	 */
	public static class favoriteEdit {

		public static class buttonPress {
			public static TrackEvent favoriteActions(final @NonNull String favoriteAccountId, final @NonNull String status) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("favorite_account_id", favoriteAccountId);
				additionalProperties.put("status", status);
				return new TrackEvent("favorite_edit", "button_press", "favorite_actions", null, additionalProperties);
			}
		}
	}

	/**
	 * Help topic presses under faq_action, all constants; each records only which topic was
	 * opened.
	 */
	public static class faqAction {

		public static class buttonPress {
			public static final TrackEvent gettingStarted = new TrackEvent("faq_action", "button_press", "getting_started", null, null);

			public static final TrackEvent howWeMakeCarpools = new TrackEvent("faq_action", "button_press", "how_we_make_carpools", null, null);

			public static final TrackEvent safety = new TrackEvent("faq_action", "button_press", "safety", null, null);

			public static final TrackEvent scoopBalance = new TrackEvent("faq_action", "button_press", "scoop_balance", null, null);

			public static final TrackEvent cancellationPolicy = new TrackEvent("faq_action", "button_press", "cancellation_policy", null, null);

			public static final TrackEvent driverTimeSelection = new TrackEvent("faq_action", "button_press", "driver_time_selection", null, null);

			public static final TrackEvent schedulingDeadlines = new TrackEvent("faq_action", "button_press", "scheduling_deadlines", null, null);

			public static final TrackEvent firstTripExpectations = new TrackEvent("faq_action", "button_press", "first_trip_expectations", null, null);

			public static final TrackEvent helpCenter = new TrackEvent("faq_action", "button_press", "help_center", null, null);

			public static final TrackEvent legal = new TrackEvent("faq_action", "button_press", "legal", null, null);

			public static final TrackEvent privacyPolicy = new TrackEvent("faq_action", "button_press", "privacy_policy", null, null);

			public static final TrackEvent termsOfUse = new TrackEvent("faq_action", "button_press", "terms_of_use", null, null);

			public static final TrackEvent dataPrivacyRequest = new TrackEvent("faq_action", "button_press", "data_privacy_request", null, null);
		}
	}

	/**
	 * Feedback presses under feedback_action. All are constants except confirmCompleteTrip; the
	 * three blockRoute entries reuse labels that cancelAction defines with trip data.
	 */
	public static class feedbackAction {

		public static class buttonPress {
			public static final TrackEvent declineFeedbackCancel = new TrackEvent("feedback_action", "button_press", "decline_feedback_cancel", null, null);
			public static final TrackEvent giveThanks = new TrackEvent("feedback_action", "button_press", "give_thanks", null, null);
			public static final TrackEvent feedbackContactSupport = new TrackEvent("feedback_action", "button_press", "feedback_contact_support", null, null);
			public static final TrackEvent howToAwesomeBuddy = new TrackEvent("feedback_action", "button_press", "how_to_awesome_buddy", null, null);
			public static final TrackEvent declineFeedbackSelect = new TrackEvent("feedback_action", "button_press", "decline_feedback_select", null, null);
			public static final TrackEvent feedbackBuddySubmit = new TrackEvent("feedback_action", "button_press", "feedback_buddy_submit", null, null);
			public static final TrackEvent feedbackLeaveFeedback = new TrackEvent("feedback_action", "button_press", "feedback_leave_feedback", null, null);
			/**
			 * cancel_complete_trip here and confirm_complete_trip at the end of this class form a
			 * pair, but only the confirm side carries data, the selected feedback option.
			 */
			public static final TrackEvent cancelCompleteTrip = new TrackEvent("feedback_action", "button_press", "cancel_complete_trip", null, null);
			public static final TrackEvent feedbackFavorite = new TrackEvent("feedback_action", "button_press", "feedback_favorite", null, null);
			public static final TrackEvent feedbackRouteSubmit = new TrackEvent("feedback_action", "button_press", "feedback_route_submit", null, null);
			public static final TrackEvent scheduleNextTrip = new TrackEvent("feedback_action", "button_press", "schedule_next_trip", null, null);
			public static final TrackEvent feedbackFaq = new TrackEvent("feedback_action", "button_press", "feedback_faq", null, null);
			public static final TrackEvent blockRouteDropoff = new TrackEvent("feedback_action", "button_press", "block_route_dropoff", null, null);
			public static final TrackEvent blockRouteCombined = new TrackEvent("feedback_action", "button_press", "block_route_combined", null, null);
			public static final TrackEvent declineFeedbackConfirm = new TrackEvent("feedback_action", "button_press", "decline_feedback_confirm", null, null);
			public static final TrackEvent suggestImprovement = new TrackEvent("feedback_action", "button_press", "suggest_improvement", null, null);
			public static final TrackEvent blockRoutePickup = new TrackEvent("feedback_action", "button_press", "block_route_pickup", null, null);
			public static final TrackEvent feedbackSkipUser = new TrackEvent("feedback_action", "button_press", "feedback_skip_user", null, null);

			/**
			 * Stores one string, the chosen option, under "feedback_option"; the string is passed
			 * through as given.
			 */
			public static TrackEvent confirmCompleteTrip(final @NonNull String feedbackOption) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("feedback_option", feedbackOption);
				return new TrackEvent("feedback_action", "button_press", "confirm_complete_trip", null, additionalProperties);
			}
		}
	}

	/**
	 * Itinerary events under itinerary_action. Every factory here records "isActive" and
	 * "minutesBeforeTrip" in camelCase, unlike the "minutes_before_trip" of cancelAction, so the
	 * same measure lands under two key spellings depending on category.
	 */
	public static class itineraryAction {

		public static class buttonPress {
			/**
			 * The first int becomes the event value rather than a map entry, so value is set while
			 * the boolean and minutes go into the map. Example: (2, true, 15) yields value 2 and
			 * {isActive: true, minutesBeforeTrip: 15}.
			 */
			public static TrackEvent tappedMapMarker(final int value, final boolean isActive, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("isActive", isActive);
				additionalProperties.put("minutesBeforeTrip", minutesBeforeTrip);
				return new TrackEvent("itinerary_action", "button_press", "tapped_map_marker", value, additionalProperties);
			}

			/**
			 * Same shape as tappedMapMarker; call, message and viewCustomMessageOptions below
			 * follow it too, each with its own label.
			 */
			public static TrackEvent directions(final int value, final boolean isActive, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("isActive", isActive);
				additionalProperties.put("minutesBeforeTrip", minutesBeforeTrip);
				return new TrackEvent("itinerary_action", "button_press", "directions", value, additionalProperties);
			}

			/**
			 * Has no int value parameter, so value stays null; the single-stop variant further
			 * down shares this two-key shape, as does carZoom.
			 */
			public static TrackEvent directionsSelectionGooglemapsFullroute(final boolean isActive, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("isActive", isActive);
				additionalProperties.put("minutesBeforeTrip", minutesBeforeTrip);
				return new TrackEvent("itinerary_action", "button_press", "directions_selection_googlemaps_fullroute", null, additionalProperties);
			}

			public static TrackEvent carZoom(final boolean isActive, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("isActive", isActive);
				additionalProperties.put("minutesBeforeTrip", minutesBeforeTrip);
				return new TrackEvent("itinerary_action", "button_press", "car_zoom", null, additionalProperties);
			}

			public static TrackEvent call(final int value, final boolean isActive, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("isActive", isActive);
				additionalProperties.put("minutesBeforeTrip", minutesBeforeTrip);
				return new TrackEvent("itinerary_action", "button_press", "call", value, additionalProperties);
			}

			public static TrackEvent message(final int value, final boolean isActive, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("isActive", isActive);
				additionalProperties.put("minutesBeforeTrip", minutesBeforeTrip);
				return new TrackEvent("itinerary_action", "button_press", "message", value, additionalProperties);
			}

			public static TrackEvent directionsSelectionGooglemapsSinglestop(final boolean isActive, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("isActive", isActive);
				additionalProperties.put("minutesBeforeTrip", minutesBeforeTrip);
				return new TrackEvent("itinerary_action", "button_press", "directions_selection_googlemaps_singlestop", null, additionalProperties);
			}

			/**
			 * Adds "custom_sms_selected" in snake_case beside the two camelCase keys; the selected
			 * message string is stored as passed, and the int goes to value as in tappedMapMarker.
			 */
			public static TrackEvent selectCustomMessageOption(final int value, final boolean isActive, final int minutesBeforeTrip, final @NonNull String customSmsSelected) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("isActive", isActive);
				additionalProperties.put("minutesBeforeTrip", minutesBeforeTrip);
				additionalProperties.put("custom_sms_selected", customSmsSelected);
				return new TrackEvent("itinerary_action", "button_press", "select_custom_message_option", value, additionalProperties);
			}

			public static TrackEvent viewCustomMessageOptions(final int value, final boolean isActive, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("isActive", isActive);
				additionalProperties.put("minutesBeforeTrip", minutesBeforeTrip);
				return new TrackEvent("itinerary_action", "button_press", "view_custom_message_options", value, additionalProperties);
			}
		}

		/**
		 * Action "other", used for a single factory.
		 */
		public static class other {
			/**
			 * Five entries. birdsFlyDistanceChange is a double autoboxed to Double, the only
			 * floating-point property in TrackEvent, and its unit is set by the caller.
			 * positionDidChange is stored independently of the distance; no check ties the flag to
			 * the distance value.
			 */
			public static TrackEvent movedDriverCar(final boolean positionDidChange, final double birdsFlyDistanceChange, final @NonNull String tripMatchId, final boolean isActive, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("position_did_change", positionDidChange);
				additionalProperties.put("birds_fly_distance_change", birdsFlyDistanceChange);
				additionalProperties.put("trip_match_id", tripMatchId);
				additionalProperties.put("isActive", isActive);
				additionalProperties.put("minutesBeforeTrip", minutesBeforeTrip);
				return new TrackEvent("itinerary_action", "other", "moved_driver_car", null, additionalProperties);
			}
		}

		public static class scrollAction {
			/**
			 * A scroll event without data; it records only that the panel was reached.
			 */
			public static final TrackEvent viewedParticipantPanel = new TrackEvent("itinerary_action", "scroll_action", "viewed_participant_panel", null, null);
		}
	}

	/**
	 * Payment events under payment_action, all constants; none records an amount.
	 */
	public static class paymentAction {

		public static class scrollAction {
			public static final TrackEvent carpoolCreditsScroll = new TrackEvent("payment_action", "scroll_action", "carpool_credits_scroll", null, null);
		}

		public static class buttonPress {
			public static final TrackEvent carpoolCreditsInvite = new TrackEvent("payment_action", "button_press", "carpool_credits_invite", null, null);
			public static final TrackEvent carpoolCreditsRedeem = new TrackEvent("payment_action", "button_press", "carpool_credits_redeem", null, null);
			public static final TrackEvent carpoolCreditsPaymentViewBalance = new TrackEvent("payment_action", "button_press", "carpool_credits_payment_view_balance", null, null);
			public static final TrackEvent goToPayments = new TrackEvent("payment_action", "button_press", "go_to_payments", null, null);
			public static final TrackEvent carpoolCreditsGetMore = new TrackEvent("payment_action", "button_press", "carpool_credits_get_more", null, null);
			public static final TrackEvent paymentCreditCard = new TrackEvent("payment_action", "button_press", "payment_credit_card", null, null);
			public static final TrackEvent paymentBankAccount = new TrackEvent("payment_action", "button_press", "payment_bank_account", null, null);
			public static final TrackEvent paymentApplyPromo = new TrackEvent("payment_action", "button_press", "payment_apply_promo", null, null);
			public static final TrackEvent paymentsAddCode = new TrackEvent("payment_action", "button_press", "payments_add_code", null, null);
			public static final TrackEvent paymentCashOut = new TrackEvent("payment_action", "button_press", "payment_cash_out", null, null);
		}
	}

	/**
	 * Push events under three actions, pushy, gcm and interaction, named as they stand.
	 */
	public static class pushAction {

		public static class pushy {
			/**
			 * The success and fail pair are constants with no error detail; only the label tells
			 * the outcomes apart.
			 */
			public static final TrackEvent apiCallSuccess = new TrackEvent("push_action", "pushy", "api_call_success", null, null);

			public static final TrackEvent apiCallFail = new TrackEvent("push_action", "pushy", "api_call_fail", null, null);
		}

		public static class gcm {
			/**
			 * token_refreshed is a constant; no token value is recorded.
			 */
			public static final TrackEvent tokenRefreshed = new TrackEvent("push_action", "gcm", "token_refreshed", null, null);
		}

		public static class interaction {
			/**
			 * Stores the notification type string under "notification_type", the same key
			 * workplacePlannerAction's notificationDismiss and notificationSent use.
			 */
			public static TrackEvent landedFromPush(final @NonNull String notificationType) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("notification_type", notificationType);
				return new TrackEvent("push_action", "interaction", "landed_from_push", null, additionalProperties);
			}
		}
	}

	/**
	 * Category "rater" with two constant answers, yes and no.
	 */
	public static class rater {

		public static class buttonPress {
			public static final TrackEvent yes = new TrackEvent("rater", "button_press", "yes", null, null);

			public static final TrackEvent no = new TrackEvent("rater", "button_press", "no", null, null);
		}
	}

	/**
	 * Registration events under registration_action. Button presses are constants except the two
	 * code factories at the end; view events mix constants with factories that record a source, an
	 * error message or a boolean.
	 */
	public static class registrationAction {

		public static class buttonPress {
			public static final TrackEvent finishVerifyPhone = new TrackEvent("registration_action", "button_press", "finish_verify_phone", null, null);

			public static final TrackEvent emailSignup = new TrackEvent("registration_action", "button_press", "email_signup", null, null);

			public static final TrackEvent facebookSignup = new TrackEvent("registration_action", "button_press", "facebook_signup", null, null);

			public static final TrackEvent signInSubmit = new TrackEvent("registration_action", "button_press", "sign_in_submit", null, null);

			public static final TrackEvent forgotPassword = new TrackEvent("registration_action", "button_press", "forgot_password", null, null);

			public static final TrackEvent facebookSignIn = new TrackEvent("registration_action", "button_press", "facebook_sign_in", null, null);

			public static final TrackEvent sendCode = new TrackEvent("registration_action", "button_press", "send_code", null, null);

			public static final TrackEvent facebookAuthenticationTryAgain = new TrackEvent("registration_action", "button_press", "facebook_authentication_try_again", null, null);

			public static final TrackEvent facebookAuthenticationCancel = new TrackEvent("registration_action", "button_press", "facebook_authentication_cancel", null, null);

			/**
			 * add_profile_photo here is a constant, while
			 * scheduleAction.buttonPress.addProfilePhoto shares the label under schedule_action
			 * and records a source.
			 */
			public static final TrackEvent addProfilePhoto = new TrackEvent("registration_action", "button_press", "add_profile_photo", null, null);

			public static final TrackEvent addProfilePhotoRegistration = new TrackEvent("registration_action", "button_press", "add_profile_photo_registration", null, null);

			public static final TrackEvent createProfileContinue = new TrackEvent("registration_action", "button_press", "create_profile_continue", null, null);

			public static final TrackEvent updateEmailAlreadyExists = new TrackEvent("registration_action", "button_press", "update_email_already_exists", null, null);

			public static final TrackEvent signInEmailAlreadyExists = new TrackEvent("registration_action", "button_press", "sign_in_email_already_exists", null, null);

			public static final TrackEvent passwordContinue = new TrackEvent("registration_action", "button_press", "password_continue", null, null);

			public static final TrackEvent addressScreenContinue = new TrackEvent("registration_action", "button_press", "address_screen_continue", null, null);

			public static final TrackEvent takePhoto = new TrackEvent("registration_action", "button_press", "take_photo", null, null);

			/**
			 * The enable, disable and continue presses for shift scheduling are separate
			 * constants; which choice was made is told only by which label fires.
			 */
			public static final TrackEvent enableShiftWorkingScheduling = new TrackEvent("registration_action", "button_press", "enable_shift_working_scheduling", null, null);

			public static final TrackEvent disableShiftWorkingScheduling = new TrackEvent("registration_action", "button_press", "disable_shift_working_scheduling", null, null);

			public static final TrackEvent shiftWorkingSchedulingContinue = new TrackEvent("registration_action", "button_press", "shift_working_scheduling_continue", null, null);

			/**
			 * Same label, resend_code, as scheduleAction.buttonPress.resendCode and
			 * profileAction.buttonPress.resendCode; here it records a source, and the profile
			 * version records nothing.
			 */
			public static TrackEvent resendCode(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("registration_action", "button_press", "resend_code", null, additionalProperties);
			}

			public static TrackEvent verifyCode(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("registration_action", "button_press", "verify_code", null, additionalProperties);
			}
		}

		/**
		 * Field focus constants for two registration fields; no entered text is recorded.
		 */
		public static class fieldFocus {

			public static final TrackEvent firstName = new TrackEvent("registration_action", "field_focus", "first_name", null, null);

			public static final TrackEvent emailAddress = new TrackEvent("registration_action", "field_focus", "email_address", null, null);
		}

		/**
		 * Registration screen views; the failure and error entries carry detail, while the plain
		 * screen views are constants.
		 */
		public static class viewAction {

			public static final TrackEvent emailAlreadyExists = new TrackEvent("registration_action", "view_action", "email_already_exists", null, null);

			public static final TrackEvent facebookAuthenticationUserCancel = new TrackEvent("registration_action", "view_action", "facebook_authentication_user_cancel", null, null);

			public static final TrackEvent passwordFailed = new TrackEvent("registration_action", "view_action", "password_failed", null, null);

			public static final TrackEvent addressScreen = new TrackEvent("registration_action", "view_action", "address_screen", null, null);

			/**
			 * Stores the error message under "error_message" exactly as passed.
			 * scheduleAction.viewAction.phoneVerificationFailed also records a source;
			 * profileAction.viewAction.phoneVerificationFailed matches this one.
			 */
			public static TrackEvent phoneVerificationFailed(final @NonNull String errorMessage) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("error_message", errorMessage);
				return new TrackEvent("registration_action", "view_action", "phone_verification_failed", null, additionalProperties);
			}

			/**
			 * The success view is a constant, while the failure above carries a message.
			 */
			public static final TrackEvent phoneVerificationSucceeded = new TrackEvent("registration_action", "view_action", "phone_verification_succeeded", null, null);

			/**
			 * Records only a source string; mfa is used as it stands.
			 */
			public static TrackEvent sendMfaCodeError(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("registration_action", "view_action", "send_mfa_code_error", null, additionalProperties);
			}

			public static TrackEvent signInSessionTimeOutError(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("registration_action", "view_action", "sign_in_session_time_out_error", null, additionalProperties);
			}

			/**
			 * Stores the failure message under "error_message", the same key the phone
			 * verification failure uses.
			 */
			public static TrackEvent facebookAuthenticationFailed(final @NonNull String errorMessage) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("error_message", errorMessage);
				return new TrackEvent("registration_action", "view_action", "facebook_authentication_failed", null, additionalProperties);
			}

			/**
			 * Stores a single boolean under "email_selected", the only boolean property in this
			 * viewAction group.
			 */
			public static TrackEvent facebookAuthenticationSucceeded(final boolean emailSelected) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("email_selected", emailSelected);
				return new TrackEvent("registration_action", "view_action", "facebook_authentication_succeeded", null, additionalProperties);
			}
		}
	}

	/**
	 * Scheduling events under schedule_action. Almost every factory takes a source string first
	 * and stores it under "source"; carpoolRoleCancel and setCarpoolRole are the button presses
	 * without one, and porModalPaymentReceived and closePorModalFromPush the views without one.
	 */
	public static class scheduleAction {

		public static class buttonPress {
			/**
			 * A one-key factory; most buttonPress factories down to shiftWorkingNextReturnTrip
			 * build the same {source: ...} map and differ only in label.
			 */
			public static TrackEvent firstScheduleNext(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("schedule_action", "button_press", "first_schedule_next", null, additionalProperties);
			}

			public static TrackEvent addCreditCard(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("schedule_action", "button_press", "add_credit_card", null, additionalProperties);
			}

			public static TrackEvent cancelAddCreditCard(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("schedule_action", "button_press", "cancel_add_credit_card", null, additionalProperties);
			}

			public static TrackEvent firstScheduleRequest(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("schedule_action", "button_press", "first_schedule_request", null, additionalProperties);
			}

			/**
			 * add_profile_photo and take_photo here share labels with registrationAction
			 * constants; under schedule_action they carry a source.
			 */
			public static TrackEvent addProfilePhoto(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("schedule_action", "button_press", "add_profile_photo", null, additionalProperties);
			}

			public static TrackEvent takePhoto(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("schedule_action", "button_press", "take_photo", null, additionalProperties);
			}

			public static TrackEvent chooseGalleryPhoto(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("schedule_action", "button_press", "choose_gallery_photo", null, additionalProperties);
			}

			public static TrackEvent requestAddProfileStep(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("schedule_action", "button_press", "request_add_profile_step", null, additionalProperties);
			}

			public static TrackEvent cancelAddProfileStep(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("schedule_action", "button_press", "cancel_add_profile_step", null, additionalProperties);
			}

			public static TrackEvent cancelScheduleScreen(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("schedule_action", "button_press", "cancel_schedule_screen", null, additionalProperties);
			}

			public static TrackEvent verifyNumber(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("schedule_action", "button_press", "verify_number", null, additionalProperties);
			}

			public static TrackEvent phoneVerificationCancel(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("schedule_action", "button_press", "phone_verification_cancel", null, additionalProperties);
			}

			public static TrackEvent sendCode(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("schedule_action", "button_press", "send_code", null, additionalProperties);
			}

			/**
			 * resend_code here records only a source; the registration version does too, but under
			 * its own category.
			 */
			public static TrackEvent resendCode(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("schedule_action", "button_press", "resend_code", null, additionalProperties);
			}

			/**
			 * The location prompts for driver and rider, enable and not now, each record only a
			 * source.
			 */
			public static TrackEvent enableLocationDriver(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("schedule_action", "button_press", "enable_location_driver", null, additionalProperties);
			}

			public static TrackEvent notNowLocationDriver(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("schedule_action", "button_press", "not_now_location_driver", null, additionalProperties);
			}

			public static TrackEvent enableLocationRider(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("schedule_action", "button_press", "enable_location_rider", null, additionalProperties);
			}

			public static TrackEvent notNowLocationRider(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("schedule_action", "button_press", "not_now_location_rider", null, additionalProperties);
			}

			/**
			 * The only buttonPress constant in this class; a role cancel carries no source.
			 */
			public static final TrackEvent carpoolRoleCancel = new TrackEvent("schedule_action", "button_press", "carpool_role_cancel", null, null);

			/**
			 * The modal presses here and the porModal views below keep por as it stands; close and
			 * read-more each record only a source.
			 */
			public static TrackEvent closePorModal(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("schedule_action", "button_press", "close_por_modal", null, additionalProperties);
			}

			public static TrackEvent readMorePorModal(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("schedule_action", "button_press", "read_more_por_modal", null, additionalProperties);
			}

			/**
			 * balance_button_schedule records the source; timelineAction has a separate constant
			 * with label balance_button_timeline.
			 */
			public static TrackEvent balanceButtonSchedule(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("schedule_action", "button_press", "balance_button_schedule", null, additionalProperties);
			}

			public static TrackEvent shiftWorkingNextSummary(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("schedule_action", "button_press", "shift_working_next_summary", null, additionalProperties);
			}

			public static TrackEvent shiftWorkingNextReturnTrip(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("schedule_action", "button_press", "shift_working_next_return_trip", null, additionalProperties);
			}

			/**
			 * Three keys: source, "address_type" and "address_label"; the last matches the key
			 * addressAction's factories use, so one address label string can be followed across
			 * both categories.
			 */
			public static TrackEvent scheduleTapAddress(final @NonNull String source, final @NonNull String addressType, final @NonNull String addressLabel) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("address_type", addressType);
				additionalProperties.put("address_label", addressLabel);
				return new TrackEvent("schedule_action", "button_press", "schedule_tap_address", null, additionalProperties);
			}

			public static TrackEvent roleEdit(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("schedule_action", "button_press", "role_edit", null, additionalProperties);
			}

			public static TrackEvent carpoolCreditsRemaining(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("schedule_action", "button_press", "carpool_credits_remaining", null, additionalProperties);
			}

			/**
			 * choose_pickup_time also exists under shortlist_action, where the map holds a trip
			 * request id and status instead of a mode.
			 */
			public static TrackEvent choosePickupTime(final @NonNull String source, final @NonNull String mode) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("mode", mode);
				return new TrackEvent("schedule_action", "button_press", "choose_pickup_time", null, additionalProperties);
			}

			/**
			 * Four strings, all stored as passed: the times arrive already formatted, so their
			 * format is set by the caller. secondTimeSelect below records only the source and
			 * time_selected, without the default-time pair.
			 */
			public static TrackEvent firstTimeSelect(final @NonNull String source, final @NonNull String timeSelected, final @NonNull String defaultTime, final @NonNull String defaultTimeSource) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("time_selected", timeSelected);
				additionalProperties.put("default_time", defaultTime);
				additionalProperties.put("default_time_source", defaultTimeSource);
				return new TrackEvent("schedule_action", "button_press", "first_time_select", null, additionalProperties);
			}

			public static TrackEvent secondTimeSelect(final @NonNull String source, final @NonNull String timeSelected) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("time_selected", timeSelected);
				return new TrackEvent("schedule_action", "button_press", "second_time_select", null, additionalProperties);
			}

			/**
			 * The cancel and confirm presses for a time edit record only a source.
			 */
			public static TrackEvent cancelTimeEdit(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("schedule_action", "button_press", "cancel_time_edit", null, additionalProperties);
			}

			public static TrackEvent confirmTimeEdit(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("schedule_action", "button_press", "confirm_time_edit", null, additionalProperties);
			}

			/**
			 * Records source with "primary_mode" and "alternate_mode"; tapPricingInfo and
			 * calloutReadMore below, and pricingLoading, schedulingCallout, routeError,
			 * addressError and networkError in viewAction, use the same three keys.
			 */
			public static TrackEvent calloutDismiss(final @NonNull String source, final @NonNull String primaryMode, final @NonNull String alternateMode) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("primary_mode", primaryMode);
				additionalProperties.put("alternate_mode", alternateMode);
				return new TrackEvent("schedule_action", "button_press", "callout_dismiss", null, additionalProperties);
			}

			public static TrackEvent tapPricingInfo(final @NonNull String source, final @NonNull String primaryMode, final @NonNull String alternateMode) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("primary_mode", primaryMode);
				additionalProperties.put("alternate_mode", alternateMode);
				return new TrackEvent("schedule_action", "button_press", "tap_pricing_info", null, additionalProperties);
			}

			public static TrackEvent calloutReadMore(final @NonNull String source, final @NonNull String primaryMode, final @NonNull String alternateMode) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("primary_mode", primaryMode);
				additionalProperties.put("alternate_mode", alternateMode);
				return new TrackEvent("schedule_action", "button_press", "callout_read_more", null, additionalProperties);
			}

			/**
			 * "either_enabled" is a boxed Boolean and "primary_email_status" a string; the latter
			 * key also appears in shortlistAction's driverTripDetailsMatchUs and profileAction's
			 * viewContactEmails.
			 */
			public static TrackEvent tripScheduleRequest(final @NonNull String source, final @NonNull String mode, final boolean eitherEnabled, final @NonNull String primaryEmailStatus) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("mode", mode);
				additionalProperties.put("either_enabled", eitherEnabled);
				additionalProperties.put("primary_email_status", primaryEmailStatus);
				return new TrackEvent("schedule_action", "button_press", "trip_schedule_request", null, additionalProperties);
			}

			/**
			 * Has no source: it records a role string and the either_enabled flag, the flag shared
			 * with tripScheduleRequest above.
			 */
			public static TrackEvent setCarpoolRole(final @NonNull String role, final boolean eitherEnabled) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("role", role);
				additionalProperties.put("either_enabled", eitherEnabled);
				return new TrackEvent("schedule_action", "button_press", "set_carpool_role", null, additionalProperties);
			}

			/**
			 * The ride, drive and either selections each record only a source; which one was
			 * chosen is in the label, not the map.
			 */
			public static TrackEvent rideSelect(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("schedule_action", "button_press", "ride_select", null, additionalProperties);
			}

			public static TrackEvent driveSelect(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("schedule_action", "button_press", "drive_select", null, additionalProperties);
			}

			public static TrackEvent eitherSelect(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("schedule_action", "button_press", "either_select", null, additionalProperties);
			}

			/**
			 * time_selected uses the same key as the two time-select factories above.
			 */
			public static TrackEvent selectTimePreference(final @NonNull String source, final @NonNull String timeSelected) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("time_selected", timeSelected);
				return new TrackEvent("schedule_action", "button_press", "select_time_preference", null, additionalProperties);
			}

			/**
			 * The select and change variants share the source-plus-mode map and differ only in
			 * label.
			 */
			public static TrackEvent shiftWorkingSelectCarpoolMode(final @NonNull String source, final @NonNull String mode) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("mode", mode);
				return new TrackEvent("schedule_action", "button_press", "shift_working_select_carpool_mode", null, additionalProperties);
			}

			public static TrackEvent shiftWorkingChangeCarpoolMode(final @NonNull String source, final @NonNull String mode) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("mode", mode);
				return new TrackEvent("schedule_action", "button_press", "shift_working_change_carpool_mode", null, additionalProperties);
			}

			/**
			 * Seven strings, all stored as passed. Four keys start with "original_", and the
			 * pickup times are strings, so nothing here orders or compares earliest and latest.
			 * Its "time_slot_grouping_id" key differs from the "time_slot_group_id" used by
			 * shortlist events.
			 */
			public static TrackEvent suggestionAccept(final @NonNull String source, final @NonNull String suggestionId, final @NonNull String timeSlotGroupingId, final @NonNull String originalPrimaryMode, final @NonNull String originalEarliestPickupTime, final @NonNull String originalLatestPickupTime, final @NonNull String originalTimePreference) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("suggestion_id", suggestionId);
				additionalProperties.put("time_slot_grouping_id", timeSlotGroupingId);
				additionalProperties.put("original_primary_mode", originalPrimaryMode);
				additionalProperties.put("original_earliest_pickup_time", originalEarliestPickupTime);
				additionalProperties.put("original_latest_pickup_time", originalLatestPickupTime);
				additionalProperties.put("original_time_preference", originalTimePreference);
				return new TrackEvent("schedule_action", "button_press", "suggestion_accept", null, additionalProperties);
			}

			/**
			 * Records only the source.
			 */
			public static TrackEvent suggestionErrorTryAgain(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("schedule_action", "button_press", "suggestion_error_try_again", null, additionalProperties);
			}

			/**
			 * Source only; the shift request is a separate label from trip_schedule_request, which
			 * carries more keys.
			 */
			public static TrackEvent shiftWorkingTripScheduleRequest(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("schedule_action", "button_press", "shift_working_trip_schedule_request", null, additionalProperties);
			}
		}

		/**
		 * Scheduling screen views under view_action.
		 */
		public static class viewAction {
			/**
			 * Two keys, source and "error_message"; the registration and profile versions leave
			 * out the source.
			 */
			public static TrackEvent phoneVerificationFailed(final @NonNull String source, final @NonNull String errorMessage) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("error_message", errorMessage);
				return new TrackEvent("schedule_action", "view_action", "phone_verification_failed", null, additionalProperties);
			}

			public static TrackEvent phoneVerificationSucceeded(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("schedule_action", "view_action", "phone_verification_succeeded", null, additionalProperties);
			}

			public static TrackEvent porModal(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("schedule_action", "view_action", "por_modal", null, additionalProperties);
			}

			/**
			 * Two view constants without a source, in a class where nearly every other entry has
			 * one.
			 */
			public static final TrackEvent porModalPaymentReceived = new TrackEvent("schedule_action", "view_action", "por_modal_payment_received", null, null);

			public static final TrackEvent closePorModalFromPush = new TrackEvent("schedule_action", "view_action", "close_por_modal_from_push", null, null);

			/**
			 * Same three-key map as calloutDismiss; pricingLoading through networkError differ
			 * only in label.
			 */
			public static TrackEvent pricingLoading(final @NonNull String source, final @NonNull String primaryMode, final @NonNull String alternateMode) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("primary_mode", primaryMode);
				additionalProperties.put("alternate_mode", alternateMode);
				return new TrackEvent("schedule_action", "view_action", "pricing_loading", null, additionalProperties);
			}

			public static TrackEvent schedulingCallout(final @NonNull String source, final @NonNull String primaryMode, final @NonNull String alternateMode) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("primary_mode", primaryMode);
				additionalProperties.put("alternate_mode", alternateMode);
				return new TrackEvent("schedule_action", "view_action", "scheduling_callout", null, additionalProperties);
			}

			public static TrackEvent routeError(final @NonNull String source, final @NonNull String primaryMode, final @NonNull String alternateMode) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("primary_mode", primaryMode);
				additionalProperties.put("alternate_mode", alternateMode);
				return new TrackEvent("schedule_action", "view_action", "route_error", null, additionalProperties);
			}

			public static TrackEvent addressError(final @NonNull String source, final @NonNull String primaryMode, final @NonNull String alternateMode) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("primary_mode", primaryMode);
				additionalProperties.put("alternate_mode", alternateMode);
				return new TrackEvent("schedule_action", "view_action", "address_error", null, additionalProperties);
			}

			public static TrackEvent networkError(final @NonNull String source, final @NonNull String primaryMode, final @NonNull String alternateMode) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("primary_mode", primaryMode);
				additionalProperties.put("alternate_mode", alternateMode);
				return new TrackEvent("schedule_action", "view_action", "network_error", null, additionalProperties);
			}

			/**
			 * Eight entries: a source and seven int prices, stored as passed. No arithmetic
			 * relates base and final prices here, so the map holds whatever the caller computed;
			 * for example base 500 and final 450 are two independent entries, and no difference is
			 * derived.
			 */
			public static TrackEvent viewedSchedulingScreen(final @NonNull String source, final int baseRidePrice, final int finalRidePrice, final int scheduleToDrivePrice, final int baseDrivePriceOneRider, final int baseDrivePriceTwoRiders, final int finalDrivePriceOneRider, final int finalDrivePriceTwoRiders) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("base_ride_price", baseRidePrice);
				additionalProperties.put("final_ride_price", finalRidePrice);
				additionalProperties.put("schedule_to_drive_price", scheduleToDrivePrice);
				additionalProperties.put("base_drive_price_one_rider", baseDrivePriceOneRider);
				additionalProperties.put("base_drive_price_two_riders", baseDrivePriceTwoRiders);
				additionalProperties.put("final_drive_price_one_rider", finalDrivePriceOneRider);
				additionalProperties.put("final_drive_price_two_riders", finalDrivePriceTwoRiders);
				return new TrackEvent("schedule_action", "view_action", "viewed_scheduling_screen", null, additionalProperties);
			}

			/**
			 * Records only the source.
			 */
			public static TrackEvent carpoolRoleScreen(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("schedule_action", "view_action", "carpool_role_screen", null, additionalProperties);
			}

			/**
			 * Four strings; "time_slot_grouping_id" matches suggestionAccept's key, while
			 * shortlistAction uses "time_slot_group_id" for its own grouping id.
			 */
			public static TrackEvent suggestionDisplayed(final @NonNull String source, final @NonNull String suggestionId, final @NonNull String timeSlotGroupingId, final @NonNull String uxVersion) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("suggestion_id", suggestionId);
				additionalProperties.put("time_slot_grouping_id", timeSlotGroupingId);
				additionalProperties.put("ux_version", uxVersion);
				return new TrackEvent("schedule_action", "view_action", "suggestion_displayed", null, additionalProperties);
			}

			/**
			 * The loading and error displays record only the source.
			 */
			public static TrackEvent suggestionLoadingDisplayed(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("schedule_action", "view_action", "suggestion_loading_displayed", null, additionalProperties);
			}

			public static TrackEvent suggestionErrorDisplayed(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("schedule_action", "view_action", "suggestion_error_displayed", null, additionalProperties);
			}

			public static TrackEvent shiftWorkingOverlapSameRoundTripError(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("schedule_action", "view_action", "shift_working_overlap_same_round_trip_error", null, additionalProperties);
			}

			/**
			 * Adds "shift_working_request_direction" to the source; the direction is a string
			 * passed through as given.
			 */
			public static TrackEvent shiftWorkingIneligibleWorkSiteError(final @NonNull String source, final @NonNull String shiftWorkingRequestDirection) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("shift_working_request_direction", shiftWorkingRequestDirection);
				return new TrackEvent("schedule_action", "view_action", "shift_working_ineligible_work_site_error", null, additionalProperties);
			}
		}

		/**
		 * Action "success" with one factory, recording the source once a photo has been added.
		 */
		public static class success {
			public static TrackEvent photoSuccessfullyAdded(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("schedule_action", "success", "photo_successfully_added", null, additionalProperties);
			}
		}
	}

	/**
	 * Settings presses under settings_action, all constants, plus one view constant.
	 */
	public static class settingsAction {

		public static class buttonPress {
			public static final TrackEvent accountView = new TrackEvent("settings_action", "button_press", "account_view", null, null);

			public static final TrackEvent settingsView = new TrackEvent("settings_action", "button_press", "settings_view", null, null);

			public static final TrackEvent profileSettingsView = new TrackEvent("settings_action", "button_press", "profile_settings_view", null, null);

			public static final TrackEvent settingsNotificationsView = new TrackEvent("settings_action", "button_press", "settings_notifications_view", null, null);

			public static final TrackEvent settingsCommuteView = new TrackEvent("settings_action", "button_press", "settings_commute_view", null, null);

			public static final TrackEvent paymentSettingsView = new TrackEvent("settings_action", "button_press", "payment_settings_view", null, null);

			public static final TrackEvent carpoolerFavoriteSettingsView = new TrackEvent("settings_action", "button_press", "carpooler_favorite_settings_view", null, null);

			public static final TrackEvent addressSettingsView = new TrackEvent("settings_action", "button_press", "address_settings_view", null, null);

			public static final TrackEvent preferredRoleSettingsView = new TrackEvent("settings_action", "button_press", "preferred_role_settings_view", null, null);

			public static final TrackEvent driverSetupSettings = new TrackEvent("settings_action", "button_press", "driver_setup_settings", null, null);

			public static final TrackEvent driverSettingsView = new TrackEvent("settings_action", "button_press", "driver_settings_view", null, null);

			public static final TrackEvent vehicleSettingsView = new TrackEvent("settings_action", "button_press", "vehicle_settings_view", null, null);

			public static final TrackEvent referralView = new TrackEvent("settings_action", "button_press", "referral_view", null, null);

			public static final TrackEvent viewSchedulingOptions = new TrackEvent("settings_action", "button_press", "view_scheduling_options", null, null);

			public static final TrackEvent faqView = new TrackEvent("settings_action", "button_press", "faq_view", null, null);

			public static final TrackEvent aboutView = new TrackEvent("settings_action", "button_press", "about_view", null, null);

			public static final TrackEvent giveFeedback = new TrackEvent("settings_action", "button_press", "give_feedback", null, null);

			/**
			 * sign_out is a constant like the rest; it records no account.
			 */
			public static final TrackEvent signOut = new TrackEvent("settings_action", "button_press", "sign_out", null, null);
		}

		public static class viewAction {

			/**
			 * The one settings view event, a constant.
			 */
			public static final TrackEvent disableShiftWorkingFutureTripsError = new TrackEvent("settings_action", "view_action", "disable_shift_working_future_trips_error", null, null);
		}
	}

	/**
	 * Shortlist events under shortlist_action. Most button presses record source,
	 * "trip_request_id" and "request_status"; some add "prospect_size", "mode" or
	 * "second_seating_request_ids", and the two map pin presses put their pin number in the event
	 * value.
	 */
	public static class shortlistAction {

		public static class buttonPress {
			/**
			 * Seven entries, starting with "request_status" rather than a trip id; the remaining
			 * six keys match viewDnmTrip. The credit amount is an int stored with no unit
			 * conversion.
			 */
			public static TrackEvent viewShortlistClosed(final @NonNull String requestStatus, final @NonNull String mode, final boolean grhEligible, final boolean backupCommuteEligible, final boolean backupCommuteReimbursable, final int lyftCreditAmount, final @NonNull String amOrPm) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("request_status", requestStatus);
				additionalProperties.put("mode", mode);
				additionalProperties.put("grh_eligible", grhEligible);
				additionalProperties.put("backup_commute_eligible", backupCommuteEligible);
				additionalProperties.put("backup_commute_reimbursable", backupCommuteReimbursable);
				additionalProperties.put("lyft_credit_amount", lyftCreditAmount);
				additionalProperties.put("am_or_pm", amOrPm);
				return new TrackEvent("shortlist_action", "button_press", "view_shortlist_closed", null, additionalProperties);
			}

			/**
			 * Four strings: source, trip request id, request status and mode.
			 */
			public static TrackEvent cancellationDetailsFullscreenClosed(final @NonNull String source, final @NonNull String tripRequestId, final @NonNull String requestStatus, final @NonNull String mode) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("trip_request_id", tripRequestId);
				additionalProperties.put("request_status", requestStatus);
				additionalProperties.put("mode", mode);
				return new TrackEvent("shortlist_action", "button_press", "cancellation_details_fullscreen_closed", null, additionalProperties);
			}

			/**
			 * choose_pickup_time under shortlist_action; its three keys differ from
			 * scheduleAction's version of the same label, which records source and mode.
			 */
			public static TrackEvent choosePickupTime(final @NonNull String source, final @NonNull String tripRequestId, final @NonNull String requestStatus) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("trip_request_id", tripRequestId);
				additionalProperties.put("request_status", requestStatus);
				return new TrackEvent("shortlist_action", "button_press", "choose_pickup_time", null, additionalProperties);
			}

			public static TrackEvent driverBackArrow(final @NonNull String source, final @NonNull String tripRequestId, final @NonNull String requestStatus) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("trip_request_id", tripRequestId);
				additionalProperties.put("request_status", requestStatus);
				return new TrackEvent("shortlist_action", "button_press", "driver_back_arrow", null, additionalProperties);
			}

			/**
			 * second_seating_request_ids is one String, so several ids must already be joined by
			 * the caller; no joining or splitting happens here.
			 */
			public static TrackEvent driverDetailsConfirmTime(final @NonNull String source, final @NonNull String tripRequestId, final @NonNull String requestStatus, final @NonNull String secondSeatingRequestIds) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("trip_request_id", tripRequestId);
				additionalProperties.put("request_status", requestStatus);
				additionalProperties.put("second_seating_request_ids", secondSeatingRequestIds);
				return new TrackEvent("shortlist_action", "button_press", "driver_details_confirm_time", null, additionalProperties);
			}

			public static TrackEvent driverInfoIcon(final @NonNull String source, final @NonNull String tripRequestId, final @NonNull String requestStatus) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("trip_request_id", tripRequestId);
				additionalProperties.put("request_status", requestStatus);
				return new TrackEvent("shortlist_action", "button_press", "driver_info_icon", null, additionalProperties);
			}

			/**
			 * prospect_size is an int count stored as passed; the see-profile and trip details
			 * presses below record it too.
			 */
			public static TrackEvent driverMatchMe(final @NonNull String source, final @NonNull String tripRequestId, final @NonNull String requestStatus, final int prospectSize) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("trip_request_id", tripRequestId);
				additionalProperties.put("request_status", requestStatus);
				additionalProperties.put("prospect_size", prospectSize);
				return new TrackEvent("shortlist_action", "button_press", "driver_match_me", null, additionalProperties);
			}

			public static TrackEvent driverMatchMeConfirmTime(final @NonNull String source, final @NonNull String tripRequestId, final @NonNull String requestStatus, final @NonNull String secondSeatingRequestIds) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("trip_request_id", tripRequestId);
				additionalProperties.put("request_status", requestStatus);
				additionalProperties.put("second_seating_request_ids", secondSeatingRequestIds);
				return new TrackEvent("shortlist_action", "button_press", "driver_match_me_confirm_time", null, additionalProperties);
			}

			/**
			 * The pull-to-refresh and tapped-refresh-icon presses have identical three-key maps;
			 * only the label tells which gesture was used.
			 */
			public static TrackEvent driverPullToRefresh(final @NonNull String source, final @NonNull String tripRequestId, final @NonNull String requestStatus) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("trip_request_id", tripRequestId);
				additionalProperties.put("request_status", requestStatus);
				return new TrackEvent("shortlist_action", "button_press", "driver_pull_to_refresh", null, additionalProperties);
			}

			public static TrackEvent driverSeeProfile(final @NonNull String source, final @NonNull String tripRequestId, final @NonNull String requestStatus, final int prospectSize) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("trip_request_id", tripRequestId);
				additionalProperties.put("request_status", requestStatus);
				additionalProperties.put("prospect_size", prospectSize);
				return new TrackEvent("shortlist_action", "button_press", "driver_see_profile", null, additionalProperties);
			}

			public static TrackEvent driverTappedRefreshIcon(final @NonNull String source, final @NonNull String tripRequestId, final @NonNull String requestStatus) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("trip_request_id", tripRequestId);
				additionalProperties.put("request_status", requestStatus);
				return new TrackEvent("shortlist_action", "button_press", "driver_tapped_refresh_icon", null, additionalProperties);
			}

			public static TrackEvent driverTripDetails(final @NonNull String source, final @NonNull String tripRequestId, final @NonNull String requestStatus, final int prospectSize) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("trip_request_id", tripRequestId);
				additionalProperties.put("request_status", requestStatus);
				additionalProperties.put("prospect_size", prospectSize);
				return new TrackEvent("shortlist_action", "button_press", "driver_trip_details", null, additionalProperties);
			}

			public static TrackEvent driverTripDetailsMapDestination(final @NonNull String source, final @NonNull String tripRequestId, final @NonNull String requestStatus, final int prospectSize) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("trip_request_id", tripRequestId);
				additionalProperties.put("request_status", requestStatus);
				additionalProperties.put("prospect_size", prospectSize);
				return new TrackEvent("shortlist_action", "button_press", "driver_trip_details_map_destination", null, additionalProperties);
			}

			/**
			 * dropoffNumber comes first in the parameter list but goes to the event value, not the
			 * map, which gets the other four. Example: (1, "list", "r9", "open", 3) yields value 1
			 * and {source: "list", trip_request_id: "r9", request_status: "open", prospect_size:
			 * 3}.
			 */
			public static TrackEvent driverTripDetailsMapDropoff(final int dropoffNumber, final @NonNull String source, final @NonNull String tripRequestId, final @NonNull String requestStatus, final int prospectSize) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("trip_request_id", tripRequestId);
				additionalProperties.put("request_status", requestStatus);
				additionalProperties.put("prospect_size", prospectSize);
				return new TrackEvent("shortlist_action", "button_press", "driver_trip_details_map_dropoff", dropoffNumber, additionalProperties);
			}

			/**
			 * The origin and destination presses carry no number and leave value null, unlike the
			 * dropoff and pickup variants.
			 */
			public static TrackEvent driverTripDetailsMapOrigin(final @NonNull String source, final @NonNull String tripRequestId, final @NonNull String requestStatus, final int prospectSize) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("trip_request_id", tripRequestId);
				additionalProperties.put("request_status", requestStatus);
				additionalProperties.put("prospect_size", prospectSize);
				return new TrackEvent("shortlist_action", "button_press", "driver_trip_details_map_origin", null, additionalProperties);
			}

			/**
			 * Same as the dropoff factory: pickupNumber goes to value and the other four arguments
			 * to the map.
			 */
			public static TrackEvent driverTripDetailsMapPickup(final int pickupNumber, final @NonNull String source, final @NonNull String tripRequestId, final @NonNull String requestStatus, final int prospectSize) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("trip_request_id", tripRequestId);
				additionalProperties.put("request_status", requestStatus);
				additionalProperties.put("prospect_size", prospectSize);
				return new TrackEvent("shortlist_action", "button_press", "driver_trip_details_map_pickup", pickupNumber, additionalProperties);
			}

			/**
			 * Adds "primary_email_status" to the four-key prospect map, the only shortlist press
			 * that records it.
			 */
			public static TrackEvent driverTripDetailsMatchUs(final @NonNull String source, final @NonNull String tripRequestId, final @NonNull String requestStatus, final int prospectSize, final @NonNull String primaryEmailStatus) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("trip_request_id", tripRequestId);
				additionalProperties.put("request_status", requestStatus);
				additionalProperties.put("prospect_size", prospectSize);
				additionalProperties.put("primary_email_status", primaryEmailStatus);
				return new TrackEvent("shortlist_action", "button_press", "driver_trip_details_match_us", null, additionalProperties);
			}

			public static TrackEvent driverViewDetailsOnceMatched(final @NonNull String source, final @NonNull String tripRequestId, final @NonNull String requestStatus, final int prospectSize) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("trip_request_id", tripRequestId);
				additionalProperties.put("request_status", requestStatus);
				additionalProperties.put("prospect_size", prospectSize);
				return new TrackEvent("shortlist_action", "button_press", "driver_view_details_once_matched", null, additionalProperties);
			}

			/**
			 * The one-rider and two-rider filter presses share the three-key map and differ only
			 * in label.
			 */
			public static TrackEvent oneRiderProspectListFilter(final @NonNull String source, final @NonNull String tripRequestId, final @NonNull String requestStatus) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("trip_request_id", tripRequestId);
				additionalProperties.put("request_status", requestStatus);
				return new TrackEvent("shortlist_action", "button_press", "one_rider_prospect_list_filter", null, additionalProperties);
			}

			/**
			 * The passenger presses record the three core keys without prospect_size.
			 */
			public static TrackEvent passengerAttemptAddresses(final @NonNull String source, final @NonNull String tripRequestId, final @NonNull String requestStatus) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("trip_request_id", tripRequestId);
				additionalProperties.put("request_status", requestStatus);
				return new TrackEvent("shortlist_action", "button_press", "passenger_attempt_addresses", null, additionalProperties);
			}

			public static TrackEvent passengerBackArrow(final @NonNull String source, final @NonNull String tripRequestId, final @NonNull String requestStatus) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("trip_request_id", tripRequestId);
				additionalProperties.put("request_status", requestStatus);
				return new TrackEvent("shortlist_action", "button_press", "passenger_back_arrow", null, additionalProperties);
			}

			public static TrackEvent passengerDeleteRequest(final @NonNull String source, final @NonNull String tripRequestId, final @NonNull String requestStatus) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("trip_request_id", tripRequestId);
				additionalProperties.put("request_status", requestStatus);
				return new TrackEvent("shortlist_action", "button_press", "passenger_delete_request", null, additionalProperties);
			}

			public static TrackEvent passengerEditRequestBottom(final @NonNull String source, final @NonNull String tripRequestId, final @NonNull String requestStatus) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("trip_request_id", tripRequestId);
				additionalProperties.put("request_status", requestStatus);
				return new TrackEvent("shortlist_action", "button_press", "passenger_edit_request_bottom", null, additionalProperties);
			}

			public static TrackEvent passengerEditRequestInline(final @NonNull String source, final @NonNull String tripRequestId, final @NonNull String requestStatus) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("trip_request_id", tripRequestId);
				additionalProperties.put("request_status", requestStatus);
				return new TrackEvent("shortlist_action", "button_press", "passenger_edit_request_inline", null, additionalProperties);
			}

			public static TrackEvent passengerInfoIcon(final @NonNull String source, final @NonNull String tripRequestId, final @NonNull String requestStatus) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("trip_request_id", tripRequestId);
				additionalProperties.put("request_status", requestStatus);
				return new TrackEvent("shortlist_action", "button_press", "passenger_info_icon", null, additionalProperties);
			}

			public static TrackEvent passengerViewCarpoolOnceMatched(final @NonNull String source, final @NonNull String tripRequestId, final @NonNull String requestStatus) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("trip_request_id", tripRequestId);
				additionalProperties.put("request_status", requestStatus);
				return new TrackEvent("shortlist_action", "button_press", "passenger_view_carpool_once_matched", null, additionalProperties);
			}

			public static TrackEvent twoRiderProspectListFilter(final @NonNull String source, final @NonNull String tripRequestId, final @NonNull String requestStatus) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("trip_request_id", tripRequestId);
				additionalProperties.put("request_status", requestStatus);
				return new TrackEvent("shortlist_action", "button_press", "two_rider_prospect_list_filter", null, additionalProperties);
			}

			/**
			 * The backup commute and cancellation detail presses add "mode" to the three core
			 * keys.
			 */
			public static TrackEvent viewBackupCommuteOptions(final @NonNull String source, final @NonNull String tripRequestId, final @NonNull String requestStatus, final @NonNull String mode) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("trip_request_id", tripRequestId);
				additionalProperties.put("request_status", requestStatus);
				additionalProperties.put("mode", mode);
				return new TrackEvent("shortlist_action", "button_press", "view_backup_commute_options", null, additionalProperties);
			}

			public static TrackEvent viewCancellationDetailsHeader(final @NonNull String source, final @NonNull String tripRequestId, final @NonNull String requestStatus, final @NonNull String mode) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("trip_request_id", tripRequestId);
				additionalProperties.put("request_status", requestStatus);
				additionalProperties.put("mode", mode);
				return new TrackEvent("shortlist_action", "button_press", "view_cancellation_details_header", null, additionalProperties);
			}

			/**
			 * Eight entries: the trip request id, the request status and the six keys from mode to
			 * am_or_pm shared with viewDnmTrip and viewShortlistClosed.
			 */
			public static TrackEvent viewShortlistFromCard(final @NonNull String tripRequestId, final @NonNull String requestStatus, final @NonNull String mode, final boolean grhEligible, final boolean backupCommuteEligible, final boolean backupCommuteReimbursable, final int lyftCreditAmount, final @NonNull String amOrPm) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("trip_request_id", tripRequestId);
				additionalProperties.put("request_status", requestStatus);
				additionalProperties.put("mode", mode);
				additionalProperties.put("grh_eligible", grhEligible);
				additionalProperties.put("backup_commute_eligible", backupCommuteEligible);
				additionalProperties.put("backup_commute_reimbursable", backupCommuteReimbursable);
				additionalProperties.put("lyft_credit_amount", lyftCreditAmount);
				additionalProperties.put("am_or_pm", amOrPm);
				return new TrackEvent("shortlist_action", "button_press", "view_shortlist_from_card", null, additionalProperties);
			}

			/**
			 * what_is_shortlist records the three core keys; why_not_match below adds mode.
			 */
			public static TrackEvent whatIsShortlistFullscreenClosed(final @NonNull String source, final @NonNull String tripRequestId, final @NonNull String requestStatus) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("trip_request_id", tripRequestId);
				additionalProperties.put("request_status", requestStatus);
				return new TrackEvent("shortlist_action", "button_press", "what_is_shortlist_fullscreen_closed", null, additionalProperties);
			}

			public static TrackEvent whyNotMatchFullscreenClosed(final @NonNull String source, final @NonNull String tripRequestId, final @NonNull String requestStatus, final @NonNull String mode) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("trip_request_id", tripRequestId);
				additionalProperties.put("request_status", requestStatus);
				additionalProperties.put("mode", mode);
				return new TrackEvent("shortlist_action", "button_press", "why_not_match_fullscreen_closed", null, additionalProperties);
			}
		}

		public static class viewAction {
			/**
			 * The expiry time is a String stored under "prospect_request_end_time" as passed, so
			 * no time comparison happens here; the decision that the prospect expired is made by
			 * the caller.
			 */
			public static TrackEvent prospectExpiredError(final @NonNull String prospectRequestEndTime, final @NonNull String source, final @NonNull String tripRequestId, final @NonNull String requestStatus) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("prospect_request_end_time", prospectRequestEndTime);
				additionalProperties.put("source", source);
				additionalProperties.put("trip_request_id", tripRequestId);
				additionalProperties.put("request_status", requestStatus);
				return new TrackEvent("shortlist_action", "view_action", "prospect_expired_error", null, additionalProperties);
			}

			/**
			 * Eight entries. numberOfProspects and prospectSize are separate ints under separate
			 * keys, and no check relates them or the claimed and expired counts; for example 5
			 * prospects with 2 claimed and 1 expired are stored as three independent numbers, each
			 * as given.
			 */
			public static TrackEvent driverViewedProspectScreen(final @NonNull String source, final @NonNull String tripRequestId, final @NonNull String requestStatus, final int numberOfProspects, final @NonNull String timeSlotGroupId, final int alreadyClaimedProspects, final int alreadyExpiredProspects, final int prospectSize) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("trip_request_id", tripRequestId);
				additionalProperties.put("request_status", requestStatus);
				additionalProperties.put("number_of_prospects", numberOfProspects);
				additionalProperties.put("time_slot_group_id", timeSlotGroupId);
				additionalProperties.put("already_claimed_prospects", alreadyClaimedProspects);
				additionalProperties.put("already_expired_prospects", alreadyExpiredProspects);
				additionalProperties.put("prospect_size", prospectSize);
				return new TrackEvent("shortlist_action", "view_action", "driver_viewed_prospect_screen", null, additionalProperties);
			}
		}

		/**
		 * Scroll events on the driver's trip screens.
		 */
		public static class scrollAction {
			public static TrackEvent driverTripDetailsScroll(final @NonNull String source, final @NonNull String tripRequestId, final @NonNull String requestStatus) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("trip_request_id", tripRequestId);
				additionalProperties.put("request_status", requestStatus);
				return new TrackEvent("shortlist_action", "scroll_action", "driver_trip_details_scroll", null, additionalProperties);
			}

			/**
			 * Adds prospect_size to the three core keys.
			 */
			public static TrackEvent driverScrollToLastProspect(final @NonNull String source, final @NonNull String tripRequestId, final @NonNull String requestStatus, final int prospectSize) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("trip_request_id", tripRequestId);
				additionalProperties.put("request_status", requestStatus);
				additionalProperties.put("prospect_size", prospectSize);
				return new TrackEvent("shortlist_action", "scroll_action", "driver_scroll_to_last_prospect", null, additionalProperties);
			}
		}
	}

	/**
	 * A separate category, shortlist_action_prospects, for per-card views.
	 */
	public static class shortlistActionProspects {

		public static class viewAction {
			/**
			 * Thirteen entries, the largest map in TrackEvent: four ints, two booleans and seven
			 * strings. Travel times are ints under keys ending in _min, stored as passed;
			 * expires_at and the two id lists are strings the caller formats or joins. Its
			 * "time_slot_group_id" matches driverViewedProspectScreen.
			 */
			public static TrackEvent driverViewedProspectCard(final @NonNull String source, final @NonNull String tripRequestId, final @NonNull String requestStatus, final @NonNull String timeSlotGroupId, final int prospectNumber, final @NonNull String secondSeatingRequestIds, final int pickupTravelTimeEstimateMin, final int dropoffTravelTimeEstimateMin, final @NonNull String expiresAt, final boolean hasProfilePhoto, final boolean hasSameCompany, final @NonNull String prospectCompanyIds, final int prospectSize) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("trip_request_id", tripRequestId);
				additionalProperties.put("request_status", requestStatus);
				additionalProperties.put("time_slot_group_id", timeSlotGroupId);
				additionalProperties.put("prospect_number", prospectNumber);
				additionalProperties.put("second_seating_request_ids", secondSeatingRequestIds);
				additionalProperties.put("pickup_travel_time_estimate_min", pickupTravelTimeEstimateMin);
				additionalProperties.put("dropoff_travel_time_estimate_min", dropoffTravelTimeEstimateMin);
				additionalProperties.put("expires_at", expiresAt);
				additionalProperties.put("has_profile_photo", hasProfilePhoto);
				additionalProperties.put("has_same_company", hasSameCompany);
				additionalProperties.put("prospect_company_ids", prospectCompanyIds);
				additionalProperties.put("prospect_size", prospectSize);
				return new TrackEvent("shortlist_action_prospects", "view_action", "driver_viewed_prospect_card", null, additionalProperties);
			}
		}
	}

	/**
	 * Timeline events under timeline_action with three actions: button_press, screen_load and
	 * view_action. Key style varies by event: "isActive" and "minutesBeforeTrip" are camelCase,
	 * while ids and modes are snake_case.
	 */
	public static class timelineAction {

		public static class buttonPress {
			/**
			 * Four entries; "isActive" is camelCase beside three snake_case keys.
			 */
			public static TrackEvent viewConfirmedTrip(final @NonNull String tripMatchAssignmentId, final @NonNull String mode, final @NonNull String amOrPm, final boolean isActive) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("mode", mode);
				additionalProperties.put("am_or_pm", amOrPm);
				additionalProperties.put("isActive", isActive);
				return new TrackEvent("timeline_action", "button_press", "view_confirmed_trip", null, additionalProperties);
			}

			public static final TrackEvent balanceButtonTimeline = new TrackEvent("timeline_action", "button_press", "balance_button_timeline", null, null);

			/**
			 * Six entries: source, the viewer and profile modes, the assignment id and the
			 * camelCase isActive and minutesBeforeTrip.
			 */
			public static TrackEvent viewProfile(final @NonNull String source, final @NonNull String viewerMode, final @NonNull String profileMode, final @NonNull String tripMatchAssignmentId, final boolean isActive, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("viewer_mode", viewerMode);
				additionalProperties.put("profile_mode", profileMode);
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("isActive", isActive);
				additionalProperties.put("minutesBeforeTrip", minutesBeforeTrip);
				return new TrackEvent("timeline_action", "button_press", "view_profile", null, additionalProperties);
			}

			/**
			 * The first-trip and new-account message presses share six keys, with "recipient_mode"
			 * in place of viewProfile's "profile_mode".
			 */
			public static TrackEvent newUserSendMessageFirstTrip(final @NonNull String source, final @NonNull String viewerMode, final @NonNull String recipientMode, final @NonNull String tripMatchAssignmentId, final boolean isActive, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("viewer_mode", viewerMode);
				additionalProperties.put("recipient_mode", recipientMode);
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("isActive", isActive);
				additionalProperties.put("minutesBeforeTrip", minutesBeforeTrip);
				return new TrackEvent("timeline_action", "button_press", "new_user_send_message_first_trip", null, additionalProperties);
			}

			public static TrackEvent newUserSendMessageNewAccount(final @NonNull String source, final @NonNull String viewerMode, final @NonNull String recipientMode, final @NonNull String tripMatchAssignmentId, final boolean isActive, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("viewer_mode", viewerMode);
				additionalProperties.put("recipient_mode", recipientMode);
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("isActive", isActive);
				additionalProperties.put("minutesBeforeTrip", minutesBeforeTrip);
				return new TrackEvent("timeline_action", "button_press", "new_user_send_message_new_account", null, additionalProperties);
			}

			/**
			 * Four entries: source, assignment id, isActive and minutesBeforeTrip.
			 */
			public static TrackEvent completeTrip(final @NonNull String source, final @NonNull String tripMatchAssignmentId, final boolean isActive, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("isActive", isActive);
				additionalProperties.put("minutesBeforeTrip", minutesBeforeTrip);
				return new TrackEvent("timeline_action", "button_press", "complete_trip", null, additionalProperties);
			}

			/**
			 * Pending request events key on "trip_request_id", whereas confirmed trip events use
			 * "trip_match_assignment_id".
			 */
			public static TrackEvent viewPendingRequest(final @NonNull String tripRequestId, final @NonNull String mode, final @NonNull String amOrPm) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("trip_request_id", tripRequestId);
				additionalProperties.put("mode", mode);
				additionalProperties.put("am_or_pm", amOrPm);
				return new TrackEvent("timeline_action", "button_press", "view_pending_request", null, additionalProperties);
			}

			/**
			 * The cancel press records mode; the confirm step below records only source and the
			 * trip request id.
			 */
			public static TrackEvent cancelPendingRequest(final @NonNull String source, final @NonNull String tripRequestId, final @NonNull String mode) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("trip_request_id", tripRequestId);
				additionalProperties.put("mode", mode);
				return new TrackEvent("timeline_action", "button_press", "cancel_pending_request", null, additionalProperties);
			}

			public static TrackEvent confirmCancelPendingRequest(final @NonNull String source, final @NonNull String tripRequestId) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("trip_request_id", tripRequestId);
				return new TrackEvent("timeline_action", "button_press", "confirm_cancel_pending_request", null, additionalProperties);
			}

			public static TrackEvent editPendingRequest(final @NonNull String source, final @NonNull String tripRequestId) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("trip_request_id", tripRequestId);
				return new TrackEvent("timeline_action", "button_press", "edit_pending_request", null, additionalProperties);
			}

			/**
			 * traditional_scheduling_cta is a constant with no data.
			 */
			public static final TrackEvent traditionalSchedulingCta = new TrackEvent("timeline_action", "button_press", "traditional_scheduling_cta", null, null);

			/**
			 * Four entries: trip request id, the reimbursable flag, the int credit amount and
			 * am_or_pm.
			 */
			public static TrackEvent backupCommuteOptionsCardBanner(final @NonNull String tripRequestId, final boolean backupCommuteReimbursable, final int lyftCreditAmount, final @NonNull String amOrPm) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("trip_request_id", tripRequestId);
				additionalProperties.put("backup_commute_reimbursable", backupCommuteReimbursable);
				additionalProperties.put("lyft_credit_amount", lyftCreditAmount);
				additionalProperties.put("am_or_pm", amOrPm);
				return new TrackEvent("timeline_action", "button_press", "backup_commute_options_card_banner", null, additionalProperties);
			}

			/**
			 * Four entries; coverage and sponsor are strings passed through, and the credit amount
			 * is an int with no conversion.
			 */
			public static TrackEvent viewCreditClaimedCard(final @NonNull String tripRequestId, final @NonNull String lyftCoverage, final int lyftCreditAmount, final @NonNull String lyftCreditSponsor) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("trip_request_id", tripRequestId);
				additionalProperties.put("lyft_coverage", lyftCoverage);
				additionalProperties.put("lyft_credit_amount", lyftCreditAmount);
				additionalProperties.put("lyft_credit_sponsor", lyftCreditSponsor);
				return new TrackEvent("timeline_action", "button_press", "view_credit_claimed_card", null, additionalProperties);
			}

			/**
			 * futureTripIndex goes to the event value, and the map holds the ribbon flag and the
			 * timeslot date string. Example: (3, true, "d") gives value 3 and
			 * {has_ribbon_indicator: true, timeslot_date: "d"}.
			 */
			public static TrackEvent scheduleFutureTrip(final int futureTripIndex, final boolean hasRibbonIndicator, final @NonNull String timeslotDate) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("has_ribbon_indicator", hasRibbonIndicator);
				additionalProperties.put("timeslot_date", timeslotDate);
				return new TrackEvent("timeline_action", "button_press", "schedule_future_trip", futureTripIndex, additionalProperties);
			}

			/**
			 * Puts value in the event and leaves the map null; the boolean overload below shares
			 * the label, so scheduleNextTrip(1) and scheduleNextTrip(true) give events of
			 * different shapes.
			 */
			public static TrackEvent scheduleNextTrip(final int value) {
				return new TrackEvent("timeline_action", "button_press", "schedule_next_trip", value, null);
			}

			/**
			 * The timeline's form: no value, and whether the card is the day's first trip in the
			 * property map.
			 */
			public static TrackEvent scheduleNextTrip(final boolean isFirstTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("is_first_trip", isFirstTrip);
				return new TrackEvent("timeline_action", "button_press", "schedule_next_trip", null, additionalProperties);
			}

			/**
			 * Shift requests key on "trip_request_pair_id" rather than "trip_request_id"; the
			 * confirm records two keys and the cancel press below adds mode.
			 */
			public static TrackEvent shiftWorkingConfirmCancelPendingRequest(final @NonNull String source, final @NonNull String tripRequestPairId) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("trip_request_pair_id", tripRequestPairId);
				return new TrackEvent("timeline_action", "button_press", "shift_working_confirm_cancel_pending_request", null, additionalProperties);
			}

			public static TrackEvent shiftWorkingCancelPendingRequest(final @NonNull String source, final @NonNull String tripRequestPairId, final @NonNull String mode) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("trip_request_pair_id", tripRequestPairId);
				additionalProperties.put("mode", mode);
				return new TrackEvent("timeline_action", "button_press", "shift_working_cancel_pending_request", null, additionalProperties);
			}
		}

		public static class screenLoad {
			/**
			 * Three entries in camelCase. millisecondsToLoad is an int, so a duration held as a
			 * long must be narrowed by the caller, and an int holds at most 2,147,483,647 ms,
			 * about 24.8 days; no conversion or cap happens here.
			 */
			public static TrackEvent screenLoaded(final @NonNull String trigger, final int millisecondsToLoad, final boolean isCachedTimelineVisibleWhileLoading) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("trigger", trigger);
				additionalProperties.put("millisecondsToLoad", millisecondsToLoad);
				additionalProperties.put("isCachedTimelineVisibleWhileLoading", isCachedTimelineVisibleWhileLoading);
				return new TrackEvent("timeline_action", "screen_load", "screen_loaded", null, additionalProperties);
			}
		}

		public static class viewAction {
			/**
			 * The single timeline view constant.
			 */
			public static final TrackEvent shiftSchedulingUnavailable = new TrackEvent("timeline_action", "view_action", "shift_scheduling_unavailable", null, null);
		}
	}

	/**
	 * Profile events under profile_action; most are constants, with factories for email status,
	 * car selection, preferred mode and verification failure.
	 */
	public static class profileAction {

		public static class buttonPress {
			/**
			 * One string under "primary_email_status", the same key scheduleAction's
			 * tripScheduleRequest records.
			 */
			public static TrackEvent viewContactEmails(final @NonNull String primaryEmailStatus) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("primary_email_status", primaryEmailStatus);
				return new TrackEvent("profile_action", "button_press", "view_contact_emails", null, additionalProperties);
			}

			public static final TrackEvent viewPublicProfile = new TrackEvent("profile_action", "button_press", "view_public_profile", null, null);

			public static final TrackEvent profileUpdate = new TrackEvent("profile_action", "button_press", "profile_update", null, null);

			/**
			 * The parameter positionSelected is stored under the key "does_not_have_car", so the
			 * key name, not the parameter name, is what readers see; the value is kept as a boxed
			 * Boolean.
			 */
			public static TrackEvent doesNotHaveCarSelection(final boolean positionSelected) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("does_not_have_car", positionSelected);
				return new TrackEvent("profile_action", "button_press", "does_not_have_car_selection", null, additionalProperties);
			}

			/**
			 * The select and save factories share the key "preferred_mode_selected" and differ
			 * only in label.
			 */
			public static TrackEvent preferredModeSelect(final @NonNull String preferredModeSelected) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("preferred_mode_selected", preferredModeSelected);
				return new TrackEvent("profile_action", "button_press", "preferred_mode_select", null, additionalProperties);
			}

			public static TrackEvent preferredModeSave(final @NonNull String preferredModeSelected) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("preferred_mode_selected", preferredModeSelected);
				return new TrackEvent("profile_action", "button_press", "preferred_mode_save", null, additionalProperties);
			}

			/**
			 * The phone number presses here are constants; the registration and schedule versions
			 * of resend_code and send_code record a source.
			 */
			public static final TrackEvent updateNumber = new TrackEvent("profile_action", "button_press", "update_number", null, null);

			public static final TrackEvent verifyNumber = new TrackEvent("profile_action", "button_press", "verify_number", null, null);

			public static final TrackEvent resendCode = new TrackEvent("profile_action", "button_press", "resend_code", null, null);

			public static final TrackEvent sendCode = new TrackEvent("profile_action", "button_press", "send_code", null, null);

			/**
			 * The secondary email presses and email calls to action are constants with no address
			 * recorded.
			 */
			public static final TrackEvent selectSecondaryEmail = new TrackEvent("profile_action", "button_press", "select_secondary_email", null, null);

			public static final TrackEvent editContactEmail = new TrackEvent("profile_action", "button_press", "edit_contact_email", null, null);

			public static final TrackEvent saveSecondaryEmail = new TrackEvent("profile_action", "button_press", "save_secondary_email", null, null);

			public static final TrackEvent deleteSecondaryEmail = new TrackEvent("profile_action", "button_press", "delete_secondary_email", null, null);

			public static final TrackEvent removeSecondaryEmail = new TrackEvent("profile_action", "button_press", "remove_secondary_email", null, null);

			public static final TrackEvent cancelSecondaryEmail = new TrackEvent("profile_action", "button_press", "cancel_secondary_email", null, null);

			public static final TrackEvent addSecondaryEmail = new TrackEvent("profile_action", "button_press", "add_secondary_email", null, null);

			public static final TrackEvent addEmailCta = new TrackEvent("profile_action", "button_press", "add_email_cta", null, null);

			public static final TrackEvent deleteEmailCta = new TrackEvent("profile_action", "button_press", "delete_email_cta", null, null);

			public static final TrackEvent updateEmailCta = new TrackEvent("profile_action", "button_press", "update_email_cta", null, null);
		}

		public static class viewAction {
			/**
			 * One key, "error_message"; unlike the scheduleAction version it records no source.
			 */
			public static TrackEvent phoneVerificationFailed(final @NonNull String errorMessage) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("error_message", errorMessage);
				return new TrackEvent("profile_action", "view_action", "phone_verification_failed", null, additionalProperties);
			}

			public static final TrackEvent phoneVerificationSucceeded = new TrackEvent("profile_action", "view_action", "phone_verification_succeeded", null, null);

			/**
			 * profile_photo_updated is a constant.
			 */
			public static final TrackEvent profilePhotoUpdated = new TrackEvent("profile_action", "view_action", "profile_photo_updated", null, null);

			public static final TrackEvent addEmailSameCompanyError = new TrackEvent("profile_action", "view_action", "add_email_same_company_error", null, null);

			public static final TrackEvent addEmailScreen = new TrackEvent("profile_action", "view_action", "add_email_screen", null, null);

			public static final TrackEvent deleteEmailScreen = new TrackEvent("profile_action", "view_action", "delete_email_screen", null, null);

			public static final TrackEvent updateEmailScreen = new TrackEvent("profile_action", "view_action", "update_email_screen", null, null);
		}
	}

	/**
	 * Cancellation views and presses under cancellation_action.
	 */
	public static class cancellationAction {

		public static class viewAction {
			/**
			 * A constant; it records no trip or count.
			 */
			public static final TrackEvent driverViewedPartialCancellation = new TrackEvent("cancellation_action", "view_action", "driver_viewed_partial_cancellation", null, null);
		}

		public static class buttonPress {
			/**
			 * Seven entries: the assignment id and the six keys from mode to am_or_pm shared with
			 * viewDnmTrip.
			 */
			public static TrackEvent viewCancelledTrip(final @NonNull String tripMatchAssignmentId, final @NonNull String mode, final boolean grhEligible, final boolean backupCommuteEligible, final boolean backupCommuteReimbursable, final int lyftCreditAmount, final @NonNull String amOrPm) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("mode", mode);
				additionalProperties.put("grh_eligible", grhEligible);
				additionalProperties.put("backup_commute_eligible", backupCommuteEligible);
				additionalProperties.put("backup_commute_reimbursable", backupCommuteReimbursable);
				additionalProperties.put("lyft_credit_amount", lyftCreditAmount);
				additionalProperties.put("am_or_pm", amOrPm);
				return new TrackEvent("cancellation_action", "button_press", "view_cancelled_trip", null, additionalProperties);
			}
		}
	}

	/**
	 * Bottom sheet events under bottom_sheet_action. Opening and closing are recorded with action
	 * scroll_action, and the open and close factories come in pairs whose maps match.
	 */
	public static class bottomSheetAction {

		public static class scrollAction {

			/**
			 * One key, "bottom_sheet_type"; the matched pair below records it too, together with
			 * matched state, assignment id and minutes.
			 */
			public static TrackEvent openBottomSheetUnrequested(final @NonNull String bottomSheetType) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("bottom_sheet_type", bottomSheetType);
				return new TrackEvent("bottom_sheet_action", "scroll_action", "open_bottom_sheet_unrequested", null, additionalProperties);
			}

			public static TrackEvent closeBottomSheetUnrequested(final @NonNull String bottomSheetType) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("bottom_sheet_type", bottomSheetType);
				return new TrackEvent("bottom_sheet_action", "scroll_action", "close_bottom_sheet_unrequested", null, additionalProperties);
			}

			/**
			 * The requested pair records "request_state" and "trip_request_id"; "request_state"
			 * here differs from the "request_status" of the shortlist pair below.
			 */
			public static TrackEvent closeBottomSheetRequested(final @NonNull String requestState, final @NonNull String tripRequestId) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("request_state", requestState);
				additionalProperties.put("trip_request_id", tripRequestId);
				return new TrackEvent("bottom_sheet_action", "scroll_action", "close_bottom_sheet_requested", null, additionalProperties);
			}

			public static TrackEvent openBottomSheetRequested(final @NonNull String requestState, final @NonNull String tripRequestId) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("request_state", requestState);
				additionalProperties.put("trip_request_id", tripRequestId);
				return new TrackEvent("bottom_sheet_action", "scroll_action", "open_bottom_sheet_requested", null, additionalProperties);
			}

			/**
			 * Three keys: trip request id, "request_status" and mode.
			 */
			public static TrackEvent openBottomSheetShortlist(final @NonNull String tripRequestId, final @NonNull String requestStatus, final @NonNull String mode) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("trip_request_id", tripRequestId);
				additionalProperties.put("request_status", requestStatus);
				additionalProperties.put("mode", mode);
				return new TrackEvent("bottom_sheet_action", "scroll_action", "open_bottom_sheet_shortlist", null, additionalProperties);
			}

			public static TrackEvent closeBottomSheetShortlist(final @NonNull String tripRequestId, final @NonNull String requestStatus, final @NonNull String mode) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("trip_request_id", tripRequestId);
				additionalProperties.put("request_status", requestStatus);
				additionalProperties.put("mode", mode);
				return new TrackEvent("bottom_sheet_action", "scroll_action", "close_bottom_sheet_shortlist", null, additionalProperties);
			}

			/**
			 * Four entries with the snake_case "minutes_before_trip", unlike the button presses of
			 * this class, which use "minutesBeforeTrip".
			 */
			public static TrackEvent closeBottomSheetMatched(final @NonNull String bottomSheetType, final @NonNull String matchedState, final @NonNull String tripMatchAssignmentId, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("bottom_sheet_type", bottomSheetType);
				additionalProperties.put("matched_state", matchedState);
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("minutes_before_trip", minutesBeforeTrip);
				return new TrackEvent("bottom_sheet_action", "scroll_action", "close_bottom_sheet_matched", null, additionalProperties);
			}

			public static TrackEvent openBottomSheetMatched(final @NonNull String bottomSheetType, final @NonNull String matchedState, final @NonNull String tripMatchAssignmentId, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("bottom_sheet_type", bottomSheetType);
				additionalProperties.put("matched_state", matchedState);
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("minutes_before_trip", minutesBeforeTrip);
				return new TrackEvent("bottom_sheet_action", "scroll_action", "open_bottom_sheet_matched", null, additionalProperties);
			}
		}

		public static class buttonPress {
			/**
			 * The int goes to value and the rest to the map. The labels message, call and the
			 * custom message ones repeat itineraryAction's, under a different category and with
			 * source and matched_state instead of isActive.
			 */
			public static TrackEvent message(final int value, final @NonNull String source, final @NonNull String matchedState, final @NonNull String tripMatchAssignmentId, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("matched_state", matchedState);
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("minutesBeforeTrip", minutesBeforeTrip);
				return new TrackEvent("bottom_sheet_action", "button_press", "message", value, additionalProperties);
			}

			public static TrackEvent call(final int value, final @NonNull String source, final @NonNull String matchedState, final @NonNull String tripMatchAssignmentId, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("matched_state", matchedState);
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("minutesBeforeTrip", minutesBeforeTrip);
				return new TrackEvent("bottom_sheet_action", "button_press", "call", value, additionalProperties);
			}

			public static TrackEvent viewCustomMessageOptions(final int value, final @NonNull String source, final @NonNull String matchedState, final @NonNull String tripMatchAssignmentId, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("matched_state", matchedState);
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("minutesBeforeTrip", minutesBeforeTrip);
				return new TrackEvent("bottom_sheet_action", "button_press", "view_custom_message_options", value, additionalProperties);
			}

			/**
			 * Five map entries plus value; "custom_sms_selected" matches the itinerary version's
			 * key.
			 */
			public static TrackEvent selectCustomMessageOption(final int value, final @NonNull String source, final @NonNull String matchedState, final @NonNull String tripMatchAssignmentId, final int minutesBeforeTrip, final @NonNull String customSmsSelected) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("matched_state", matchedState);
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("minutesBeforeTrip", minutesBeforeTrip);
				additionalProperties.put("custom_sms_selected", customSmsSelected);
				return new TrackEvent("bottom_sheet_action", "button_press", "select_custom_message_option", value, additionalProperties);
			}
		}
	}

	/**
	 * Matched trip events under matched_action; every factory records source, the assignment id
	 * and "minutes_before_trip", and most add "matched_state".
	 */
	public static class matchedAction {

		public static class scrollAction {
			/**
			 * Five entries including "default_details_type", a key only this event uses.
			 */
			public static TrackEvent drivingDetails(final @NonNull String source, final @NonNull String matchedState, final @NonNull String defaultDetailsType, final @NonNull String tripMatchAssignmentId, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("matched_state", matchedState);
				additionalProperties.put("default_details_type", defaultDetailsType);
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("minutes_before_trip", minutesBeforeTrip);
				return new TrackEvent("matched_action", "scroll_action", "driving_details", null, additionalProperties);
			}
		}

		public static class buttonPress {
			/**
			 * Five entries with both assignment ids; youRemovedThisRider below has the same shape
			 * and differs only in label.
			 */
			public static TrackEvent removeRider(final @NonNull String source, final @NonNull String matchedState, final @NonNull String tripMatchAssignmentId, final @NonNull String selectedTripMatchAssignmentId, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("matched_state", matchedState);
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("selected_trip_match_assignment_id", selectedTripMatchAssignmentId);
				additionalProperties.put("minutes_before_trip", minutesBeforeTrip);
				return new TrackEvent("matched_action", "button_press", "remove_rider", null, additionalProperties);
			}

			/**
			 * The cancel, done and remove top-level presses share four keys: source, matched
			 * state, assignment id and minutes.
			 */
			public static TrackEvent cancelCarpool(final @NonNull String source, final @NonNull String matchedState, final @NonNull String tripMatchAssignmentId, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("matched_state", matchedState);
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("minutes_before_trip", minutesBeforeTrip);
				return new TrackEvent("matched_action", "button_press", "cancel_carpool", null, additionalProperties);
			}

			public static TrackEvent doneTopLevel(final @NonNull String source, final @NonNull String matchedState, final @NonNull String tripMatchAssignmentId, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("matched_state", matchedState);
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("minutes_before_trip", minutesBeforeTrip);
				return new TrackEvent("matched_action", "button_press", "done_top_level", null, additionalProperties);
			}

			public static TrackEvent removeTopLevel(final @NonNull String source, final @NonNull String matchedState, final @NonNull String tripMatchAssignmentId, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("matched_state", matchedState);
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("minutes_before_trip", minutesBeforeTrip);
				return new TrackEvent("matched_action", "button_press", "remove_top_level", null, additionalProperties);
			}

			public static TrackEvent youRemovedThisRider(final @NonNull String source, final @NonNull String matchedState, final @NonNull String tripMatchAssignmentId, final @NonNull String selectedTripMatchAssignmentId, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("matched_state", matchedState);
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("selected_trip_match_assignment_id", selectedTripMatchAssignmentId);
				additionalProperties.put("minutes_before_trip", minutesBeforeTrip);
				return new TrackEvent("matched_action", "button_press", "you_removed_this_rider", null, additionalProperties);
			}

			public static TrackEvent carpoolCredits(final @NonNull String source, final @NonNull String matchedState, final @NonNull String tripMatchAssignmentId, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("matched_state", matchedState);
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("minutes_before_trip", minutesBeforeTrip);
				return new TrackEvent("matched_action", "button_press", "carpool_credits", null, additionalProperties);
			}

			public static TrackEvent textAllCarpoolers(final @NonNull String source, final @NonNull String matchedState, final @NonNull String tripMatchAssignmentId, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("matched_state", matchedState);
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("minutes_before_trip", minutesBeforeTrip);
				return new TrackEvent("matched_action", "button_press", "text_all_carpoolers", null, additionalProperties);
			}

			/**
			 * The three late presses record no matched state, unlike the rest of this class; five,
			 * ten and fifteen minutes are told apart only by label, not by a number in the map.
			 */
			public static TrackEvent fifteenMinLate(final @NonNull String source, final @NonNull String tripMatchAssignmentId, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("minutes_before_trip", minutesBeforeTrip);
				return new TrackEvent("matched_action", "button_press", "fifteen_min_late", null, additionalProperties);
			}

			public static TrackEvent fiveMinLate(final @NonNull String source, final @NonNull String tripMatchAssignmentId, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("minutes_before_trip", minutesBeforeTrip);
				return new TrackEvent("matched_action", "button_press", "five_min_late", null, additionalProperties);
			}

			public static TrackEvent tenMinLate(final @NonNull String source, final @NonNull String tripMatchAssignmentId, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("minutes_before_trip", minutesBeforeTrip);
				return new TrackEvent("matched_action", "button_press", "ten_min_late", null, additionalProperties);
			}

			/**
			 * get_help also exists as a supportAction constant; here it carries the four matched
			 * keys.
			 */
			public static TrackEvent getHelp(final @NonNull String source, final @NonNull String matchedState, final @NonNull String tripMatchAssignmentId, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("matched_state", matchedState);
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("minutes_before_trip", minutesBeforeTrip);
				return new TrackEvent("matched_action", "button_press", "get_help", null, additionalProperties);
			}

			public static TrackEvent routeDetails(final @NonNull String source, final @NonNull String matchedState, final @NonNull String tripMatchAssignmentId, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("matched_state", matchedState);
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("minutes_before_trip", minutesBeforeTrip);
				return new TrackEvent("matched_action", "button_press", "route_details", null, additionalProperties);
			}

			/**
			 * The review and close presses for the guidelines banner share four keys; the banner
			 * view below records the same set.
			 */
			public static TrackEvent reviewGuidelinesBanner(final @NonNull String source, final @NonNull String matchedState, final @NonNull String tripMatchAssignmentId, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("matched_state", matchedState);
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("minutes_before_trip", minutesBeforeTrip);
				return new TrackEvent("matched_action", "button_press", "review_guidelines_banner", null, additionalProperties);
			}

			public static TrackEvent closeGuidelinesBanner(final @NonNull String source, final @NonNull String matchedState, final @NonNull String tripMatchAssignmentId, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("matched_state", matchedState);
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("minutes_before_trip", minutesBeforeTrip);
				return new TrackEvent("matched_action", "button_press", "close_guidelines_banner", null, additionalProperties);
			}
		}

		public static class viewAction {
			/**
			 * Same four keys as the banner presses, under view_action.
			 */
			public static TrackEvent guidelinesBanner(final @NonNull String source, final @NonNull String matchedState, final @NonNull String tripMatchAssignmentId, final int minutesBeforeTrip) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("matched_state", matchedState);
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				additionalProperties.put("minutes_before_trip", minutesBeforeTrip);
				return new TrackEvent("matched_action", "view_action", "guidelines_banner", null, additionalProperties);
			}
		}
	}

	/**
	 * Backup commute events under backup_commute_action. Credit data appears under two key
	 * schemes: plain "coverage", "credit_amount" and "credit_sponsor" in the option and claim
	 * factories, and provider-prefixed keys in the credit-claimed and options-view factories.
	 */
	public static class backupCommuteAction {

		public static class buttonPress {
			/**
			 * Five entries. The parameters amount and sponsor are stored under "credit_amount" and
			 * "credit_sponsor", so the keys differ from the parameter names; amount is an int with
			 * no unit conversion.
			 */
			public static TrackEvent backupCommuteOptionSelect(final @NonNull String source, final @NonNull String coverage, final int amount, final @NonNull String sponsor, final @NonNull String tripRequestId) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("coverage", coverage);
				additionalProperties.put("credit_amount", amount);
				additionalProperties.put("credit_sponsor", sponsor);
				additionalProperties.put("trip_request_id", tripRequestId);
				return new TrackEvent("backup_commute_action", "button_press", "backup_commute_option_select", null, additionalProperties);
			}

			/**
			 * Records only the source.
			 */
			public static TrackEvent backupCommuteDetailsBack(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("backup_commute_action", "button_press", "backup_commute_details_back", null, additionalProperties);
			}

			public static final TrackEvent learnAboutBackupCommute = new TrackEvent("backup_commute_action", "button_press", "learn_about_backup_commute", null, null);

			/**
			 * The transit press and both ride request presses record only the trip request id.
			 */
			public static TrackEvent publicTransitOptions(final @NonNull String tripRequestId) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("trip_request_id", tripRequestId);
				return new TrackEvent("backup_commute_action", "button_press", "public_transit_options", null, additionalProperties);
			}

			public static TrackEvent requestRideLyft(final @NonNull String tripRequestId) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("trip_request_id", tripRequestId);
				return new TrackEvent("backup_commute_action", "button_press", "request_ride_lyft", null, additionalProperties);
			}

			/**
			 * Four entries with the plain credit keys; the cancel, confirm, policy-accepted and
			 * two success factories below build the identical map and differ only in label.
			 */
			public static TrackEvent claimLyftCredit(final @NonNull String coverage, final int amount, final @NonNull String sponsor, final @NonNull String tripRequestId) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("coverage", coverage);
				additionalProperties.put("credit_amount", amount);
				additionalProperties.put("credit_sponsor", sponsor);
				additionalProperties.put("trip_request_id", tripRequestId);
				return new TrackEvent("backup_commute_action", "button_press", "claim_lyft_credit", null, additionalProperties);
			}

			public static TrackEvent lyftPolicyViewed(final @NonNull String tripRequestId) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("trip_request_id", tripRequestId);
				return new TrackEvent("backup_commute_action", "button_press", "lyft_policy_viewed", null, additionalProperties);
			}

			public static TrackEvent requestRideUber(final @NonNull String tripRequestId) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("trip_request_id", tripRequestId);
				return new TrackEvent("backup_commute_action", "button_press", "request_ride_uber", null, additionalProperties);
			}

			/**
			 * The cancellation details and learn-more presses are constants with no trip id.
			 */
			public static final TrackEvent cancellationDetails = new TrackEvent("backup_commute_action", "button_press", "cancellation_details", null, null);

			public static final TrackEvent learnAboutBackupCommuteCreditClaimed = new TrackEvent("backup_commute_action", "button_press", "learn_about_backup_commute_credit_claimed", null, null);

			/**
			 * Uses provider-prefixed keys for coverage, amount and sponsor instead of the plain
			 * keys of the claim factories, though the values have the same types.
			 */
			public static TrackEvent creditClaimedOpenLyft(final @NonNull String lyftCoverage, final int lyftCreditAmount, final @NonNull String lyftCreditSponsor, final @NonNull String tripRequestId) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("lyft_coverage", lyftCoverage);
				additionalProperties.put("lyft_credit_amount", lyftCreditAmount);
				additionalProperties.put("lyft_credit_sponsor", lyftCreditSponsor);
				additionalProperties.put("trip_request_id", tripRequestId);
				return new TrackEvent("backup_commute_action", "button_press", "credit_claimed_open_lyft", null, additionalProperties);
			}

			public static TrackEvent claimLyftCreditCancel(final @NonNull String coverage, final int amount, final @NonNull String sponsor, final @NonNull String tripRequestId) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("coverage", coverage);
				additionalProperties.put("credit_amount", amount);
				additionalProperties.put("credit_sponsor", sponsor);
				additionalProperties.put("trip_request_id", tripRequestId);
				return new TrackEvent("backup_commute_action", "button_press", "claim_lyft_credit_cancel", null, additionalProperties);
			}

			public static TrackEvent claimLyftCreditConfirm(final @NonNull String coverage, final int amount, final @NonNull String sponsor, final @NonNull String tripRequestId) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("coverage", coverage);
				additionalProperties.put("credit_amount", amount);
				additionalProperties.put("credit_sponsor", sponsor);
				additionalProperties.put("trip_request_id", tripRequestId);
				return new TrackEvent("backup_commute_action", "button_press", "claim_lyft_credit_confirm", null, additionalProperties);
			}

			public static TrackEvent lyftPolicyAccepted(final @NonNull String coverage, final int amount, final @NonNull String sponsor, final @NonNull String tripRequestId) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("coverage", coverage);
				additionalProperties.put("credit_amount", amount);
				additionalProperties.put("credit_sponsor", sponsor);
				additionalProperties.put("trip_request_id", tripRequestId);
				return new TrackEvent("backup_commute_action", "button_press", "lyft_policy_accepted", null, additionalProperties);
			}

			public static TrackEvent claimLyftCreditSuccessOpenLyft(final @NonNull String coverage, final int amount, final @NonNull String sponsor, final @NonNull String tripRequestId) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("coverage", coverage);
				additionalProperties.put("credit_amount", amount);
				additionalProperties.put("credit_sponsor", sponsor);
				additionalProperties.put("trip_request_id", tripRequestId);
				return new TrackEvent("backup_commute_action", "button_press", "claim_lyft_credit_success_open_lyft", null, additionalProperties);
			}

			public static TrackEvent claimLyftCreditSuccessGoToTrips(final @NonNull String coverage, final int amount, final @NonNull String sponsor, final @NonNull String tripRequestId) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("coverage", coverage);
				additionalProperties.put("credit_amount", amount);
				additionalProperties.put("credit_sponsor", sponsor);
				additionalProperties.put("trip_request_id", tripRequestId);
				return new TrackEvent("backup_commute_action", "button_press", "claim_lyft_credit_success_go_to_trips", null, additionalProperties);
			}
		}

		public static class viewAction {
			/**
			 * Eleven entries: an available-options string, three provider groups of coverage
			 * string, int credit amount and sponsor string, and the trip request id. All are
			 * stored as passed; the options list is one string, so any joining is done by the
			 * caller.
			 */
			public static TrackEvent backupCommuteOptions(final @NonNull String availableOptions, final @NonNull String lyftCoverage, final int lyftCreditAmount, final @NonNull String lyftCreditSponsor, final @NonNull String uberCoverage, final int uberCreditAmount, final @NonNull String uberCreditSponsor, final @NonNull String publicTransitCoverage, final int publicTransitCreditAmount, final @NonNull String publicTransitCreditSponsor, final @NonNull String tripRequestId) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("available_options", availableOptions);
				additionalProperties.put("lyft_coverage", lyftCoverage);
				additionalProperties.put("lyft_credit_amount", lyftCreditAmount);
				additionalProperties.put("lyft_credit_sponsor", lyftCreditSponsor);
				additionalProperties.put("uber_coverage", uberCoverage);
				additionalProperties.put("uber_credit_amount", uberCreditAmount);
				additionalProperties.put("uber_credit_sponsor", uberCreditSponsor);
				additionalProperties.put("public_transit_coverage", publicTransitCoverage);
				additionalProperties.put("public_transit_credit_amount", publicTransitCreditAmount);
				additionalProperties.put("public_transit_credit_sponsor", publicTransitCreditSponsor);
				additionalProperties.put("trip_request_id", tripRequestId);
				return new TrackEvent("backup_commute_action", "view_action", "backup_commute_options", null, additionalProperties);
			}

			/**
			 * Four entries with the same provider-prefixed keys as the credit-claimed press above,
			 * under view_action.
			 */
			public static TrackEvent creditClaimedScreen(final @NonNull String lyftCoverage, final int lyftCreditAmount, final @NonNull String lyftCreditSponsor, final @NonNull String tripRequestId) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("lyft_coverage", lyftCoverage);
				additionalProperties.put("lyft_credit_amount", lyftCreditAmount);
				additionalProperties.put("lyft_credit_sponsor", lyftCreditSponsor);
				additionalProperties.put("trip_request_id", tripRequestId);
				return new TrackEvent("backup_commute_action", "view_action", "credit_claimed_screen", null, additionalProperties);
			}
		}
	}

	/**
	 * All entries are constants. Onboarding steps carry no account or source detail.
	 * The team-building steps added later are the exception: their confirm and manager screen
	 * events carry a head count, never the names chosen.
	 */
	public static class hybridOnboarding {

		/**
		 * Every constant here has value and map null; the factories at the end set only their map
		 * and leave value null as well.
		 */
		public static class buttonPress {
			public static final TrackEvent commuteSyncContinue = new TrackEvent("hybrid_onboarding", "button_press", "commute_sync_continue", null, null);
			public static final TrackEvent signInFromSignup = new TrackEvent("hybrid_onboarding", "button_press", "sign_in_from_signup", null, null);
			public static final TrackEvent addCoworkerClicked = new TrackEvent("hybrid_onboarding", "button_press", "add_coworker_clicked", null, null);
			public static final TrackEvent addCoworkerConfirm = new TrackEvent("hybrid_onboarding", "button_press", "add_coworker_confirm", null, null);
			public static final TrackEvent addCoworkerScreenDismiss = new TrackEvent("hybrid_onboarding", "button_press", "add_coworker_screen_dismiss", null, null);
			public static final TrackEvent addDirectsClicked = new TrackEvent("hybrid_onboarding", "button_press", "add_directs_clicked", null, null);
			public static final TrackEvent addDirectsSearchClicked = new TrackEvent("hybrid_onboarding", "button_press", "add_directs_search_clicked", null, null);
			public static final TrackEvent addEmailClicked = new TrackEvent("hybrid_onboarding", "button_press", "add_email_clicked", null, null);
			public static final TrackEvent addManagerClicked = new TrackEvent("hybrid_onboarding", "button_press", "add_manager_clicked", null, null);
			public static final TrackEvent addManagerConfirm = new TrackEvent("hybrid_onboarding", "button_press", "add_manager_confirm", null, null);
			public static final TrackEvent addManagerSearchClicked = new TrackEvent("hybrid_onboarding", "button_press", "add_manager_search_clicked", null, null);
			public static final TrackEvent addTeammatesSearchClicked = new TrackEvent("hybrid_onboarding", "button_press", "add_teammates_search_clicked", null, null);
			public static final TrackEvent checkDirects = new TrackEvent("hybrid_onboarding", "button_press", "check_directs", null, null);
			public static final TrackEvent checkTeammates = new TrackEvent("hybrid_onboarding", "button_press", "check_teammates", null, null);
			public static final TrackEvent joinTeamClicked = new TrackEvent("hybrid_onboarding", "button_press", "join_team_clicked", null, null);
			public static final TrackEvent managerRemoveClicked = new TrackEvent("hybrid_onboarding", "button_press", "manager_remove_clicked", null, null);
			public static final TrackEvent removeDirectsClicked = new TrackEvent("hybrid_onboarding", "button_press", "remove_directs_clicked", null, null);
			public static final TrackEvent removeTeammateClicked = new TrackEvent("hybrid_onboarding", "button_press", "remove_teammate_clicked", null, null);
			public static final TrackEvent selectManager = new TrackEvent("hybrid_onboarding", "button_press", "select_manager", null, null);
			public static final TrackEvent shareRoutineClicked = new TrackEvent("hybrid_onboarding", "button_press", "share_routine_clicked", null, null);

			/**
			 * Stores numberOfDirects as a boxed int; 0 is recorded as 0 rather than omitted, and
			 * no bound is applied.
			 */
			public static TrackEvent addDirectsConfirm(final int numberOfDirects) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("number_of_directs", numberOfDirects);
				return new TrackEvent("hybrid_onboarding", "button_press", "add_directs_confirm", null, additionalProperties);
			}

			/**
			 * Same shape with "number_of_teammates".
			 */
			public static TrackEvent addTeammatesConfirm(final int numberOfTeammates) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("number_of_teammates", numberOfTeammates);
				return new TrackEvent("hybrid_onboarding", "button_press", "add_teammates_confirm", null, additionalProperties);
			}
		}

		/**
		 * The two manager screen factories store their count under the same "number_of_directs"
		 * key as addDirectsConfirm, so all three can be read with one key name.
		 */
		public static class viewAction {
			public static final TrackEvent signUpScreenViewed = new TrackEvent("hybrid_onboarding", "view_action", "sign_up_screen_viewed", null, null);
			public static final TrackEvent signInScreenViewed = new TrackEvent("hybrid_onboarding", "view_action", "sign_in_screen_viewed", null, null);
			public static final TrackEvent failedEmailSignIn = new TrackEvent("hybrid_onboarding", "view_action", "failed_email_sign_in", null, null);
			public static final TrackEvent addCoworkerError = new TrackEvent("hybrid_onboarding", "view_action", "add_coworker_error", null, null);
			public static final TrackEvent addCoworkerViewed = new TrackEvent("hybrid_onboarding", "view_action", "add_coworker_viewed", null, null);
			public static final TrackEvent addDirectsModalViewed = new TrackEvent("hybrid_onboarding", "view_action", "add_directs_modal_viewed", null, null);
			public static final TrackEvent addManagerModalViewed = new TrackEvent("hybrid_onboarding", "view_action", "add_manager_modal_viewed", null, null);
			public static final TrackEvent addTeammatesModalViewed = new TrackEvent("hybrid_onboarding", "view_action", "add_teammates_modal_viewed", null, null);
			public static final TrackEvent icCreateTeamScreenViewed = new TrackEvent("hybrid_onboarding", "view_action", "ic_create_team_screen_viewed", null, null);
			public static final TrackEvent icJoinTeamScreenViewed = new TrackEvent("hybrid_onboarding", "view_action", "ic_join_team_screen_viewed", null, null);

			/**
			 * The create and join variants share the key and differ only in label.
			 */
			public static TrackEvent managerCreateTeamScreenViewed(final int numberOfDirects) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("number_of_directs", numberOfDirects);
				return new TrackEvent("hybrid_onboarding", "view_action", "manager_create_team_screen_viewed", null, additionalProperties);
			}

			public static TrackEvent managerJoinTeamScreenViewed(final int numberOfDirects) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("number_of_directs", numberOfDirects);
				return new TrackEvent("hybrid_onboarding", "view_action", "manager_join_team_screen_viewed", null, additionalProperties);
			}
		}
	}

	/**
	 * The source-bearing factories here are the symptom survey and certify events. The
	 * notification permission steps are constants.
	 * The planner screens added since pass "source" (the screen, as AnalyticsScreenIdentifier
	 * spells it) and "local_calendar_date" as plain strings. addScoopSlackClicked,
	 * slackLearnMoreClicked, checklistCalendarLearnMoreClicked and setMultipleStatuses stand both
	 * as constants and as source-bearing factories, because the two upcoming screens send them
	 * in different forms; the label is the same.
	 */
	public static class workplacePlannerAction {

		/**
		 * Planner presses under workplace_planner_action. Constants come first; the factories
		 * below record sources, dates, statuses, ids and counts.
		 */
		public static class buttonPress {
			public static final TrackEvent reviewSymptoms = new TrackEvent("workplace_planner_action", "button_press", "review_symptoms", null, null);
			public static final TrackEvent reviewScoopGuidelines = new TrackEvent("workplace_planner_action", "button_press", "review_scoop_guidelines", null, null);
			public static final TrackEvent reviewCdcGuidelines = new TrackEvent("workplace_planner_action", "button_press", "review_cdc_guidelines", null, null);
			/**
			 * The notification permission steps are constants with no source or result detail
			 * beyond the label.
			 */
			public static final TrackEvent notificationPermissionEnableNotifications = new TrackEvent("workplace_planner_action", "button_press", "notification_permission_enable_notifications", null, null);
			public static final TrackEvent notificationPermissionNotNow = new TrackEvent("workplace_planner_action", "button_press", "notification_permission_not_now", null, null);
			public static final TrackEvent notificationPermissionGranted = new TrackEvent("workplace_planner_action", "button_press", "notification_permission_granted", null, null);
			public static final TrackEvent addBuildingCancel = new TrackEvent("workplace_planner_action", "button_press", "add_building_cancel", null, null);
			public static final TrackEvent addBuildingClicked = new TrackEvent("workplace_planner_action", "button_press", "add_building_clicked", null, null);
			public static final TrackEvent addBuildingConfirm = new TrackEvent("workplace_planner_action", "button_press", "add_building_confirm", null, null);
			public static final TrackEvent addBuildingNameClicked = new TrackEvent("workplace_planner_action", "button_press", "add_building_name_clicked", null, null);
			public static final TrackEvent addFavoriteCoworkers = new TrackEvent("workplace_planner_action", "button_press", "add_favorite_coworkers", null, null);
			public static final TrackEvent addFavorites = new TrackEvent("workplace_planner_action", "button_press", "add_favorites", null, null);
			public static final TrackEvent addFirstBuildingClicked = new TrackEvent("workplace_planner_action", "button_press", "add_first_building_clicked", null, null);
			public static final TrackEvent addNegativeCovidTestAlert = new TrackEvent("workplace_planner_action", "button_press", "add_negative_covid_test_alert", null, null);
			/**
			 * A reference without parentheses resolves to this field, while a call with a source
			 * argument resolves to the factory of the same name further down, because Java keeps
			 * field and method names in separate namespaces.
			 */
			public static final TrackEvent addScoopSlackClicked = new TrackEvent("workplace_planner_action", "button_press", "add_scoop_slack_clicked", null, null);
			public static final TrackEvent addWorkLocationClicked = new TrackEvent("workplace_planner_action", "button_press", "add_work_location_clicked", null, null);
			public static final TrackEvent attendanceGuidelines = new TrackEvent("workplace_planner_action", "button_press", "attendance_guidelines", null, null);
			public static final TrackEvent buildingSelection = new TrackEvent("workplace_planner_action", "button_press", "building_selection", null, null);
			public static final TrackEvent calendarRePermissionsPromptNotRightNowClicked = new TrackEvent("workplace_planner_action", "button_press", "calendar_re_permissions_prompt_not_right_now_clicked", null, null);
			public static final TrackEvent cameraPermissionAllow = new TrackEvent("workplace_planner_action", "button_press", "camera_permission_allow", null, null);
			public static final TrackEvent checkIntoWork = new TrackEvent("workplace_planner_action", "button_press", "check_into_work", null, null);
			public static final TrackEvent checkIntoWorkCancel = new TrackEvent("workplace_planner_action", "button_press", "check_into_work_cancel", null, null);
			public static final TrackEvent checkIntoWorkCancelOnLoading = new TrackEvent("workplace_planner_action", "button_press", "check_into_work_cancel_on_loading", null, null);
			public static final TrackEvent checkPermanentlyRemote = new TrackEvent("workplace_planner_action", "button_press", "check_permanently_remote", null, null);
			/**
			 * Also defined further down as a one-argument factory with the same label; whether the
			 * call passes a source picks which.
			 */
			public static final TrackEvent checklistCalendarLearnMoreClicked = new TrackEvent("workplace_planner_action", "button_press", "checklist_calendar_learn_more_clicked", null, null);
			public static final TrackEvent companyDoesntUseGcalClicked = new TrackEvent("workplace_planner_action", "button_press", "company_doesnt_use_gcal_clicked", null, null);
			public static final TrackEvent companyDoesntUseSlackClicked = new TrackEvent("workplace_planner_action", "button_press", "company_doesnt_use_slack_clicked", null, null);
			public static final TrackEvent connectCalendar = new TrackEvent("workplace_planner_action", "button_press", "connect_calendar", null, null);
			public static final TrackEvent connectCalendarBanner = new TrackEvent("workplace_planner_action", "button_press", "connect_calendar_banner", null, null);
			public static final TrackEvent coworkerSummaryCardClicked = new TrackEvent("workplace_planner_action", "button_press", "coworker_summary_card_clicked", null, null);
			public static final TrackEvent createOrJoinManagersTeamClicked = new TrackEvent("workplace_planner_action", "button_press", "create_or_join_managers_team_clicked", null, null);
			public static final TrackEvent createOrJoinTeamClicked = new TrackEvent("workplace_planner_action", "button_press", "create_or_join_team_clicked", null, null);
			public static final TrackEvent createTeamOfDirectReportsClicked = new TrackEvent("workplace_planner_action", "button_press", "create_team_of_direct_reports_clicked", null, null);
			public static final TrackEvent customCheckInRequirementsLink = new TrackEvent("workplace_planner_action", "button_press", "custom_check_in_requirements_link", null, null);
			public static final TrackEvent dailyViewDatePickerDateSelected = new TrackEvent("workplace_planner_action", "button_press", "daily_view_date_picker_date_selected", null, null);
			public static final TrackEvent defaultBuilding = new TrackEvent("workplace_planner_action", "button_press", "default_building", null, null);
			public static final TrackEvent editRoutine = new TrackEvent("workplace_planner_action", "button_press", "edit_routine", null, null);
			public static final TrackEvent editVaccinationStatus = new TrackEvent("workplace_planner_action", "button_press", "edit_vaccination_status", null, null);
			public static final TrackEvent editVaccinationStatusAlert = new TrackEvent("workplace_planner_action", "button_press", "edit_vaccination_status_alert", null, null);
			public static final TrackEvent favoritesDetails = new TrackEvent("workplace_planner_action", "button_press", "favorites_details", null, null);
			public static final TrackEvent favoritesSchedule = new TrackEvent("workplace_planner_action", "button_press", "favorites_schedule", null, null);
			public static final TrackEvent favoritesSummaryCardClicked = new TrackEvent("workplace_planner_action", "button_press", "favorites_summary_card_clicked", null, null);
			public static final TrackEvent filterAddFavorites = new TrackEvent("workplace_planner_action", "button_press", "filter_add_favorites", null, null);
			public static final TrackEvent filterCoworkerClicked = new TrackEvent("workplace_planner_action", "button_press", "filter_coworker_clicked", null, null);
			public static final TrackEvent floorPlanImage = new TrackEvent("workplace_planner_action", "button_press", "floor_plan_image", null, null);
			public static final TrackEvent floorPlanImageSwipe = new TrackEvent("workplace_planner_action", "button_press", "floor_plan_image_swipe", null, null);
			public static final TrackEvent floorViewFloorPlanImage = new TrackEvent("workplace_planner_action", "button_press", "floor_view_floor_plan_image", null, null);
			public static final TrackEvent highlightCalendarMeetingDetailsClicked = new TrackEvent("workplace_planner_action", "button_press", "highlight_calendar_meeting_details_clicked", null, null);
			public static final TrackEvent joinVideoMeetingClicked = new TrackEvent("workplace_planner_action", "button_press", "join_video_meeting_clicked", null, null);
			public static final TrackEvent manualCheckIn = new TrackEvent("workplace_planner_action", "button_press", "manual_check_in", null, null);
			public static final TrackEvent meetingDetailRsvpEdit = new TrackEvent("workplace_planner_action", "button_press", "meeting_detail_rsvp_edit", null, null);
			public static final TrackEvent meetingRelatedLinkClicked = new TrackEvent("workplace_planner_action", "button_press", "meeting_related_link_clicked", null, null);
			public static final TrackEvent noCalendarPermissionsClicked = new TrackEvent("workplace_planner_action", "button_press", "no_calendar_permissions_clicked", null, null);
			public static final TrackEvent plannerWeekNext = new TrackEvent("workplace_planner_action", "button_press", "planner_week_next", null, null);
			public static final TrackEvent plannerWeekPrevious = new TrackEvent("workplace_planner_action", "button_press", "planner_week_previous", null, null);
			public static final TrackEvent replaceCovidTest = new TrackEvent("workplace_planner_action", "button_press", "replace_covid_test", null, null);
			public static final TrackEvent replaceVaccinationProof = new TrackEvent("workplace_planner_action", "button_press", "replace_vaccination_proof", null, null);
			/**
			 * The schedule permission trio, granted, not now and open settings, are constants.
			 */
			public static final TrackEvent schedulePermissionGranted = new TrackEvent("workplace_planner_action", "button_press", "schedule_permission_granted", null, null);
			public static final TrackEvent schedulePermissionNotNow = new TrackEvent("workplace_planner_action", "button_press", "schedule_permission_not_now", null, null);
			public static final TrackEvent schedulePermissionOpenSettings = new TrackEvent("workplace_planner_action", "button_press", "schedule_permission_open_settings", null, null);
			public static final TrackEvent searchForCoworker = new TrackEvent("workplace_planner_action", "button_press", "search_for_coworker", null, null);
			public static final TrackEvent searchForTeammate = new TrackEvent("workplace_planner_action", "button_press", "search_for_teammate", null, null);
			public static final TrackEvent setAttendanceGuidelines = new TrackEvent("workplace_planner_action", "button_press", "set_attendance_guidelines", null, null);
			/**
			 * Like the other dual-form entries, a call with a source selects the factory below;
			 * this field form records no source.
			 */
			public static final TrackEvent setMultipleStatuses = new TrackEvent("workplace_planner_action", "button_press", "set_multiple_statuses", null, null);
			public static final TrackEvent setStatusCalendarNext = new TrackEvent("workplace_planner_action", "button_press", "set_status_calendar_next", null, null);
			public static final TrackEvent setVaccinationStatusAlert = new TrackEvent("workplace_planner_action", "button_press", "set_vaccination_status_alert", null, null);
			public static final TrackEvent setWorkRoutine = new TrackEvent("workplace_planner_action", "button_press", "set_work_routine", null, null);
			/**
			 * Another dual-form entry; the factory further down carries the source for the same
			 * label.
			 */
			public static final TrackEvent slackLearnMoreClicked = new TrackEvent("workplace_planner_action", "button_press", "slack_learn_more_clicked", null, null);
			public static final TrackEvent starCoworker = new TrackEvent("workplace_planner_action", "button_press", "star_coworker", null, null);
			public static final TrackEvent teamAttendanceGuidelines = new TrackEvent("workplace_planner_action", "button_press", "team_attendance_guidelines", null, null);
			public static final TrackEvent uncheckPermanentlyRemote = new TrackEvent("workplace_planner_action", "button_press", "uncheck_permanently_remote", null, null);
			public static final TrackEvent unstarCoworker = new TrackEvent("workplace_planner_action", "button_press", "unstar_coworker", null, null);
			public static final TrackEvent uploadCovidTest = new TrackEvent("workplace_planner_action", "button_press", "upload_covid_test", null, null);
			public static final TrackEvent uploadVaccinationProof = new TrackEvent("workplace_planner_action", "button_press", "upload_vaccination_proof", null, null);
			public static final TrackEvent vaccinationProofAdded = new TrackEvent("workplace_planner_action", "button_press", "vaccination_proof_added", null, null);
			public static final TrackEvent vaccinationStatus = new TrackEvent("workplace_planner_action", "button_press", "vaccination_status", null, null);
			public static final TrackEvent viewAllFavorites = new TrackEvent("workplace_planner_action", "button_press", "view_all_favorites", null, null);
			public static final TrackEvent viewDesksAvailable = new TrackEvent("workplace_planner_action", "button_press", "view_desks_available", null, null);
			public static final TrackEvent viewFloorDetails = new TrackEvent("workplace_planner_action", "button_press", "view_floor_details", null, null);
			public static final TrackEvent viewFloorMapHomeScreen = new TrackEvent("workplace_planner_action", "button_press", "view_floor_map_home_screen", null, null);
			public static final TrackEvent viewNextCalendarEventClicked = new TrackEvent("workplace_planner_action", "button_press", "view_next_calendar_event_clicked", null, null);
			public static final TrackEvent viewPreviousCalendarEventClicked = new TrackEvent("workplace_planner_action", "button_press", "view_previous_calendar_event_clicked", null, null);

			/**
			 * The certify press records the source under "source" and nothing else.
			 */
			public static TrackEvent checkCertifySafetyRequirements(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("workplace_planner_action", "button_press", "check_certify_safety_requirements", null, additionalProperties);
			}

			/**
			 * Three strings; "status" is added only in the full continue, while the half cancel
			 * and half continue below record just source and date, as does symptomSurveyFullCancel
			 * further down.
			 */
			public static TrackEvent symptomSurveyFullContinue(final @NonNull String source, final @NonNull String localCalendarDate, final @NonNull String status) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("local_calendar_date", localCalendarDate);
				additionalProperties.put("status", status);
				return new TrackEvent("workplace_planner_action", "button_press", "symptom_survey_full_continue", null, additionalProperties);
			}

			public static TrackEvent symptomSurveyHalfCancel(final @NonNull String source, final @NonNull String localCalendarDate) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("local_calendar_date", localCalendarDate);
				return new TrackEvent("workplace_planner_action", "button_press", "symptom_survey_half_cancel", null, additionalProperties);
			}

			public static TrackEvent symptomSurveyHalfContinue(final @NonNull String source, final @NonNull String localCalendarDate) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("local_calendar_date", localCalendarDate);
				return new TrackEvent("workplace_planner_action", "button_press", "symptom_survey_half_continue", null, additionalProperties);
			}

			public static TrackEvent addScoopSlackClicked(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("workplace_planner_action", "button_press", "add_scoop_slack_clicked", null, additionalProperties);
			}

			/**
			 * calendar_meeting_details_clicked records a source, while
			 * highlightCalendarMeetingDetailsClicked above is a constant with a different label.
			 */
			public static TrackEvent calendarMeetingDetailsClicked(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("workplace_planner_action", "button_press", "calendar_meeting_details_clicked", null, additionalProperties);
			}

			public static TrackEvent calendarRePermissionSignInGoogleClicked(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("workplace_planner_action", "button_press", "calendar_re_permission_sign_in_google_clicked", null, additionalProperties);
			}

			/**
			 * The checklist factories record only a source, except checklistItemClicked, which
			 * adds the item name.
			 */
			public static TrackEvent checklistBuildFavoritesClicked(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("workplace_planner_action", "button_press", "checklist_build_favorites_clicked", null, additionalProperties);
			}

			public static TrackEvent checklistCalendarLearnMoreClicked(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("workplace_planner_action", "button_press", "checklist_calendar_learn_more_clicked", null, additionalProperties);
			}

			public static TrackEvent checklistCollapseClicked(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("workplace_planner_action", "button_press", "checklist_collapse_clicked", null, additionalProperties);
			}

			public static TrackEvent checklistConnectCalendarClicked(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("workplace_planner_action", "button_press", "checklist_connect_calendar_clicked", null, additionalProperties);
			}

			public static TrackEvent checklistCreateTeamClicked(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("workplace_planner_action", "button_press", "checklist_create_team_clicked", null, additionalProperties);
			}

			public static TrackEvent checklistExpandClicked(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("workplace_planner_action", "button_press", "checklist_expand_clicked", null, additionalProperties);
			}

			/**
			 * The item comes first in the parameter list and is stored under "checklist_item",
			 * with source second.
			 */
			public static TrackEvent checklistItemClicked(final @NonNull String checklistItem, final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("checklist_item", checklistItem);
				additionalProperties.put("source", source);
				return new TrackEvent("workplace_planner_action", "button_press", "checklist_item_clicked", null, additionalProperties);
			}

			public static TrackEvent checklistSetRoutineClicked(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("workplace_planner_action", "button_press", "checklist_set_routine_clicked", null, additionalProperties);
			}

			/**
			 * The test date is a string stored as passed under "test_date"; no date parsing
			 * happens here.
			 */
			public static TrackEvent covidTestAdded(final @NonNull String testDate) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("test_date", testDate);
				return new TrackEvent("workplace_planner_action", "button_press", "covid_test_added", null, additionalProperties);
			}

			/**
			 * Building id string under "building_id", the same key maxBuildingCapacityError
			 * records.
			 */
			public static TrackEvent defaultBuildingSelected(final @NonNull String buildingId) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("building_id", buildingId);
				return new TrackEvent("workplace_planner_action", "button_press", "default_building_selected", null, additionalProperties);
			}

			/**
			 * Two keys, source and "local_calendar_date"; setStatus below has the same map under a
			 * different label.
			 */
			public static TrackEvent editStatus(final @NonNull String source, final @NonNull String localCalendarDate) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("local_calendar_date", localCalendarDate);
				return new TrackEvent("workplace_planner_action", "button_press", "edit_status", null, additionalProperties);
			}

			public static TrackEvent homeConnectCalendarClicked(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("workplace_planner_action", "button_press", "home_connect_calendar_clicked", null, additionalProperties);
			}

			/**
			 * channelId may be null; HashMap accepts null values, so the map still contains
			 * "channel_id" mapped to null rather than lacking the key, and containsKey reports it
			 * present.
			 */
			public static TrackEvent meetingChannelLinkClicked(final @Nullable String channelId, final @NonNull String externalId) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("channel_id", channelId);
				additionalProperties.put("external_id", externalId);
				return new TrackEvent("workplace_planner_action", "button_press", "meeting_channel_link_clicked", null, additionalProperties);
			}

			/**
			 * Two strings, "notification_type" and "event_id"; the same keys appear in
			 * notification.notificationSent under action notification.
			 */
			public static TrackEvent notificationDismiss(final @NonNull String notificationType, final @NonNull String eventId) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("notification_type", notificationType);
				additionalProperties.put("event_id", eventId);
				return new TrackEvent("workplace_planner_action", "button_press", "notification_dismiss", null, additionalProperties);
			}

			public static TrackEvent openInSlackClicked(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("workplace_planner_action", "button_press", "open_in_slack_clicked", null, additionalProperties);
			}

			/**
			 * Two keys, date and status; no source.
			 */
			public static TrackEvent plannerDateSelect(final @NonNull String localCalendarDate, final @NonNull String status) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("local_calendar_date", localCalendarDate);
				additionalProperties.put("status", status);
				return new TrackEvent("workplace_planner_action", "button_press", "planner_date_select", null, additionalProperties);
			}

			/**
			 * The rsvp status comes first and the source second, each under its own key.
			 */
			public static TrackEvent rsvpSelect(final @NonNull String rsvpStatus, final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("rsvp_status", rsvpStatus);
				additionalProperties.put("source", source);
				return new TrackEvent("workplace_planner_action", "button_press", "rsvp_select", null, additionalProperties);
			}

			public static TrackEvent runningLateConfirmationPopupCancel(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("workplace_planner_action", "button_press", "running_late_confirmation_popup_cancel", null, additionalProperties);
			}

			public static TrackEvent runningLateConfirmationPopupSend(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("workplace_planner_action", "button_press", "running_late_confirmation_popup_send", null, additionalProperties);
			}

			/**
			 * The message string is stored verbatim under "message"; the select and popup presses
			 * around it record only a source.
			 */
			public static TrackEvent runningLateMessageConfirm(final @NonNull String message, final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("message", message);
				additionalProperties.put("source", source);
				return new TrackEvent("workplace_planner_action", "button_press", "running_late_message_confirm", null, additionalProperties);
			}

			public static TrackEvent runningLateMessageSelect(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("workplace_planner_action", "button_press", "running_late_message_select", null, additionalProperties);
			}

			/**
			 * Four entries; min and max are ints stored as given with no check that min does not
			 * exceed max, so (5, 2, "d", true) records min_days 5 and max_days 2. requiredDays is
			 * one string, so any list of days is joined by the caller.
			 */
			public static TrackEvent saveGuidelines(final int minDays, final int maxDays, final @NonNull String requiredDays, final boolean areGuidelinesEnabled) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("min_days", minDays);
				additionalProperties.put("max_days", maxDays);
				additionalProperties.put("required_days", requiredDays);
				additionalProperties.put("are_guidelines_enabled", areGuidelinesEnabled);
				return new TrackEvent("workplace_planner_action", "button_press", "save_guidelines", null, additionalProperties);
			}

			/**
			 * The routine is a single string; the permanently-remote flag is a separate boxed
			 * Boolean, and no check ties it to the routine string.
			 */
			public static TrackEvent saveRoutine(final @NonNull String routine, final boolean isPermanentlyRemote) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("routine", routine);
				additionalProperties.put("is_permanently_remote", isPermanentlyRemote);
				return new TrackEvent("workplace_planner_action", "button_press", "save_routine", null, additionalProperties);
			}

			public static TrackEvent scheduleGroupTabSelected(final @NonNull String groupTab) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("group_tab", groupTab);
				return new TrackEvent("workplace_planner_action", "button_press", "schedule_group_tab_selected", null, additionalProperties);
			}

			public static TrackEvent seeAllCalendarEventsClicked(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("workplace_planner_action", "button_press", "see_all_calendar_events_clicked", null, additionalProperties);
			}

			/**
			 * Same three keys as saveGuidelines without the enabled flag.
			 */
			public static TrackEvent setGuidelines(final int minDays, final int maxDays, final @NonNull String requiredDays) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("min_days", minDays);
				additionalProperties.put("max_days", maxDays);
				additionalProperties.put("required_days", requiredDays);
				return new TrackEvent("workplace_planner_action", "button_press", "set_guidelines", null, additionalProperties);
			}

			/**
			 * The one-argument form of set_multiple_statuses; the field of the same name above is
			 * the form without a source.
			 */
			public static TrackEvent setMultipleStatuses(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("workplace_planner_action", "button_press", "set_multiple_statuses", null, additionalProperties);
			}

			public static TrackEvent setStatus(final @NonNull String source, final @NonNull String localCalendarDate) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("local_calendar_date", localCalendarDate);
				return new TrackEvent("workplace_planner_action", "button_press", "set_status", null, additionalProperties);
			}

			/**
			 * Six entries: date, multi-day id, status, an int day count and two desk strings.
			 * numberOfDays is not checked against anything, so 0 or a negative count is stored as
			 * given.
			 */
			public static TrackEvent setStatusConfirm(final @NonNull String localCalendarDate, final @NonNull String multiDayId, final @NonNull String status, final int numberOfDays, final @NonNull String deskStatus, final @NonNull String deskSelected) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("local_calendar_date", localCalendarDate);
				additionalProperties.put("multi_day_id", multiDayId);
				additionalProperties.put("status", status);
				additionalProperties.put("number_of_days", numberOfDays);
				additionalProperties.put("desk_status", deskStatus);
				additionalProperties.put("desk_selected", deskSelected);
				return new TrackEvent("workplace_planner_action", "button_press", "set_status_confirm", null, additionalProperties);
			}

			/**
			 * Three strings; the put order differs from setStatusConfirm, but HashMap order does
			 * not follow code order anyway.
			 */
			public static TrackEvent setStatusSelect(final @NonNull String status, final @NonNull String localCalendarDate, final @NonNull String multiDayId) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("status", status);
				additionalProperties.put("local_calendar_date", localCalendarDate);
				additionalProperties.put("multi_day_id", multiDayId);
				return new TrackEvent("workplace_planner_action", "button_press", "set_status_select", null, additionalProperties);
			}

			public static TrackEvent setVaccinationStatus(final @NonNull String vaccinationStatus) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("vaccination_status", vaccinationStatus);
				return new TrackEvent("workplace_planner_action", "button_press", "set_vaccination_status", null, additionalProperties);
			}

			public static TrackEvent slackLearnMoreClicked(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("workplace_planner_action", "button_press", "slack_learn_more_clicked", null, additionalProperties);
			}

			/**
			 * Five entries: two building lists as strings and three booleans; "all_buildings" and
			 * "selected_buildings" hold whatever strings the caller built.
			 */
			public static TrackEvent statusFilterApplied(final @NonNull String allBuildings, final @NonNull String selectedBuildings, final boolean isFavoritesSelected, final boolean isTeamSelected, final boolean isManagerTeamSelected) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("all_buildings", allBuildings);
				additionalProperties.put("selected_buildings", selectedBuildings);
				additionalProperties.put("is_favorites_selected", isFavoritesSelected);
				additionalProperties.put("is_team_selected", isTeamSelected);
				additionalProperties.put("is_manager_team_selected", isManagerTeamSelected);
				return new TrackEvent("workplace_planner_action", "button_press", "status_filter_applied", null, additionalProperties);
			}

			public static TrackEvent symptomSurveyFullCancel(final @NonNull String source, final @NonNull String localCalendarDate) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("local_calendar_date", localCalendarDate);
				return new TrackEvent("workplace_planner_action", "button_press", "symptom_survey_full_cancel", null, additionalProperties);
			}

			/**
			 * One team_type string; teamViewAllClicked below and the teamDetails and teamSchedule
			 * views record the same key.
			 */
			public static TrackEvent teamDetailsClicked(final @NonNull String teamType) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("team_type", teamType);
				return new TrackEvent("workplace_planner_action", "button_press", "team_details_clicked", null, additionalProperties);
			}

			public static TrackEvent teamViewAllClicked(final @NonNull String teamType) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("team_type", teamType);
				return new TrackEvent("workplace_planner_action", "button_press", "team_view_all_clicked", null, additionalProperties);
			}

			/**
			 * The date picker, view day, pass and day pass factories each record only
			 * "local_calendar_date".
			 */
			public static TrackEvent upcomingDatePickerDateSelected(final @NonNull String localCalendarDate) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("local_calendar_date", localCalendarDate);
				return new TrackEvent("workplace_planner_action", "button_press", "upcoming_date_picker_date_selected", null, additionalProperties);
			}

			public static TrackEvent viewDayClicked(final @NonNull String localCalendarDate) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("local_calendar_date", localCalendarDate);
				return new TrackEvent("workplace_planner_action", "button_press", "view_day_clicked", null, additionalProperties);
			}

			public static TrackEvent viewPass(final @NonNull String localCalendarDate) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("local_calendar_date", localCalendarDate);
				return new TrackEvent("workplace_planner_action", "button_press", "view_pass", null, additionalProperties);
			}

			public static TrackEvent workplaceDayPass(final @NonNull String localCalendarDate) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("local_calendar_date", localCalendarDate);
				return new TrackEvent("workplace_planner_action", "button_press", "workplace_day_pass", null, additionalProperties);
			}
		}

		/**
		 * Planner views: constants for screens and alerts, then factories carrying dates,
		 * statuses, tabs and counts.
		 */
		public static class viewAction {
			public static final TrackEvent notificationPermissionScreenView = new TrackEvent("workplace_planner_action", "view_action", "notification_permission_screen_view", null, null);
			public static final TrackEvent addBuildingScreenView = new TrackEvent("workplace_planner_action", "view_action", "add_building_screen_view", null, null);
			public static final TrackEvent allCalendarEventsScreenView = new TrackEvent("workplace_planner_action", "view_action", "all_calendar_events_screen_view", null, null);
			public static final TrackEvent alreadyCheckedInAlert = new TrackEvent("workplace_planner_action", "view_action", "already_checked_in_alert", null, null);
			public static final TrackEvent attendanceGuidelinesBannerView = new TrackEvent("workplace_planner_action", "view_action", "attendance_guidelines_banner_view", null, null);
			public static final TrackEvent calendarMeetingsView = new TrackEvent("workplace_planner_action", "view_action", "calendar_meetings_view", null, null);
			public static final TrackEvent calendarRePermissionPromptView = new TrackEvent("workplace_planner_action", "view_action", "calendar_re_permission_prompt_view", null, null);
			public static final TrackEvent calendarRePermissionSignInBannerView = new TrackEvent("workplace_planner_action", "view_action", "calendar_re_permission_sign_in_banner_view", null, null);
			public static final TrackEvent couldNotCheckIn = new TrackEvent("workplace_planner_action", "view_action", "could_not_check_in", null, null);
			public static final TrackEvent covidTestAlert = new TrackEvent("workplace_planner_action", "view_action", "covid_test_alert", null, null);
			public static final TrackEvent favoriteCoworkerScreen = new TrackEvent("workplace_planner_action", "view_action", "favorite_coworker_screen", null, null);
			public static final TrackEvent filterNoFavoritesYet = new TrackEvent("workplace_planner_action", "view_action", "filter_no_favorites_yet", null, null);
			public static final TrackEvent filterScreenView = new TrackEvent("workplace_planner_action", "view_action", "filter_screen_view", null, null);
			public static final TrackEvent invalidRoutine = new TrackEvent("workplace_planner_action", "view_action", "invalid_routine", null, null);
			public static final TrackEvent keepUpWithFavoritesMessageView = new TrackEvent("workplace_planner_action", "view_action", "keep_up_with_favorites_message_view", null, null);
			public static final TrackEvent noFavoritesYet = new TrackEvent("workplace_planner_action", "view_action", "no_favorites_yet", null, null);
			public static final TrackEvent noFloorPlanUploaded = new TrackEvent("workplace_planner_action", "view_action", "no_floor_plan_uploaded", null, null);
			public static final TrackEvent schedulePermissionScreenView = new TrackEvent("workplace_planner_action", "view_action", "schedule_permission_screen_view", null, null);
			public static final TrackEvent vaccinationImageExceedsMaxSize = new TrackEvent("workplace_planner_action", "view_action", "vaccination_image_exceeds_max_size", null, null);
			public static final TrackEvent verifyEmail = new TrackEvent("workplace_planner_action", "view_action", "verify_email", null, null);
			public static final TrackEvent viewFavoritesDetails = new TrackEvent("workplace_planner_action", "view_action", "view_favorites_details", null, null);
			public static final TrackEvent viewFavoritesSchedule = new TrackEvent("workplace_planner_action", "view_action", "view_favorites_schedule", null, null);
			public static final TrackEvent viewTeamTab = new TrackEvent("workplace_planner_action", "view_action", "view_team_tab", null, null);
			public static final TrackEvent viewedBulkStatusScreen = new TrackEvent("workplace_planner_action", "view_action", "viewed_bulk_status_screen", null, null);
			public static final TrackEvent workRoutineView = new TrackEvent("workplace_planner_action", "view_action", "work_routine_view", null, null);
			public static final TrackEvent workplaceSettingsView = new TrackEvent("workplace_planner_action", "view_action", "workplace_settings_view", null, null);

			/**
			 * Two keys, source and date; the half survey view below records only the date.
			 */
			public static TrackEvent viewFullSymptomSurvey(final @NonNull String source, final @NonNull String localCalendarDate) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("local_calendar_date", localCalendarDate);
				return new TrackEvent("workplace_planner_action", "view_action", "view_full_symptom_survey", null, additionalProperties);
			}

			public static TrackEvent viewHalfSymptomSurvey(final @NonNull String localCalendarDate) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("local_calendar_date", localCalendarDate);
				return new TrackEvent("workplace_planner_action", "view_action", "view_half_symptom_survey", null, additionalProperties);
			}

			/**
			 * A single boolean under "has_video_conference".
			 */
			public static TrackEvent calendarMeetingDetailsView(final boolean hasVideoConference) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("has_video_conference", hasVideoConference);
				return new TrackEvent("workplace_planner_action", "view_action", "calendar_meeting_details_view", null, additionalProperties);
			}

			public static TrackEvent cantUseRunningLateMoreThanEightView(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("workplace_planner_action", "view_action", "cant_use_running_late_more_than_eight_view", null, additionalProperties);
			}

			/**
			 * Two entries: a boxed Boolean for the collapsed state and one string listing
			 * incomplete items, so any joining of the items happens in the caller.
			 */
			public static TrackEvent checklistView(final boolean isCollapsed, final @NonNull String incompleteChecklistItems) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("is_collapsed", isCollapsed);
				additionalProperties.put("incomplete_checklist_items", incompleteChecklistItems);
				return new TrackEvent("workplace_planner_action", "view_action", "checklist_view", null, additionalProperties);
			}

			public static TrackEvent dailyScreenViewed(final @NonNull String localCalendarDate) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("local_calendar_date", localCalendarDate);
				return new TrackEvent("workplace_planner_action", "view_action", "daily_screen_viewed", null, additionalProperties);
			}

			/**
			 * Two strings; the confirmation code is stored verbatim under "confirmation_code".
			 */
			public static TrackEvent dayPass(final @NonNull String localCalendarDate, final @NonNull String confirmationCode) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("local_calendar_date", localCalendarDate);
				additionalProperties.put("confirmation_code", confirmationCode);
				return new TrackEvent("workplace_planner_action", "view_action", "day_pass", null, additionalProperties);
			}

			/**
			 * source plus "group_tab"; nowScreen and upcomingTabView record group_tab alone.
			 */
			public static TrackEvent homeScreen(final @NonNull String source, final @NonNull String groupTab) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("group_tab", groupTab);
				return new TrackEvent("workplace_planner_action", "view_action", "home_screen", null, additionalProperties);
			}

			/**
			 * Three strings: date, status and building id.
			 */
			public static TrackEvent maxBuildingCapacityError(final @NonNull String localCalendarDate, final @NonNull String status, final @NonNull String buildingId) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("local_calendar_date", localCalendarDate);
				additionalProperties.put("status", status);
				additionalProperties.put("building_id", buildingId);
				return new TrackEvent("workplace_planner_action", "view_action", "max_building_capacity_error", null, additionalProperties);
			}

			public static TrackEvent meetingDetailRsvpView(final @NonNull String rsvpStatus) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("rsvp_status", rsvpStatus);
				return new TrackEvent("workplace_planner_action", "view_action", "meeting_detail_rsvp_view", null, additionalProperties);
			}

			/**
			 * One string under "reason", a key holdAction also uses in its own category.
			 */
			public static TrackEvent meetingNotificationsLackingPermissions(final @NonNull String reason) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("reason", reason);
				return new TrackEvent("workplace_planner_action", "view_action", "meeting_notifications_lacking_permissions", null, additionalProperties);
			}

			public static TrackEvent nowScreen(final @NonNull String groupTab) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("group_tab", groupTab);
				return new TrackEvent("workplace_planner_action", "view_action", "now_screen", null, additionalProperties);
			}

			public static TrackEvent runningLateConfirmationPopup(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("workplace_planner_action", "view_action", "running_late_confirmation_popup", null, additionalProperties);
			}

			public static TrackEvent runningLateError(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("workplace_planner_action", "view_action", "running_late_error", null, additionalProperties);
			}

			public static TrackEvent runningLateUnableSendError(final @NonNull String source) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				return new TrackEvent("workplace_planner_action", "view_action", "running_late_unable_send_error", null, additionalProperties);
			}

			public static TrackEvent teamDetails(final @NonNull String teamType) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("team_type", teamType);
				return new TrackEvent("workplace_planner_action", "view_action", "team_details", null, additionalProperties);
			}

			public static TrackEvent teamSchedule(final @NonNull String teamType) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("team_type", teamType);
				return new TrackEvent("workplace_planner_action", "view_action", "team_schedule", null, additionalProperties);
			}

			public static TrackEvent upcomingTabView(final @NonNull String groupTab) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("group_tab", groupTab);
				return new TrackEvent("workplace_planner_action", "view_action", "upcoming_tab_view", null, additionalProperties);
			}

			/**
			 * Three strings, sharing "multi_day_id" with setStatusConfirm and setStatusSelect.
			 */
			public static TrackEvent viewCheckIn(final @NonNull String localCalendarDate, final @NonNull String multiDayId, final @NonNull String status) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("local_calendar_date", localCalendarDate);
				additionalProperties.put("multi_day_id", multiDayId);
				additionalProperties.put("status", status);
				return new TrackEvent("workplace_planner_action", "view_action", "view_check_in", null, additionalProperties);
			}

			public static TrackEvent viewCoworkerStatusScreen(final @NonNull String localCalendarDate) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("local_calendar_date", localCalendarDate);
				return new TrackEvent("workplace_planner_action", "view_action", "view_coworker_status_screen", null, additionalProperties);
			}

			/**
			 * Six entries: date, status, three int seat counts and a boolean. The counts are
			 * independent; counts of 4, 2 and 1 are stored as three separate numbers and nothing
			 * here sums them into a total.
			 */
			public static TrackEvent viewSeats(final @NonNull String localCalendarDate, final @NonNull String status, final int openSeats, final int departmentSeats, final int flexSeats, final boolean isAssignedSeatAvailable) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("local_calendar_date", localCalendarDate);
				additionalProperties.put("status", status);
				additionalProperties.put("open_seats", openSeats);
				additionalProperties.put("department_seats", departmentSeats);
				additionalProperties.put("flex_seats", flexSeats);
				additionalProperties.put("is_assigned_seat_available", isAssignedSeatAvailable);
				return new TrackEvent("workplace_planner_action", "view_action", "view_seats", null, additionalProperties);
			}
		}

		/**
		 * Sent when the app posts a meeting notification. The type is a
		 * MeetingNotificationAnalyticsType value; the event id is empty for the morning summary.
		 */
		public static class notification {
			/**
			 * Same two keys as buttonPress.notificationDismiss, so a sent and a dismissed
			 * notification can be matched on notification_type and event_id; only action and label
			 * differ.
			 */
			public static TrackEvent notificationSent(final @NonNull String notificationType, final @NonNull String eventId) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("notification_type", notificationType);
				additionalProperties.put("event_id", eventId);
				return new TrackEvent("workplace_planner_action", "notification", "notification_sent", null, additionalProperties);
			}
		}
	}

	/**
	 * Tutorial presses under tutorial_action, all constants.
	 */
	public static class tutorialAction {

		public static class buttonPress {
			public static final TrackEvent scheduleFirstTrip = new TrackEvent("tutorial_action", "button_press", "schedule_first_trip", null, null);
			public static final TrackEvent howScoopWorks = new TrackEvent("tutorial_action", "button_press", "how_scoop_works", null, null);
			public static final TrackEvent enterPromoCode = new TrackEvent("tutorial_action", "button_press", "enter_promo_code", null, null);
			public static final TrackEvent verifyAccount = new TrackEvent("tutorial_action", "button_press", "verify_account", null, null);
			public static final TrackEvent cantFindVerificationEmail = new TrackEvent("tutorial_action", "button_press", "cant_find_verification_email", null, null);
		}
	}

	/**
	 * Vehicle events: one update press and four field_focus constants; no field content is
	 * recorded.
	 */
	public static class vehicleAction {

		public static class buttonPress {
			public static final TrackEvent vehicleUpdate = new TrackEvent("vehicle_action", "button_press", "vehicle_update", null, null);
		}

		public static class fieldFocus {
			public static final TrackEvent vehicleYearEdit = new TrackEvent("vehicle_action", "field_focus", "vehicle_year_edit", null, null);
			public static final TrackEvent vehicleLicenseEdit = new TrackEvent("vehicle_action", "field_focus", "vehicle_license_edit", null, null);
			public static final TrackEvent vehicleColorEdit = new TrackEvent("vehicle_action", "field_focus", "vehicle_color_edit", null, null);
			public static final TrackEvent vehicleModelEdit = new TrackEvent("vehicle_action", "field_focus", "vehicle_model_edit", null, null);
		}
	}

	/**
	 * Trip events under trips_action; both factories record source and the assignment id.
	 */
	public static class tripsAction {

		public static class buttonPress {
			/**
			 * Two keys, "source" and "trip_match_assignment_id"; userBlockAfterCancel below builds
			 * the same map under its own label.
			 */
			public static TrackEvent cancelPolicy(final @NonNull String source, final @NonNull String tripMatchAssignmentId) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				return new TrackEvent("trips_action", "button_press", "cancel_policy", null, additionalProperties);
			}

			public static TrackEvent userBlockAfterCancel(final @NonNull String source, final @NonNull String tripMatchAssignmentId) {
				Map<String, Object> additionalProperties = new HashMap<>();
				additionalProperties.put("source", source);
				additionalProperties.put("trip_match_assignment_id", tripMatchAssignmentId);
				return new TrackEvent("trips_action", "button_press", "user_block_after_cancel", null, additionalProperties);
			}
		}
	}

	/**
	 * Support presses under support_action, all constants; get_help here carries no data, unlike
	 * matchedAction's factory with the same label.
	 */
	public static class supportAction {

		public static class buttonPress {
			public static final TrackEvent contactScoopcare = new TrackEvent("support_action", "button_press", "contact_scoopcare", null, null);
			public static final TrackEvent getHelp = new TrackEvent("support_action", "button_press", "get_help", null, null);
			public static final TrackEvent textScoopcare = new TrackEvent("support_action", "button_press", "text_scoopcare", null, null);
			public static final TrackEvent visitHelpCenter = new TrackEvent("support_action", "button_press", "visit_help_center", null, null);
		}
	}

	/**
	 * Referral presses under referral_action, all constants; no code or recipient is recorded.
	 */
	public static class referralAction {

		public static class buttonPress {
			public static final TrackEvent referEmailButton = new TrackEvent("referral_action", "button_press", "refer_email_button", null, null);
			public static final TrackEvent shareCodeCopy = new TrackEvent("referral_action", "button_press", "share_code_copy", null, null);
			public static final TrackEvent referMoreWays = new TrackEvent("referral_action", "button_press", "refer_more_ways", null, null);
			public static final TrackEvent referSmsButton = new TrackEvent("referral_action", "button_press", "refer_sms_button", null, null);
		}
	}
}
