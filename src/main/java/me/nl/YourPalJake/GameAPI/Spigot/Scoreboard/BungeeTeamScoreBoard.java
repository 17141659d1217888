/*
 * Abstract class with no members, so only its subclasses can be instantiated.
 */
package me.nl.YourPalJake.GameAPI.Spigot.Scoreboard;

public abstract class BungeeTeamScoreBoard {

}
