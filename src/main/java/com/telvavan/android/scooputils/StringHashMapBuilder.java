/*
 * Collects string pairs through chained put calls; build returns the live map, so later puts still
 * change it.
 */
package com.telvavan.android.scooputils;

import java.util.HashMap;

public class StringHashMapBuilder {

  private HashMap<String, String> hashMap;

  public StringHashMapBuilder() {
    hashMap = new HashMap<>();
  }

  public StringHashMapBuilder put(final String key, final String string) {
    hashMap.put(key, string);
    return this;
  }

  public HashMap<String, String> build() {
    return hashMap;
  }
}
