// Host stand-in: icons: blank placeholders.
package com.intellij.icons;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class AllIcons {
  public static final class Nodes { public static final Icon ModelClass = new ImageIcon(); }
}
