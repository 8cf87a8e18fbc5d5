// Host stand-in: pattern annotation.
package org.intellij.lang.annotations;

public @interface Pattern { String value(); }
