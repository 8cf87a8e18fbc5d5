// Host stand-in: action presentation.
package com.intellij.openapi.actionSystem;

import java.util.function.Supplier;

public final class Presentation { public static final Supplier<String> NULL_STRING = () -> null; }
