/*
 * Handles the status command: with no arguments a player gets the shared status inventory, and
 * with arguments a sender can remove or add a coaster, set a coaster's status, or store a command
 * for it. Changes go to Main's cached lists and maps and to the data file, and a status change
 * also rebuilds the coaster icons in Main.GUI. Each branch checks its own permission and sends
 * nothing when it is missing.
 */
package nl.CalvoDor.RollercoasterCore.Commands;

import java.util.ArrayList;

import nl.CalvoDor.RollercoasterCore.Local.API;
import nl.CalvoDor.RollercoasterCore.Main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StatusCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("status")) {
			for (int i = 1; i <= 1; i++) {

				if (args.length == 0) {
					// Only players can have an inventory opened, so a console sender with no
					// arguments gets no reply.
					if(sender instanceof Player){
						Player player = (Player) sender;
						player.openInventory(Main.GUI);
					}
				} else if (args.length == 1) {
					API.sendHelp(sender);
				} else if (args.length >= 2 && !args[0].equalsIgnoreCase("add") && !args[0].equalsIgnoreCase("setcommand")) {
					if (args[0].equalsIgnoreCase("remove")) {
						if (sender.hasPermission("statusmenu.remove")) {
							if (Main.ListArrayNames.contains(args[1])) {
								API.removeCoaster(args[1]);
								sender.sendMessage(Main.plugin.getConfig().getString("Messages.Deleted.Succes").replaceAll("&", "§").replaceAll("<Coaster>",args[1]));
							} else {
								sender.sendMessage(Main.plugin.getConfig().getString("Messages.Deleted.DoesntExist").replaceAll("&", "§").replaceAll("<Coaster>",args[1]));
							}
						}
					} else if(Main.ListArrayNames.contains(args[0])){
						// Reached only when the first word matches a listed name exactly, case
						// included, since ArrayList.contains compares with equals.
						if (sender.hasPermission("statusmenu.status")) {
							// Stays null for an unknown word, so that word gets the Unknown
							// message and nothing is stored: open stores 1, closed 2, maintenance
							// 3, noshow 4.
							Integer status = null;
							if (args[1].equalsIgnoreCase("open")) {
								status = 1;
								sender.sendMessage(Main.plugin.getConfig().getString("Messages.Status.Open").replaceAll("&", "§").replaceAll("<Coaster>",args[0]));
							} else if (args[1].equalsIgnoreCase("closed")) {
								status = 2;
								sender.sendMessage(Main.plugin.getConfig().getString("Messages.Status.Closed").replaceAll("&", "§").replaceAll("<Coaster>",args[0]));
							} else if (args[1].equalsIgnoreCase("maintenance")) {
								status = 3;
								sender.sendMessage(Main.plugin.getConfig().getString("Messages.Status.Maintenance").replaceAll("&", "§").replaceAll("<Coaster>",args[0]));
							} else if (args[1].equalsIgnoreCase("noshow")) {
								status = 4;
								sender.sendMessage(Main.plugin.getConfig().getString("Messages.Status.NoShow").replaceAll("&", "§").replaceAll("<Coaster>",args[0]));
							} else {
								sender.sendMessage(Main.plugin.getConfig().getString("Messages.Status.Unknown").replaceAll("&", "§").replaceAll("<Coaster>",args[0]));
							}
							
							if(status != null){
								Main.coasterStatus.put(args[0],status);
								Main.DataYMLFile.getData().set("Data.Coaster." + args[0] + ".status", status);
								Main.DataYMLFile.saveData();
								
								//Clear all items currently in the inventory
								for(int slot = 0; slot <= 44; slot++){
									// Name tags in the first slot of each row are kept. Every
									// other icon is cleared because updateInv only fills empty
									// slots, so a leftover icon would stay and the redrawn one
									// would move further along its row.
									if(Main.GUI.getItem(slot)!=null)
										if(Main.GUI.getItem(slot).getType()!=Material.NAME_TAG)
											Main.GUI.clear(slot);
								}
								
								//Now add every icon again in the right way
								Main.updateInv();
							}
						}
					} else {
						API.sendHelp(sender);
					}
				} else if (args.length == 3 && args[0].equalsIgnoreCase("add")) {
					if (sender.hasPermission("statusmenu.add")) {
						if (!Main.ListArrayNames.contains(args[1])) {
							try{
								// Parsed here only to catch a non-number with its own message; the
								// value is parsed again below for use.
								Integer.valueOf(args[2]);
							} catch(NumberFormatException ex){
								sender.sendMessage(Main.plugin.getConfig().getString("Messages.Add.ThisAintANumber").replaceAll("&", "§"));
								return true;
							}
							Integer division = Integer.valueOf(args[2]);
							ArrayList<String> divisionList = Main.divisionHMAP.get(division);
							// Only divisions 1 to 5 have a list, so any other number is refused.
							if(divisionList == null){
								sender.sendMessage(Main.plugin.getConfig().getString("Messages.Add.ThisAintANumber").replaceAll("&", "§"));
								return true;
							}
							// A row has 9 slots and its first holds the name tag, so a list of up
							// to 7 names is let through, leaving room for an eighth coaster.
							if(divisionList.size() <= 7){
								API.createCoaster(args[1], division);
								sender.sendMessage(Main.plugin.getConfig().getString("Messages.Add.Succes").replaceAll("&", "§").replaceAll("<Coaster>",args[1]));
							} else {
								sender.sendMessage(Main.plugin.getConfig().getString("Messages.Add.DivisionFull").replaceAll("&", "§").replaceAll("<Coaster>",args[1]));
							}
						} else {
							sender.sendMessage(Main.plugin.getConfig().getString("Messages.Add.AlreadyExists").replaceAll("&", "§").replaceAll("<Coaster>",args[1]));
						}
					}
				} else if (args.length >= 3) {
					if (args[0].equalsIgnoreCase("setcommand")) {
						if (sender.hasPermission("statusmenu.setcommand")) {
							if (Main.ListArrayNames.contains(args[1])) {
								String command = "";
								for(int word = 2; word < args.length; word++){
									// Keeps the words after the coaster name, in their order. Each
									// word is followed by a space, so a stored command always ends
									// in one: setcommand Loop warp Loop stores "warp Loop ".
									command = command + args[word] + " ";
								}
								Main.DataYMLFile.getData().set("Data.Coaster." + args[1] + ".command", command);
								Main.DataYMLFile.saveData();
								sender.sendMessage(Main.plugin.getConfig().getString("Messages.Command.Succes").replaceAll("&", "§").replaceAll("<Coaster>",args[1]));
							} else {
								// This reply is fixed here rather than read from the config.
								sender.sendMessage(ChatColor.DARK_RED + "Invalid coaster!");
							}
						}
					} else {
						API.sendHelp(sender);
					}
				} else {
					API.sendHelp(sender);
				}
			}
		}
		// Runs on every path that reaches the end, help and denied permissions included; the early
		// returns for a bad division skip it.
		Main.DataYMLFile.saveData();
		// Returning true on every path stops Bukkit from printing the command's usage text.
		return true;
	}
}
