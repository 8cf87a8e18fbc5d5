// Host stand-in: navigation target.
package com.intellij.pom;

public interface Navigatable { void navigate(boolean requestFocus); }
