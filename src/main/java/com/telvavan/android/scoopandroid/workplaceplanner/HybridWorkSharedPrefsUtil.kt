/*
 * Stores the most recently used building ID and pod ID in one private SharedPreferences file.
 * Every method opens that file by the same name, so they all share its state. The update methods
 * overwrite one key each, the getter reads back only the pod ID, and the remove method deletes
 * both keys.
 */
package com.telvavan.android.scoopandroid.workplaceplanner

import android.content.Context

import kotlin.jvm.JvmStatic

object HybridWorkSharedPrefsUtil {

  private const val HYBRID_WORK_SHARED_PREFS = "HYBRID_WORK_SHARED_PREFS"
  private const val MOST_RECENTLY_USED_BUILDING_ID = "MOST_RECENTLY_USED_BUILDING_ID"
  private const val MOST_RECENTLY_USED_POD_ID = "MOST_RECENTLY_USED_POD_ID"
  const val POD_ID_FLEX_SPACE = "FLEX_SPACE"

  /**
   * Clears the persisted hybrid work data in [android.content.SharedPreferences].
   *
   * @param context context needed to access the SharedPreferences
   */
  @JvmStatic fun removeHybridWorkSharedPrefsData(context: Context) {
    val sharedPreferences = context.getSharedPreferences(HYBRID_WORK_SHARED_PREFS, Context.MODE_PRIVATE)
    val editor = sharedPreferences.edit()
    editor?.let {
      it.remove(MOST_RECENTLY_USED_BUILDING_ID)
      it.remove(MOST_RECENTLY_USED_POD_ID)
      it.apply()
    }
  }

  /**
   * Returns null when no pod ID was ever stored or after removeHybridWorkSharedPrefsData deleted
   * it.
   */
  fun getMostRecentSeatingId(context: Context): String? {
    val sharedPreferences = context.getSharedPreferences(HYBRID_WORK_SHARED_PREFS, Context.MODE_PRIVATE)
    return sharedPreferences.getString(MOST_RECENTLY_USED_POD_ID, null)
  }

  fun updateMostRecentBuildingId(context: Context, buildingId: String) {
    val sharedPreferences = context.getSharedPreferences(HYBRID_WORK_SHARED_PREFS, Context.MODE_PRIVATE)
    // The inner apply() is the Editor's asynchronous commit inside Kotlin's apply block, so a
    // later read sees the value at once while the disk write finishes in the background.
    sharedPreferences.edit().apply {
      putString(MOST_RECENTLY_USED_BUILDING_ID, buildingId)
      apply()
    }
  }

  fun updateMostRecentSeatingId(context: Context, podId: String) {
    val sharedPreferences = context.getSharedPreferences(HYBRID_WORK_SHARED_PREFS, Context.MODE_PRIVATE)
    sharedPreferences.edit().apply {
      putString(MOST_RECENTLY_USED_POD_ID, podId)
      apply()
    }
  }
}
