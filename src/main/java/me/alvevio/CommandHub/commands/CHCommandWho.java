/*
 * Shows the sender every online player, gathered from all server worlds, as display names joined
 * into one string and cut into chat lines where the visible length reaches maxLength, breaking at
 * a space where possible. Colors stay in ampersand form until sending: each line is prefixed with
 * the color left open by the previous line, from getLastColor, before replaceColors turns the
 * codes into chat colors.
 */
package me.alvevio.CommandHub.commands;

import java.util.ArrayList;
import java.util.List;

import me.alvevio.CommandHub.CHPlayer;
import me.alvevio.CommandHub.CommandHub;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class CHCommandWho extends CHBaseCommand {

	/**
	 * Visible characters per chat line, counted after stripColors removes color codes.
	 */
	private static int maxLength = 105;
	
	public CHCommandWho() {
		this.aliases.add("who");
		this.aliases.add("playerlist");
		this.aliases.add("list");
		this.aliases.add("online");
		this.permFlag = "Commandhub.who";
		this.helpDescription = "Show the player list";
	}
	
	@Override
	public void perform() {
		CHPlayer caller = CHPlayer.get(sender.getName());
		List<Player> players = new ArrayList<Player>();
		String message = "";
		
		caller.sendMessage(ChatColor.GOLD + "Player list:");
		for (World world : CommandHub.instance.getServer().getWorlds()) {
			players.addAll(world.getPlayers());
		}
		for (Player player : players) {
			message += " " + player.getDisplayName();
		}
		
		// Wrap the list into chat lines, carrying the last color over to the next line
		CustomColor lastColor = CustomColor.WHITE;
		for (String line : message.split("`n")) {
			String part;
			for (int start = 0; start < line.length() ; start += part.length() - 1) {
				part = this.getMaxString(line.substring(start));
				// Only cut back to the last space when more text follows, so a name is not split
				// across lines; the final piece is sent whole.
				if (start + part.length() < line.length() && part.contains(" ")) {
					part = part.substring(0, part.lastIndexOf(" "));
				}
				part = lastColor.getCustom() + part;
				caller.sendMessage(replaceColors(part));
				// getLastColor reads part before conversion, while it still holds ampersand codes,
				// so the open color carries into the next line.
				lastColor = this.getLastColor(part);
			}
		}
	}
	
	public static String stripColors(String str) {
		str = str.replaceAll("(?i)\247[0-F]", "");
		str = str.replaceAll("(?i)&[0-F]", "");
		return str;
	}
	
	// Cuts the string where its visible (color-stripped) length reaches maxLength
	private static String getMaxString(String str) {
		for (int i=0; i < str.length(); i++) {
			if (stripColors(str.substring(0, i)).length() == maxLength) {
				if (stripColors(str.substring(i, i+1)) == "") {
					return str.substring(0, (i-1));
				} else {
					return str.substring(0, i);
				}
			}
		}
		return str;
	}
	
	/**
	 * Later codes override earlier ones and matching ignores case, so "&cab&Axy" yields GREEN;
	 * with no code found the result is WHITE.
	 */
	public static CustomColor getLastColor(String str) {
		CustomColor lastColor = CustomColor.WHITE;
		// Checks every two-character pair, the last one included.
		for (int i = 0; i < str.length() - 1; i++) {
			for (CustomColor color : CustomColor.values()) {
				if (str.substring(i, i+2).equalsIgnoreCase(color.getCustom())) {
					lastColor = color;
				}
			}
		}
		return lastColor;
	}
	
	public static String replaceColors(String str) {
		for (CustomColor color : CustomColor.values()) {
			str = str.replace(color.getCustom(), color.getString());
		}
		return str;
	}
	
	private enum CustomColor {
		RED ("c", 12),
		DARK_RED ("4", 4),
		YELLOW ("e", 14),
		GOLD ("6", 6),
		GREEN ("a", 10),
		DARK_GREEN ("2", 2),
		AQUA ("b", 11),
		DARK_AQUA ("3", 3),
		BLUE ("9", 9),
		DARK_BLUE ("1", 1),
		LIGHT_PURPLE ("d", 13),
		DARK_PURPLE ("5", 5),
		BLACK ("0", 0),
		DARK_GRAY ("8", 8),
		GRAY ("7", 7),
		WHITE ("f", 15);
		private String custom;
		private int code;
		private CustomColor(String custom, int code) {
			this.custom = custom;
			this.code = code;
		}
		public String getCustom() {
			return "&" + custom;
		}
		public String getString() {
			// Formats the section sign plus the code in lowercase hex, so RED with code 12 becomes
			// the section sign followed by c.
			return String.format("\247%x", code);
		}
	}

}
