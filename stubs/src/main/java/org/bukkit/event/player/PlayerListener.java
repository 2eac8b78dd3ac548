// Stand-in of the server API's PlayerListener: a plug-in overrides the handlers it wants.
package org.bukkit.event.player;

import org.bukkit.event.Listener;

public class PlayerListener implements Listener {
	public void onPlayerJoin(PlayerJoinEvent event) {
	}

	public void onPlayerQuit(PlayerQuitEvent event) {
	}

	public void onPlayerMove(PlayerMoveEvent event) {
	}

	public void onPlayerPreLogin(PlayerPreLoginEvent event) {
	}
}
