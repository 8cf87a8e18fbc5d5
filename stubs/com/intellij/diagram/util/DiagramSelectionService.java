// Host stand-in: diagram selection service.
package com.intellij.diagram.util;

import com.intellij.diagram.DiagramBuilder;
import com.intellij.diagram.DiagramEdge;
import com.intellij.diagram.DiagramNode;
import java.util.List;

public final class DiagramSelectionService {
  /**
   * Each call builds a new instance; the platform returns one shared service.
   */
  public static DiagramSelectionService getInstance() { return new DiagramSelectionService(); }
  public List<DiagramNode<?>> getSelectedNodes(DiagramBuilder builder) { return builder.selectedNodes; }
  public List<DiagramEdge<?>> getSelectedEdges(DiagramBuilder builder) { return builder.selectedEdges; }
}
