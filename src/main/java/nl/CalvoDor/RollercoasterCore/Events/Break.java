/*
 * Cancels block breaking while the config flag Options.Break is true, unless the player holds the
 * Rollercoaster.break permission; with the flag false nothing is touched.
 */
package nl.CalvoDor.RollercoasterCore.Events;

import nl.CalvoDor.RollercoasterCore.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class Break implements Listener {

	@EventHandler
	public void onBreak(BlockBreakEvent e){
		if(Main.plugin.getConfig().getBoolean("Options.Break")){
			if(e.getPlayer().hasPermission("Rollercoaster.break")){
				return;
			}else{
				e.setCancelled(true);
			}
		}
	}
	
}
