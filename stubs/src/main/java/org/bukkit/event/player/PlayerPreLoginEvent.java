// Stand-in of the server API's PlayerPreLoginEvent: a player asks to log in; a plug-in may refuse.
package org.bukkit.event.player;

import java.net.InetAddress;

import org.bukkit.event.Event;

public class PlayerPreLoginEvent extends Event {
	/**
	 * Only two results here; the server API also has KICK_FULL, KICK_WHITELIST and KICK_OTHER.
	 */
	public enum Result {
		ALLOWED, KICK_BANNED
	}

	private final String name;
	private final InetAddress address;
	private Result result = Result.ALLOWED;
	private String message;

	public PlayerPreLoginEvent(String name, InetAddress address) {
		super(Type.PLAYER_PRELOGIN);
		this.name = name;
		this.address = address;
	}

	public String getName() {
		return name;
	}

	public InetAddress getAddress() {
		return address;
	}

	public Result getResult() {
		return result;
	}

	public String getKickMessage() {
		return message;
	}

	public void disallow(Result result, String message) {
		this.result = result;
		this.message = message;
	}
}
