/*
 * Wraps a checklist item with which of its two buttons was pressed.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

sealed class CheckListButtonAction {
    data class Primary(val checklistItem: ChecklistItem) : CheckListButtonAction()
    data class Secondary(val checklistItem: ChecklistItem) : CheckListButtonAction()
}
