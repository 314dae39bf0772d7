/*
 * Copies a raw PCM file into a new WAV file: first a 44-byte RIFF header built from the input's
 * size on disk and the fixed 16 kHz mono 16-bit format, then the PCM bytes streamed through in 8
 * KiB chunks. The header is computed before any data is read, so the input must not change while
 * it is copied.
 */
package net.brivolio.library.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * PCM 转 WAV：在原始 PCM 前加 44 字节的 WAV(RIFF) 头。PCM 为 16kHz、单声道、16 位（识别录音的格式）。
 */
public class PcmToWavUtil {

    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNELS = 1;
    private static final int BITS_PER_SAMPLE = 16;

    public void pcmToWav(String inFilename, String outFilename) throws IOException {
        long dataLength = new File(inFilename).length();
        InputStream in = new BufferedInputStream(new FileInputStream(inFilename));
        OutputStream out;
        try {
            // If the output cannot be opened, the input that is already open is closed before the
            // exception goes on.
            out = new BufferedOutputStream(new FileOutputStream(outFilename));
        } catch (IOException | RuntimeException e) {
            in.close();
            throw e;
        }
        try {
            out.write(wavHeader(dataLength));
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    private byte[] wavHeader(long dataLength) {
        // For this format that is 32000 bytes per second and 2 bytes per sample frame.
        long byteRate = (long) SAMPLE_RATE * CHANNELS * BITS_PER_SAMPLE / 8;
        int blockAlign = CHANNELS * BITS_PER_SAMPLE / 8;
        byte[] header = new byte[44];
        putAscii(header, 0, "RIFF");
        // The RIFF size counts everything after this field: the 36 remaining header bytes plus the
        // data; for example 64000 bytes of PCM (2 s) gives 64036 here and 64000 at offset 40.
        putIntLE(header, 4, dataLength + 36);
        putAscii(header, 8, "WAVE");
        putAscii(header, 12, "fmt ");
        putIntLE(header, 16, 16);               // fmt chunk size
        putShortLE(header, 20, 1);              // PCM
        putShortLE(header, 22, CHANNELS);
        putIntLE(header, 24, SAMPLE_RATE);
        putIntLE(header, 28, byteRate);
        putShortLE(header, 32, blockAlign);
        putShortLE(header, 34, BITS_PER_SAMPLE);
        putAscii(header, 36, "data");
        putIntLE(header, 40, dataLength);
        return header;
    }

    private static void putAscii(byte[] b, int pos, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[pos + i] = (byte) s.charAt(i);
        }
    }

    /**
     * Writes only the low 32 bits, least significant byte first, so a length above 4 GiB wraps.
     */
    private static void putIntLE(byte[] b, int pos, long v) {
        b[pos] = (byte) v;
        b[pos + 1] = (byte) (v >> 8);
        b[pos + 2] = (byte) (v >> 16);
        b[pos + 3] = (byte) (v >> 24);
    }

    private static void putShortLE(byte[] b, int pos, int v) {
        b[pos] = (byte) v;
        b[pos + 1] = (byte) (v >> 8);
    }
}
