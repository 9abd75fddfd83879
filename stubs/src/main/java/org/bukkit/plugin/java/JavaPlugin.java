// Stand-in for Bukkit's JavaPlugin: settings in plugins/NAME/config.yml, the jar's config.yml for missing keys.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.nio.file.Path;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
  private final Path file = getServer().folder.resolve("config.yml");
  private FileConfiguration config;

  public Server getServer() {
    return Bukkit.getServer();
  }

  public void onEnable() {}

  public void onDisable() {}

  public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
    return false;
  }

  public void saveDefaultConfig() {
    try {
      Files.createDirectories(file.getParent());
      Files.copy(getClass().getResourceAsStream("/config.yml"), file);
    } catch (FileAlreadyExistsException e) {
      // a config.yml already there is kept
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public FileConfiguration getConfig() {
    if (config == null)
      reloadConfig();
    return config;
  }

  public void reloadConfig() {
    try {
      config = new FileConfiguration(getClass().getResourceAsStream("/config.yml"), file);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public void saveConfig() {
    try {
      getConfig().save(file);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
