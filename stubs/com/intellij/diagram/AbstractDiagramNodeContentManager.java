// Host stand-in: node content manager.
package com.intellij.diagram;

public abstract class AbstractDiagramNodeContentManager {
  public abstract DiagramCategory[] getContentCategories();
  public abstract boolean isInCategory(Object nodeElement, Object item, DiagramCategory category, DiagramBuilder builder);
}
