/*
 * Bukkit plugin main class. On enable it connects to a Vault permission provider, registers the
 * player and entity listeners, loads config and bans, and builds a list of command objects. Each
 * command the server routes to onCommand goes to handleCommand, which runs the first registered
 * command whose aliases contain the command's name. The static instance, name, version and
 * permissions fields are shared with the command classes, which call back into hasPermission and
 * the colorizeText and createString helpers. onDisable clears that state, so commands rely on
 * onEnable having run to the end.
 */
package me.alvevio.CommandHub;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import me.alvevio.CommandHub.commands.CHBaseCommand;
import me.alvevio.CommandHub.commands.CHCommandAFK;
import me.alvevio.CommandHub.commands.CHCommandBan;
import me.alvevio.CommandHub.commands.CHCommandBroadcast;
import me.alvevio.CommandHub.commands.CHCommandClearInventory;
import me.alvevio.CommandHub.commands.CHCommandCompass;
import me.alvevio.CommandHub.commands.CHCommandGod;
import me.alvevio.CommandHub.commands.CHCommandKick;
import me.alvevio.CommandHub.commands.CHCommandMe;
import me.alvevio.CommandHub.commands.CHCommandMotd;
import me.alvevio.CommandHub.commands.CHCommandPM;
import me.alvevio.CommandHub.commands.CHCommandPing;
import me.alvevio.CommandHub.commands.CHCommandReload;
import me.alvevio.CommandHub.commands.CHCommandSpawnMob;
import me.alvevio.CommandHub.commands.CHCommandSuicide;
import me.alvevio.CommandHub.commands.CHCommandTP;
import me.alvevio.CommandHub.commands.CHCommandTPHere;
import me.alvevio.CommandHub.commands.CHCommandTime;
import me.alvevio.CommandHub.commands.CHCommandUnban;
import me.alvevio.CommandHub.commands.CHCommandWeather;
import me.alvevio.CommandHub.commands.CHCommandWho;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Event;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class CommandHub extends JavaPlugin {

	private final CHPlayerListener playerListener = new CHPlayerListener();
	private final CHEntityListener entityListener = new CHEntityListener();

	public static String name;
	public static String version;
	public List<CHBaseCommand> commands = new ArrayList<CHBaseCommand>();
	private String baseCommand;
	/**
	 * Set in the constructor rather than in onEnable, so it exists even when enabling stops early;
	 * command classes reach the server and the permission check through it.
	 */
	public static CommandHub instance;
	/**
	 * Filled by setupPermissions and reset to null by onDisable; hasPermission reads it directly.
	 */
	public static Permission permissions = null;

	public CommandHub() {
		instance = this;
	}

	public void onDisable() {
		CommandHub.name = null;
		CommandHub.version = null;
		this.baseCommand = null;
		CommandHub.permissions = null;
		this.commands.clear();
	}

	public void onEnable() {
		CommandHub.name = getDescription().getName();
		CommandHub.version = getDescription().getVersion();

		// With no provider, onDisable is called as a plain method to reset the static fields, and
		// the method returns before listeners or commands are registered. The command list stays
		// empty, so handleCommand then answers every command with "Unknown command".
		if (!setupPermissions()) {
			CHLogger.error("Vault was not found, unloading");
			onDisable();
			return;
		} else {
			CHLogger.info("Connected to Vault");
		}

		PluginManager pm = getServer().getPluginManager();

		pm.registerEvent(Event.Type.PLAYER_JOIN, playerListener, Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.PLAYER_QUIT, playerListener, Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.PLAYER_MOVE, playerListener, Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.ENTITY_DAMAGE, entityListener, Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.PLAYER_PRELOGIN, playerListener, Event.Priority.Normal, this);	

		//Load the config and the bans
		CHConf.load();
		CHBan.load();

		//Commands

		//GODMODE
		this.commands.add(new CHCommandGod());

		// The order of this list decides which command wins if two share an alias, because
		// handleCommand stops at the first match.
		this.commands.add(new CHCommandTP());
		this.commands.add(new CHCommandTPHere());
		this.commands.add(new CHCommandSuicide());
		this.commands.add(new CHCommandPM());
		this.commands.add(new CHCommandCompass());
		this.commands.add(new CHCommandAFK());
		this.commands.add(new CHCommandBroadcast());
		this.commands.add(new CHCommandMe());
		this.commands.add(new CHCommandBan());
		this.commands.add(new CHCommandUnban());
		this.commands.add(new CHCommandTime());
		this.commands.add(new CHCommandKick());
		this.commands.add(new CHCommandPing());
		this.commands.add(new CHCommandWeather());
		this.commands.add(new CHCommandSpawnMob());
		this.commands.add(new CHCommandMotd());
		this.commands.add(new CHCommandClearInventory());
		this.commands.add(new CHCommandWho());

		this.commands.add(new CHCommandReload());

		CHLogger.info(" Loaded.");
	}

	public Boolean setupPermissions() {
		// getRegistration returns null when no plugin has registered a Permission service, and
		// permissions then keeps its current value.
		RegisteredServiceProvider<Permission> permissionProvider = getServer().getServicesManager().getRegistration(Permission.class);
		if (permissionProvider != null) {
			permissions = permissionProvider.getProvider();
		}
		// Boxed to Boolean; the result is true only if a provider object is held.
		return (permissions != null);
	}

	/**
	 * Cached after the first call. It takes the first key of the plugin.yml commands map, so with
	 * several declared commands the result depends on that map's iteration order. With none
	 * declared, next() throws NoSuchElementException.
	 */
	public String getBaseCommand() {
		if (this.baseCommand != null) {
			return this.baseCommand;
		}
		Map<String, Object> commandMap = (Map) this.getDescription().getCommands();
		this.baseCommand = commandMap.keySet().iterator().next();
		return this.baseCommand;
	}

	public boolean hasPermission(CommandSender sender, String permFlag) {
		// The check is made against the online Player found by the sender's name, not against the
		// sender object itself.
		return CommandHub.permissions.has(getServer().getPlayer(sender.getName()), permFlag);
	}

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Copied into a mutable ArrayList for the commands. Returning true always keeps Bukkit
		// from printing the plugin.yml usage text.
		List<String> parameters = new ArrayList<String>(Arrays.asList(args));
		handleCommand(cmd, sender, parameters);
		return true;
	}

	public void handleCommand(Command cmd, CommandSender sender, List<String> parameters) {
		String commandName = cmd.getName();

		for (CHBaseCommand command : this.commands) {
			// Matching uses cmd.getName(), the name registered in plugin.yml, not the label the
			// player typed, and contains is case-sensitive.
			if (command.getAliases().contains(commandName)) {
				command.execute(sender, parameters);
				return;
			}
		}

		sender.sendMessage(ChatColor.YELLOW + "Unknown command \"" + commandName + "\".");
	}

	/**
	 * Each & followed by 0-9 or lowercase a-f becomes the matching ChatColor code, while uppercase
	 * forms such as &A are left as they are. For example, "&cHi" becomes ChatColor.RED followed by
	 * "Hi".
	 */
	public static String colorizeText(String text) {
		text = text.replaceAll("&0", ChatColor.BLACK+"");
		text = text.replaceAll("&1", ChatColor.DARK_BLUE+"");
		text = text.replaceAll("&2", ChatColor.DARK_GREEN+"");
		text = text.replaceAll("&3", ChatColor.DARK_AQUA+"");
		text = text.replaceAll("&4", ChatColor.DARK_RED+"");
		text = text.replaceAll("&5", ChatColor.DARK_PURPLE+"");
		text = text.replaceAll("&6", ChatColor.GOLD+"");
		text = text.replaceAll("&7", ChatColor.GRAY+"");
		text = text.replaceAll("&8", ChatColor.DARK_GRAY+"");
		text = text.replaceAll("&9", ChatColor.BLUE+"");
		text = text.replaceAll("&a", ChatColor.GREEN+"");
		text = text.replaceAll("&b", ChatColor.AQUA+"");
		text = text.replaceAll("&c", ChatColor.RED+"");
		text = text.replaceAll("&d", ChatColor.LIGHT_PURPLE+"");
		text = text.replaceAll("&e", ChatColor.YELLOW+"");
		text = text.replaceAll("&f", ChatColor.WHITE+"");

		return text;
	}

	/**
	 * Joins the entries from index start to the end, each followed by one space, so the result has
	 * a trailing space. A start at or past the size yields "". For example, ["Bob","too","loud"]
	 * with start 1 gives "too loud ".
	 */
	public static String createString(List<String> parameters, int start) {
		StringBuilder builder = new StringBuilder();
		for (int i = start; i < parameters.size(); i++) {
			builder.append(parameters.get(i));
			builder.append(" ");
		}
		return builder.toString();
	}
}
