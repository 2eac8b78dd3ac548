// Stand-in of the server API's OfflinePlayer: a name that may or may not be online.
package org.bukkit;

public interface OfflinePlayer {
	boolean isOnline();
}
