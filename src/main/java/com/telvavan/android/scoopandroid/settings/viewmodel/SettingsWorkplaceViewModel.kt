/*
 * Loads the user's hybrid work plan, eligible check-in buildings and roster department label, and
 * merges them into a single result stream for the workplace settings screen. loadData resets all
 * three sources to Loading and then starts the requests. Two combineWith steps build
 * hybridWorkPlanAndBuilding, which is Success only when all three sources succeed, Failure when
 * any source has failed, and Loading otherwise. The same buildings request is paired with the
 * account agreement to work out whether buildings can be added. saveDefaultBuilding sends a staged
 * copy of the plan and publishes the plan that comes back.
 */
package com.telvavan.android.scoopandroid.settings.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.android.scoopandroid.repositories.AgreementRepository
import com.telvavan.android.scoopandroid.repositories.AgreementRepository.AgreementResult
import com.telvavan.android.scoopandroid.settings.repository.BuildingsRepository
import com.telvavan.android.scoopandroid.settings.repository.HybridWorkSettingsRepository
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.asLiveData
import com.telvavan.android.scooputils.combineWith
import com.telvavan.scoopapi.api.response.ScoopModelIdOnly
import com.telvavan.scoopapi.api.response.Tier
import com.telvavan.scoopapi.api.workplaceplanner.calendar.EligibleCheckInBuilding
import com.telvavan.scoopapi.api.workplaceplanner.settings.HybridWorkPlan
import com.telvavan.scoopapi.api.workplaceplanner.settings.getStagingHybridWorkPlanFromHybridWorkPlan
import com.telvavan.android.scooputils.AccountViewModelFactoryProvider.setErrorResult
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale

/**
 * Suppresses the lint warning for subscribe calls whose returned Disposable is not kept; only the
 * plan subscription goes into disposables.
 */
@SuppressLint("CheckResult")
class SettingsWorkplaceViewModel(
    private val buildingsRepository: BuildingsRepository,
    private val hybridWorkSettingsRepository: HybridWorkSettingsRepository,
    private val accountRepository: AccountRepository,
    private val agreementRepository: AgreementRepository
) : ViewModel() {
    /**
     * Holds the hybrid work plan subscription so that onCleared can dispose it.
     */
    private val disposables = CompositeDisposable()
    private val hybridWorkMutableLiveData = MutableLiveData<ResultOf<HybridWorkPlan, Throwable>>()
    private val buildingsMutableLiveData =
        MutableLiveData<ResultOf<List<EligibleCheckInBuilding>, Throwable>>()
    private val departmentMutableLiveData = MutableLiveData<ResultOf<String?, Throwable>>()

    /**
     * Plan failure is checked before buildings failure, so if both failed the plan's error is
     * reported. If neither has failed and either is still Loading, the result is Loading; for
     * example, plan Success with buildings Loading gives Loading.
     */
    private val hybridWorkPlanAndBuildingNoDepartment = hybridWorkMutableLiveData.combineWith(
        buildingsMutableLiveData
    ) { hybridWorkResult, buildingsResult ->
        return@combineWith when {
            hybridWorkResult is ResultOf.Success && buildingsResult is ResultOf.Success -> {
                ResultOf.Success(
                    HybridWorkPlanAndBuilding(
                        hybridWorkResult.result,
                        buildingsResult.result,
                    ),
                )
            }

            hybridWorkResult is ResultOf.Failure -> {
                ResultOf.Failure(hybridWorkResult.error)
            }

            buildingsResult is ResultOf.Failure -> {
                ResultOf.Failure(buildingsResult.error)
            }

            else -> {
                ResultOf.Loading
            }
        }
    }

    /**
     * Adds the department to the first combination using the same precedence, with its failure
     * checked before the department's. A successful department can still carry a null label.
     */
    val hybridWorkPlanAndBuilding = hybridWorkPlanAndBuildingNoDepartment.combineWith(
        departmentMutableLiveData
    ) { hybridWorkPlanAndBuildingResult, departmentResult ->
        return@combineWith when {
            hybridWorkPlanAndBuildingResult is ResultOf.Success &&
                departmentResult is ResultOf.Success -> {
                ResultOf.Success(
                    HybridWorkPlanAndBuilding(
                        hybridWorkPlanAndBuildingResult.result.hybridWorkPlan,
                        hybridWorkPlanAndBuildingResult.result.buildings,
                        departmentResult.result
                    )
                )
            }

            hybridWorkPlanAndBuildingResult is ResultOf.Failure -> {
                ResultOf.Failure(hybridWorkPlanAndBuildingResult.error)
            }

            departmentResult is ResultOf.Failure -> {
                ResultOf.Failure(departmentResult.error)
            }

            else -> {
                ResultOf.Loading
            }
        }
    }

    /**
     * Written only after the buildings and agreement requests both succeed, so it has no value
     * until then.
     */
    private val addBuildingState = MutableLiveData<AddBuildingState>()
    internal val addBuildingStateLiveData = addBuildingState.asLiveData()

    /**
     * Loading starts as soon as the ViewModel is created, so observers first see Loading.
     */
    init {
        loadData()
    }

    /**
     * Load the user's workplace plan, department and buildings again.
     */
    fun refreshWorkplacePlan() {
        loadData()
    }

    /**
     * Saves the new default building.
     * @param building The selected default building or `null`.
     */
    fun saveDefaultBuilding(
        building: EligibleCheckInBuilding?,
        hybridWorkPlan: HybridWorkPlan
    ) {
        // The combined stream drops back to Loading while the update is in flight.
        hybridWorkMutableLiveData.value = ResultOf.Loading
        // Builds a staged copy with only the default building replaced. A null building sets the
        // default to null, which clears it.
        val hwpStaging = getStagingHybridWorkPlanFromHybridWorkPlan(hybridWorkPlan).apply {
            defaultBuilding = building?.id?.let {
                ScoopModelIdOnly(it)
            }
        }
        // On success, the plan returned by the repository replaces the current one. On error, the
        // plan source becomes a failure through setErrorResult.
        hybridWorkSettingsRepository.updateHybridWorkPlan(hwpStaging)
            .subscribe(
                { updatedHybridWorkPlanReceived ->
                    hybridWorkMutableLiveData.value =
                        ResultOf.Success(updatedHybridWorkPlanReceived)
                },
                { error ->
                    setErrorResult(error, hybridWorkMutableLiveData)
                }
            )
    }

    private fun loadData() {
        // All three sources are reset, so a refresh shows Loading until each request answers
        // again.
        hybridWorkMutableLiveData.value = ResultOf.Loading
        buildingsMutableLiveData.value = ResultOf.Loading
        departmentMutableLiveData.value = ResultOf.Loading

        accountRepository.getAccountSingle(true).subscribe(
            { account ->
                val currentCheckInDepartment = account.rosterRecord?.department?.label
                departmentMutableLiveData.value = ResultOf.Success(currentCheckInDepartment)
            },
            { error ->
                setErrorResult(error, departmentMutableLiveData)
            }
        )

        // The repository stream can emit more than once. Loading emissions are skipped so they do
        // not overwrite a plan that is already shown. Only Failure and Success values are
        // forwarded.
        disposables.add(
            hybridWorkSettingsRepository.getHybridWorkPlanObservableWithValue().subscribe(
                { resultWithHwpValue ->
                    if (resultWithHwpValue is ResultOf.Failure) {
                        hybridWorkMutableLiveData.value =
                            ResultOf.Failure(resultWithHwpValue.error)
                    } else if (resultWithHwpValue != ResultOf.Loading) {
                        if (resultWithHwpValue is ResultOf.Success) {
                            hybridWorkMutableLiveData.value =
                                ResultOf.Success(resultWithHwpValue.result)
                        }
                    }
                }
            )
        )

        fetchBuildingsAndAgreement()
    }

    private fun fetchBuildingsAndAgreement() {
        // Zip waits for both requests. If either fails, only the buildings source becomes a
        // failure and addBuildingState keeps its previous value.
        Single.zip(
            buildingsRepository.getBuildingsSingle(true),
            agreementRepository.fetchAgreement(true),
        ) { buildings, agreement ->
            updateBuildingsAndAddBuildingState(buildings, agreement)
        }
            .doOnError { throwable ->
                setErrorResult(throwable, buildingsMutableLiveData)
            }.subscribe()
    }

    private fun updateBuildingsAndAddBuildingState(
        buildings: List<EligibleCheckInBuilding>,
        agreement: AgreementResult,
    ) {
        // Sorts names without regard to case, using the default locale. Because compareValues
        // ranks null lowest, buildings with a null name come first.
        val sortedBuildings = buildings.sortedBy { it.name?.lowercase(Locale.getDefault()) }
        buildingsMutableLiveData.value = ResultOf.Success(sortedBuildings)

        // An existing agreement with the enterprise tier always gives CannotAddBuilding, whatever
        // the building count. In every other case the count decides: zero buildings gives
        // NoneExist, and for example three buildings under no agreement gives SomeExist.
        val newAddBuildingState = when (agreement) {
            is AgreementResult.ExistingAgreement -> {
                if (agreement.agreement.customer.tierEnum == Tier.enterprise) {
                    AddBuildingState.CannotAddBuilding
                } else if (sortedBuildings.isEmpty()) {
                    AddBuildingState.NoneExist
                } else {
                    AddBuildingState.SomeExist
                }
            }
            AgreementResult.NoAgreement -> {
                if (sortedBuildings.isEmpty()) {
                    AddBuildingState.NoneExist
                } else {
                    AddBuildingState.SomeExist
                }
            }
        }
        addBuildingState.value = newAddBuildingState
    }

    /**
     * Clear the disposables and call super.
     */
    override fun onCleared() {
        // Ends the plan subscription before the ViewModel is discarded.
        disposables.dispose()
        super.onCleared()
    }

    /**
     * The three outcomes of the add-building decision, shown through addBuildingStateLiveData.
     */
    sealed class AddBuildingState {
        object CannotAddBuilding : AddBuildingState()
        object NoneExist : AddBuildingState()
        object SomeExist : AddBuildingState()
    }
}
