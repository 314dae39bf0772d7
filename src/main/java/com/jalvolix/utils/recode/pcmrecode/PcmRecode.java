/*
 * Records microphone audio at 16000 Hz, 16-bit, into a raw PCM file, optionally writes the same
 * samples into a WAV file, and plays either file back. One shared instance holds a volatile state
 * that both gates the public calls and drives the worker threads. startRecord sets RECORDING and
 * starts AudioRecordThread, which loops until stopRecord changes the state, then patches the WAV
 * header and returns to IDLE. startPlayPCM and startPlayWav run only from IDLE and read the files
 * named by the latest startRecord; stopPlay ends the playback loop. Every state change reaches the
 * listener on the main thread.
 */
package com.jalvolix.utils.recode.pcmrecode;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.jalvolix.utils.FileUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class PcmRecode {

    /**
     * 采样率
     */
    private final static int AUDIO_FREQUENCY = 16000;
    /**
     * 音频输入通道
     */
    private static final int RECORD_CHANNEL_CONFIG = 1;
    /**
     * 音频输出通道
     */
    private static final int PLAY_CHANNEL_CONFIG = AudioFormat.CHANNEL_OUT_MONO;
    /**
     * 音频数据编码
     */
    private static final int AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT;


    /**
     * Multipliers on the minimum buffer sizes the platform reports for recording and playback; at
     * 1 each thread uses exactly that minimum.
     */
    private static final int RECORD_AUDIO_BUFFER_TIMES = 1;
    private static final int PLAY_AUDIO_BUFFER_TIMES = 1;

    private final static String TAG = "PcmRecode";

    /**
     * Static and set by init, so the static cleanCache can reach the folders without an instance.
     */
    private static String pcmCacheFolder;

    private static String wavCacheFolder;

    private static final String TMP_PCM_FOLDER_NAME = "PcmFolder";

    private static final String TMP_WAV_FOLDER_NAME = "WavFolder";


    /**
     * IDLE is the only state from which recording or playback may start. The worker threads turn
     * STOP_RECORD and STOP_PLAY back into IDLE. ERROR is only sent to the listener and is never
     * stored in the field.
     */
    public enum RecodeState {
        ERROR, IDLE, RECORDING, STOP_RECORD, PLAYING, STOP_PLAY
    }


    private static PcmRecode instance = new PcmRecode();


    /**
     * Volatile because the worker threads poll it in their loops while the synchronized public
     * methods change it on other threads.
     */
    private volatile RecodeState state = RecodeState.IDLE;

    private AudioRecordThread aRecordThread;

    /**
     * Paths of the latest startRecord call; the playback methods reuse them. wavFile keeps its
     * earlier value when a recording is made without WAV.
     */
    private File pcmFile = null;
    private File wavFile = null;

    private OnState onStateListener;

    /**
     * Bound to the main looper, so listener callbacks run on the UI thread whichever thread calls
     * notifyState.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public static interface OnState {
        void onStateChanged(RecodeState state);
    }

    private PcmRecode() {
        init();
    }

    public static PcmRecode getInstance() {
        if (instance == null) {
            instance = new PcmRecode();
        }
        return instance;
    }

    /**
     * Builds both cache folder paths, PCM under the audio folder from FileUtils and WAV under the
     * external storage root, and creates each folder if it is absent.
     */
    public void init() {
        pcmCacheFolder = FileUtils.getAudioFolder().getAbsolutePath()
                + File.separator + TMP_PCM_FOLDER_NAME;

        File file = new File(pcmCacheFolder);
        if (!file.exists()) {
            file.mkdirs();
        }

        wavCacheFolder = Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator + TMP_WAV_FOLDER_NAME;
        File file1 = new File(wavCacheFolder);
        if (!file1.exists()) {
            file1.mkdirs();
        }
    }

    public void setOnStateListener(OnState onStateListener) {
        this.onStateListener = onStateListener;
    }

    /**
     * Deletes the entries directly inside both folders whose paths init stored.
     */
    public static void cleanCache() {
        if (!TextUtils.isEmpty(pcmCacheFolder)) {
            File file = new File(pcmCacheFolder);
            if (file.exists()) {
                for (File f : file.listFiles()) {
                    f.delete();
                }

            }
        }
        if (!TextUtils.isEmpty(wavCacheFolder)) {
            File file = new File(wavCacheFolder);
            if (file.exists()) {
                for (File f : file.listFiles()) {
                    f.delete();
                }

            }
        }
    }


    /**
     * 开始录制，录制内容存为 pcmPath 文件
     *
     * @param pcmPath 要录制到的文件
     */
    public synchronized void startRecord(boolean createWav, String pcmPath, String wavPath) {
        // Allowed only from IDLE; a call made while recording or playing is logged and ignored.
        if (!state.equals(RecodeState.IDLE)) {
            Log.w(TAG, "\u65e0\u6cd5\u5f00\u59cb\u5f55\u5236\uff0c\u5f53\u524d\u72b6\u6001\u4e3a " + state);
            return;
        }

        // An existing file at either path is replaced by an empty one. A failure here is only
        // printed, and recording still goes ahead.
        try {
            pcmFile = new File(pcmPath);
            if (pcmFile.exists()) {
                pcmFile.delete();
            }
            pcmFile.createNewFile();

            if (createWav) {
                wavFile = new File(wavPath);
                if (wavFile.exists()) {
                    wavFile.delete();
                }
                wavFile.createNewFile();
            }

            Log.d(TAG, "tmp file " + pcmFile.getName());

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Interrupts any leftover thread before replacing it; that thread's loop checks
        // isInterrupted on each pass.
        if (aRecordThread != null) {
            aRecordThread.interrupt();
            aRecordThread = null;
        }

        aRecordThread = new AudioRecordThread(createWav);
        // RECORDING is set before start, so the run loop's condition already holds on its first
        // check.
        state = RecodeState.RECORDING;
        notifyState(state);
        aRecordThread.start();


    }

    public synchronized void stopRecord() {
        if (!state.equals(RecodeState.RECORDING)) {
            return;
        }
        // Only flags the thread. The loop sees STOP_RECORD after its current read, and the thread
        // itself sets IDLE when done.
        state = RecodeState.STOP_RECORD;
        notifyState(state);
    }

    public synchronized boolean isIdle() {
        return RecodeState.IDLE.equals(state);
    }


    /**
     * Its AudioRecord is created in the constructor on the caller's thread and released in run's
     * finally block, so each instance records only once.
     */
    private class AudioRecordThread extends Thread {
        AudioRecord aRecord;
        /**
         * The constructor replaces this default with the platform minimum for the recording
         * format; that value sizes each read and the placeholder header length.
         */
        int bufferSize = 10240;

        boolean createWav = false;

        AudioRecordThread(boolean c) {
            createWav = c;
            // 采样率 16000  pcm 16bit
            bufferSize = AudioRecord.getMinBufferSize(AUDIO_FREQUENCY, RECORD_CHANNEL_CONFIG,
                    AUDIO_ENCODING)
                    * RECORD_AUDIO_BUFFER_TIMES;
            Log.d(TAG, "record buffer size = " + bufferSize);
            aRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, AUDIO_FREQUENCY,
                    RECORD_CHANNEL_CONFIG, AUDIO_ENCODING, bufferSize);
        }


        @Override
        public void run() {
            // RECORDING is set in startRecord() before this thread starts.

            Log.d(TAG, "\u5f55\u5236\u5f00\u59cb");

            FileOutputStream os = null;
            FileOutputStream wos = null;
            try {
                os = new FileOutputStream(pcmFile);
                // 仅在需要生成 wav 时打开 wav 文件
                wos = createWav ? new FileOutputStream(wavFile) : null;

                if (createWav) {
                    // The real data length is only known at the end, so this header carries
                    // bufferSize as a placeholder and is rewritten in place after recording.
                    writeWavFileHeader(wos, bufferSize, AUDIO_FREQUENCY, aRecord.getChannelCount());
                }


                // 开始录制音频
                aRecord.startRecording();
                int read = 0;
                // 定义缓冲区
                byte[] buffer = new byte[bufferSize];
                // 循环开始录制音频
                while (state.equals(RecodeState.RECORDING)) {
                    if (isInterrupted()) {
                        break;
                    }
                    // Each pass reads up to one buffer and appends it to the PCM file and, when a
                    // WAV is wanted, to the WAV file after its 44-byte header, so both files hold
                    // the same samples.
                    read = aRecord.read(buffer, 0, buffer.length);
                    os.write(buffer, 0, read);
                    os.flush();

                    if (createWav) {
                        wos.write(buffer, 0, read);
                        wos.flush();
                    }
                }

                // 录制结束
                aRecord.stop();
                // Both streams are closed before RandomAccessFile reopens the WAV file.
                // closeQuietly closes them again in finally.
                os.close();
                if (wos != null) {
                    wos.close();
                }

                if (createWav) {
                    RandomAccessFile raf = new RandomAccessFile(wavFile, "rw");
                    // The PCM file length equals the WAV data size because every chunk went to
                    // both files. For example, 3 s of one-channel 16-bit audio at 16000 Hz gives
                    // 96000 data bytes and a RIFF size of 96036.
                    byte[] header = generateWavFileHeader(pcmFile.length(),
                            AUDIO_FREQUENCY, aRecord.getChannelCount());
                    Log.d(TAG, "header: " + getHexString(header));
                    // Writing at offset 0 replaces only the first 44 bytes and leaves the samples
                    // after them in place.
                    raf.seek(0);
                    raf.write(header);
                    raf.close();
                    Log.d(TAG, "wavFile.length: " + wavFile.length());
                }

                Log.i(TAG, "audio tmp PCM file len: " + pcmFile.length());

            } catch (Exception e) {
                // The thread still falls through to IDLE below, so the listener receives ERROR and
                // then IDLE.
                Log.e(TAG, "AudioRecordThread:", e);
                notifyState(RecodeState.ERROR);
            } finally {
                closeQuietly(os);
                closeQuietly(wos);
                aRecord.release();
            }
            state = RecodeState.IDLE;
            notifyState(state);
            Log.d(TAG, "\u5f55\u5236\u7ed3\u675f");
        }

    }


    /**
     * Joins each byte as hex, each followed by a comma. toHexString sign-extends the byte, so 0x80
     * prints as ffffff80.
     */
    private static String getHexString(byte[] buffer) {
        StringBuilder sb = new StringBuilder();
        for (byte b : buffer) {
            sb.append(Integer.toHexString(b));
            sb.append(",");
        }
        return sb.toString();
    }

    /**
     * Close helper for finally blocks: it accepts null and logs an IOException instead of throwing
     * it.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            Log.w(TAG, "close", e);
        }
    }


    /**
     * The state to report is captured in the posted Runnable, so later changes to the field do not
     * alter what the listener receives. Nothing is posted when no listener is set.
     */
    private synchronized void notifyState(final RecodeState currentState) {
        if (onStateListener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onStateListener.onStateChanged(currentState);
                }
            });
        }
    }


    /**
     * 任何一种文件在头部添加相应的头文件才能够确定的表示这种文件的格式，
     * wave是RIFF文件结构，每一部分为一个chunk，其中有RIFF WAVE chunk，
     * FMT Chunk，Fact chunk,Data chunk,其中Fact chunk是可以选择的
     */
    private void writeWavFileHeader(FileOutputStream out, long totalAudioLen, long sampleRate, int channels) throws IOException {
        // Writes the 44 header bytes at the stream's current position, which is the start of a
        // newly opened file here.
        byte[] header = generateWavFileHeader(totalAudioLen, sampleRate, channels);
        out.write(header, 0, header.length);
    }

    // 这里提供一个头信息。插入这些信息就可以得到可以播放的文件。
    // 为我为啥插入这44个字节，这个还真没深入研究，不过你随便打开一个wav
    // 音频的文件，可以发现前44个字节基本都是这样的格式。
    private byte[] generateWavFileHeader(long totalAudioLen, long longSampleRate, int channel) {
        int bitResolution = 16;
        long totalDataLen = totalAudioLen + 36;     // 不包含前8个字节的WAV文件总长度
        // For 16000 Hz, one channel and 16 bits this gives 16000 * 1 * 16 / 8 = 32000 bytes per
        // second.
        long byteRate = longSampleRate * channel * bitResolution / 8;

        byte[] header = new byte[44];
        header[0] = 'R'; // RIFF
        header[1] = 'I';
        header[2] = 'F';
        header[3] = 'F';
        //以下四个字节代表的数字，换成十进制的数字就是FileSize-8。
        header[4] = (byte) (totalDataLen & 0xff);//数据大小
        // Each 32-bit field is stored low byte first by shifting by 0, 8, 16 and 24 and masking.
        // For example, 96036 = 0x17724 is stored as 0x24, 0x77, 0x01, 0x00.
        header[5] = (byte) ((totalDataLen >> 8) & 0xff);
        header[6] = (byte) ((totalDataLen >> 16) & 0xff);
        header[7] = (byte) ((totalDataLen >> 24) & 0xff);
        header[8] = 'W'; // WAVE
        header[9] = 'A';
        header[10] = 'V';
        header[11] = 'E';
        header[12] = 'f'; // 'fmt '
        header[13] = 'm';
        header[14] = 't';
        header[15] = ' ';//过渡字节
        //以下四个字节代表的数字，换成十进制的数字就是16
        header[16] = 16; // 4 bytes: size of 'fmt ' chunk
        header[17] = 0;
        header[18] = 0;
        header[19] = 0;
        header[20] = 1; // format = 1
        header[21] = 0;
        //通道数
        header[22] = (byte) channel;
        header[23] = 0;
        //采样率，采样率就是对声音每秒钟采样次数，常用采样频率有11025、22050、44100Hz三种。一般来说，采样频率越高，声音的质量也就越好。
        header[24] = (byte) (longSampleRate & 0xff);
        header[25] = (byte) ((longSampleRate >> 8) & 0xff);
        header[26] = (byte) ((longSampleRate >> 16) & 0xff);
        header[27] = (byte) ((longSampleRate >> 24) & 0xff);
        //每秒所需字节数 = 采样频率 * 每个采样的字节数
        //每次采样的字节数 = 通道数 * 每次采样得到的样本位数 / 8
        header[28] = (byte) (byteRate & 0xff);
        header[29] = (byte) ((byteRate >> 8) & 0xff);
        header[30] = (byte) ((byteRate >> 16) & 0xff);
        header[31] = (byte) ((byteRate >> 24) & 0xff);
        // This assumes 2 bytes per sample, which matches bitResolution 16; one channel gives 2.
        header[32] = (byte) (2 * channel); // block align = 每个样本的字节数 * 通道数
        header[33] = 0;
        header[34] = (byte) bitResolution; // bits per sample
        header[35] = 0;
        header[36] = 'd';
        header[37] = 'a';
        header[38] = 't';
        header[39] = 'a';
        //以下四个字节代表的数字，换成十进制的数字就是data部分数据大小
        header[40] = (byte) (totalAudioLen & 0xff);
        header[41] = (byte) ((totalAudioLen >> 8) & 0xff);
        header[42] = (byte) ((totalAudioLen >> 16) & 0xff);
        header[43] = (byte) ((totalAudioLen >> 24) & 0xff);
        return header;
    }


    /**
     * The track uses the same rate and encoding as the recording, so the raw samples play without
     * a header.
     */
    public synchronized void startPlayPCM() {
        if (!isIdle()) {
            return;
        }
        AudioTrackPlayThread thread = new AudioTrackPlayThread(pcmFile);
        state = RecodeState.PLAYING;
        notifyState(state);
        thread.start();
    }

    /**
     * Same as startPlayPCM, but streams the WAV file from the latest recording made with a WAV
     * path.
     */
    public synchronized void startPlayWav() {
        if (!isIdle()) {
            return;
        }
        AudioTrackPlayThread thread = new AudioTrackPlayThread(wavFile);
        state = RecodeState.PLAYING;
        notifyState(state);
        thread.start();
    }

    /**
     * Only flags the thread and does not notify. The play loop exits before its next read, and the
     * thread reports STOP_PLAY and then IDLE.
     */
    public synchronized void stopPlay() {
        if (!state.equals(RecodeState.PLAYING)) {
            return;
        }
        state = RecodeState.STOP_PLAY;
    }


    private class AudioTrackPlayThread extends Thread {
        AudioTrack track;
        int bufferSize = 10 * 1024;
        File audioFile = null;

        /**
         * The track is built at the minimum buffer size in streaming mode, so each write waits
         * until the track has room.
         */
        AudioTrackPlayThread(File file) {
            //设置线程的优先级
            setPriority(Thread.MAX_PRIORITY);
            audioFile = file;
            // 获得构建对象的最小缓冲区大小
            int minBufferSize = AudioTrack.getMinBufferSize(AUDIO_FREQUENCY, PLAY_CHANNEL_CONFIG,
                    AUDIO_ENCODING)
                    * PLAY_AUDIO_BUFFER_TIMES;
            track = new AudioTrack(AudioManager.STREAM_MUSIC, AUDIO_FREQUENCY, PLAY_CHANNEL_CONFIG,
                    AUDIO_ENCODING, minBufferSize, AudioTrack.MODE_STREAM);
        }

        @Override
        public void run() {
            super.run();
            FileInputStream is = null;
            try {
                is = new FileInputStream(audioFile);
                track.play();
                int read = 0;
                byte[] buffer = new byte[bufferSize];
                // The loop ends when the state leaves PLAYING or when read returns -1 at end of
                // file.
                while (state.equals(RecodeState.PLAYING) && (read = is.read(buffer)) >= 0) {
                    track.write(buffer, 0, read);
                }
                track.stop();
            } catch (Exception e) {
                Log.e(TAG, "AudioTrackPlayThread:", e);
                notifyState(RecodeState.ERROR);
            } finally {
                closeQuietly(is);
                track.release();
            }
            // STOP_PLAY and then IDLE are reported however playback ended, whether by stopPlay,
            // end of file or an exception.
            state = RecodeState.STOP_PLAY;
            notifyState(state);
            state = RecodeState.IDLE;
            notifyState(state);
        }

    }


}
