package test

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner

/** An interface for debug tools functionality. Every member does nothing by default. */
interface DebugToolsFunctionalityInterface {

    /**
     * Shows a test notification with the message it is given.
     *
     * @param message Message string
     * @param context Context used to create the notification
     */
    fun showTestNotification(message: String, context: Context) {

    }

    /**
     * Sets the API's base url to the given string.
     *
     * @param baseUrl String URL of an alternate endpoint
     */
    fun setApiBaseUrlForTest(baseUrl: String?) {

    }

    /**
     * Sets the API's base url and auth token for test.
     *
     * @param baseUrl String URL of an alternate backend
     * @param authToken the token to set
     * @param successCallback callback to run on success
     */
    fun setApiBaseUrlAndAuthTokenForTest(baseUrl: String?, authToken: String?, successCallback: () -> Unit) { }

    /**
     * Shows sample calendar event notifications.
     *
     * @param context Context used to create the notifications
     * @param lifecycleOwner owner whose lifecycle bounds the work
     */
    fun showCalendarEventNotification(context: Context, lifecycleOwner: LifecycleOwner) { }

    /**
     * Shows the screen listing the app's common components.
     *
     * @param activity activity for this debugger
     * @param lifecycleOwner owner whose lifecycle bounds the screen
     */
    fun showScoopComponents(activity: AppCompatActivity, lifecycleOwner: LifecycleOwner) { }
}
