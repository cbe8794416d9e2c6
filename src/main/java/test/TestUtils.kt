/*
 * Debug-console helpers that put the analytics event log fragment into the activity's drawer
 * layout container and check whether it is what that container shows. The add method closes the
 * drawers, then replaces the container's content and records a back stack entry so back navigation
 * can pop it.
 */
package test

import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import com.telvavan.android.scoopandroid.R
import test.analyticslogs.fragment.AnalyticsEventLogFragment

class TestUtils {

    companion object DebugFragmentUtils {

        /**
         * Adds the AnalyticsEventLogFragment to the back stack so that it will display all
         * analytics event logs
         * @param appCompatActivity activity for this debugger
         * @param devConsoleListener listener handed to the fragment
         */
        fun addAnalyticsLogFragment(appCompatActivity: AppCompatActivity, devConsoleListener: DevConsole.DevConsoleListener) {
            val drawerLayout = appCompatActivity.findViewById<DrawerLayout>(R.id.drawer_layout)
            drawerLayout.closeDrawers()

            appCompatActivity.supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.drawer_layout,
                            AnalyticsEventLogFragment.newInstance().apply {
                                // The listener is set on the new fragment before the transaction
                                // is committed.
                                setDevConsoleListener(devConsoleListener)
                            }
                    )
                    .addToBackStack("AnalyticsEventLogFragment")
                    .commitAllowingStateLoss()

        }

        fun isAnalyticsEventLogFragmentShowing(appCompatActivity: AppCompatActivity): Boolean {
            var isShowing = false
            // Only visible fragments in the drawer_layout container count, and the last matching
            // one in the list decides the result; with no match it stays false.
            for (fragment in appCompatActivity.supportFragmentManager.fragments) {
                if (fragment.isVisible && fragment.id == R.id.drawer_layout) {
                    isShowing = fragment is AnalyticsEventLogFragment
                }
            }

            return isShowing
        }
    }
}
