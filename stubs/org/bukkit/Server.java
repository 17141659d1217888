package org.bukkit;

import java.util.Collection;

import org.bukkit.scheduler.BukkitScheduler;

/**
 * Stand-in for the Bukkit API (not served here): the server, with only the members GameAPI calls.
 */
public interface Server {

    BukkitScheduler getScheduler();

    Collection<?> getOnlinePlayers();
}
