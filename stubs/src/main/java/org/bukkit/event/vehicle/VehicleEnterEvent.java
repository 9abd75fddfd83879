// Stand-in for Bukkit's VehicleEnterEvent.
package org.bukkit.event.vehicle;

public class VehicleEnterEvent {
  /**
   * Typed Object here; Bukkit uses Vehicle and Entity.
   */
  private final Object vehicle, entered;

  public VehicleEnterEvent(Object vehicle, Object entered) { this.vehicle = vehicle; this.entered = entered; }

  public Object getVehicle() { return vehicle; }

  public Object getEntered() { return entered; }
}
