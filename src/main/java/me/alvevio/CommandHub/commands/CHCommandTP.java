/*
 * Teleports the command sender to another online player. The target is named by the one required
 * parameter, and the name must match exactly one player.
 */
package me.alvevio.CommandHub.commands;

import java.util.List;

import me.alvevio.CommandHub.CHPlayer;
import me.alvevio.CommandHub.CommandHub;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class CHCommandTP extends CHBaseCommand {

	public CHCommandTP() {
		this.aliases.add("tp");
		this.requiredParameters.add("Player Name");
		this.permFlag = "Commandhub.teleport.to";
		this.helpDescription = "Teleport to someone";
	}
	
	@Override
	public void perform() {
		CHPlayer caller = CHPlayer.get(sender.getName());
		List<Player> playerList = CommandHub.instance.getServer().matchPlayer(this.parameters.get(0));
		// A null list, no match, or a partial name shared by several players all lead to the red
		// error reply, so the sender must type enough of the name to single out one player.
		if (playerList != null && playerList.size() == 1) {
		    CHPlayer him = CHPlayer.get(playerList.get(0).getName());
		    caller.tpToSemeone(him);
		    caller.sendMessage(ChatColor.YELLOW + "You have been teleported to " + ChatColor.WHITE + him.getPlayerName());
		} else {
			caller.sendMessage(ChatColor.RED + "No players under the name " + ChatColor.WHITE + this.parameters.get(0) + ChatColor.RED + " found or more than 1 match!");
		}
	}

}
