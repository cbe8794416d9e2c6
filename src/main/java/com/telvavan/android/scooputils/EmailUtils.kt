/*
 * Extracts or checks the part of an email address after '@'.
 */
package com.telvavan.android.scooputils

import java.util.Locale

fun getEmailDomain(email: String?): String? = if (email.isNullOrEmpty()) {
  null
} else {
  try {
    // Without an '@', indexOf returns -1 and the whole string comes back.
    email.substring(email.indexOf("@") + 1)
  } catch (e: IndexOutOfBoundsException) {
    null
  }
}

fun isEmailACompanyEmail(email: String, domains: List<String>): Boolean {
  val emailDomain = email.substring(
    email.indexOf('@') + 1
  ).lowercase(Locale.getDefault())
  return !domains.contains(emailDomain)
}
