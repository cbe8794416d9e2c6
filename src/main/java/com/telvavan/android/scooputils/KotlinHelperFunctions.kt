package com.telvavan.android.scooputils

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

/**
 * Removes the left, top, right and bottom drawables
 */
fun TextView.clearDrawables() = this.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

/**
 * Combines the latest emissions from two live data objects into their combined representation.
 * An update is emitted whenever either of the live data objects emits.
 *
 * Usage:
 *
 * let1.combineWith(let2) { a, b ->
 *      ...
 * }
 *
 */
inline fun <T, K, R> LiveData<T>.combineWith(
    liveData: LiveData<K>,
    crossinline block: (T, K) -> R
): LiveData<R> {
    // MediatorLiveData observes its sources only while it has an active observer, so nothing is
    // combined until someone observes the result.
    val observer = MediatorLiveData<R>()

    observer.addSource(this) {
        // Until the other source has emitted, its value is null, and the unchecked cast passes
        // that null to block.
        observer.value = block(this.value as T, liveData.value as K)
    }
    observer.addSource(liveData) {
        observer.value = block(this.value as T, liveData.value as K)
    }
    return observer
}

// Allow us to easily transform a mutable live data to a live data
fun <T> MutableLiveData<T>.asLiveData() = this as LiveData<T>

/**
 * Replaces the URL spans of the text with clickable spans that hand the URL to [onClicked]
 * instead of opening it.
 */
fun TextView.handleUrlClicks(onClicked: ((String) -> Unit)? = null) {
    // If the text is already a SpannableStringBuilder, valueOf returns that same object rather
    // than a copy.
    val spannableText = SpannableStringBuilder.valueOf(text)
    val spans = spannableText.getSpans(0, spannableText.length, URLSpan::class.java)
    // Spans is an array taken before the loop, so removing spans inside it does not affect the
    // iteration.
    spans.forEach { urlSpan ->
        spannableText.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // With no onClicked, links stay clickable but do nothing.
                    onClicked?.invoke(urlSpan.url)
                }
            },
            spannableText.getSpanStart(urlSpan),
            spannableText.getSpanEnd(urlSpan),
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The URLSpan is removed so a click no longer opens the URL as well as calling onClicked.
        spannableText.removeSpan(urlSpan)
    }

    this.text = spannableText
    // Without LinkMovementMethod the ClickableSpans never receive clicks.
    this.movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Safe LET`s nicer way to find when objects are not null instead of having crazy if else`s
 *
 * @param p1 Your first nullable object
 * @param p2 Your second nullable object
 * @param block Where your code executes only when p1 and p2 are not null
 * @return The result of calling block if there are not null objects else returns null
 */
inline fun <T1 : Any, T2 : Any, R> safeLet(p1: T1?, p2: T2?, block: (T1, T2) -> R?): R? {
    return when {
        // Block may itself return null, so a null result does not prove an argument was null.
        p1 != null && p2 != null -> block(p1, p2)
        else -> null
    }
}

/**
 * Safe LET`s nicer way to find when objects are not null instead of having crazy if else`s
 *
 * @param p1 Your first nullable object
 * @param p2 Your second nullable object
 * @param p3 Your third nullable object
 * @param block Where your code executes only when p1, p2 and p3 are not null
 * @return The result of calling block if there are not null objects else returns null
 */
inline fun <T1 : Any, T2 : Any, T3 : Any, R> safeLet(
    p1: T1?,
    p2: T2?,
    p3: T3?,
    block: (T1, T2, T3) -> R?
): R? {
    return when {
        p1 != null && p2 != null && p3 != null -> block(p1, p2, p3)
        else -> null
    }
}

/**
 * Ids are looked up from rootView, so a view outside this Group's parent with the same id could be
 * matched first.
 */
fun Group.setAllOnClickListener(listener: (View) -> Unit) {
    referencedIds.forEach { resId ->
        rootView.findViewById<View>(resId)?.setOnClickListener(listener)
    }
}

/*
 * Observer steps of SwitchObserver for the two sources in [combineWith]: each hands the emitted
 * value to its lambda.
 */

fun forwardCombineFirst(value: Any?, callback: (Any?) -> Unit) {
    callback.invoke(value)
}

fun forwardCombineSecond(value: Any?, callback: (Any?) -> Unit) {
    callback.invoke(value)
}
