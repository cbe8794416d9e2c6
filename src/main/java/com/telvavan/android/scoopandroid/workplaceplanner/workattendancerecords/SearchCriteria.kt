package com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords

import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.viewmodels.AttendanceRecordDetail

class SearchCriteria(private val searchString: String) : Criteria(FILTER_TYPE_SEARCH) {
    override fun criteriaCount(): Int {
        // An empty string counts as no selection, yet startsWith("") still keeps every record.
        return if (searchString.isNotEmpty()) 1 else 0
    }

    override fun meetsCriteria(employees: List<AttendanceRecordDetail>): List<AttendanceRecordDetail> {
        return employees.filter {
            // Matches a prefix, ignoring case. For "Ann Lee", "an", "le" and "ann l" match, but
            // "ee" does not.
            it.record.account.firstName.startsWith(searchString, ignoreCase = true) ||
                    it.record.account.lastName?.startsWith(
                        searchString,
                        ignoreCase = true
                    ) == true ||
                    "${it.record.account.firstName} ${it.record.account.lastName}".startsWith(
                        searchString, ignoreCase = true
                    )
        }
    }
}
