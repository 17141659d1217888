package testplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import me.nl.YourPalJake.GameAPI.Spigot.Time.BungeeCountdown;
import org.junit.jupiter.api.Test;
import standin.SpigotServer;

class BungeeCountdownTest {

    final SpigotServer server = new SpigotServer();
    final List<String> events = new ArrayList<>();
    int tick;

    final BungeeCountdown countdown = new BungeeCountdown() {
        public void onPrepare() { events.add("prepare@" + tick); }
        public void onCancel() { events.add("cancel@" + tick); }
        public void onFinish() { events.add("finish@" + tick); }
    };

    void start() throws Exception {
        server.join("a");
        server.join("b");
        countdown.setRequiredPlayersToStart(2);
        countdown.setCountdownTime(3);
        for (int second = 0; second <= 3; second++) {
            int at = second;
            countdown.addAction(second, () -> events.add(at + "@" + tick));
        }
        countdown.startCountdown(server.load(HostLoadTest.JAR));
    }

    /**
     * Callbacks read tick during server.tick(), before the increment, so anything that fires in
     * the first tick after start is stamped 0.
     */
    void run(int ticks) {
        for (int i = 0; i < ticks; i++, tick++) {
            server.tick();
        }
    }

    @Test
    void firesActionsEachSecondAndFinishesOnceAtZero() throws Exception {
        start();
        run(200);
        assertEquals(List.of("prepare@0", "3@0", "2@20", "1@40", "0@60", "finish@60"), events);
    }

    @Test
    void cancelsWhenPlayersDropAndRestartsFromTheFullCount() throws Exception {
        start();
        run(40);
        // One player leaves at tick 40. The test expects a cancel then and nothing while a player
        // is missing. When the player rejoins at 80 it expects a restart from 3 with no second
        // prepare.
        server.leave("b");
        run(40);
        server.join("b");
        run(80);
        assertEquals(List.of("prepare@0", "3@0", "2@20", "cancel@40", "3@80", "2@100", "1@120", "0@140", "finish@140"), events);
    }

    @Test
    void startedHoldsTheCount() throws Exception {
        // Set before start, so the test expects only prepare until the flag is cleared at tick 40;
        // the count then begins at 3.
        countdown.setStarted(true);
        start();
        run(40);
        countdown.setStarted(false);
        run(21);
        assertEquals(List.of("prepare@0", "3@40", "2@60"), events);
    }
}
