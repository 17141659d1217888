/*
 * Single-method action interface; the countdown and timer classes call run() when their tick
 * reaches a registered second.
 */
package me.nl.YourPalJake.GameAPI.Spigot;

public interface CallBack {

    void run();
}
