/*
 * Sends a one-shot UDP heartbeat carrying the user's status and member id, on a new thread per
 * call so the caller never waits on the socket.
 */
package com.jalvolix.http;

import com.jalvolix.utils.StringUtils;
import com.jalvolix.utils.UserInfoUtils;
import com.jalvolix.utils.socket.PacketData;
import com.jalvolix.utils.socket.UdpClientSocket;

import java.io.IOException;

public class HttpAPI {
	public static void getsendHearbeat(final String ip,final int port,final int userStatus){
		
		
		Thread t=new Thread(new Runnable() {
			public void run() {
				String currentAct = UserInfoUtils.getOnClassingId();
				// No heartbeat goes out before an on-classing id is set or while it reads
				// splashactvity in any letter case.
				if(StringUtils.isEmpty(currentAct)) return ;
				if(currentAct.equalsIgnoreCase("splashactvity"))return ;

				String memid = UserInfoUtils.getInstance().getMemberId();
				// A missing member id is sent as an empty string, so the string is still written
				// into the packet after the status.
				if(StringUtils.isEmpty(memid)){
					memid = "";
				}

				PacketData data = new PacketData(4);
				data.putInt(userStatus);
				data.putString(memid);


				try {
					UdpClientSocket clientSocket = new UdpClientSocket();
					try {
						clientSocket.send(ip, port,data.getBuffer());
					} finally {
						// Closed in finally so the socket is released even when send throws; any
						// exception ends only this thread and is printed to the stack trace.
						clientSocket.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		t.start();
		
		
	}
}
