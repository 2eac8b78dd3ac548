// Stand-in of the server API's Listener: what a plug-in registers for events.
package org.bukkit.event;

public interface Listener {
}
