// Host stand-in: model generator: dialog, then model file.
package org.jetbrains.plugins.ruby.rails.actions.generators.actions.special;

import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.module.Module;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Consumer;
import org.jetbrains.plugins.ruby.rails.RailsUtil;

public class GenerateModelAction {
  public static Consumer<GenerateModelPanel> dialog = panel -> {};
  public GenerateModelAction(String generator) {}
  public void actionPerformed(AnActionEvent e) {
    Module[] modules = RailsUtil.getAllModulesWithRailsSupport(e.getProject());
    if (modules.length == 0) return;
    GenerateModelPanel panel = createModelPanel(modules[0]);
    dialog.accept(panel);
    String name = panel.getDataToValidate();
    if (name.isEmpty()) return;
    // Writes the file itself instead of running the Rails generator; BlogPost becomes
    // blog_post.rb.
    String fileName = name.replaceAll("([a-z\\d])([A-Z])", "$1_$2").toLowerCase() + ".rb";
    try {
      Path file = Files.createDirectories(Path.of(modules[0].root.getPath(), "app/models")).resolve(fileName);
      Files.writeString(file, "class " + name + " < ApplicationRecord\nend\n");
    }
    catch (IOException ex) { throw new UncheckedIOException(ex); }
  }
  protected GenerateModelPanel createModelPanel(Module module) { return new GenerateModelPanel(); }
}
