/*
 * Maps a question-type string to the matching classroom answer-card view. The string is compared
 * case-insensitively against the QuestionType type strings, and any unmatched type falls back to
 * ClassActiveSheerViewUnKnow, so callers never receive null.
 */
package com.jalvolix.cusview.classactivesheerview;

import android.content.Context;

import com.jalvolix.entity.enums.QuestionType;

public class ClassActiveSheerViewFactory {

    /**
     * 按题型创建对应的答题卡视图，未知题型返回 ClassActiveSheerViewUnKnow
     */
    public static ClassActiveSheerView getAnswerSheer(String questionType, Context context) {
        ClassActiveSheerView asv = null;
        //选择题
        if (questionType.equalsIgnoreCase(QuestionType.RADIO.getTypeString())) {
            asv = new ClassActiveSheerViewRadio(context);
        } else if (questionType.equalsIgnoreCase(QuestionType.CHECK.getTypeString())) {
            asv = new ClassActiveSheerViewCheck(context);
        } else if (questionType.equalsIgnoreCase(QuestionType.BLANK.getTypeString())
                || questionType.equalsIgnoreCase(QuestionType.BLANK2.getTypeString())) {
            // Both blank variants share one view, and the judge pair below does the same.
            asv = new ClassActiveSheerViewBlank(context);
        } else if (questionType.equalsIgnoreCase(QuestionType.JUDGE.getTypeString())
                || questionType.equalsIgnoreCase(QuestionType.JUDGE2.getTypeString())) {
            asv = new ClassActiveSheerViewJudge(context);
        } else if (questionType.equalsIgnoreCase(QuestionType.WORD.getTypeString())) {
            // Word and phrase questions both use ClassActiveSheerViewRecode.
            asv = new ClassActiveSheerViewRecode(context);
        } else if (questionType.equalsIgnoreCase(QuestionType.PHRASE.getTypeString())) {
            //语句的答题卡
            asv = new ClassActiveSheerViewRecode(context);
        } else {
            asv = new ClassActiveSheerViewUnKnow(context);
        }
        return asv;
    }

    /**
     * The private constructor keeps this class a holder for its static method.
     */
    private ClassActiveSheerViewFactory() {}
}
