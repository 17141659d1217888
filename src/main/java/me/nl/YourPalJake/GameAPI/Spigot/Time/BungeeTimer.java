package me.nl.YourPalJake.GameAPI.Spigot.Time;

import java.util.ArrayList;
import java.util.HashMap;

import me.nl.YourPalJake.GameAPI.Spigot.CallBack;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitScheduler;

/**
 *
 * BungeeTimer Class designed to initiate a timer action that will fire every second.
 * Designed to allow users to specify actions to fire at certain times (During this loop)
 * Used for such things as "announce objectives", a game timer, etc.
 * Anywhere you need a timer.
 *
 */

public abstract class BungeeTimer{


    private HashMap<Integer, CallBack> doaction = new HashMap<Integer, CallBack>();
    private HashMap<Integer, String> objectiveNames = new HashMap<Integer, String>();
    private HashMap<String, CallBack> objectiveActions = new HashMap<String, CallBack>();
    private HashMap<String, Integer> objectiveTimes = new HashMap<String, Integer>();
    private ArrayList<Integer> objectiveints = new ArrayList<Integer>();
    private String nextobjectivename;

    private int time = 0;
    private int maxtime = 120;
    private int taskId;

    /**
     * getTime() returns the current timer value. This allows users to interact with the BungeeTimer class
     * such as starting a game elsewhere using "if > ___ seconds", when the players join, etc.
     * This number starts from 0.
     * @return : Integer, the amount of seconds passed since the timer started.
     */
    public Integer getTime(){
        return this.time;
    }

    /**
     * addAction(int time, CallBack action) allows you to setup an action that will fire when the timer matches the time you passed.
     * This allows you to create broadcasting messages like "5 Seconds Left" or sounds such as "Tic Tic Tic" when seconds are less than 10.
     * @param time : Integer value that represent seconds. Once the timer reaches this number, whatever you have in the CallBack will be fired.
     * @param action : a CallBack whose run() method is called at that time.
     */
    public void addAction(Integer time, CallBack action){
        this.doaction.put(time, action);
    }

    /**
     * addObjective(String name, Integer when, CallBack action) registers a named objective whose action fires once
     * when the timer reaches the given time.
     * @param name Name of the objective
     * @param when Time in seconds at which the objective fires
     * @param action Action to run for the objective
     */
    public void addObjective(String name, Integer when, CallBack action){
        // One objective per time: a later objective with the same time replaces the earlier name,
        // and reusing a name replaces its action and its time.
        this.objectiveNames.remove(this.objectiveTimes.get(name), name);
        this.objectiveNames.put(when, name);
        this.objectiveActions.put(name, action);
        this.objectiveTimes.put(name, when);
        refreshNextObjectiveName();
    }

    /**
     * setMaxTime(Integer time) Sets the maximum time this loop can exist in seconds.
     * @param time Time in seconds.
     */
    public void setMaxTime(Integer time){
        this.maxtime = time;
    }

    /**
     * Updates the next objective name to the pending objective with the smallest time,
     * so it stays correct when objectives are removed.
     */
    private void refreshNextObjectiveName(){
        // This is rebuilt from the keys on every call, so objectives that have already fired drop
        // out. An empty map gives null.
        objectiveints.clear();
        objectiveints.addAll(objectiveNames.keySet());
        if(objectiveints.isEmpty()){
            nextobjectivename = null;
            return;
        }
        int min = objectiveints.get(0);
        for(Integer i : objectiveints){
            if(i < min){
                min = i;
            }
            // This is reassigned on each pass, so after the loop it holds the objective at the
            // overall smallest time.
            nextobjectivename = objectiveNames.get(min);
        }
    }

    /**
     * Returns the name of the pending objective with the smallest time, or null if there is none.
     * @return the next objective name
     */
    public String getNextObjectiveName(){
        return nextobjectivename;
    }

    public Integer getTimeTillNextObjective(){
        return objectiveTimes.get(this.getNextObjectiveName());
    }

    /**
     * Fires once when the timer is started, before the loop is scheduled.
     */
    public abstract void onPrepare();

    /**
     * Fires when the timer ends. This allows you to set up dynamic methods if you need to quickly perform an action at the end.
     */
    public abstract void onFinish();

    /**
     * startTimer(Plugin p) Begins the timer for this instance.
     * @param p : The plugin that this timer is bound to. Used for CraftBukkits scheduler method to call to the main thread just like a normal run() method.
     */

    public void startTimer(final Plugin p){
        onPrepare();

        BukkitScheduler scheduler = p.getServer().getScheduler();
        this.taskId = scheduler.scheduleSyncRepeatingTask(p, new BukkitRunnable() {
            public void run() {
                // time starts at 0 and the first tick runs with no delay, so an action at 0 fires
                // as soon as the timer starts.
                if (doaction.containsKey(time)) {
                    doaction.get(time).run();
                }
                if(objectiveNames.containsKey(time)){
                    String oname = objectiveNames.get(time);
                    objectiveActions.get(oname).run();
                    // Both entries are removed after running, so each objective fires only once.
                    objectiveNames.remove(time);
                    objectiveActions.remove(oname);
                }
                if(objectiveNames != null){
                    // The name is refreshed after this tick's objective is removed, so it moves on
                    // to the next pending objective on the tick an objective fires.
                    refreshNextObjectiveName();
                }
                // Ticks run for times 0 through maxtime inclusive. With the default of 120, that
                // is 121 ticks, and onFinish comes about 120 seconds after the start.
                if(time == maxtime){
                    stopTimer(p);
                    onFinish();
                }
                time++;
            }
        },0 , 20);

    }

    /**
     * stopTimer(Plugin p) Can be used to stop the timer after a set amount of time. Perfect for games that
     * have a set time and move to next stage once it is reached.
     * @param p : This is your plugin, needed in order to use CraftBukkits scheduler method.
     */
    public void stopTimer(Plugin p){
        p.getServer().getScheduler().cancelTask(taskId);
    }
}
