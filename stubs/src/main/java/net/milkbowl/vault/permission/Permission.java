// Stand-in of the permission service: the nodes granted to each player name ("*" grants every node).
package net.milkbowl.vault.permission;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.entity.Player;

public class Permission {
	private final Map<String, Set<String>> nodes = new HashMap<String, Set<String>>();

	public void grant(String playerName, String node) {
		nodes.computeIfAbsent(playerName.toLowerCase(), k -> new HashSet<String>()).add(node.toLowerCase());
	}

	public boolean has(Player player, String node) {
		Set<String> granted = nodes.get(player.getName().toLowerCase());
		return granted != null && (granted.contains("*") || granted.contains(node.toLowerCase()));
	}
}
