package com.intellij.diagram.ruby.rails;

import com.intellij.diagram.extras.providers.DiagramDnDProvider;
import com.intellij.openapi.project.Project;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.plugins.ruby.ruby.lang.psi.controlStructures.classes.RClass;

/**
 * Accepts a Ruby class dropped onto the Rails diagram and hands it to the diagram; anything else is refused.
 */
public class RailsUmlDnDSupport implements DiagramDnDProvider<RClass> {
  @Override
  public boolean isAcceptedForDnD(@Nullable Object o, @NotNull Project project) {
    // Files and paths are refused, even when they point at a model file.
    return o instanceof RClass;
  }

  @Override
  public RClass @Nullable [] wrapToModelObject(@Nullable Object o, @NotNull Project project) {
    // Null for anything not accepted; otherwise the class itself, alone in an array.
    return o instanceof RClass rClass ? new RClass[]{rClass} : null;
  }
}
