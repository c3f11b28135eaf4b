/*
 * Turns the coaster menu into a launcher: any click in an inventory whose name matches the
 * configured title is cancelled, and a click on a stained clay item in the menu makes the player
 * run the command stored in Data.yml for the coaster named on that item.
 */
package nl.CalvoDor.RollercoasterCore.Events;

import nl.CalvoDor.RollercoasterCore.Main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class InventoryClick implements Listener{

	@EventHandler
	public void onClick(InventoryClickEvent event){
		// The configured title is translated from & color codes so it is compared in the same
		// colored form as the inventory name.
		if(event.getInventory().getName().equals(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("Inventory.Title")))){
			// Cancelling before any other check stops every click in the menu from moving items,
			// including clicks that run nothing.
			event.setCancelled(true);

			// Empty slots, items without meta and items without a display name carry no coaster
			// name to look up.
			if(event.getCurrentItem() == null || event.getCurrentItem().getItemMeta() == null
					|| event.getCurrentItem().getType() == Material.AIR || event.getCurrentItem().getType() == null
					|| event.getCurrentItem().getItemMeta().getDisplayName() == null){
				return;
			}
			// Raw slots past the menu's size are the player's own inventory, whose slot numbers
			// would point into the menu, so such a click runs nothing.
			if(event.getRawSlot() >= event.getInventory().getSize()){
				return;
			}

			ItemStack item = event.getInventory().getItem(event.getSlot());
			if(item.getType().equals(Material.STAINED_CLAY)){
				// Color is stripped because the name shown on the item carries a status color; a
				// green "Loop" becomes "Loop", the key under Data.Coaster.
				String coasterName = ChatColor.stripColor(item.getItemMeta().getDisplayName());
				String command = Main.DataYMLFile.getData().getString("Data.Coaster." + coasterName + ".command");

				Player p = (Player) event.getWhoClicked();

				p.performCommand(command.toString());
			}
		}
	}
}
