package com.intellij.diagram.ruby.gem.dependency;

import com.intellij.diagram.DiagramNode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.ruby.gem.GemInfo;

/**
 * A node of the gem dependency diagram: a gem, or a module or gem environment behind a DummyGemInfo.
 */
public class GemDependencyNode implements DiagramNode<GemInfo> {
  private final GemInfo myGem;

  /**
   * equals and hashCode stay those of Object, so two nodes for one gem are never equal.
   */
  public GemDependencyNode(@NotNull GemInfo gem) {
    myGem = gem;
  }

  @Override
  public @NotNull GemInfo getIdentifyingElement() {
    return myGem;
  }

  // gems show their name and version; module and environment nodes only their name
  @Override
  public @NotNull String getTooltip() {
    return myGem instanceof DummyGemInfo ? myGem.getName() : myGem.getName() + " " + myGem.getVersion();
  }
}
