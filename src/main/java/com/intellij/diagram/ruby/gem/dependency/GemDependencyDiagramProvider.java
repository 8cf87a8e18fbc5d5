/*
 * Registers the gem dependency diagram under the id "GemDependency". It supplies the element
 * manager, VFS resolver and extras, plus a name and icon from the Ruby bundle. createDataModel
 * expects the element to be a DummyGemInfo and takes from it the module used to build a
 * GemDependencyDataModel. getInstance looks the provider up by that id, and the data model
 * constructor uses it.
 */
package com.intellij.diagram.ruby.gem.dependency;

import com.intellij.diagram.BaseDiagramProvider;
import com.intellij.diagram.DiagramDataModel;
import com.intellij.diagram.DiagramElementManager;
import com.intellij.diagram.DiagramPresentationModel;
import com.intellij.diagram.DiagramProvider;
import com.intellij.diagram.DiagramVfsResolver;
import com.intellij.diagram.extras.DiagramExtras;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

import icons.RubyIcons;

import javax.swing.Icon;

import org.intellij.lang.annotations.Pattern;
import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.plugins.ruby.RBundle;
import org.jetbrains.plugins.ruby.gem.GemInfo;

public final class GemDependencyDiagramProvider extends BaseDiagramProvider<GemInfo> {

  /**
   * Each helper is created once per provider and the same instance is returned on every call.
   */
  private final GemDependencyElementManager myElementManager = new GemDependencyElementManager();
  private final DiagramVfsResolver<GemInfo> myVfsResolver = new GemDependencyVfsResolver();
  private final DiagramExtras<GemInfo> myExtras = new GemDependencyExtras();
  /**
   * Must fit the pattern declared on getID, and is also the key that getInstance looks up.
   */
  private static final @NonNls String ID = "GemDependency";

  @Pattern("[a-zA-Z0-9_-]*") @Override
  public @NotNull String getID() {
    return ID;
  }

  @Override
  public @NotNull DiagramExtras<GemInfo> getExtras() {
    return myExtras;
  }

  @Override
  public @NotNull String getActionName(boolean isPopup) {
    return RBundle.message("diagrams.gems.action.name");
  }

  @Override
  public @NotNull DiagramElementManager<GemInfo> getElementManager() {
    return myElementManager;
  }

  @Override
  public @NotNull DiagramVfsResolver<GemInfo> getVfsResolver() {
    return myVfsResolver;
  }

  @Override
  public @NotNull String getPresentableName() {
    return RBundle.message("diagrams.gems.presentable.name");
  }

  @Override
  public @NotNull Icon getActionIcon(boolean isPopup) {
    return RubyIcons.Ruby.Rubygems;
  }

  @Override
  public @NotNull DiagramDataModel<GemInfo> createDataModel(@NotNull Project project,
                                                            @Nullable GemInfo element,
                                                            @Nullable VirtualFile file,
                                                            @NotNull DiagramPresentationModel presentationModel) {
    // The element must be a non-null DummyGemInfo; a plain GemInfo would throw ClassCastException
    // at the cast.
    assert element != null;
    return new GemDependencyDataModel(project, ((DummyGemInfo)element).getModule());
  }

  public static @Nullable DiagramProvider<GemInfo> getInstance(){
    // Null when no provider with this id is registered.
    return DiagramProvider.findByID(ID);
  }
}
