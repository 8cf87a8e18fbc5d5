// Host stand-in: Rails icons: blank placeholders.
package org.jetbrains.plugins.ruby.rails;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public interface RailsIcons {
  Icon RAILS_MODEL_ASSOCIATION_ICON = new ImageIcon();
  Icon RAILS_MODEL_ATTRIBUTE_ICON = new ImageIcon();
}
