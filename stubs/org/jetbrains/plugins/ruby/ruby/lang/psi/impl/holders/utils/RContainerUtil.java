// Host stand-in: Ruby PSI helper: top-level classes.
package org.jetbrains.plugins.ruby.ruby.lang.psi.impl.holders.utils;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Pattern;
import org.jetbrains.plugins.ruby.ruby.lang.psi.RFile;
import org.jetbrains.plugins.ruby.ruby.lang.psi.controlStructures.classes.RClass;

public final class RContainerUtil {
  /**
   * Matches lines starting with class, without parsing; unreadable files throw
   * UncheckedIOException.
   */
  private static final Pattern TOP_LEVEL_CLASS = Pattern.compile("^class\\s+([\\w:]+)", Pattern.MULTILINE);
  public static List<RClass> getTopLevelClasses(RFile file) {
    try {
      String text = Files.readString(Path.of(file.getVirtualFile().getPath()));
      return TOP_LEVEL_CLASS.matcher(text).results().map(match -> new RClass(match.group(1))).toList();
    }
    catch (IOException e) { throw new UncheckedIOException(e); }
  }
}
