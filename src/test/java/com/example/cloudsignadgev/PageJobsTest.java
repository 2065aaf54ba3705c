/*
 * Robolectric tests for the bridge calls the page uses: ajax requests, file downloads, audio,
 * video and YouTube players, text and log overlays, screenshots, saved files, mute and cache.
 * setUp writes fixture files into a temporary folder that a local SignageServer serves at url, and
 * launches the app through Host with RecordingWebView recording evaluated scripts. js waits for
 * the first recorded script, counting from index 0, that starts with the given prefix and fails
 * the test if none arrives.
 */
package com.example.cloudsignadgev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import host.Host;
import host.RecordingWebView;
import host.SignageServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RecordingWebView.class})
public class PageJobsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Host host;
    private SignageServer server;
    private String url;

    @Before
    public void setUp() throws Exception {
        // The fixtures are a JSON object, the word true, a text with a quote and a newline for
        // escaping, and two mp4 files of 20000 and 3000 bytes.
        Files.write(folder.newFile("status.json").toPath(), "{\"n\":3}".getBytes());
        Files.write(folder.newFile("plain.txt").toPath(), "true".getBytes());
        Files.write(folder.newFile("quote.txt").toPath(), "say \"hi\"\nbye".getBytes());
        Files.write(folder.newFile("clip.mp4").toPath(), new byte[20000]);
        Files.write(folder.newFile("other.mp4").toPath(), new byte[3000]);
        server = new SignageServer(folder.getRoot());
        url = server.url();
        host = new Host(System.out);
        host.launch();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String js(String prefix) throws Exception {
        String script = host.awaitScript(0, prefix);
        assertNotNull("no " + prefix, script);
        return script;
    }

    private ViewGroup layout() {
        return host.activity.findViewById(R.id.main_layout);
    }

    @Test
    public void ajaxAnswersReachTheSuccessOrErrorFunction() throws Exception {
        // The arguments are the request URL, the name of the success function and the name of the
        // error function.
        host.call("ajaxCallEmission", "[\"" + url + "/status.json\",\"ok1\",\"ko1\"]");
        host.call("ajaxCallStatus", "[\"" + url + "/plain.txt\",\"ok2\",\"ko2\"]");
        host.call("ajaxCallLog", "[\"" + url + "/plain.txt\",\"ok3\",\"ko3\"]");
        host.call("ajaxCallEmission", "[\"" + url + "/missing.json\",\"ok4\",\"ko4\"]");
        host.call("ajaxCallStatus", "[\"" + url + "/missing.txt\",\"ok5\",\"ko5\"]");
        host.call("ajaxCallLog", "[\"" + url + "/quote.txt\",\"ok6\",\"ko6\"]");
        // Emission passes the JSON body unquoted, Status passes the text as a bare literal, and
        // Log passes it as a quoted string.
        assertEquals("ok1({\"n\":3})", js("ok1"));
        assertEquals("ok2(true)", js("ok2"));
        assertEquals("ok3(\"true\")", js("ok3"));
        // the page gets each answer or error as one string argument
        assertEquals("ko4(\"com.android.volley.ServerError\")", js("ko4"));
        assertEquals("ko5(\"com.android.volley.ServerError\")", js("ko5"));
        // The quotes and the newline in the body are escaped inside the single string argument.
        assertEquals("ok6(\"say \\\"hi\\\"\\nbye\")", js("ok6"));
    }

    @Test
    public void downloadFilesSavesEachFileAndAFailedOneStillEndsTheBatch() throws Exception {
        // Both entries have id 3, at positions 1 and 2, and the second one does not exist, so
        // files are saved as id_position.extension.
        host.call("downloadFiles", "[[{\"url\":\"" + url + "/clip.mp4\",\"id\":3,\"extension\":\"mp4\",\"position\":1},"
                + "{\"url\":\"" + url + "/nothere.mp4\",\"id\":3,\"extension\":\"mp4\",\"position\":2}],\"[]\"]");
        String done = js("communications.dowloadsFinished(");
        // The missing file is left out of the finished list, yet dowloadsFinished is still called,
        // and 3_1.mp4 holds all 20000 bytes.
        assertTrue(done, done.contains("3_1.mp4") && !done.contains("3_2.mp4"));
        assertEquals(20000, new File(host.app.getFilesDir(), "3_1.mp4").length());

        host.call("downloadFiles", "[[],\"[]\"]");
        // An empty list is expected to end with dowloadsFinished({id:'files'}) straight away.
        assertEquals("communications.dowloadsFinished({id:'files'})", RecordingWebView.scripts.get(RecordingWebView.scripts.size() - 1));

        host.call("downloadFile", "[\"" + url + "/clip.mp4\",\"clip.mp4\"]");
        DownloadManager system = (DownloadManager) host.app.getSystemService(DownloadManager.class);
        // downloadFile goes through the system DownloadManager, so the test counts requests there
        // instead of reading files.
        assertEquals(1, shadowOf(system).getRequestCount());
    }

    @Test
    public void downloadFilesAsyncKeepsWhatIsThereAndDeletesObsoleteFiles() throws Exception {
        host.call("downloadFilesAsync", "[[" + item(3, "clip.mp4") + "," + item(5, "other.mp4") + "],\"{}\"]");
        String first = js("communications.dowloadsFinished(");
        // The test expects setFilesDowloadingInfo(2,2) directly before the finished script for
        // this two-file batch.
        assertEquals("settings.setFilesDowloadingInfo(2,2)", RecordingWebView.scripts.get(RecordingWebView.scripts.indexOf(first) - 1));
        assertTrue(new File(host.app.getFilesDir(), "5_0.mp4").exists());
        server.received.clear();

        // Strips the function wrapper to get the object the page received, then feeds it back,
        // JSON-quoted, as the previous state.
        String before = first.substring("communications.dowloadsFinished(".length(), first.length() - 1);
        int index = RecordingWebView.scripts.size();
        host.call("downloadFilesAsync", "[[" + item(3, "clip.mp4") + "]," + JSONObject.quote(before) + "]");
        String second = host.awaitScript(index, "communications.dowloadsFinished(");
        assertTrue(second, second.contains("3_0.mp4"));
        // clip.mp4 is already present, so it must not be requested again; id 5 has left the list,
        // so 5_0.mp4 must be deleted.
        assertFalse(server.received.toString(), server.received.toString().contains("GET /clip.mp4"));
        assertTrue(new File(host.app.getFilesDir(), "3_0.mp4").exists());
        assertFalse(new File(host.app.getFilesDir(), "5_0.mp4").exists());

        // offline, a file with no stored size that fails to download keeps its earlier copy
        shadowOf((ConnectivityManager) host.activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        String kept = "{\"3\":[{\"id\":3,\"path\":" + JSONObject.quote(new File(host.app.getFilesDir(), "3_0.mp4").getPath())
                + ",\"position\":0,\"fileName\":\"3_0.mp4\",\"realFileName\":\"clip.mp4\"}]}";
        index = RecordingWebView.scripts.size();
        // Pointing the URL at port 1 on loopback makes the download fail; the test then expects
        // internetGone:true and the earlier 3_0.mp4 to remain.
        host.call("downloadFilesAsync", "[[" + item(3, "clip.mp4").replace(url, "http://127.0.0.1:1") + "]," + JSONObject.quote(kept) + "]");
        String third = host.awaitScript(index, "communications.dowloadsFinished(");
        assertTrue(third, third.contains("internetGone:true"));
        assertTrue(new File(host.app.getFilesDir(), "3_0.mp4").exists());
    }

    private String item(int id, String name) {
        // Every item has position 0, so ids 3 and 5 map to 3_0.mp4 and 5_0.mp4.
        return "{\"url\":\"" + url + "/" + name + "\",\"id\":" + id + ",\"extension\":\"mp4\",\"realFileName\":\"" + name + "\",\"position\":0}";
    }

    @Test
    public void audioPlaysAndStops() throws Exception {
        host.call("createAudio", "[\"" + url + "/clip.mp4\"]");
        proxyToJava bridge = (proxyToJava) host.bridge();
        assertTrue(bridge.mp.isPlaying());
        host.call("stopAudio", "[]");
        // stopAudio is expected to release the player and set the bridge's mp field to null.
        assertNull(bridge.mp);
    }

    @Test
    public void videoLoopsReachThePageUntilStopped() throws Exception {
        // The arguments are the player id, two sequence numbers, left, top, width, height, the
        // source and an extra string; the position and size must show up in the view's layout
        // params.
        host.call("createVideo", "[\"v1\",\"3\",\"7\",10,20,300,200,\"" + url + "/clip.mp4\",\"\"]");
        View player = layout().getChildAt(layout().getChildCount() - 1);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) player.getLayoutParams();
        assertEquals(10, params.leftMargin);
        assertEquals(20, params.topMargin);
        assertEquals(300, params.width);
        assertEquals(200, params.height);
        host.call("playVideo", "[\"v1\"]");
        // the surface going and coming back leaves one player looping
        player.setVisibility(View.INVISIBLE);
        host.idle();
        player.setVisibility(View.VISIBLE);
        host.idle();
        host.waitFor(25000);
        // Over 25 s the single looping player is expected to report changeSequenceVideo(3,7)
        // exactly twice.
        assertEquals(2, RecordingWebView.scripts.stream().filter("main.changeSequenceVideo(3,7)"::equals).count());
        host.call("stopVideo", "[\"v1\"]");
        assertNull(player.getParent());

        host.call("videoPlayerSelection", "[\"5\"]");
        int children = layout().getChildCount();
        host.call("createVideo", "[\"v2\",\"3\",\"7\",0,0,100,100,\"clip.mp4\",\"\"]");
        // After videoPlayerSelection "5", createVideo is expected to add no view to the layout.
        assertEquals(children, layout().getChildCount());
    }

    @Test
    public void backgroundVideoPlaysTheDownloadedFileThroughNanoServer() throws Exception {
        host.call("playVideoBackground", "[\"b1\",\"4\",\"8\",\"/data/files/4_0.mp4\",\"\"]");
        // The background player is expected as the layout's child at index 1.
        SurfaceView surface = (SurfaceView) layout().getChildAt(1);
        host.waitFor(11000);
        // After 11 s the page is expected to get changeSequenceVideo(4,8).
        assertNotNull(js("main.changeSequenceVideo(4,8)"));
        host.call("stopVideoBackground", "[\"b1\"]");
        assertNull(surface.getParent());
    }

    @Test
    public void youtubeAndTvMessageShowOverThePage() throws Exception {
        host.call("createVideoYoutube", "[\"y1\",5,6,200,100,\"https://www.youtube.com/embed/x\"]");
        WebView youtube = (WebView) layout().getChildAt(layout().getChildCount() - 1);
        assertEquals("https://www.youtube.com/embed/x", shadowOf(youtube).getLastLoadedUrl());
        // The YouTube view is created hidden and only becomes visible after playVideoYoutube.
        assertEquals(View.INVISIBLE, youtube.getVisibility());
        host.call("playVideoYoutube", "[\"y1\"]");
        assertEquals(View.VISIBLE, youtube.getVisibility());
        host.call("removeLayoutElements", "[]");
        assertNull(youtube.getParent());

        TextView message = host.activity.findViewById(R.id.tv_message);
        host.call("setTvMessage", "[\"Hello\"]");
        assertEquals("Hello", message.getText().toString());
        assertEquals(View.VISIBLE, message.getVisibility());
        host.call("hideTvMessage", "[]");
        // hideTvMessage sets the message to GONE rather than INVISIBLE.
        assertEquals(View.GONE, message.getVisibility());
    }

    @Test
    public void screenShotIsUploadedWithThePageFieldsThenDeleted() throws Exception {
        // The arguments are the upload URL, the client id, two further strings, the TV id and one
        // more string.
        host.call("screenShot", "[\"" + url + "/upload\",\"c1\",\"acme\",\"6.7.7\",\"7\",\"m1\"]");
        for (int i = 0; i < 50 && server.received.isEmpty(); i++) {
            host.idle();
        }
        host.waitFor(500);
        String post = server.received.get(0);
        // The POST must carry ID_client, ID_tv and a screenshot_N.png file, and no screenshot file
        // may be left in the cache folder afterwards.
        assertTrue(post, post.matches("POST /upload ID_client=c1 ID_tv=7 data=screenshot_\\d+\\.png \\(\\d+ bytes\\)"));
        assertEquals(0, host.app.getCacheDir().listFiles((dir, name) -> name.startsWith("screenshot_")).length);
    }

    @Test
    public void saveFileWritesInsideTheFilesFolderOnly() throws Exception {
        // The arguments are the folder, the file name, the content, an unused-by-the-test string
        // and the id passed back to Watermark.saveCallBack.
        host.call("saveFile", "[\"wm\",\"a.txt\",\"hello\",\"x\",\"7\"]");
        File saved = new File(host.app.getFilesDir(), "wm/a.txt");
        assertEquals("hello", new String(Files.readAllBytes(saved.toPath())));
        assertEquals("Watermark.saveCallBack('" + saved.getPath() + "', '7')", RecordingWebView.scripts.get(0));
        host.call("saveFile", "[\"../..\",\"evil.txt\",\"x\",\"x\",\"7\"]");
        // With "../.." as the folder, nothing may be written two levels above the files folder.
        assertFalse(new File(host.app.getFilesDir(), "../../evil.txt").exists());
        host.call("cleanFolder", "[\"wm\",\"x\"]");
        // cleanFolder is expected to remove the wm folder itself.
        assertFalse(saved.getParentFile().exists());
    }

    @Test
    public void showLogsTogglesTheColouredOverlay() throws Exception {
        host.call("showLogs", "[]");
        // An error line from another tag must appear in red, and the overlay must also use the
        // app's sky_color.
        Log.e("Other", "failure line");
        host.waitFor(4000);
        TextView logs = host.activity.findViewById(R.id.log_view);
        assertEquals(View.VISIBLE, host.activity.findViewById(R.id.log_scroll).getVisibility());
        List<Integer> colours = new java.util.ArrayList<>();
        Spanned text = (Spanned) logs.getText();
        for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
            colours.add(span.getForegroundColor());
        }
        assertTrue(colours.contains(host.app.getColor(R.color.sky_color)));
        assertTrue(colours.contains(Color.RED));
        host.call("showLogs", "[]");
        assertEquals(View.GONE, host.activity.findViewById(R.id.log_scroll).getVisibility());
        // A second showLogs hides the overlay and empties its text.
        assertEquals("", logs.getText().toString());
    }

    @Test
    public void muteUnmuteAndClearCache() throws Exception {
        AudioManager audio = (AudioManager) host.app.getSystemService(AudioManager.class);
        host.call("muteUnmute", "[\"mute\"]");
        // Mute and unmute act on STREAM_MUSIC.
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        host.call("muteUnmute", "[\"unmute\"]");
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        host.call("clearWebviewCache", "[]");
        assertTrue(shadowOf(host.webView()).wasClearCacheCalled());
    }
}
