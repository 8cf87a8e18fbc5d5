// Host stand-in: gem dependency, matched by name.
package org.jetbrains.plugins.ruby.gem;

public record GemDependency(String name) {
  public boolean isSatisfied(GemInfo gem) { return gem.getName().equals(name); }
}
