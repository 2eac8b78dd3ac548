/*
 * Starts or ends a storm in the sender's current world from a Sunny or Storm argument, matched
 * without regard to case.
 */
package me.alvevio.CommandHub.commands;

import me.alvevio.CommandHub.CHPlayer;

public class CHCommandWeather extends CHBaseCommand {

	public CHCommandWeather() {
		this.aliases.add("weather");
		this.requiredParameters.add("Sunny/Storm");
		this.permFlag = "Commandhub.world.weather";
		this.helpDescription = "Change the weather";
	}
	
	@Override
	public void perform() {
		CHPlayer caller = CHPlayer.get(sender.getName());
		if (this.parameters.get(0).equalsIgnoreCase("Sunny")) {
			caller.getWorld().setStorm(false);
			caller.sendMessage("The sun is now shining!");
		} else if (this.parameters.get(0).equalsIgnoreCase("storm")) {
			caller.getWorld().setStorm(true);
			caller.sendMessage("The storm is now raging!");
		}
	}

}
