/*
 * Bans the player named by the first argument, with the remaining arguments joined as the reason,
 * and hands the work to CHBan.ban together with the caller's record.
 */
package me.alvevio.CommandHub.commands;

import java.util.List;

import me.alvevio.CommandHub.CHBan;
import me.alvevio.CommandHub.CHPlayer;
import me.alvevio.CommandHub.CommandHub;

import org.bukkit.entity.Player;

public class CHCommandBan extends CHBaseCommand {

	public CHCommandBan() {

		this.aliases.add("ban");

		this.requiredParameters.add("Player Name");
		this.requiredParameters.add("Reason");

		this.permFlag = "Commandhub.moderator.ban";

		this.helpDescription = "Ban semeone";
	}

	public void perform() {

		CHPlayer senderPlayer = CHPlayer.get(this.sender.getName());
		CHPlayer him;
		List<Player> playerList = CommandHub.instance.getServer().matchPlayer(this.parameters.get(0));

		// A single online match turns a partial name into the full one. With no match or several
		// matches, the typed name is used as it stands, so a player who is not online can still be
		// named.
		if ((playerList != null) && (playerList.size() == 1)) {
			him = CHPlayer.get(playerList.get(0).getName());
		} else {
			him = CHPlayer.get(this.parameters.get(0));
		}

		String reason = CommandHub.createString(this.parameters, 1);

		CHBan.ban(senderPlayer, him, reason, false);
	}
}
