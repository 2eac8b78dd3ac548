package me.alvevio.CommandHub;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.jupiter.api.io.TempDir;

/** Runs CommandHub in the stand-in server, loaded from target/classes as the server loads a plug-in. */
abstract class ServerTest {
	@TempDir
	File dir;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	/** Starts the server, with these lines as config.yml if any; returns what it printed. */
	String start(boolean permissions, String... config) throws Exception {
		if (config.length > 0) {
			// This creates plugins/CommandHub so the file can be written before the plug-in
			// starts.
			file("config.yml").getParentFile().mkdirs();
			Files.writeString(file("config.yml").toPath(), String.join("\n", config));
		}
		// Autoflush puts every printed line into out before run reads it.
		server = new Server(dir, new PrintStream(out, true, StandardCharsets.UTF_8), permissions);
		// This needs a prior build, since target/classes must hold plugin.yml.
		server.loadPlugin(new File("target/classes"));
		server.enablePlugins();
		// With no lines, run only collects and clears what the startup printed.
		return run();
	}

	/** Starts the server with Alice online and granted every node. */
	void startWithAlice(String... config) throws Exception {
		start(true, config);
		run("join Alice", "perm Alice *");
	}

	/** Types the console lines; returns what they printed. */
	String run(String... lines) {
		for (String line : lines) {
			server.console(line);
		}
		String printed = out.toString(StandardCharsets.UTF_8);
		// Each run returns only what its own lines printed.
		out.reset();
		return printed;
	}

	File file(String name) {
		return new File(dir, "plugins/CommandHub/" + name);
	}

	String read(String name) throws IOException {
		return Files.readString(file(name).toPath());
	}

	/**
	 * Only containment is checked, so neither order nor extra lines matter.
	 */
	static void assertPrints(String printed, String... expected) {
		for (String line : expected) {
			assertTrue(printed.contains(line), () -> "expected \"" + line + "\" in:\n" + printed);
		}
	}
}
