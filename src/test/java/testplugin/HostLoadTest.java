package testplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import net.md_5.bungee.api.plugin.PluginManager;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.BungeeProxy;
import standin.SpigotServer;

class HostLoadTest {

    /**
     * A path relative to the working directory; the countdown and timer tests load this same file.
     */
    static final File JAR = new File("target/GameAPI.jar");

    @Test
    void spigotServerEnablesTheMainClassOfPluginYml() throws Exception {
        assertEquals("me.nl.YourPalJake.GameAPI.Spigot.GAPICore", new SpigotServer().load(JAR).getClass().getName());
    }

    @Test
    void bungeeProxyEnablesTheMainClassOfBungeeYml(@TempDir Path folder) throws Exception {
        // The manager scans a directory, so the jar is copied into a temporary directory made for
        // this test.
        Files.copy(JAR.toPath(), folder.resolve(JAR.getName()));
        PluginManager manager = new BungeeProxy().getPluginManager();
        manager.detectPlugins(folder.toFile());
        manager.loadPlugins();
        manager.enablePlugins();
        assertEquals("me.nl.YourPalJake.GameAPI.Bungee.GAPICore", manager.getPlugin("GameAPI").getClass().getName());
    }
}
