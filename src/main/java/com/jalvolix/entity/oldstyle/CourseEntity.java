/*
 * Holds one node of a course tree that, per its field comments, may be a course, a chapter or a
 * resource, with nested lists of the same type for children. Download state lives in a nested
 * DownloadMsgEntity. Every status, byte-count, id, url and path accessor first creates that holder
 * if it is null and then delegates to it, so these calls work on a fresh entity and return 0 or
 * null. toContentValues() packs the holder's id, url and local path under the ID, URL and PATH
 * keys. Every other accessor just reads or writes its own field.
 */
package com.jalvolix.entity.oldstyle;

import android.content.ContentValues;

import com.liulishuo.filedownloader.BaseDownloadTask;

import java.util.List;

public class CourseEntity extends BaseEntity {

    private String courseId; //课程ID
    private String courseName; //课程名称

    //章节数据字段
    private String name; //章节名称
    private int subCourseNum; //子分类个数

    //资源数据字段
    private String remark; //资源描述
    private String version; //资源版本号
    /**
     * These are the only keys toContentValues() writes, so a row built from this entity has
     * exactly these three entries, and any table receiving it must have columns with these names.
     */
    public static final String ID = "id";
    public static final String PATH = "path";
    public static final String URL = "url";

    /**
     * This accessor sits above the field it returns, which Java allows. It returns the list by
     * reference and gives null until setTopicTypeList is called.
     */
    public List<CourseEntity> getTopicTypeList() {
        return topicTypeList;
    }

    public void setTopicTypeList(List<CourseEntity> topicTypeList) {
        this.topicTypeList = topicTypeList;
    }

    /**
     * The score is a plain int that starts at 0. Nothing here adds it into another value.
     */
    private int score; //资源基本分

    //自定义字段
    private String isCourse; //是否是课程（即:这条数据是分类还是资源）
    private String isCollect; //是否是收藏点（课程）
    private int collectNum; //课程收藏人数

    private String isPraise; //是否已点赞
    private int praiseNum; //点赞数

    //课堂字段
    private String isHomework;
    private String isCoursing;
    private String isContinue;
    private String topicTypeId;

    private String classId;
    private String author;
    /**
     * Both stamps are longs stored exactly as passed. No unit conversion or ordering check between
     * creation and update happens here.
     */
    private long timeStamp;
    private long updTimeStamp;

    /**
     * The three CourseEntity lists let one instance carry children of its own type, each of which
     * may nest further. All of them are null until set and are kept by reference.
     */
    private List<MemberEntity> memberList;
    private List<CourseEntity> subList;
    private List<CourseEntity> courseList;
    private List<CourseEntity> topicTypeList;

    //下载数据
    private String courseFileId;
    /**
     * This field is separate from getPath() and setPath(), which use the holder's localPath.
     * Setting one path does not change the other.
     */
    private String filePath; //文件本地地址
    //切屏字段
    private String isSelect;
    private String isNewCourse;

    //控制是否选择的字段
    private boolean ischose;
    private String onClassingId;

    /**
     * Any download accessor below or toContentValues() creates this holder lazily, so after one of
     * those calls it is not null. Passing null to setDownloadMsgEntity discards all download
     * state, and the next accessor installs a fresh holder with status 0 and null url.
     */
    private DownloadMsgEntity downloadMsgEntity;

    private int orderby;
    private String parentName;

    /**
     * Unlike the other download accessors, this returns null if no holder has been created yet, so
     * callers must check before using it.
     */
    public DownloadMsgEntity getDownloadMsgEntity() {
        return downloadMsgEntity;
    }

    public void setDownloadMsgEntity(DownloadMsgEntity downloadMsgEntity) {
        this.downloadMsgEntity = downloadMsgEntity;
    }

    /**
     * Even a read installs the holder, so this getter changes the entity. Trace: new
     * CourseEntity().getStatus() creates a holder whose status field starts at 0 and returns 0.
     */
    public int getStatus() {
        if (downloadMsgEntity == null) {
            downloadMsgEntity = new DownloadMsgEntity();
        }
        return downloadMsgEntity.getStatus();
    }

    public void setStatus(int status) {
        if (downloadMsgEntity == null) {
            downloadMsgEntity = new DownloadMsgEntity();
        }
        downloadMsgEntity.setStatus(status);
    }

    /**
     * Byte counts are stored raw. Nothing here works out percent from them: after
     * setSoFarBytes(512) and setTotalBytes(1024), the holder's getPercent() still returns 0.0
     * until setPercent is called.
     */
    public long getSoFarBytes() {
        if (downloadMsgEntity == null) {
            downloadMsgEntity = new DownloadMsgEntity();
        }
        return downloadMsgEntity.getSoFarBytes();
    }

    public void setSoFarBytes(long soFarBytes) {
        if (downloadMsgEntity == null) {
            downloadMsgEntity = new DownloadMsgEntity();
        }
        downloadMsgEntity.setSoFarBytes(soFarBytes);
    }

    public long getTotalBytes() {
        if (downloadMsgEntity == null) {
            downloadMsgEntity = new DownloadMsgEntity();
        }
        return downloadMsgEntity.getTotalBytes();
    }

    public void setTotalBytes(long totalBytes) {
        if (downloadMsgEntity == null) {
            downloadMsgEntity = new DownloadMsgEntity();
        }
        downloadMsgEntity.setTotalBytes(totalBytes);
    }

    /**
     * This id is the holder's int id. It is unrelated to the String courseId field, and
     * toContentValues() writes this one under ID.
     */
    public int getId() {
        if (downloadMsgEntity == null) {
            downloadMsgEntity = new DownloadMsgEntity();
        }
        return downloadMsgEntity.getId();
    }

    public void setId(int id) {
        if (downloadMsgEntity == null) {
            downloadMsgEntity = new DownloadMsgEntity();
        }
        downloadMsgEntity.setId(id);
    }

    public String getUrl() {
        if (downloadMsgEntity == null) {
            downloadMsgEntity = new DownloadMsgEntity();
        }
        return downloadMsgEntity.getUrl();
    }

    public void setUrl(String url) {
        if (downloadMsgEntity == null) {
            downloadMsgEntity = new DownloadMsgEntity();
        }
        downloadMsgEntity.setUrl(url);
    }

    /**
     * The path comes from the holder's localPath, not from the filePath field. The two can differ.
     */
    public String getPath() {
        if (downloadMsgEntity == null) {
            downloadMsgEntity = new DownloadMsgEntity();
        }
        return downloadMsgEntity.getLocalPath();
    }

    public void setPath(String path) {
        if (downloadMsgEntity == null) {
            downloadMsgEntity = new DownloadMsgEntity();
        }
        downloadMsgEntity.setLocalPath(path);
    }

    private String data326;
    private String data42;
    private String data43;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public long getUpdTimeStamp() {
        return updTimeStamp;
    }

    public void setUpdTimeStamp(long updTimeStamp) {
        this.updTimeStamp = updTimeStamp;
    }

    public int getSubCourseNum() {
        return subCourseNum;
    }

    public void setSubCourseNum(int subCourseNum) {
        this.subCourseNum = subCourseNum;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getIsCourse() {
        return isCourse;
    }

    public void setIsCourse(String isCourse) {
        this.isCourse = isCourse;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public List<CourseEntity> getSubList() {
        return subList;
    }

    public void setSubList(List<CourseEntity> subList) {
        this.subList = subList;
    }

    public List<CourseEntity> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<CourseEntity> courseList) {
        this.courseList = courseList;
    }

    public String getIsHomework() {
        return isHomework;
    }

    public void setIsHomework(String isHomework) {
        this.isHomework = isHomework;
    }

    public String getIsCoursing() {
        return isCoursing;
    }

    public void setIsCoursing(String isCoursing) {
        this.isCoursing = isCoursing;
    }

    public String getOnClassingId() {
        return onClassingId;
    }

    public void setOnClassingId(String onClassingId) {
        this.onClassingId = onClassingId;
    }

    public List<MemberEntity> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<MemberEntity> memberList) {
        this.memberList = memberList;
    }

    public String getIsContinue() {
        return isContinue;
    }

    public void setIsContinue(String isContinue) {
        this.isContinue = isContinue;
    }

    public String getTopicTypeId() {
        return topicTypeId;
    }

    public void setTopicTypeId(String topicTypeId) {
        this.topicTypeId = topicTypeId;
    }

    public boolean ischose() {
        return ischose;
    }

    public void setIschose(boolean ischose) {
        this.ischose = ischose;
    }

    public String getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }

    public String getIsNewCourse() {
        return isNewCourse;
    }

    public void setIsNewCourse(String isNewCourse) {
        this.isNewCourse = isNewCourse;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public int getOrderby() {
        return orderby;
    }

    public void setOrderby(int orderby) {
        this.orderby = orderby;
    }

    public String getCourseFileId() {
        return courseFileId;
    }

    public void setCourseFileId(String courseFileId) {
        this.courseFileId = courseFileId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getData326() {
        return data326;
    }

    public void setData326(String data326) {
        this.data326 = data326;
    }

    public String getData42() {
        return data42;
    }

    public void setData42(String data42) {
        this.data42 = data42;
    }

    public String getData43() {
        return data43;
    }

    public void setData43(String data43) {
        this.data43 = data43;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    /**
     * The holder is created first, so a fresh entity yields id 0 with url and path null. The row
     * then carries the holder's id, url and localPath, and no other course field is written.
     */
    public ContentValues toContentValues() {
        ContentValues cv = new ContentValues();
        if (downloadMsgEntity == null) {
            downloadMsgEntity = new DownloadMsgEntity();
        }
        cv.put(ID, downloadMsgEntity.getId());
        cv.put(URL, downloadMsgEntity.getUrl());
        cv.put(PATH, downloadMsgEntity.getLocalPath());
        return cv;
    }

    /**
     * This is a static nested class, so it holds no reference to its enclosing CourseEntity. It
     * stores progress, paths and flags that the outer accessors read and write through delegation.
     */
    public static class DownloadMsgEntity {

        private int id; //id
        private String url; //文件下载地址
        private String localPath; //文件本地地址
        /**
         * The unzip path is reachable only through the holder itself. No outer accessor and not
         * toContentValues() exposes it.
         */
        private String unZipPath; //文件解压文件夹地址
        /**
         * These three booleans start as false and are set independently. Nothing here keeps them
         * consistent with status or with each other.
         */
        private boolean needDownload; //是否需要下载
        private boolean needUpdate; //是否需要更新资源
        private boolean wasDownload; //是否已经下载
        /**
         * The explicit 0 matches Java's default, so a new holder reports status 0 until setStatus
         * is called.
         */
        private int status = 0;
        private long soFarBytes;
        private long totalBytes;
        /**
         * Percent is its own stored float. It is never computed from soFarBytes and totalBytes in
         * this class.
         */
        private float percent;

        public BaseDownloadTask getBaseDownloadTask() {
            return baseDownloadTask;
        }

        public void setBaseDownloadTask(BaseDownloadTask baseDownloadTask) {
            this.baseDownloadTask = baseDownloadTask;
        }

        /**
         * This holds the FileDownloader task by reference. It is declared after its accessors and
         * is null until set, and nothing here starts, pauses or clears the task.
         */
        private BaseDownloadTask baseDownloadTask;

        public boolean isNeedDownload() {
            return needDownload;
        }

        public void setNeedDownload(boolean needDownload) {
            this.needDownload = needDownload;
        }

        public long getSoFarBytes() {
            return soFarBytes;
        }

        public String getUnZipPath() {
            return unZipPath;
        }

        public void setUnZipPath(String unZipPath) {
            this.unZipPath = unZipPath;
        }

        public void setSoFarBytes(long soFarBytes) {
            this.soFarBytes = soFarBytes;
        }

        public long getTotalBytes() {
            return totalBytes;
        }

        public void setTotalBytes(long totalBytes) {
            this.totalBytes = totalBytes;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getLocalPath() {
            return localPath;
        }

        public void setLocalPath(String localPath) {
            this.localPath = localPath;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isNeedUpdate() {
            return needUpdate;
        }

        public void setNeedUpdate(boolean needUpdate) {
            this.needUpdate = needUpdate;
        }

        public boolean isWasDownload() {
            return wasDownload;
        }

        public void setWasDownload(boolean wasDownload) {
            this.wasDownload = wasDownload;
        }

        public float getPercent() {
            return percent;
        }

        public void setPercent(float percent) {
            this.percent = percent;
        }
    }
}
