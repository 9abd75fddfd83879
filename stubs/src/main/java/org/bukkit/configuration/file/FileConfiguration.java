// Stand-in for Bukkit's FileConfiguration: top-level YAML settings, read and written with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
  private final Yaml yaml;
  private final Map<String, Object> defaults;
  private final Map<String, Object> values = new LinkedHashMap<>();

  public FileConfiguration(InputStream defaults, Path file) throws IOException {
    DumperOptions options = new DumperOptions();
    options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
    yaml = new Yaml(options);
    this.defaults = yaml.load(defaults);
    Map<String, Object> read = Files.exists(file) ? yaml.load(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)) : null;
    if (read != null)
      values.putAll(read);
  }

  public String getString(String path) {
    Object value = get(path);
    return value == null ? null : value.toString();
  }

  public double getDouble(String path) {
    Object value = get(path);
    return value instanceof Number ? ((Number) value).doubleValue() : 0;
  }

  public void set(String path, Object value) {
    values.put(path, value);
  }

  public void save(Path file) throws IOException {
    Files.createDirectories(file.getParent());
    Files.write(file, yaml.dump(values).getBytes(StandardCharsets.UTF_8));
  }

  private Object get(String path) {
    return values.containsKey(path) ? values.get(path) : defaults.get(path);
  }
}
