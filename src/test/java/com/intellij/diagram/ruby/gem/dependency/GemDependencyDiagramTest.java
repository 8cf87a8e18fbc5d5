/*
 * Opens the gem dependency diagram on the shop project before each test and checks its nodes,
 * edges, saved names, navigation and the gem model helpers. Nodes are looked up and edges written
 * by their display names, such as "rack 3.0.8" and "shop>rails 7.1.0".
 */
package com.intellij.diagram.ruby.gem.dependency;

import static java.util.stream.Collectors.toSet;
import static org.junit.jupiter.api.Assertions.*;

import com.intellij.diagram.*;
import com.intellij.diagram.ruby.gems.GemsUmlUtil;
import com.intellij.openapi.actionSystem.*;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiFile;
import example.ShopProject;
import java.nio.file.*;
import java.util.*;
import org.jetbrains.plugins.ruby.gem.GemInfo;
import org.jetbrains.plugins.ruby.gem.util.GemEnvironment;
import org.jetbrains.plugins.ruby.ruby.lang.psi.controlStructures.classes.RClass;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class GemDependencyDiagramTest {
  @TempDir Path dir;
  Project project;
  Module module;
  DiagramProvider<GemInfo> provider = DiagramProvider.findByID("GemDependency");
  DiagramDataModel<GemInfo> model;

  @BeforeEach
  void openOnTheSelectedModule() throws Exception {
    project = ShopProject.create(dir);
    module = project.modules.get(0);
    // The data context returns the module for any key; the null arguments leave out the virtual
    // file and presentation model.
    model = provider.createDataModel(project, provider.getElementManager().findInDataContext(id -> module), null, null);
    // Each test starts from a refreshed model, as nodes exist only after a refresh.
    model.refreshDataModel();
  }

  /**
   * Edges become "source>target" strings of node names.
   */
  Set<String> edges() {
    return model.getEdges().stream().map(e -> model.getNodeName(e.getSource()) + ">" + model.getNodeName(e.getTarget())).collect(toSet());
  }

  /**
   * Throws when no node has that name.
   */
  DiagramNode<GemInfo> node(String name) {
    return model.getNodes().stream().filter(node -> model.getNodeName(node).equals(name)).findFirst().orElseThrow();
  }

  /**
   * Expects six nodes: shop plus the five gems. Dependencies appear as edges only between gems
   * present in the SDK, so json, which activesupport names, adds no node or edge, and rails and
   * rake, which no gem depends on, hang off shop.
   */
  @Test
  void drawsSatisfiedDependenciesAndHangsUndependedGemsOffTheModule() {
    assertEquals(6, model.getNodes().size());
    assertEquals(Set.of("shop>rails 7.1.0", "shop>rake 13.1.0", "rails 7.1.0>activerecord 7.1.0", "rails 7.1.0>rack 3.0.8",
                        "activerecord 7.1.0>activesupport 7.1.0"), edges());
  }

  @Test
  void hangsAGemOffTheEnvironmentThatListsIt() {
    // The test environment lists rack and dev lists nothing; both become nodes, giving 6 + 2 = 8.
    module.gemEnvironments = Set.of(new GemEnvironment("test", Set.of("rack")), new GemEnvironment("dev", Set.of()));
    model.refreshDataModel();
    assertEquals(8, model.getNodes().size());
    // rack now hangs off test, and rails still points at it.
    assertTrue(edges().containsAll(Set.of("test>rack 3.0.8", "shop>activerecord 7.1.0", "rails 7.1.0>rack 3.0.8")));
    assertFalse(edges().contains("shop>rack 3.0.8"));
  }

  @Test
  void restoresSavedNamesOfModuleAndGemsOnly() {
    DiagramVfsResolver<GemInfo> resolver = provider.getVfsResolver();
    // A module's qualified name is its name after a "#".
    assertEquals("#shop", resolver.getQualifiedName(node("shop").getIdentifyingElement()));
    assertSame(module, ((DummyGemInfo)resolver.resolveElementByFQN("#shop", project)).getModule());
    // A gem is found by its name alone, without its version.
    assertSame(node("rack 3.0.8").getIdentifyingElement(), resolver.resolveElementByFQN("rack", project));
    assertNull(resolver.resolveElementByFQN("#billing", project));
    assertNull(resolver.resolveElementByFQN("nokogiri", project));
  }

  Object navigate(String... names) {
    DiagramBuilder builder = new DiagramBuilder(model);
    List<DiagramNode<GemInfo>> nodes = Arrays.stream(names).map(this::node).toList();
    builder.selectedNodes.addAll(nodes);
    DataSink sink = new DataSink();
    provider.getExtras().uiDataSnapshot(sink, nodes, builder);
    return sink.get(CommonDataKeys.NAVIGATABLE);
  }

  @Test
  void navigatesFromTheSelectedGemToItsScript() {
    // rake's only target is its script under sdk/bin.
    assertEquals(dir.resolve("sdk/bin/rake").toString(), ((PsiFile)navigate("rake 13.1.0")).getVirtualFile().getPath());
  }

  @Test
  void navigatesNowhereWithoutOneSelectedGemThatHasAScript() {
    // The module node, a gem without a script, two gems and an empty selection each give no
    // target.
    assertNull(navigate("shop"));
    assertNull(navigate("rack 3.0.8"));
    assertNull(navigate("rake 13.1.0", "rack 3.0.8"));
    assertNull(navigate());
  }

  @Test
  void readsTopLevelModelClassesOfGemsWithRubyModelsAndDependentGems() throws Exception {
    // rack gets an empty models folder, which alone does not give it a map entry.
    Files.createDirectories(dir.resolve("sdk/gems/rack/app/models"));
    Map<GemInfo, Set<RClass>> models = new HashMap<>();
    module.sdk.gems.forEach(gem -> GemsUmlUtil.addRelationInGemModelsMap(models, gem, project));
    assertEquals(Set.of(node("activerecord 7.1.0").getIdentifyingElement()), models.keySet());
    // Row is nested inside SchemaMigration, so only the two top-level classes are read.
    assertEquals(Set.of("SchemaMigration", "InternalMetadata"), models.values().iterator().next().stream().map(RClass::getName).collect(toSet()));
    // rails depends on activerecord and rack, both present, so both come back.
    assertEquals(Set.of(node("activerecord 7.1.0").getIdentifyingElement(), node("rack 3.0.8").getIdentifyingElement()),
                 GemsUmlUtil.getDependentGems(module.sdk.gems.get(0), module.sdk.gems));
    assertEquals("rails", GemsUmlUtil.getExactGemName("rails 7.1.0"));
  }
}
