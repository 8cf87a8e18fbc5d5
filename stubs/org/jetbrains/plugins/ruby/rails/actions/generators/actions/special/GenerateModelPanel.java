// Host stand-in: model generator panel.
package org.jetbrains.plugins.ruby.rails.actions.generators.actions.special;

import javax.swing.JPanel;
import javax.swing.JTextField;

public class GenerateModelPanel extends JPanel {
  public final JTextField nameField = new JTextField();
  public String getDataToValidate() { return nameField.getText().trim(); }
}
