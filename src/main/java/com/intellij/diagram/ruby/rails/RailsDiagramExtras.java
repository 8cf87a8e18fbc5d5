/*
 * Diagram extras for the Rails model diagram over RClass nodes, supplying one drag-and-drop
 * provider, the default layouter, the add-model action and the navigation target for the current
 * selection. When no node is selected and exactly one edge is, navigation goes to the association
 * call behind that edge. If the reverse association's call is also valid, a popup beneath the
 * edge's source node lets the user choose between both calls.
 */
package com.intellij.diagram.ruby.rails;

import com.intellij.diagram.DiagramBuilder;
import com.intellij.diagram.DiagramEdge;
import com.intellij.diagram.DiagramNode;
import com.intellij.diagram.actions.DiagramAddElementAction;
import com.intellij.diagram.extras.DiagramExtras;
import com.intellij.diagram.extras.providers.DiagramDnDProvider;
import com.intellij.diagram.util.DiagramSelectionService;
import com.intellij.ide.util.NavigationItemListCellRenderer;
import com.intellij.openapi.actionSystem.CommonDataKeys;
import com.intellij.openapi.actionSystem.DataSink;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.graph.services.GraphCanvasLocationService;
import com.intellij.openapi.ui.popup.JBPopup;
import com.intellij.openapi.ui.popup.JBPopupFactory;
import com.intellij.pom.Navigatable;
import com.intellij.pom.NavigatableAdapter;
import com.intellij.psi.NavigatablePsiElement;
import com.intellij.ui.CollectionListModel;
import com.intellij.ui.components.JBList;

import java.util.List;
import java.util.Objects;

import javax.swing.JList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.plugins.ruby.associations.Association;
import org.jetbrains.plugins.ruby.ruby.lang.psi.controlStructures.classes.RClass;

public final class RailsDiagramExtras extends DiagramExtras<RClass> {

  /**
   * One instance per extras object, returned on every getDnDProvider call.
   */
  private final RailsUmlDnDSupport dndSupport = new RailsUmlDnDSupport();

  @Override
  public DiagramDnDProvider<RClass> getDnDProvider() {
    return dndSupport;
  }

  @Override
  public boolean useDefaultLayouter() {
    return true;
  }


  @Override
  public void uiDataSnapshot(@NotNull DataSink sink, @NotNull List<DiagramNode<RClass>> nodes, @NotNull DiagramBuilder builder) {
    // A node selection takes precedence; navigation data comes from edges only when no node is
    // selected.
    if (!nodes.isEmpty()) return;
    List<DiagramEdge<?>> edges = DiagramSelectionService.getInstance().getSelectedEdges(builder);
    // Zero or several selected edges leave edge null, so the lazy supplier yields no navigatable.
    DiagramEdge<?> edge = edges.size() == 1 ? edges.get(0) : null;
    sink.lazy(CommonDataKeys.NAVIGATABLE, () -> {
      if (edge == null) return null;
      // Assumes every edge in this diagram carries a RailsUmlRelationship; any other relationship
      // type makes this cast throw ClassCastException.
      RailsUmlRelationship rel = (RailsUmlRelationship)edge.getRelationship();
      Object fromElement = edge.getIdentifyingElement();
      Association association = rel.getAssociation();
      // Edges without an association fall back to their identifying element when it can navigate
      // itself.
      if (association == null && fromElement instanceof Navigatable) {
        return (Navigatable)fromElement;
      }
      if (association != null) {
        NavigatablePsiElement originFromCall = association.getRCall();
        Association reverse = rel.getReverseAssociation();
        NavigatablePsiElement originToCall = reverse != null ? reverse.getRCall() : null;
        // An invalid from-call gives null even when the reverse call is still valid.
        if (originFromCall.isValid()) {
          // With both calls valid, the two-element varargs produce the chooser popup; otherwise
          // the from-call is returned directly.
          return originToCall == null || !originToCall.isValid() ? originFromCall : getNavigatable(builder, originFromCall, originToCall);
        }
      }
      return null;
    });
  }


  private static @Nullable Navigatable getNavigatable(DiagramBuilder builder, Navigatable... navigatables) {
    if (navigatables == null || navigatables.length == 0) return null;
    if (navigatables.length == 1) return navigatables[0];

    // Reads the selection again when the adapter is built and expects it to still be the single
    // edge checked above.
    List<DiagramEdge<?>> edges = DiagramSelectionService.getInstance().getSelectedEdges(builder);
    assert edges.size() == 1;
    DiagramEdge edge = edges.get(0);
    DiagramNode src = edge.getSource();
    return new NavigatableAdapter() {
      @Override
      public void navigate(boolean requestFocus) {
        // The list and popup are rebuilt on every navigate call, with the first call preselected.
        JList list = new JBList();
        list.setModel(new CollectionListModel(navigatables));
        list.setCellRenderer(new NavigationItemListCellRenderer());
        list.setSelectedIndex(0);
        JBPopup popup = JBPopupFactory.getInstance().createListPopupBuilder(list)
          .setRequestFocus(requestFocus).setItemChosenCallback(() -> {
            int index = list.getSelectedIndex();
            // The index is read when the item is chosen, and the navigation is queued for a later
            // event-dispatch pass instead of running inside the popup callback.
            ApplicationManager.getApplication().invokeLater(() -> navigatables[index].navigate(requestFocus));
          }).createPopup();

        // Throws NullPointerException if the edge's source no longer maps to a node in the
        // builder.
        GraphCanvasLocationService.getInstance().showPopupBeneathNode(popup, builder.getGraphBuilder(), Objects.requireNonNull(builder.getNode(src)));
      }
    };
  }

  @Override
  public DiagramAddElementAction getAddElementHandler() {
    // A new action instance is created on each request.
    return new RailsAddElementAction();
  }
}
