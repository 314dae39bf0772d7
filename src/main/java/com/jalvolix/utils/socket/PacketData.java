package com.jalvolix.utils.socket;

import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * UDP 数据包的内容，按写入顺序排列，多字节整数为大端（网络字节序）：
 * <ul>
 * <li>putInt: 4 字节有符号整数</li>
 * <li>putString: 4 字节长度 n，然后 n 字节 UTF-8；null 按 "" 写</li>
 * </ul>
 * The buffer grows as needed, so the initial capacity is only a hint.
 */
public class PacketData {

    private byte[] mBuffer;
    private int mLength;

    public PacketData(int capacity) {
        mBuffer = new byte[Math.max(capacity, 4)];
    }

    public void putInt(int value) {
        ensureCapacity(4);
        mBuffer[mLength++] = (byte) (value >>> 24);
        mBuffer[mLength++] = (byte) (value >>> 16);
        mBuffer[mLength++] = (byte) (value >>> 8);
        mBuffer[mLength++] = (byte) value;
    }

    public void putString(String value) {
        byte[] bytes = (value == null ? "" : value).getBytes(Charset.forName("UTF-8"));
        putInt(bytes.length);
        ensureCapacity(bytes.length);
        System.arraycopy(bytes, 0, mBuffer, mLength, bytes.length);
        mLength += bytes.length;
    }

    /**
     * 已写入的字节（长度正好为写入的内容）
     */
    public byte[] getBuffer() {
        return Arrays.copyOf(mBuffer, mLength);
    }

    private void ensureCapacity(int more) {
        if (mLength + more > mBuffer.length) {
            mBuffer = Arrays.copyOf(mBuffer, Math.max(mBuffer.length * 2, mLength + more));
        }
    }
}
