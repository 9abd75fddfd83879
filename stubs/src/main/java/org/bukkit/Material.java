// Stand-in for Bukkit's materials.
package org.bukkit;

public enum Material { AIR, WATER, STATIONARY_WATER }
