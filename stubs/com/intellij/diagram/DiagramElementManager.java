// Host stand-in: diagram element manager.
package com.intellij.diagram;

import com.intellij.openapi.actionSystem.DataContext;

public interface DiagramElementManager<T> {
  T findInDataContext(DataContext context);
  String getElementTitle(T element);
}
