package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for a Minecraft server, not a real one: it runs plugins from a folder's plugins/, with
 * their data in plugins/<name>, and hands a player's commands to them. Its main reads a player's
 * typed lines from standard input.
 */
public class Server {
	private final File folder;
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final PluginManager pluginManager = new PluginManager();
	private PrintStream console;

	public Server(File folder) {
		this.folder = folder;
		Bukkit.server = this;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Logger getLogger() {
		return Logger.getLogger("Minecraft");
	}

	/** Loads and enables the plugin in a jar or classes folder. */
	public void load(File file) throws Exception {
		plugins.add(JavaPlugin.load(file, new File(folder, "plugins")));
	}

	public void stop() {
		for (JavaPlugin plugin : plugins) plugin.onDisable();
	}

	/** Prints a line on the console, when the server runs from main. */
	public void print(String line) {
		if (console != null) console.println(line);
	}

	/** The first word of the line picks a declared command; the other words are its args. */
	public boolean dispatchCommand(Player player, String line) {
		print(player.getName() + " issued server command: /" + line);
		String[] words = line.split(" ");
		for (JavaPlugin plugin : plugins) {
			PluginCommand command = plugin.getCommand(words[0]);
			if (command == null) continue;
			try {
				return command.getExecutor().onCommand(player, command, words[0], Arrays.copyOfRange(words, 1, words.length));
			} catch (Throwable e) {
				getLogger().log(Level.SEVERE, "Unhandled exception executing command '" + line + "'", e);
				player.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
				return false;
			}
		}
		player.sendMessage("Unknown command. Type \"/help\" for help.");
		return false;
	}

	/** Starts in the current folder with every jar in plugins/, and one player who is not op. */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		server.console = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			server.load(jar);
			server.print("Enabled " + jar.getName());
		}
		Player player = new Player("Player", false);
		server.print("Player joined the game");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.equals("stop");) {
			Event event = null;
			if (line.startsWith("/")) player.performCommand(line.substring(1));
			else if (line.equals("op") || line.equals("deop")) {
				player.setOp(line.equals("op"));
				server.print("Player " + (line.equals("op") ? "has every permission" : "has no permission"));
			} else if (line.equals("break")) event = new BlockBreakEvent(player);
			else if (line.equals("place")) event = new BlockPlaceEvent(player);
			else if (line.equals("drop")) event = new PlayerDropItemEvent(player);
			else if (line.matches("click \\d+") && player.getOpenInventory() != null) {
				event = new InventoryClickEvent(player, player.getOpenInventory(), Integer.parseInt(line.substring(6)));
			} else server.print("Type /<command>, click <slot> (with an inventory open), break, place, drop, op, deop or stop");
			if (event != null) server.print(line + (server.getPluginManager().callEvent(event).isCancelled() ? ": cancelled" : ": allowed"));
		}
		server.stop();
	}
}
