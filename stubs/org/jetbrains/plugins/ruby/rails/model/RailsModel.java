// Host stand-in: Rails model in app/models.
package org.jetbrains.plugins.ruby.rails.model;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.vfs.VirtualFile;
import java.util.Arrays;
import org.jetbrains.plugins.ruby.ruby.lang.psi.RFile;
import org.jetbrains.plugins.ruby.ruby.lang.psi.controlStructures.classes.RClass;
import org.jetbrains.plugins.ruby.ruby.lang.psi.impl.holders.utils.RContainerUtil;

public record RailsModel(RClass getRClass) {
  public static RailsModel fromModelName(Module module, String name) {
    VirtualFile models = module.root.findFileByRelativePath("app/models");
    // Reads only .rb files directly in app/models, matching class names by text.
    return models == null ? null : Arrays.stream(models.getChildren()).filter(file -> file.getName().endsWith(".rb"))
      .flatMap(file -> RContainerUtil.getTopLevelClasses(new RFile(file)).stream()).filter(rClass -> rClass.getName().equals(name))
      .findFirst().map(RailsModel::new).orElse(null);
  }
}
