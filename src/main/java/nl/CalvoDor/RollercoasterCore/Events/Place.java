/*
 * Cancels block placing while the config flag Options.Place is true, unless the player holds the
 * Rollercoaster.Place permission; otherwise placing is left alone.
 */
package nl.CalvoDor.RollercoasterCore.Events;

import nl.CalvoDor.RollercoasterCore.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class Place implements Listener {

	@EventHandler
	public void onPlace(BlockPlaceEvent e){
		if(Main.plugin.getConfig().getBoolean("Options.Place")){
			if(e.getPlayer().hasPermission("Rollercoaster.Place")){
				return;
			}
			e.setCancelled(true);
		}
	}
	
}
