/*
 * Wraps a MediaCodec H.264 decoder that renders decoded frames straight onto a Surface. init must
 * succeed before decodeFrame does anything, because the configured flag set at the end of init is
 * what decodeFrame checks; release clears that flag and frees the codec. Each decodeFrame call
 * pushes one encoded buffer in and pulls at most one frame out. It reports size changes, rendered
 * frames and failures through the DecoderCallback instead of throwing.
 */
package com.obrivio;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Log;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * H264Decoder — MediaCodec wrapper para decodificação H264
 */
public class H264Decoder {

    private static final String TAG = "H264Decoder";
    private static final String MIME_TYPE = "video/avc";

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

    public H264Decoder(DecoderCallback callback) {
        this.callback = callback;
    }

    public boolean init(Surface outputSurface) {
        try {
            // Tenta usar OMX.google.h264.decoder primeiro,
            // depois cai para o codec padrão do sistema
            try {
                // If creating the codec by this exact name throws, the platform's default
                // video/avc decoder is used instead.
                codec = MediaCodec.createByCodecName("OMX.google.h264.decoder");
            } catch (Exception e) {
                codec = MediaCodec.createDecoderByType(MIME_TYPE);
            }
            Log.d(TAG, "Codec selecionado: " + codec.getName());

            // The 320x240 size only configures the codec; the real dimensions come from the stream
            // and reach onOutputFormatChanged later. Input buffers are sized for up to 1024 * 1024
            // = 1,048,576 bytes.
            MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, 320, 240);
            format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 1024 * 1024);

            // If configure or start throws, codec stays assigned but configured stays false, so
            // decodeFrame ignores input; release still stops and frees it.
            codec.configure(format, outputSurface, null, 0);
            codec.start();
            configured = true;

            Log.d(TAG, "H264Decoder initialized");
            return true;

        } catch (IOException e) {
            Log.e(TAG, "Failed to init decoder: " + e.getMessage());
            if (callback != null) {
                callback.onError("Failed to init H264 decoder: " + e.getMessage());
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
            // Input
            int inputIndex = codec.dequeueInputBuffer(10_000L);
            // The dequeue above waits up to 10,000 µs (10 ms). If no input buffer frees up in that
            // time, the index is negative and this frame is dropped without being queued.
            if (inputIndex >= 0) {
                ByteBuffer inputBuffer = codec.getInputBuffer(inputIndex);
                inputBuffer.clear();
                // Data longer than the buffer's remaining space makes put throw
                // BufferOverflowException, which the catch below turns into onDecodeError.
                inputBuffer.put(data);
                // The presentation time is wall-clock microseconds: a clock reading of 1,000 ms
                // becomes 1,000,000 µs.
                codec.queueInputBuffer(inputIndex, 0, data.length,
                    System.currentTimeMillis() * 1000L, 0);
            }

            // Output → render na Surface
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            // At most one output buffer is taken per call, again waiting up to 10 ms. A format
            // change is handled once and then followed by a single further dequeue.
            int outputIndex = codec.dequeueOutputBuffer(bufferInfo, 10_000L);
            if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                MediaFormat newFormat = codec.getOutputFormat();
                int outputWidth = newFormat.getInteger(MediaFormat.KEY_WIDTH);
                int outputHeight = newFormat.getInteger(MediaFormat.KEY_HEIGHT);
                Log.d(TAG, "H264 output format: " + outputWidth + "x" + outputHeight);
                if (callback != null) callback.onOutputFormatChanged(outputWidth, outputHeight);
                outputIndex = codec.dequeueOutputBuffer(bufferInfo, 10_000L);
            }

            if (outputIndex >= 0) {
                // Passing true renders the buffer onto the Surface given to init before handing it
                // back to the codec.
                codec.releaseOutputBuffer(outputIndex, true);
                if (callback != null) callback.onFrameRendered();
            }

        } catch (Exception e) {
            Log.e(TAG, "Decode error: " + e.getMessage());
            if (callback != null) callback.onDecodeError();
        }
    }

    /**
     * configured is cleared first so any later decodeFrame returns early. stop and release sit in
     * separate try blocks, so release still runs if stop throws, for example after a failed init.
     * Nulling codec makes a second release a no-op.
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
