package com.telvavan.android.scoopandroid.di

import androidx.lifecycle.ViewModelProvider

object Injector {

    /**
     * Must be assigned before get() is called, or access throws.
     */
    @get:JvmName("appContainerInstance")
    lateinit var appContainer: AppContainer

    fun get(): AppContainer {
        return appContainer
    }

    fun getAppContainer(): AppContainer = appContainer

    /**
     * The factory for AccountViewModel; each call builds a new one.
     */
    fun getViewModelFactory(): ViewModelProvider.Factory =
        appContainer.global.viewModel.accountViewModelFactory

    fun viewModelFactory(): ViewModelProvider.Factory = getViewModelFactory()

    fun getDaggerInjector(): ViewModelProvider.Factory = getViewModelFactory()

    /**
     * The AccountViewModel factory of the given injector, as FullScreenTimelineDetailsFragment
     * asks for it.
     */
    fun provideViewModelFactory(injector: Injector): ViewModelProvider.Factory =
        injector.getViewModelFactory()
}
