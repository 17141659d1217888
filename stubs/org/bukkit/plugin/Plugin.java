package org.bukkit.plugin;

import org.bukkit.Server;

/**
 * Stand-in for the Bukkit API (not served here): a loaded plug-in, with only the member GameAPI calls.
 */
public interface Plugin {

    Server getServer();
}
