/*
 * Stores per-topic answer results for one practice as JSON strings in a Java properties file, one
 * file per member, practice plan and practice. saveCache rewrites that file with a single key
 * changed. getCache loads every entry on an IO thread and delivers the map on the Android main
 * thread. deleteCacheFolder removes the practice folder, including recordings at paths from
 * getRecodeCacheFilePath. Every path is built from the member id in UserInfoUtils, so the same
 * member must be loaded for saving, reading and deleting, or the calls reach a different folder.
 */
package com.jalvolix.utils;

import android.text.TextUtils;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

/**
 * topic答案的缓存
 */

public class TopicAnswerCacheUtils {

    /**
     * Answer record that Gson writes to and reads from JSON by field name, so renaming a field
     * makes values saved under the old name load as null, 0 or 0.0.
     */
    public static class TopicAnswerCacheEntity {
        private String practiceSectionTopicRelId;
        private String type;
        private String answer;
        private String recognizeStr;
        private String lightText;
        private double fluentScore;
        private double fullScore;
        private double completeScore;
        private double score;
        private int timeLong;
        private String strTimeLong;
        private String recodeState;
        private String pcmFilePath;
        private String wavFilePath;
        private int topicIndex;

        public TopicAnswerCacheEntity() {
        }

        public String getPracticeSectionTopicRelId() {
            return practiceSectionTopicRelId;
        }

        public void setPracticeSectionTopicRelId(String practiceSectionTopicRelId) {
            this.practiceSectionTopicRelId = practiceSectionTopicRelId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getRecognizeStr() {
            return recognizeStr;
        }

        public void setRecognizeStr(String recognizeStr) {
            this.recognizeStr = recognizeStr;
        }

        public String getLightText() {
            return lightText;
        }

        public void setLightText(String lightText) {
            this.lightText = lightText;
        }

        public double getFluentScore() {
            return fluentScore;
        }

        public void setFluentScore(double fluentScore) {
            this.fluentScore = fluentScore;
        }

        public double getFullScore() {
            return fullScore;
        }

        public void setFullScore(double fullScore) {
            this.fullScore = fullScore;
        }

        public double getCompleteScore() {
            return completeScore;
        }

        public void setCompleteScore(double completeScore) {
            this.completeScore = completeScore;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public int getTimeLong() {
            return timeLong;
        }

        public void setTimeLong(int timeLong) {
            this.timeLong = timeLong;
        }

        public String getStrTimeLong() {
            return strTimeLong;
        }

        public void setStrTimeLong(String strTimeLong) {
            this.strTimeLong = strTimeLong;
        }

        public String getRecodeState() {
            return recodeState;
        }

        public void setRecodeState(String recodeState) {
            this.recodeState = recodeState;
        }

        public String getPcmFilePath() {
            return pcmFilePath;
        }

        public void setPcmFilePath(String pcmFilePath) {
            this.pcmFilePath = pcmFilePath;
        }

        public String getWavFilePath() {
            return wavFilePath;
        }

        public void setWavFilePath(String wavFilePath) {
            this.wavFilePath = wavFilePath;
        }

        public int getTopicIndex() {
            return topicIndex;
        }

        public void setTopicIndex(int topicIndex) {
            this.topicIndex = topicIndex;
        }
    }

    /**
     * Extension of the cache file; the folder that holds it has the same base name without the
     * extension.
     */
    private static String fileSuffix = ".properties";

    /**
     * 1、缓存file名称：memberId+"_"+practicePlanId+"_"+practiceId+".properties"
     * 2、缓存内容：key-value=sectionId_topicId - TopicAnswerCacheEntity
     */
    public static void saveCache(String practicePlanId, String practiceId, String sectionId, String topicId, TopicAnswerCacheEntity entity) {
        // Read-modify-write: the existing properties are loaded first, then the file is reopened
        // for truncating output, and every entry is written back with only this key replaced, so
        // other topics' answers survive. A null entity stores an empty string, which getCache
        // skips, so it clears that topic. Exceptions at any step are printed and not rethrown, and
        // the method returns normally either way.
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            String cacheFilePath = getCacheFilePath(practicePlanId, practiceId);
            // The file is created first because the FileInputStream below would throw
            // FileNotFoundException on a missing file.
            if (!new File(cacheFilePath).exists()) {
                new File(cacheFilePath).createNewFile();//创建文件
            }
            String key = getTopicCacheKey(sectionId, topicId);
            String value = "";
            if (entity != null) {
                value = new Gson().toJson(entity);
            }
            Properties props = new Properties();
            in = new FileInputStream(cacheFilePath);
            props.load(in);
            // This stream truncates the file, so it has to be opened after props.load has read
            // everything, or all stored answers would be lost.
            out = new FileOutputStream(cacheFilePath, false);
            props.setProperty(key, value);
            // store writes a comment line naming the key and a timestamp comment before the
            // entries; load ignores both.
            props.store(out, "Update '" + key + "' value");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Key of one entry inside the file, so section "s1" and topic "t2" give "s1_t2". A null id
     * becomes the text "null".
     */
    public static String getTopicCacheKey(String sectionId, String topicId) {
        return sectionId + "_" + topicId;
    }

    /**
     * Reads the cache file on Schedulers.io and passes the result to observer on the main thread.
     * A missing file gives an empty map, not an error, and entries with empty values are skipped.
     * A value Gson cannot parse sends the exception to onError instead of a partial map.
     */
    public static void getCache(String practicePlanId, String practiceId, Observer<HashMap<String, TopicAnswerCacheEntity>> observer) {
        Observable.create(new ObservableOnSubscribe<HashMap<String, TopicAnswerCacheEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<HashMap<String, TopicAnswerCacheEntity>> emitter) throws Exception {
                HashMap<String, TopicAnswerCacheEntity> map = new HashMap<>();
                FileInputStream in = null;
                try {
                    String cacheFilePath = getCacheFilePath(practicePlanId, practiceId);
                    File file = new File(cacheFilePath);
                    if (!file.exists()) {
                        emitter.onNext(map);
                        return;
                    }
                    in = new FileInputStream(file);
                    Properties props = new Properties();
                    props.load(in);
                    Set<String> keySet = props.stringPropertyNames();
                    Iterator<String> iterator = keySet.iterator();
                    Gson g = new Gson();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        String value = props.getProperty(key);
                        if (TextUtils.isEmpty(value)) {
                            continue;
                        }
                        TopicAnswerCacheEntity entity = g.fromJson(value, TopicAnswerCacheEntity.class);
                        if (entity != null) {
                            map.put(key, entity);
                        }
                    }
                    emitter.onNext(map);
                } catch (Exception e) {
					e.printStackTrace();
                    emitter.onError(e);
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
							e.printStackTrace();
                        }
                    }
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }

    /**
     * getCacheFolderPath creates the folder if it is missing, so for a practice with no cache this
     * deletes a folder it has just made. The result is what FileUtils.deleteDir returns.
     */
    public static boolean deleteCacheFolder(String practicePlanId, String practiceId) {
        String path = getCacheFolderPath(practicePlanId, practiceId);
        return FileUtils.deleteDir(path);
    }

    /**
     * The folder name is memberId_planId_practiceId under FileUtils' answer cache root, so member
     * "m1", plan "p" and practice "q" give <root>/m1_p_q. Every path lookup runs mkdirs, so the
     * parent exists before a file is created. With no member loaded the id is null and the folder
     * becomes null_p_q.
     */
    private static String getCacheFolderPath(String practicePlanId, String practiceId) {
        String path = FileUtils.getTopicAnswerCacheFolder().getAbsolutePath() + "/" + UserInfoUtils.getMemberId() + "_" + practicePlanId + "_" + practiceId;
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }

    /**
     * The file name repeats the folder name, as in <root>/m1_p_q/m1_p_q.properties.
     */
    private static String getCacheFilePath(String practicePlanId, String practiceId) {
        return getCacheFolderPath(practicePlanId, practiceId) + "/" + UserInfoUtils.getMemberId() + "_" + practicePlanId + "_" + practiceId + fileSuffix;
    }

    /**
     * The suffix is appended as given, so callers include the dot: topic "t2" with ".pcm" gives
     * <root>/m1_p_q/t2.pcm.
     */
    public static String getRecodeCacheFilePath(String practicePlanId, String practiceId, String currTopicId, String pcm) {
        return getCacheFolderPath(practicePlanId, practiceId) + "/" + currTopicId + pcm;
    }
}
