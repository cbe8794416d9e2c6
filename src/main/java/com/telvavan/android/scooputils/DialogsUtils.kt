/*
 * Shows toasts through the application context, so they do not depend on any activity.
 */
package com.telvavan.android.scooputils

import android.os.Handler
import android.widget.Toast

import com.telvavan.android.global.ScoopApplicationContextHolder

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object DialogsUtils {
  /**
   * Shows a quick toast
   */
  @JvmStatic
  fun toastMainThread(toastString: String?) {
    // Posts onto the main looper, so it can be called from any thread. The toast then appears
    // asynchronously.
    Handler(ScoopApplicationContextHolder.applicationContext.mainLooper)
      .post { toast(toastString) }
  }
  
  /**
   * Shows a quick toast
   */
  @JvmOverloads
  fun toast(
    toastString: String?,
    toastLength: Int = Toast.LENGTH_SHORT
  ) {
    // When called directly, the toast is made on the caller's thread; toastMainThread covers calls
    // from other threads.
    Toast.makeText(ScoopApplicationContextHolder.applicationContext, toastString, toastLength).show()
  }
}
