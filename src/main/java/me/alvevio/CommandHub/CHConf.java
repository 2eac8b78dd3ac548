/*
 * Keeps the plugin's settings in static fields read by the rest of the code. load registers a
 * default for each key, writes any missing ones into the saved config, then calls reload. reload
 * on its own re-reads the saved values into the fields.
 */
package me.alvevio.CommandHub;

import java.util.Arrays;
import java.util.List;

public class CHConf {
	public static boolean afkImmune;
	public static boolean useMCBans;
	public static boolean MCBansAltEnabled;
	public static String PMFormat;
	public static String broadcastFormat;
	public static String meFormat;
	public static String MCBansApiKey;
	public static String MCBansApiUrl;
	public static int MCBansMaxAlt;
	public static double MCBansMinRep;
	public static List<String> motd;

	public static void load() {
		String[] motdDefault = { "\"This is the default MOTD message\"", "of the CommandHub plugin.", "Please modify it!" };
		CommandHub.instance.getConfig().addDefault("afk.immune", false);
		CommandHub.instance.getConfig().addDefault("motd", Arrays.asList(motdDefault));
		CommandHub.instance.getConfig().addDefault("chat.PMFormat", "[{From} -> {To}] {Message}");
		CommandHub.instance.getConfig().addDefault("chat.broadcastFormat", "[Broadcast] {Message}");
		CommandHub.instance.getConfig().addDefault("chat.meFormat", "{Player} {Message}");
		// MCBans
		CommandHub.instance.getConfig().addDefault("ban.MCBans.enable", false);
		CommandHub.instance.getConfig().addDefault("ban.MCBans.apikey", "");
		CommandHub.instance.getConfig().addDefault("ban.MCBans.apiUrl", "http://api.mcbans.com/v2/");
		CommandHub.instance.getConfig().addDefault("ban.MCBans.maxAlt", 5);
		CommandHub.instance.getConfig().addDefault("ban.MCBans.AltEnabled", true);
		CommandHub.instance.getConfig().addDefault("ban.MCBans.minRep", 7);
		// copyDefaults fills absent keys from the defaults, and saveConfig writes them out, so a
		// new install gets a complete file to edit.
		CommandHub.instance.getConfig().options().copyDefaults(true);
		CommandHub.instance.saveConfig();
		reload();
	}

	public static void reload() {
		afkImmune = CommandHub.instance.getConfig().getBoolean("afk.immune");
		PMFormat = CommandHub.instance.getConfig().getString("chat.PMFormat");
		broadcastFormat = CommandHub.instance.getConfig().getString("chat.broadcastFormat");
		meFormat = CommandHub.instance.getConfig().getString("chat.meFormat");
		useMCBans = CommandHub.instance.getConfig().getBoolean("ban.MCBans.enable");
		MCBansApiKey = CommandHub.instance.getConfig().getString("ban.MCBans.apikey");
		MCBansApiUrl = CommandHub.instance.getConfig().getString("ban.MCBans.apiUrl");
		MCBansMaxAlt = CommandHub.instance.getConfig().getInt("ban.MCBans.maxAlt");
		MCBansMinRep = CommandHub.instance.getConfig().getDouble("ban.MCBans.minRep");
		MCBansAltEnabled = CommandHub.instance.getConfig().getBoolean("ban.MCBans.AltEnabled");
		// CHPlayerListener sends each entry as a separate chat line when a player joins.
		motd = CommandHub.instance.getConfig().getList("motd");
		CHLogger.info(CHConf.broadcastFormat);
		// An empty API key turns remote bans off even when ban.MCBans.enable is true, so CHBan
		// falls back to bans.yml. The check runs after useMCBans is read, on every reload.
		if (MCBansApiKey.isEmpty()) {
			useMCBans = false;
		}
	}
}
