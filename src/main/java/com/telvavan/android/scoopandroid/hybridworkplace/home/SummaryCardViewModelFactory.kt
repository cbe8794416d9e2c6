/*
 * Lets the Android ViewModel framework build SummaryCardsViewModel from four repositories held by
 * this factory; each create call makes a new instance.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.repositories.relationshiprepositories.HybridWorkRelationshipRepository
import com.telvavan.android.scoopandroid.settings.repository.BuildingsRepository
import com.telvavan.android.scoopandroid.settings.repository.HybridWorkSettingsRepository
import com.telvavan.android.scoopandroid.workplaceplanner.WorkAttendanceRepository

/**
 * Factory for creating [SummaryCardsViewModel] instances.
 */
class SummaryCardViewModelFactory(
    val hybridWorkRelationshipRepository: HybridWorkRelationshipRepository,
    val workAttendanceRepository: WorkAttendanceRepository,
    val hybridWorkSettingsRepository: HybridWorkSettingsRepository,
    val buildingsRepository: BuildingsRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any requested class that SummaryCardsViewModel can be assigned to, itself or a
        // supertype, gets a new instance; every other class throws IllegalArgumentException. The
        // unchecked cast holds because the instance is of that class or a subclass.
        return if (modelClass.isAssignableFrom(SummaryCardsViewModel::class.java)) {
            SummaryCardsViewModel(
                hybridWorkRelationshipRepository,
                workAttendanceRepository,
                hybridWorkSettingsRepository,
                buildingsRepository
            ) as T
        } else {
            throw IllegalArgumentException("Unknown SummaryCardsViewModel class")
        }
    }
}
