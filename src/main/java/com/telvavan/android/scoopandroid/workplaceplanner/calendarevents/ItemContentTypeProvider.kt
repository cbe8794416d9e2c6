package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

internal class ItemContentTypeProvider(
    private val items: List<Any>
) : (Int) -> Any? {
    // No content type is used; the item is still read for the index check.
    override fun invoke(index: Int): Any? {
        // An index outside the list throws IndexOutOfBoundsException here instead of returning
        // null.
        items[index]
        return null
    }
}
