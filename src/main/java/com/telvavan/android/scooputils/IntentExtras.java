package com.telvavan.android.scooputils;

/**
 * This class has String constants used with intent extras.
 * If a string constant will be used with intent extras, it should be in here.
 */
public class IntentExtras {
  /**
   * Set with putExtra on model object passed into an intent
   */
  public static final String MODEL = "model";
  /**
   * Signifies whether the screen is being launched from the schedule (timeline) view.
   */
  public static final String FROM_TIMELINE_VIEW = "from_timeline_view";
}
