/*
 * Adds a building by name and then makes it the default building of the user's hybrid work plan.
 * saveBuilding chains three repository calls on one Rx Single: it saves the building, writes the
 * freshly fetched plan back with the new default, then reloads the work calendar days. Progress
 * and outcome are published through buildingSaveResult as Loading, then Success or Failure, each
 * wrapped in Consumable.
 */
package com.telvavan.android.scoopandroid.settings.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavan.android.scoopandroid.settings.repository.BuildingsRepository
import com.telvavan.android.scoopandroid.settings.repository.HybridWorkSettingsRepository
import com.telvavan.android.scoopandroid.workplaceplanner.WorkplacePlannerRepository
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.asLiveData
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.scoopapi.api.response.ScoopModelIdOnly
import com.telvavan.scoopapi.api.workplaceplanner.calendar.EligibleCheckInBuilding
import com.telvavan.scoopapi.api.workplaceplanner.settings.HybridWorkPlan
import com.telvavan.scoopapi.api.workplaceplanner.settings.getStagingHybridWorkPlanFromHybridWorkPlan
import io.reactivex.Single

class AddBuildingViewModel(
    private val buildingsRepository: BuildingsRepository,
    private val hybridWorkSettingsRepository: HybridWorkSettingsRepository,
    val workplacePlannerRepository: WorkplacePlannerRepository
) : ViewModel() {
    /**
     * Mutable backing state that this class alone writes to; observers get only the read-only
     * buildingSaveResultLiveData.
     */
    private val buildingSaveResult: MutableLiveData<Consumable<ResultOf<Boolean, Throwable>>> = MutableLiveData()
    val buildingSaveResultLiveData: LiveData<Consumable<ResultOf<Boolean, Throwable>>> =
            buildingSaveResult.asLiveData()

    /**
     * Fetches the plan with the cache bypassed, copies it into a staging plan, sets the default
     * building when one is given and sends the update. A null building leaves the default as
     * fetched, but the update is still sent.
     */
    @SuppressLint("CheckResult")
    private fun updateHybridWorkPlanWithUpdatedPrimaryBuilding(
            selectedBuilding: EligibleCheckInBuilding?
    ): Single<HybridWorkPlan> {
        //  1) Collect hybrid work plan
        return hybridWorkSettingsRepository
                .getHybridWorkPlan(allowCache = false)
                .map { currentHybridWorkPlan ->
                    //  2) Convert that HybridWorkPlan to a StagingHybridWorkPlan and set updated default building
                    getStagingHybridWorkPlanFromHybridWorkPlan(currentHybridWorkPlan).apply {
                        if (selectedBuilding != null) {
                            this.defaultBuilding = ScoopModelIdOnly(selectedBuilding.id)
                        }
                    }
                }.flatMap { updatedStagingHybridWorkPlan ->
                    //  3) Update api with updated StagingHybridWorkPlan
                    hybridWorkSettingsRepository.updateHybridWorkPlan(updatedStagingHybridWorkPlan)
                }
    }

    @SuppressLint("CheckResult")
    fun saveBuilding(name: String) {
        // Loading is posted before the request starts so observers can show progress; each later
        // outcome replaces it with Success or Failure.
        buildingSaveResult.value = Consumable(ResultOf.Loading)
        buildingsRepository.saveBuilding(name)
                .flatMap { allBuildings ->
                    val newBuilding = allBuildings.find { it.name == name }
                    if (newBuilding != null) {
                        updateHybridWorkPlanWithUpdatedPrimaryBuilding(newBuilding)
                    } else {
                        ScoopLog.logError("Building not found after saving")
                        // This error ends the chain, so the plan update and the calendar reload
                        // are skipped and the failure reaches doOnError below.
                        Single.error(Throwable("Building not found after saving"))
                    }
                }.flatMap { workplacePlannerRepository.getWorkCalendarDaysSingle(allowCache = true) }
                .doOnSuccess { buildingSaveResult.value = Consumable(ResultOf.Success(true)) }
                .doOnError {
                    // Errors from any step land here, whether from the save, the plan fetch or
                    // update, the calendar reload or the not-found case above.
                    buildingSaveResult.value = Consumable(ResultOf.Failure(it))
                }
                .subscribe()
    }
}
