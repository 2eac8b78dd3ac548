// Stand-in of the server API's PlayerEvent: an event about one online player.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public abstract class PlayerEvent extends Event {
	private final Player player;

	protected PlayerEvent(Type type, Player player) {
		super(type);
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}
}
