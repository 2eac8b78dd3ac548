/*
 * Spawns one or more creatures of a named type at the caller's position, or lists the valid type
 * names when the name is not recognised.
 */
package me.alvevio.CommandHub.commands;

import me.alvevio.CommandHub.CHPlayer;

import org.bukkit.ChatColor;
import org.bukkit.entity.CreatureType;

public class CHCommandSpawnMob extends CHBaseCommand {

	public CHCommandSpawnMob() {

		this.aliases.add("spawnmob");

		this.requiredParameters.add("Mob");

		this.optionalParameters.add("Amount");

		this.permFlag = "Commandhub.world.spawnmob";

		this.helpDescription = "Spawn a mob";

	}

	public void perform() {
		String msg = "";
		CHPlayer senderPlayer = CHPlayer.get(this.sender.getName());
		// fromName returns null for an unknown name, which leads to the listing branch.
		CreatureType creature = CreatureType.fromName(this.parameters.get(0));
		int amount;
		if (creature != null) {
			if(this.parameters.size() == 1) {
				amount = 1;
			} else {
				try {
					// A non-numeric amount shows the usage line, while "3" spawns three. An amount
					// of 0 or less skips the loop, yet the confirmation still reports it, for
					// example "You spawned 0".
					amount = Integer.parseInt(this.parameters.get(1).trim());
				} catch (NumberFormatException e) {
					sendMessage("Usage: " + getUseageTemplate(false));
					return;
				}
			}
			for(int i = 1; i <= amount; i++) {
				senderPlayer.getWorld().spawnCreature(senderPlayer.getPosition(), creature);
			}
			senderPlayer.sendMessage(ChatColor.YELLOW +"You spawned " + ChatColor.WHITE + amount + " " + creature.getName());
			return;
		} else {
			for(CreatureType c: CreatureType.values()) {
				// Each name is followed by "/", so the list ends with a slash.
				msg = msg + c.getName() + "/";
			}
			senderPlayer.sendMessage(ChatColor.RED + "Invalid mob type! Valids are: " + msg);
		}
	}
}
