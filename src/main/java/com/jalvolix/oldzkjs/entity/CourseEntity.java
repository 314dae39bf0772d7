/*
 * Serves as one entity for several kinds of items, including courseware, homework, books and
 * courses. It stores many server-side fields through plain getters and setters. Download state
 * lives in a nested DownloadMsgEntity. The outer status, byte-count, id, url and path accessors
 * delegate to that nested object, creating it on first use. toContentValues packs three of those
 * download fields under the class's key constants.
 */
package com.jalvolix.oldzkjs.entity;

import android.content.ContentValues;

import com.liulishuo.filedownloader.BaseDownloadTask;

import java.util.List;

public class CourseEntity extends BaseEntity {//课件，作业，书籍，课程

    /**
     * DataType 指课件的文件类型。（参见枚举表23）
     * id 课件id。
     * name 课件名称。
     * filePath 课件压缩包的地址。(该地址可以JSON.parse(filePath)(参见枚举表23)FilePlayerPage(参见枚举表27)数据封装。)
     * orderby 课件排序
     * subCourseNum 是否新课件 1是，0不是。
     * remark 课件描述。
     * score 评分。
     * isCourse 是否收藏。
     * collectNum 课件收藏数量。
     * isPraise 是否点赞。(此字段暂时保留)
     * praiseNum 课件点赞数量。(此字段暂时保留)
     * subList 版本下的课本信息
     *
     */

    public static final String URL = "url";
    public static final String ID = "id";
    public static final String PATH = "path";

    private String courseId;
    private String courseName;
    private String name;//部分成员名称
    private String filePath;
    private String author;
    private String version;//版本名
    private String data326;
    private String data42;
    private String data43;

    /**
     * timeStamp 创建时间戳
     */
    private long timeStamp;
    private long updTimeStamp;

    private int subCourseNum;//资源数目
    private String remark;
    private int score;
    private String isCourse;//是否有版本
    private String isCollect;
    private int collectNum;

    private String isPraise;
    private int praiseNum;
    /**
     * subList, topicTypeList and courseList all hold the enclosing type, so entries nest to any
     * depth.
     */
    private List<CourseEntity> subList;
    private List<CourseEntity> topicTypeList;

    private List<MemberEntity> memberList;
    private List<CourseEntity> courseList;

    private String isHomework;
    private String isCoursing;
    private String onClassingId;
    private String isContinue;
    private String topicTypeId;
    private boolean ischose;
    private String isSelect;
    private int orderby;

    private String isNewCourse;
    private String classId;
    private String courseFileId;


    private String parentName;

    /**
     * Tracks the download of one item: source url, local and unzip paths, an int id, byte
     * progress, status, percent, the FileDownloader task and three flags. percent is stored
     * separately and is never derived from the byte counts here. A caller that updates the bytes
     * must also set percent to keep them in step.
     */
    public static class DownloadMsgEntity{
        private String url;
        private String localPath;
        private int id;
        private long soFarBytes;
        /**
         * The explicit 0 equals Java's default, so a freshly created nested object reports status
         * 0.
         */
        private int status = 0;
        private long totalBytes;
        private float percent;
        /**
         * Keeps a reference to the FileDownloader task object, so whoever owns this entity can
         * reach the running task.
         */
        private BaseDownloadTask baseDownloadTask;
        private boolean needDownload;
        /**
         * unZipPath, needDownload, needUpdate and wasDownload are reachable only through the
         * nested object; the outer class has no delegates for them.
         */
        private String unZipPath;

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

        /**
         * Stores into localPath; the outer getPath and setPath read and write this same field.
         */
        public void setLocalPath(String path) {
            this.localPath = path;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }


        //需要更新本地数据
        private boolean needUpdate;
        private boolean wasDownload;
        public boolean isNeedUpdate() {
            return needUpdate;
        }

        public void setNeedUpdate(boolean needUpdata) {
            this.needUpdate = needUpdata;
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

        public BaseDownloadTask getBaseDownloadTask() {
            return baseDownloadTask;
        }

        public void setBaseDownloadTask(BaseDownloadTask baseDownloadTask) {
            this.baseDownloadTask = baseDownloadTask;
        }
    }

    /**
     * Null until setDownloadMsgEntity is called or any delegating accessor creates it.
     */
    private DownloadMsgEntity downloadMsgEntity;

    /**
     * Unlike the delegates, this can return null, because it does not create the nested object.
     */
    public DownloadMsgEntity getDownloadMsgEntity() {
        return downloadMsgEntity;
    }

    public void setDownloadMsgEntity(DownloadMsgEntity downloadMsgEntity) {
        this.downloadMsgEntity = downloadMsgEntity;
    }

    /**
     * A read here has a side effect. On a fresh entity, getStatus() returns 0 and leaves
     * downloadMsgEntity non-null. After that, getDownloadMsgEntity() returns that object instead
     * of null.
     */
    public int getStatus() {
        if (downloadMsgEntity == null) {
            downloadMsgEntity = new DownloadMsgEntity();
        }
        return downloadMsgEntity.getStatus();
    }

    /**
     * Writes into the current nested object. A later setDownloadMsgEntity replaces that object,
     * and this status value goes with it.
     */
    public void setStatus(int status) {
        if (downloadMsgEntity == null) {
            downloadMsgEntity = new DownloadMsgEntity();
        }
        downloadMsgEntity.setStatus(status);
    }

    /**
     * Byte counts are longs, so files larger than 2 GB do not overflow; both read 0 until set.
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
     * This int id belongs to the download record and is unrelated to the String courseId. It is 0
     * until set.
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

    /**
     * Returns null until a url is set, even though the nested object is created on demand.
     */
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
     * Reads the local download path, which is a different field from the filePath accessors
     * further down.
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

    public List<CourseEntity> getTopicTypeList() {
        return topicTypeList;
    }

    public void setTopicTypeList(List<CourseEntity> topicTypeList) {
        this.topicTypeList = topicTypeList;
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

    /**
     * A primitive int, so unset items read 0 and share one position in any ordering built on it.
     */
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

    /**
     * filePath is a course field set from the data. It is separate from the download's localPath
     * behind getPath.
     */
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
     * Creates the nested object if needed, then puts only id, url and path; none of the course
     * fields are included. For a fresh entity this gives id 0 with null url and path entries.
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
}
