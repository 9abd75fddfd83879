/*
 * Runs a once-per-second task that damages each online, living player standing in water, plays a
 * sound and sends a configured message, but only while the config's Enabled value reads true. A
 * command with two names lets permitted senders reload the config or switch Enabled, which the
 * task re-reads on every pass.
 */
package me.dratavan.water;

import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.mcstats.Metrics;

public class main extends JavaPlugin {
	Logger logger = Logger.getLogger("Minecraft");
	@Override
  public void onEnable()
  {
		// Writes the bundled config only if none exists, so the timer started next can read its
		// keys.
		saveDefaultConfig();
    checkPlayersInWater();
    
	  try {
	    Metrics metrics = new Metrics(this);
	    metrics.start();
	  } catch (IOException e) {
	    
	  }
    }
   public void onDisable(){
    saveConfig(); 
   }
   public void checkPlayersInWater(){
	  
	   new BukkitRunnable(){
		   public void run(){
			   // Enabled is compared as text, ignoring case, so "TRUE" also counts and any other
			   // value skips the whole pass.
			   if(getConfig().getString("Enabled").equalsIgnoreCase("true")){
		      for(Player player : Bukkit.getServer().getOnlinePlayers()){
		    	 // Only the block at the player's own location is tested, covering flowing and
		    	 // still water.
		    	 if((player.getLocation().getBlock().getType().equals(Material.STATIONARY_WATER) || player.getLocation().getBlock().getType().equals(Material.WATER)) && !player.isDead()){
		    		 // Values are read per player on each pass, so a reload applies on the next
		    		 // second.
		    		 double dam = getConfig().getDouble("Damage");
		    		 String prefix = getConfig().getString("Prefix");
		    		 // Turns codes such as "&c" into colour codes.
		    		 prefix = ChatColor.translateAlternateColorCodes('&', prefix);
		    		 String message = getConfig().getString("Message");
		    		 message = ChatColor.translateAlternateColorCodes('&', message);
		    		 player.damage(dam); 
		    		 player.playSound(player.getLocation(), Sound.ORB_PICKUP, 1.0F, 1.0F);
   		    	     player.sendMessage(prefix + message);
		    	 }
		      }
	
              
			   }
		   }
	   }.runTaskTimer(this, 0L, 20L);
   }

   @Override
   public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
    if(command.getName().equalsIgnoreCase("waterdamage") || command.getName().equalsIgnoreCase("wd")){
    	if(args.length == 0){
    		sender.sendMessage("§a/waterdamage reload §7- Reloads the config.");
    		sender.sendMessage("§a/waterdamage <enable|disable> §7- Enable or disable the plugin.");
    	}
    	// Each subcommand is tested separately, and an unknown argument or missing permission gets
    	// no reply.
    	if(args.length > 0){
    		if(args[0].equalsIgnoreCase("reload") && (sender.isOp() || sender.hasPermission("waterdamage.reload"))){
    			reloadConfig();
    			sender.sendMessage("§aReloaded config.");
    		}
    		if(args[0].equalsIgnoreCase("disable") && (sender.isOp() || sender.hasPermission("waterdamage.status"))){
    			// Stored as a string to match the text check in the timer.
    			getConfig().set("Enabled", "false");
    			saveConfig();
    			reloadConfig();
    			sender.sendMessage("§aWaterDamage disabled.");
    		}
    		if(args[0].equalsIgnoreCase("enable") && (sender.isOp() || sender.hasPermission("waterdamage.status"))){
    			getConfig().set("Enabled", "true");
    			saveConfig();
    			reloadConfig();
    			sender.sendMessage("§aWaterDamage enabled.");
    		}
    	}
    	return true;
    }
	return false;
    
  }
}
