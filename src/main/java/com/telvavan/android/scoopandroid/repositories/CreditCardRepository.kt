package com.telvavan.android.scoopandroid.repositories

import com.stripe.android.model.Token
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.scoopapi.api.CreditCard
import com.telvavan.scoopapi.utils.ApiUtils
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

/** Holds a user's credit card info. Just the last 4 digits. */
object CreditCardRepository {

  /**
   * isInitialized is true only after a successful fetch or save. A throwable marks a failed fetch,
   * and all nulls mark a logged-out state.
   */
  class CreditCardLastFour(
    var throwable: Throwable?,
    var isInitialized: Boolean,
    var creditCardLastFour: String?
  )

  /**
   * Replays the latest value to each new subscriber. It holds nothing until the first fetch, save
   * or logout.
   */
  private val creditCardLastFourObservable = BehaviorSubject.create<CreditCardLastFour>()

  /**
   * Get credit card info from the server
   *
   * @return Single that fires with the credit card info for the current account
   */
  fun getCreditCardLastFour(): Single<CreditCardLastFour> {
    /**
     * Failed and logged-out values are not reused, so they lead to a fresh server fetch.
     */
    return if (creditCardLastFourObservable.value?.isInitialized == true) {
      Single.just(creditCardLastFourObservable.value)
    } else {
      // Nothing runs until subscribed. Errors are pushed with onNext, so the subject never
      // terminates and keeps delivering later values.
      Injector.appContainer
        .global
        .repository
        .accountRepository
        .getAccountSingle(true)
        .flatMap { currentAccount ->
          Injector.appContainer
            .global
            .api
            .accountsApi
            .getCreditCardInBackground(currentAccount.bearerToken)
        }
        .map { creditCardLastFour -> CreditCardLastFour(null, true, creditCardLastFour.last4) }
        .doOnSuccess { creditCardLastFour -> creditCardLastFourObservable.onNext(creditCardLastFour) }
        .doOnError { throwable ->
          creditCardLastFourObservable.onNext(CreditCardLastFour(throwable, false, null))
        }
    }
  }

  /**
   * Gets the credit card last four from the observable if it has a valid value, otherwise makes a
   * call to the server to get the actual value
   *
   * @return An observable credit card last four
   */
  fun getCreditCardLastFourWithValue(): Observable<CreditCardLastFour> {
    val value = creditCardLastFourObservable.value
    if (value == null || !value.isInitialized) {
      refreshCreditCardObservable()
    }

    // Subscribers first see the current value, which may be stale or an error, then whatever the
    // refresh publishes.
    return creditCardLastFourObservable
  }

  /** Refreshes the credit card observable with the server's latest credit card info */
  fun refreshCreditCardObservable() {
    getCreditCardLastFour().subscribe()
  }

  /**
   * Given a stripe token, save it to the server and return the credit card's information
   *
   * @param token The stripe token to save
   * @param bearerToken The account's bearer token
   * @return Single that fires with the credit card object that the server returned
   */
  fun saveCreditCardTokenToServer(token: Token, bearerToken: String): Single<CreditCard> {
    // Publishing the saved card marks the cache initialized, so later reads skip the server.
    return Injector.appContainer
      .global
      .api
      .accountsApi
      .replaceCreditCard(
        bearerToken,
        token.id,
        ApiUtils.RequestVisibility.Background
      )
      .doOnSuccess { creditCard ->
        creditCardLastFourObservable.onNext(
            CreditCardLastFour(
                null, true,
                creditCard.last4
            )
        )
      }
  }

  /** Deletes credit card info on log out. */
  fun updateForLogout() {
    // Resets to uninitialized so the next read fetches the next account's card.
    creditCardLastFourObservable.onNext(CreditCardLastFour(null, false, null))
  }

  /**
   * Steps of RepositoryFunction and RepositoryConsumer for the flatMap, map, doOnSuccess and
   * doOnError lambdas above: each hands the emitted value to its lambda.
   */
  @JvmStatic
  fun mapLastFourToSingle(value: Any?, function: (Any?) -> Any?): Any? {
    return function.invoke(value)
  }

  @JvmStatic
  fun mapLastFour(value: Any?, function: (Any?) -> Any?): Any? {
    return function.invoke(value)
  }

  @JvmStatic
  fun consumeLastFour(value: Any?, function: (Any?) -> Unit) {
    function.invoke(value)
  }

  @JvmStatic
  fun consumeCardDetails(value: Any?, function: (Any?) -> Unit) {
    function.invoke(value)
  }

  @JvmStatic
  fun consumeSavedToken(value: Any?, function: (Any?) -> Unit) {
    function.invoke(value)
  }
}
