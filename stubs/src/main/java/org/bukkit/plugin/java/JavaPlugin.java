// Stand-in for Bukkit's JavaPlugin: settings in plugins/NAME/config.yml.
package org.bukkit.plugin.java;

import java.nio.file.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
  private final Path file = Paths.get("plugins", getServer().name, "config.yml");
  private FileConfiguration config;

  public Server getServer() { return Bukkit.getServer(); }

  public void onEnable() {}

  public void onDisable() {}

  public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }

  /**
   * Writes the jar's defaults re-dumped as YAML, where Bukkit copies the resource file unchanged.
   */
  public void saveDefaultConfig() {
    if (!Files.exists(file))
      load().save(file);
  }

  public FileConfiguration getConfig() { return config == null ? config = load() : config; }

  public void reloadConfig() { config = load(); }

  public void saveConfig() { getConfig().save(file); }

  private FileConfiguration load() { return new FileConfiguration(getClass().getResourceAsStream("/config.yml"), file); }
}
