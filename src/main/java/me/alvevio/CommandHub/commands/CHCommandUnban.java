/*
 * Unbans a player by name through CHBan.unban, passing the sender as the acting player.
 */
package me.alvevio.CommandHub.commands;

import java.util.List;

import me.alvevio.CommandHub.CHBan;
import me.alvevio.CommandHub.CHPlayer;
import me.alvevio.CommandHub.CommandHub;

import org.bukkit.entity.Player;

public class CHCommandUnban extends CHBaseCommand {

	public CHCommandUnban() {
		this.aliases.add("unban");
		this.requiredParameters.add("Player Name");
		this.permFlag = "Commandhub.moderator.unban";
		this.helpDescription = "Unban a player";
	}
	
	@Override
	public void perform() {
		CHPlayer caller = CHPlayer.get(sender.getName());
		CHPlayer him;
		List<Player> playerList = CommandHub.instance.getServer().matchPlayer(this.parameters.get(0));
		// A single online match supplies the full name. Otherwise, whether there is no match or
		// several, the typed text itself is looked up, so an offline player can be named exactly.
		if (playerList != null && playerList.size() == 1) {
		    him = CHPlayer.get(playerList.get(0).getName());
		} else {
			him = CHPlayer.get(this.parameters.get(0));
		}
		CHBan.unban(caller, him);
	}

}
