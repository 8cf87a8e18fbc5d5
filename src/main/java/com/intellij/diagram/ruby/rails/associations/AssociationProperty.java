package com.intellij.diagram.ruby.rails.associations;

import org.jetbrains.annotations.NotNull;

/**
 * A field shown in a Rails model node, sorted into a category by its migration field type.
 */
public class AssociationProperty {
  private final MigrationFiledType myMigrationFiledType;

  /**
   * The type is fixed at construction and decides the field's category.
   */
  public AssociationProperty(@NotNull MigrationFiledType migrationFiledType) {
    myMigrationFiledType = migrationFiledType;
  }

  public @NotNull MigrationFiledType getMigrationFiledType() {
    return myMigrationFiledType;
  }
}
