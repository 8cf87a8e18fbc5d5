/*
 * Collects the model classes a gem ships so a diagram can show them. The gem's models folder is
 * found by trying each default Rails models path relative to the gem's root, the Ruby files
 * directly inside it are resolved to PSI, and their top-level classes are stored against the gem
 * in a map the caller owns. Dependency lookup matches each declared dependency against a supplied
 * collection of SDK gems. All methods are static and keep no state.
 */
package com.intellij.diagram.ruby.gems;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiManager;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.plugins.ruby.gem.GemDependency;
import org.jetbrains.plugins.ruby.gem.GemInfo;
import org.jetbrains.plugins.ruby.gem.util.RubyGemSearchUtil;
import org.jetbrains.plugins.ruby.rails.facet.configuration.RailsPaths;
import org.jetbrains.plugins.ruby.ruby.lang.psi.RFile;
import org.jetbrains.plugins.ruby.ruby.lang.psi.controlStructures.classes.RClass;
import org.jetbrains.plugins.ruby.ruby.lang.psi.impl.holders.utils.RContainerUtil;

public final class GemsUmlUtil {

  /**
   * Keeps the text before the first space, so "foo (x)" gives "foo"; a name with no space makes
   * indexOf return -1 and substring throw StringIndexOutOfBoundsException.
   */
  public static String getExactGemName(String libraryName) {
    int spacePos = libraryName.indexOf(" ");
    return libraryName.substring(0, spacePos);
  }

  @Nullable
  public static VirtualFile getModelsFolder(GemInfo gem) {
    VirtualFile gemFile = gem.getFile();
    // A gem with no backing file has no folder to search.
    if (gemFile == null) {
      return null;
    }

    //collecting paths to models
    List<String> modelPaths = RailsPaths.getDefaultPaths().get("app/models");
    // Paths are tried in the list's order and the first that exists relative to the gem root wins.
    for (String path : modelPaths) {
      VirtualFile file = gemFile.findFileByRelativePath(path);
      if (file != null) {
        return file;
      }
    }
    return null;
  }

  public static Set<GemInfo> getDependentGems(GemInfo gem, Collection<GemInfo> sdkGems) {
    Set<GemInfo> dependentGems = new HashSet<>();
    GemDependency[] dependencies = gem.getDependencies();

    for (GemDependency dependency : dependencies) {
      // Each dependency resolves to at most one SDK gem; unmatched ones are skipped, and the set
      // collapses dependencies that resolve to the same gem.
      GemInfo dependentGem = RubyGemSearchUtil.findGem(sdkGems, dependency::isSatisfied);
      if (dependentGem != null) {
        dependentGems.add(dependentGem);
      }
    }

    return dependentGems;
  }

  public static Set<RFile> getModelFilesFromDirectory(VirtualFile modelDir, Project project) {
    Set<RFile> files = new HashSet<>();
    PsiManager psiManager = PsiManager.getInstance(project);

    // A non-directory yields an empty set; only direct children are read, so nested folders and
    // non-Ruby files contribute nothing.
    if (modelDir.isDirectory()) {
      VirtualFile[] children = modelDir.getChildren();
      for (VirtualFile child : children) {
        PsiFile file = psiManager.findFile(child);
        if (file instanceof RFile) {
          files.add((RFile)file);
        }
      }
    }
    return files;
  }

  public static void addRelationInGemModelsMap(@NotNull Map<GemInfo, Set<RClass>> map, @NotNull GemInfo gem, @NotNull Project project) {
    VirtualFile modelsDirectory = getModelsFolder(gem);

    if (modelsDirectory != null) {
      Set<RFile> modelFiles = getModelFilesFromDirectory(modelsDirectory, project);

      // Gems without Ruby model files get no map entry at all, while a gem whose files hold no
      // top-level classes still gets an empty set; put replaces any earlier entry for the gem.
      if (!modelFiles.isEmpty()) {
        Set<RClass> classes = new HashSet<>();
        for (RFile modelFile : modelFiles) {
          classes.addAll(RContainerUtil.getTopLevelClasses(modelFile));
        }
        map.put(gem, classes);
      }
    }
  }
}
