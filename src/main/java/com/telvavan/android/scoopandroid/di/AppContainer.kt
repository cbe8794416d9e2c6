/*
 * Holds the app's shared dependencies in two parts: a global container and a workplace container
 * created with this one. The global container builds its APIs and repositories lazily on first use
 * and builds its view model factories from them. clear() replaces both parts, so the next access
 * rebuilds every lazy value, while callers that kept old objects still hold them. Each factory
 * property is a getter and yields a new factory on each read, though the repositories it wraps
 * stay one per GlobalContainer.
 */
package com.telvavan.android.scoopandroid.di

import android.app.Application

import com.telvavan.android.scoopandroid.ScoopProvider
import com.telvavan.android.scoopandroid.activity.viewmodel.AppStartViewModelFactory
import com.telvavan.android.scoopandroid.activity.viewmodel.IntentHandlerViewModelFactory
import com.telvavan.android.scoopandroid.common.NotificationScheduleAlarmPermissionsViewModelFactory
import com.telvavan.android.scoopandroid.login.FacebookViewModelFactory
import com.telvavan.android.scoopandroid.login.LoginViewModelFactory
import com.telvavan.android.scoopandroid.model.singletons.AccountManager
import com.telvavan.android.scoopandroid.model.singletons.SystemInfoManager
import com.telvavan.android.scoopandroid.phoneverification.PhoneVerificationResultViewModelViewModelFactory
import com.telvavan.android.scoopandroid.phoneverification.SignInMFAViewModelFactory
import com.telvavan.android.scoopandroid.registration.manager.RegistrationManager
import com.telvavan.android.scoopandroid.registration.viewmodel.OAuthViewModelFactory
import com.telvavan.android.scoopandroid.registration.viewmodel.RegistrationViewModelFactory
import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.android.scoopandroid.repositories.AgreementRepository
import com.telvavan.android.scoopandroid.repositories.relationshiprepositories.CommuteRelationshipRepository
import com.telvavan.android.scoopandroid.settings.viewmodel.AccountViewModelViewModelFactory
import com.telvavan.scoopapi.AccountsApi
import com.telvavan.scoopapi.RelationshipsApi

class AppContainer(

) {
    /**
     * A var so clear() can swap it; the shortcuts below read it on every access and so follow the
     * swap.
     */
    var global = GlobalContainer()

    /**
     * The workplace container. Its repositories use global's account repository, so both see the
     * same signed-in account.
     */
    var hybridWork = HybridWorkContainer(this)

    /**
     * global is replaced first, so the new workplace container is built while this container
     * already holds the new global.
     */
    fun clear() {
        this.global = GlobalContainer()
        this.hybridWork = HybridWorkContainer(this)
    }

    inner class ApiContainer

    /**
     * Shortcuts to the global API container and its accounts API, as some callers reach them on
     * the container itself.
     */
    val apiManager: GlobalContainer.ApiContainer get() = global.api

    /**
     * A getter, not a stored value, so after clear() it returns the new global's AccountsApi
     * rather than the one read before.
     */
    val accountsApi: AccountsApi get() = global.api.accountsApi

    fun accountsApi(): AccountsApi = accountsApi

    inner class GlobalContainer {
        /**
         * repository is created before api, which works because its lazy blocks read api only on
         * first access, after construction ends.
         */
        val repository = RepositoryContainer()
        val viewModel = ViewModelContainer()
        val api = ApiContainer()

        inner class RepositoryContainer() {
            // One AccountRepository per GlobalContainer, shared by the agreement and commute
            // repositories and by the factories below.
            val accountRepository by lazy { AccountRepository(AccountManager.Instance) }

            val agreementRepository by lazy {
                AgreementRepository(
                    accountRepository,
                    api.accountsApi
                )
            }

            val commuteRelationshipRepository by lazy {
                CommuteRelationshipRepository(
                    accountRepository,
                    api.relationshipsApi
                )
            }
        }

        inner class ApiContainer() {
            /**
             * Kotlin's default lazy mode is synchronized, so concurrent first reads still build
             * only one instance per GlobalContainer.
             */
            val accountsApi by lazy { AccountsApi() }
            val relationshipsApi by lazy { RelationshipsApi() }
        }

        inner class ViewModelContainer() {
            val accountViewModelFactory get() =
                AccountViewModelViewModelFactory(repository.accountRepository)

            /**
             * A function rather than a getter because the factory needs the Application passed in.
             */
            fun getOauthViewModelFactory(application: Application) =
                OAuthViewModelFactory(application)

            val facebookViewModelFactory get() =
                FacebookViewModelFactory()

            val phoneVerificationResultViewModelFactory get() =
                PhoneVerificationResultViewModelViewModelFactory()

            val registrationViewModelFactory get() =
                RegistrationViewModelFactory(RegistrationManager.Instance)

            val loginViewModelFactory get() =
                LoginViewModelFactory(AccountManager.Instance)

            /**
             * The first read builds AgreementRepository, which in turn builds AccountRepository
             * and AccountsApi if they are not yet made.
             */
            val intentHandlerViewModelFactory get() =
                IntentHandlerViewModelFactory(
                    AccountManager.Instance,
                    repository.agreementRepository,
                    repository.accountRepository
                )

            val signInMFAViewModelFactory get() =
                SignInMFAViewModelFactory(
                    api.accountsApi,
                    AccountManager.Instance
                )

            /**
             * Fetches the system info manager from ScoopProvider on every read rather than keeping
             * it.
             */
            val appStartViewModelFactory: AppStartViewModelFactory get() {
                val systemInfoManager: SystemInfoManager =
                    ScoopProvider.Instance.systemInfoManager()

                return AppStartViewModelFactory(systemInfoManager)
            }

            val notificationScheduleAlarmPermissionViewModelFactory get() =
                NotificationScheduleAlarmPermissionsViewModelFactory(repository.agreementRepository)
        }
    }
}
