// Host stand-in: diagram extras.
package com.intellij.diagram.extras;

import com.intellij.diagram.DiagramBuilder;
import com.intellij.diagram.DiagramNode;
import com.intellij.diagram.actions.DiagramAddElementAction;
import com.intellij.diagram.extras.providers.DiagramDnDProvider;
import com.intellij.openapi.actionSystem.DataSink;
import java.util.List;

public class DiagramExtras<T> {
  public void uiDataSnapshot(DataSink sink, List<DiagramNode<T>> nodes, DiagramBuilder builder) {}
  public DiagramDnDProvider<T> getDnDProvider() { return null; }
  public boolean useDefaultLayouter() { return false; }
  public DiagramAddElementAction getAddElementHandler() { return null; }
}
