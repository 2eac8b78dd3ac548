/*
 * Broadcasts an emote built from CHConf.meFormat, with {Message} filled by all the arguments and
 * {Player} by the caller's name, after color codes are converted.
 */
package me.alvevio.CommandHub.commands;

import me.alvevio.CommandHub.CHConf;
import me.alvevio.CommandHub.CHPlayer;
import me.alvevio.CommandHub.CommandHub;

public class CHCommandMe extends CHBaseCommand {

	public CHCommandMe() {

		this.aliases.add("me");

		this.requiredParameters.add("Message");

		this.permFlag = "Commandhub.chat.me";

		this.helpDescription = "Send a emote";
	}

	public void perform() {

		CHPlayer senderPlayer = CHPlayer.get(this.sender.getName());

		String message = CommandHub.createString(this.parameters, 0);
		String tempmsg = CHConf.meFormat;

		// {Message} is replaced first, so a message that itself contains "{Player}" also gets the
		// caller's name put in.
		tempmsg = tempmsg.replace("{Message}", message);
		tempmsg = tempmsg.replace("{Player}", senderPlayer.getPlayerName());

		CommandHub.instance.getServer().broadcastMessage(CommandHub.colorizeText(tempmsg));
	}
}
