package org.bukkit.event;

/**
 * Stand-in for Bukkit's Listener, not the real API: a holder of @EventHandler methods.
 */
public interface Listener {
}
