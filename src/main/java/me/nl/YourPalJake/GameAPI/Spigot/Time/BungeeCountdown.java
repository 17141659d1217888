package me.nl.YourPalJake.GameAPI.Spigot.Time;

import java.util.HashMap;

import me.nl.YourPalJake.GameAPI.Spigot.CallBack;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitScheduler;

/**
 *
 * BungeeCountdown Class designed to initiate a countdown timer that is called every second.
 * The countdown is used to auto-start a game on the server it is started on.
 *
 */
public abstract class BungeeCountdown{


    private HashMap<Integer, CallBack> doaction = new HashMap<Integer, CallBack>();
    private boolean gamestarted = false;
    private boolean hadEnoughPlayers = false;
    private int countdown = 10;
    private int maxcountdown = 10;
    private int requiredPlayersToStart = 8;
    private int online;
    private int taskid;

    /**
     * setStarted() marks whether the game has started.
     * @param started : Boolean value. While this is true the countdown does nothing on each tick.
     */
    public void setStarted(boolean started){
        this.gamestarted = started;
    }

    /**
     * Sets the countdown time
     * @param seconds Countdown time in seconds
     */
    public void setCountdownTime(int seconds){
        // Resets the current value as well as the maximum, so calling this mid-run restarts the
        // count from the given number of seconds.
        this.countdown = seconds;
        this.maxcountdown = seconds;
    }

    /**
     * addAction(int time, CallBack action) allows you to setup an action that will fire when the countdown matches the time you passed.
     * This allows you to create broadcasting messages like "5 Seconds Left" or sounds such as "Tic Tic Tic" when seconds are less than 10.
     * @param time : Integer value that represent seconds. Once countdown reaches this number, whatever you have in the CallBack will be fired.
     * @param action : a CallBack whose run() method is called at that time.
     */
    public void addAction(int time, CallBack action){
        // Only one action is kept per second; adding another for the same time replaces the
        // earlier one.
        doaction.put(time, action);
    }

    /**
     * onPrepare() fires before it goes into the loop
     */
    public abstract void onPrepare();

    /**
     * onCancel : occurs when the countdown is cancelled because there are no longer enough players online
     */
    public abstract void onCancel();
    /**
     * onFinish() occurs when the countdown hits 0
     */
    public abstract void onFinish();

    /**
     * Sets how many players must be online for the countdown to run.
     * @param playerAmount Required number of online players
     */
    public void setRequiredPlayersToStart(int playerAmount){
        this.requiredPlayersToStart = playerAmount;
    }

    /**
     * startCountdown(Plugin p) Starts the countdown. Requires the main classes Plugin to be passed as an arg.
     * @param p : The plugin used to schedule the countdown task.
     */
    public void startCountdown(final Plugin p){
        onPrepare();
        BukkitScheduler scheduler = p.getServer().getScheduler();
        // A delay of 0 and a period of 20 ticks mean the first tick runs at once, then about once
        // a second at the normal 20 ticks per second.
        this.taskid = scheduler.scheduleSyncRepeatingTask(p, new BukkitRunnable() {
            public void run() {
                online = Bukkit.getServer().getOnlinePlayers().size();
                if (!gamestarted) {
                    // The count only advances while enough players are online. With the default of
                    // 10, actions fire at 10 down to 0 and finish comes about 10 seconds after the
                    // count starts.
                    if (online >= requiredPlayersToStart) {
                        hadEnoughPlayers = true;


                        if (doaction.containsKey(countdown)) {
                            // The action registered for 0 runs before onFinish on the same tick.
                            doaction.get(countdown).run();
                        }
                        if (countdown == 0) {
                            // This is set before the task is cancelled, so a tick that still runs
                            // does nothing.
                            gamestarted = true;
                            stopCountdown(p);
                            onFinish();
                        }
                        countdown--;
                    }else if(hadEnoughPlayers){
                        hadEnoughPlayers = false;
                        countdown = maxcountdown;
                        onCancel();
                    }
                }
            }
        }, 0, 20);
    }

    /**
     * stopCountdown(Plugin p) Can be used to stop the countdown after a set amount of time.
     * @param p : This is your plugin, needed in order to use CraftBukkits scheduler method.
     */


    public void stopCountdown(Plugin p){
        p.getServer().getScheduler().cancelTask(taskid);
    }
}
