// Host stand-in: diagram data model.
package com.intellij.diagram;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.ModificationTracker;
import java.util.Collection;

public abstract class DiagramDataModel<T> {
  private final Project myProject;
  /**
   * The provider is dropped here, unlike the host model, which keeps and returns it.
   */
  protected DiagramDataModel(Project project, DiagramProvider<T> provider) { myProject = project; }
  public Project getProject() { return myProject; }
  public abstract Collection<? extends DiagramNode<T>> getNodes();
  public abstract Collection<? extends DiagramEdge<T>> getEdges();
  public abstract String getNodeName(DiagramNode<T> node);
  public abstract DiagramNode<T> addElement(T element);
  public abstract void refreshDataModel();
  public abstract ModificationTracker getModificationTracker();
  public abstract void dispose();
}
