/*
 * Static helpers that log to the "Minecraft" logger, prefixing each message with the plugin name
 * and version in brackets; error and severe log at the same level.
 */
package me.alvevio.CommandHub;

import java.util.logging.Logger;

public class CHLogger {
	
	public static Logger log = Logger.getLogger("Minecraft");
	public static String prefix = "[" + CommandHub.name + " " + CommandHub.version + "]";
	public static void info(String message) {
		log.info(prefix + message);
	}
	public static void error(String message) {
		log.severe(prefix + message);
	}
	public static void severe(String message) {
		log.severe(prefix + message);
	}
	public static void warning(String message) {
		log.warning(prefix + message);
	}
}
