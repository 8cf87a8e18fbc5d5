/*
 * Defines the content categories shown on Rails model nodes and decides which category an item
 * belongs to. Only AssociationProperty items are classified, by their migration field type:
 * association, migration and system DB types each map to exactly one category. The category array
 * also fixes the order in which the diagram receives them.
 */
package com.intellij.diagram.ruby.rails;

import com.intellij.diagram.AbstractDiagramNodeContentManager;
import com.intellij.diagram.DiagramBuilder;
import com.intellij.diagram.DiagramCategory;
import com.intellij.diagram.ruby.RubyUmlBundle;
import com.intellij.diagram.ruby.rails.associations.AssociationProperty;
import com.intellij.diagram.ruby.rails.associations.MigrationFiledType;

import icons.RubyIcons;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.plugins.ruby.rails.RailsIcons;

public final class RailUmlCategoryManager extends AbstractDiagramNodeContentManager {
  public static final @NotNull DiagramCategory ASSOCIATION_FIELDS = new DiagramCategory(RubyUmlBundle.messagePointer("category.name.association.fields"),
                                                                                        RailsIcons.RAILS_MODEL_ASSOCIATION_ICON, true);

  public static final @NotNull DiagramCategory MIGRATION_FIELDS = new DiagramCategory(RubyUmlBundle.messagePointer("category.name.migration.fields"),
                                                                                      RailsIcons.RAILS_MODEL_ATTRIBUTE_ICON, true);

  public static final @NotNull DiagramCategory DB_FIELDS = new DiagramCategory(RubyUmlBundle.messagePointer("category.name.system.db.fields"),
                                                                               RubyIcons.Rails.Diagrams.SystemDbField);

  public static final @NotNull DiagramCategory OWN_FIELDS = new DiagramCategory(RubyUmlBundle.messagePointer("category.name.own.fields"),
                                                                                RubyIcons.Ruby.Nodes.Variable);

  /**
   * Order here is the order the categories are handed to the diagram framework.
   */
  private static final DiagramCategory @NotNull [] CATEGORIES = {ASSOCIATION_FIELDS, MIGRATION_FIELDS, DB_FIELDS, OWN_FIELDS};

  //TODO adding noted categories (own field)

  @Override
  public DiagramCategory @NotNull [] getContentCategories() {
    // The same array instance is returned on every call.
    return CATEGORIES;
  }

  @Override
  public boolean isInCategory(@Nullable Object nodeElement, @Nullable Object item, @NotNull DiagramCategory category, @Nullable DiagramBuilder builder) {
    if (item instanceof AssociationProperty associationProperty) {
      MigrationFiledType migrationFiledType = associationProperty.getMigrationFiledType();
      // Categories are matched by equals against the shared constants, so only these exact
      // instances are recognized.
      if (ASSOCIATION_FIELDS.equals(category)) {
        return migrationFiledType == MigrationFiledType.ASSOCIATION;
      }
      if (MIGRATION_FIELDS.equals(category)) {
        return migrationFiledType == MigrationFiledType.MIGRATION;
      }
      if (DB_FIELDS.equals(category)) {
        return migrationFiledType == MigrationFiledType.SYSTEM_DB;
      }
    }

    // Reached for any item that is not an AssociationProperty and for any other category,
    // including OWN_FIELDS.
    return false;
  }
}
