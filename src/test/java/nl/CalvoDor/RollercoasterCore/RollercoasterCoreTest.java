/*
 * Drives the plugin from end to end. Each test writes a Data.yml into a new server folder, starts
 * a server that loads target/classes, and then acts as an op or a guest through commands and
 * events. It then checks chat messages, the menu inventory and the YAML the plugin saved. The
 * server field is per test, and a restart needs stop() before start() so the plugin saves first.
 */
package nl.CalvoDor.RollercoasterCore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the plugin from target/classes in the stand-in server of stubs/, as a player would use it.
 */
public class RollercoasterCoreTest {
	/** Loop is open in division 1, its click opens Splash; Splash is in maintenance in division 3. */
	private static final String DATA = "Data:\n  List: [Loop, Splash]\n  Coaster:\n"
			+ "    Loop: {status: 1, division: 1, command: 'status Splash open'}\n"
			+ "    Splash: {status: 3, division: 3, command: 'say hi'}\n";

	/**
	 * The folder is new for each test, so Data.yml and config.yml never carry over from another
	 * test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * Set by start; two tests stop it and start a new one within the same test.
	 */
	private Server server;
	/**
	 * Op passes every permission check and Guest none. Messages pile up over the whole test, so
	 * reads by index or lastMessage depend on the order of earlier commands.
	 */
	private final Player op = new Player("Op", true);
	private final Player guest = new Player("Guest", false);

	/**
	 * file("") is the plugin's data folder itself, which start creates before writing Data.yml
	 * into it.
	 */
	private File file(String name) {
		return new File(folder.getRoot(), "plugins/RollercoasterCore/" + name);
	}

	/** Writes Data.yml, unless data is null, then starts the plugin. */
	private void start(String data) throws Exception {
		// With null nothing is written, so a restart reads whatever the previous run saved.
		if (data != null) {
			file("").mkdirs();
			Files.write(file("Data.yml").toPath(), data.getBytes(StandardCharsets.UTF_8));
		}
		// The new Server makes itself the one Bukkit hands out, so Player commands reach this
		// latest instance.
		server = new Server(folder.getRoot());
		server.load(new File("target/classes"));
	}

	/**
	 * Reads the file from disk on every call, so it shows only what the plugin has written, not
	 * what it holds in memory.
	 */
	private FileConfiguration data() {
		return YamlConfiguration.loadConfiguration(file("Data.yml"));
	}

	/**
	 * The bare command opens the menu; the open inventory is read back afterwards.
	 */
	private Inventory menu(Player player) {
		player.performCommand("status");
		return player.getOpenInventory();
	}

	/**
	 * Throws when the player has no messages yet.
	 */
	private String lastMessage(Player player) {
		return player.getMessages().get(player.getMessages().size() - 1);
	}

	/**
	 * The colour is the clay's data value, and the lore must be exactly that one line.
	 */
	private void assertIcon(ItemStack item, int colour, String name, String lore) {
		assertEquals(Material.STAINED_CLAY, item.getType());
		assertEquals(colour, item.getDurability());
		assertEquals(name, item.getItemMeta().getDisplayName());
		assertEquals(Arrays.asList(lore), item.getItemMeta().getLore());
	}

	@Test
	public void startShowsEachCoasterInItsDivisionRow() throws Exception {
		start(DATA);
		Inventory menu = menu(guest);
		// 45 slots are 5 rows of 9, each starting with a name tag, so division d starts at slot
		// (d-1)*9+1: Loop in division 1 sits at slot 1, and Splash in division 3 at slot 19.
		assertEquals(45, menu.getSize());
		assertEquals("§2Coaster status", menu.getName());
		for (int row = 0; row < 5; row++) assertEquals(Material.NAME_TAG, menu.getItem(row * 9).getType());
		assertEquals("§6Shows", menu.getItem(36).getItemMeta().getDisplayName());
		assertIcon(menu.getItem(1), 5, "§aLoop", "§aOpen");
		assertIcon(menu.getItem(19), 3, "§dSplash", "§dMaintenance");
		// Division 1 holds only Loop, so the next slot is empty.
		assertNull(menu.getItem(2));
		assertTrue(file("config.yml").isFile());
	}

	@Test
	public void helpShowsEveryForm() throws Exception {
		start("");
		guest.performCommand("status help");
		assertEquals(6, guest.getMessages().size());
		assertEquals("§e/status remove <coaster> §7- remove a coaster", guest.getMessages().get(3));
	}

	@Test
	public void addStoresTheCoasterClosedAndShowsIt() throws Exception {
		start(DATA);
		// A new coaster starts closed (status 2) with a default command; division 2 puts it at
		// slot 10.
		op.performCommand("status add Wave 2");
		assertEquals("§aWave is added.", lastMessage(op));
		assertEquals(Arrays.asList("Loop", "Splash", "Wave"), data().getStringList("Data.List"));
		assertEquals(2, data().getInt("Data.Coaster.Wave.status"));
		assertEquals(2, data().getInt("Data.Coaster.Wave.division"));
		assertEquals("say Change me!", data().getString("Data.Coaster.Wave.command"));
		assertIcon(menu(op).getItem(10), 14, "§cWave", "§cClosed");
	}

	@Test
	public void addIsRefused() throws Exception {
		start(DATA);
		// "two" is not a number, and "6" is past the five rows.
		for (String division : new String[] { "two", "6" }) {
			op.performCommand("status add Wave " + division);
			assertEquals("§cThe division must be a number from 1 to 5.", lastMessage(op));
		}
		op.performCommand("status add Loop 2");
		assertEquals("§cLoop already exists.", lastMessage(op));
		// Eight coasters fill division 4 (slots 28 to 35, after the tag at 27), so a ninth is
		// refused.
		for (int coaster = 1; coaster <= 8; coaster++) op.performCommand("status add Ride" + coaster + " 4");
		assertEquals("§aRide8 is added.", lastMessage(op));
		op.performCommand("status add Ride9 4");
		assertEquals("§cThat division is full: Ride9 is not added.", lastMessage(op));
		// The guest gets no reply at all, and the list stays at the 2 original coasters plus the 8
		// rides.
		guest.performCommand("status add Wave 2");
		assertTrue(guest.getMessages().isEmpty());
		assertEquals(10, data().getStringList("Data.List").size());
	}

	@Test
	public void removeDeletesTheCoaster() throws Exception {
		start(DATA);
		op.performCommand("status remove Loop");
		assertEquals("§aLoop is removed.", lastMessage(op));
		assertEquals(Arrays.asList("Splash"), data().getStringList("Data.List"));
		assertNull(data().getString("Data.Coaster.Loop.command"));
		assertNull(menu(op).getItem(1));
		op.performCommand("status remove Loop");
		assertEquals("§cLoop does not exist.", lastMessage(op));
	}

	@Test
	public void statusWordsSetTheCoasterAndItsIcon() throws Exception {
		start(DATA);
		// words[i] and colours[i] belong to status i+1.
		String[] words = { "open", "closed", "maintenance", "noshow" };
		int[] colours = { 5, 14, 3, 4 };
		for (int status = 1; status <= 4; status++) {
			op.performCommand("status Splash " + words[status - 1]);
			assertEquals(status, data().getInt("Data.Coaster.Splash.status"));
			assertEquals(colours[status - 1], menu(op).getItem(19).getDurability());
		}
		// Index 3 is the reply to the fourth command (noshow), since opening the menu adds no
		// message.
		assertEquals("§eSplash is now set to noshow.", op.getMessages().get(3));
		op.performCommand("status Splash fast");
		assertEquals("§cUnknown status for Splash: use open, closed, maintenance or noshow.", lastMessage(op));
		// An unknown word leaves the last status, 4, in place.
		assertEquals(4, data().getInt("Data.Coaster.Splash.status"));
	}

	@Test
	public void setcommandStoresTheWordsAfterTheCoaster() throws Exception {
		start(DATA);
		op.performCommand("status setcommand Loop warp Loop");
		assertEquals("§aThe command of Loop is set.", lastMessage(op));
		// Each stored word is followed by a space, so the trailing space is expected.
		assertEquals("warp Loop ", data().getString("Data.Coaster.Loop.command"));
		op.performCommand("status setcommand Nope say hi");
		assertEquals("§4Invalid coaster!", lastMessage(op));
	}

	@Test
	public void clickingACoasterRunsItsCommand() throws Exception {
		start(DATA);
		Inventory menu = menu(op);
		// The name tag in slot 0 and the empty slot 2 are cancelled but run nothing.
		for (int slot : new int[] { 0, 2 }) {
			assertTrue(server.getPluginManager().callEvent(new InventoryClickEvent(op, menu, slot)).isCancelled());
		}
		assertTrue(op.getMessages().isEmpty());
		// Slot 1 is Loop, whose command 'status Splash open' runs as the op. Splash's icon then
		// changes in this same menu object.
		assertTrue(server.getPluginManager().callEvent(new InventoryClickEvent(op, menu, 1)).isCancelled());
		assertEquals("§aSplash is now open.", lastMessage(op));
		assertEquals(5, menu.getItem(19).getDurability());
	}

	@Test
	public void optionsStopPlayersWithoutPermission() throws Exception {
		start(DATA);
		// With the options as shipped, each of the three events is cancelled for the guest and
		// allowed for the op.
		Event[] byGuest = { new BlockBreakEvent(guest), new BlockPlaceEvent(guest), new PlayerDropItemEvent(guest) };
		Event[] byOp = { new BlockBreakEvent(op), new BlockPlaceEvent(op), new PlayerDropItemEvent(op) };
		for (int i = 0; i < 3; i++) {
			assertTrue(server.getPluginManager().callEvent(byGuest[i]).isCancelled());
			assertFalse(server.getPluginManager().callEvent(byOp[i]).isCancelled());
		}
		// Stopping before rewriting config.yml means the restart reads every true turned to false.
		server.stop();
		String config = new String(Files.readAllBytes(file("config.yml").toPath()), StandardCharsets.UTF_8);
		Files.write(file("config.yml").toPath(), config.replace("true", "false").getBytes(StandardCharsets.UTF_8));
		start(DATA);
		Event[] allowed = { new BlockBreakEvent(guest), new BlockPlaceEvent(guest), new PlayerDropItemEvent(guest) };
		for (Event event : allowed) assertFalse(server.getPluginManager().callEvent(event).isCancelled());
	}

	@Test
	public void stopSavesWhatThePluginHolds() throws Exception {
		start(DATA);
		// Closing Loop saves status 2. The file is then edited to 4, and stopping must write the
		// plugin's 2 back over it.
		op.performCommand("status Loop closed");
		String edited = new String(Files.readAllBytes(file("Data.yml").toPath()), StandardCharsets.UTF_8);
		Files.write(file("Data.yml").toPath(), edited.replace("status: 2", "status: 4").getBytes(StandardCharsets.UTF_8));
		server.stop();
		assertEquals(2, data().getInt("Data.Coaster.Loop.status"));
		// Null keeps the saved Data.yml, so the menu shows what the previous run stored.
		start(null);
		Inventory menu = menu(op);
		assertIcon(menu.getItem(1), 14, "§cLoop", "§cClosed");
		assertIcon(menu.getItem(19), 3, "§dSplash", "§dMaintenance");
	}
}
