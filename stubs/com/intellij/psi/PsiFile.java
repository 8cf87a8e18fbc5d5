// Host stand-in: parsed file (no editor opens).
package com.intellij.psi;

import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.pom.Navigatable;

public class PsiFile implements Navigatable {
  private final VirtualFile myFile;
  public PsiFile(VirtualFile file) { myFile = file; }
  public VirtualFile getVirtualFile() { return myFile; }
  /**
   * Does nothing here; the platform opens the file in an editor.
   */
  @Override
  public void navigate(boolean requestFocus) {}
}
