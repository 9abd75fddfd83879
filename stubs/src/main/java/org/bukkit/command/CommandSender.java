// Stand-in for who types a command: what it is shown is printed.
package org.bukkit.command;

import java.util.*;

public class CommandSender {
  public boolean op;
  public final Set<String> permissions = new HashSet<>();
  private final String name;

  public CommandSender(String name) { this.name = name; }

  public String getName() { return name; }

  public void sendMessage(String message) { org.bukkit.Bukkit.getServer().out.println("[" + name + "] " + message); }

  public boolean isOp() { return op; }

  public boolean hasPermission(String node) { return permissions.contains(node); }
}
