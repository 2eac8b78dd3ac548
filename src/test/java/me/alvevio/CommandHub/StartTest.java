/*
 * Checks start-up and the gate every command passes. With a permission provider, the plug-in
 * connects, writes config.yml with its defaults and creates bans.yml. Without one, it unloads and
 * its commands answer as unknown.
 */
package me.alvevio.CommandHub;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/** J1 start, J2 the guard of every command, J17 ping, J23 chreload. */
class StartTest extends ServerTest {

	@Test
	void enablesWithAPermissionProviderAndAnswersACommand() throws Exception {
		assertPrints(start(true), "Connected to Vault");
		assertPrints(read("config.yml"), "broadcastFormat: '[Broadcast] {Message}'", "apiUrl: ");
		assertTrue(file("bans.yml").exists());
		assertPrints(run("join Alice", "perm Alice Commandhub.ping", "Alice ping"), "[to Alice] \u00a7ePong!");
	}

	@Test
	void unloadsWithoutAPermissionProvider() throws Exception {
		assertPrints(start(false), "Vault was not found, unloading");
		// That reply differs from the host's own unknown-command text, so the still-registered
		// command reaches the plug-in.
		assertPrints(run("join Alice", "Alice ping"), "[to Alice] \u00a7eUnknown command \"ping\".");
	}

	@Test
	void refusesTheConsoleAPlayerWithoutTheNodeAndTooFewParameters() throws Exception {
		start(true);
		run("join Alice", "perm Alice Commandhub.chat.pm");
		assertPrints(run("console ping"), "[console] \u00a7fThis command can only be used by ingame players.");
		assertPrints(run("Alice ping"), "[to Alice] \u00a7fYou lack the permissions to send pong.");
		// Alice holds the pm node, so a msg without a message gets past the permission check to
		// the usage line, which lists every alias.
		assertPrints(run("Alice msg Bob"), "[to Alice] \u00a7fUsage: \u00a7bpm,tell,m,t,msg \u00a73[Player Name] [Message]");
	}

	@Test
	void chreloadReadsAnEditedConfig() throws Exception {
		startWithAlice();
		Files.writeString(file("config.yml").toPath(), read("config.yml").replace("[Broadcast]", "[News]"));
		assertPrints(run("Alice chreload", "Alice broadcast hi"), "The configuration has been reloaded!", "[broadcast] [News] hi");
	}
}
