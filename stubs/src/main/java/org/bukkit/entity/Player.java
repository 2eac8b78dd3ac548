// Stand-in of the server API's Player: one connection of a player, with its place, health and inventory.
package org.bukkit.entity;

import java.net.InetSocketAddress;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements Entity, CommandSender {
	private final Server server;
	private final String name;
	private final InetSocketAddress address;
	private final PlayerInventory inventory = new PlayerInventory(this);
	private Location location;
	private int health = 20;

	public Player(Server server, String name, InetSocketAddress address, Location location) {
		this.server = server;
		this.name = name;
		this.address = address;
		this.location = location;
	}

	public Server getServer() {
		return server;
	}

	public String getName() {
		return name;
	}

	/**
	 * Always the player's name here; the server API lets a display name be set and only defaults
	 * it to the name.
	 */
	public String getDisplayName() {
		return name;
	}

	public InetSocketAddress getAddress() {
		return address;
	}

	/** Reaches the player only while this connection is online. */
	public void sendMessage(String message) {
		if (server.getPlayerExact(name) == this) {
			server.print("[to " + name + "] " + message);
		}
	}

	public Location getLocation() {
		return location;
	}

	public void setLocation(Location location) {
		this.location = location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public void teleport(Entity destination) {
		location = destination.getLocation();
		server.print("[teleport " + name + "] " + location);
	}

	public int getHealth() {
		return health;
	}

	public void setHealth(int health) {
		this.health = health;
		server.print("[health " + name + "] " + health);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public void kickPlayer(String message) {
		server.print("[kick " + name + "] " + message);
		server.quit(this);
	}
}
