/*
 * Brings a list of remote files up to date in the app's private storage on a background thread and
 * reports the outcome to JavaScript through MainActivity's handler. The constructor parses the
 * previous result into filesDownloadedBefore. doInBackground checks each descriptor against it,
 * reuses matching files, downloads the rest and groups one JSON record per file by id, sending
 * progress after each file and percent updates during transfers. Unless a download failed with no
 * network, it then deletes files of dropped ids and any stored file no record names, and
 * onPostExecute posts the grouped result.
 */
package com.example.cloudsignadgev;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Message;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadTask extends AsyncTask<String, Integer, String>  {

    static String TAG = DownloadTask.class.getCanonicalName();
    private Context context;
    /**
     * Earlier result, read by position: each id maps to an array whose element at index position
     * holds path, fileName, realFileName, size and realFileSize, while the keys id and
     * internetGone are not file groups. It stays null if the constructor cannot parse oldFiles.
     */
    private JSONObject filesDownloadedBefore;
    /**
     * Set only when a download throws IOException and no active network is found afterwards. Once
     * true it stays true for the task, marks the result internetGone and skips all deleting.
     */
    private boolean connecionFailed;
    /**
     * Used only in log lines to tell tasks apart.
     */
    private String taskIdentifier;
    public DownloadTask(Context context, String oldFiles) {
        this.context = context;
        this.connecionFailed = false;
        try {
            this.taskIdentifier = createUniqueID();
            Log.d(TAG, "DownloadTask taskIdentifier :  " + this.taskIdentifier);
            this.filesDownloadedBefore = new JSONObject(oldFiles);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Removes the hyphens from a random UUID and uppercases it, giving 32 hex characters.
     */
    public String createUniqueID() throws Exception { //unique id generator
        return UUID.randomUUID().toString().replaceAll("-", "").toUpperCase();
    }

    /**
     * Only the first argument is read. It must be a JSON array of objects with url, id, extension,
     * realFileName and position; size is optional and 0 when absent. Bad JSON or a missing
     * required field throws JSONException, which ends the whole batch with an empty result.
     */
    @Override
    protected String doInBackground(String... filesCollectionCodified) {
        String filesCollection = filesCollectionCodified[0];
        String result = "";
        Log.d(TAG, "doInBackground taskIdentifier :  " + this.taskIdentifier);
        try {
            Map<String, List<String>> downloadCollection = new HashMap<String, List<String>>();

            JSONArray jsonArr = new JSONArray(filesCollection);
            // Sends 0 of n before any work, so the page learns the total even when the list is
            // empty.
            sendFileDownloadedInfo(0, jsonArr.length());
            if (jsonArr.length() > 0) {
                for (int j = 0; j < jsonArr.length(); j++) {
                    JSONObject jsonObj = jsonArr.getJSONObject(j);
                    String url = jsonObj.getString("url");
                    String id = jsonObj.getString("id");
                    String extension = jsonObj.getString("extension");
                    String realFileName = jsonObj.getString("realFileName");
                    int position = jsonObj.getInt("position");
                    long size = 0;
                    try {
                        size = jsonObj.getLong("size");
                    } catch (JSONException exc){
                        Log.e(TAG, "downloadFile JSONException 1 : "+exc.getMessage());
                    }
                    String objDownloaded = "";
                    // A file is reused only when the earlier record at the same id and position
                    // has the same realFileName and its local length equals the remote size.
                    if (fileAlreadyDowloaded(id, position, realFileName, url)) {
                        // The size is looked up again so the reused record carries it, which costs
                        // another HEAD request when the stored realFileSize is 0 or missing.
                        long realFileSize = getfileAlreadyDownloadedRealSize(id, position, url);
                        objDownloaded = getFileAlreadyAlreadyDowloaded(id, position, realFileSize);
                        Log.d(TAG, "ALREADY DOWNLOADED objDownloaded : " + objDownloaded);
                    } else {
                        Log.d(TAG, "WE NEED TO DOWNLOAD : "+ url + " size: "+size);
                        // New files are stored as id_position.extension, e.g. id 12, position 0,
                        // extension mp4 gives 12_0.mp4, so the same slot always reuses the same
                        // local name.
                        objDownloaded = downloadFile(url, id + "_" + position + "." + extension, id, position, realFileName, size);
                    }
                    // Groups records by id string in input order; a failed download adds an empty
                    // string here.
                    if (downloadCollection.containsKey(id)) {
                        List<String> auxList = downloadCollection.get(id);
                        auxList.add(objDownloaded);
                    } else {
                        List<String> auxList = new LinkedList<String>();
                        auxList.add(objDownloaded);
                        downloadCollection.put(id, auxList);
                    }
                    // Reported after each file, reused or downloaded, so the last call is n of n.
                    sendFileDownloadedInfo(j+1, jsonArr.length());

                }
                result = createResultObject(downloadCollection);
                if (!connecionFailed) {
                    // cleaning files; offline, a file that failed to download keeps its earlier copy
                    deleteFilesThatDoesNotExist(downloadCollection);
                    deleteObsoleteFiles(downloadCollection);
                }
            } else {
                // An empty array gives {id:'files',internetGone:false}, since no download ran to
                // set the flag, and nothing is deleted.
                result = "{id:'files',internetGone:" + connecionFailed + "}";
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(TAG, "Error creating JSON");
        }
        return result;
    }

    // function to download file from external resource to local resourse
    private String downloadFile(String urlDownload, String fileName, String id, int position, String realFileName, long size) {
        // Returns the record for the saved file as a JSON string, or an empty string when any step
        // throws a caught exception.
        String result = "";
        HttpURLConnection urlConnection = null;
        FileOutputStream outputStream = null;
        InputStream input = null;
        try {

            Log.d(TAG, "downloadFile urlDownload : " + urlDownload + " fileName : " + fileName + " position : " + position
                            + " realFileName : " + realFileName + " size : " + size);

            // Learns the total length with a HEAD request first. It is -1 when the server gives no
            // length or the request fails, and it is used for percentages and stored as
            // realFileSize.
            long realFileSize = getFileSize(new URL(urlDownload));

            Log.d(TAG, " realFileSize ? " + realFileSize);
            URL url = new URL(urlDownload);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setDoOutput(true);
            urlConnection.connect();
            // MODE_PRIVATE replaces any existing file of the same name in private storage.
            outputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);

            byte data[] = new byte[1024*50];
            long total = 0;
            int count;
            int percentSent = -1;
            // download the file
            input = new BufferedInputStream(url.openStream(), 1024*50);

            while ((count = input.read(data)) !=  -1) {
                outputStream.write(data, 0, count);
                total += count;
                // E.g. 25600 bytes of 102400 gives 25. A message is sent only when this
                // whole-number percent changes, so at most one per distinct value.
                int percent = (int) ((double) total / realFileSize * 100.0);
                if (percent != percentSent) {
                    percentSent = percent;
                    sendFilePercentInfo(percent);
                }
            }
            outputStream.flush();
            outputStream.close();
            input.close();

            // updating the filePath
            String path = context.getFilesDir().toString()+"/"+ fileName;
            JSONObject resultObject = new JSONObject();
            // A numeric id goes in as a JSON number, matching how the id appears elsewhere in the
            // result.
            resultObject.put("id", jsonIdValue(id));
            resultObject.put("path", path);
            resultObject.put("position", position);
            resultObject.put("fileName", fileName);
            resultObject.put("realFileName", realFileName);
            // size is the value from the descriptor; realFileSize is the length the server
            // reported.
            resultObject.put("size", size);
            resultObject.put("realFileSize", realFileSize);
            result = resultObject.toString();
        }catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            // Only an IOException checks connectivity. If no network is active the task is marked
            // offline; otherwise the failure just leaves an empty result.
            boolean isConected = checkInternet();
            if (!isConected) {
                connecionFailed = true;
            }
            e.printStackTrace();
        } finally {
            // Closes the streams here as well, so they are released when an exception skipped the
            // closes above.
            try {
                if (outputStream != null) outputStream.close();
                if (input != null) input.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (urlConnection != null) urlConnection.disconnect();
        }

        return result;
    }
    /**
     * Writes a numeric id as a JSON number and any other id as a string, so "42" becomes 42 and
     * "a7" stays "a7".
     */
    private static Object jsonIdValue(String id) {
        try {
            return Long.valueOf(id);
        } catch (NumberFormatException e) {
            return id;
        }
    }
    /**
     * Builds JavaScript object text, not strict JSON. With connecionFailed false and id "7"
     * holding records a and b it returns {id:'files',internetGone:false,"7":[a,b]}, with keys in
     * HashMap order. doInBackground calls it only with at least one key, so the comma after
     * internetGone is always followed by one.
     */
    private String createResultObject(Map<String, List<String>> downloadCollection){
        String arguments = "{id:'files',internetGone:"+connecionFailed+",";

        String[] keySet = downloadCollection.keySet().toArray(new String[downloadCollection.size()]);
        for (int i = 0; i< keySet.length;i++) {
            String key = keySet[i];
            List<String> listDownload = downloadCollection.get(key);

            String idObject = JSONObject.quote(key) + ":";
            String arrayObject = "[";
            for (int j=0;j<listDownload.size(); j++){
                String download = listDownload.get(j);
                arrayObject = arrayObject + download;
                if (j!=listDownload.size()-1){
                    arrayObject = arrayObject+ ",";
                }
            }
            arrayObject = arrayObject+ "]";
            idObject = idObject + arrayObject;
            arguments = arguments + idObject;
            if (i!=keySet.length-1){
                arguments = arguments + ",";
            }
        }
        arguments = arguments + "}";

        return arguments;
    }
    /**
     * Runs on the UI thread and posts message 0 with the call text; an empty result gives
     * communications.dowloadsFinished().
     */
    @Override
    protected void onPostExecute(String result) {
        Log.d(TAG, "postExecute : " + result);
        String javascriptFunction = "communications.dowloadsFinished(" + result + ")";
        Message completeMessage = MainActivity.getHandler().obtainMessage(0, javascriptFunction);
        completeMessage.sendToTarget();
    }

    /**
     * Keeps only the files named by a current record's fileName and deletes every other entry
     * directly inside the app's files directory, whatever created it. A record that does not
     * parse, like the empty string a failed download leaves, adds no name, so such a file is
     * deleted too. Any exception is logged and ends the cleanup.
     */
    private void deleteObsoleteFiles(Map<String, List<String>> downloadCollection) {
        try {
            Log.d(TAG, "deleteObsoleteFiles ... ");
            ArrayList<String> filesToPreserve = new ArrayList<String>();

            for (List<String> valueList : downloadCollection.values()) {
                for (String value: valueList) {
                    Log.d(TAG, "downloadCollection value : " + value);
                    // getting result JSONObject value
                    try {
                        JSONObject fileDowloaded = new JSONObject(value);
                        String fileName = fileDowloaded.getString("fileName");
                        filesToPreserve.add(fileName);
                    } catch (JSONException err){
                        Log.d(TAG, "JSONObject parse exc : "+ err.toString());
                    }
                }
            }
            ArrayList<String> filesToDelete = new ArrayList<String>();

            File[] listFiles = context.getFilesDir().listFiles();

            for (int i = 0; i < listFiles.length; i++) {
                File file = listFiles[i];
                Log.d(TAG, "deleteOldFiles file.getName() : " + file.getName());

                if (!filesToPreserve.contains(file.getName())) {
                    filesToDelete.add(file.getName());
                }
            }
            if (filesToDelete.size() == 0) {
                Log.d(TAG, "no filesToDelete...  ");
            }
            for (String value : filesToDelete) {
                String pathToFile = context.getFilesDir() + "/" + value;
                File fileToDelete = new File(pathToFile);
                Log.d(TAG, "filesToDelete deleting : " + pathToFile);
                fileToDelete.delete();
            }


        } catch (Exception e) {
            Log.e(TAG, "deleteObsoleteFiles " + e.getMessage());
        }
    }

    /**
     * Deletes, by stored path, the files of every earlier id that the current list no longer
     * contains; ids still present are left to deleteObsoleteFiles. The keys id and internetGone
     * are flags, not groups, and values that are not arrays are ignored.
     */
    private void deleteFilesThatDoesNotExist(Map<String, List<String>> downloadCollection) {
        Log.d(TAG, "Enter to deleted Files ");
        Iterator <String> keys = filesDownloadedBefore.keys();

        while(keys.hasNext()) {
            String key = keys.next();
            if (!key.equals("id") && !key.equals("internetGone")) {
                try {
                    if (!downloadCollection.containsKey(key)) {
                        if (filesDownloadedBefore.get(key) instanceof JSONArray ) {
                            JSONArray files = filesDownloadedBefore.getJSONArray(key);
                            for (int i = 0; i < files.length(); i++) {
                                JSONObject file = files.getJSONObject(i);
                                String path = file.getString("path");
                                Log.d(TAG, "deleteFilesThatDoesNotExist deleting file path : " + path);
                                File realfile = new File(path);
                                boolean deleted = realfile.delete();
                                if(!deleted) {
                                    Log.d(TAG, "Could not delete file : " + path);
                                }
                            }
                        }}
                }
                catch (JSONException e) {
                    // entries that cannot be read are skipped
                }
            }

        }
        Log.d(TAG, "Exit to deleted Files ");
    }

    /**
     * Deletes each entry directly under the files directory; File.delete leaves a non-empty
     * subdirectory in place.
     */
    private void deleteFilesDirectory() {
        File[] listFiles = context.getFilesDir().listFiles();

        for (int i = 0; i < listFiles.length; i++) {
            File file = listFiles[i];
            file.delete();
        }
    }
    /**
     * Returns the stored realFileSize of the earlier record, falling back to a HEAD request when
     * it is missing or 0. It gives 0 when the id has no earlier array or the url is malformed, and
     * -1 when the HEAD request fails.
     */
    private long getfileAlreadyDownloadedRealSize(String id, int position, String url){
        long realFileSize = 0;
        try {
            JSONArray arr = filesDownloadedBefore.getJSONArray(id);
            try {
                realFileSize = arr.getJSONObject(position).getLong("realFileSize");
            } catch (Exception exc) {
                Log.e(TAG, "getfileAlreadyDownloadedRealSize realFileSize is not set exc : " + exc.getMessage());
            }
            if ( realFileSize == 0 ){
                realFileSize = getFileSize(new URL(url));
            }
        }catch (JSONException | MalformedURLException e) {
            Log.e(TAG, "getfileAlreadyDownloadedRealSize exc :  : "+ e.getMessage());
        }
        return realFileSize;
    }
    /**
     * Compares with the earlier record at this id and position: realFileName must equal the new
     * one, and the file at its stored path must have exactly the remote length. A missing file has
     * length 0, and a remote size of -1 never matches any file length. An absent id or position
     * gives false.
     */
    private boolean fileAlreadyDowloaded(String id, int position, String realFileName, String url) {

        boolean result =  false;
        try {
            JSONArray arr = filesDownloadedBefore.getJSONArray(id);
            String fileName = arr.getJSONObject(position).getString("realFileName");
            // need to check if the file exists!!
            String path = arr.getJSONObject(position).getString("path");
            long realFileSize = 0;
            try {
                realFileSize = arr.getJSONObject(position).getLong("realFileSize");
            } catch (Exception exc) {
                Log.e(TAG, "fileAlreadyDowloaded realFileSize is not set exc : " + exc.getMessage());
            }
            if ( realFileSize == 0 ){
                realFileSize = getFileSize(new URL(url));
            }
            Log.d(TAG, " realFileSize ? " + realFileSize);

            File file = new File(path);
            long length = file.length();
            Log.d(TAG, "fileAlreadyDowloaded "
                            + " path to file  : " + path
                            + "  Size of file  : " + length + " expected size ? " + realFileSize);
            boolean sizeMatch = false;
            if (length == realFileSize) {
                sizeMatch = true;
            }
            Log.d(TAG, "fileAlreadyDowloaded  Size Match? " + sizeMatch);

            if (realFileName.equals(fileName) && sizeMatch){
                result = true;
            }
        } catch (JSONException | MalformedURLException e) {
            Log.e(TAG, "fileAlreadyDowloaded ERRORFsaF " + " : " + e.getMessage());
            result = false;
        }
        return result;
    }
    /**
     * Sends a HEAD request when the connection is HTTP and reads Content-Length. It returns -1
     * when the header is absent or any IOException occurs; getInputStream is what actually
     * performs the request.
     */
    private static long getFileSize(URL url) {
        URLConnection conn = null;
        long res = -1;

        try {
            conn = url.openConnection();
            if(conn instanceof HttpURLConnection)
                ((HttpURLConnection)conn).setRequestMethod("HEAD");
            conn.getInputStream();
            res =  conn.getContentLength();

        }
        catch(IOException e) {
            Log.e(TAG, "getFileSize exc : "+ e.getMessage());
        }
        finally {
            if(conn instanceof HttpURLConnection)
                ((HttpURLConnection)conn).disconnect();
        }
        return res;
    }
    /**
     * Rebuilds a record for a reused file from the earlier entry at this id and position, using
     * the fresh realFileSize. size becomes -1 if the entry lacks it, and a missing path or name
     * gives an empty string.
     */
    private String getFileAlreadyAlreadyDowloaded(String id, int position, long realFileSize) {
        String result = "";
        try {
            JSONArray arr;
            arr = filesDownloadedBefore.getJSONArray(id);
            JSONObject obj = arr.getJSONObject(position);
            String path = obj.getString("path");
            String fileName = obj.getString("fileName");
            String realFileName = obj.getString("realFileName");
            long size = -1;
            try {
                size = obj.getLong("size");
            } catch (Exception exc) {
                Log.e(TAG,"getFileAlreadyAlreadyDowloaded size could not be set exc : "+ exc.getMessage());
            }
            JSONObject resultObject = new JSONObject();
            resultObject.put("id", jsonIdValue(id));
            resultObject.put("path", path);
            resultObject.put("position", position);
            resultObject.put("fileName", fileName);
            resultObject.put("realFileName", realFileName);
            resultObject.put("size", size);
            resultObject.put("realFileSize", realFileSize);
            result = resultObject.toString();
            
        } catch (JSONException e) {
            Log.e(TAG," getFileAlreadyAlreadyDowloaded ERRORFsaF : "+ e.getMessage());
        }
        return result;
    }
    /**
     * True when an active network exists and is connected or connecting. It is called only after a
     * failed download, to tell going offline from other errors.
     */
    private boolean checkInternet() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return (activeNetwork != null && activeNetwork.isConnectedOrConnecting());
    }
    /*
     *  send to javascript progress of downloads
     */
    private void sendFileDownloadedInfo(int fileDowloaded, int totalFiles) {
        try {
            // Builds a call such as settings.setFilesDowloadingInfo(3,10) and posts it as message
            // 0; any exception is only logged, so progress reporting cannot stop the batch.
            String javascriptFunction = "settings.setFilesDowloadingInfo("+fileDowloaded+","+totalFiles+")";
            Message completeMessage = MainActivity.getHandler().obtainMessage(0, javascriptFunction);
            completeMessage.sendToTarget();
        } catch (Exception e){
            Log.e(TAG, "sendFileDownloadedInfo exc :"+ e.getMessage());
        }
    }
    /**
     * Takes a float, so an int percent such as 25 is written into the call as 25.0.
     */
    private void sendFilePercentInfo(float percent) {
        try {
            String javascriptFunction = "settings.setFilesDowloadingPercentInfo(" + percent + ")";
            Message completeMessage = MainActivity.getHandler().obtainMessage(0, javascriptFunction);
            completeMessage.sendToTarget();
        }catch (Exception e) {
            Log.e(TAG, "sendFilePercentInfo exc :" + e.getMessage());
        }
    }
}
