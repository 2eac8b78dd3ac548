/*
 * Cancels damage to any player flagged as god, and to AFK players while CHConf.afkImmune is on;
 * either check alone is enough to cancel.
 */
package me.alvevio.CommandHub;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityListener;

public class CHEntityListener extends EntityListener {
	
	public void onEntityDamage(EntityDamageEvent event) {

		Entity entity = event.getEntity();

		if (entity instanceof Player) {
			Player user = (Player) entity;
			
			CHPlayer me = CHPlayer.get(user.getName());
			if (me.isGod()) {
				event.setCancelled(true);
			}
			if (me.isAFK() && CHConf.afkImmune){
				event.setCancelled(true);
			}
				
		}
	}
}
