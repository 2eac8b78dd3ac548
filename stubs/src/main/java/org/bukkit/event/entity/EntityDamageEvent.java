// Stand-in of the server API's EntityDamageEvent: an entity is about to lose health; cancelled, it loses none.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {
	private final Entity entity;
	private boolean cancelled;

	public EntityDamageEvent(Entity entity) {
		super(Type.ENTITY_DAMAGE);
		this.entity = entity;
	}

	public Entity getEntity() {
		return entity;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
