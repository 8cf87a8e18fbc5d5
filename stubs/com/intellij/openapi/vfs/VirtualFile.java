// Host stand-in: virtual file, a local file.
package com.intellij.openapi.vfs;

import java.io.File;
import java.util.Arrays;

public class VirtualFile {
  private final File myFile;
  public VirtualFile(File file) { myFile = file; }
  public VirtualFile findFileByRelativePath(String relativePath) { return LocalFileSystem.getInstance().findFileByPath(new File(myFile, relativePath).getPath()); }
  public boolean isDirectory() { return myFile.isDirectory(); }
  public VirtualFile[] getChildren() {
    File[] children = myFile.listFiles();
    return children == null ? new VirtualFile[0] : Arrays.stream(children).sorted().map(VirtualFile::new).toArray(VirtualFile[]::new);
  }
  public String getName() { return myFile.getName(); }
  public String getPath() { return myFile.getPath(); }
}
