// Host stand-in: project and its modules.
package com.intellij.openapi.project;

import com.intellij.openapi.module.Module;
import java.util.ArrayList;
import java.util.List;

public class Project { public final List<Module> modules = new ArrayList<>(); }
