/*
 * Holds one course record as loose course, catalogue and exercise fields plus a nested download
 * record. Every download accessor on the outer class (status, byte counts, id, url, path) first
 * creates the nested DownloadMsgEntity if it is null and then reads or writes through it, so those
 * values live only in the nested object. toContentValues uses the same lazy creation and writes
 * the download id, url and local path under the ID, URL and PATH keys. The remaining fields are
 * plain properties, several of them lists of this same type, which lets one instance carry a tree
 * of child courses or topic types.
 */
package com.jalvolix.entity.oldstyle;

import android.content.ContentValues;

import com.liulishuo.filedownloader.BaseDownloadTask;

import java.util.List;

public class OldCourseEntity extends OldBaseEntity {
	/**
	 * Key names used by toContentValues; ID is filled from the download record's id, not from
	 * courseId.
	 */
	public static final String ID = "id";
	public static final String URL = "url";
	public static final String PATH = "path";

    /**
     * Created on demand by the delegating accessors below; getDownloadMsgEntity returns the raw
     * field, so it gives null until one of those accessors, toContentValues or the setter has run.
     */
    private DownloadMsgEntity downloadMsgEntity;

    /**
     * Per-course download state. Only status, byte counts, id, url and local path are mirrored on
     * the outer class; the unzip path, the need and was flags, percent and the task handle are
     * reached only through getDownloadMsgEntity().
     */
    public static class DownloadMsgEntity {
        //下载状态
        private int status;
        //本地路径
        private String localPath;
        //解压后路径
        private String unZipPath;
        private int id;
        private String url;
        //是否需要下载
        private boolean needDownload;
        //文件版本是否需要更新
        private boolean needUpdate;
        private long soFarBytes;
        private long totalBytes;
        private boolean wasDownload;
        /**
         * Stored as given; nothing in this class derives it from soFarBytes and totalBytes.
         */
        private float percent;
        /**
         * Holds the BaseDownloadTask that goes with this record; this class only stores the
         * reference and does not start or cancel it.
         */
        private BaseDownloadTask baseDownloadTask;

        /**
         * Status starts at 0, the same value an unset int field has, so a freshly created record
         * reports status 0, zero bytes and id 0.
         */
        public DownloadMsgEntity() {
            this.status = 0;
        }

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


        public BaseDownloadTask getBaseDownloadTask() {
            return baseDownloadTask;
        }

        public void setBaseDownloadTask(BaseDownloadTask baseDownloadTask) {
            this.baseDownloadTask = baseDownloadTask;
        }
    }


    public DownloadMsgEntity getDownloadMsgEntity() {
        return downloadMsgEntity;
    }

    /**
     * Replaces the whole download record; passing null is accepted, and the next delegating
     * accessor then starts over with a new record whose status, byte counts and id are 0 and whose
     * url and path are null.
     */
    public void setDownloadMsgEntity(DownloadMsgEntity downloadMsgEntity) {
        this.downloadMsgEntity = downloadMsgEntity;
    }

    //下载状态
    public int getStatus() {
        // Reading also creates the record: on a new instance getStatus() returns 0 and afterwards
        // getDownloadMsgEntity() is no longer null.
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
     * This id belongs to the download record and is separate from courseId and courseFileId.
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
     * 本地路径
     */
    public String getPath() {
        // Maps to the record's localPath, which is also what toContentValues writes under PATH; it
        // is unrelated to the filePath field further down.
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

    /**
     * Plain course properties start here; none of them feed into toContentValues.
     */
    private String courseId;
    private String courseName;
    private String name;
    private String author;
    /**
     * timeStamp and updTimeStamp are raw longs; this class attaches no unit to them and never
     * compares them.
     */
    private long timeStamp;
    private long updTimeStamp;
    private int subCourseNum;
    private String remark;
    private int score;
    /**
     * Flags such as isCourse, isCollect and isPraise are kept as Strings, and this class never
     * parses or checks their values.
     */
    private String isCourse;
    private String isCollect;
    private int collectNum;
    private String isPraise;
    private int praiseNum;//点赞数
    /**
     * subList, courseList and topicTypeList each hold further OldCourseEntity objects, so a course
     * can nest children to any depth; the setters store the list reference passed in and the
     * getters return it without copying.
     */
    private List<OldCourseEntity> subList;// 子课程列表
    private List<OldCourseEntity> courseList;
    private String isHomework;// 是否有作业
    private String isCoursing;// 是否正在上课中
    private String onClassingId;//上课id

    private List<OldMemberEntity> memberList;//课程成员
    private String isContinue;//是否已添加作品

    private String parentName;//父目录名

    /**
     * 添加习题
     **/
    private String topicTypeId;//题目分类id
    private List<OldCourseEntity> topicTypeList;//题目分类集合
    /**
     * The only boolean selection flag here, read through ischose(); it is set independently of the
     * String isSelect.
     */
    private boolean ischose;
    private String isSelect;//习题是否已经添加
    /**
     * 精品课程
     **/
    private String isNewCourse;//是否最新课程
    /**
     * 堂堂测
     */
    private String classId;

    /**
     * 电子课本
     **/
    private int orderby;//排序
    private String courseFileId;// 课程文件id
    /**
     * Separate from getPath(), which reads the download record's local path.
     */
    private String filePath;
    private String version;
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

    public List<OldCourseEntity> getSubList() {
        return subList;
    }

    public void setSubList(List<OldCourseEntity> subList) {
        this.subList = subList;
    }

    public List<OldCourseEntity> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<OldCourseEntity> courseList) {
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

    public List<OldMemberEntity> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<OldMemberEntity> memberList) {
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

    public List<OldCourseEntity> getTopicTypeList() {
        return topicTypeList;
    }

    public void setTopicTypeList(List<OldCourseEntity> topicTypeList) {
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
     * Builds the row written for this course's download: the id as an int, then url and local path
     * as Strings.
     */
    public ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        // Gives the three reads below a record to read from; as a side effect, a call on a new
        // instance leaves an empty record attached.
        if (downloadMsgEntity==null){
            downloadMsgEntity=new DownloadMsgEntity();
        }
        // For an instance never given download data the result is id=0, url=null, path=null, since
        // the record's url and localPath start unset.
        contentValues.put(ID, downloadMsgEntity.getId());
        contentValues.put(URL, downloadMsgEntity.getUrl());
        contentValues.put(PATH, downloadMsgEntity.getLocalPath());
        return contentValues;
    }
}
