/*
 * Provides a diagram action that generates a Rails ActiveRecord model and returns its Ruby class.
 * prepare runs the standard model generator action and captures the panel it builds. createElement
 * reads the entered name from a panel and looks up the matching model's class. Whether the action
 * is enabled is decided by a ModelGeneratorAvailability held in a field.
 */
package com.intellij.diagram.ruby.rails.actions;

import com.intellij.diagram.DiagramBuilder;
import com.intellij.diagram.DiagramDataModel;
import com.intellij.diagram.actions.DiagramCreateNewElementAction;
import com.intellij.diagram.ruby.rails.actions.availability.Availability;
import com.intellij.diagram.ruby.rails.actions.availability.AvailabilityChecker;
import com.intellij.diagram.ruby.rails.actions.availability.ModelGeneratorAvailability;
import com.intellij.icons.AllIcons;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.Presentation;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.util.Ref;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.ruby.RBundle;
import org.jetbrains.plugins.ruby.rails.RailsUtil;
import org.jetbrains.plugins.ruby.rails.actions.generators.actions.special.GenerateModelAction;
import org.jetbrains.plugins.ruby.rails.actions.generators.actions.special.GenerateModelPanel;
import org.jetbrains.plugins.ruby.rails.model.RailsModel;
import org.jetbrains.plugins.ruby.ruby.lang.psi.controlStructures.classes.RClass;

public class CreateActiveRecordModel extends DiagramCreateNewElementAction<RClass, GenerateModelPanel> implements AvailabilityChecker {

  /**
   * One instance serves both isEnabled and getAvailability, so both use the same availability
   * rule.
   */
  private final Availability myAvailability = new ModelGeneratorAvailability();

  public CreateActiveRecordModel() {
    super(RBundle.messagePointer("diagrams.rails.activerecord.model"), Presentation.NULL_STRING, AllIcons.Nodes.ModelClass);
  }

  @Override
  public boolean isEnabled(@NotNull AnActionEvent e, @NotNull DiagramBuilder b) {
    // The result depends only on the event; the diagram builder is not consulted.
    return getAvailability().isAvailable(e);
  }

  @Override
  public @NotNull String getActionName() {
    return RBundle.message("diagrams.rails.generate.new.model");
  }

  @Override
  public RClass createElement(DiagramDataModel<RClass> model, GenerateModelPanel data, AnActionEvent e) {
    String modelName = data.getDataToValidate();
    Module[] railsModules = RailsUtil.getAllModulesWithRailsSupport(model.getProject());
    // The class is looked up only when exactly one Rails module exists; with zero or two or more
    // modules, null is returned.
    if(railsModules.length == 1) {
      Module railsModule = railsModules[0];
      RailsModel railsModel = RailsModel.fromModelName(railsModule, modelName);
      if(railsModel != null)
        return railsModel.getRClass();
    }
    return null;
  }

  @Override
  public GenerateModelPanel prepare(@NotNull AnActionEvent e) {
    // A Ref lets the anonymous subclass hand the panel back, and it stays null if actionPerformed
    // never calls createModelPanel.
    final Ref<GenerateModelPanel> result = Ref.create(null);
    // run the generator action and capture the panel it creates
    new GenerateModelAction("model") {
      @Override
      protected GenerateModelPanel createModelPanel(Module module) {
        // The panel is recorded and the same instance is returned, so the generator still gets its
        // panel.
        result.set(super.createModelPanel(module));
        return result.get();
      }
    }.actionPerformed(e);

    // May be null, as noted for the Ref above.
    return result.get();
  }

  @Override
  public Availability getAvailability() {
    return myAvailability;
  }
}
