// Stand-in of the server API's PlayerJoinEvent: a player has come online.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent {
	public PlayerJoinEvent(Player player) {
		super(Type.PLAYER_JOIN, player);
	}
}
