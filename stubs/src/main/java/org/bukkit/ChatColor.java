package org.bukkit;

/**
 * Stand-in for Bukkit's ChatColor, not the real API: the colours the plugin uses, written as § and the code.
 */
public enum ChatColor {
	DARK_RED('4'), GREEN('a'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e');

	private static final String CODES = "[0-9A-Fa-fK-Ok-oRr]";
	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "§" + code;
	}

	/** Turns altColorChar followed by a colour or format code into § and that code. */
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		return text.replaceAll(java.util.regex.Pattern.quote(String.valueOf(altColorChar)) + "(?=" + CODES + ")", "§");
	}

	public static String stripColor(String text) {
		return text == null ? null : text.replaceAll("§" + CODES, "");
	}
}
