// Host stand-in: installed gem.
package org.jetbrains.plugins.ruby.gem;

import com.intellij.openapi.projectRoots.Sdk;
import com.intellij.openapi.vfs.VirtualFile;
import java.util.List;

public class GemInfo {
  private final String myName;
  private final String myVersion;
  private final VirtualFile myFile;
  private final Sdk mySdk;
  private final List<GemDependency> myDependencies;
  /**
   * Platform, source, bundled, extra info, vendored, path and local arguments are dropped; the
   * real class keeps them.
   */
  public GemInfo(String name, String version, String platform, VirtualFile file, String source, Sdk sdk, boolean bundled,
                 GemAdditionalInfo additionalInfo, boolean vendored, String path, boolean local, List<GemDependency> dependencies) {
    myName = name;
    myVersion = version;
    myFile = file;
    mySdk = sdk;
    myDependencies = dependencies;
  }
  public String getName() { return myName; }
  public String getVersion() { return myVersion; }
  public VirtualFile getFile() { return myFile; }
  public Sdk getSdk() { return mySdk; }
  public GemDependency[] getDependencies() { return myDependencies.toArray(new GemDependency[0]); }
}
