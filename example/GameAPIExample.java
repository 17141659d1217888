import java.io.File;
import java.nio.file.Files;

import me.nl.YourPalJake.GameAPI.Spigot.Time.BungeeCountdown;
import me.nl.YourPalJake.GameAPI.Spigot.Time.BungeeTimer;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.api.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import standin.BungeeProxy;
import standin.SpigotServer;

/**
 * Example: loads the built GameAPI jar into the stand-in Spigot server and BungeeCord proxy, then,
 * as a plug-in using the API would, runs a countdown and a timer. Argument: players online.
 */
public class GameAPIExample {

    /**
     * Static so that the anonymous callbacks can increment it; each onFinish adds one.
     */
    private static int finished;

    public static void main(String[] args) throws Exception {
        File jar = new File("target/GameAPI.jar");
        SpigotServer server = new SpigotServer();
        // args[0] is required and is parsed again on each pass; with fewer than 2 players the
        // countdown stays below its required count.
        for (int i = 0; i < Integer.parseInt(args[0]); i++) {
            server.join("player" + i);
        }
        JavaPlugin plugin = server.load(jar);
        System.out.println("Spigot server enabled " + plugin.getClass().getName());

        // detectPlugins scans a folder, not a single file, so the jar is copied into a fresh
        // temporary directory.
        File folder = Files.createTempDirectory("plugins").toFile();
        Files.copy(jar.toPath(), new File(folder, jar.getName()).toPath());
        PluginManager manager = new BungeeProxy().getPluginManager();
        manager.detectPlugins(folder);
        manager.loadPlugins();
        manager.enablePlugins();
        System.out.println("Bungee proxy enabled " + manager.getPlugin("GameAPI").getClass().getName());

        BungeeCountdown countdown = new BungeeCountdown() {
            public void onPrepare() { System.out.println("countdown: prepare"); }
            public void onCancel() { System.out.println("countdown: cancelled"); }
            public void onFinish() { System.out.println("countdown: finish, the game starts"); finished++; }
        };
        countdown.setRequiredPlayersToStart(2);
        countdown.setCountdownTime(3);
        for (int second = 3; second > 0; second--) {
            // A copy per pass, because the lambda cannot capture the loop variable, which changes.
            int left = second;
            countdown.addAction(second, () -> System.out.println("countdown: " + left + " seconds left"));
        }

        BungeeTimer timer = new BungeeTimer() {
            public void onPrepare() { System.out.println("timer: prepare"); }
            public void onFinish() { System.out.println("timer: finish"); finished++; }
        };
        timer.setMaxTime(5);
        timer.addObjective("capture the flag", 2, () -> System.out.println("timer: objective capture the flag"));
        timer.addObjective("defend the base", 4, () -> System.out.println("timer: objective defend the base"));
        for (int second = 0; second <= 5; second++) {
            timer.addAction(second, () -> System.out.println("timer: " + timer.getTime() + "s, next objective "
                    + timer.getNextObjectiveName() + " at " + timer.getTimeTillNextObjective() + "s"));
        }

        countdown.startCountdown(plugin);
        timer.startTimer(plugin);
        // A cap of 400 ticks, which is 20 seconds at 20 ticks each, for the case where a finish
        // never arrives; the loop stops sooner once finished reaches 2.
        for (int tick = 0; tick < 20 * 20 && finished < 2; tick++) {
            server.tick();
        }
        server.disable(plugin);
        // Bungee plug-ins are disabled by calling onDisable on each one the manager loaded, not
        // through the manager.
        for (Plugin loaded : manager.getPlugins()) {
            loaded.onDisable();
        }
        System.out.println("both plug-ins disabled");
    }
}
