// Host stand-in: choose-by-name model.
package com.intellij.ide.util.gotoByName;

public interface ChooseByNameModel {
  String[] getNames(boolean checkBoxState);
  Object[] getElementsByName(String name, boolean checkBoxState, String pattern);
}
