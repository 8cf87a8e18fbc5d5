// Host stand-in: Ruby SDK and its gems.
package com.intellij.openapi.projectRoots;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.jetbrains.plugins.ruby.gem.GemInfo;

public class Sdk {
  public final File home;
  public final List<GemInfo> gems = new ArrayList<>();
  public Sdk(File home) { this.home = home; }
}
