// Host stand-in: Rails association.
package org.jetbrains.plugins.ruby.associations;

import com.intellij.psi.NavigatablePsiElement;

public record Association(NavigatablePsiElement getRCall) {}
