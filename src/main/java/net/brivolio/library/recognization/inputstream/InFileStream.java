package net.brivolio.library.recognization.inputstream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件识别的音频输入。识别参数 "infile" 写为
 * "#net.brivolio.library.recognization.inputstream.InFileStream.create16kStream()"，引擎按这个名字
 * 调用 create16kStream() 取得音频流（16kHz、16 位、单声道 PCM）。
 */
public class InFileStream {

    private static InputStream sInputStream;

    public static void setInputStream(InputStream inputStream) {
        sInputStream = inputStream;
    }

    /**
     * Closes and forgets the stream of the previous recognition.
     */
    public static void reset() {
        if (sInputStream != null) {
            try {
                sInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            sInputStream = null;
        }
    }

    /**
     * The stream set by setInputStream; an empty stream when none is set.
     */
    public static InputStream create16kStream() {
        return sInputStream != null ? sInputStream : new ByteArrayInputStream(new byte[0]);
    }
}
