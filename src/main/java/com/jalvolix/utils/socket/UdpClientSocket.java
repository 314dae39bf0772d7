package com.jalvolix.utils.socket;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

/**
 * 发送 UDP 数据包（心跳）。不等待回复。
 */
public class UdpClientSocket {

    private final DatagramSocket mSocket;

    public UdpClientSocket() throws SocketException {
        mSocket = new DatagramSocket();
    }

    /**
     * Resolves host (name or address) and sends data as one datagram. Must not run on the main
     * thread.
     */
    public void send(String host, int port, byte[] data) throws IOException {
        DatagramPacket packet = new DatagramPacket(data, data.length, InetAddress.getByName(host), port);
        mSocket.send(packet);
    }

    public void close() {
        mSocket.close();
    }
}
