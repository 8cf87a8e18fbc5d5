/*
 * Lays out a one-module Rails project on disk and builds the Project object that points at it,
 * with five gems in the module's SDK. It also holds minimal data model, node, edge and call types
 * that the Rails diagram parts work on. The static opened list is shared by every Call, so readers
 * must clear or consume it between runs.
 */
package example;

import com.intellij.diagram.DiagramDataModel;
import com.intellij.diagram.DiagramEdge;
import com.intellij.diagram.DiagramNode;
import com.intellij.diagram.ruby.rails.RailsUmlRelationship;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.projectRoots.Sdk;
import com.intellij.openapi.util.ModificationTracker;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.NavigatablePsiElement;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;

import org.jetbrains.plugins.ruby.gem.GemAdditionalInfo;
import org.jetbrains.plugins.ruby.gem.GemDependency;
import org.jetbrains.plugins.ruby.gem.GemInfo;
import org.jetbrains.plugins.ruby.ruby.lang.psi.controlStructures.classes.RClass;

/**
 * The example's Rails project on disk, and stand-ins for the Rails diagram's model, nodes, edges and calls.
 */
public final class ShopProject {
  /** What the host's editor has opened, in order. */
  public static final List<String> opened = new ArrayList<>();

  /** Module "shop" with Rails, app/models and an SDK lacking gem json, where only rake has a script. */
  public static Project create(Path dir) throws IOException {
    // One module named shop, marked as Rails, with its SDK under sdk.
    Project project = new Project();
    Module module = new Module("shop", new VirtualFile(dir.toFile()));
    module.sdk = new Sdk(dir.resolve("sdk").toFile());
    module.rails = true;
    project.modules.add(module);
    // Only rake gets a script, so only rake's node can navigate anywhere.
    write(dir, "sdk/bin/rake", "#!/usr/bin/env ruby\n");
    // SchemaMigration nests Row, while InternalMetadata is top-level, so readers of top-level
    // classes find two classes here, not three.
    write(dir, "sdk/gems/activerecord/app/models/migration.rb", "class SchemaMigration\n  class Row\n  end\nend\nclass InternalMetadata\nend\n");
    // A non-Ruby file in the models folder, which model readers must skip.
    write(dir, "sdk/gems/activerecord/app/models/README", "not Ruby\n");
    // Each entry is "name version dependencies…", e.g. "rails 7.1.0 activerecord rack";
    // activesupport needs json, which no gem in the SDK provides.
    for (String gem : List.of("rails 7.1.0 activerecord rack", "activerecord 7.1.0 activesupport", "activesupport 7.1.0 json", "rack 3.0.8", "rake 13.1.0")) {
      String[] words = gem.split(" ");
      // Each gem's home is sdk/gems/name; words from index 2 on become dependencies, none for
      // "rack 3.0.8".
      module.sdk.gems.add(new GemInfo(words[0], words[1], "", new VirtualFile(new File(module.sdk.home, "gems/" + words[0])), null, module.sdk,
                                      false, GemAdditionalInfo.EMPTY, false, null, false, Arrays.stream(words, 2, words.length).map(GemDependency::new).toList()));
    }
    for (String model : List.of("User", "Post", "Tag", "Review")) {
      // User becomes app/models/user.rb holding "class User < ApplicationRecord".
      write(dir, "app/models/" + model.toLowerCase() + ".rb", "class " + model + " < ApplicationRecord\nend\n");
    }
    // A non-Ruby file that drag-and-drop must refuse.
    write(dir, "app/models/notes.txt", "not Ruby\n");
    return project;
  }

  private static void write(Path dir, String path, String text) throws IOException {
    // Files.writeString does not create parent directories, so they are made first.
    Files.createDirectories(dir.resolve(path).getParent());
    Files.writeString(dir.resolve(path), text);
  }

  public static final class DataModel extends DiagramDataModel<RClass> {
    /**
     * Keyed by class name in insertion order, so nodes list in the order first added.
     */
    private final Map<String, DiagramNode<RClass>> myNodes = new LinkedHashMap<>();
    public DataModel(Project project) { super(project, null); }
    @Override public Collection<DiagramNode<RClass>> getNodes() { return myNodes.values(); }
    @Override public Collection<DiagramEdge<RClass>> getEdges() { return List.of(); }
    @Override public String getNodeName(DiagramNode<RClass> node) { return node.getTooltip(); }
    /**
     * A name already present returns its existing node, so adding a class twice keeps one node.
     */
    @Override public DiagramNode<RClass> addElement(RClass element) { return myNodes.computeIfAbsent(element.getName(), name -> new Node(element)); }
    @Override public void refreshDataModel() {}
    @Override public ModificationTracker getModificationTracker() { return null; }
    @Override public void dispose() {}
  }

  /**
   * The record component's accessor is itself the interface's getIdentifyingElement.
   */
  public record Node(RClass getIdentifyingElement) implements DiagramNode<RClass> {
    @Override public String getTooltip() { return getIdentifyingElement.getName(); }
  }

  public record Edge(DiagramNode<RClass> getSource, DiagramNode<RClass> getTarget, RailsUmlRelationship getRelationship)
    implements DiagramEdge<RClass> {}

  /**
   * The isValid component answers the PSI validity check; navigating records the call text in
   * opened.
   */
  public record Call(String text, boolean isValid) implements NavigatablePsiElement {
    @Override public void navigate(boolean requestFocus) { opened.add(text); }
  }
}
