// Host stand-in: create-element action.
package com.intellij.diagram.actions;

import com.intellij.diagram.DiagramBuilder;
import com.intellij.diagram.DiagramDataModel;
import com.intellij.openapi.actionSystem.AnActionEvent;
import java.util.function.Supplier;
import javax.swing.Icon;

public abstract class DiagramCreateNewElementAction<T, D> {
  /**
   * Name, description and icon are dropped here; the platform class keeps them for presentation.
   */
  protected DiagramCreateNewElementAction(Supplier<String> name, Supplier<String> description, Icon icon) {}
  public abstract boolean isEnabled(AnActionEvent e, DiagramBuilder b);
  public abstract String getActionName();
  public abstract D prepare(AnActionEvent e);
  public abstract T createElement(DiagramDataModel<T> model, D data, AnActionEvent e);
}
