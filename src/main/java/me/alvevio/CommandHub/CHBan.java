/*
 * Bans, unbans and checks players, either in a local bans.yml YAML file or through the remote ban
 * service, depending on CHConf.useMCBans. load must run first: it creates the file if needed,
 * loads banFile and fills responses. responses maps the service's one-letter ban status to the
 * integer that checkBan switches on. ban and unban are the public entry points. Each private
 * remote helper builds a parameter map with an exec action, sends it through
 * jsonHandler.mainRequest, and turns the returned result letter into a chat message, kick or
 * broadcast. checkBan runs at pre-login and returns a kick message, or null to let the player in.
 */
package me.alvevio.CommandHub;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import me.alvevio.CommandHub.utils.jsonHandler;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;

public class CHBan {
	static File configFile = new File(CommandHub.instance.getDataFolder() + File.separator + "bans.yml");
	static YamlConfiguration banFile;
	/**
	 * Filled by load. checkBan switches on the mapped value: for example, status "b" becomes 4,
	 * which takes the alt-count branch.
	 */
	private static HashMap<String, Integer> responses = new HashMap<String, Integer>();

	public static void load() {
		if (!configFile.exists()) {
			try {
				configFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Loading a freshly created empty file gives an empty configuration, so every name starts
		// unbanned.
		banFile = YamlConfiguration.loadConfiguration(configFile);
		responses.put("n", 0);
		responses.put("g", 1);
		responses.put("s", 2);
		responses.put("i", 3);
		responses.put("b", 4);
		responses.put("t", 5);
		responses.put("l", 6);
	}

	/**
	 * Ban a player
	 */
	public static void ban(CHPlayer me, CHPlayer him, String reason, boolean globalBan) {
		// With the remote service, globalBan decides between the globalBan and localBan requests.
		// Without it, the reason is stored under the player's name in bans.yml and saved at once.
		if (CHConf.useMCBans) {
			if (globalBan) {
				globalBan(me, him, reason);
			} else {
				localBan(me, him, reason);
			}
		} else {
			banFile.set(him.getPlayerName(), reason);
			try {
				banFile.save(configFile);
			} catch (IOException e) {
				e.printStackTrace();
			}
			// The kick happens only if that exact name is on this server now. The stored entry is
			// what stops later logins, through checkBan.
			if (CommandHub.instance.getServer().getPlayerExact(him.getPlayerName()) != null) {
				him.kick("You have been banned! Reason: " + reason);
			}
		}
	}

	/**
	 * UnBan a banned player
	 */
	public static void unban(CHPlayer me, CHPlayer him) {
		if (CHConf.useMCBans) {
			unBan(me, him);
		} else {
			if (banFile.contains(him.getPlayerName())) {
				// Setting the key to null deletes it, so the save below removes the ban from
				// bans.yml.
				banFile.set(him.getPlayerName(), null);
				try {
					banFile.save(configFile);
				} catch (IOException e) {
					e.printStackTrace();
				}
				me.sendMessage(him.getPlayerName() + " has been unbanned!");
			} else {
				me.sendMessage(him.getPlayerName() + " is not banned!");
			}
		}
	}

	private static void unBan(CHPlayer me, CHPlayer him) {
		jsonHandler webHandle = new jsonHandler(CommandHub.instance);
		HashMap<String, String> url_items = new HashMap<String, String>();
		url_items.put("player", him.getPlayerName());
		url_items.put("admin", me.getPlayerName());
		url_items.put("exec", "unBan");
		// The reply is read as a flat string map. Result "y" is success, and the other letters
		// choose the error text sent to the issuing admin.
		HashMap<String, String> response = webHandle.mainRequest(url_items);
		try {
			if (!response.containsKey("result")) {
				me.sendMessage(ChatColor.DARK_RED + "A error occured while unbanning the player!");
				return;
			} else if (response.get("result").equals("y")) {
				me.sendMessage(him.getPlayerName() + ChatColor.YELLOW + " has been unbanned!");
			} else if (response.get("result").equals("e")) {
				me.sendMessage(ChatColor.DARK_RED + "A error occured while unbanning the player!");
			} else if (response.get("result").equals("s")) {
				me.sendMessage(him.getPlayerName() + ChatColor.DARK_RED + " is already banned from a server in the same group as you! ");
			} else if (response.get("result").equals("n")) {
				me.sendMessage(him.getPlayerName() + ChatColor.DARK_RED + " is not banned!");
			}
		} catch (NullPointerException e) {

		}
	}

	private static void localBan(CHPlayer me, CHPlayer him, String Reason) {
		jsonHandler webHandle = new jsonHandler(CommandHub.instance);
		HashMap<String, String> url_items = new HashMap<String, String>();
		url_items.put("player", him.getPlayerName());
		url_items.put("playerip", him.getIP());
		url_items.put("reason", Reason);
		url_items.put("admin", me.getPlayerName());
		url_items.put("exec", "localBan");
		// localBan adds the IP and reason to the request. Only on "y" is the player kicked and the
		// ban broadcast to everyone; other results only message the issuer.
		HashMap<String, String> response = webHandle.mainRequest(url_items);
		try {
			if (!response.containsKey("result")) {
				me.sendMessage("A error occured while trying to ban the player!");
				return;
			} else if (response.get("result").equals("y")) {
				if (CommandHub.instance.getServer().getPlayerExact(him.getPlayerName()) != null) {
					him.kick("You have been banned! Reason: " + Reason);
				}
				CommandHub.instance.getServer().broadcastMessage(ChatColor.GREEN + him.getPlayerName() + " has been banned! [" + Reason + "]");
				return;
			} else if (response.get("result").equals("e")) {
				me.sendMessage("A error occured while trying to ban the player!");
			} else if (response.get("result").equals("s")) {
				me.sendMessage(him.getPlayerName() + ChatColor.DARK_RED + " is already banned from a server in the same group as you! ");
			} else if (response.get("result").equals("a")) {
				me.sendMessage(ChatColor.RED + "This player is already banned!");
			}
		} catch (NullPointerException e) {

		}
	}

	private static void globalBan(CHPlayer me, CHPlayer him, String Reason) {
		jsonHandler webHandle = new jsonHandler(CommandHub.instance);
		HashMap<String, String> url_items = new HashMap<String, String>();
		url_items.put("player", him.getPlayerName());
		url_items.put("playerip", him.getIP());
		url_items.put("reason", Reason);
		url_items.put("admin", me.getPlayerName());
		// The request matches localBan except for the globalBan action. The reply can also return
		// "w", with the refused word in the "word" key.
		url_items.put("exec", "globalBan");
		HashMap<String, String> response = webHandle.mainRequest(url_items);
		try {
			if (!response.containsKey("result")) {
				me.sendMessage(ChatColor.RED + "A error occured while trying to global ban the player");
				return;
			} else if (response.get("result").equals("y")) {
				if (CommandHub.instance.getServer().getPlayerExact(him.getPlayerName()) != null) {
					him.kick("You have been banned! Reason: " + Reason);
				}
				CommandHub.instance.getServer().broadcastMessage(ChatColor.GREEN + him.getPlayerName() + " has been global banned! [" + Reason + "]");
				return;
			} else if (response.get("result").equals("e")) {
				me.sendMessage(ChatColor.RED + "A error occured while trying to global ban the player!");
			} else if (response.get("result").equals("w")) {
				String Badword = response.get("word");
				me.sendMessage(ChatColor.RED + "Don't use the word " + ChatColor.WHITE + Badword + ChatColor.RED + " in your reason!");
			} else if (response.get("result").equals("s")) {
				me.sendMessage(him.getPlayerName() + ChatColor.DARK_RED + " is already banned from a server in the same group as you! ");
			} else if (response.get("result").equals("a")) {
				me.sendMessage(ChatColor.RED + "This player is already banned!");
			}
		} catch (NullPointerException e) {

		}
	}

	public static String checkBan(String PlayerName, String PlayerIP) {
		if (!CHConf.useMCBans) {
			// In local mode, a name present in bans.yml gets its stored reason back as the kick
			// text; any other name returns null and is admitted.
			return banFile.contains(PlayerName) ? "You are banned from this server! Reason: " + banFile.getString(PlayerName) : null;
		}
		jsonHandler webHandle = new jsonHandler(CommandHub.instance);
		HashMap<String, String> url_items = new HashMap<String, String>();
		url_items.put("player", PlayerName);
		url_items.put("playerip", PlayerIP);
		url_items.put("exec", "playerConnect");
		HashMap<String, String> response = webHandle.mainRequest(url_items);
		try {
			CHLogger.info(responses.get(response.get("banStatus")) + "");
			// A reply with no banStatus admits the player.
			if (!response.containsKey("banStatus")) {
				return null;
			}
			// If banStatus is a letter missing from responses, get returns null and unboxing it
			// for the switch throws NullPointerException. The catch below then returns null, which
			// admits the player.
			switch (responses.get(response.get("banStatus"))) {
			case 0:
				if (response.containsKey("altList")) {
					if (!response.get("altList").equals("")) {
						// altCount is parsed as a float and compared with CHConf.MCBansMaxAlt, but
						// only when MCBansAltEnabled is true. With the default maxAlt of 5, "6"
						// rejects the login and "5" passes. A nonempty altList without altCount
						// throws, and the catch returns null.
						if (Float.valueOf(response.get("altCount").trim()) > CHConf.MCBansMaxAlt && CHConf.MCBansAltEnabled) {
							return "You have too many alts!";
						}
					}
				}
				// Check for MCBans Staff
				if (response.containsKey("is_mcbans_mod")) {
					// A staff flag of "y" is announced to the whole server and the player is
					// admitted.
					if (response.get("is_mcbans_mod").equals("y")) {
						CommandHub.instance.getServer().broadcastMessage("[MCBans] " + PlayerName + " is a MCBans.com staff member!");
						return null;
					}
				}
				break;
			// Statuses 1, 2, 3, 5 and 6 all reject the login with the banReason from the reply.
			case 1:
				return "You are banned from this server! Reason: " + response.get("banReason");
			case 2:
				return "You are banned from this server! Reason: " + response.get("banReason");
			case 3:
				return "You are banned from this server! Reason: " + response.get("banReason");
			// Status 4 gets the same alt check as status 0 but no staff check, then falls through
			// to admit.
			case 4:
				if (response.containsKey("altList")) {
					if (!response.get("altList").equals("")) {
						if (Float.valueOf(response.get("altCount").trim()) > CHConf.MCBansMaxAlt && CHConf.MCBansAltEnabled) {
							return "You have too many alts!";
						}
					}
				}
				break;
			case 5:
				return "You are banned from this server! Reason: " + response.get("banReason");
			case 6:
				return "You are banned from this server! Reason: " + response.get("banReason");
			}
		} catch (NullPointerException e) {
			return null;
		}
		return null;
	}
}
