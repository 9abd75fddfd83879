// Stand-in for the Minecraft server: starts the plugin that plugin.yml names and runs a console on standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Boat;
import org.bukkit.entity.Player;
import org.bukkit.event.vehicle.VehicleEnterEvent;
import org.bukkit.event.vehicle.VehicleExitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
  public final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
  public long tick;
  public final Path folder;
  public final PrintStream out;
  private final Map<String, Player> players = new LinkedHashMap<>();
  private final PluginManager pluginManager = new PluginManager();

  private Server(Path folder, PrintStream out) {
    this.folder = folder;
    this.out = out;
  }

  public Collection<Player> getOnlinePlayers() {
    return players.values();
  }

  public PluginManager getPluginManager() {
    return pluginManager;
  }

  public static void main(String[] args) throws Exception {
    run(System.in, System.out);
  }

  @SuppressWarnings("unchecked")
  public static void run(InputStream input, OutputStream output) throws Exception {
    Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
    Map<String, Map<String, List<String>>> commands = (Map<String, Map<String, List<String>>>) description.get("commands");
    Server server = Bukkit.server = new Server(Paths.get("plugins", (String) description.get("name")), new PrintStream(output, true, "UTF-8"));
    JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
    CommandSender console = new CommandSender("console");
    console.op = true;
    plugin.onEnable();
    BufferedReader in = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8));
    for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
      String[] words = line.trim().split("\\s+");
      Player player = server.players.get(words.length > 1 ? words[1] : "");
      CommandSender sender = console;
      try {
        switch (words[0]) {
          case "join":
            server.players.put(words[1], new Player(words[1]));
            break;
          case "op":
            player.op = true;
            break;
          case "perm":
            player.permissions.add(words[2]);
            break;
          case "block":
            player.getLocation().getBlock().type = Material.valueOf(words[2]);
            break;
          case "gamemode":
            player.gameMode = GameMode.valueOf(words[2]);
            break;
          case "boat":
            server.pluginManager.callEvent(new VehicleEnterEvent(new Boat(), player));
            break;
          case "unboat":
            server.pluginManager.callEvent(new VehicleExitEvent(new Boat(), player));
            break;
          case "tick":
            for (int i = Integer.parseInt(words[1]); i > 0; i--, server.tick++)
              for (Map.Entry<Runnable, long[]> task : server.tasks.entrySet())
                if (task.getValue()[0] == server.tick) {
                  task.getValue()[0] += task.getValue()[1];
                  task.getKey().run();
                }
            break;
          case "as":
            sender = player;
            words = Arrays.copyOfRange(words, 2, words.length);
          default:
            String label = words[0].replaceFirst("^/", "");
            String name = null;
            for (Map.Entry<String, Map<String, List<String>>> command : commands.entrySet())
              if (command.getKey().equalsIgnoreCase(label) || command.getValue().get("aliases").contains(label))
                name = command.getKey();
            if (name == null)
              sender.sendMessage("Unknown command.");
            else
              plugin.onCommand(sender, new Command(name), label, Arrays.copyOfRange(words, 1, words.length));
        }
      } catch (RuntimeException e) {
        server.out.println(e);
      }
    }
    plugin.onDisable();
  }
}
