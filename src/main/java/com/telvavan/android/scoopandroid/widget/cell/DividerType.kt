/*
 * Names the three divider choices a list cell picks from when bound.
 */
package com.telvavan.android.scoopandroid.widget.cell

enum class DividerType {
    FULL,
    PARTIAL,
    NONE
}
