/*
 * Sends each line of CHConf.motd to the caller in stored order, without passing it through
 * colorizeText.
 */
package me.alvevio.CommandHub.commands;

import me.alvevio.CommandHub.CHConf;
import me.alvevio.CommandHub.CHPlayer;

public class CHCommandMotd extends CHBaseCommand {

	public CHCommandMotd() {

		this.aliases.add("motd");

		this.permFlag = "Commandhub.motd";

		this.helpDescription = "Show the Message of the Day";

	}

	public void perform() {
		CHPlayer senderPlayer = CHPlayer.get(this.sender.getName());
		for(String line: CHConf.motd) {
			senderPlayer.sendMessage(line);
		}
	}
}
