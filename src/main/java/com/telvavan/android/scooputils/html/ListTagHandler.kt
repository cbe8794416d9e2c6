package com.telvavan.android.scooputils.html

import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import java.util.Stack
import org.xml.sax.XMLReader

/**
 * Custom Html supports lists ordered and unordered and usage nested list
 * Can be useful for [TextView] for use with [Spanned].
 */
class ListTagHandler(): Html.TagHandler {

    /**
     * Holds the open lists. Its size minus one is the nesting depth given to each item.
     */
    private val lists = Stack<ListTag>()

    /**
     * General supported tags, which handle inner in [Ul], [Ol] and
     * [ListTagHandler.BulletListItem], [ListTagHandler.NumberListItem]
     *
     * @param opening true if true then tag opens else tag closes
     * @param tag name of tag
     * @param output editable string(spanned/spannable)
     * @param xmlReader parser
     */
    override fun handleTag(
        opening: Boolean,
        tag: String,
        output: Editable,
        xmlReader: XMLReader
    ) {
        // Only these three tag names are handled here. Any other tag is ignored.
        when (tag) {
            // Tags must be balanced, and each item must sit inside a list. Popping or peeking an
            // empty stack throws EmptyStackException.
            UL_TAG -> if (opening) lists.push(Ul()) else lists.pop()
            OL_TAG -> if (opening) lists.push(Ol()) else lists.pop()
            // Items of a top-level list get depth 0. Items of a list nested once get depth 1.
            LI_TAG -> if (opening) lists.peek()
                .openItem(output) else lists.peek().closeItem(output, lists.size - 1)
        }
    }

    interface ListTag {
        fun closeItem(text: Editable, indentation: Int)
        fun openItem(text: Editable)
    }

    /**
     * Nested unordered list
     */
    inner class Ul : ListTag {
        override fun openItem(text: Editable) {
            // Each item starts after a blank line, except at the very start of the text.
            appendNewlines(text)
            // This zero-width mark records where the item starts. closeItem turns it into a margin
            // span.
            start(text, BulletListItem())
        }
        override fun closeItem(text: Editable, indentation: Int) {
            // The trailing newline makes the paragraph-style span end on a paragraph boundary.
            appendNewLine(text)
            // Marks are removed as items close, so the last one left belongs to the innermost open
            // item.
            val unordered = getLast<BulletListItem>(text as Spanned)
            if(unordered != null) {
                ListItemListSpan(GAP_WIDTH, indentation, isBulletedItem = true).apply {
                    setSpanFromMark(text, unordered, this)
                }
            }
        }
    }

    /**
     * Nested ordered list
     *
     * @property index index for current ordered item
     */
    class Ol : ListTag {
        /**
         * Each Ol counts only its own items, so a nested list starts again at 1.
         */
        private var index = 1

        override fun openItem(text: Editable) {
            appendNewlines(text)
            start(text, NumberListItem(index))
            // The number is read before the increment, so the first item is 1.
            index++
        }

        override fun closeItem(text: Editable, indentation: Int) {
            appendNewLine(text)
            val ordered = getLast<NumberListItem>(text as Spanned)
            if (ordered != null) {
                // The number is shown with a trailing period, so 3 becomes "3.".
                ListItemListSpan(GAP_WIDTH, indentation, "${ordered.number}.").apply {
                    setSpanFromMark(text, ordered, this)
                }
            }
        }
    }

    /**
     * Mark class for bullet list item
     */
    class BulletListItem : Mark

    /**
     * Mark class for number list item
     *
     * @property number number for current ordered item
     */
    class NumberListItem(val number: Int) : Mark

    /**
     * Empty interface, used to mark the type of a list item
     */
    interface Mark

    companion object Companion {
        const val UL_TAG = "unordered"
        const val OL_TAG = "ordered"
        const val LI_TAG = "listitem"

        /**
         * Size margin span of mark in pixels
         */
        const val GAP_WIDTH = 50

        /**
         * Add span of mark at the end of text
         */
        private fun start(text: Spannable, mark: Mark) {
            text.apply {
                val len = length
                // SPAN_MARK_MARK keeps this empty span at the item's start while text is appended
                // after it.
                setSpan(mark, len, len, Spanned.SPAN_MARK_MARK)
            }
        }

        /**
         * This function is convert mark span in [text] to span, which is implement
         * [LeadingMarginSpan] and set it on [text]
         */
        private fun setSpanFromMark(text: Spannable, mark: Mark, styleSpan: LeadingMarginSpan) {
            val start = text.getSpanStart(mark)
            // The mark is removed so getLast never returns it for a later item.
            text.removeSpan(mark)
            val end = text.length
            // An item with no text since its mark gets no span.
            if (start != end) {
                text.setSpan(styleSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        /**
         * Returns the last span of type [T] in [text], or null if there is none
         */
        private inline fun <reified T : Mark> getLast(text: Spanned): T? {
            return text.getSpans(0, text.length, T::class.java).lastOrNull()
        }

        /**
         * Append newline in [text] only if the last char is not `\n`
         */
        private fun appendNewLine(text: Editable) {
            // Empty text gets no newline.
            if (text.isNotEmpty() && text.last() != '\n') {
                text.append("\n")
            }
        }

        /**
         * Append newlines to a non-empty [text] until it ends with at least [minNewline] newlines
         *
         * @param minNewline preferred count of newlines
         */
        private fun appendNewlines(text: Editable, minNewline: Int = 2) {
            val len = text.length
            if (len == 0) {
                return
            }

            var existingNewlines = 0
            // Only trailing newlines are counted. "a\n" has one, so one more is added to reach the
            // default of 2.
            for (i in len - 1 downTo 0) {
                if (text[i] == '\n') {
                    existingNewlines++
                } else {
                    break
                }
            }

            // Nothing is appended when the text already ends with minNewline or more newlines.
            for (j in existingNewlines until minNewline) {
                text.append("\n")
            }
        }
    }
}
