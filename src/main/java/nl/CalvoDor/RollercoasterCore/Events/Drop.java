/*
 * Cancels item drops while the config flag Options.Drop is true, unless the player holds the
 * Rollercoaster.Drop permission; with the flag false every drop goes through.
 */
package nl.CalvoDor.RollercoasterCore.Events;

import nl.CalvoDor.RollercoasterCore.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class Drop implements Listener {

	@EventHandler
	public void onDrop(PlayerDropItemEvent e){
		if(!Main.plugin.getConfig().getBoolean("Options.Drop")){
			return;
		}else if(e.getPlayer().hasPermission("Rollercoaster.Drop")){
			return;
		}else{
			e.setCancelled(true);
		}
	}
	
}
