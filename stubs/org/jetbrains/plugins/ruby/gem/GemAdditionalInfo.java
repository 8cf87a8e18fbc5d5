// Host stand-in: extra gem data.
package org.jetbrains.plugins.ruby.gem;

public final class GemAdditionalInfo { public static final GemAdditionalInfo EMPTY = new GemAdditionalInfo(); }
