/*
 * Drives each CommandHub command through the server's console with the ban-list service off, so
 * bans are kept in bans.yml in the plug-in folder. Most tests start with Alice online and holding
 * every node, and read the host's printed lines such as [to Alice], [teleport Bob] or [health
 * Alice]. assertPrints only checks that each text appears somewhere, while assertEquals pins the
 * whole output in order.
 */
package me.alvevio.CommandHub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

/** J3-J22 with the ban-list service off, and the returning player. */
class CommandsTest extends ServerTest {

	@Test
	void godCancelsDamageUntilToggledOff() throws Exception {
		startWithAlice();
		assertPrints(run("Alice god", "damage Alice"), "God mode is now on!", "[damage Alice] cancelled");
		// Each damage line that is not cancelled lowers health by one, so 19 shows the hit landed
		// once god mode was off.
		assertPrints(run("Alice god", "damage Alice"), "God mode is now off!", "[health Alice] 19");
	}

	@Test
	void afkEndsPastThreeBlocksAndIsImmuneWhenSet() throws Exception {
		startWithAlice("afk:", "  immune: true");
		String afk = run("Alice afk", "damage Alice", "move Alice 2 64 2");
		assertPrints(afk, "You are now AFK!", "[damage Alice] cancelled");
		assertFalse(afk.contains("no more AFK"));
		// AFK is measured from where it began, at 0 64 0. The spot 2 64 2 is about 2.8 blocks away
		// and keeps it, while 2 64 4 is about 4.5 away and ends it, though only 2 from the last
		// spot.
		assertPrints(run("move Alice 2 64 4", "damage Alice"), "[to Alice] You are no more AFK!", "[health Alice] 19");
	}

	@Test
	void afkTogglesOffAndLetsDamageThroughWhenNotImmune() throws Exception {
		startWithAlice();
		assertPrints(run("Alice afk", "damage Alice", "Alice afk"), "[health Alice] 19", "You are no more AFK!");
	}

	@Test
	void tpGoesToTheMatchAndTphereBringsIt() throws Exception {
		startWithAlice();
		run("join Bob", "move Bob 10 70 10");
		// bo matches Bob by part of his name, case ignored, and Alice lands on his spot at 10 70
		// 10.
		assertPrints(run("Alice tp bo"), "[teleport Alice] world 10.0 70.0 10.0", "You have been teleported to \u00a7fBob");
		run("move Alice 0 64 0");
		assertPrints(run("Alice tphere Bob"), "[teleport Bob] world 0.0 64.0 0.0");
		assertPrints(run("Alice tp ob", "Alice tphere ob"), "[teleport Alice] world 0.0 64.0 0.0", "[teleport Bob] world 0.0 64.0 0.0");
	}

	@Test
	void aNameWithNoMatchOrSeveralIsRefused() throws Exception {
		startWithAlice();
		run("join Bob", "join Bobby");
		assertPrints(run("Alice tp Zed", "Alice kick Bo"), "No players under the name \u00a7fZed\u00a7c found or more than 1 match!",
				"No players under the name \u00a7fBo\u00a7c found or more than 1 match!");
	}

	@Test
	void suicideTakesAllHealth() throws Exception {
		startWithAlice();
		assertPrints(run("Alice suicide"), "[health Alice] 0");
	}

	@Test
	void pmReachesBothPlayers() throws Exception {
		startWithAlice();
		assertPrints(run("join Bob", "Alice t ob hi there"), "[to Alice] [Alice -> Bob] hi there", "[to Bob] [Alice -> Bob] hi there");
	}

	@Test
	void compassTellsPositionAndOrientation() throws Exception {
		startWithAlice();
		assertPrints(run("move Alice 1 65 2", "Alice compass"), "X:\u00a7f1.0\u00a7e Y:\u00a7f65.0\u00a7e Z:\u00a7f2.0", "Orientation:0.0");
	}

	@Test
	void broadcastColoursAndMeAreSentToEveryone() throws Exception {
		startWithAlice();
		assertPrints(run("Alice broadcast &cHello", "Alice me waves"), "[broadcast] [Broadcast] \u00a7cHello", "[broadcast] Alice waves");
	}

	@Test
	void banKicksAndKeepsTheNameUntilUnban() throws Exception {
		startWithAlice();
		assertPrints(run("join Bob", "Alice ban ob griefing"), "[kick Bob] You have been banned! Reason: griefing", "Bob left the game");
		// The reason is stored with a trailing space after its last word.
		assertPrints(read("bans.yml"), "Bob: 'griefing '");
		assertPrints(run("join Bob"), "[kick Bob] You are banned from this server! Reason: griefing");
		assertPrints(run("Alice unban Bob"), "Bob has been unbanned!");
		assertFalse(read("bans.yml").contains("Bob"));
		assertPrints(run("Alice unban Bob"), "Bob is not banned!");
		assertPrints(run("join Bob", "Alice unban ob"), "Bob joined the game", "Bob is not banned!");
		// Al matches both Alice and Alan, so no one is kicked and the ban is kept under the typed
		// name Al.
		assertFalse(run("join Alan", "Alice ban Al cheating").contains("[kick"));
		assertPrints(read("bans.yml"), "Al: 'cheating '");
	}

	@Test
	void timeTakesNamesAndTicksInRange() throws Exception {
		startWithAlice();
		// dusk sets 12000 and 100 is taken as ticks, while 30000 prints nothing at all, not even a
		// refusal.
		assertEquals("[time world] 12000\n[to Alice] \u00a7eTime set to dusk!\n[time world] 100\n[to Alice] \u00a7eTime set to \u00a7f100!\n",
				run("Alice time dusk", "Alice time 100", "Alice time 30000"));
	}

	@Test
	void kickRemovesThePlayerWithTheReason() throws Exception {
		startWithAlice();
		assertPrints(run("join Bob", "Alice kick ob spamming"), "[kick Bob] spamming", "Bob left the game");
	}

	@Test
	void weatherSetsTheStormAndIgnoresOtherWords() throws Exception {
		startWithAlice();
		// Sunny is accepted in capitals, while rain is unknown and silently changes nothing.
		assertEquals("[storm world] true\n[to Alice] The storm is now raging!\n[storm world] false\n[to Alice] The sun is now shining!\n",
				run("Alice weather storm", "Alice weather Sunny", "Alice weather rain"));
	}

	@Test
	void spawnmobSpawnsTheAmountOrListsTheMobs() throws Exception {
		startWithAlice();
		// Splitting on the spawn line gives one piece more than its occurrences, because the
		// leading empty piece is kept and text follows the last one. Two zombies therefore give
		// three pieces.
		assertEquals(2, run("Alice spawnmob zombie 2").split("\\[spawn\\] Zombie at world 0.0 64.0 0.0").length - 1);
		assertPrints(run("Alice spawnmob dragon"), "Invalid mob type! Valids are: Chicken/", "/Zombie/");
	}

	@Test
	void motdIsSentOnJoinAndOnRequest() throws Exception {
		start(true, "motd:", "- Welcome", "- '&aHave fun'");
		assertPrints(run("join Alice", "perm Alice *"), "[to Alice] Welcome\n[to Alice] \u00a7aHave fun");
		assertPrints(run("Alice motd"), "[to Alice] Welcome\n[to Alice] \u00a7aHave fun");
	}

	@Test
	void clearinventoryEmptiesTheCallersOrTheMatchs() throws Exception {
		startWithAlice();
		assertPrints(run("give Alice stone", "Alice clearinventory"), "[inventory Alice] cleared", "Your inventory has been cleared!");
		// empty clears the matched player's inventory and leaves Alice's stone in place, and the
		// extra word now is ignored.
		String other = run("give Alice stone", "join Bob", "Alice empty ob now");
		assertPrints(other, "[inventory Bob] cleared", "Bob's\u00a77 inventory is cleared!");
		assertFalse(other.contains("[inventory Alice] cleared"));
	}

	@Test
	void whoListsEveryoneWrappedIntoLines() throws Exception {
		startWithAlice();
		assertPrints(run("join Bob", "Alice who"), "[to Alice] \u00a76Player list:\n[to Alice] \u00a7f Alice Bob\n");
		for (int i = 0; i < 8; i++) {
			run("join LongPlayerName" + i);
		}
		// The list wraps after LongPlayerName4, so the first line holds seven names and the next
		// the other three, without a leading space.
		assertPrints(run("Alice who"), "[to Alice] \u00a7f Alice Bob LongPlayerName0 ", "LongPlayerName4\n[to Alice] \u00a7fLongPlayerName5 LongPlayerName6 LongPlayerName7\n");
	}

	@Test
	void aReturningPlayerIsServedThroughTheNewConnection() throws Exception {
		startWithAlice();
		assertPrints(run("quit Alice", "join Alice", "Alice ping"), "[to Alice] \"This is the default MOTD message\"", "[to Alice] \u00a7ePong!");
		run("Alice unban Carl");
		assertPrints(run("join Carl", "perm Carl *", "Carl ping"), "[to Carl] \"This is the default MOTD message\"", "[to Carl] \u00a7ePong!");
	}
}
