// Host stand-in: common data keys.
package com.intellij.openapi.actionSystem;

import com.intellij.pom.Navigatable;

public final class CommonDataKeys { public static final DataKey<Navigatable> NAVIGATABLE = new DataKey<>("Navigatable"); }
