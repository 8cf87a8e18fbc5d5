// Host stand-in: module manager.
package com.intellij.openapi.module;

import com.intellij.openapi.project.Project;

public final class ModuleManager {
  private final Project myProject;
  private ModuleManager(Project project) { myProject = project; }
  public static ModuleManager getInstance(Project project) { return new ModuleManager(project); }
  public Module findModuleByName(String name) { return myProject.modules.stream().filter(module -> module.getName().equals(name)).findFirst().orElse(null); }
}
