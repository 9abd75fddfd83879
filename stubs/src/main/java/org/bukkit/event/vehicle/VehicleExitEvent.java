// Stand-in for Bukkit's VehicleExitEvent.
package org.bukkit.event.vehicle;

public class VehicleExitEvent {
  /**
   * Bukkit types this LivingEntity, not Object.
   */
  private final Object exited;

  public VehicleExitEvent(Object exited) { this.exited = exited; }

  public Object getExited() { return exited; }
}
