/*
 * Converts diagram elements to and from strings. A placeholder node becomes "#" plus its module
 * name and a real gem becomes its gem name. Resolving reverses this: it rebuilds a placeholder for
 * the named module, or searches the gems of the project's Ruby module.
 */
package com.intellij.diagram.ruby.gem.dependency;

import com.intellij.diagram.DiagramVfsResolver;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleManager;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.projectRoots.Sdk;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.plugins.ruby.gem.GemInfo;
import org.jetbrains.plugins.ruby.gem.util.RubyProjectGemSearchService;
import org.jetbrains.plugins.ruby.ruby.RModuleUtil;

public class GemDependencyVfsResolver implements DiagramVfsResolver<GemInfo> {

  // module nodes are encoded as "#" followed by the module name
  @Override
  public String getQualifiedName(@Nullable GemInfo element) {
    if (element instanceof DummyGemInfo){
      // Environment nodes also hold the diagram's module, so they encode to the same "#" string as
      // the root.
      return "#" + ((DummyGemInfo)element).getModule().getName();
    }
    // A null element has no qualified name.
    return element != null ? element.getName() : null;
  }

  @Override
  public @Nullable GemInfo resolveElementByFQN(@NotNull String fqn, @NotNull Project project) {
    GemInfo gemInfo = null;
    if (fqn.startsWith("#")) {
      // Example: "#app" looks up the module named "app"; an unknown name resolves to null.
      Module module = ModuleManager.getInstance(project).findModuleByName(fqn.substring(1));
      if (module != null){
        Sdk sdk = RModuleUtil.getInstance().findRubySdkForModule(module);
        // The rebuilt placeholder is named "Dummy", not after the module.
        gemInfo = new DummyGemInfo("Dummy", sdk, module);
      }
    }
    else {
      // Gem names are resolved against the project's Ruby-supported module, which may differ from
      // the diagram's module; with none, the result is null.
      Module module = RModuleUtil.getInstance().getModuleWithRubySupport(project);
      if (module != null) {
        gemInfo = RubyProjectGemSearchService.Companion.findGem(module, fqn);
      }
    }
    return gemInfo;
  }
}
