package com.intellij.diagram.ruby.rails.associations;

/**
 * Where a field of a Rails model comes from.
 */
public enum MigrationFiledType {
  /**
   * Each constant belongs to exactly one content category of the node.
   */
  ASSOCIATION, MIGRATION, SYSTEM_DB
}
