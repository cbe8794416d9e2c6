package com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords

import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.viewmodels.AttendanceRecordDetail

class SearchCriteria(private val searchString: String) : Criteria(FILTER_TYPE_SEARCH) {
    override fun criteriaCount(): Int {
        // An empty string counts as no selection, yet endsWith("") still keeps every record.
        return if (searchString.isNotEmpty()) 1 else 0
    }

    override fun meetsCriteria(employees: List<AttendanceRecordDetail>): List<AttendanceRecordDetail> {
        return employees.filter {
            // Matches a suffix, ignoring case. For "Ann Lee", "ee", "nn" and "n lee" match, but
            // "an" does not.
            it.record.account.firstName.endsWith(searchString, ignoreCase = true) ||
                    it.record.account.lastName?.endsWith(
                        searchString,
                        ignoreCase = true
                    ) == true ||
                    "${it.record.account.firstName} ${it.record.account.lastName}".endsWith(
                        searchString, ignoreCase = true
                    )
        }
    }
}
