/*
 * Base class for chat commands. Subclasses fill aliases, parameter names, permFlag and
 * helpDescription in their constructors and override perform. execute stores the sender and
 * parameters in fields, runs validateCall, sets player when the sender is a Player, and then calls
 * perform, which reads those fields. One instance serves every call, so the fields keep the last
 * caller's values between calls.
 */
package me.alvevio.CommandHub.commands;

import java.util.ArrayList;
import java.util.List;

import me.alvevio.CommandHub.CommandHub;
import me.alvevio.CommandHub.utils.TextUtil;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CHBaseCommand {

	public List<String> aliases = new ArrayList<String>();
	public List<String> requiredParameters = new ArrayList<String>();
	public List<String> optionalParameters = new ArrayList<String>();

	public String permFlag;
	public String helpNameAndParams;
	public String helpDescription;

	public CommandSender sender;
	/**
	 * Defaults to true, so unless a subclass clears it, console callers are refused before the
	 * permission check.
	 */
	public boolean senderMustBePlayer = true;
	public Player player;
	public List<String> parameters;

	public CHBaseCommand() {
		this.helpNameAndParams = "fail!";
		this.helpDescription = "no description";
	}

	public void execute(CommandSender sender, List<String> parameters) {
		this.sender = sender;
		this.parameters = parameters;

		if (!validateCall()) {
			return;
		}

		if (sender instanceof Player) {
			this.player = (Player)sender;
		}
		perform();
	}

	/**
	 * Checks run in this order: player-only, then permission, then the count of required
	 * parameters. Optional parameters are never counted, so extra arguments pass. For example, ban
	 * given ["Bob"] has 1 of its 2 required parameters and gets the usage line.
	 */
	public boolean validateCall() {
		if (this.senderMustBePlayer && !(this.sender instanceof Player)) {
			sendMessage("This command can only be used by ingame players.");
			return false;
		}
		if (!hasPermission(this.sender)) {
			// The lowercased description completes the refusal, for example "You lack the
			// permissions to kick a player."
			sendMessage("You lack the permissions to " + this.helpDescription.toLowerCase() + ".");
			return false;
		}
		if (this.parameters.size() < this.requiredParameters.size()) {
			sendMessage("Usage: " + getUseageTemplate(false));
			return false;
		}
		return true;
	}

	public void sendMessage(String message) {
		this.sender.sendMessage(ChatColor.WHITE + message);
	}

	/**
	 * Builds the comma-joined aliases, then each required name in brackets and each optional one
	 * as *<name>. For example, kick yields "kick [Player Name] *<Reason>" with color codes between
	 * the parts.
	 */
	public String getUseageTemplate(boolean withDescription) {
		String result = "";
		result = result + ChatColor.AQUA;
		result = result + TextUtil.implode(getAliases(), ",") + " ";
		List<String> parts = new ArrayList<String>();
		for (String requiredParameter : this.requiredParameters) {
			parts.add("[" + requiredParameter + "]");
		}
		for (String optionalParameter : this.optionalParameters) {
			parts.add("*<" + optionalParameter + ">");
		}
		result = result + ChatColor.DARK_AQUA;
		result = result + TextUtil.implode(parts, " ");
		if (withDescription) {
			result = result + "  " + ChatColor.YELLOW + this.helpDescription;
		}
		return result;
	}

	public List<String> getAliases() {
		return this.aliases;
	}

	public void perform() {}

	public boolean hasPermission(CommandSender sender) {
		return CommandHub.instance.hasPermission(sender, this.permFlag);
	}
}
