/*
 * Builds one multipart POST in steps. The constructor opens the connection and its output stream,
 * then addFormField and addFilePart each write one part. finish writes the closing boundary and
 * reads the answer. Every part must be added before finish, because finish closes the writer. Text
 * goes through the PrintWriter in the given charset while file bytes go straight to the raw
 * stream, so the writer is flushed around each file to keep the bytes in order.
 */
package com.example.cloudsignadgev.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

/**
 * POSTs form fields and files as multipart/form-data.
 */
public class HttpPostMultipart {
    private static final String LINE = "\r\n";
    private final String boundary;
    private final String charset;
    private final HttpURLConnection httpConn;
    private final OutputStream outputStream;
    private final PrintWriter writer;

    public HttpPostMultipart(String requestURL, String charset, Map<String, String> headers) throws IOException {
        this.charset = charset;
        // The boundary is "===" around the current time in milliseconds. It separates the parts
        // and must not occur inside them.
        boundary = "===" + System.currentTimeMillis() + "===";
        httpConn = (HttpURLConnection) new URL(requestURL).openConnection();
        httpConn.setUseCaches(false);
        httpConn.setDoOutput(true);
        httpConn.setDoInput(true);
        httpConn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                httpConn.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        // Getting the output stream opens the connection, so the request headers must all be set
        // before this line.
        outputStream = httpConn.getOutputStream();
        // Autoflush only acts on println, which is why every method below calls flush itself.
        writer = new PrintWriter(new OutputStreamWriter(outputStream, charset), true);
    }

    public void addFormField(String name, String value) {
        writer.append("--").append(boundary).append(LINE);
        writer.append("Content-Disposition: form-data; name=\"").append(name).append("\"").append(LINE);
        writer.append("Content-Type: text/plain; charset=").append(charset).append(LINE);
        writer.append(LINE).append(value).append(LINE);
        writer.flush();
    }

    public void addFilePart(String fieldName, File uploadFile) throws IOException {
        String fileName = uploadFile.getName();
        writer.append("--").append(boundary).append(LINE);
        writer.append("Content-Disposition: form-data; name=\"").append(fieldName)
                .append("\"; filename=\"").append(fileName).append("\"").append(LINE);
        // The type is guessed from the file name's extension, for example image/png for a name
        // ending in .png.
        writer.append("Content-Type: ").append(URLConnection.guessContentTypeFromName(fileName)).append(LINE);
        writer.append("Content-Transfer-Encoding: binary").append(LINE);
        writer.append(LINE);
        writer.flush();
        FileInputStream inputStream = new FileInputStream(uploadFile);
        byte[] buffer = new byte[4096];
        int bytesRead;
        while ((bytesRead = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, bytesRead);
        }
        outputStream.flush();
        inputStream.close();
        writer.append(LINE);
        writer.flush();
    }

    /**
     * Ends the request and returns the server's answer; throws when the status is not 200.
     */
    public String finish() throws IOException {
        // The closing boundary ends with "--", which marks the last part.
        writer.append("--").append(boundary).append("--").append(LINE);
        writer.close();
        int status = httpConn.getResponseCode();
        // On any status other than 200 the connection is dropped without reading the body, and the
        // status goes into the exception message.
        if (status != HttpURLConnection.HTTP_OK) {
            httpConn.disconnect();
            throw new IOException("Server returned non-OK status: " + status);
        }
        StringBuilder response = new StringBuilder();
        // The response's lines are joined without line breaks, and the stream is decoded with the
        // platform default charset, not the charset given to the constructor.
        BufferedReader reader = new BufferedReader(new InputStreamReader(httpConn.getInputStream()));
        String line;
        while ((line = reader.readLine()) != null) {
            response.append(line);
        }
        reader.close();
        httpConn.disconnect();
        return response.toString();
    }
}
