/*
 * Maps a question-type string to the answer-sheet view that renders it. JUDGE2, BLANK2 and READ
 * share the views of JUDGE, BLANK and AUDIO, and any unlisted type gets the unknown-type view, so
 * the result is never null.
 */
package com.jalvolix.cusview.answersheerview;

import android.content.Context;

public class AnswerSheerViewFactory {
    /**
     * Private, so the class is used only through its static method.
     */
    private AnswerSheerViewFactory(){}


    public static AnswerSheerView getAnswerSheer(String type, Context context) {
        AnswerSheerView answerSheerView;
        // Switching on a String throws NullPointerException when type is null.
        switch (type){
            case "RADIO":
                answerSheerView = new AnswerSheerViewRadio(context);
                break;
            case "JUDGE":
            case "JUDGE2":
                answerSheerView = new AnswerSheerViewJudge(context);
                break;
            case "CHECK":
                answerSheerView = new AnswerSheerViewCheck(context);
                break;
            case "BLANK":
            case "BLANK2":
                answerSheerView = new AnswerSheerViewBlank(context);
                break;
            case "AUDIO":
            case "READ":
                answerSheerView = new AnswerSheerViewRecode(context);
                break;
            case "WRITE":
                answerSheerView = new AnswerSheerViewWrite(context);
                break;
            case "TRANSLATE":
                answerSheerView = new AnswerSheerViewTranslate(context);
                break;
            default:
                answerSheerView = new AnswerSheerViewUnKnow(context);
                break;
        }
        return answerSheerView;
    }
}
