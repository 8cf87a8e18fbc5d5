// Host stand-in: default Rails paths.
package org.jetbrains.plugins.ruby.rails.facet.configuration;

import java.util.List;
import java.util.Map;

public final class RailsPaths {
  public static Map<String, List<String>> getDefaultPaths() { return Map.of("app/models", List.of("app/models")); }
}
