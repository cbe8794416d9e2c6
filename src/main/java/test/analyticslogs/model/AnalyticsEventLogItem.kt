package test.analyticslogs.model

/**
 * One logged analytics event: the event text and the time it was logged, already formatted for
 * display. Gson writes both fields when the log is saved to a file.
 */
data class AnalyticsEventLogItem(val text: String, val timestamp: String)
