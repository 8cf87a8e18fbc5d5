package com.intellij.diagram.ruby.rails.actions.availability;

/**
 * An action whose availability is decided by an Availability rule.
 */
public interface AvailabilityChecker {
  /**
   * Returns the rule itself; it is asked on each event.
   */
  Availability getAvailability();
}
