package org.bukkit;

/**
 * Stand-in for the Bukkit API (not served here): the static entry point, with only the members
 * that GameAPI and the stand-in server call.
 */
public final class Bukkit {

    private static Server server;

    public static Server getServer() {
        return server;
    }

    public static void setServer(Server server) {
        Bukkit.server = server;
    }
}
