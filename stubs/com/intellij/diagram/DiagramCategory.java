// Host stand-in: category of node content.
package com.intellij.diagram;

import java.util.function.Supplier;
import javax.swing.Icon;

public class DiagramCategory {
  private final Supplier<String> myName;
  public DiagramCategory(Supplier<String> name, Icon icon) { this(name, icon, false); }
  /**
   * Icon and enabled-by-default flag are ignored here, unlike the host, which keeps them.
   */
  public DiagramCategory(Supplier<String> name, Icon icon, boolean enabledByDefault) { myName = name; }
  public String getName() { return myName.get(); }
}
