package com.telvavan.android.scoopandroid.di

object Injector {

    /**
     * Must be assigned before get() is called, or access throws.
     */
    lateinit var appContainer: AppContainer

    fun get(): AppContainer {
        return appContainer
    }
}
