// Stand-in of the server API's World: its time, its storm, its players and the creatures spawned in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.CreatureType;
import org.bukkit.entity.Player;

public class World {
	private final Server server;
	private final String name;
	final List<Player> players = new ArrayList<Player>();

	World(Server server, String name) {
		this.server = server;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public List<Player> getPlayers() {
		return new ArrayList<Player>(players);
	}

	public void setTime(long time) {
		server.print("[time " + name + "] " + time);
	}

	public void setStorm(boolean storm) {
		server.print("[storm " + name + "] " + storm);
	}

	/**
	 * Bukkit returns the spawned creature; this returns nothing.
	 */
	public void spawnCreature(Location location, CreatureType type) {
		server.print("[spawn] " + type.getName() + " at " + location);
	}
}
