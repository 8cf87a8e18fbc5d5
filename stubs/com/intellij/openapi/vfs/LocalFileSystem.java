// Host stand-in: local file system.
package com.intellij.openapi.vfs;

import java.io.File;

public final class LocalFileSystem {
  public static LocalFileSystem getInstance() { return new LocalFileSystem(); }
  public VirtualFile findFileByPath(String path) {
    File file = new File(path);
    return file.exists() ? new VirtualFile(file) : null;
  }
}
