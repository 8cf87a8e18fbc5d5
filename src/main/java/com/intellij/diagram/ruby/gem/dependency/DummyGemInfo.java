/*
 * A placeholder gem record for diagram nodes that are not real gems, such as a module or a bundler
 * environment. It carries the module, so other diagram code can tell these nodes apart and reach
 * that module.
 */
package com.intellij.diagram.ruby.gem.dependency;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.projectRoots.Sdk;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.plugins.ruby.gem.GemAdditionalInfo;
import org.jetbrains.plugins.ruby.gem.GemInfo;

final class DummyGemInfo extends GemInfo {
  private final Module myModule;


  DummyGemInfo(@NotNull String name, @Nullable Sdk sdk, @NotNull Module module) {
    // Only the name and SDK come from the caller; every other field is passed as null, empty or
    // false.
    super(name, null, "", null, null, sdk, false, GemAdditionalInfo.EMPTY, false, null, false, Collections.emptyList());
    myModule = module;
  }

  @NotNull
  public Module getModule() {
    return myModule;
  }
}
