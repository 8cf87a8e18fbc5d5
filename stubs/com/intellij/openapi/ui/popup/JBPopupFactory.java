// Host stand-in: popup factory.
package com.intellij.openapi.ui.popup;

import javax.swing.JList;

public final class JBPopupFactory {
  public static JBPopupFactory getInstance() { return new JBPopupFactory(); }
  public JBPopup createListPopupBuilder(JList<?> list) { return new JBPopup(list); }
}
