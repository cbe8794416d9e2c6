/*
 * Fills one coworker row from a WorkAttendanceRecord, setting the name, attendance status, office
 * location, favorite marker and profile photo on the layout inflated in init. There are two entry
 * points: the team-schedule one always shows the status line and passes the favorite flag to the
 * profile image, while the view-coworker one lets the caller hide the status and uses the separate
 * favorite icon instead. updateOfficeLocation reads displayStatus, so updateDisplayStatus has to
 * be called before either entry point for the new mode to take effect. Dividers are set on their
 * own through updateDividers.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.team

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.ListItemCoworkerAttendanceRecordBinding
import com.telvavan.android.scoopandroid.utility.teams.getFullLocationInOfficeDescription
import com.telvavan.android.scoopandroid.utility.teams.getLocationInOfficeDescriptionWithoutBuilding
import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.viewmodels.DisplayStatus
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.IndicationStatus
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.WorkAttendanceRecord

/**
 * A list item showing a coworker's work attendance record.
 */
class ListItemCoworkerAttendanceRecord @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val binding: ListItemCoworkerAttendanceRecordBinding
    /**
     * Only updateOfficeLocation reads this; when it is null or another value, the office location
     * view keeps whatever text and visibility it had from an earlier record.
     */
    private var displayStatus: DisplayStatus? = DisplayStatus.ALL_WORK_STATUSES

    init {
        val inflater = LayoutInflater.from(context)
        // Passing true attaches the inflated views as children of this RelativeLayout, so the row
        // needs no further addView.
        binding = ListItemCoworkerAttendanceRecordBinding.inflate(inflater, this, true)
    }

    fun setOnProfileClickedListener(onClickListener: View.OnClickListener) {
        binding.imgProfile.setOnClickListener(onClickListener)
    }

    /**
     * Gives callers the binding's favorite icon view directly, for example to attach their own
     * listener.
     */
    val imgFavorite: ImageView
        get() = binding.imgFavorite

    fun updateDisplayStatus(displayStatus: DisplayStatus?) {
        this.displayStatus = displayStatus
    }

    /**
     * Updates layout and visibility of dividers.
     *
     * @param isLastItemBeforeHeader: is the last item before a section header.
     * @param isLastItem: is the last item in current recycler view.
     */
    fun updateDividers(isLastItemBeforeHeader: Boolean, isLastItem: Boolean) {
        // Exactly one divider is visible afterwards: the full-width one for the last item or the
        // last item before a header, and the inset one for every other row.
        if (isLastItemBeforeHeader) {
            binding.divider.visibility = GONE
            binding.dividerFullWidth.visibility = VISIBLE
        } else if (isLastItem) {
            // is last item.
            binding.divider.visibility = GONE
            binding.dividerFullWidth.visibility = VISIBLE
        } else {
            binding.divider.visibility = VISIBLE
            binding.dividerFullWidth.visibility = GONE
        }
    }

    fun updateFavoriteIndicator(isFavorite: Boolean) {
        // The icon stays visible in both cases; only its drawable switches between the orange and
        // the disabled version.
        if (isFavorite) {
            binding.imgFavorite.visibility = VISIBLE
            binding.imgFavorite.setImageResource(R.drawable.ic_favorite_circle_orange)
        } else {
            binding.imgFavorite.visibility = VISIBLE
            binding.imgFavorite.setImageResource(R.drawable.ic_favorite_circle_disabled)
        }
    }

    fun updateViewWithRecordForTeamSchedule(
        record: WorkAttendanceRecord,
        isFavorite: Boolean
    ) {

        updateCoworkerName(record)
        // Team schedule rows always show the status line.
        updateIndicationStatus(record, true)
        updateOfficeLocation(record)
        binding.imgProfile.setPhotoForUser(record.account.profilePhoto?.baseUrl,
            record.account.firstName, true)
        // Here the favorite state goes to the profile image, and imgFavorite is left untouched.
        binding.imgProfile.updateIsFavorite(isFavorite)
    }

    fun updateViewWithRecordShowingForViewCoworker(
        record: WorkAttendanceRecord,
        shouldShowIndication: Boolean,
        isFavorite: Boolean
    ) {

        updateCoworkerName(record)
        updateIndicationStatus(record, shouldShowIndication)
        updateOfficeLocation(record)
        updateFavoriteIndicator(isFavorite)
        binding.imgProfile.setPhotoForUser(record.account.profilePhoto?.baseUrl,
            record.account.firstName, true)
    }

    private fun updateCoworkerName(record: WorkAttendanceRecord) {
        val firstName: String = record.account.firstName
        val lastName: String? = record.account.lastName
        // A first name "X" with last name "Y" gives "X Y"; a null last name gives just "X", with
        // no trailing space.
        val fullName: String = if (lastName != null) {
            "$firstName $lastName"
        } else {
            firstName
        }
        binding.txtName.text = fullName
    }

    private fun updateIndicationStatus(
        record: WorkAttendanceRecord,
        shouldShowIndication: Boolean
    ) {
        if (shouldShowIndication) {
            binding.indicationStatus.visibility = VISIBLE
            // A null indication, a null status or any status not listed falls through to the
            // no_status text.
            when (record.indication?.status) {
                IndicationStatus.workingFromHome -> {
                    binding.indicationStatus.text = context.getString(R.string.working_remotely)
                }
                IndicationStatus.workingFromOffice -> {
                    binding.indicationStatus.text = context.getString(R.string.going_into_work)
                }
                IndicationStatus.outOfOffice -> {
                    binding.indicationStatus.text = context.getString(R.string.out_of_office)
                }
                else -> {
                    binding.indicationStatus.text = context.getString(R.string.no_status)
                }
            }
        } else {
            // Hiding leaves the previous text in place; it is overwritten the next time the status
            // is shown.
            binding.indicationStatus.visibility = GONE
        }
    }

    /**
     * Updates office location line shown if worker is in the office and the display status
     * indicates they should be shown.
     */
    private fun updateOfficeLocation(record: WorkAttendanceRecord) {
        // If there is no indication or no building, don't show office location.
        if (record.indication?.building == null) {
            binding.officeLocation.visibility = GONE
        } else {
            // If we are showing all work statuses, show the full office location description.
            if (displayStatus == DisplayStatus.ALL_WORK_STATUSES) {
                // An empty description hides the line instead of showing a blank row.
                val officeLocationStr =
                    record.indication.getFullLocationInOfficeDescription(context)
                if (officeLocationStr.isNotEmpty()) {
                    binding.officeLocation.text = officeLocationStr
                    binding.officeLocation.visibility = VISIBLE
                } else {
                    binding.officeLocation.visibility = GONE
                }
                // Leave out the building if we are only showing 'working from office'.
            } else if (displayStatus == DisplayStatus.WORKING_FROM_OFFICE) {
                // Same empty-string rule as above, but the text leaves out the building.
                val officeLocationStr =
                    record.indication.getLocationInOfficeDescriptionWithoutBuilding(context)
                if (officeLocationStr.isNotEmpty()) {
                    binding.officeLocation.text = officeLocationStr
                    binding.officeLocation.visibility = VISIBLE
                } else {
                    binding.officeLocation.visibility = GONE
                }
            }
        }
    }
}
