/*
 * Toggles god mode on the caller's CHPlayer record, using isGod to choose between godOff and
 * godOn, and then reports the new state to the caller.
 */
package me.alvevio.CommandHub.commands;

import me.alvevio.CommandHub.CHPlayer;

import org.bukkit.ChatColor;

public class CHCommandGod extends CHBaseCommand {

	public CHCommandGod() {

		this.aliases.add("god");

		this.permFlag = "Commandhub.god";

		this.helpDescription = "Give god to yourself";

	}

	public void perform() {

		CHPlayer senderPlayer = CHPlayer.get(this.sender.getName());
		if (senderPlayer.isGod()) {
			senderPlayer.godOff();
			senderPlayer.sendMessage(ChatColor.YELLOW + "God mode is now off!");
		} else {
			senderPlayer.godOn();
			senderPlayer.sendMessage(ChatColor.YELLOW + "God mode is now on!");
		}
	}
}
