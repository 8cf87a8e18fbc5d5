/*
 * Builds a throwaway Rails project on disk, then drives the gem dependency diagram and the Rails
 * diagram through the host's API and prints what each step yields. The gem diagram is opened on
 * the selected module and refreshed twice, once before and once after gem environments are set on
 * the module. The same data model then feeds qualified-name round trips and navigation from
 * selected nodes. The Rails steps share one data model and one RailsDiagramExtras, so Tag, Review
 * and any created class added by earlier steps stay in the node list that later steps print.
 */
package example;

import com.intellij.diagram.*;
import com.intellij.diagram.actions.DiagramDefaultAddElementAction;
import com.intellij.diagram.extras.providers.DiagramDnDProvider;
import com.intellij.diagram.ruby.gems.GemsUmlUtil;
import com.intellij.diagram.ruby.rails.*;
import com.intellij.diagram.ruby.rails.actions.CreateActiveRecordModel;
import com.intellij.diagram.ruby.rails.associations.*;
import com.intellij.openapi.actionSystem.*;
import com.intellij.openapi.graph.services.GraphCanvasLocationService;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.project.Project;
import com.intellij.pom.Navigatable;
import com.intellij.psi.PsiFile;
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import org.jetbrains.plugins.ruby.associations.Association;
import org.jetbrains.plugins.ruby.gem.GemInfo;
import org.jetbrains.plugins.ruby.gem.util.GemEnvironment;
import org.jetbrains.plugins.ruby.rails.actions.generators.actions.special.GenerateModelAction;
import org.jetbrains.plugins.ruby.ruby.lang.psi.controlStructures.classes.RClass;

/**
 * Does the host's part on the example's project: opens the plug-in's diagrams and runs each job.
 */
public final class RubyDiagramsExample {
  public static void main(String[] args) throws Exception {
    // The temporary directory holds both the app tree and the SDK, so every path printed later
    // lies under it.
    File dir = Files.createTempDirectory("shop").toFile();
    Project project = ShopProject.create(dir.toPath());
    Module module = project.modules.get(0);

    DiagramProvider<GemInfo> provider = DiagramProvider.findByID("GemDependency");
    // The data context answers only the key "module" and returns null for any other key, so the
    // element manager builds the diagram's root from this module.
    GemInfo selected = provider.getElementManager().findInDataContext(id -> "module".equals(id) ? module : null);
    System.out.println(provider.getPresentableName() + " (action " + provider.getActionName(false) + ") on "
                       + provider.getElementManager().getElementTitle(selected));
    DiagramDataModel<GemInfo> model = provider.createDataModel(project, selected, null, new DiagramPresentationModel() {});
    // The model holds no nodes until it is refreshed, so print must follow this call.
    model.refreshDataModel();
    print(model);
    // Environments change what the next refresh draws, so the model is refreshed again before
    // printing.
    module.gemEnvironments = Set.of(new GemEnvironment("development", Set.of("rake")), new GemEnvironment("test", Set.of("rack")));
    model.refreshDataModel();
    System.out.println("environments development [rake], test [rack]");
    print(model);

    DiagramVfsResolver<GemInfo> resolver = provider.getVfsResolver();
    // Each distinct qualified name is resolved back and printed as the resolved element's own
    // qualified name, or null if nothing resolves, so a mismatch shows at a glance.
    model.getNodes().stream().map(node -> resolver.getQualifiedName(node.getIdentifyingElement())).distinct().sorted().forEach(name -> System.out.println(
      name + " restores " + Optional.ofNullable(resolver.resolveElementByFQN(name, project)).map(resolver::getQualifiedName).orElse(null)));
    // An unknown module name and a gem absent from the SDK both resolve to null.
    System.out.println("#billing restores " + resolver.resolveElementByFQN("#billing", project) + ", nokogiri " + resolver.resolveElementByFQN("nokogiri", project));

    // Each entry lists node names separated by commas; "" splits to a single empty name that
    // matches no node, so that run selects nothing.
    for (String selection : List.of("rake 13.1.0", "rack 3.0.8", "shop", "rake 13.1.0,rack 3.0.8", "")) {
      DiagramBuilder builder = new DiagramBuilder(model);
      List<DiagramNode<GemInfo>> nodes = new ArrayList<>(model.getNodes());
      // Keeps only the nodes whose names appear in the selection, e.g. "rake 13.1.0,rack 3.0.8"
      // keeps both gems.
      nodes.removeIf(node -> !List.of(selection.split(",")).contains(model.getNodeName(node)));
      builder.selectedNodes.addAll(nodes);
      // A non-null result is a PsiFile; only a single selected gem with a script, here rake, gives
      // one.
      Navigatable target = navigate(provider.getExtras(), nodes, builder);
      System.out.println("navigate [" + selection + "] -> " + (target == null ? null : ((PsiFile)target).getVirtualFile().getPath()));
    }

    Map<GemInfo, Set<RClass>> models = new HashMap<>();
    // Each gem is checked in turn, but only gems whose app/models hold Ruby model classes get an
    // entry.
    module.sdk.gems.forEach(gem -> GemsUmlUtil.addRelationInGemModelsMap(models, gem, project));
    models.forEach((gem, classes) -> System.out.println("models of " + gem.getName() + ": " + classes.stream().map(RClass::getName).sorted().toList()));
    // The first SDK gem is rails, whose dependencies are activerecord and rack; getExactGemName
    // drops the version from "rails 7.1.0".
    System.out.println("rails needs " + GemsUmlUtil.getDependentGems(module.sdk.gems.get(0), module.sdk.gems).stream().map(GemInfo::getName).sorted()
      .toList() + "; library 'rails 7.1.0' is gem " + GemsUmlUtil.getExactGemName("rails 7.1.0"));

    RailUmlCategoryManager categories = new RailUmlCategoryManager();
    for (DiagramCategory category : categories.getContentCategories()) {
      // Tries every field type against each category, listing the types that land in it.
      System.out.println("category " + category.getName() + ": " + Arrays.stream(MigrationFiledType.values())
        .filter(type -> categories.isInCategory(null, new AssociationProperty(type), category, null)).toList());
    }

    ShopProject.DataModel rails = new ShopProject.DataModel(project);
    RailsDiagramExtras extras = new RailsDiagramExtras();
    DiagramNode<RClass> user = rails.addElement(new RClass("User"));
    DiagramNode<RClass> post = rails.addElement(new RClass("Post"));
    // The first pass marks the reverse has_many call invalid and the second marks it valid, which
    // changes what navigation does.
    for (boolean reverseValid : new boolean[]{false, true}) {
      DiagramBuilder builder = new DiagramBuilder(rails);
      builder.selectedEdges.add(new ShopProject.Edge(post, user, new RailsUmlRelationship(
        new Association(new ShopProject.Call("belongs_to :user", true)), new Association(new ShopProject.Call("has_many :posts", reverseValid)))));
      // Exactly one edge and no nodes are selected, so the extras supply a navigatable here.
      navigate(extras, List.of(), builder).navigate(true);
      GraphCanvasLocationService canvas = GraphCanvasLocationService.getInstance();
      if (reverseValid) {
        System.out.println("chooser beneath " + ((DiagramNode<?>)canvas.shownBeneath).getTooltip() + "; the user picks the second");
        // With a valid reverse call a chooser pops up beneath the source node; pick(1) takes the
        // second entry, the reverse call.
        canvas.shownPopup.pick(1);
      }
      // Removing the entry leaves opened empty, so the next pass reads only what it opened itself.
      System.out.println("Post -> User, valid reverse call: " + reverseValid + ", opens " + ShopProject.opened.remove(0));
    }

    DiagramDnDProvider<RClass> dnd = extras.getDnDProvider();
    // The Ruby class is accepted and wrapped; the text file is not an RClass, so it is refused.
    for (Object dropped : List.of(new RClass("Tag"), new File(dir, "app/models/notes.txt"))) {
      boolean accepted = dnd.isAcceptedForDnD(dropped, project);
      // addElement is keyed by class name, so a repeated drop of the same name would not add a
      // second node.
      if (accepted) Arrays.stream(dnd.wrapToModelObject(dropped, project)).forEach(rails::addElement);
      System.out.println("dropped " + dropped.getClass().getSimpleName() + " accepted: " + accepted + "; nodes " + names(rails));
    }

    DiagramDefaultAddElementAction add = (DiagramDefaultAddElementAction)extras.getAddElementHandler();
    // The lambda plays the chooser: it gets the offered class names and returns the one picked.
    add.actionPerformed(new DiagramBuilder(rails), offered -> {
      System.out.println(add.getText() + " offers " + Arrays.toString(offered) + "; the user picks Review");
      return "Review";
    });
    System.out.println("nodes " + names(rails));

    CreateActiveRecordModel create = new CreateActiveRecordModel();
    AnActionEvent event = new AnActionEvent(project);
    // The event's project has a Rails module, so the action is enabled.
    System.out.println(create.getActionName() + " enabled: " + create.isEnabled(event, new DiagramBuilder(rails)));
    for (String typed : List.of("BlogComment", "")) {
      // The static dialog hook fills the name field as the user would before the model is
      // generated.
      GenerateModelAction.dialog = panel -> panel.nameField.setText(typed);
      RClass created = create.createElement(rails, create.prepare(event), event);
      // createElement may return null, and then no node is added.
      if (created != null) rails.addElement(created);
      // Lists app/models sorted, so a generated file shows up beside the four model files and
      // notes.txt.
      System.out.println("the user enters '" + typed + "': app/models " + new TreeSet<>(List.of(new File(dir, "app/models").list())) + "; nodes " + names(rails));
    }
  }

  /**
   * Lets the extras publish their UI data for the given selection and reads back the navigatable,
   * null when none was put.
   */
  private static <T> Navigatable navigate(com.intellij.diagram.extras.DiagramExtras<T> extras, List<DiagramNode<T>> nodes, DiagramBuilder builder) {
    DataSink sink = new DataSink();
    extras.uiDataSnapshot(sink, nodes, builder);
    return sink.get(CommonDataKeys.NAVIGATABLE);
  }

  /**
   * Names come in the model's node order.
   */
  private static <T> List<String> names(DiagramDataModel<T> model) {
    return model.getNodes().stream().map(model::getNodeName).toList();
  }

  private static void print(DiagramDataModel<GemInfo> model) {
    // TreeSets sort nodes and edges so the printed output does not depend on the model's iteration
    // order.
    Set<String> edges = new TreeSet<>();
    model.getEdges().forEach(edge -> edges.add(model.getNodeName(edge.getSource()) + " -> " + model.getNodeName(edge.getTarget())));
    System.out.println("  nodes " + new TreeSet<>(names(model)) + "\n  edges " + edges);
  }
}
