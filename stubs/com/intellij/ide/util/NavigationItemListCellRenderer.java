// Host stand-in: navigation item renderer.
package com.intellij.ide.util;

import javax.swing.DefaultListCellRenderer;

public class NavigationItemListCellRenderer extends DefaultListCellRenderer {}
