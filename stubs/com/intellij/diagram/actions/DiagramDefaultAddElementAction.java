// Host stand-in: add-element action and its chooser.
package com.intellij.diagram.actions;

import com.intellij.diagram.DiagramBuilder;
import com.intellij.diagram.DiagramDataModel;
import com.intellij.ide.util.gotoByName.ChooseByNameModel;
import java.util.function.Function;

public abstract class DiagramDefaultAddElementAction extends DiagramAddElementAction {
  public abstract String getText();
  protected abstract ChooseByNameModel createModel(DiagramBuilder builder);
  @SuppressWarnings("unchecked")
  public void actionPerformed(DiagramBuilder builder, Function<String[], String> user) {
    // A function picks the name where the platform shows a choose-by-name popup.
    ChooseByNameModel model = createModel(builder);
    String name = user.apply(model.getNames(false));
    for (Object element : model.getElementsByName(name, false, name)) { ((DiagramDataModel<Object>)builder.getDataModel()).addElement(element); }
  }
}
