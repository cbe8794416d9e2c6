package com.telvavan.android.scoopandroid.routine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvavan.android.scooputils.asLiveData
import com.telvavan.android.scooputils.mvvmutils.Consumable

/** View Model to help pass info between fragments when setting a work routine. */
class WorkRoutineNavigationViewModel: ViewModel() {
  private val routineSaveCompleted = MutableLiveData<Consumable<Boolean>>()

  /**
   * Read-only view for fragments; only routineSaved writes it.
   */
  val routineSaveCompletedLiveData: LiveData<Consumable<Boolean>> = routineSaveCompleted.asLiveData()

  fun routineSaved() {
    // LiveData.setValue must run on the main thread; each call sets a new Consumable.
    routineSaveCompleted.value = Consumable(true)
  }

  /** Creates the navigation view model, which needs no dependencies. */
  class Factory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = WorkRoutineNavigationViewModel() as T
  }
}
