// Host stand-in: modification tracker.
package com.intellij.openapi.util;

public interface ModificationTracker {}
