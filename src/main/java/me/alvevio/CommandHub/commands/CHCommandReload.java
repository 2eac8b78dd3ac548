/*
 * Rereads the plugin's config file through Bukkit's reloadConfig, then has CHConf refresh its
 * values, and confirms the reload to the caller.
 */
package me.alvevio.CommandHub.commands;

import me.alvevio.CommandHub.CHConf;
import me.alvevio.CommandHub.CHPlayer;
import me.alvevio.CommandHub.CommandHub;

import org.bukkit.ChatColor;

public class CHCommandReload extends CHBaseCommand {

	public CHCommandReload() {

		this.aliases.add("chreload");

		this.permFlag = "Commandhub.reload";

		this.helpDescription = "Reload the CommandHub configuration";

	}

	public void perform() {
		CHPlayer senderPlayer = CHPlayer.get(this.sender.getName());
		CommandHub.instance.reloadConfig();
		CHConf.reload();
		senderPlayer.sendMessage(ChatColor.YELLOW +"The configuration has been reloaded!");
	}
}
