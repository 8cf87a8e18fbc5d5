// Host stand-in: list component.
package com.intellij.ui.components;

import javax.swing.JList;

public class JBList<E> extends JList<E> {}
