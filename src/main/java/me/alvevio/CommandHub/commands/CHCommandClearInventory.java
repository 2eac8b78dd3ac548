/*
 * Clears the caller's inventory, or, with a name argument, the inventory of the one online player
 * that name matches, and reports the result to the caller.
 */
package me.alvevio.CommandHub.commands;

import java.util.List;

import me.alvevio.CommandHub.CHPlayer;
import me.alvevio.CommandHub.CommandHub;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class CHCommandClearInventory extends CHBaseCommand {

	public CHCommandClearInventory() {

		this.aliases.add("clearinventory");
		this.aliases.add("empty");

		this.optionalParameters.add("Player Name");

		this.permFlag = "Commandhub.moderator.clearinventory";

		this.helpDescription = "Clear your inventory or of a player";
	}

	public void perform() {

		CHPlayer senderPlayer = CHPlayer.get(this.sender.getName());
		// Only the first argument is used, and any further ones are ignored.
		if (this.parameters.size() >= 1) {
			List<Player> playerList = CommandHub.instance.getServer().matchPlayer(this.parameters.get(0));
			// matchPlayer can return several players for a partial name. No match or more than one
			// sends an error and clears nothing; for example, "al" matching both Alex and Alice is
			// refused.
			if ((playerList != null) && (playerList.size() == 1)) {
				CHPlayer him = CHPlayer.get(playerList.get(0).getName());
				him.clearInventory();
				senderPlayer.sendMessage(him.getPlayerName() + "'s" + ChatColor.GRAY + " inventory is cleared!");
			} else {
				senderPlayer.sendMessage(ChatColor.RED + "No players under the name " + ChatColor.WHITE + this.parameters.get(0) + ChatColor.RED + " found or more than 1 match!");
				return;
			}
		} else {
			senderPlayer.clearInventory();
			senderPlayer.sendMessage(ChatColor.GRAY + "Your inventory has been cleared!");
		}
	}
}
