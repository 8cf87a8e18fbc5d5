// Host stand-in: nullable annotation.
package org.jetbrains.annotations;

@java.lang.annotation.Target(java.lang.annotation.ElementType.TYPE_USE)
public @interface Nullable {}
