// Host stand-in: application; invokeLater runs at once.
package com.intellij.openapi.application;

public final class ApplicationManager {
  public static ApplicationManager getApplication() { return new ApplicationManager(); }
  /**
   * This stub runs the task at once on the caller's thread, unlike IntelliJ, which queues it for
   * the UI thread.
   */
  public void invokeLater(Runnable runnable) { runnable.run(); }
}
