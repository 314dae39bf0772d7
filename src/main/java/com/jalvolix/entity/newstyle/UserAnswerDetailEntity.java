/*
 * Wraps a single UserAnswerEntity in its answerVo field and holds no other data.
 */
package com.jalvolix.entity.newstyle;

public class UserAnswerDetailEntity {
    private UserAnswerEntity answerVo;

    public UserAnswerEntity getAnswerVo() {
        return answerVo;
    }

    public void setAnswerVo(UserAnswerEntity answerVo) {
        this.answerVo = answerVo;
    }
}
