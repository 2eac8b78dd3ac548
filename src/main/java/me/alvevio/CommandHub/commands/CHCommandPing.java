/*
 * Replies with a yellow "Pong!" to the calling player through their CHPlayer record, once the base
 * class's player and permission checks have passed.
 */
package me.alvevio.CommandHub.commands;

import me.alvevio.CommandHub.CHPlayer;

import org.bukkit.ChatColor;

public class CHCommandPing extends CHBaseCommand {

	public CHCommandPing() {

		this.aliases.add("ping");

		this.permFlag = "Commandhub.ping";

		this.helpDescription = "Send pong";

	}

	public void perform() {
		CHPlayer senderPlayer = CHPlayer.get(this.sender.getName());
		senderPlayer.sendMessage(ChatColor.YELLOW +"Pong!");
	}
}
