/*
 * Checks the Rails diagram parts on the shop project: category sorting of fields, edge navigation
 * with its chooser, drag and drop, adding a picked model and creating a model. Each test gets a
 * fresh model holding User and Post. opened is static, so it is cleared before each test to keep
 * recorded navigations apart.
 */
package com.intellij.diagram.ruby.rails;

import static com.intellij.diagram.ruby.rails.RailUmlCategoryManager.*;
import static org.junit.jupiter.api.Assertions.*;

import com.intellij.diagram.*;
import com.intellij.diagram.actions.DiagramDefaultAddElementAction;
import com.intellij.diagram.ruby.rails.actions.CreateActiveRecordModel;
import com.intellij.diagram.ruby.rails.associations.*;
import com.intellij.openapi.actionSystem.*;
import com.intellij.openapi.graph.services.GraphCanvasLocationService;
import com.intellij.openapi.project.Project;
import com.intellij.pom.Navigatable;
import example.ShopProject;
import java.nio.file.*;
import java.util.*;
import org.jetbrains.plugins.ruby.associations.Association;
import org.jetbrains.plugins.ruby.rails.actions.generators.actions.special.GenerateModelAction;
import org.jetbrains.plugins.ruby.ruby.lang.psi.controlStructures.classes.RClass;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class RailsDiagramPartsTest {
  @TempDir Path dir;
  Project project;
  ShopProject.DataModel model;
  DiagramNode<RClass> user, post;
  RailsDiagramExtras extras = new RailsDiagramExtras();

  @BeforeEach
  void open() throws Exception {
    project = ShopProject.create(dir);
    model = new ShopProject.DataModel(project);
    user = model.addElement(new RClass("User"));
    post = model.addElement(new RClass("Post"));
    // opened is shared across tests, so it is emptied before each one.
    ShopProject.opened.clear();
  }

  @Test
  void sortsAssociationPropertiesByFieldType() {
    RailUmlCategoryManager manager = new RailUmlCategoryManager();
    // Each category takes exactly one field type, and the loop checks every pairing.
    Map<DiagramCategory, MigrationFiledType> expected = Map.of(ASSOCIATION_FIELDS, MigrationFiledType.ASSOCIATION,
      MIGRATION_FIELDS, MigrationFiledType.MIGRATION, DB_FIELDS, MigrationFiledType.SYSTEM_DB);
    for (DiagramCategory category : manager.getContentCategories()) {
      for (MigrationFiledType type : MigrationFiledType.values()) {
        assertEquals(expected.get(category) == type, manager.isInCategory(null, new AssociationProperty(type), category, null));
      }
    }
    // An item that is not an AssociationProperty lands in no category.
    assertFalse(manager.isInCategory(null, "title", ASSOCIATION_FIELDS, null));
    // The category's name comes from the message bundle.
    assertEquals("Associations", ASSOCIATION_FIELDS.getName());
  }

  /**
   * Selects the given nodes and the given number of identical Post to User edges, whose reverse
   * call is valid or not.
   */
  Navigatable navigate(List<DiagramNode<RClass>> nodes, int edges, boolean reverseValid) {
    DiagramBuilder builder = new DiagramBuilder(model);
    for (int i = 0; i < edges; i++) {
      builder.selectedEdges.add(new ShopProject.Edge(post, user, new RailsUmlRelationship(
        new Association(new ShopProject.Call("belongs_to :user", true)), new Association(new ShopProject.Call("has_many :posts", reverseValid)))));
    }
    DataSink sink = new DataSink();
    extras.uiDataSnapshot(sink, nodes, builder);
    return sink.get(CommonDataKeys.NAVIGATABLE);
  }

  @Test
  void navigatesFromTheSelectedEdgeToItsCallOrLetsTheUserChooseBeneathTheSource() {
    // With the reverse call invalid, navigation opens the belongs_to call at once.
    navigate(List.of(), 1, false).navigate(true);
    navigate(List.of(), 1, true).navigate(true);
    // With a valid reverse call a chooser appears beneath the edge's source node, Post.
    assertSame(post, GraphCanvasLocationService.getInstance().shownBeneath);
    // pick(1) takes the second entry, the has_many call.
    GraphCanvasLocationService.getInstance().shownPopup.pick(1);
    assertEquals(List.of("belongs_to :user", "has_many :posts"), ShopProject.opened);
  }

  @Test
  void navigatesNowhereUnlessOnlyOneEdgeIsSelected() {
    // A selected node gives no target even with one edge selected.
    assertNull(navigate(List.of(post), 1, false));
    assertNull(navigate(List.of(), 0, false));
    // Two selected edges give no target either.
    assertNull(navigate(List.of(), 2, false));
  }

  @Test
  void acceptsOnlyDroppedRubyClasses() {
    RClass tag = new RClass("Tag");
    assertArrayEquals(new RClass[]{tag}, extras.getDnDProvider().wrapToModelObject(tag, project));
    assertTrue(extras.getDnDProvider().isAcceptedForDnD(tag, project));
    // A Path is not a Ruby class, so the drop is refused.
    assertFalse(extras.getDnDProvider().isAcceptedForDnD(dir.resolve("app/models/tag.rb"), project));
  }

  @Test
  void addsTheModelClassThatTheUserPicks() {
    ((DiagramDefaultAddElementAction)extras.getAddElementHandler()).actionPerformed(new DiagramBuilder(model), names -> {
      // The offered names are the app/models classes in sorted order.
      assertArrayEquals(new String[]{"Post", "Review", "Tag", "User"}, names);
      return "Tag";
    });
    // User, Post and the picked Tag give three nodes.
    assertEquals(3, model.getNodes().size());
  }

  @Test
  void createsTheModelThatTheUserNamesOnlyInARailsProject() {
    CreateActiveRecordModel create = new CreateActiveRecordModel();
    AnActionEvent event = new AnActionEvent(project);
    // A null builder is passed, and the answer still rests on the project having a Rails module.
    assertTrue(create.isEnabled(event, null));
    GenerateModelAction.dialog = panel -> panel.nameField.setText("BlogComment");
    assertEquals("BlogComment", create.createElement(model, create.prepare(event), event).getName());
    // The typed name BlogComment becomes the file blog_comment.rb.
    assertTrue(Files.exists(dir.resolve("app/models/blog_comment.rb")));
    // The dialog now leaves the name empty, and createElement gives null.
    GenerateModelAction.dialog = panel -> {};
    assertNull(create.createElement(model, create.prepare(event), event));
    // Without a Rails module the action is disabled.
    project.modules.get(0).rails = false;
    assertFalse(create.isEnabled(event, null));
  }
}
