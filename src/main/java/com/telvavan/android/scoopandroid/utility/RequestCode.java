package com.telvavan.android.scoopandroid.utility;

/**
 * A list of all request codes used to get activity results.
 */
public class RequestCode {
    /**
     * Codes must stay distinct among results delivered to the same activity or fragment.
     */
    public static final int REQUEST_LOCATION_RIDER = 111;
    public static final int REQUEST_LOCATION_DRIVER = 211;
    public static final int ENTER_REFERRAL = 1001;
    public static final int SCHEDULE_FROM_TIMELINE = 1002;
}
