package com.telvavan.android.scooputils.rx

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.Closeable

/**
 * Registers itself as a closeable of the [ViewModel] so that the added disposables are
 * disposed when the [ViewModel] closes it. It also makes disposing less boilerplate.
 */
class CloseableCompositeDisposable(val viewModel: ViewModel) : Closeable {
    /**
     * Holds every disposable added through add or addTo until the ViewModel calls close.
     */
    private val compositeDisposable = CompositeDisposable()

    init {
        // Registering here ties disposal to the ViewModel's clearing, so callers never dispose
        // manually.
        viewModel.addCloseable(this)
    }

    fun add(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    override fun close() {
        // After this, later additions are disposed at once instead of kept.
        compositeDisposable.dispose()
    }

}

fun Disposable.addTo(closeableCompositeDisposable: CloseableCompositeDisposable ) {
    closeableCompositeDisposable.add(this)
}
