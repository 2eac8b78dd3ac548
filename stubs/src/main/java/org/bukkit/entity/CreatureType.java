// Stand-in of the server API's CreatureType: the creatures a world can spawn.
package org.bukkit.entity;

public enum CreatureType {
	CHICKEN("Chicken"), COW("Cow"), CREEPER("Creeper"), GHAST("Ghast"), GIANT("Giant"), PIG("Pig"), PIG_ZOMBIE("PigZombie"),
	SHEEP("Sheep"), SKELETON("Skeleton"), SLIME("Slime"), SPIDER("Spider"), SQUID("Squid"), WOLF("Wolf"), ZOMBIE("Zombie");

	private final String name;

	CreatureType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public static CreatureType fromName(String name) {
		for (CreatureType type : values()) {
			if (type.name.equalsIgnoreCase(name)) {
				return type;
			}
		}
		return null;
	}
}
