// Host stand-in: add-element action.
package com.intellij.diagram.actions;

public abstract class DiagramAddElementAction {}
