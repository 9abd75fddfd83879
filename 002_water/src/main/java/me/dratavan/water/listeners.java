/*
 * Keeps the main plugin's inBoat collection of player names in step with boats: a player getting
 * into a boat is added, and a player leaving any vehicle is removed by name.
 */
package me.dratavan.water;

import org.bukkit.entity.Boat;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.vehicle.VehicleEnterEvent;
import org.bukkit.event.vehicle.VehicleExitEvent;

public class listeners implements Listener
{
  main plugin;

  public listeners(main plugin) {
    this.plugin = plugin;
  }

  @EventHandler
  public void onVehicleEnter(VehicleEnterEvent event) {
    // Both checks are needed, so a mob in a boat or a player entering some other vehicle is never
    // recorded.
    if ((event.getVehicle() instanceof Boat) && (event.getEntered() instanceof Player))
      plugin.inBoat.add(((Player) event.getEntered()).getName());
  }

  @EventHandler
  public void onVehicleExit(VehicleExitEvent event) {
    if (event.getExited() instanceof Player)
      plugin.inBoat.remove(((Player) event.getExited()).getName());
  }
}
