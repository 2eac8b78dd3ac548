/*
 * Pulls one online player, named by the required parameter, to the command sender through tpToMe,
 * and confirms to the sender by name.
 */
package me.alvevio.CommandHub.commands;

import java.util.List;

import me.alvevio.CommandHub.CHPlayer;
import me.alvevio.CommandHub.CommandHub;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class CHCommandTPHere extends CHBaseCommand {

	public CHCommandTPHere() {
		this.aliases.add("tphere");
		this.requiredParameters.add("Player Name");
		this.permFlag = "Commandhub.teleport.here";
		this.helpDescription = "Teleport semeone to you";
	}
	
	@Override
	public void perform() {
		CHPlayer caller = CHPlayer.get(sender.getName());
		List<Player> playerList = CommandHub.instance.getServer().matchPlayer(this.parameters.get(0));
		// Exactly one match is required; for example, "al" matching two online players gives the
		// red error and moves nobody.
		if (playerList != null && playerList.size() == 1) {
		    CHPlayer him = CHPlayer.get(playerList.get(0).getName());
		    caller.tpToMe(him);
		    // The reply uses the matched player's full name from getPlayerName, not the typed
		    // text.
		    caller.sendMessage(ChatColor.YELLOW + "You have teleported " + ChatColor.WHITE + him.getPlayerName() + ChatColor.YELLOW + " to you.");
		} else {
			caller.sendMessage(ChatColor.RED + "No players under the name " + ChatColor.WHITE + this.parameters.get(0) + ChatColor.RED + " found or more than 1 match!");
		}
	}

}
