// Stand-in for Bukkit's VehicleExitEvent.
package org.bukkit.event.vehicle;

public class VehicleExitEvent {
  private final Object vehicle;
  private final Object exited;

  public VehicleExitEvent(Object vehicle, Object exited) {
    this.vehicle = vehicle;
    this.exited = exited;
  }

  public Object getVehicle() {
    return vehicle;
  }

  public Object getExited() {
    return exited;
  }
}
