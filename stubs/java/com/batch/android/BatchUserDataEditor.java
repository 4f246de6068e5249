// Stand-in for the Batch SDK's user attribute editor (com.batch.android, not served): pending
// attributes become the saved ones on save(); nothing is sent.
package com.batch.android;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class BatchUserDataEditor {
  private final Map<String, Object> pending = new HashMap<>();
  private final Map<String, Object> saved = new HashMap<>();

  public synchronized BatchUserDataEditor setAttribute(String key, boolean value) {
    pending.put(key, value);
    return this;
  }

  public synchronized BatchUserDataEditor setAttribute(String key, Date value) {
    pending.put(key, value);
    return this;
  }

  public synchronized BatchUserDataEditor setAttribute(String key, String value) {
    pending.put(key, value);
    return this;
  }

  public synchronized void save() {
    saved.putAll(pending);
    pending.clear();
  }
}
