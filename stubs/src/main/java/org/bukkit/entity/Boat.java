// Stand-in for a boat.
package org.bukkit.entity;

public class Boat {}
