package com.jalvolix.utils.download;

import android.util.SparseArray;

import com.liulishuo.filedownloader.BaseDownloadTask;

/**
 * 下载任务（FileDownloader）的登记，按任务 id 保存
 */
public class DownloadTasksManager {

    private static final DownloadTasksManager sInstance = new DownloadTasksManager();

    private final SparseArray<BaseDownloadTask> mTaskSparseArray = new SparseArray<>();

    private DownloadTasksManager() {
    }

    public static DownloadTasksManager getImpl() {
        return sInstance;
    }

    /**
     * A task with the same id (same url and path) replaces the earlier one.
     */
    public void addTask(BaseDownloadTask task) {
        mTaskSparseArray.put(task.getId(), task);
    }
}
