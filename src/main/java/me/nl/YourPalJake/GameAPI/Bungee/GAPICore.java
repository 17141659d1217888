package me.nl.YourPalJake.GameAPI.Bungee;

import net.md_5.bungee.api.plugin.Plugin;

/**
 * BungeeCord loads this as a plugin, but it overrides no lifecycle methods, so it does nothing
 * when enabled.
 */
public class GAPICore extends Plugin {
    //This is the core class file for the Bungee Module.
}
