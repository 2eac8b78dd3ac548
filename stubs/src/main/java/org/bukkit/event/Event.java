// Stand-in of the server API's Event, with the event types and priorities that plug-ins register for.
package org.bukkit.event;

public abstract class Event {
	public enum Type {
		PLAYER_JOIN, PLAYER_QUIT, PLAYER_MOVE, PLAYER_PRELOGIN, ENTITY_DAMAGE
	}

	public enum Priority {
		Normal
	}

	private final Type type;

	protected Event(Type type) {
		this.type = type;
	}

	public Type getType() {
		return type;
	}
}
