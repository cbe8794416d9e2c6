/*
 * Carries a one-time request to open a member's profile. navigateToProfile wraps the member data
 * in a Consumable and sets it on private mutable LiveData, and observers read it through the
 * read-only navigateToProfileForUserData. Setting value directly means callers must be on the main
 * thread.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.community

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavan.android.scoopandroid.hybridworkplace.team.models.TeamMemberData
import com.telvavan.android.scooputils.mvvmutils.Consumable

@StabilityInferred(parameters = 0)
class UserProfileNavigationViewModel : ViewModel() {
    private val navigateToProfileForUserDataMutable = MutableLiveData<Consumable<TeamMemberData>>()
    val navigateToProfileForUserData: LiveData<Consumable<TeamMemberData>> =
        navigateToProfileForUserDataMutable

    fun navigateToProfile(teamMemberData: TeamMemberData) {
        navigateToProfileForUserDataMutable.value = Consumable(teamMemberData)
    }
}
