/*
 * Wraps a Bukkit Player with plugin state (god mode, AFK and where AFK began) and caches the
 * wrappers by name. get returns the cached wrapper or builds one, capturing the Player handle and
 * IP once. remove drops the wrapper, so the next get captures fresh values. Most other methods
 * forward to that captured Player.
 */
package me.alvevio.CommandHub;

import java.util.TreeMap;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class CHPlayer {
	private String playerName;
	private String IP;
	private boolean isGod;
	private boolean isAFK;
	private Player player;
	private Location AFKLocation;
	/**
	 * CASE_INSENSITIVE_ORDER makes "Steve" and "steve" share one wrapper for get and remove.
	 */
	private static transient TreeMap<String, CHPlayer> instances = new TreeMap<String, CHPlayer>(String.CASE_INSENSITIVE_ORDER);

	public static CHPlayer get(String playerName) {
		if (instances.containsKey(playerName)) {
			return instances.get(playerName);
		} else {
			CHPlayer vplayer = new CHPlayer();
			vplayer.playerName = playerName;
			vplayer.player = CommandHub.instance.getServer().getPlayerExact(playerName);
			if (CommandHub.instance.getServer().getOfflinePlayer(playerName).isOnline()) {
				vplayer.IP = vplayer.player.getAddress().getAddress().getHostAddress();
			} else {
				vplayer.IP = "0.0.0.0";
			}
			instances.put(playerName, vplayer);

			return vplayer;
		}
	}

	public static void remove(String playerName) {
		instances.remove(playerName);
	}

	public boolean isGod() {
		return isGod;
	}

	public void godOn() {
		isGod = true;
	}

	public void godOff() {
		isGod = false;
	}
	
	public boolean isAFK(){
		return isAFK;
	}
	
	public void AFKOff(){
		isAFK = false;
	}
	
	public void AFKOn(){
		isAFK = true;
		// Records where AFK began; CHPlayerListener clears AFK once the player moves far enough
		// from this spot.
		AFKLocation = player.getLocation();
	}
	public Location getAFKLocation(){
		return AFKLocation;
	}
	public void sendMessage(String message) {
		player.sendMessage(CommandHub.colorizeText(message));
	}
	public void tpToSemeone(CHPlayer player){
		this.player.teleport(player.player);
	}
	public void tpToMe(CHPlayer player){
		player.player.teleport(this.player);			
	}
	
	public String getPlayerName() {
		return playerName;
	}
	
	public void suicide(){
		player.setHealth(0);
	}
	
	public double getPosX(){
		return player.getLocation().getX();
	}
	public double getPosY(){
		return player.getLocation().getY();
	}
	public double getPosZ(){
		return player.getLocation().getZ();
	}
	public double getOrientation(){
		return player.getLocation().getYaw();
	}

	public String getIP() {
		return IP;
	}
	public void kick(String reason){
		player.kickPlayer(reason);
	}

	public World getWorld() {
		return player.getWorld();
	}

	public Location getPosition() {
		return player.getLocation();
	}

	public void clearInventory() {
		player.getInventory().clear();
	}
}
