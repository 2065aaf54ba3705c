package com.example.cloudsignadgev;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import fi.iki.elonen.NanoHTTPD;

import java.io.IOException;
import java.util.Locale;
import java.util.UUID;

/**
 * A local HTTP server that returns files from the app's private files directory, always typed as
 * video/mp4, to requests that carry the key of the URLs getUrlFor builds.
 */
public class NanoServer extends NanoHTTPD {
    public static final String SYSTEM_SERVICE_NAME = "NANO_EMBEDDED_SYSTEM_HTTP_SERVER";
    private Context mContext;
    // Other apps on the device reach localhost too, so only this app's own URLs are served.
    private final String key = UUID.randomUUID().toString();

    /**
     * Binds only to localhost, and this is the only constructor that sets the context serve needs.
     */
    public NanoServer(int port, Context context) {
        super("localhost", port);
        mContext = context;
    }

    /**
     * Leaves mContext null, so serve would fail on any request.
     */
    public NanoServer(String hostname, int port) {
        super(hostname, port);
    }

    @Override
    public Response serve(IHTTPSession session) {
        try {
            //Super simplified: serve up anything requested, fixed mime
            Log.d("ERIORFILE", "request");
            if (!key.equals(session.getParms().get("key"))) {
                return new Response(Response.Status.FORBIDDEN, "", "");
            }
            Uri uri = Uri.parse(session.getUri());
            Log.d("ERIORFILE", uri.getPath());
            // openFileInput rejects names that contain a separator, so only the leading slashes
            // are stripped, for example "/clip.mp4" becomes "clip.mp4".
            final String fileToServe = normalizePath(uri.getPath());

            Log.d("ERIORFILE2", fileToServe);

            return new Response(Response.Status.OK, "video/mp4", mContext.openFileInput(fileToServe));
        } catch (IOException e) {
            Log.e("ERIOR", e.toString());
            return new Response(Response.Status.INTERNAL_ERROR, "", "");
        }
    }

    private String normalizePath(String path) {
        return path.replaceAll("^/+", "");
    }

    /**
     * Builds the URL that serve maps back to a file name, and fileName should not contain "/".
     */
    public String getUrlFor(String fileName) {
        Log.d("GETURL", fileName);
        return String.format(Locale.ENGLISH, "http://localhost:%d/%s?key=%s", getListeningPort(), fileName, key);
    }
}
