package com.telvavan.android.scooputils;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Utilities for checking on the state of fragments or activities in the app lifecycle
 */
public class LifecycleUtils {

  /**
   * Check to see if an activity is alive.  This should be called in listeners as they will continue to run if your
   * fragment/activity has been voided (a process continues to run in the background).
   */
  public static boolean isAlive(FragmentActivity activity) {
    return (activity != null && !activity.isFinishing() && !activity.isDestroyed());
  }

  /**
   * Determines whether the activity will still be active when it completes onPostExecute.  If there is a configuration
   * change in middle of the AsyncTask, the activity will be in changingConfigurations.
   *
   * @param context The context passed into the AsyncTask.
   * @return true if the context is a FragmentActivity that is safe to run the AsyncTask on.
   */
  public static boolean isSafeToRunAsyncTask(@Nullable Context context) {
    // Any context that is not a FragmentActivity, such as an application context, gives false.
    return context instanceof FragmentActivity && isSafeToRunAsyncTask((FragmentActivity) context);
  }

  public static boolean isAlive(Fragment fragment) {
    // Requires the fragment to be added and not detached.
    return fragment != null && !fragment.isDetached() && fragment.isAdded();
  }

  public static boolean isSafeToRunAsyncTask(@Nullable FragmentActivity activity) {
    // Stricter than isAlive: it is also false during a configuration change such as rotation.
    return activity != null && !activity.isDestroyed() && !activity.isFinishing() && !activity.isChangingConfigurations();
  }
}
