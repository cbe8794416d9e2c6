/*
 * Possible states of a checklist item, from incomplete to hidden.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

enum class ChecklistItemStatus {
    SKIPPED, COMPLETE, INCOMPLETE, HIDDEN
}
