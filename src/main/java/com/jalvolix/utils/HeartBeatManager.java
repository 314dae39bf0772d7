/*
 * Reports the user's presence to a UDP endpoint with small packets that hold a status code and the
 * member id. startHeartBeat replaces any running timer with an RxJava interval that sends an
 * online packet at once and then once per period. stopHeartBeat disposes that timer, and
 * sendOfflineHearBeat sends one offline packet on its own, apart from the timer. Packets go out on
 * Schedulers.io to the host from RetrofitModule.getUdpValue() at SEND_PORT.
 */
package com.jalvolix.utils;

import com.jalvolix.base.dagger.RetrofitModule;
import com.jalvolix.utils.socket.PacketData;
import com.jalvolix.utils.socket.UdpClientSocket;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class HeartBeatManager {


    private final String TAG = HeartBeatManager.class.getSimpleName();

    private final int NORMAL_PERIOD = 60;//正常发送心跳时间间隔

    public static final int SEND_PORT = 9999;
    public static final int STATUS_ON_LINE = 1;
    public static final int STATUS_OFF_LINE = 2;


    private HeartBeatManager() {

    }

    public static HeartBeatManager getInstance() {
        return HeartBeatCreator.instance;
    }

    /**
     * Holder class: the JVM creates the instance on the first getInstance call, and class
     * initialization makes that creation thread-safe without explicit locking.
     */
    private static class HeartBeatCreator {
        private static final HeartBeatManager instance = new HeartBeatManager();
    }

    /**
     * Subscription of the periodic timer, or null while no heartbeat is running.
     */
    private Disposable mHeartObserver;

    public void startHeartBeat() {
        startHeartBeat(NORMAL_PERIOD);
    }

    /**
     * @param second 用于控制发送心跳的时间间隔（秒），最小为10秒
     */
    private void startHeartBeat(int second) {
        // Stopping first means a second start call restarts the timer with the new period instead
        // of adding a second timer.
        stopHeartBeat();
        // Periods below 10 are raised to 10, so a request for 3 seconds sends every 10 seconds.
        if (second < 10) {
            second = 10;
        }

        if (mHeartObserver != null && !mHeartObserver.isDisposed()) {
            return;
        }

        // An initial delay of 0 sends the first packet at once. interval emits on the computation
        // scheduler, and observeOn moves the blocking UDP send to the IO pool.
        mHeartObserver = Observable.interval(0, second, TimeUnit.SECONDS)
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong1) throws Exception {
                        sendHearBeat(RetrofitModule.getUdpValue(), SEND_PORT, STATUS_ON_LINE);
                    }
                });
    }

    public void stopHeartBeat() {
        if (mHeartObserver != null) {
            mHeartObserver.dispose();
            mHeartObserver = null;
        }
    }


    public void sendOfflineHearBeat() {
        Observable.just(STATUS_OFF_LINE)
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        sendHearBeat(RetrofitModule.getUdpValue(), SEND_PORT, STATUS_OFF_LINE);
                    }
                });

    }

    /**
     * 通过UDP发送心跳包
     *
     * @param statue 上线/下线
     */
    private void sendHearBeat(String ip, int port, int statue) {
        // A missing member id is sent as an empty string, so the packet still carries the status
        // int followed by a string.
        String memberId = UserInfoUtils.getInstance().getMemberId();
        if (StringUtils.isEmpty(memberId)) {
            memberId = "";
        }
        PacketData packetData = new PacketData(4);
        packetData.putInt(statue);
        packetData.putString(memberId);
        // The socket is closed in finally even when send throws. Every exception is printed and
        // swallowed, so one failed send does not end the interval subscription.
        try {
            UdpClientSocket client = new UdpClientSocket();
            try {
                client.send(ip, port, packetData.getBuffer());
            } finally {
                client.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
