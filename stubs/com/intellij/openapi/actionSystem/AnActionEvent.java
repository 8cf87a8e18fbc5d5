// Host stand-in: action event.
package com.intellij.openapi.actionSystem;

import com.intellij.openapi.project.Project;

public record AnActionEvent(Project getProject) {}
