package com.intellij.diagram.ruby.rails.actions.availability;

import com.intellij.openapi.actionSystem.AnActionEvent;

import org.jetbrains.annotations.NotNull;

/**
 * A rule that tells whether an action can run for an event.
 */
public interface Availability {
  /**
   * The event's project may be null, so a rule must handle that.
   */
  boolean isAvailable(@NotNull AnActionEvent e);
}
