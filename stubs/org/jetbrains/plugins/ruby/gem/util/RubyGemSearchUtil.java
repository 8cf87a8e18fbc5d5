// Host stand-in: gem search helper.
package org.jetbrains.plugins.ruby.gem.util;

import java.util.Collection;
import java.util.function.Predicate;
import org.jetbrains.plugins.ruby.gem.GemInfo;

public final class RubyGemSearchUtil {
  public static GemInfo findGem(Collection<GemInfo> gems, Predicate<GemInfo> condition) { return gems.stream().filter(condition).findFirst().orElse(null); }
}
