/*
 * Toggles the AFK flag on the caller's CHPlayer record, reading it with isAFK, calling AFKOff or
 * AFKOn to flip it, and then telling the caller the new state.
 */
package me.alvevio.CommandHub.commands;

import me.alvevio.CommandHub.CHPlayer;

import org.bukkit.ChatColor;

public class CHCommandAFK extends CHBaseCommand {

	public CHCommandAFK() {

		this.aliases.add("afk");

		this.permFlag = "Commandhub.afk";

		this.helpDescription = "Set/Unset you in AFK mode (Away from keyboard)";

	}

	public void perform() {

		CHPlayer senderPlayer = CHPlayer.get(this.sender.getName());
		if (senderPlayer.isAFK()) {
			senderPlayer.AFKOff();
			senderPlayer.sendMessage(ChatColor.YELLOW + "You are no more AFK!");
		} else {
			senderPlayer.AFKOn();
			senderPlayer.sendMessage(ChatColor.YELLOW + "You are now AFK!");
		}
	}
}
