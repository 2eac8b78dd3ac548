/*
 * Tells the caller their X, Y and Z position and their orientation as given by their CHPlayer
 * record, in two colored lines.
 */
package me.alvevio.CommandHub.commands;

import me.alvevio.CommandHub.CHPlayer;

import org.bukkit.ChatColor;

public class CHCommandCompass extends CHBaseCommand {

	public CHCommandCompass() {

		this.aliases.add("compass");

		this.permFlag = "Commandhub.compass";

		this.helpDescription = "Show your current location on the map";

	}

	public void perform() {

		CHPlayer senderPlayer = CHPlayer.get(this.sender.getName());
		// The coordinates are printed exactly as the getters return them, with no rounding or
		// formatting here.
		senderPlayer.sendMessage(ChatColor.YELLOW + "Current position: X:" + ChatColor.WHITE + senderPlayer.getPosX() + ChatColor.YELLOW + " Y:" + ChatColor.WHITE + senderPlayer.getPosY() + ChatColor.YELLOW + " Z:" + ChatColor.WHITE + senderPlayer.getPosZ());
		senderPlayer.sendMessage(ChatColor.YELLOW + "Orientation:" + senderPlayer.getOrientation());

	}
}
