// Stand-in for a player: what happens to it is printed.
package org.bukkit.entity;

import org.bukkit.*;

public class Player extends org.bukkit.command.CommandSender {
  public GameMode gameMode = GameMode.SURVIVAL;
  private final Location location = new Location();
  private double health = 20;

  public Player(String name) { super(name); }

  public Location getLocation() { return location; }

  public GameMode getGameMode() { return gameMode; }

  public boolean isDead() { return health <= 0; }

  public void damage(double amount) {
    health = Math.max(0, health - amount);
    sendMessage("took " + amount + " damage, health " + health);
  }

  /**
   * Location, volume and pitch are ignored; only the sound's name is printed.
   */
  public void playSound(Location location, Sound sound, float volume, float pitch) { sendMessage("hears " + sound); }
}
