// Stand-in of the server API's PlayerInventory: the names of the items a player carries.
package org.bukkit.inventory;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class PlayerInventory extends ArrayList<String> {
	private final Player owner;

	public PlayerInventory(Player owner) {
		this.owner = owner;
	}

	@Override
	public void clear() {
		super.clear();
		owner.getServer().print("[inventory " + owner.getName() + "] cleared");
	}
}
