package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

/**
 * Stand-in for Bukkit's Player, not the real API: an op has every permission, a player who is not
 * op none. The messages it gets are kept so that they can be read back.
 */
public class Player implements CommandSender {
	private final String name;
	private boolean op;
	private Inventory openInventory;
	private final List<String> messages = new ArrayList<String>();

	public Player(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public String getName() {
		return name;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	@Override
	public boolean hasPermission(String permission) {
		return op;
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		Bukkit.getServer().print(message);
	}

	public List<String> getMessages() {
		return messages;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		Bukkit.getServer().print(inventory.toString());
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	/** Runs the command line, without its slash, as if the player typed it. */
	public boolean performCommand(String line) {
		return Bukkit.getServer().dispatchCommand(this, line);
	}
}
