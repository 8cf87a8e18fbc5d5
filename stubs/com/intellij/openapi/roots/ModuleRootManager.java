// Host stand-in: module root manager.
package com.intellij.openapi.roots;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.vfs.VirtualFile;

public final class ModuleRootManager {
  private final Module myModule;
  private ModuleRootManager(Module module) { myModule = module; }
  public static ModuleRootManager getInstance(Module module) { return new ModuleRootManager(module); }
  /**
   * This stub always returns exactly one root, unlike IntelliJ, where a module can have several.
   */
  public VirtualFile[] getContentRoots() {
    return new VirtualFile[]{myModule.root};
  }
}
