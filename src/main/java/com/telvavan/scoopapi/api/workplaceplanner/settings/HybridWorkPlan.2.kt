package com.telvavan.scoopapi.api.workplaceplanner.settings

/**
 * Three characters per abbreviated day name.
 */
const val NUM_CHARS_ABBREVIATED_DAY = 3
