// Host stand-in: data key.
package com.intellij.openapi.actionSystem;

public final class DataKey<T> {
  private final String myName;
  public DataKey(String name) { myName = name; }
  @SuppressWarnings("unchecked")
  public T getData(DataContext context) { return (T)context.getData(myName); }
}
