/*
 * Maps an inflated work attendance view to its generated view binding, as a reusable function
 * object.
 */
package com.telvavan.android.scoopandroid.workplaceplanner

import android.view.View
import com.telvavan.android.scoopandroid.databinding.FragmentWorkAttendanceIndicationBinding

/**
 * View Binder for the work attendance indication view
 */
internal object WorkAttendanceBinder : (View) -> FragmentWorkAttendanceIndicationBinding {
    override fun invoke(view: View): FragmentWorkAttendanceIndicationBinding {
        // Fails if the view lacks the layout's required child views.
        return FragmentWorkAttendanceIndicationBinding.bind(view)
    }
}
