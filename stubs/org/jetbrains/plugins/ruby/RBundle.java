// Host stand-in: Ruby message bundle.
package org.jetbrains.plugins.ruby;

import java.util.ResourceBundle;
import java.util.function.Supplier;

public final class RBundle {
  public static String message(String key) { return ResourceBundle.getBundle("messages.RBundle").getString(key); }
  public static Supplier<String> messagePointer(String key) { return () -> message(key); }
}
