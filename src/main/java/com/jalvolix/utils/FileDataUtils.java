/*
 * Reads course packages from the app's download folder and manages them: each entry listed there
 * is searched for .json files, and each file is parsed with Gson into a CourseEntity.
 * getDownloadData builds that list, isCourseDataList and isCourseSameList build on it to merge or
 * filter by course id, and setDelteCourseList deletes package folders. The static lists are shared
 * and reassigned by getFileData and getDownloadData, so a later call replaces what an earlier one
 * left there.
 */
package com.jalvolix.utils;

import com.google.gson.Gson;
import com.jalvolix.oldzkjs.entity.CourseEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileDataUtils {

    public static List<File> mFileList;
    public static String mZipPath;
    public static List<File> mJsonFileList;
    public static List<String> mJsonPathList;
    public static List<CourseEntity> mCourseVoList;

    /**
     * Returns the download folder's listing, an empty list when the folder does not exist, or null
     * if anything throws.
     */
    public static List<File> getFileData() {
        try {
            mFileList = new ArrayList<>();
            mZipPath = FileUtils.getDownLoadFolder() + "/";
            if (FileUtils.isFileExists(mZipPath)) {
                mFileList = FileUtils.listFilesInDirNoExtension(mZipPath, false);
            }
            return mFileList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 读取下载目录中各课程包的json文件数据
     */
    public static List<CourseEntity> getDownloadData() {
        try {
            mFileList = new ArrayList<>();
            mJsonFileList = new ArrayList<>();
            mJsonPathList = new ArrayList<>();
            mCourseVoList = new ArrayList<>();
            //压缩包路径
            mZipPath = FileUtils.getDownLoadFolder() + "/";
            //获取文件下载目录下的文件夹
            if (FileUtils.isFileExists(mZipPath)) {
                mFileList = FileUtils.listFilesInDirNoExtension(mZipPath, false);
            }
            //获取所有数据包下的json文件的路径
            for (int i = 0; i < mFileList.size(); i++) {
                //获取Json文件
                List<File> jsonFileList = FileUtils
                        .listFilesInDirWithFilter(mFileList.get(i), ".json", false);
                // A null result from the filter adds nothing for that folder.
                if (jsonFileList != null) {
                    mJsonFileList.addAll(jsonFileList);
                }
            }
            //获取Json文件的路径
            for (int i = 0; i < mJsonFileList.size(); i++) {
                //转化json文件并加入到结合
                String json = FileUtils.readJson(mJsonFileList.get(i).toString());
                // mJsonPathList holds the JSON text returned by readJson, one entry per file, not
                // file paths.
                mJsonPathList.add(json);
            }
            //遍历将json封装成Entiy加入到集合
            for (int i = 0; i < mJsonPathList.size(); i++) {
                CourseEntity courseEntity = new CourseEntity();
                // One CourseEntity per JSON file, ordered by folder and then by file within it.
                courseEntity = new Gson().fromJson(mJsonPathList.get(i), CourseEntity.class);
                //添加到列表中
                mCourseVoList.add(courseEntity);
            }
            return mCourseVoList;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // A return in finally overrides the try's return and swallows any exception, so a
            // failure part-way yields the entries parsed so far instead of null.
            return mCourseVoList;
        }
    }

    /**
     * 用于处理是否同一个课程数据
     */
    public static List<CourseEntity> isCourseDataList() {
        // Merges entries with the same course id, ignoring case, into the first of them: later
        // duplicates add their sub-lists to it and are removed. The inner loop runs backwards so
        // that removing index j does not shift entries still to be checked. Example: ids [A, B, a]
        // give [A, B], with a's sub-courses appended to A's.
        try {
            mCourseVoList = getDownloadData();
            for (int i = 0; i < mCourseVoList.size(); i++) {
                String courseId = mCourseVoList.get(i).getCourseId();
                CourseEntity num = mCourseVoList.get(i);
                //下级课程
                List<CourseEntity> subListA = mCourseVoList.get(i).getSubList();

                for (int j = mCourseVoList.size() - 1; j > i; j--) {
                    String subcourseId = mCourseVoList.get(j).getCourseId();
                    //下级课程
                    List<CourseEntity> sublistB = mCourseVoList.get(j).getSubList();
                    //判断下级课程是否相同
                    if (courseId.equalsIgnoreCase(subcourseId)) {
                        //有相同的将之追加到subListA，删除重复的B
                        subListA.addAll(sublistB);
                        mCourseVoList.remove(j);
                    }

                }
            }
            return mCourseVoList;
        } catch (Exception e) {
            e.printStackTrace();
            // A null course id or sub-list throws inside the loop and makes the whole result null.
            return null;
        }
    }

    /**
     * 用于删除课程列表数据
     *
     * @param type 判断是分课程删除还是全部删除
     */
    public static boolean setDelteCourseList(List<CourseEntity> cru, String idName, String type) {
        // With type "all", deletes each download folder whose name equals a course id in cru (an
        // exact, case-sensitive match); any other type deletes only the folder named idName.
        // Returns false if anything throws, for example a null type.
        try {
            //删除课程
            if (type.equalsIgnoreCase("all")) {
                //获取全部文件夹名
                List<File> fileList = getFileData();
                //存放jsonFile
                List<String> fileNameList = new ArrayList<>();
                //存放文件
                List<String> courseidList = new ArrayList<>();
                //相同菜单id的数据
                List<String> sameList = new ArrayList<>();

                //遍历得到分支下的名字，放入fileNameList
                for (int i = 0; i < fileList.size(); i++) {
                    String string = fileList.get(i).toString();
                    // The folder name is the text after the last / of the path.
                    String name = string.substring(string.lastIndexOf("/") + 1, string.length());
                    fileNameList.add(name);
                }
                //存放courseId集合
                for (int j = 0; j < cru.size(); j++) {
                    String courseId = cru.get(j).getCourseId();
                    courseidList.add(courseId);
                }

                for (String fileString : fileNameList) {
                    if (courseidList.contains(fileString)) {
                        sameList.add(fileString);
                    }
                }
                //删除课程
                for (int k = 0; k < sameList.size(); k++) {
                    //删除课程
                    String zipPath = FileUtils.getDownLoadFolder() + "/" + sameList.get(k);
                    FileUtils.deleteDir(zipPath);
                }

            } else {
                //删除课程
                String zipPath = FileUtils.getDownLoadFolder() + "/" + idName;
                FileUtils.deleteDir(zipPath);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * @param courseId 用于判断课程是否已经下载过
     */
    public static List<CourseEntity> isCourseSameList(String courseId) {
        //用于存放相同课程编号
        List<CourseEntity> sameCourseList = new ArrayList<>();
        try {
            // Collects every downloaded entry whose course id equals courseId ignoring case;
            // duplicates are kept, so the size tells how many packages hold that course.
            mCourseVoList = getDownloadData();
            //遍历匹配的课程
            for (CourseEntity entity : mCourseVoList) {
                if (courseId.equalsIgnoreCase(entity.getCourseId())) {
                    sameCourseList.add(entity);
                }
            }
            return sameCourseList;
        } catch (Exception e) {
            e.printStackTrace();
            // On an exception the entries matched so far are returned instead of null.
            return sameCourseList;
        }
    }
}
