// Stand-in for whoever types a command: its messages are printed as "[NAME] MESSAGE".
package org.bukkit.command;

import java.util.HashSet;
import java.util.Set;
import org.bukkit.Bukkit;

public class CommandSender {
  public boolean op;
  public final Set<String> permissions = new HashSet<>();
  private final String name;

  public CommandSender(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public void sendMessage(String message) {
    Bukkit.getServer().out.println("[" + name + "] " + message);
  }

  public boolean isOp() {
    return op;
  }

  public boolean hasPermission(String node) {
    return permissions.contains(node);
  }
}
