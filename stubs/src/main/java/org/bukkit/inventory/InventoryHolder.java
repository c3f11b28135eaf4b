package org.bukkit.inventory;

/**
 * Stand-in for Bukkit's InventoryHolder, not the real API: the owner of an inventory, none here.
 */
public interface InventoryHolder {
}
