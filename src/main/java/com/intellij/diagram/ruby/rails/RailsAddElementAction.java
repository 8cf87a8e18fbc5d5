/*
 * Add-element action for the Rails diagram: it shows the localized "add new model" label and lets
 * the user pick from the model classes of the builder's project through a goto-by-name model.
 */
package com.intellij.diagram.ruby.rails;

import com.intellij.diagram.DiagramBuilder;
import com.intellij.diagram.actions.DiagramDefaultAddElementAction;
import com.intellij.ide.util.gotoByName.ChooseByNameModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.ruby.RBundle;

public class RailsAddElementAction extends DiagramDefaultAddElementAction {
  @Override
  public String getText() {
    return RBundle.message("diagrams.rails.add.new.model");
  }

  @Override
  protected @NotNull ChooseByNameModel createModel(@NotNull DiagramBuilder builder) {
    // A fresh model is built for each call, bound to the builder's current project.
    return new RailsGotoModelClassModel(builder.getProject());
  }
}
