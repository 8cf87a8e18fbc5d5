// Host stand-in: Ruby module helper.
package org.jetbrains.plugins.ruby.ruby;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.projectRoots.Sdk;

public final class RModuleUtil {
  public static RModuleUtil getInstance() { return new RModuleUtil(); }
  public Sdk findRubySdkForModule(Module module) { return module.sdk; }
  public Module getModuleWithRubySupport(Project project) { return project.modules.stream().filter(module -> module.sdk != null).findFirst().orElse(null); }
}
