// Host stand-in: diagram node.
package com.intellij.diagram;

public interface DiagramNode<T> {
  T getIdentifyingElement();
  String getTooltip();
}
