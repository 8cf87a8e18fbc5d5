// Host stand-in: diagram edge.
package com.intellij.diagram;

public interface DiagramEdge<T> {
  DiagramNode<T> getSource();
  DiagramNode<T> getTarget();
  Object getRelationship();
  default Object getIdentifyingElement() { return getRelationship(); }
}
