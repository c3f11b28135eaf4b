package org.bukkit.event;

import org.bukkit.entity.Player;

/**
 * Stand-in for Bukkit's Event, not the real API: every event here is a player's, and may be cancelled.
 */
public abstract class Event {
	private final Player player;
	private boolean cancelled;

	protected Event(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
