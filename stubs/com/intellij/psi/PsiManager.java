// Host stand-in: PSI manager.
package com.intellij.psi;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.ModificationTracker;
import com.intellij.openapi.vfs.VirtualFile;
import org.jetbrains.plugins.ruby.ruby.lang.psi.RFile;

public final class PsiManager implements ModificationTracker {
  public static PsiManager getInstance(Project project) { return new PsiManager(); }
  public PsiFile findFile(VirtualFile file) {
    if (file.isDirectory()) return null;
    // Picks the Ruby class by .rb suffix and builds new objects per call.
    return file.getName().endsWith(".rb") ? new RFile(file) : new PsiFile(file);
  }
  public ModificationTracker getModificationTracker() { return this; }
}
