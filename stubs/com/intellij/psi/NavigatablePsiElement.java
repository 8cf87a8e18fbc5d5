// Host stand-in: navigatable PSI element.
package com.intellij.psi;

import com.intellij.pom.Navigatable;

public interface NavigatablePsiElement extends Navigatable { boolean isValid(); }
