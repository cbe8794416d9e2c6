@file:JvmName("PKCEUtilKt")

package com.telvavan.android.scooputils

/**
 * Number of random bytes used for the code verifier.
 */
const val BYTE_ARRAY_SIZE = 32
