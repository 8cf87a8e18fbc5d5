// Host stand-in: graph canvas, keeping the popup it shows.
package com.intellij.openapi.graph.services;

import com.intellij.openapi.ui.popup.JBPopup;

public final class GraphCanvasLocationService {
  private static final GraphCanvasLocationService ourInstance = new GraphCanvasLocationService();
  public JBPopup shownPopup;
  public Object shownBeneath;
  public static GraphCanvasLocationService getInstance() { return ourInstance; }
  /**
   * Only records popup and node; nothing is shown on screen.
   */
  public void showPopupBeneathNode(JBPopup popup, Object graphBuilder, Object node) {
    shownPopup = popup;
    shownBeneath = node;
  }
}
