@file:JvmName("ListUtilsKt")

package com.telvavan.android.scooputils

/**
 * Joins the strings with commas and no spaces, e.g. ["lyft", "uber"] gives "lyft,uber".
 */
fun getCommaSeparatedStringFromList(list: List<String>): String = list.joinToString(",")
