// Host stand-in: module, holding what the host knows of it.
package com.intellij.openapi.module;

import com.intellij.openapi.projectRoots.Sdk;
import com.intellij.openapi.vfs.VirtualFile;
import java.util.Set;
import org.jetbrains.plugins.ruby.gem.util.GemEnvironment;

public class Module {
  public final VirtualFile root;
  public Sdk sdk;
  public boolean rails;
  public Set<GemEnvironment> gemEnvironments = Set.of();
  private final String myName;
  public Module(String name, VirtualFile root) {
    myName = name;
    this.root = root;
  }
  public String getName() { return myName; }
}
