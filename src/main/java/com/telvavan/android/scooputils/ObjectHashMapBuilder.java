/*
 * Collects string-keyed values into a HashMap through chained put calls; build returns the same
 * live map, not a copy.
 */
package com.telvavan.android.scooputils;

import java.util.HashMap;

public class ObjectHashMapBuilder {

  private HashMap<String, Object> hashMap;

  public ObjectHashMapBuilder() {
    hashMap = new HashMap<>();
  }

  public HashMap<String, Object> build() {
    return hashMap;
  }

  public ObjectHashMapBuilder put(String key, Object value) {
    hashMap.put(key, value);
    return this;
  }
}
