// Host stand-in: diagram drag and drop.
package com.intellij.diagram.extras.providers;

import com.intellij.openapi.project.Project;

public interface DiagramDnDProvider<T> {
  boolean isAcceptedForDnD(Object o, Project project);
  T[] wrapToModelObject(Object o, Project project);
}
