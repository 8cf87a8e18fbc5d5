// Host stand-in: diagram providers of META-INF/plugin.xml.
package com.intellij.diagram;

import com.intellij.diagram.extras.DiagramExtras;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.swing.Icon;

public abstract class DiagramProvider<T> {
  private static final Map<String, DiagramProvider<?>> ourProviders = new HashMap<>();
  public abstract String getID();
  public abstract DiagramElementManager<T> getElementManager();
  public abstract DiagramVfsResolver<T> getVfsResolver();
  public abstract DiagramExtras<T> getExtras();
  public abstract String getActionName(boolean isPopup);
  public abstract String getPresentableName();
  public abstract Icon getActionIcon(boolean isPopup);
  public abstract DiagramDataModel<T> createDataModel(Project project, T element, VirtualFile file, DiagramPresentationModel presentationModel);
  @SuppressWarnings("unchecked")
  public static synchronized <T> DiagramProvider<T> findByID(String id) {
    // Unlike the platform's extension registry, this reads plugin.xml with a regex, instantiates
    // each listed class by its no-argument constructor and caches it by ID; any failure becomes
    // IllegalStateException.
    if (ourProviders.isEmpty()) {
      try (InputStream xml = DiagramProvider.class.getResourceAsStream("/META-INF/plugin.xml")) {
        Matcher registered = Pattern.compile("<diagram\\.Provider\\s+implementation=\"([\\w.$]+)\"").matcher(new String(xml.readAllBytes()));
        while (registered.find()) {
          DiagramProvider<?> provider = (DiagramProvider<?>)Class.forName(registered.group(1)).getConstructor().newInstance();
          ourProviders.put(provider.getID(), provider);
        }
      }
      catch (Exception e) { throw new IllegalStateException(e); }
    }
    return (DiagramProvider<T>)ourProviders.get(id);
  }
}
