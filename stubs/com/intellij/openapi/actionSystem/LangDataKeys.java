// Host stand-in: language data keys.
package com.intellij.openapi.actionSystem;

import com.intellij.openapi.module.Module;

public final class LangDataKeys { public static final DataKey<Module> MODULE = new DataKey<>("module"); }
