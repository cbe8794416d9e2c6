/*
 * Reacts to a new Firebase messaging token by recording a token-refreshed analytics event and then
 * asking the account manager to fetch the device token and update push registration.
 */
package com.telvavan.android.scoopandroid.push;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scooputils.utility.TrackEvent;

/**
 * This class is responsible for handling the token refresh.
 */
public class InstanceIdService extends FirebaseMessagingService {

  @Override
  public void onNewToken(String token) {
    super.onNewToken(token);
    ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.pushAction.gcm.tokenRefreshed);
    FCMInstanceIdApi.sendRefreshedTokenToServer();
  }
}
