// Stand-in for Bukkit's BukkitRunnable, run by the stand-in server's ticks.
package org.bukkit.scheduler;

public abstract class BukkitRunnable implements Runnable {
  public void runTaskTimer(org.bukkit.plugin.java.JavaPlugin plugin, long delay, long period) {
    plugin.getServer().tasks.put(this, new long[] {delay, period});
  }
}
