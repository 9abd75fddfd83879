// Stand-in for Bukkit's BukkitRunnable: the stand-in server runs it on the ticks it is due.
package org.bukkit.scheduler;

import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
  public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
    Server server = plugin.getServer();
    server.tasks.put(this, new long[] {server.tick + delay, period});
  }
}
