package com.intellij.diagram.ruby.rails.actions.availability;

import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.project.Project;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.ruby.rails.RailsUtil;

/**
 * The model generator can run when the event's project has a module with Rails support.
 */
public class ModelGeneratorAvailability implements Availability {
  @Override
  public boolean isAvailable(@NotNull AnActionEvent e) {
    Project project = e.getProject();
    // Without a project, or without any Rails module, the generator is unavailable; one Rails
    // module is enough.
    return project != null && RailsUtil.getAllModulesWithRailsSupport(project).length > 0;
  }
}
