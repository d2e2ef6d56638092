/*
 * Splits a multipart byte stream into parts and hands each one, with its headers, to a
 * PartCallback. readParts does all the reading on the calling thread: it skips to the first
 * boundary line, then loops through a header block, a body of exactly content-length bytes and the
 * delimiter line after it. stop() only flips a volatile flag that is checked between parts, so a
 * read that is already blocked keeps waiting. The stream is closed when readParts returns.
 */
package com.obrivio;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * MultipartStreamReader — lê streams multipart/x-mixed-replace
 */
public class MultipartStreamReader {

    public interface PartCallback {
        void onPart(Map<String, String> headers, byte[] body);
        void onComplete();
        void onError(Exception e);
    }

    private final InputStream inputStream;
    private final String boundary;
    private volatile boolean running = true;

    public MultipartStreamReader(InputStream inputStream, String boundary) {
        this.inputStream = inputStream;
        // The stored boundary already carries the leading "--". For example, "frame" becomes
        // "--frame", and the closing line compared later is "--frame--".
        this.boundary = "--" + boundary;
    }

    public void stop() {
        running = false;
    }

    public void readParts(PartCallback callback) {
        try {
            byte[] boundaryBytes = (boundary + "\r\n").getBytes("UTF-8");
            byte[] endBoundary   = (boundary + "--").getBytes("UTF-8");

            skipUntilBoundary();

            while (running) {
                Map<String, String> headers = readHeaders();
                if (headers == null) break;

                String lenStr = headers.get("content-length");
                // A part without content-length ends reading quietly with onComplete. A value that
                // is not a number makes parseInt throw, which ends in onError.
                if (lenStr == null) break;

                int contentLength = Integer.parseInt(lenStr.trim());
                byte[] body = readExactly(contentLength);
                if (body == null) break;

                callback.onPart(headers, body);

                // Consumes the CRLF after the body. The next line is then either the closing
                // boundary, which stops the loop, or any other line, which is taken as the
                // delimiter before the next headers.
                skipBytes(2); // \r\n

                // Verifica se é o fim do stream
                byte[] nextLine = readLine();
                if (nextLine == null) break;
                String nextStr = new String(nextLine, "UTF-8").trim();
                if (nextStr.equals(boundary + "--")) break;
            }

            callback.onComplete();

        } catch (Exception e) {
            // After stop(), a failing read counts as a normal end, so callers see onComplete
            // rather than onError.
            if (running) callback.onError(e);
            else callback.onComplete();
        } finally {
            try { inputStream.close(); } catch (IOException ignored) {}
        }
    }

    private void skipUntilBoundary() throws IOException {
        while (running) {
            byte[] line = readLine();
            if (line == null) break;
            String s = new String(line, "UTF-8").trim();
            if (s.startsWith(boundary)) break;
        }
    }

    private Map<String, String> readHeaders() throws IOException {
        Map<String, String> headers = new HashMap<>();
        while (true) {
            byte[] lineBytes = readLine();
            // End of stream before the blank line drops any headers read so far; the null return
            // ends readParts.
            if (lineBytes == null) return null;
            String line = new String(lineBytes, "UTF-8").trim();
            if (line.isEmpty()) break;
            int colon = line.indexOf(':');
            if (colon > 0) {
                // Names are lowercased, so Content-Length matches the content-length lookup. A
                // repeated name keeps its last value, and lines with no colon or starting with one
                // are skipped.
                String key = line.substring(0, colon).toLowerCase().trim();
                String value = line.substring(colon + 1).trim();
                headers.put(key, value);
            }
        }
        return headers;
    }

    private byte[] readLine() throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        int b;
        while ((b = inputStream.read()) != -1) {
            if (b == '\n') break;
            // CR is dropped wherever it appears and LF ends the line, so "ab\r\n" reads as ab.
            // Null means end of stream with nothing read, while a blank line gives an empty array.
            if (b == '\r') continue;
            buf.write(b);
        }
        if (b == -1 && buf.size() == 0) return null;
        return buf.toByteArray();
    }

    private byte[] readExactly(int length) throws IOException {
        if (length < 0) throw new IOException("Invalid content-length: " + length);
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, 8192));
        byte[] chunk = new byte[8192];
        int remaining = length;
        while (remaining > 0) {
            int read = inputStream.read(chunk, 0, Math.min(chunk.length, remaining));
            // A body cut short by end of stream is discarded and null is returned. With length
            // 20000 and full reads, the loop takes 8192, 8192 and then 3616 bytes.
            if (read == -1) return null;
            out.write(chunk, 0, read);
            remaining -= read;
        }
        return out.toByteArray();
    }

    private void skipBytes(int count) throws IOException {
        for (int i = 0; i < count; i++) {
            if (inputStream.read() == -1) break;
        }
    }
}
