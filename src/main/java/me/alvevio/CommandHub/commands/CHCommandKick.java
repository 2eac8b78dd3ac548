/*
 * Kicks the one online player matching the first argument and passes the remaining arguments to
 * CHPlayer.kick as the reason.
 */
package me.alvevio.CommandHub.commands;

import java.util.List;

import me.alvevio.CommandHub.CHPlayer;
import me.alvevio.CommandHub.CommandHub;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class CHCommandKick extends CHBaseCommand {

	public CHCommandKick() {

		this.aliases.add("kick");

		this.requiredParameters.add("Player Name");

		this.optionalParameters.add("Reason");

		this.permFlag = "Commandhub.moderation.kick";

		this.helpDescription = "Kick a player";
	}

	public void perform() {

		CHPlayer him;
		CHPlayer senderPlayer = CHPlayer.get(this.sender.getName());
		List<Player> playerList = CommandHub.instance.getServer().matchPlayer(this.parameters.get(0));

		// Unlike ban, an unmatched or ambiguous name ends the command with an error message to the
		// caller.
		if ((playerList != null) && (playerList.size() == 1)) {
			him = CHPlayer.get(playerList.get(0).getName());
		} else {
			senderPlayer.sendMessage(ChatColor.RED + "No players under the name " + ChatColor.WHITE + this.parameters.get(0) + ChatColor.RED + " found or more than 1 match!");
			return;
		}

		StringBuilder builder = new StringBuilder();
		// Joins the same way as createString from index 1: ["Bob","spam"] gives "spam ", and with
		// no reason the result is an empty string.
		for (int i = 1; i < this.parameters.size(); i++) {
			builder.append(this.parameters.get(i));
			builder.append(" ");
		}
		String reason = builder.toString();

		him.kick(reason);
		return;
	}
}
