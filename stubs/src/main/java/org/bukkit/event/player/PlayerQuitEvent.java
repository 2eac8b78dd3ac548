// Stand-in of the server API's PlayerQuitEvent: a player is leaving.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerQuitEvent extends PlayerEvent {
	public PlayerQuitEvent(Player player) {
		super(Type.PLAYER_QUIT, player);
	}
}
