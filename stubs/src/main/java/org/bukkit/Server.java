// Stand-in for the Minecraft server: starts the plugin that plugin.yml names, then a console.
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.vehicle.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Unlike Bukkit, whose Server is an interface that the platform implements, this is a class that
 * also reads a console script, keeps tasks in a tick-counted map and routes commands itself.
 */
public class Server {
  // Each task, with the ticks left before it runs and its period.
  public final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
  public String name;
  public PrintStream out;
  private final Map<String, Player> players = new LinkedHashMap<>();
  private final PluginManager pluginManager = new PluginManager();

  public Collection<Player> getOnlinePlayers() { return players.values(); }

  public PluginManager getPluginManager() { return pluginManager; }

  public static void main(String[] args) throws Exception {
    run(new BufferedReader(new InputStreamReader(System.in, "UTF-8")), System.out);
  }

  public static void run(BufferedReader in, OutputStream output) throws Exception {
    Map<String, Object> yml = new org.yaml.snakeyaml.Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
    Map<String, Map<String, List<String>>> commands = (Map) yml.get("commands");
    Server server = Bukkit.server = new Server();
    server.name = (String) yml.get("name");
    server.out = new PrintStream(output, true, "UTF-8");
    JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
    CommandSender console = new CommandSender("console");
    console.op = true;
    plugin.onEnable();
    for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
      String[] words = line.trim().split("\\s+");
      Player player = server.players.get(words.length > 1 ? words[1] : "");
      CommandSender sender = console;
      switch (words[0]) {
        case "join": server.players.put(words[1], new Player(words[1])); break;
        case "op": player.op = true; break;
        case "perm": player.permissions.add(words[2]); break;
        case "block": player.getLocation().getBlock().type = Material.valueOf(words[2]); break;
        case "gamemode": player.gameMode = GameMode.valueOf(words[2]); break;
        case "boat": server.pluginManager.callEvent(new VehicleEnterEvent(new Boat(), player)); break;
        case "unboat": server.pluginManager.callEvent(new VehicleExitEvent(player)); break;
        case "tick":
          for (int i = Integer.parseInt(words[1]); i > 0; i--)
            for (Runnable task : server.tasks.keySet()) {
              long[] due = server.tasks.get(task);
              if (due[0]-- == 0) {
                due[0] = due[1] - 1;
                task.run();
              }
            }
          break;
        case "as":
          sender = player;
          words = Arrays.copyOfRange(words, 2, words.length);
        default:
          String label = words[0].replaceFirst("^/", ""), name = null;
          for (String command : commands.keySet())
            if (command.equalsIgnoreCase(label) || commands.get(command).get("aliases").contains(label))
              name = command;
          // The result of onCommand is dropped, so a false return shows nothing here, where Bukkit
          // would send the command's usage from plugin.yml.
          if (name == null)
            sender.sendMessage("Unknown command.");
          else
            plugin.onCommand(sender, new Command(name), label, Arrays.copyOfRange(words, 1, words.length));
      }
    }
    plugin.onDisable();
  }
}
