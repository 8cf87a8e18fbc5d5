package com.intellij.diagram.ruby.gem.dependency;

import org.jetbrains.annotations.NotNull;

/**
 * The relationship that a gem dependency edge carries, with its label.
 */
public record GemDependencyRelationShip(@NotNull String label) {
}
