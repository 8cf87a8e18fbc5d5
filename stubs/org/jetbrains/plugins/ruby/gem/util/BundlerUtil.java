// Host stand-in: Bundler support.
package org.jetbrains.plugins.ruby.gem.util;

import com.intellij.openapi.module.Module;
import java.util.Set;

public final class BundlerUtil {
  public static Set<GemEnvironment> getGemEnvironments(Module module) { return module.gemEnvironments; }
}
