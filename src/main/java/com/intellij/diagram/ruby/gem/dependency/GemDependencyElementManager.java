/*
 * Turns the module found in a data context into the diagram's root element and titles each element
 * by its gem name.
 */
package com.intellij.diagram.ruby.gem.dependency;

import com.intellij.diagram.DiagramElementManager;
import com.intellij.openapi.actionSystem.DataContext;
import com.intellij.openapi.actionSystem.LangDataKeys;
import com.intellij.openapi.module.Module;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.plugins.ruby.gem.GemInfo;
import org.jetbrains.plugins.ruby.ruby.RModuleUtil;

/**
 * Turns the module that the user has selected into the module node that the diagram opens on.
 */
public class GemDependencyElementManager implements DiagramElementManager<GemInfo> {
  @Override
  public @Nullable GemInfo findInDataContext(@NotNull DataContext context) {
    Module module = LangDataKeys.MODULE.getData(context);
    // With no module in the context there is no root, and no diagram element is found.
    if (module == null) return null;
    // The root carries the module's name, its Ruby SDK and the module itself.
    return new DummyGemInfo(module.getName(), RModuleUtil.getInstance().findRubySdkForModule(module), module);
  }

  @Override
  public @Nullable String getElementTitle(@NotNull GemInfo gem) {
    return gem.getName();
  }
}
