/*
 * Exposes Java operations to JavaScript running in a WebView. Each @JavascriptInterface method
 * either does its work here or posts a Message to the handler returned by
 * MainActivity.getHandler(). Results go back to the page as JavaScript call strings sent with what
 * 0. Other what codes carry a payload string or JSONObject for the handler to act on. HTTP calls
 * go through one Volley queue made in the constructor, and their listeners build the callback from
 * the function names the page passed in. Static fields hold the device ids, orientation, serial
 * number and connectivity state across instances, and saveFile and cleanFolder confine their paths
 * to the app's internal files directory.
 */
package com.example.cloudsignadgev;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class proxyToJava {

    private  static String TAG = proxyToJava.class.getCanonicalName();
    private Context context;
    private RequestQueue queue;
    /**
     * Starts false; notifyInternetAvailability compares against it, so the page hears only about
     * changes, and a first report of "false" produces no callback.
     */
    public static Boolean internetAvailable = false;
    /**
     * Set true by the first notifyInternetAvailability call; grantSecondChanceBoot does nothing
     * until then.
     */
    private static Boolean bootPassed = false;
    /**
     * Set by createAudio; playAudio, stopDeleteAudio and stopAudio dereference it, so createAudio
     * must have run first and, after stopAudio, must run again.
     */
    public MediaPlayer mp;

    /**
     * Set by the page through setDispositiveId and used as the payload of several handler messages
     * further down.
     */
    public static String dispositiveId = "unknown";
    public static String ID_tv = "unknown";
    private static String orientation = "vertical";
    /**
     * Empty until setSerialNumber fills it from the system settings.
     */
    private static String serialNumber = "";

    /**
     * class that creates proxy methods which will be use by android to use java function. Those functions are called from the WebView.
     */

    public proxyToJava(Context context) {
        this.context = context;
        // One queue per instance, shared by the three ajaxCall methods; requests added to it run
        // off the calling thread.
        this.queue = Volley.newRequestQueue(context);
        Log.d("PROXYTOJAVA","Constructor");

    }

    @JavascriptInterface
    public void getIdDispositive(){
        // Reads the MAC address from the current Wi-Fi connection info and hands the page a
        // communications.setDispositiveID call with the address inside single quotes.
        WifiManager wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wInfo = wifiManager.getConnectionInfo();
        String macAddress = wInfo.getMacAddress();
        String call ;

        // A null address falls back to the fixed id 'pruebaDebug', so the page always gets a call.
        if(macAddress!= null) {
            call = "communications.setDispositiveID('" + macAddress + "')";
        }
        else{
            call = "communications.setDispositiveID('pruebaDebug')";
        }
        // The JavaScript text travels as the obj of a what-0 message; sendToTarget queues it on
        // the handler's looper rather than running it on the bridge thread that invokes interface
        // methods.
        Message jsCall = MainActivity.getHandler().obtainMessage(0, call);
        jsCall.sendToTarget();
    }

    /**
     * using the library volley , start an AJAX call that returns a JSON object
     * @param url
     * @param successFunction
     * @param errorFunction
     */
    @JavascriptInterface
    public void ajaxCallEmission(String url , String successFunction , String errorFunction){
        Log.d(TAG , "star request");
        // The GET body must parse as a JSON object, or the error listener runs instead; on success
        // the object is serialized into the call, so successFunction "onData" and body {"a":1}
        // give onData({"a":1}).
        JsonObjectRequest jsObjRequest = new JsonObjectRequest
                (Request.Method.GET, url, new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG , response.toString());
                        String myCall = successFunction + "(" + response.toString() + ")";
                        Message jsCall = MainActivity.getHandler().obtainMessage(0, myCall);
                        jsCall.sendToTarget();

                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d(TAG , error.toString());
                        // JSONObject.quote wraps the error text in double quotes and escapes it,
                        // so the page receives a string literal argument.
                        String myCall = errorFunction + "(" + JSONObject.quote(error.toString()) + ")";
                        Message jsCall = MainActivity.getHandler().obtainMessage(0, myCall);
                        jsCall.sendToTarget();
                    }
                });

        // add returns at once; Volley invokes one of the two listeners later on its delivery
        // thread, which is the main thread by default.
        queue.add(jsObjRequest);
    }

    /**
     * StringRequest , the response is passed to the callback unquoted
     * @param url
     * @param successFunction
     * @param errorFunction
     */
    @JavascriptInterface
    public void ajaxCallStatus(String url , String successFunction , String errorFunction){

        StringRequest stringRqt = new StringRequest
        (Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG , response);
                // The body is inserted as-is, so it must itself be a JavaScript expression: body
                // 42 gives fn(42), and body {"ok":true} passes an object.
                String myCall = successFunction + "(" + response + ")" ;
                Message jsCall = MainActivity.getHandler().obtainMessage(0 , myCall);
                jsCall.sendToTarget();
            }
        } , new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG , error.toString());
                String myCall = errorFunction + "(" + JSONObject.quote(error.toString()) + ")" ;
                Message jsCall = MainActivity.getHandler().obtainMessage(0 , myCall);
                jsCall.sendToTarget();
            }
        });

         queue.add(stringRqt);
        }

    /**
     * StringRequest , the response is passed to the callback as a quoted string
     * @param url
     * @param successFunction
     * @param errorFunction
     */
    @JavascriptInterface
    public void ajaxCallLog(String url , String successFunction , String errorFunction){

        StringRequest stringRqt = new StringRequest
                (Request.Method.GET, url, new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG , response);
                        // Quoting makes any text usable: body a"b becomes fn("a\"b").
                        String myCall = successFunction + "(" + JSONObject.quote(response) + ")" ;
                        Message jsCall = MainActivity.getHandler().obtainMessage(0 , myCall);
                        jsCall.sendToTarget();
                    }
                } , new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d(TAG , error.toString());
                        String myCall = errorFunction + "(" + JSONObject.quote(error.toString()) + ")" ;
                        Message jsCall = MainActivity.getHandler().obtainMessage(0 , myCall);
                        jsCall.sendToTarget();
                    }
                });

        queue.add(stringRqt);
    }

    /**
     *  Enqueues a download with the system DownloadManager into the app's external documents folder.
     * @param url
     * @param fileName
     */
    @JavascriptInterface
    public void downloadFile(String url , String fileName){
        Log.d(TAG, "Start to download");
        // Fire-and-forget: the id from enqueue is not kept, so nothing reports completion back to
        // the page.
        android.app.DownloadManager downloadManager = (android.app.DownloadManager) this.context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri Download_Uri = Uri.parse(url);
        android.app.DownloadManager.Request request = new android.app.DownloadManager.Request(Download_Uri);
        //Set the title of this download, to be displayed in notifications (if enabled).
        request.setTitle("My Data Download");
        //Set a description of this download, to be displayed in notifications (if enabled)
        request.setDescription("Android Data download using DownloadManager.");
        //Set the local destination for the downloaded file to a path within the application's external files directory
        request.setDestinationInExternalFilesDir(this.context, Environment.DIRECTORY_DOCUMENTS , fileName);
        //Set whether this download should be displayed in the system's Downloads UI. True by default.
        request.setVisibleInDownloadsUi(true);
        //Queue a download and return an ID for it.
        downloadManager.enqueue(request);
    }

    /**
     * Parses the file list and starts a download for each entry; notifies the page right away when it is empty.
     * @param filesCollection
     * @param filesBefore
     */
    @JavascriptInterface
    public void downloadFiles(String filesCollection , String filesBefore) {
        // filesCollection must be a JSON array of objects, each with url, id, extension and
        // position; filesBefore is not read here.
        Log.d(TAG , "To convert JSON : "+ filesCollection);

        try
        {
            JSONArray jsonArr = new JSONArray(filesCollection);
            int length = jsonArr.length();
            // This DownloadManager is the app's own class in this package, not the android.app one
            // used in downloadFile; it is given the entry count up front along with the shared
            // queue and handler.
            DownloadManager downloadManager = new DownloadManager(length , this.context , this.queue , MainActivity.getHandler());
            Log.d(TAG , "ObjetoJson : "+jsonArr.toString());

            // With an empty array no downloads start, so the page is told at once through
            // communications.dowloadsFinished({id:'files'}).
            if (jsonArr.length() > 0)
            {
                for(int i = 0; i < jsonArr.length(); i++)
                {

                    JSONObject jsonObj = jsonArr.getJSONObject(i);
                    // A missing key makes getString or getInt throw JSONException; entries before
                    // it have already started, later ones are skipped, and only a log line
                    // follows.
                    String url = jsonObj.getString("url");
                    int id = jsonObj.getInt("id");
                    String extension = jsonObj.getString("extension");
                    int position = jsonObj.getInt("position");
                    // The local name is id_position.extension, so id 7, position 2 and extension
                    // mp4 give 7_2.mp4.
                    downloadManager.realizedDownload(url , id+"_"+position+"."+extension, id, position);
                }
                Log.d(TAG, this.context.getFilesDir().toString());
            }
            else
            {
                String vars = "{id:'files'}";
                String myCall = "communications.dowloadsFinished" + "(" + vars + ")";
                Message jsCall = MainActivity.getHandler().obtainMessage(0, myCall);
                jsCall.sendToTarget();
            }
        }
        catch(JSONException e)
        {
            e.printStackTrace();
            Log.d(TAG, "Error creating JSON");

        }
    }

    /**
     * Create a music player object from the android SDK.
     * @param url
     */
    @JavascriptInterface
    public void createAudio(String url) {

            // A fresh player per call replaces the reference in mp; prepare() is synchronous, so
            // the bridge thread waits until the source is ready.
            mp = new MediaPlayer();
            Uri uri=Uri.parse(url);
            try {
                // The stream type has to be set before prepare, hence its place ahead of
                // setDataSource.
                mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mp.setDataSource(this.context, uri);
                mp.prepare();
                mp.start();

            } catch (IOException e1) {
                // An IOException is only logged; mp then points to an unstarted player, and
                // playAudio on it does not play.
                e1.printStackTrace();
            }

    }

    @JavascriptInterface
    public void playAudio() {
        // Resumes the player made by createAudio.
        mp.start();
    }

    @JavascriptInterface
    public void stopDeleteAudio() {
        // Frees the player's resources but keeps the reference in mp.
        mp.release();
    }


    @JavascriptInterface
    public void stopAudio() {
        Log.d("Cloud Sinadge", "stopAudio!!!!!!!!");
            mp.release();
            // Clearing mp after release means only createAudio can be called next.
            mp = null;

    }

    /**
     * create the video tags inside MainActivity
     * @param id
     * @param idComponent
     * @param x
     * @param y
     * @param width
     * @param height
     * @param url
     * @param urlQR
     */
    @JavascriptInterface
    public void createVideo(String id,String idSequence,String idComponent,float x,float y,float width,float height , String url  , String urlQR)
    {
        // Packs the arguments as string values into a JSONObject and posts it with what 1; floats
        // go through String.valueOf, so 10f becomes "10.0".
        Log.d(TAG, "createVideo : " + id);
        JSONObject jo = new JSONObject();

        try {
            jo.put("id" ,  String.valueOf(id));
            jo.put("width" ,  String.valueOf(x));
            jo.put("height" , String.valueOf(y));
            jo.put("left" , String.valueOf(height));
            jo.put("top" , String.valueOf(width));
            jo.put("url" , url);
            jo.put("urlQR" , urlQR);
            jo.put("idSequence" , idSequence);
            jo.put("idComponent" , idComponent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Message jsCall = MainActivity.getHandler().obtainMessage(1, jo);
            jsCall.sendToTarget();
    }

    @JavascriptInterface
    public void playVideo(String id){
       // The video id alone is the payload: what 3 here, what 2 in stopVideo.
       Message jsCall = MainActivity.getHandler().obtainMessage(3, id);
        jsCall.sendToTarget();
    }

    @JavascriptInterface
    public void stopVideo(String id){
        Message jsCall = MainActivity.getHandler().obtainMessage(2, id);
        jsCall.sendToTarget();
    }

    /**
     * Static so the static grantSecondChanceBoot can call it; the payload is an empty string.
     */
    @JavascriptInterface
    public static void relaunchApp() {
       Message jsCall =  MainActivity.getHandler().obtainMessage(38, "");
       jsCall.sendToTarget();
    }

      @JavascriptInterface
    public static void grantSecondChanceBoot() {
        // Milliseconds since boot, including time spent asleep.
        long deviceBootTime = SystemClock.elapsedRealtime();
        Log.d("proxyToJava", "grantSecondChanceBoot deviceBootTime : " + deviceBootTime);
        // Relaunches only inside the 120000 to 140000 ms window after boot, and only once
        // connectivity has been reported: 130000 relaunches, while 100000 or 150000 do not.
        if(bootPassed && (deviceBootTime > 1000 * 60 * 2) && deviceBootTime < (1000 * 60 * 2) + 20000 ) {
            Log.d("proxyToJava", "grantSecondChanceBoot relaunching... : " + deviceBootTime);
            relaunchApp();
        }
    }

    @JavascriptInterface
    public static void notifyInternetAvailability (String status) {
         // Boolean.valueOf gives true only for "true" in any letter case; any other text, null
         // included, gives false.
         Boolean available = Boolean.valueOf(status);
         bootPassed = true;

        // != compares references, which works here because Boolean.valueOf returns the shared TRUE
        // or FALSE instances.
        if (internetAvailable != available) {
            internetAvailable = available;
            Log.d("ProxyToJava", " notifyInternetAvailability change : " + available);
            // Two notices go out on a change: the page call, e.g.
            // communications.connectionChanged(true), then a what-16 message with an empty
            // payload.
            String call = "communications.connectionChanged(" + available + ")";
            Message jsCall = MainActivity.getHandler().obtainMessage(0, call);
            jsCall.sendToTarget();

            Message messageNotifyInternetChanged = MainActivity.getHandler().obtainMessage(16, "");
            messageNotifyInternetChanged.sendToTarget();

        }
    }
    /**
     *new video created
     * @param id
     * @param x
     * @param y
     * @param width
     * @param height
     * @param url
     */
    @JavascriptInterface
    public void createVideoYoutube(String id,float x,float y,float width,float height , String url)
    {
        // Logs the raw arguments, then packs them as createVideo does but without sequence,
        // component or QR fields, posting with what 4.
        Log.d("cloudSinage",x+"" );
        Log.d("cloudSinage",y+"" );
        Log.d("cloudSinage",width+"" );
        Log.d("cloudSinage",height+"" );
        Log.d("cloudSinage",url+"" );

        JSONObject jo = new JSONObject();

        try {
            jo.put("id" , id);
            jo.put("width" ,  String.valueOf(x));
            jo.put("height" , String.valueOf(y));
            jo.put("left" , String.valueOf(height));
            jo.put("top" , String.valueOf(width));
            jo.put("url" , url);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Message jsCall = MainActivity.getHandler().obtainMessage(4, jo);
        jsCall.sendToTarget();
    }

    @JavascriptInterface
    public void playVideoYoutube(String id){
        // Only the id is sent, with what 5.
        Message jsCall = MainActivity.getHandler().obtainMessage(5, id);
        jsCall.sendToTarget();
    }

    /**
     *Asks MainActivity to remove the layout elements
     */
    @JavascriptInterface
    public void removeLayoutElements(){

        // An empty string stands as the payload, so the handler receives a non-null obj.
        Message jsCall = MainActivity.getHandler().obtainMessage(7, "");
        jsCall.sendToTarget();

    }

     /**
     * Asynch call to download files , handed over to MainActivity
     * @param filesCollection
     * @param filesBefore
     */
    @JavascriptInterface
    public void downloadFilesAsync (String filesCollection , String filesBefore) {
        // Both lists stay raw strings under newFiles and OldFiles; unlike downloadFiles, nothing
        // is parsed here, and the what-8 handler gets them as given.
        JSONObject jo = new JSONObject();

        try {
            jo.put("newFiles" , filesCollection);
            jo.put("OldFiles" , filesBefore);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Message jsCall = MainActivity.getHandler().obtainMessage(8, jo);
        jsCall.sendToTarget();

    }

    /**
     * Reboot the system
     */
    @JavascriptInterface
    public void rebootSystem () {
        // Each method below posts a fixed what code with either the page's string or an empty
        // string; the handler decides the action.
        Message jsCall = MainActivity.getHandler().obtainMessage(9, "");
        jsCall.sendToTarget();
    }

    @JavascriptInterface
    public void upgrade(String urlAPK){
        // upgrade and autoUpgrade both pass the package URL unchanged, under what 15 and what 22.
        Message jsCall = MainActivity.getHandler().obtainMessage(15, urlAPK);
        jsCall.sendToTarget();
    }

    @JavascriptInterface
    public void timer(String msg){

        Message jsCall = MainActivity.getHandler().obtainMessage(17, msg);
        jsCall.sendToTarget();

    }

    @JavascriptInterface
    public void reset(){

        Message jsCall = MainActivity.getHandler().obtainMessage(25, "");
        jsCall.sendToTarget();
    }

    /**
     * Resets the application , not the hardware
     */
    @JavascriptInterface
    public void cleanAppSoft(){

        Message jsCall = MainActivity.getHandler().obtainMessage(39, "");
        jsCall.sendToTarget();
    }



    @JavascriptInterface
    public void orientation(String msg){

        Message jsCall = MainActivity.getHandler().obtainMessage(26, msg);
        jsCall.sendToTarget();
    }

    @JavascriptInterface
    public void videoPlayerSelection (String msg) {
        Message jsCall = MainActivity.getHandler().obtainMessage(27, msg);
        jsCall.sendToTarget();
    }

    @JavascriptInterface
    public void messageSocket(String msg){

        Message jsCall = MainActivity.getHandler().obtainMessage(18, msg);
        jsCall.sendToTarget();

    }

    @JavascriptInterface
    public void beaconSocket(String msg){
        Message jsCall = MainActivity.getHandler().obtainMessage(19, msg);
        jsCall.sendToTarget();

    }

    @JavascriptInterface
    public void setTvMessage(String msn)
    {
        Message jsCall = MainActivity.getHandler().obtainMessage(10, msn);
        jsCall.sendToTarget();
    }

    @JavascriptInterface
    public void hideTvMessage()
    {
        Message jsCall = MainActivity.getHandler().obtainMessage(11, "");
        jsCall.sendToTarget();
    }

    @JavascriptInterface
    public void playVideoBackground(String id,String idSequence,String idComponent , String url , String urlQR)
    {
        JSONObject jo = new JSONObject();

        try {
            jo.put("id" , id);
            jo.put("url" , url);
            jo.put("urlQR" , urlQR);
            jo.put("idSequence" , idSequence);
            jo.put("idComponent" , idComponent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Message jsCall = MainActivity.getHandler().obtainMessage(12, jo);
        jsCall.sendToTarget();
    }

    @JavascriptInterface
    public void stopVideoBackground(String id){
        Message jsCall = MainActivity.getHandler().obtainMessage(13, id);
        jsCall.sendToTarget();
    }

  @JavascriptInterface
    public void getConstructor(){
        Message jsCall = MainActivity.getHandler().obtainMessage(20, "");
        jsCall.sendToTarget();
    }

    @JavascriptInterface
    public void getVersionAndDeviceId(){
        Message jsCall = MainActivity.getHandler().obtainMessage(21, "");
        jsCall.sendToTarget();
    }

    @JavascriptInterface
    public void autoUpgrade(String urlAPK){
        Message jsCall = MainActivity.getHandler().obtainMessage(22, urlAPK);
        jsCall.sendToTarget();
    }

    @JavascriptInterface
    public void setDispositiveId (String _dispositiveId) {
       // Stored statically, so messages sent later by any instance, such as those with what 37,
       // 42, 44 to 48, carry this value.
       dispositiveId = _dispositiveId;
    }

    @JavascriptInterface
    public void setID_tv (String _ID_channel) {
        // The parameter name differs from the field, but the value lands in ID_tv.
        ID_tv = _ID_channel;
    }

    @JavascriptInterface
    public void showHideSettings () {
        Message jsCall = MainActivity.getHandler().obtainMessage(34, "");
        jsCall.sendToTarget();
    }

     @JavascriptInterface
    public void screenShot(String endPoint , String ID_client , String versionConstructor , String version , String ID_tv, String monitorCode)
     {
        // The ID_tv parameter shadows the static field, so the page's argument is sent; ID_client
        // is stored under both id_client and ID_client.
        JSONObject jo = new JSONObject();

        try {
            jo.put("endPoint" , endPoint);
            jo.put("id_client" , ID_client);
            jo.put("versionConstructor" , versionConstructor);
            jo.put("version" , version);
            jo.put("monitorCode" , monitorCode);
            jo.put("ID_tv" , ID_tv);
            jo.put("ID_client" , ID_client);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Message jsCall = MainActivity.getHandler().obtainMessage(35, jo);
        jsCall.sendToTarget();
    }

    @JavascriptInterface
    public void muteUnmute(String name){
        Message jsCall = MainActivity.getHandler().obtainMessage(36, name);
        jsCall.sendToTarget();
    }

    @JavascriptInterface
    public void clearWebviewCache() {

        // The payload is whatever dispositiveId holds now, "unknown" until setDispositiveId runs.
        Message jsCall = MainActivity.getHandler().obtainMessage(37,dispositiveId);
        jsCall.sendToTarget();

    }

    @JavascriptInterface
    public void setBeaconUUIDToMonitor(String beaconUUIDToMonitor){
        Log.d(TAG, "setBeaconUUIDToMonitor : " + beaconUUIDToMonitor);
        Message jsCall = MainActivity.getHandler().obtainMessage(41, beaconUUIDToMonitor);
        jsCall.sendToTarget();
    }

    @JavascriptInterface
    public void support() {
        Message jsCall = MainActivity.getHandler().obtainMessage(42,dispositiveId);
        jsCall.sendToTarget();
    }

    @JavascriptInterface
    public void supportHost() {
        Message jsCall = MainActivity.getHandler().obtainMessage(44,dispositiveId);
        jsCall.sendToTarget();
    }

    @JavascriptInterface
    public void extraPackage() {
        Message jsCall = MainActivity.getHandler().obtainMessage(45,dispositiveId);
        jsCall.sendToTarget();
    }

    @JavascriptInterface
    public void animationTransitionToggle () {
        Message jsCall = MainActivity.getHandler().obtainMessage(47,dispositiveId);
        jsCall.sendToTarget();
    }

    @JavascriptInterface
    public void sequenceChanged () {
        Message jsCall = MainActivity.getHandler().obtainMessage(46,dispositiveId);
        jsCall.sendToTarget();
    }

    @JavascriptInterface
    public void saveFile ( String folder , String fileName , String data , String targetScript, String ID_channel )
    {
        // Kept outside the try so that the finally block can report it.
        String path = "";

        try {
            // Folder "wm" and file "a.txt" give <filesDir>/wm/a.txt.
            path = this.context.getFilesDir().toString()+"/"+folder+"/" + fileName;
            File myFile = new File(path);

            // The canonical check rejects escapes such as folder "../x"; the IOException lands in
            // the catch below, nothing is written, yet the callback still fires.
            if (!isInsideFolder(this.context.getFilesDir(), myFile)) {
                throw new IOException("Path outside of files directory: " + path);
            }

            // An existing file is deleted and recreated, so the data replaces the old content
            // instead of being appended.
            if (myFile.exists()) {
                Log.d(TAG,"file exists");
                myFile.delete();
            }
            else {
                Log.d(TAG,"file does not exist !!!!!!");
            }

            // Creates any missing folder levels; this is needed before createNewFile and
            // PrintWriter can open the path.
            myFile.getParentFile().mkdirs();
            myFile.createNewFile();
            // Writes the text as UTF-8; close flushes the buffered characters to disk.
            PrintWriter pw = new PrintWriter(path,"UTF-8");
            pw.write(data);
            pw.close();

        } catch ( FileNotFoundException ex) {
            ex.printStackTrace();

        } catch ( UnsupportedEncodingException ex) {
            ex.printStackTrace();

        } catch ( IOException ex) {
            ex.printStackTrace();

        } finally {
            // Runs on success and failure alike, sending Watermark.saveCallBack('path',
            // 'ID_channel'), so the page gets the same call either way.
            String myCall = "Watermark.saveCallBack" + "(\'" + path + "\'" + ", " + "\'" + ID_channel + "\'" + ")";
            Message jsCall = MainActivity.getHandler().obtainMessage(0, myCall);
            jsCall.sendToTarget();
        }
    }

    @JavascriptInterface
    public void cleanFolder(String folder , String targetScript) {

        try {
            // The same confinement as in saveFile applies before anything is deleted; targetScript
            // is not used.
            String path = this.context.getFilesDir().toString()+"/"+folder;

            File myFile = new File(path);
            if (!isInsideFolder(this.context.getFilesDir(), myFile)) {
                throw new IOException("Path outside of files directory: " + path);
            }
            if (myFile.exists()) {
                Log.d(TAG,"file exists");
                // Only direct children are removed; a child that is a non-empty directory stays,
                // and then the folder delete below also fails, because File.delete removes only
                // empty directories.
                if (myFile.isDirectory()) {
                    String[] children = myFile.list();
                    for (int i = 0; i < children.length; i++) {
                        new File(myFile, children[i]).delete();
                    }
                }
                myFile.delete();
            }
            else {
                Log.d(TAG,"file does not exist !!!!!!");
            }

        } catch (Exception ex){

            // Every failure, including a rejected path, ends here as a stack trace; the page is
            // not notified.
            ex.printStackTrace();

        } finally {
            Log.d(TAG,"cleanFolder done...");
        }
    }

    /**
     * Canonical paths resolve ".." and symbolic links before comparing them.
     */
    private static boolean isInsideFolder(File base, File target) throws IOException {
        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        // The appended separator stops a sibling with a shared prefix, like /data/files2 against
        // base /data/files, from counting as inside.
        return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
    }

    /**
     * Called from Java rather than from the page; the page reads the value through getOrientation,
     * which is "vertical" until this is called.
     */
    public static void setOrientation (String _orientation) {
        orientation = _orientation;
    }

    @JavascriptInterface
    public String getOrientation () {
        return orientation;
    }

    /**
     * Fills serialNumber from Settings.Secure.ANDROID_ID when the field has not yet been set; an
     * exception is logged and leaves the field as it was.
     */
    public static void setSerialNumber (Context mContext) {
        if (serialNumber == "") {
            try {
                serialNumber = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                Log.e(TAG, "getSerialNumber exc :" + e.getMessage());
            }
        }
    }

    @JavascriptInterface
    public static String getSerialNumber () {
        return serialNumber;
    }

    @JavascriptInterface
    public void showLogs(){

        // Posts what 48 with the current dispositiveId.
        Message jsCall = MainActivity.getHandler().obtainMessage(48, dispositiveId);
        jsCall.sendToTarget();
    }

}
