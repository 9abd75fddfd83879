// Stand-in for Bukkit's ChatColor: turns alternate colour codes into '§' codes.
package org.bukkit;

import java.util.regex.Pattern;

public class ChatColor {
  public static String translateAlternateColorCodes(char alt, String text) {
    return text.replaceAll(Pattern.quote("" + alt) + "(?=[0-9A-FK-ORa-fk-or])", "§");
  }
}
