/*
 * Supplies the navigation target for the gem diagram. When exactly one node is selected in a
 * GemDependencyDataModel diagram, it lazily offers the PSI file of that gem's executable script.
 * Module and environment placeholder nodes give no target, and neither do gems whose script path
 * or file cannot be found.
 */
package com.intellij.diagram.ruby.gem.dependency;

import com.intellij.diagram.DiagramBuilder;
import com.intellij.diagram.DiagramDataModel;
import com.intellij.diagram.DiagramNode;
import com.intellij.diagram.extras.DiagramExtras;
import com.intellij.diagram.util.DiagramSelectionService;
import com.intellij.openapi.actionSystem.CommonDataKeys;
import com.intellij.openapi.actionSystem.DataSink;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.projectRoots.Sdk;
import com.intellij.openapi.vfs.LocalFileSystem;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiManager;
import com.intellij.util.containers.ContainerUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.ruby.gem.GemInfo;
import org.jetbrains.plugins.ruby.gem.RubyGemExecutionContext;

public class GemDependencyExtras extends DiagramExtras<GemInfo> {
  @Override
  public void uiDataSnapshot(@NotNull DataSink sink,
                             @NotNull List<DiagramNode<GemInfo>> nodes,
                             @NotNull DiagramBuilder builder) {
    DiagramDataModel<?> model = builder.getDataModel();
    // Diagrams built on other data models are left alone.
    if (!(model instanceof GemDependencyDataModel)) return;
    if (nodes.isEmpty()) return;
    List<DiagramNode<?>> selectedNodes = DiagramSelectionService.getInstance().getSelectedNodes(builder);
    // getOnlyItem gives null unless exactly one node is selected, so a multi-node selection offers
    // no target.
    final DiagramNode<?> diagramNode = ContainerUtil.getOnlyItem(selectedNodes);
    if (diagramNode == null) return;
    // navigates to the gem's executable script, if one exists
    sink.lazy(CommonDataKeys.NAVIGATABLE, () -> {
      Object identifyingElement = diagramNode.getIdentifyingElement();
      // Placeholder nodes stand for modules or environments, not gems, so they have no script.
      if (!(identifyingElement instanceof GemInfo gemInfo) || identifyingElement instanceof DummyGemInfo) {
        return null;
      }
      Sdk sdk = gemInfo.getSdk();
      String name = gemInfo.getName();
      Module module = ((GemDependencyDataModel)model).getModule();
      // The path is derived from the gem's SDK, the diagram's module and the gem name; null means
      // no script was found.
      String filePath = RubyGemExecutionContext.getScriptPath(sdk, module, name);
      if (filePath == null) return null;

      VirtualFile file = LocalFileSystem.getInstance().findFileByPath(filePath);
      // Null if the path does not exist on the local file system.
      return file == null ? null : PsiManager.getInstance(builder.getProject()).findFile(file);
    });
  }
}
