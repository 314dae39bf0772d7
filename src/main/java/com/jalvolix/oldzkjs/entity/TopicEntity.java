/*
 * Maps a topic answer of the old interface, which may nest one topic in topicVo or several in
 * topicList, both of this same type. Each topic carries its type and stem, option texts in answerA
 * to answerE, answerANum, the right answer, an AnswerEntity list and ids that link it to an
 * activity or a homework. All fields are read through getters only.
 */
package com.jalvolix.oldzkjs.entity;

import java.util.List;

/**
 * 题目. The answer may hold one topic in topicVo or several in topicList, items of the same type.
 * answerA holds the options, answerANum the number of answers per option.
 */
public class TopicEntity extends BaseEntity {

    /**
     * topicVo and topicList may both be null, so callers must check whichever one their request
     * fills.
     */
    private TopicEntity topicVo;
    private List<TopicEntity> topicList;
    private String topicId;
    private String type;// 题型
    private String topic;// 题干
    private String answerA;
    private String answerB;
    private String answerC;
    private String answerD;
    private String answerE;
    /**
     * Held as a string, so any count in it has to be parsed by the reader before arithmetic.
     */
    private String answerANum;
    private String rightAnswer;
    /**
     * A second form of the options beside answerA to answerE; this class does not keep the two in
     * step.
     */
    private List<AnswerEntity> answerList;
    private String courseActiveId;
    private String courseActiveTopicRelId;
    private String homeworkTopicRelId;

    public TopicEntity getTopicVo() {
        return topicVo;
    }

    public List<TopicEntity> getTopicList() {
        return topicList;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getType() {
        return type;
    }

    public String getTopic() {
        return topic;
    }

    public String getAnswerA() {
        return answerA;
    }

    public String getAnswerB() {
        return answerB;
    }

    public String getAnswerC() {
        return answerC;
    }

    public String getAnswerD() {
        return answerD;
    }

    public String getAnswerE() {
        return answerE;
    }

    public String getAnswerANum() {
        return answerANum;
    }

    public String getRightAnswer() {
        return rightAnswer;
    }

    public List<AnswerEntity> getAnswerList() {
        return answerList;
    }

    public String getCourseActiveId() {
        return courseActiveId;
    }

    public String getCourseActiveTopicRelId() {
        return courseActiveTopicRelId;
    }

    public String getHomeworkTopicRelId() {
        return homeworkTopicRelId;
    }
}
