package org.bukkit.command;

/**
 * Stand-in for Bukkit's PluginCommand, not the real API: a command that plugin.yml declares, run by its executor.
 */
public class PluginCommand extends Command {
	private CommandExecutor executor;

	/** The executor starts as the plugin that declares the command. */
	public PluginCommand(String name, CommandExecutor executor) {
		super(name);
		this.executor = executor;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}
}
