package test

import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.model.singletons.AccountManager
import com.telvavan.scoopapi.ApiProvider
import com.telvavan.scoopapi.api.placesautocomplete.GooglePlaceApi

/**
 * Restores all endpoints to their default values and clears out the app container
 */
fun resetEndpoints() {
    // Rebuilds the REST adapters of each listed API so they point at their default endpoints
    // again.
    GooglePlaceApi.Instance.setupRestAdapters()

    with(ApiProvider.Instance) {
        tripsApi().setupRestAdapters()
        trackApi().setupRestAdapters()
        systemApi().setupRestAdapters()
    }

    // clear AFTER resetting endpoints, before updating the accounts API
    Injector.getAppContainer().clear()

    // Runs last, once the container is empty, so the accounts API is rebuilt from the reset state.
    AccountManager.Instance.updateAccountsApi()
}
