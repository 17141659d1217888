/*
 * Spigot plugin main class, extending JavaPlugin so the server can load it and call its enable and
 * disable hooks.
 */
package me.nl.YourPalJake.GameAPI.Spigot;

import org.bukkit.plugin.java.JavaPlugin;

public class GAPICore extends JavaPlugin {


    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
        }
    }
