/*
 * Broadcasts to all players a line built from CHConf.broadcastFormat, with {Message} replaced by
 * all the arguments joined.
 */
package me.alvevio.CommandHub.commands;

import me.alvevio.CommandHub.CHConf;
import me.alvevio.CommandHub.CHLogger;
import me.alvevio.CommandHub.CommandHub;

public class CHCommandBroadcast extends CHBaseCommand {

	public CHCommandBroadcast() {

		this.aliases.add("broadcast");

		this.requiredParameters.add("Message");

		this.permFlag = "Commandhub.chat.broadcast";

		this.helpDescription = "Send a broadcast to all the players";
	}

	public void perform() {

		String message = CommandHub.createString(this.parameters, 0);
		String tempmsg = CHConf.broadcastFormat;

		tempmsg = tempmsg.replace("{Message}", message);
		// The line is logged once before and once after colorizing, and the colorized version is
		// the one broadcast.
		CHLogger.info(tempmsg);
		CHLogger.info(CommandHub.colorizeText(tempmsg));

		CommandHub.instance.getServer().broadcastMessage(CommandHub.colorizeText(tempmsg));
	}
}
