/*
 * Wraps a MediaCodec H.265 (video/hevc) decoder that renders onto a Surface, with the same call
 * order as H264Decoder: init configures and starts the codec, decodeFrame feeds one buffer and
 * renders at most one frame, and release stops and frees it. Unlike that class, it always takes
 * the platform's default decoder for the type. It also asks for low-latency decoding where the
 * platform supports it.
 */
package com.obrivio;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.util.Log;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * H265Decoder — MediaCodec wrapper para decodificação H265
 */
public class H265Decoder {

    private static final String TAG = "H265Decoder";
    private static final String MIME_TYPE = "video/hevc";

    private MediaCodec codec;
    private boolean configured = false;
    private int width = 1920;
    private int height = 1080;

    public interface DecoderCallback {
        default void onFrameRendered() {}
        void onOutputFormatChanged(int width, int height);
        default void onDecodeError() {}
        void onError(String message);
    }

    private DecoderCallback callback;

    public H265Decoder(DecoderCallback callback) {
        this.callback = callback;
    }

    public boolean init(Surface outputSurface) {
        try {
            // createDecoderByType throws IOException when no video/hevc decoder can be created,
            // and the first catch reports that through onError.
            codec = MediaCodec.createDecoderByType(MIME_TYPE);
            // The 320x240 size only sets up the codec. The actual frame dimensions are read later
            // from the output format and passed to onOutputFormatChanged.
            MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, 320, 240);
            format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 1024 * 1024);

            // KEY_LOW_LATENCY exists only from API 30 (Build.VERSION_CODES.R), so older devices
            // get the format without it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                format.setInteger(MediaFormat.KEY_LOW_LATENCY, 1);
            }

            codec.configure(format, outputSurface, null, 0);
            codec.start();
            // Set only after start succeeds; an exception before this leaves it false, so
            // decodeFrame ignores every input.
            configured = true;

            Log.d(TAG, "H265Decoder initialized");
            return true;

        } catch (IOException e) {
            Log.e(TAG, "Failed to init decoder: " + e.getMessage());
            if (callback != null) {
                callback.onError("Failed to init H265 decoder: " + e.getMessage());
            }
            return false;
        } catch (MediaCodec.CodecException e) {
            String details = e.getDiagnosticInfo();
            if (details == null) {
                details = e.getMessage();
            }
            Log.e(TAG, "Codec error on init: " + details);
            if (callback != null) {
                callback.onError("Codec error: " + details);
            }
            return false;
        } catch (Exception e) {
            Log.e(TAG, "Unexpected error on init: " + e.getMessage());
            if (callback != null) {
                callback.onError("Unexpected decoder error: " + e.getMessage());
            }
            return false;
        }
    }

    public void decodeFrame(byte[] data) {
        if (!configured || codec == null) return;

        try {
            // Waits up to 10 ms for an input buffer, and the frame is dropped on timeout. A frame
            // larger than the buffer throws at put and ends in onDecodeError.
            int inputIndex = codec.dequeueInputBuffer(10_000L);
            if (inputIndex >= 0) {
                ByteBuffer inputBuffer = codec.getInputBuffer(inputIndex);
                inputBuffer.clear();
                inputBuffer.put(data);
                // The timestamp is wall-clock time in microseconds; for example, 2,500 ms becomes
                // 2,500,000 µs.
                codec.queueInputBuffer(inputIndex, 0, data.length,
                    System.currentTimeMillis() * 1000L, 0);
            }

            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            int outputIndex = codec.dequeueOutputBuffer(bufferInfo, 10_000L);
            // A format change comes back instead of a frame, so after the new size is reported,
            // one more dequeue is tried for a frame to render.
            if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                MediaFormat newFormat = codec.getOutputFormat();
                int outputWidth  = newFormat.getInteger(MediaFormat.KEY_WIDTH);
                int outputHeight = newFormat.getInteger(MediaFormat.KEY_HEIGHT);
                if (callback != null) callback.onOutputFormatChanged(outputWidth, outputHeight);
                outputIndex = codec.dequeueOutputBuffer(bufferInfo, 10_000L);
            }

            if (outputIndex >= 0) {
                codec.releaseOutputBuffer(outputIndex, true);
                if (callback != null) callback.onFrameRendered();
            }

        } catch (Exception e) {
            Log.e(TAG, "Decode error: " + e.getMessage());
            if (callback != null) callback.onDecodeError();
        }
    }

    /**
     * Clearing configured first blocks further decodes. stop and release each have their own try,
     * so release runs even when stop throws, and nulling codec makes repeat calls no-ops.
     */
    public void release() {
        configured = false;
        if (codec != null) {
            try {
                codec.stop();
            } catch (Exception e) {
                // ignore
            }
            try {
                codec.release();
            } catch (Exception e) {
                // ignore
            }
            codec = null;
        }
    }
}
