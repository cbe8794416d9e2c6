/*
 * Holds the latest toolbar state as LiveData; TeamInfoFragment obtains it at activity scope, so
 * pages sharing that activity see the same value. Each setter replaces the state outright.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.team.teaminfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TeamInfoToolbarInteractionViewModel : ViewModel() {
    private val toolbarInfo = MutableLiveData<TeamInfoMenuData>()

    internal val toolbarInfoLiveData: LiveData<TeamInfoMenuData> = toolbarInfo

    /**
     * Assigning value directly means these setters must run on the main thread.
     */
    fun resetSearch() {
        toolbarInfo.value = TeamInfoMenuData.SearchVisible(null)
    }

    fun searchTextChanged(queryText: String) {
        toolbarInfo.value = TeamInfoMenuData.SearchVisible(queryText)
    }

    fun setIsEditMode() {
        toolbarInfo.value = TeamInfoMenuData.EditMode
    }

    fun setIsNotEditMode() {
        toolbarInfo.value = TeamInfoMenuData.NotEditMode
    }
}
