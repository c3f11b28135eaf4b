package nl.CalvoDor.RollercoasterCore;

import java.util.ArrayList;
import java.util.HashMap;

import nl.CalvoDor.RollercoasterCore.Data.DataYML;
import nl.CalvoDor.RollercoasterCore.Local.API;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main class for the Rollercoaster core plugin
 *
 */
public class Main extends JavaPlugin implements CommandExecutor,Listener {

	/**
	 * the plugin instance
	 * this is being used for plugin registration
	 */
	public static Plugin plugin;
	/**
	 * the JavaPlugin instance
	 * get bukkit cmd's from jpl.getCommand(command)
	 */
	public static JavaPlugin jpl;
	
	/**
	 * The GUI
	 */
	public static Inventory GUI;

	/**
	 * A list with the names of all coasters
	 * The divisions are ordered from top to bottom in the inventory
	 * for example 1 is the division for roller coasters on the top row
	 */
	public static ArrayList<String> ListArrayNames = new ArrayList<String>();

	/**
	 * A shortcut to get all statusses of the coasters without having to open the yaml file.
	 * coaster.getName,status
	 */
	public static HashMap<String, Integer> coasterStatus = new HashMap<String, Integer>();
	
	/**
	 * A shortcut to get the division the coaster is in without having to open the yaml file.
	 * coaster.getName,division
	 */
	public static HashMap<String, Integer> coasterSection = new HashMap<String, Integer>();
	
	/**
	 * All divisions and their coasters in the order the should be displayed in the inventory
	 */
	public static HashMap<Integer, ArrayList<String>> divisionHMAP = new HashMap<Integer, ArrayList<String>>();
	
	/**
	 * Shortcut to get the DataYML file
	 */
	public static DataYML DataYMLFile = DataYML.getInstance();
	
	@Override
	public void onEnable(){
		//register
		jpl = this;
		// Both fields must be set before registration, since Register reads Main.plugin and getCMD
		// goes through jpl.
		plugin = this;
		Register.registerEvents();
		
		//setup
		saveDefaultConfig();
		
		//Create inventory
		GUI = Bukkit.createInventory(null, 45, ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("Inventory.Title")));
		
		//Create nametags
		for(int i = 1; i <= 5; i++){
			ItemStack item = new ItemStack(Material.NAME_TAG);
			//NameTag must be the first one
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Nametags." + i)));
			item.setItemMeta(meta);
			// Slot (i-1)*9 is the first column of row i: i=1 gives 0 and i=5 gives 36, covering
			// the 45-slot (5 rows of 9) inventory. Placing the tags before updateInv keeps them
			// there, as it only fills empty slots.
			GUI.setItem((i-1)*9,item);
		}
		
		//setup DataYML
		DataYMLFile.setup(this);
		
		//read data
		for(String coaster : DataYMLFile.getData().getStringList("Data.List")){
			//Fill the cached coaster maps
			ListArrayNames.add(coaster);
			// getInt gives 0 when the key is missing, so a coaster without a division lands in no
			// list below.
			coasterStatus.put(coaster, DataYMLFile.getData().getInt("Data.Coaster." + coaster + ".status"));
			coasterSection.put(coaster, DataYMLFile.getData().getInt("Data.Coaster." + coaster + ".division"));
		}

		//Separate every coaster for its own division
		ArrayList<String> ListArray1 = new ArrayList<String>();
		ArrayList<String> ListArray2 = new ArrayList<String>();
		ArrayList<String> ListArray3 = new ArrayList<String>();
		ArrayList<String> ListArray4 = new ArrayList<String>();
		ArrayList<String> ListArray5 = new ArrayList<String>();
		for(String coasters : ListArrayNames){
			// A division outside 1 to 5 matches no branch. The coaster stays in ListArrayNames and
			// is saved back, but gets no icon.
			if(coasterSection.get(coasters).equals(1))ListArray1.add(coasters);
			else if(coasterSection.get(coasters).equals(2))ListArray2.add(coasters);
			else if(coasterSection.get(coasters).equals(3))ListArray3.add(coasters);
			else if(coasterSection.get(coasters).equals(4))ListArray4.add(coasters);
			else if(coasterSection.get(coasters).equals(5))ListArray5.add(coasters);
		}
		//Insert the divisions in a hashmap
		divisionHMAP.put(1, ListArray1);
		// updateInv reads keys 1 to 5 without a null check, so all five lists must be present even
		// when empty.
		divisionHMAP.put(2, ListArray2);
		divisionHMAP.put(3, ListArray3);
		divisionHMAP.put(4, ListArray4);
		divisionHMAP.put(5, ListArray5);
		
		//Add every coaster to it's icon
		updateInv();
		
		//save the data file
		DataYMLFile.saveData();
	}

	/**
	 * Get PluginCommand from JavaPlugin by giving the command name.
	 * 
	 * @param cmd
	 * @return PluginCommand
	 */
	public static PluginCommand getCMD(String cmd) {
		// jpl is only set in onEnable, so this must not be called earlier.
		return jpl.getCommand(cmd);
	}

	@Override
	public void onDisable(){
		//save all data
		DataYMLFile.getData().set("Data.List", ListArrayNames);
		// Rewrites every listed coaster's division and status from the cached maps, so in-memory
		// changes win over the file contents.
		for(String coaster : ListArrayNames){
			DataYMLFile.getData().set("Data.Coaster." + coaster + ".division", coasterSection.get(coaster));
			DataYMLFile.getData().set("Data.Coaster." + coaster + ".status", coasterStatus.get(coaster));
		}
		DataYMLFile.saveData();
	}
	
	/**
	 * Add every coaster to the main manu
	 */
	public static void updateInv(){
		//read division 1 and place every coaster in the hashmap to it's icon in the inventory
		for(String coaster : divisionHMAP.get(1)){	
			// Column 0 holds the name tag, so each row takes at most 8 coasters, in list order.
			// Any later coaster finds no empty slot and gets no icon. Slots already holding an
			// item are skipped, so callers clear the coaster icons first.
			for(int i = 0; i <= 8; i++){
				if(GUI.getItem(i)==null){
					API.setCoaster(i,coasterStatus.get(coaster),coaster);
					break;
				}
			}
		}
		//read division 2 and place every coaster in the hashmap to it's icon in the inventory
		for(String coaster : divisionHMAP.get(2)){	
			for(int i = 9; i <= 17; i++){
				if(GUI.getItem(i)==null){
					API.setCoaster(i,coasterStatus.get(coaster),coaster);
					break;
				}
			}
		}
		//read division 3 and place every coaster in the hashmap to it's icon in the inventory
		for(String coaster : divisionHMAP.get(3)){	
			for(int i = 18; i <= 26; i++){
				if(GUI.getItem(i)==null){
					API.setCoaster(i,coasterStatus.get(coaster),coaster);
					break;
				}
			}
		}
		//read division 4 and place every coaster in the hashmap to it's icon in the inventory
		for(String coaster : divisionHMAP.get(4)){	
			for(int i = 27; i <= 35; i++){
				if(GUI.getItem(i)==null){
					API.setCoaster(i,coasterStatus.get(coaster),coaster);
					break;
				}
			}
		}
		//read division 5 and place every coaster in the hashmap to it's icon in the inventory
		for(String coaster : divisionHMAP.get(5)){	
			for(int i = 36; i <= 44; i++){
				if(GUI.getItem(i)==null){
					API.setCoaster(i,coasterStatus.get(coaster),coaster);
					break;
				}
			}
		}
	}
}
