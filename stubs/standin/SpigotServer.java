package standin;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for a Spigot server, the host that loads GameAPI's Spigot side: players join and
 * leave, tick() runs the repeating tasks that are due (20 ticks are one second), and load()
 * creates a plug-in jar's main class, named in its plugin.yml, and enables it.
 */
public class SpigotServer implements Server, BukkitScheduler {

    private final List<String> players = new ArrayList<>();
    private final Map<Integer, Task> tasks = new LinkedHashMap<>();
    private long currentTick;
    private int nextTaskId = 1;

    public SpigotServer() {
        Bukkit.setServer(this);
    }

    public void join(String player) {
        players.add(player);
    }

    public void leave(String player) {
        players.remove(player);
    }

    @Override
    public Collection<String> getOnlinePlayers() {
        return players;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        tasks.put(nextTaskId, new Task(task, currentTick + delay, period));
        return nextTaskId++;
    }

    @Override
    public void cancelTask(int taskId) {
        tasks.remove(taskId);
    }

    /**
     * Runs one tick: each task that is due, and not cancelled earlier in this tick, runs once.
     */
    public void tick() {
        for (Map.Entry<Integer, Task> entry : new ArrayList<>(tasks.entrySet())) {
            Task task = entry.getValue();
            if (tasks.get(entry.getKey()) == task && task.due <= currentTick) {
                task.due += task.period;
                task.runnable.run();
            }
        }
        currentTick++;
    }

    public JavaPlugin load(File jar) throws Exception {
        String main;
        try (JarFile file = new JarFile(jar); InputStream in = file.getInputStream(file.getEntry("plugin.yml"))) {
            Map<String, Object> description = new Yaml().load(in);
            main = (String) description.get("main");
        }
        ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()});
        JavaPlugin plugin = Class.forName(main, true, loader).asSubclass(JavaPlugin.class)
                .getDeclaredConstructor().newInstance();
        plugin.onEnable();
        return plugin;
    }

    public void disable(JavaPlugin plugin) {
        plugin.onDisable();
    }

    private static class Task {

        private final Runnable runnable;
        private long due;
        private final long period;

        Task(Runnable runnable, long due, long period) {
            this.runnable = runnable;
            this.due = due;
            this.period = period;
        }
    }
}
