// Host stand-in: Ruby icons: blank placeholders.
package icons;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class RubyIcons {
  public static final class Ruby {
    public static final Icon Rubygems = new ImageIcon();
    public static final class Nodes { public static final Icon Variable = new ImageIcon(); }
  }
  public static final class Rails {
    public static final class Diagrams { public static final Icon SystemDbField = new ImageIcon(); }
  }
}
