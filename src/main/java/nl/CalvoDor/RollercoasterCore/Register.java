/*
 * Binds the status command to a StatusCMD executor and registers five event listeners under
 * Main.plugin. It reads Main's static jpl and plugin fields, so they must be set before it runs,
 * as onEnable does.
 */
package nl.CalvoDor.RollercoasterCore;

import nl.CalvoDor.RollercoasterCore.Commands.StatusCMD;
import nl.CalvoDor.RollercoasterCore.Events.Break;
import nl.CalvoDor.RollercoasterCore.Events.Drop;
import nl.CalvoDor.RollercoasterCore.Events.Freerun;
import nl.CalvoDor.RollercoasterCore.Events.InventoryClick;
import nl.CalvoDor.RollercoasterCore.Events.Place;

import org.bukkit.Bukkit;

/**
 * Command and event registration
 *
 */
public class Register {

	/**
	 * Register commands and events
	 */
	public static void registerEvents() {
		// Bukkit's getCommand gives null unless status is declared in the plugin's description
		// file.
		Main.getCMD("status").setExecutor(new StatusCMD());
		
		Bukkit.getServer().getPluginManager().registerEvents(new Freerun(), Main.plugin);
		Bukkit.getServer().getPluginManager().registerEvents(new Break(), Main.plugin);
		Bukkit.getServer().getPluginManager().registerEvents(new Place(), Main.plugin);
		Bukkit.getServer().getPluginManager().registerEvents(new Drop(), Main.plugin);
		Bukkit.getServer().getPluginManager().registerEvents(new InventoryClick(), Main.plugin);
	}
}
