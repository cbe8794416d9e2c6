package com.telvavan.android.scooputils

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom

/**
 * Utility class for all things related to PKCE
 */
object PKCEUtil {


    /**
     * Creates a code challenge hash from a given code verifier and encoding
     *
     * @see PKCEUtil.getCodeVerifierAndEncoding
     */
    fun getCodeChallenge(codeVerifier: String, encoding: Int): String? {
        val bytes = codeVerifier.toByteArray()
        val md: MessageDigest
        // The challenge is the SHA-256 digest of the verifier, so the same verifier always gives
        // the same challenge.
        md = MessageDigest.getInstance("SHA-256")
        md.update(bytes, 0, bytes.size)
        val digest = md.digest()
        // Pass the flags returned with the verifier so both strings use the same unpadded,
        // unwrapped, URL-safe alphabet.
        return Base64.encodeToString(digest, encoding)
    }

    /**
     * Returns code verifier and encoding as a pair
     *
     * @see PKCEUtil.getCodeChallenge
     */
    fun getCodeVerifierAndEncoding(): Pair<String, Int> {
        val random = SecureRandom()
        val bytes = ByteArray(BYTE_ARRAY_SIZE)
        random.nextBytes(bytes)
        // 32 random bytes encode to 43 characters without padding, because 32 × 8 / 6 is about
        // 42.7.
        val codeVerifier = Base64.encodeToString(bytes, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE)
        val encoding: String = codeVerifier
        return Pair(encoding, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE)
    }
}

/**
 * Number of random bytes used for the code verifier.
 */
const val BYTE_ARRAY_SIZE = 32
