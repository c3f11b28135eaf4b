package org.bukkit;

/**
 * Stand-in for Bukkit's Material, not the real API: only the materials the plugin uses.
 */
public enum Material {
	AIR, NAME_TAG, STAINED_CLAY
}
