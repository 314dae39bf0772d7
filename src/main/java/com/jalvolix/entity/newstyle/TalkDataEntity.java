/*
 * Pairs an answerA value and a userAnswer with the courseActiveTopicRelSubId they belong to, all
 * three as Strings. In the sample both answers are A.
 */
package com.jalvolix.entity.newstyle;

public class TalkDataEntity {

    /**
     * answerA : A
     * courseActiveTopicRelSubId : D01FE1EBD2E2402B952DF33F6CBA26CF
     * userAnswer : A
     */

    private String answerA;
    private String courseActiveTopicRelSubId;
    /**
     * Kept separate from answerA, and nothing here compares the two. A caller wanting a match
     * check must compare the Strings with equals and handle null, because == on Strings tests
     * identity.
     */
    private String userAnswer;

    public String getAnswerA() {
        return answerA;
    }

    public void setAnswerA(String answerA) {
        this.answerA = answerA;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public String getCourseActiveTopicRelSubId() {
        return courseActiveTopicRelSubId;
    }

    public void setCourseActiveTopicRelSubId(String courseActiveTopicRelSubId) {
        this.courseActiveTopicRelSubId = courseActiveTopicRelSubId;
    }
}
