package com.telvavan.android.scooputils

import com.google.common.collect.Lists

/**
 * Generates stack trace up to the callsite of the ScoopLog wrapper method.
 */
object LoggerUtil {
    /**
     * Frames are matched by exact class name, so nested or lambda classes of these loggers (named
     * with a $ suffix) are kept.
     */
    private val classesToFilterOut = listOf(
        ScoopLog::class.java.name,
        LoggerUtil::class.java.name,
        CrashlyticsLogger::class.java.name,
        DataDogLogger::class.java.name
    )

    val filteredStackTrace: Array<StackTraceElement> get() {
        // The frame of this method is in the trace but is removed, because LoggerUtil is filtered.
        val stackTraceElements = Throwable().stackTrace
        return getFilteredStackTrace(stackTraceElements!!)
    }

    fun getStackTraceElementsToThrowable(stackTraceElements: Array<StackTraceElement>): Throwable {
        val exception = Throwable()
        exception.stackTrace = stackTraceElements
        return exception
    }

    private fun getFilteredStackTrace(stackTraceElements: Array<StackTraceElement>): Array<StackTraceElement> {
        // Filter out the log calls to get to the callsite of the log
        val stackTraceElementsStart = Lists.newArrayList<StackTraceElement>()

        // Matching frames are dropped wherever they appear in the stack, and the order of the rest
        // is kept.
        for (stackTraceElement in stackTraceElements) {
            val className = stackTraceElement.className
            if (!classesToFilterOut.contains(className)) {
                stackTraceElementsStart.add(stackTraceElement)
            }
        }
        return stackTraceElementsStart.toTypedArray()
    }
}
