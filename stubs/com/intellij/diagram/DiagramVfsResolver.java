// Host stand-in: diagram element name resolver.
package com.intellij.diagram;

import com.intellij.openapi.project.Project;

public interface DiagramVfsResolver<T> {
  String getQualifiedName(T element);
  T resolveElementByFQN(String fqn, Project project);
}
