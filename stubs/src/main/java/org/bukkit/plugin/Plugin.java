package org.bukkit.plugin;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * Stand-in for Bukkit's Plugin, not the real API.
 */
public interface Plugin {
	FileConfiguration getConfig();

	File getDataFolder();
}
