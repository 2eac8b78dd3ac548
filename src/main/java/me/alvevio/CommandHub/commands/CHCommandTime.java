/*
 * Sets the time of the sender's current world from either a named time of day or a raw tick value,
 * replying in yellow on success.
 */
package me.alvevio.CommandHub.commands;

import me.alvevio.CommandHub.CHPlayer;

import org.bukkit.ChatColor;

public class CHCommandTime extends CHBaseCommand {

	public CHCommandTime() {
		this.aliases.add("time");
		this.requiredParameters.add("Time (0-24000, dawn, day, dusk, night)");
		this.permFlag = "Commandhub.moderation.time";
		this.helpDescription = "Set the current world time";
	}
	
	@Override
	public void perform() {
		CHPlayer caller = CHPlayer.get(sender.getName());
		// The word comparisons are case-sensitive, so "Day" skips these branches, fails to parse
		// as a number and gets the usage reply.
		if (parameters.get(0).equals("day")) {
			caller.getWorld().setTime(6000L);
			caller.sendMessage(ChatColor.YELLOW + "Time set to day!");
		} else if (parameters.get(0).equals("dawn")) {
			caller.getWorld().setTime(0L);
			caller.sendMessage(ChatColor.YELLOW + "Time set to dawn!");
		} else if (parameters.get(0).equals("dusk")) {
			caller.getWorld().setTime(12000L);
			caller.sendMessage(ChatColor.YELLOW + "Time set to dusk!");
		} else if (parameters.get(0).equals("night")) {
			caller.getWorld().setTime(18000L);
			caller.sendMessage(ChatColor.YELLOW + "Time set to night!");
		} else {
			// Numeric input is applied only from 0 to 24000 inclusive; a number outside that range
			// changes nothing and sends no reply, and any other word answers with the usage.
			try {
				// The parameter is trimmed before each parse, so " 6000 " sets 6000, while the
				// confirmation echoes the untrimmed text.
				if (Integer.parseInt(parameters.get(0).trim()) >= 0 && Integer.parseInt(parameters.get(0).trim()) <= 24000) {
					caller.getWorld().setTime(Long.parseLong(parameters.get(0).trim()));
					caller.sendMessage(ChatColor.YELLOW + "Time set to " + ChatColor.WHITE + parameters.get(0) + "!");
				}
			} catch (NumberFormatException e) {
				// Reached for any word that is not one of the four names and not an integer, such
				// as "noon", and also for a number too large for an int.
				sendMessage("Usage: " + getUseageTemplate(false));
			}
		}
	}

}
