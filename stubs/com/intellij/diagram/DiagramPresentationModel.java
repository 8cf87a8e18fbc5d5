// Host stand-in: diagram presentation model.
package com.intellij.diagram;

public interface DiagramPresentationModel {}
