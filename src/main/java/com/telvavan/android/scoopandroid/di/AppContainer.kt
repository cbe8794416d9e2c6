package com.telvavan.android.scoopandroid.di

import android.app.Application

import com.telvavan.android.scoopandroid.ScoopProvider
import com.telvavan.android.scoopandroid.activity.viewmodel.AppStartViewModelFactory
import com.telvavan.android.scoopandroid.activity.viewmodel.IntentHandlerViewModelFactory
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
     * Code holding an older GlobalContainer keeps that container's instances after clear()
     * replaces this one.
     */
    var global = GlobalContainer()

    /**
     * Drops every cached repository and API, so each is rebuilt lazily on its next access.
     */
    fun clear() {
        this.global = GlobalContainer()
    }

    inner class ApiContainer

    inner class GlobalContainer {
        /**
         * This is constructed before api below, so repository members must stay lazy. An eager
         * reference to api here would read it before it is assigned.
         */
        val repository = RepositoryContainer()
        val viewModel = ViewModelContainer()
        val api = ApiContainer()

        inner class RepositoryContainer() {
            // Each lazy value is created once per GlobalContainer and shared, so the agreement and
            // relationship repositories receive the same accountRepository.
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
            val accountsApi by lazy { AccountsApi() }
            val relationshipsApi by lazy { RelationshipsApi() }
        }

        inner class ViewModelContainer() {
            /**
             * Every call builds a new factory. Only the repositories and APIs behind it are
             * shared.
             */
            fun getAccountViewModelFactory() =
                AccountViewModelViewModelFactory(repository.accountRepository)

            fun getOauthViewModelFactory(application: Application) =
                OAuthViewModelFactory(application)

            fun getFacebookViewModelFactory() =
                FacebookViewModelFactory()

            fun getPhoneVerificationResultViewModelFactory() =
                PhoneVerificationResultViewModelViewModelFactory()

            fun getRegistrationViewModelFactory() =
                RegistrationViewModelFactory(RegistrationManager.Instance)

            fun getLoginViewModelFactory() =
                LoginViewModelFactory(AccountManager.Instance)

            fun getIntentHandlerViewModelFactory() =
                IntentHandlerViewModelFactory(
                    AccountManager.Instance,
                    repository.agreementRepository,
                    repository.accountRepository
                )

            fun getSignInMFAViewModelFactory() =
                SignInMFAViewModelFactory(
                    api.accountsApi,
                    AccountManager.Instance
                )

            fun getAppStartViewModelFactory(): AppStartViewModelFactory {
                val systemInfoManager: SystemInfoManager =
                    ScoopProvider.Instance.systemInfoManager()

                return AppStartViewModelFactory(systemInfoManager)
            }
        }
    }
}
