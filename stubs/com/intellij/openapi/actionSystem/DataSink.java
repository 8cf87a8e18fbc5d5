// Host stand-in: data sink.
package com.intellij.openapi.actionSystem;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class DataSink {
  private final Map<DataKey<?>, Supplier<?>> myData = new HashMap<>();
  public <T> void lazy(DataKey<T> key, Supplier<? extends T> data) { myData.put(key, data); }
  @SuppressWarnings("unchecked")
  public <T> T get(DataKey<T> key) {
    Supplier<?> data = myData.get(key);
    return data == null ? null : (T)data.get();
  }
}
