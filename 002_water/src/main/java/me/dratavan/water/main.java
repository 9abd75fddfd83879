/*
 * A Bukkit plugin that hurts players standing in water blocks, driven by its config file. On
 * enable it writes the default config if none exists, starts a repeating task, and registers a
 * listener object given this plugin; metrics start last. The task rereads the config on every run,
 * so values changed by the commands or a reload apply from the next run. The commands switch the
 * "Enabled" key and save it, and the task checks that key first.
 */
package me.dratavan.water;

import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.mcstats.Metrics;

public class main extends JavaPlugin
{
  Logger logger = Logger.getLogger("Minecraft");

  /**
   * Names of players the damage task skips, but only while "DamageInBoat" is "false"; names are
   * matched exactly.
   */
  public ArrayList<String> inBoat = new ArrayList<String>();

  public void onEnable() {
    PluginManager pm = getServer().getPluginManager();
    // Copies the bundled config to disk only if no config file exists yet, so the task's key
    // lookups have values.
    saveDefaultConfig();
    checkPlayersInWater();
    pm.registerEvents(new listeners(this), this);
    try {
      Metrics metrics = new Metrics(this);
      metrics.start();
    } catch (IOException e) {
      // metrics are optional; failure to start them is ignored
    }
  }
  public void onDisable() {
    // Writes the in-memory config, including any "Enabled" value set by a command, back to disk.
    saveConfig();
  }

  // Runs once per second and damages every non-creative, living player standing in water.
  public void checkPlayersInWater()
  {
    new BukkitRunnable()
    {
      public void run() {
        // The value is stored as text and compared ignoring case, so "TRUE" also enables; any
        // other value ends the whole run early.
        if (!getConfig().getString("Enabled").equalsIgnoreCase("true"))
          return;
        for (Player player : Bukkit.getServer()
          .getOnlinePlayers())
          if ((player.getLocation().getBlock().getType().equals(Material.STATIONARY_WATER)) || 
            (player.getLocation().getBlock().getType().equals(Material.WATER))) {
            // Dead players still have a location, so they are skipped and get no damage or message
            // while dead.
            if (player.isDead())
              continue;
            if (player.getGameMode() != GameMode.CREATIVE)
            {
              double dam;
              String prefix;
              String message;
              // With "false", players named in inBoat are spared; any other value, including
              // "true", damages everyone in water.
              if (getConfig().getString("DamageInBoat").equalsIgnoreCase("false")) {
                if (!inBoat.contains(player.getName()))
                {
                  dam = getConfig().getDouble("Damage");
                  prefix = getConfig().getString("Prefix");
                  // Turns '&' codes such as "&a" into Minecraft color codes before the text is
                  // sent.
                  prefix = ChatColor.translateAlternateColorCodes('&', prefix);
                  message = getConfig().getString("Message");
                  message = ChatColor.translateAlternateColorCodes('&', message);
                  player.damage(dam);
                  player.playSound(player.getLocation(), Sound.ORB_PICKUP, 1.0F, 1.0F);
                  player.sendMessage(prefix + message);
                }
              }
              else
              {
                dam = getConfig().getDouble("Damage");
                prefix = getConfig().getString("Prefix");
                prefix = ChatColor.translateAlternateColorCodes('&', prefix);
                message = getConfig().getString("Message");
                message = ChatColor.translateAlternateColorCodes('&', message);
                player.damage(dam);
                player.playSound(player.getLocation(), Sound.ORB_PICKUP, 1.0F, 1.0F);
                player.sendMessage(prefix + message);
              }
            }
          } } }
    .runTaskTimer(this, 0L, 20L);
  }
  public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
    if ((command.getName().equalsIgnoreCase("waterdamage")) || (command.getName().equalsIgnoreCase("wd"))) {
      if (args.length == 0) {
        sender.sendMessage("§9WaterDamage> §a/waterdamage reload §7- Reloads the config.");
        sender.sendMessage("§9WaterDamage> §a/waterdamage <enable|disable> §7- Enable or disable the plugin.");
      }

      // Each subcommand is tested on its own; an unknown word or a missing permission sends
      // nothing back.
      if (args.length > 0) {
        if ((args[0].equalsIgnoreCase("reload")) && 
          ((sender.isOp()) || (sender.hasPermission("waterdamage.reload")))) {
          reloadConfig();
          sender.sendMessage("§9WaterDamage> §aReloaded config.");
        }
        if ((args[0].equalsIgnoreCase("disable")) && 
          ((sender.isOp()) || (sender.hasPermission("waterdamage.status")))) {
          // Stores the string "false", which the task compares against; saving and then reloading
          // makes disk and memory agree.
          getConfig().set("Enabled", "false");
          saveConfig();
          reloadConfig();
          sender.sendMessage("§9WaterDamage> §aWaterDamage disabled.");
        }
        if ((args[0].equalsIgnoreCase("enable")) && 
          ((sender.isOp()) || (sender.hasPermission("waterdamage.status")))) {
          getConfig().set("Enabled", "true");
          saveConfig();
          reloadConfig();
          sender.sendMessage("§9WaterDamage> §aWaterDamage enabled.");
        }
      }
      // Returning true for both command names keeps Bukkit from printing the command's usage
      // message.
      return true;
    }

    return false;
  }
}
