/*
 * Downloads a fixed number of files through a Volley queue, writes each response body to the app's
 * private storage, and groups a small JSON record per file by its numeric id. Each request calls
 * downloadFinished whether it succeeds or fails. When the count reaches the total given to the
 * constructor, the grouped records become a call to communications.dowloadsFinished, posted to the
 * handler as message 0. Starting fewer requests than that total means the message is never sent.
 */
package com.example.cloudsignadgev;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class DownloadManager {

	/**
	 * Maps each id to the JSON strings of its saved files, in the order their responses arrived;
	 * shared by the success callback and downloadFinished.
	 */
	private Map<Integer, List<String>> downloadCollection;
	
	private int totalDownloads = 0;
	/**
	 * Compared for equality with totalDownloads, so the final message fires on exactly the
	 * totalDownloads-th finished request, success or error.
	 */
	private int downloadsDone = 0;
	private Context context;
	private RequestQueue queue;
	private Handler mHandler;
	
	public DownloadManager(int totalDownloads,Context context,RequestQueue queue, Handler mHandler){
		this.totalDownloads = totalDownloads;
		this.context = context;
		this.queue = queue;
		this.downloadCollection = new HashMap<Integer, List<String>>();
		this.mHandler = mHandler;
	}
	
	/**
	 * On the last request, builds a JavaScript object literal by hand. For id 3 with records a and
	 * b and id 5 with c it gives {id:'files',3:[a,b],5:[c]}, in HashMap key order. Failed requests
	 * add no record, so an id whose files all failed is absent.
	 */
	private void downloadFinished(){
		this.downloadsDone++;
		if (this.downloadsDone == this.totalDownloads){
			
			String arguments = "{id:'files',";
			Integer[] keySet = downloadCollection.keySet().toArray(new Integer[downloadCollection.size()]);
			for (int i = 0; i< keySet.length;i++) {
				int key = keySet[i];
				List<String> listDownload = downloadCollection.get(key);
				
				String idObject = key + ":";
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
			String javascriptFunction = "communications.dowloadsFinished("+arguments+")";
			Message completeMessage = mHandler.obtainMessage(0,javascriptFunction);
			completeMessage.sendToTarget();
		}
	}
	
	/**
	 * Queues a GET for url. On success the bytes are stored as fileName in private storage and a
	 * record with id, full path and position is added under id; a write failure is only logged and
	 * still counts as finished.
	 */
	public void realizedDownload(String url, final String fileName, final int id, final int position) {

		fileRequest<byte[]> request = new fileRequest<byte[]>(
		    Request.Method.GET,
		    url,
		    new Response.Listener<byte[]>() {

		        @Override
		        public void onResponse(byte[] response) {
		        	Log.d("CloudSinadge", response.toString());
		        	FileOutputStream outputStream = null;
		        	try {
		        		  outputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
		        		  outputStream.write(response);
		        		  outputStream.close();
		        		  
		        		  // updating the filePath
		        		  String path = context.getFilesDir().toString() +"/"+ fileName;
		        		  // JSONObject.quote escapes the path so it stays a valid JSON string
		        		  // inside the hand-built record.
		        		  String stringResult = "{\"id\":"+id+",\"path\":"+JSONObject.quote(path)+",\"position\":"+position+"}";
		        		  
		        		  if (downloadCollection.containsKey(id)){
		        			  List<String> auxList = downloadCollection.get(id);
		        			  auxList.add(stringResult);
		        		  }else{
		        			  List<String> auxList = new LinkedList<String>();
		        			  auxList.add(stringResult);
		        			  downloadCollection.put(id, auxList);
		        		  }
		        		}
		        		catch (Exception e) {
		        		  e.printStackTrace();
		        		  Log.d("CloudSinadge", e.toString());
		        		  try {
		        			  if (outputStream != null) outputStream.close();
		        		  } catch (Exception closing) {
		        			  Log.d("CloudSinadge", closing.toString());
		        		  }
		        		}
		        	
		        	downloadFinished();
		        }
		    },
		    new Response.ErrorListener() {
		        @Override
		        public void onErrorResponse(VolleyError error) {
		        	Log.d("CloudSinadge", error.toString());
		        	downloadFinished();
		        }
		    }
		);

		queue.add(request);
	}
}
