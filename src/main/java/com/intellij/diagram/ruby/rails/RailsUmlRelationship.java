package com.intellij.diagram.ruby.rails;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.plugins.ruby.associations.Association;

/**
 * The relationship of a Rails diagram edge: the association it draws and the reverse one, if any.
 */
public class RailsUmlRelationship {
  private final @Nullable Association myAssociation;
  private final @Nullable Association myReverseAssociation;

  /**
   * No check ties the two together; either side may be null.
   */
  public RailsUmlRelationship(@Nullable Association association, @Nullable Association reverseAssociation) {
    myAssociation = association;
    myReverseAssociation = reverseAssociation;
  }

  public @Nullable Association getAssociation() {
    return myAssociation;
  }

  public @Nullable Association getReverseAssociation() {
    return myReverseAssociation;
  }
}
