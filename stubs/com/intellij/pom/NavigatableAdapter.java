// Host stand-in: navigatable base class.
package com.intellij.pom;

public abstract class NavigatableAdapter implements Navigatable {}
