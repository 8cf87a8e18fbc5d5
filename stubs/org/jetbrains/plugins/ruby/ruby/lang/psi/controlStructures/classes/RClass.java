// Host stand-in: Ruby class.
package org.jetbrains.plugins.ruby.ruby.lang.psi.controlStructures.classes;

public record RClass(String getName) {}
