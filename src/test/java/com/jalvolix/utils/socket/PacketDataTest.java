package com.jalvolix.utils.socket;

import org.junit.Test;

import java.lang.reflect.Method;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** The heartbeat packet: big-endian ints and length-prefixed UTF-8, as the server stand-in reads it. */
public class PacketDataTest {

    @Test
    public void writesBigEndianIntsAndLengthPrefixedUtf8() {
        PacketData p = new PacketData(4);
        p.putInt(2);
        p.putString("M张");
        assertArrayEquals(new byte[]{0, 0, 0, 2, 0, 0, 0, 4, 'M', (byte) 0xE5, (byte) 0xBC, (byte) 0xA0}, p.getBuffer());
    }

    @Test
    public void theServerStandInReadsTheHeartbeatBack() throws Exception {
        PacketData p = new PacketData(4);
        p.putInt(1);
        p.putString("MB0123456789");
        Method parse = Class.forName("standin.server.StandInServer").getDeclaredMethod("parseBeat", byte[].class, int[].class);
        parse.setAccessible(true);
        int[] status = new int[1];
        assertEquals("MB0123456789", parse.invoke(null, p.getBuffer(), status));
        assertEquals(1, status[0]);
    }
}
