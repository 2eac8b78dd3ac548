/*
 * Connects player join, pre-login and move events to the CHPlayer cache, CHBan checks and AFK
 * state.
 */
package me.alvevio.CommandHub;

import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPreLoginEvent;

public class CHPlayerListener extends PlayerListener {

	public void onPlayerJoin(PlayerJoinEvent event){
		// Removing first forces get to rebuild the wrapper with this session's Player handle and
		// IP.
		CHPlayer.remove(event.getPlayer().getName());
		CHPlayer me = CHPlayer.get(event.getPlayer().getName());
		for (String c : CHConf.motd){
			me.sendMessage(c);
		}
	}
	
	public void onPlayerPreLogin(PlayerPreLoginEvent event) {
		String playerIP = event.getAddress().getHostAddress();
		String playerName = event.getName();
		// A non-null result is the kick message shown to the refused player.
		String result = CHBan.checkBan(playerName, playerIP);
		CHLogger.info(result);
		if (result != null) {
			event.disallow(PlayerPreLoginEvent.Result.KICK_BANNED, result);
		}
	}
	public void onPlayerMove(PlayerMoveEvent event){
		CHPlayer me = CHPlayer.get(event.getPlayer().getName());
		if (me.isAFK()){
			// A squared distance above 9 means more than 3 blocks from the AFK spot. For example,
			// 4 blocks gives 16 and ends AFK, while 2 blocks gives 4 and keeps it.
			if (me.getAFKLocation().distanceSquared(event.getTo()) > 9){
				me.AFKOff();
				me.sendMessage("You are no more AFK!");
			}
		}
	}
}
