/*
 * Passes a list of coworkers through LiveData so an observer can reload with it. Each call wraps
 * the list in a new Consumable and replaces the previous value.
 */
package com.telvavan.android.scoopandroid.onboarding.fragment.addcoworker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavan.android.scooputils.asLiveData
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.scoopapi.api.workplaceplanner.coworker.Coworker

class CoworkerUpdateViewModel : ViewModel() {

  private val triggerCoworkerReload = MutableLiveData<Consumable<List<Coworker>>>()
  val triggerCoworkerReloadLiveData: LiveData<Consumable<List<Coworker>>> = triggerCoworkerReload.asLiveData()

  fun triggerReload(coworkers: List<Coworker>) {
    triggerCoworkerReload.value = Consumable(coworkers)
  }
}
