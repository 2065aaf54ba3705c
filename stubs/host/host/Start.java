/*
 * The start: runs the app under Robolectric as Android does (the Application from the manifest,
 * then the manifest's launcher activity) and plays the page's part from the script file named by
 * -Dscript, one line a step. See the README for the lines and the settings.
 */
package host;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RecordingWebView.class})
public class Start {
    private final List<SignageServer> servers = new ArrayList<>();
    private String serverUrl = "";
    private final Display display = new Display();

    @Test
    public void run() throws Exception {
        String script = System.getProperty("script");
        List<String> lines = script == null ? new ArrayList<>() : Files.readAllLines(new File(script).toPath(), StandardCharsets.UTF_8);
        Host host = new Host(System.out);
        new File(System.getProperty("user.dir"), "target/logcat.txt").delete();
        applySettings();
        host.launch();
        for (String raw : lines) {
            String line = raw.trim().replace("{server}", serverUrl);
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            String[] words = line.split("\\s+", 3);
            String rest = words.length > 2 ? words[2] : "";
            try {
                switch (words[0]) {
                    case "call":
                        Object result = host.call(words[1], rest);
                        if (result != null) {
                            System.out.println("returned: " + result);
                        }
                        break;
                    case "wait":
                        host.waitFor(Long.parseLong(words[1]));
                        break;
                    case "server":
                        SignageServer server = new SignageServer(new File(words[1]));
                        servers.add(server);
                        serverUrl = server.url();
                        System.out.println("server: " + serverUrl);
                        // Settings are rewritten here while the app is already running, which
                        // Android never does on its own.
                        applySettings();
                        break;
                    case "broadcast":
                        host.broadcast(words[1], words.length > 2 ? words[2] : null);
                        break;
                    case "click":
                        host.click(line.substring(line.indexOf(' ') + 1));
                        break;
                    case "device":
                    case "sdk":
                        display.line(line, System.out);
                        host.idle();
                        break;
                    case "screenshot":
                        host.screenshot(words[1]);
                        break;
                    default:
                        System.out.println("unknown line: " + line);
                }
            } catch (Exception e) {
                Throwable cause = e instanceof java.lang.reflect.InvocationTargetException ? e.getCause() : e;
                System.out.println("failed: " + cause);
            }
            host.writeLogcat();
            host.report();
            for (SignageServer server : servers) {
                while (!server.received.isEmpty()) {
                    System.out.println("server received: " + server.received.remove(0));
                }
            }
        }
        for (SignageServer server : servers) {
            server.stop();
        }
    }

    /** -Dpage.url and -Dapi.url ({server} allowed) go to the app's settings before it starts. */
    private void applySettings() {
        SharedPreferences.Editor settings = RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).edit();
        if (System.getProperty("page.url") != null) {
            settings.putString("pageUrl", System.getProperty("page.url").replace("{server}", serverUrl));
        }
        if (System.getProperty("api.url") != null) {
            settings.putString("apiUrl", System.getProperty("api.url").replace("{server}", serverUrl));
        }
        settings.commit();
    }
}
