/*
 * Sends a private message from the caller to the one online player matching the first argument.
 * The text is built from CHConf.PMFormat with {Message}, {From} and {To} filled in. The same
 * formatted line goes to both the sender and the recipient, so the sender sees what was delivered.
 */
package me.alvevio.CommandHub.commands;

import java.util.List;

import me.alvevio.CommandHub.CHConf;
import me.alvevio.CommandHub.CHPlayer;
import me.alvevio.CommandHub.CommandHub;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class CHCommandPM extends CHBaseCommand {

	public CHCommandPM() {

		this.aliases.add("pm");
		this.aliases.add("tell");
		this.aliases.add("m");
		this.aliases.add("t");
		this.aliases.add("msg");

		this.requiredParameters.add("Player Name");
		this.requiredParameters.add("Message");

		this.permFlag = "Commandhub.chat.pm";

		this.helpDescription = "Private message to semeone";
	}

	public void perform() {
		CHPlayer him;
		CHPlayer senderPlayer = CHPlayer.get(this.sender.getName());
		List<Player> playerList = CommandHub.instance.getServer().matchPlayer(this.parameters.get(0));

		// No match or several matches for the partial name end with an error, and nothing is sent.
		if ((playerList != null) && (playerList.size() == 1)) {	
			him = CHPlayer.get(playerList.get(0).getName());
		} else {
			senderPlayer.sendMessage(ChatColor.RED + "No players under the name " + ChatColor.WHITE + this.parameters.get(0) + ChatColor.RED + " found or more than 1 match!");
			return;
		}

		// The arguments after the name form the message with a trailing space; for example,
		// ["Al","hi","there"] gives "hi there ".
		String message = CommandHub.createString(this.parameters, 1);
		String tempmsg = CHConf.PMFormat;

		// {Message} is replaced before {From} and {To}, so those placeholders typed inside the
		// message are also filled in. Unlike broadcast and me, the result is not passed through
		// colorizeText.
		tempmsg = tempmsg.replace("{Message}", message);
		tempmsg = tempmsg.replace("{From}", senderPlayer.getPlayerName());
		tempmsg = tempmsg.replace("{To}",him.getPlayerName());

		senderPlayer.sendMessage(tempmsg);
		him.sendMessage(tempmsg);
	}
}
