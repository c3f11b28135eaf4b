/*
 * Keeps the coaster list in Data.yml and the static coaster state on Main in step. createCoaster
 * and removeCoaster each edit Data.yml and save it, then clear Main's names, status, division maps
 * and menu slots, rebuild all of them from the saved file, group names into divisions 1 to 5 and
 * call Main.updateInv. setCoaster draws one coaster as a colored clay item in a menu slot, and
 * sendHelp prints the configured help lines.
 */
package nl.CalvoDor.RollercoasterCore.Local;

import java.util.ArrayList;

import nl.CalvoDor.RollercoasterCore.Data.DataYML;
import nl.CalvoDor.RollercoasterCore.Main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class API {
	/**
	 * removeCoaster reads and writes Data.yml through this singleton, while createCoaster goes
	 * through Main.DataYMLFile.
	 */
	public static DataYML DataYMLF = DataYML.getInstance();
	
	public static void sendHelp(CommandSender p){
		for(String msg : Main.plugin.getConfig().getStringList("Messages.Help")){
			// Replacing & with the section sign turns config codes such as &a into chat colors.
			p.sendMessage(msg.replace("&", "§"));
		}
	}
	
	/**
	 * A new coaster starts with status 2, which setCoaster draws as closed, and a placeholder
	 * command that the menu runs when its item is clicked.
	 */
	public static void createCoaster(String name, Integer division){
		Main.DataYMLFile.getData().set("Data.Coaster." + name + ".status", 2);
		Main.DataYMLFile.getData().set("Data.Coaster." + name + ".division", division);
		Main.DataYMLFile.getData().set("Data.Coaster." + name + ".command", "say Change me!");
		// The new list is built from Main.ListArrayNames rather than from Data.List, and a name
		// already present is appended a second time.
		ArrayList<String> coasterList = new ArrayList<String>();
		for (String coaster : Main.ListArrayNames) { 
			coasterList.add(coaster);
		}
		coasterList.add(name);
		Main.DataYMLFile.getData().set("Data.List", coasterList);
		Main.DataYMLFile.saveData();

		// All in-memory state is emptied here and refilled below from the saved file, so it
		// matches Data.yml entry for entry.
		Main.ListArrayNames.clear();
		Main.coasterSection.clear();
		Main.coasterStatus.clear();
		Main.divisionHMAP.clear();
		// Slots 0 to 44 lose every item except name tags, so coasters that were moved or removed
		// leave no stale item behind.
		for(int i = 0; i <= 44; i++){
			if(Main.GUI.getItem(i) != null){
				if(Main.GUI.getItem(i).getType() == Material.NAME_TAG){

				}else{				
					Main.GUI.clear(i);
				}
			}			
		}
		for(String coaster : Main.DataYMLFile.getData().getStringList("Data.List")){
			Main.ListArrayNames.add(coaster);
			// getInt returns 0 for a missing status or division, and a division of 0 matches none
			// of the five groups below.
			Main.coasterStatus.put(coaster, Main.DataYMLFile.getData().getInt("Data.Coaster." + coaster + ".status"));
			Main.coasterSection.put(coaster, Main.DataYMLFile.getData().getInt("Data.Coaster." + coaster + ".division"));			
		}		
		ArrayList<String> ListArray1 = new ArrayList<String>();
		ArrayList<String> ListArray2 = new ArrayList<String>();
		ArrayList<String> ListArray3 = new ArrayList<String>();
		ArrayList<String> ListArray4 = new ArrayList<String>();
		ArrayList<String> ListArray5 = new ArrayList<String>();
		// Names are grouped in Data.List order; with A in division 2 and B in division 1,
		// divisionHMAP becomes 1:[B], 2:[A] and three empty lists.
		for(String coasters : Main.ListArrayNames){
			//one
			if(Main.coasterSection.get(coasters).equals(1)){
				ListArray1.add(coasters);

			}
			//two
			else if(Main.coasterSection.get(coasters).equals(2)){
				ListArray2.add(coasters);
			}			
			//three
			else if(Main.coasterSection.get(coasters).equals(3)){
				ListArray3.add(coasters);
			}
			//four
			else if(Main.coasterSection.get(coasters).equals(4)){
				ListArray4.add(coasters);
			}
			//five
			else if(Main.coasterSection.get(coasters).equals(5)){
				ListArray5.add(coasters);
			}
		}
		Main.divisionHMAP.put(1, ListArray1);
		Main.divisionHMAP.put(2, ListArray2);
		Main.divisionHMAP.put(3, ListArray3);
		Main.divisionHMAP.put(4, ListArray4);
		Main.divisionHMAP.put(5, ListArray5);
		// updateInv is called only after every map and division list has been refilled.
		Main.updateInv();
		Main.DataYMLFile.saveData();
	}
	
	/**
	 * Status 1 to 4 each pick a clay variant, a name color and a lore line from the Lores section
	 * of the config; any other status leaves the slot unchanged.
	 */
	public static void setCoaster(Integer slot, Integer status, String name){

		if(status == 1){
			ItemStack itemOn = new ItemStack(Material.STAINED_CLAY, 1, (short) 5);
			ItemMeta meta = itemOn.getItemMeta();
			meta.setDisplayName(ChatColor.GREEN + name);
			ArrayList<String> lore = new ArrayList<String>();
			lore.add(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("Lores.Open")));
			meta.setLore(lore);
			itemOn.setItemMeta(meta);
			Main.GUI.setItem(slot, itemOn);
		}else if(status == 2){
			ItemStack itemOff = new ItemStack(Material.STAINED_CLAY, 1, (short) 14);
			ItemMeta meta = itemOff.getItemMeta();
			meta.setDisplayName(ChatColor.RED + name);
			ArrayList<String> lore = new ArrayList<String>();
			lore.add(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("Lores.Closed")));
			meta.setLore(lore);
			itemOff.setItemMeta(meta);
			Main.GUI.setItem(slot, itemOff);
		}else if(status == 3){
			ItemStack itemMaintenance = new ItemStack(Material.STAINED_CLAY, 1, (short) 3);
			ItemMeta meta = itemMaintenance.getItemMeta();
			meta.setDisplayName(ChatColor.LIGHT_PURPLE + name);
			ArrayList<String> lore = new ArrayList<String>();
			lore.add(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("Lores.Maintenance")));
			meta.setLore(lore);
			itemMaintenance.setItemMeta(meta);
			Main.GUI.setItem(slot, itemMaintenance);
		}else if(status == 4){
			ItemStack itemNoShow = new ItemStack(Material.STAINED_CLAY, 1, (short) 4);
			ItemMeta meta = itemNoShow.getItemMeta();
			meta.setDisplayName(ChatColor.YELLOW + name);
			ArrayList<String> lore = new ArrayList<String>();
			lore.add(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("Lores.Show")));
			meta.setLore(lore);
			itemNoShow.setItemMeta(meta);
			Main.GUI.setItem(slot, itemNoShow);
		}
	}

	/**
	 * Clears the coaster's whole Data.yml section, then drops its name from the list and rebuilds
	 * state the same way createCoaster does.
	 */
	public static void removeCoaster(String name){
		DataYMLF.getData().set("Data.Coaster." + name, null);
		ArrayList<String> coasterList = new ArrayList<String>();
		for (String coaster : Main.ListArrayNames) { 
			coasterList.add(coaster);
		}
		// ArrayList.remove(Object) drops only the first occurrence, so a name listed twice keeps
		// one entry; a name not listed leaves the list unchanged.
		coasterList.remove(name);
		DataYMLF.getData().set("Data.List", coasterList);
		DataYMLF.saveData();
		
		Main.ListArrayNames.clear();
		Main.coasterSection.clear();
		Main.coasterStatus.clear();
		Main.divisionHMAP.clear();

		for(int i = 0; i <= 44; i++){
			if(Main.GUI.getItem(i) != null){
				if(Main.GUI.getItem(i).getType() == Material.NAME_TAG){

				}
				else Main.GUI.clear(i);
			}
		}
		// Statuses and divisions are read back from the file after saving, so the removed
		// coaster's section is already gone when the maps are refilled.
		for(String coaster : DataYMLF.getData().getStringList("Data.List")){
			Main.ListArrayNames.add(coaster);
			Main.coasterStatus.put(coaster, DataYMLF.getData().getInt("Data.Coaster." + coaster + ".status"));
			Main.coasterSection.put(coaster, DataYMLF.getData().getInt("Data.Coaster." + coaster + ".division"));
		}

		ArrayList<String> ListArray1 = new ArrayList<String>();
		ArrayList<String> ListArray2 = new ArrayList<String>();
		ArrayList<String> ListArray3 = new ArrayList<String>();
		ArrayList<String> ListArray4 = new ArrayList<String>();
		ArrayList<String> ListArray5 = new ArrayList<String>();
		for(String coasters : Main.ListArrayNames){
			//one
			if(Main.coasterSection.get(coasters).equals(1)){
				ListArray1.add(coasters);
			}
			//two
			else if(Main.coasterSection.get(coasters).equals(2)){
				ListArray2.add(coasters);
			}			
			//three
			else if(Main.coasterSection.get(coasters).equals(3)){
				ListArray3.add(coasters);
			}
			//four
			else if(Main.coasterSection.get(coasters).equals(4)){
				ListArray4.add(coasters);
			}
			//five
			else if(Main.coasterSection.get(coasters).equals(5)){
				ListArray5.add(coasters);
			}
		}
		Main.divisionHMAP.put(1, ListArray1);
		Main.divisionHMAP.put(2, ListArray2);
		Main.divisionHMAP.put(3, ListArray3);
		Main.divisionHMAP.put(4, ListArray4);
		Main.divisionHMAP.put(5, ListArray5);
		Main.updateInv();
		DataYMLF.saveData();
	}
}
