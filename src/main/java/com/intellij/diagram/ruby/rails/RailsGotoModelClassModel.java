/*
 * Collects the model classes of every Rails module by name, rebuilding the map from disk on each
 * call. For each content root it reads the Ruby files under app/models and keeps only top-level
 * classes. getNames and getElementsByName both work from that map, ignoring the check box state
 * and the pattern.
 */
package com.intellij.diagram.ruby.rails;

import com.intellij.diagram.ruby.gems.GemsUmlUtil;
import com.intellij.ide.util.gotoByName.ChooseByNameModel;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.roots.ModuleRootManager;
import com.intellij.openapi.vfs.VirtualFile;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.ruby.rails.RailsUtil;
import org.jetbrains.plugins.ruby.ruby.lang.psi.RFile;
import org.jetbrains.plugins.ruby.ruby.lang.psi.controlStructures.classes.RClass;
import org.jetbrains.plugins.ruby.ruby.lang.psi.impl.holders.utils.RContainerUtil;

/**
 * Lists the model classes of the project's Rails modules (the top-level classes in app/models) by name.
 */
public class RailsGotoModelClassModel implements ChooseByNameModel {
  private final Project myProject;

  public RailsGotoModelClassModel(@NotNull Project project) {
    myProject = project;
  }

  @Override
  public String @NotNull [] getNames(boolean checkBoxState) {
    // Names come out sorted, because the map is a TreeMap.
    return getModelClasses().keySet().toArray(new String[0]);
  }

  @Override
  public Object @NotNull [] getElementsByName(@NotNull String name, boolean checkBoxState, @NotNull String pattern) {
    // A name no module defines gives an empty array.
    return getModelClasses().getOrDefault(name, List.of()).toArray();
  }

  private @NotNull Map<String, List<RClass>> getModelClasses() {
    // Two modules defining the same class name put both classes in that name's list.
    Map<String, List<RClass>> classes = new TreeMap<>();
    for (Module module : RailsUtil.getAllModulesWithRailsSupport(myProject)) {
      for (VirtualFile root : ModuleRootManager.getInstance(module).getContentRoots()) {
        VirtualFile modelsDir = root.findFileByRelativePath("app/models");
        // Content roots without an app/models folder are skipped.
        if (modelsDir == null) continue;
        for (RFile file : GemsUmlUtil.getModelFilesFromDirectory(modelsDir, myProject)) {
          // Only top-level classes count, so a class nested in another is not listed.
          for (RClass rClass : RContainerUtil.getTopLevelClasses(file)) {
            classes.computeIfAbsent(rClass.getName(), name -> new ArrayList<>()).add(rClass);
          }
        }
      }
    }
    return classes;
  }
}
