/*
 * Hands out message suppliers that look up a key in the Ruby diagrams' resource bundle only when
 * asked.
 */
package com.intellij.diagram.ruby;

import java.util.ResourceBundle;
import java.util.function.Supplier;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;

/**
 * Messages of the Ruby diagrams, read from messages/RubyUmlBundle.properties.
 */
public final class RubyUmlBundle {
  private static final @NonNls String BUNDLE = "messages.RubyUmlBundle";

  private RubyUmlBundle() {
  }

  public static @NotNull Supplier<String> messagePointer(@NotNull String key) {
    // The bundle is read at each get, so a missing key throws MissingResourceException only when
    // the text is used.
    return () -> ResourceBundle.getBundle(BUNDLE).getString(key);
  }
}
