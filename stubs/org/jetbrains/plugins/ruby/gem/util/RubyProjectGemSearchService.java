// Host stand-in: gem search in a module's SDK.
package org.jetbrains.plugins.ruby.gem.util;

import com.intellij.openapi.module.Module;
import java.util.Collection;
import java.util.List;
import org.jetbrains.plugins.ruby.gem.GemInfo;

public final class RubyProjectGemSearchService {
  public static final Companion Companion = new Companion();
  public static final class Companion {
    public Collection<GemInfo> getAllGems(Module module) { return module.sdk == null ? List.of() : module.sdk.gems; }
    public GemInfo findGem(Module module, String name) { return RubyGemSearchUtil.findGem(getAllGems(module), gem -> gem.getName().equals(name)); }
  }
}
