/*
 * Loads Data.yml from the plugin's data folder into one shared instance, hands out the loaded
 * configuration, and writes it back on request. setup must run before getData or saveData, since
 * both fields stay null until then.
 */
package nl.CalvoDor.RollercoasterCore.Data;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class DataYML {
    static DataYML instance = new DataYML();
    FileConfiguration data;
    File dataFile;

    public static DataYML getInstance() {
        return instance;
    }

    public void setup(Plugin p) {

        dataFile = new File(p.getDataFolder(), "Data.yml");
        data = YamlConfiguration.loadConfiguration(dataFile);

    }

    public FileConfiguration getData() {
        return data;
    }

    /**
     * A failed save is logged in red with its stack trace and does not throw, so callers carry on
     * with the in-memory data unchanged.
     */
    public void saveData() {
        try {
            data.save(dataFile);
        } catch (Exception e) {
            Bukkit.getServer().getLogger().info(ChatColor.RED + "Saving Data.yml failed.!");
            e.printStackTrace();
        }
    }
}
