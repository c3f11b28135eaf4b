package org.bukkit.inventory;

/**
 * Stand-in for Bukkit's Inventory, not the real API: a titled row of slots, null where a slot is empty.
 */
public class Inventory {
	private final ItemStack[] items;
	private final String title;

	public Inventory(int size, String title) {
		this.items = new ItemStack[size];
		this.title = title;
	}

	public int getSize() {
		return items.length;
	}

	public String getName() {
		return title;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	public void clear(int slot) {
		items[slot] = null;
	}

	/** The title, then one line for each filled slot. */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder("Inventory " + title);
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] != null) text.append("\n  slot ").append(slot).append(": ").append(items[slot]);
		}
		return text.toString();
	}
}
