package com.intellij.diagram.ruby.gem.dependency;

import com.intellij.diagram.DiagramEdge;
import com.intellij.diagram.DiagramNode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.ruby.gem.GemInfo;

/**
 * An edge of the gem dependency diagram; equal edges collapse in the data model's edge set.
 */
public record GemDependencyUmlEdge(@NotNull DiagramNode<GemInfo> source, @NotNull DiagramNode<GemInfo> target,
                                   @NotNull GemDependencyRelationShip relationship) implements DiagramEdge<GemInfo> {
  /**
   * Record equality covers source, target and label. Since nodes compare by identity, edges
   * collapse only when they share node objects.
   */
  @Override
  public @NotNull DiagramNode<GemInfo> getSource() {
    return source;
  }

  @Override
  public @NotNull DiagramNode<GemInfo> getTarget() {
    return target;
  }

  @Override
  public @NotNull GemDependencyRelationShip getRelationship() {
    return relationship;
  }
}
