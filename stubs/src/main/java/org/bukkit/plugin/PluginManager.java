// Stand-in of the server API's PluginManager: keeps the listeners that plug-ins register and calls
// the handler of each one registered for an event's type.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityListener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPreLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final List<Event.Type> types = new ArrayList<Event.Type>();
	private final List<Listener> listeners = new ArrayList<Listener>();

	/**
	 * Priority and plugin are ignored here, so listeners run in the order they were registered,
	 * not by priority as in the server API.
	 */
	public void registerEvent(Event.Type type, Listener listener, Event.Priority priority, JavaPlugin plugin) {
		types.add(type);
		listeners.add(listener);
	}

	public void callEvent(Event event) {
		for (int i = 0; i < types.size(); i++) {
			if (types.get(i) != event.getType()) {
				continue;
			}
			Listener listener = listeners.get(i);
			switch (event.getType()) {
			case PLAYER_JOIN -> ((PlayerListener) listener).onPlayerJoin((PlayerJoinEvent) event);
			case PLAYER_QUIT -> ((PlayerListener) listener).onPlayerQuit((PlayerQuitEvent) event);
			case PLAYER_MOVE -> ((PlayerListener) listener).onPlayerMove((PlayerMoveEvent) event);
			case PLAYER_PRELOGIN -> ((PlayerListener) listener).onPlayerPreLogin((PlayerPreLoginEvent) event);
			case ENTITY_DAMAGE -> ((EntityListener) listener).onEntityDamage((EntityDamageEvent) event);
			}
		}
	}
}
