package nl.CalvoDor.RollercoasterCore.Events;

import org.bukkit.event.Listener;

/**
 * Registered by Register. Nothing in the plugin names an event or a setting for it yet, so it
 * handles none.
 */
public class Freerun implements Listener {

}
