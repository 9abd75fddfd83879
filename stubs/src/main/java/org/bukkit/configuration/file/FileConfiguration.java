// Stand-in for Bukkit's FileConfiguration: YAML settings, read and written with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.*;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
  private final Map<String, Object> values;

  // The jar's settings, under those of the file where it has them.
  public FileConfiguration(InputStream defaults, Path file) {
    values = new Yaml().load(defaults);
    try {
      if (Files.exists(file))
        values.putAll(new Yaml().load(new String(Files.readAllBytes(file), "UTF-8")));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public String getString(String path) { return values.get(path) == null ? null : values.get(path).toString(); }

  public double getDouble(String path) { return values.get(path) instanceof Number ? ((Number) values.get(path)).doubleValue() : 0; }

  public void set(String path, Object value) { values.put(path, value); }

  public void save(Path file) {
    try {
      Files.createDirectories(file.getParent());
      Files.write(file, new Yaml().dumpAsMap(values).getBytes("UTF-8"));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
