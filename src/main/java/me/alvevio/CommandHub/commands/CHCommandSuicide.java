/*
 * Runs the suicide command: it looks up the sender's player by name, calls suicide on it, and then
 * tells that player in yellow.
 */
package me.alvevio.CommandHub.commands;

import me.alvevio.CommandHub.CHPlayer;

import org.bukkit.ChatColor;

public class CHCommandSuicide extends CHBaseCommand {

	public CHCommandSuicide() {
		this.aliases.add("suicide");
		this.permFlag = "Commandhub.suicide";
		this.helpDescription = "Suicide";
	}
	
	@Override
	public void perform() {
		CHPlayer caller = CHPlayer.get(sender.getName());
		caller.suicide();
		caller.sendMessage(ChatColor.YELLOW + "You have suicided!");
	}

}
