// Host stand-in: gem runner: scripts in the SDK's bin.
package org.jetbrains.plugins.ruby.gem;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.projectRoots.Sdk;
import java.io.File;

public final class RubyGemExecutionContext {
  public static String getScriptPath(Sdk sdk, Module module, String gemName) {
    File script = new File(sdk.home, "bin/" + gemName);
    return script.isFile() ? script.getPath() : null;
  }
}
