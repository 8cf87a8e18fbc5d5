// Host stand-in: Rails helper.
package org.jetbrains.plugins.ruby.rails;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.project.Project;

public final class RailsUtil {
  public static Module[] getAllModulesWithRailsSupport(Project project) { return project.modules.stream().filter(module -> module.rails).toArray(Module[]::new); }
}
