// Stand-in of the server host: a console server with one world, "world". It loads the plug-ins in
// its plugins/ folder as a server does, registers a permission provider (none with
// --no-permissions), enables them, and then takes console lines until "stop" (see the README).
// Everything a plug-in does to the host prints one line.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPreLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private record Registered(Command command, JavaPlugin plugin) {
	}

	private final File dir;
	private final PrintStream out;
	private final Logger log = Logger.getLogger("Minecraft");
	private final World world = new World(this, "world");
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final Permission permission;
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final Map<String, Registered> commands = new HashMap<String, Registered>();
	private final CommandSender console = new CommandSender() {
		public String getName() {
			return "CONSOLE";
		}

		public void sendMessage(String message) {
			print("[console] " + message);
		}
	};

	public Server(File dir, PrintStream out, boolean withPermissions) {
		this.dir = dir;
		this.out = out;
		log.setUseParentHandlers(false);
		for (Handler handler : log.getHandlers()) {
			log.removeHandler(handler);
		}
		log.addHandler(new Handler() {
			public void publish(LogRecord record) {
				print("[" + record.getLevel() + "] " + record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
		permission = withPermissions ? new Permission() : null;
		if (permission != null) {
			servicesManager.register(Permission.class, permission);
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), System.out, !Arrays.asList(args).contains("--no-permissions"));
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			server.loadPlugin(jar);
		}
		server.enablePlugins();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && server.console(line)) {
		}
	}

	/** Loads a plug-in from its jar (or its classes folder) as described by its plugin.yml. */
	public void loadPlugin(File source) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { source.toURI().toURL() }, Server.class.getClassLoader());
		PluginDescriptionFile description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.initialize(this, description, new File(dir, "plugins" + File.separator + description.getName()));
		for (Map.Entry<String, Map<String, Object>> entry : description.getCommands().entrySet()) {
			Registered registered = new Registered(new Command(entry.getKey()), plugin);
			commands.put(entry.getKey().toLowerCase(), registered);
			Object aliases = entry.getValue() == null ? null : entry.getValue().get("aliases");
			for (Object alias : aliases instanceof List ? (List<?>) aliases : List.of()) {
				commands.put(alias.toString().toLowerCase(), registered);
			}
		}
		plugins.add(plugin);
	}

	public void enablePlugins() {
		for (JavaPlugin plugin : plugins) {
			print("Enabling " + plugin.getDescription().getName() + " " + plugin.getDescription().getVersion());
			plugin.onEnable();
		}
	}

	/** Carries out one console line; false once it was "stop". */
	public boolean console(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			switch (words[0]) {
			case "" -> {
			}
			case "stop" -> {
				plugins.forEach(JavaPlugin::onDisable);
				return false;
			}
			case "join" -> join(words[1], words.length > 2 ? words[2] : "127.0.0.1");
			case "quit" -> quit(online(words[1]));
			case "move" -> {
				Player player = online(words[1]);
				Location to = new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), player.getLocation().getYaw());
				pluginManager.callEvent(new PlayerMoveEvent(player, to));
				player.setLocation(to);
			}
			case "damage" -> {
				Player player = online(words[1]);
				EntityDamageEvent event = new EntityDamageEvent(player);
				pluginManager.callEvent(event);
				if (event.isCancelled()) {
					print("[damage " + player.getName() + "] cancelled");
				} else {
					player.setHealth(player.getHealth() - 1);
				}
			}
			case "give" -> {
				online(words[1]).getInventory().add(words[2]);
				print("[inventory " + words[1] + "] " + words[2]);
			}
			case "perm" -> {
				permission.grant(words[1], words[2]);
				print("[perm " + words[1] + "] " + words[2]);
			}
			case "console" -> dispatch(console, words[1], Arrays.copyOfRange(words, 2, words.length));
			default -> dispatch(online(words[0]), words[1], Arrays.copyOfRange(words, 2, words.length));
			}
		} catch (Exception e) {
			e.printStackTrace(out);
		}
		return true;
	}

	private Player online(String name) {
		Player player = getPlayerExact(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	private void join(String name, String ip) throws Exception {
		InetAddress address = InetAddress.getByName(ip);
		PlayerPreLoginEvent login = new PlayerPreLoginEvent(name, address);
		pluginManager.callEvent(login);
		if (login.getResult() != PlayerPreLoginEvent.Result.ALLOWED) {
			print("[kick " + name + "] " + login.getKickMessage());
			return;
		}
		Player player = new Player(this, name, new InetSocketAddress(address, 25565), new Location(world, 0, 64, 0, 0));
		players.put(name.toLowerCase(), player);
		world.players.add(player);
		print(name + " joined the game");
		pluginManager.callEvent(new PlayerJoinEvent(player));
	}

	/** The player leaves, by quitting or by a kick. */
	public void quit(Player player) {
		pluginManager.callEvent(new PlayerQuitEvent(player));
		players.remove(player.getName().toLowerCase());
		world.players.remove(player);
		print(player.getName() + " left the game");
	}

	private void dispatch(CommandSender sender, String label, String[] args) {
		Registered registered = commands.get(label.toLowerCase());
		if (registered == null) {
			sender.sendMessage("Unknown command. Type \"help\" for help.");
		} else {
			// This stub calls the plug-in's onCommand without checking that the plug-in is
			// enabled, whereas the server API refuses a command of a disabled plug-in with an
			// error.
			registered.plugin().onCommand(sender, registered.command(), label, args);
		}
	}

	public void print(String line) {
		out.println(line);
	}

	public Player getPlayerExact(String name) {
		return players.get(name.toLowerCase());
	}

	/** The player of that exact name, else the one with the shortest name that starts with it. */
	public Player getPlayer(String name) {
		Player found = null;
		for (Player player : players.values()) {
			if (player.getName().toLowerCase().startsWith(name.toLowerCase())
					&& (found == null || player.getName().length() < found.getName().length())) {
				found = player;
			}
		}
		return found;
	}

	/** The player of that exact name, else every player whose name contains it. */
	public List<Player> matchPlayer(String partial) {
		List<Player> matches = new ArrayList<Player>();
		for (Player player : players.values()) {
			if (player.getName().equalsIgnoreCase(partial)) {
				return new ArrayList<Player>(List.of(player));
			} else if (player.getName().toLowerCase().contains(partial.toLowerCase())) {
				matches.add(player);
			}
		}
		return matches;
	}

	public OfflinePlayer getOfflinePlayer(String name) {
		return () -> getPlayerExact(name) != null;
	}

	/**
	 * The server API sends the message to the players and the console and returns how many
	 * received it; this stub only prints one [broadcast] line and returns nothing.
	 */
	public void broadcastMessage(String message) {
		print("[broadcast] " + message);
	}

	public List<World> getWorlds() {
		return List.of(world);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}
}
