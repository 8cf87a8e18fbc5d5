// Host stand-in: list popup and its builder.
package com.intellij.openapi.ui.popup;

import javax.swing.JList;

public class JBPopup {
  private final JList<?> myList;
  private Runnable myItemChosenCallback;
  JBPopup(JList<?> list) { myList = list; }
  /**
   * The focus flag is ignored here.
   */
  public JBPopup setRequestFocus(boolean requestFocus) { return this; }
  public JBPopup setItemChosenCallback(Runnable callback) {
    myItemChosenCallback = callback;
    return this;
  }
  public JBPopup createPopup() { return this; }
  public void pick(int index) {
    myList.setSelectedIndex(index);
    myItemChosenCallback.run();
  }
}
