/*
 * Static helpers around the FileDownloader singleton: one starts a download with a callback
 * listener and returns the task id, one pauses by id, and one wraps a download in an Observable
 * that emits percentages. The static block runs on class load and sets the network thread limit
 * for the whole FileDownloader instance, not just for tasks started here.
 */
package com.jalvolix.utils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class DownLoadUtils {

    static {
        // At most 3 downloads use the network at once, and this applies to every caller of the
        // singleton once this class is loaded.
        FileDownloader.getImpl().setMaxNetworkThreadCount(3);
    }

    /**
     * 开始下载
     *
     * @param url              下载链接
     * @param file             保存的文件名
     * @param downloadListener 下载状态监听器
     * @return 任务ID, 可以用来取消任务或者其它操作.
     */
    public static int download(String url, String file, FileDownloadListener downloadListener) {

        BaseDownloadTask baseDownloadTask = FileDownloader.getImpl().create(url).setPath(file)
                .setCallbackProgressTimes(100);

        // With a null listener the task still starts, and the caller only gets the id.
        if (null != downloadListener) {
            baseDownloadTask.setListener(downloadListener);
        }

        baseDownloadTask.start();

        // This id is the value pause(int) expects.
        return baseDownloadTask.getId();
    }


    /**
     * 暂停
     *
     * @param id 对应的任务ID
     */
    public static void pause(int id) {
        FileDownloader.getImpl().pause(id);
    }

    /**
     * Each subscription creates and starts its own task. It emits whole percentages, completes
     * when the download completes and errors on download error. Pending, paused and warn emit
     * nothing, so a paused download leaves the stream open.
     */
    public static Observable<Integer> download(final String url, final String saveFilePath) {
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(final ObservableEmitter<Integer> observableEmitter) throws Exception {
                FileDownloader.getImpl().create(url)
                        .setPath(saveFilePath)
                        .setCallbackProgressTimes(100)
                        .setListener(new FileDownloadListener() {
                            @Override
                            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                            }

                            @Override
                            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                // Progress with an unknown total is skipped instead of dividing by
                                // zero or a negative number.
                                if (totalBytes > 0) {
                                    // The long 100L keeps the product from overflowing int for
                                    // files over about 21 MB; for example, 1500 of 6000 bytes
                                    // gives 25.
                                    observableEmitter.onNext((int) (soFarBytes * 100L / totalBytes));
                                }
                            }

                            @Override
                            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                            }

                            @Override
                            protected void completed(BaseDownloadTask task) {
                                observableEmitter.onComplete();
                            }

                            @Override
                            protected void error(BaseDownloadTask task, Throwable e) {
                                observableEmitter.onError(e);
                            }

                            @Override
                            protected void warn(BaseDownloadTask task) {

                            }
                        }).start();
            }
        });

    }


}
