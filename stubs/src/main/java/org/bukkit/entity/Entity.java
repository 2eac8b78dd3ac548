// Stand-in of the server API's Entity: something with a place in a world.
package org.bukkit.entity;

import org.bukkit.Location;

public interface Entity {
	Location getLocation();
}
