/*
 * Saves a coworker by email through the repository and reports the outcome through LiveData.
 * Observers see Loading first, then either Success carrying the saved coworker or Failure carrying
 * the error. On success the coworker joins an accumulated list unless one with the same email,
 * compared ignoring case, is already in it.
 */
package com.telvavan.android.scoopandroid.onboarding.fragment.addcoworker

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavan.android.scoopandroid.hybridworkplace.team.CoworkerRepository
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.asLiveData
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.scoopapi.api.workplaceplanner.coworker.Coworker

class AddCoworkerViewModel(
    val coworkerRepository: CoworkerRepository
) : ViewModel() {

  /**
   * The list grows across calls and starts out null, so the first successful save creates it.
   */
  private val addedCoworkers = MutableLiveData<ArrayList<Coworker>>()
  val addedCoworkersLiveData: LiveData<ArrayList<Coworker>> = addedCoworkers.asLiveData()

  private val coworkerSaveResult = MutableLiveData<Consumable<ResultOf<Any, Throwable>>>()
  val coworkerSaveResultLiveData: LiveData<Consumable<ResultOf<Any, Throwable>>> = coworkerSaveResult.asLiveData()

  @SuppressLint("CheckResult")
  fun addCoworker(email: String) {
    // This is set before subscribing so observers see Loading even if the save completes at once.
    coworkerSaveResult.value = Consumable(ResultOf.Loading)
    coworkerRepository
        .saveCoworker(email)
        .subscribe(
            { coworker ->
              val coworkers = addedCoworkers.value ?: arrayListOf()
              if (coworkers.firstOrNull { it.email.equals(coworker.email, ignoreCase = true) } == null) {
                coworkers.add(coworker)
              }
              // The value is reassigned even when a duplicate left the list unchanged, so
              // observers are notified after every successful save.
              addedCoworkers.value = coworkers
              coworkerSaveResult.value = Consumable(ResultOf.Success(coworker))
            },
            { error ->
              coworkerSaveResult.value = Consumable(ResultOf.Failure(error))
            })
  }
}
