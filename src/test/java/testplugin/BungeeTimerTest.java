package testplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import me.nl.YourPalJake.GameAPI.Spigot.Time.BungeeTimer;
import org.junit.jupiter.api.Test;
import standin.SpigotServer;

class BungeeTimerTest {

    final List<String> events = new ArrayList<>();

    final BungeeTimer timer = new BungeeTimer() {
        public void onPrepare() { events.add("prepare@" + getTime()); }
        public void onFinish() { events.add("finish@" + getTime()); }
    };

    void run(SpigotServer server, int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
        }
        events.add(timer.getNextObjectiveName() + "@" + timer.getTimeTillNextObjective());
    }

    @Test
    void firesActionsAndEachObjectiveOnceWhileTheNextObjectiveMovesOn() throws Exception {
        SpigotServer server = new SpigotServer();
        timer.setMaxTime(5);
        timer.addAction(1, () -> events.add("action@" + timer.getTime()));
        // There are two objectives named defend. The test expects only the later one, at second 4,
        // to fire, and replaced never to appear.
        timer.addObjective("defend", 3, () -> events.add("replaced@" + timer.getTime()));
        timer.addObjective("defend", 4, () -> events.add("defend@" + timer.getTime()));
        timer.addObjective("capture", 2, () -> events.add("capture@" + timer.getTime()));
        // A snapshot before starting, which expects capture at 2 as the next objective even though
        // it was added last.
        run(server, 0);
        timer.startTimer(server.load(HostLoadTest.JAR));
        // 41 ticks reach second 2. The snapshot then expects defend with 4, its set second, while
        // getTime() is 2; after later runs, with no objective left, both values are null.
        run(server, 41);
        run(server, 40);
        run(server, 200);
        assertEquals(List.of("capture@2", "prepare@0", "action@1", "capture@2", "defend@4", "defend@4", "null@null",
                "finish@5", "null@null"), events);
    }
}
