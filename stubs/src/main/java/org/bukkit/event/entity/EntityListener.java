// Stand-in of the server API's EntityListener: a plug-in overrides the handlers it wants.
package org.bukkit.event.entity;

import org.bukkit.event.Listener;

public class EntityListener implements Listener {
	public void onEntityDamage(EntityDamageEvent event) {
	}
}
