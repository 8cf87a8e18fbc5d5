// Host stand-in: Bundler gem environment.
package org.jetbrains.plugins.ruby.gem.util;

import java.util.Set;

public record GemEnvironment(String getName, Set<String> getGems) {}
