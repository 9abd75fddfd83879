// Stand-in for Bukkit's marker of event listeners.
package org.bukkit.event;

public interface Listener {}
