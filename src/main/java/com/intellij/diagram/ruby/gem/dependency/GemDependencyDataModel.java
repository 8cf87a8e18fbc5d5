/*
 * Builds the gem dependency graph for one module. refreshDataModel clears every collection, loads
 * the module's gems and creates one node per gem. It then adds a root node for the module and one
 * node per bundler environment, and draws the edges. Each gem gets an edge to every gem that
 * satisfies one of its dependencies. Gems are then hung from an environment node or from the root.
 * getNodes and getEdges return the live sets, so their contents change on each refresh, and
 * addElement never adds anything.
 */
package com.intellij.diagram.ruby.gem.dependency;

import com.intellij.diagram.DiagramDataModel;
import com.intellij.diagram.DiagramEdge;
import com.intellij.diagram.DiagramNode;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.projectRoots.Sdk;
import com.intellij.openapi.util.ModificationTracker;
import com.intellij.psi.PsiManager;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.plugins.ruby.gem.GemDependency;
import org.jetbrains.plugins.ruby.gem.GemInfo;
import org.jetbrains.plugins.ruby.gem.util.BundlerUtil;
import org.jetbrains.plugins.ruby.gem.util.GemEnvironment;
import org.jetbrains.plugins.ruby.gem.util.RubyGemSearchUtil;
import org.jetbrains.plugins.ruby.gem.util.RubyProjectGemSearchService;
import org.jetbrains.plugins.ruby.ruby.RModuleUtil;

public class GemDependencyDataModel extends DiagramDataModel<GemInfo> {

  private final Module myModule;
  /**
   * The raw gem list loaded by init; dependency lookups search it, not the nodes.
   */
  private final Set<GemInfo> myGems = new HashSet<>();
  /**
   * Holds only real-gem nodes, never the root or environment nodes, so findNodeByGem can match
   * only real gems.
   */
  private final Set<DiagramNode<GemInfo>> myGemNodes = new HashSet<>();
  /**
   * Gems that some gem depends on; only the one-argument fillEdges fills it, to decide which gems
   * attach to the root.
   */
  private final Set<DiagramNode<GemInfo>> myDependentGemNodes = new HashSet<>();
  /**
   * Everything drawn: gem nodes plus the root and environment placeholder nodes.
   */
  private final Set<DiagramNode<GemInfo>> myNodes = new HashSet<>();
  private final Collection<DiagramEdge<GemInfo>> myEdges = new HashSet<>();

  public GemDependencyDataModel(@NotNull Project project, @NotNull Module module) {
    super(project, GemDependencyDiagramProvider.getInstance());
    myModule = module;
  }

  @Override
  public @NotNull Collection<? extends DiagramNode<GemInfo>> getNodes() {
    return myNodes;
  }

  @Override
  public @NotNull Collection<? extends DiagramEdge<GemInfo>> getEdges() {
    return myEdges;
  }

  @Override
  public @NotNull String getNodeName(@NotNull DiagramNode<GemInfo> node) {
    String name = node.getTooltip();
    // A node without a tooltip gets an empty name rather than null.
    return name == null ? "" : name;
  }

  @Override
  public @Nullable DiagramNode<GemInfo> addElement(@Nullable GemInfo element) {
    // Elements cannot be added by hand; the graph is rebuilt only by refreshDataModel.
    return null;
  }

  public void refreshDataModel() {
    // init clears all five collections first, so calling refresh again does not keep stale nodes
    // or edges.
    init();
    for (GemInfo gemInfo : myGems) {
      // Null entries from the gem search are skipped.
      if (gemInfo != null) {
        myGemNodes.add(new GemDependencyNode(gemInfo));
      }
    }
    myNodes.addAll(myGemNodes);
    Sdk sdk = RModuleUtil.getInstance().findRubySdkForModule(myModule);
    // The root is a DummyGemInfo named after the module, so the resolver encodes it with "#" and
    // the extras give it no navigation target.
    GemDependencyNode rootNode = new GemDependencyNode(new DummyGemInfo(myModule.getName(), sdk, myModule));
    myNodes.add(rootNode);
    Set<GemEnvironment> environments = BundlerUtil.getGemEnvironments(myModule);
    // With environments, gems hang from their environment nodes; with none, gems that no other gem
    // depends on hang from the root.
    if (!environments.isEmpty()) {
      for (GemEnvironment environment : environments) {
        GemDependencyNode envNode = new GemDependencyNode(new DummyGemInfo(environment.getName(), sdk, myModule));
        myNodes.add(envNode);
        // Called once per environment, so the gem-to-gem dependency edges are computed again on
        // each pass.
        fillEdges(rootNode, environments, environment, envNode);
      }
    }
    else {
      fillEdges(rootNode);
    }
  }

  private void fillEdges(GemDependencyNode rootNode) {
    for (DiagramNode<GemInfo> node : myGemNodes) {
      GemInfo currentGemInfo = node.getIdentifyingElement();
      for (GemDependency dep : currentGemInfo.getDependencies()) {
        // Picks a gem from myGems that satisfies the dependency; if none does, no edge is drawn.
        GemInfo gem = RubyGemSearchUtil.findGem(myGems, dep::isSatisfied);
        // Maps the gem back to its node by equals; a null result also means no edge.
        DiagramNode<GemInfo> targetNode = findNodeByGem(gem);
        if (targetNode != null) {
          myDependentGemNodes.add(targetNode);
          myEdges.add(new GemDependencyUmlEdge(node, targetNode, new GemDependencyRelationShip("")));
        }
      }
    }

    // gems that no other gem depends on hang off the module node
    for (DiagramNode<GemInfo> gemNode : myGemNodes) {
      if (myDependentGemNodes.contains(gemNode)) {
        continue;
      }
      myEdges.add(new GemDependencyUmlEdge(rootNode, gemNode, new GemDependencyRelationShip("")));
    }
  }

  private void fillEdges(GemDependencyNode rootNode, Set<GemEnvironment> environments, GemEnvironment environment, GemDependencyNode envNode) {
    for (DiagramNode<GemInfo> node : myGemNodes) {
      GemInfo currentGemInfo = node.getIdentifyingElement();
      for (GemDependency dep : currentGemInfo.getDependencies()) {
        GemInfo gem = RubyGemSearchUtil.findGem(myGems, dep::isSatisfied);
        DiagramNode<GemInfo> targetNode = findNodeByGem(gem);
        if (targetNode != null) {
          myEdges.add(new GemDependencyUmlEdge(node, targetNode, new GemDependencyRelationShip("")));
        }
      }

      // Example: with environments "default" and "test", a gem listed in "test" gets an edge from
      // the test node on that pass. A gem listed in neither environment gets an edge from the
      // root.
      if (environment.getGems().contains(currentGemInfo.getName())) {
        myEdges.add(new GemDependencyUmlEdge(envNode, node, new GemDependencyRelationShip("")));
      }
      else if (environments.stream().noneMatch(env -> env.getGems().contains(currentGemInfo.getName()))) {
        myEdges.add(new GemDependencyUmlEdge(rootNode, node, new GemDependencyRelationShip("")));
      }
    }
  }

  private void init() {
    cleanUp();
    // Reloads all gems of the module after the cleanup.
    myGems.addAll(RubyProjectGemSearchService.Companion.getAllGems(myModule));
  }

  private void cleanUp() {
    myGems.clear();
    myNodes.clear();
    myEdges.clear();

    myGemNodes.clear();
    myDependentGemNodes.clear();
  }



  @Override
  public @NotNull ModificationTracker getModificationTracker() {
    // Uses the PSI modification tracker, so any PSI change counts as a change to this model.
    return PsiManager.getInstance(getProject()).getModificationTracker();
  }

  @Override
  public void dispose() {

  }

  private @Nullable DiagramNode<GemInfo> findNodeByGem(@Nullable GemInfo gemInfo) {
    // A dependency that no gem satisfied arrives here as null and yields no node.
    if (gemInfo == null) return null;
    for (DiagramNode<GemInfo> node : myGemNodes) {
      if (node.getIdentifyingElement().equals(gemInfo)) {
        return node;
      }
    }
    return null;
  }

  public final @NotNull Module getModule() {
    return myModule;
  }
}
