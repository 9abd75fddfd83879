// Stand-in for the MCStats client: its server can't be reached here, so it sends nothing.
package org.mcstats;

public class Metrics {
  public Metrics(org.bukkit.plugin.java.JavaPlugin plugin) throws java.io.IOException {}

  public void start() {}
}
