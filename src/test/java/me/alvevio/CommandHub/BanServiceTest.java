/*
 * Runs ban, unban and alt checks against a BanListService started afresh for each test on a free
 * port. The plug-in's ban.MCBans settings point at that service, allow one alt, and switch alt
 * checks on or off.
 */
package me.alvevio.CommandHub;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import banlist.BanListService;

/** J12-J14 through the stand-in ban-list service on a free loopback port. */
class BanServiceTest extends ServerTest {
	private BanListService service;

	void startWithService(boolean altEnabled) throws Exception {
		service = new BanListService(0);
		startWithAlice("ban:", "  MCBans:", "    enable: true", "    apikey: key", "    apiUrl: http://127.0.0.1:" + service.getPort() + "/v2/",
				"    maxAlt: 1", "    AltEnabled: " + altEnabled);
	}

	@AfterEach
	void stopService() {
		service.stop();
	}

	@Test
	void bansRefusesAtLoginAndUnbans() throws Exception {
		startWithService(true);
		assertPrints(run("join Bob 10.0.0.2", "Alice ban Bob griefing"), "[kick Bob] You have been banned! Reason: griefing",
				"[broadcast] \u00a7aBob has been banned! [griefing ]");
		assertPrints(run("Alice ban Bob again"), "This player is already banned!");
		// Bobby was never banned but shares Bob's address, and the service answers a banned
		// status, with Bob's reason, for any name from an address that has a ban on it.
		assertPrints(run("join Bob 10.0.0.2", "join Bobby 10.0.0.2"), "[kick Bob] You are banned from this server! Reason: griefing",
				"[kick Bobby] You are banned from this server! Reason: griefing");
		assertPrints(run("Alice unban Bob", "Alice unban Bob"), "Bob\u00a7e has been unbanned!", "Bob\u00a74 is not banned!");
		assertPrints(run("join Bob 10.0.0.2"), "Bob joined the game");
	}

	@Test
	void refusesMoreAltsThanMaxAltWhileAltEnabled() throws Exception {
		startWithService(true);
		// With maxAlt 1, Ben has one other name on the address and gets in, while Cid has two and
		// is kicked.
		assertPrints(run("join Ann 10.0.0.3", "join Ben 10.0.0.3", "join Cid 10.0.0.3"), "Ben joined the game", "[kick Cid] You have too many alts!");
	}

	@Test
	void letsAltsInWhenAltEnabledIsFalse() throws Exception {
		startWithService(false);
		assertPrints(run("join Ann 10.0.0.3", "join Ben 10.0.0.3", "join Cid 10.0.0.3"), "Cid joined the game");
	}

	@Test
	void answersAnErrorWhenTheServiceCannotBeReached() throws Exception {
		startWithService(true);
		service.stop();
		// With the service stopped, the join goes through unchecked and the ban reports an error
		// instead of kicking.
		assertPrints(run("join Bob", "Alice ban Bob griefing"), "Bob joined the game", "A error occured while trying to ban the player!");
	}
}
