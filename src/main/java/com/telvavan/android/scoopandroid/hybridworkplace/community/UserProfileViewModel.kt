/*
 * Tracks whether one team member is among the current user's favorites and exposes that status to
 * the screen as LiveData holding a ResultOf of Loading, Success or Failure. initWithTeamMemberId
 * subscribes to the repository's favorites result, and each successful emission starts a second
 * query whose records are searched for the member's id. updateFavoriteStatus adds or removes the
 * favorite and writes the outcome into the same mutable LiveData, so whichever path finishes last
 * decides the shown state. The outer favorites subscription is tied to the view model's lifetime
 * through the composite disposable.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.community

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.android.scoopandroid.repositories.relationshiprepositories.HybridWorkRelationshipRepository
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.rx.CloseableCompositeDisposable
import com.telvavan.android.scooputils.rx.addTo
import com.telvavan.scoopapi.api.Relationship
import io.reactivex.android.schedulers.AndroidSchedulers
import com.telvavan.android.scooputils.AccountViewModelFactoryProvider.postFailure

/**
 * View model for the user profile screen.
 */
class UserProfileViewModel(
    private val hybridWorkRelationshipRepository: HybridWorkRelationshipRepository,
    private val accountRepository: AccountRepository
) :
    ViewModel() {

    /**
     * Single source of favorite state, written by the initial lookup, the follow-up query and
     * updates alike.
     */
    private val isFavoriteMutable = MutableLiveData<ResultOf<Boolean, Throwable>>()
    private val isFavorite: LiveData<ResultOf<Boolean, Throwable>> = isFavoriteMutable

    // Observables to clean up when the scope is destroyed
    private val compositeDisposable = CloseableCompositeDisposable(this)

    /**
     * Initialize the user profile view model using the given team member id.
     */
    @SuppressLint("CheckResult")
    fun initWithTeamMemberId(id: String) {
        // Results are observed on the main thread because LiveData's value setter must be called
        // there.
        hybridWorkRelationshipRepository.getFavoritesResult()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { favoritesResult: ResultOf<List<Relationship>, Throwable> ->
                    when (favoritesResult) {
                        is ResultOf.Failure -> isFavoriteMutable.value =
                            ResultOf.Failure(favoritesResult.error)
                        // A repository Loading leaves the current value untouched rather than
                        // clearing it.
                        ResultOf.Loading -> {
                        }
                        is ResultOf.Success -> {
                            // The favorites list itself is not read; its success only triggers the
                            // filtered query below, and observers see Loading meanwhile.
                            isFavoriteMutable.value = ResultOf.Loading

                            hybridWorkRelationshipRepository
                                .getFilteredFavoritesAndWorkAttendanceRecordsUsingWorkAttendanceRecords(
                                    true
                                )
                                .doOnSuccess { favoritesAndWAR ->
                                    isFavoriteMutable.value = ResultOf.Success(
                                        favoritesAndWAR.any {
                                            // Example: records with account ids "a" and "b" and id
                                            // "b" give Success(true); records with a null
                                            // relationship or account never match, and an empty
                                            // list gives Success(false).
                                            it.relationship?.account?.id == id
                                        }
                                    )
                                }
                                .doOnError { postFailure(it, isFavoriteMutable) }
                                .subscribe()
                        }
                    }
                },
                { postFailure(it, isFavoriteMutable) }
            ).addTo(compositeDisposable)
    }

    /**
     * The current favorite status of the user.
     */
    fun isFavorite(): LiveData<ResultOf<Boolean, Throwable>> {
        return isFavorite
    }

    /**
     * @return If the given account id is the same as that of the current user
     */
    fun isIdCurrentUser(id: String): Boolean =
        accountRepository.getCachedAccount()?.serverId == id

    /**
     * Updates favorite status of the user.
     */
    @SuppressLint("CheckResult")
    fun updateFavoriteStatus(accountId: String, shouldBeFavorited: Boolean) {
        // Observers see Loading while the add or remove request is pending.
        isFavoriteMutable.value = ResultOf.Loading

        if (shouldBeFavorited) {
            // Completion reports true directly instead of querying the favorites again.
            hybridWorkRelationshipRepository.addFavorite(accountId).subscribe(
                { isFavoriteMutable.value = ResultOf.Success(true) },
                { postFailure(it, isFavoriteMutable) }
            )
        } else {
            // Completion reports false, even though the repository may not have removed anything.
            hybridWorkRelationshipRepository.removeFavoriteIfPossible(accountId).subscribe(
                { isFavoriteMutable.value = ResultOf.Success(false) },
                { postFailure(it, isFavoriteMutable) }
            )
        }
    }
}
