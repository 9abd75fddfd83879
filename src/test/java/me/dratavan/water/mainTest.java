/*
 * Drives the WaterDamage plugin through Server.run's scripted console and compares everything
 * printed against exact expected text. Each run deletes config.yml first, so every test starts
 * from the jar's defaults. V2 switches the expectations between the module with listeners, which
 * prefixes command replies and spares creative and boat players, and the module without it.
 */
package me.dratavan.water;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.bukkit.Server;
import org.junit.*;

// Run by both plugin modules: 002 is the one with listeners.
public class mainTest {
  /**
   * The module is told apart by whether a listeners class file sits in this test's package.
   */
  static final boolean V2 = mainTest.class.getResource("listeners.class") != null;
  /**
   * Only the module with listeners puts this prefix before its command replies.
   */
  static final String PREFIX = V2 ? "§9WaterDamage> " : "";
  static final Path CONFIG = Paths.get("plugins/WaterDamage/config.yml");

  // Types lines on a new console; a line with ':' is written to config.yml instead.
  static String run(String... lines) throws Exception {
    Files.deleteIfExists(CONFIG);
    Iterator<String> next = Arrays.asList(lines).iterator();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    Server.run(new BufferedReader(new StringReader("")) {
      public String readLine() throws IOException {
        // Once the script runs out, the console gets stop, which ends the server loop and calls
        // onDisable.
        String line = next.hasNext() ? next.next() : "stop";
        if (!line.contains(":"))
          return line;
        // A config line overwrites the whole file and never reaches the console; the recursive
        // call then hands back the next real line, so a new value only counts once the plugin
        // reloads, as reloadNeedsPermission shows.
        Files.write(CONFIG, line.getBytes());
        return readLine();
      }
    }, out);
    return out.toString("UTF-8");
  }

  static String hit(String damage, String health) {
    // One water hit on player A prints three lines: the damage and health from Player.damage, the
    // sound, and the warning.
    return "[A] took " + damage + " damage, health " + health + "\n[A] hears ORB_PICKUP\n[A] §9WaterDamage> §cThe water hurts!\n";
  }

  @Test
  public void startWritesConfig() throws Exception {
    run();
    assertTrue(Files.exists(CONFIG));
  }

  @Test
  public void stopSavesConfig() throws Exception {
    run("tick 1", "Damage: 7.0");
    // The file holds 7.0 while running, but onDisable saves the in-memory config over it, so the
    // 1.0 loaded at start comes back.
    assertTrue(new String(Files.readAllBytes(CONFIG)).contains("Damage: 1.0"));
  }

  @Test
  public void damagesLivingPlayersInWater() throws Exception {
    // A takes 10 in the first batch of ticks and 10 more after the block becomes STATIONARY_WATER,
    // ending at 0.0; no hit follows once A is dead, and B, on air, is never hit.
    assertEquals(hit("10.0", "10.0") + hit("10.0", "0.0"),
        run("Damage: 10.0", "join A", "block A WATER", "join B", "tick 20", "block A STATIONARY_WATER", "tick 40"));
  }

  @Test
  public void creativeIsSparedIn002() throws Exception {
    // Without listeners, a creative player still takes the default 1.0, going from 20 to 19.0.
    assertEquals(V2 ? "" : hit("1.0", "19.0"), run("join A", "gamemode A CREATIVE", "block A WATER", "tick 1"));
  }

  @Test
  public void boatSparesWhileDamageInBoatIsFalse() throws Exception {
    Assume.assumeTrue(V2);
    // A is spared for 40 ticks in the boat; after unboat one hit leaves 19.0, and the reload
    // brings in DamageInBoat true, so the next ride hits again, down to 18.0.
    assertEquals(hit("1.0", "19.0") + "[console] " + PREFIX + "§aReloaded config.\n" + hit("1.0", "18.0"),
        run("join A", "block A WATER", "boat A", "tick 40", "unboat A", "tick 20", "DamageInBoat: 'true'", "/wd reload", "boat A", "tick 20"));
  }

  @Test
  public void help() throws Exception {
    String help = "[console] " + PREFIX + "§a/waterdamage reload §7- Reloads the config.\n[console] " + PREFIX + "§a/waterdamage <enable|disable> §7- Enable or disable the plugin.\n";
    assertEquals(help, run("/waterdamage"));
  }

  @Test
  public void reloadNeedsPermission() throws Exception {
    // A lacks waterdamage.reload, so A's reload prints nothing and the 3.0 waits; B's reload
    // applies it, taking A from 18.0 to 15.0.
    assertEquals(hit("1.0", "19.0") + hit("1.0", "18.0") + "[B] " + PREFIX + "§aReloaded config.\n" + hit("3.0", "15.0"),
        run("join A", "block A WATER", "join B", "perm B waterdamage.reload", "tick 1", "Damage: 3.0", "as A /wd reload", "tick 20", "as B /wd reload", "tick 20"));
  }

  @Test
  public void enableAndDisableNeedPermission() throws Exception {
    // A's commands print nothing; while B's disable holds, tick 20 brings no hit, and after B
    // enables, one hit follows.
    assertEquals("[B] " + PREFIX + "§aWaterDamage disabled.\n[B] " + PREFIX + "§aWaterDamage enabled.\n" + hit("1.0", "19.0"),
        run("join A", "block A WATER", "join B", "perm B waterdamage.status", "as A /wd disable", "as B /wd disable", "as A /wd enable", "tick 20", "as B /wd enable", "tick 20"));
  }
}
