// Host stand-in: diagram builder and its selection.
package com.intellij.diagram;

import com.intellij.openapi.project.Project;
import java.util.ArrayList;
import java.util.List;

public class DiagramBuilder {
  public final List<DiagramNode<?>> selectedNodes = new ArrayList<>();
  public final List<DiagramEdge<?>> selectedEdges = new ArrayList<>();
  private final DiagramDataModel<?> myDataModel;
  public DiagramBuilder(DiagramDataModel<?> dataModel) { myDataModel = dataModel; }
  public Project getProject() { return myDataModel.getProject(); }
  public DiagramDataModel<?> getDataModel() { return myDataModel; }
  /**
   * This stub returns itself, unlike the host, whose builder returns a separate graph builder.
   */
  public Object getGraphBuilder() { return this; }
  public Object getNode(DiagramNode<?> node) { return myDataModel.getNodes().contains(node) ? node : null; }
}
