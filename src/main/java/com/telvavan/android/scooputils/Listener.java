/*
 * Callback whose single method delivers a response of type T.
 */
package com.telvavan.android.scooputils;

public interface Listener<T> {
  void onResponse(T response);
}
