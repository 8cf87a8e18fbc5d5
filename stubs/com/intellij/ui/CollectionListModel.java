// Host stand-in: list model.
package com.intellij.ui;

import java.util.List;
import javax.swing.DefaultListModel;

public class CollectionListModel<T> extends DefaultListModel<T> {
  @SafeVarargs
  public CollectionListModel(T... items) { addAll(List.of(items)); }
}
