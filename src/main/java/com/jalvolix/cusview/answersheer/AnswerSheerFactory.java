/*
 * Maps a question type string to the matching AnswerSheer subclass. Several type aliases share one
 * view.
 */
package com.jalvolix.cusview.answersheer;

import android.content.Context;

public class AnswerSheerFactory {
    private AnswerSheerFactory(){

    }

    /**
     * Returns null for "WRITE" and "TRANSLATE", so callers must check before adding the view. Any
     * type not listed gets AnswerSheerUnKnow, and a null type makes the string switch throw
     * NullPointerException.
     */
    public static AnswerSheer getAnswerSheer(String questionType,Context context){
        AnswerSheer answerSheer;
        switch (questionType){
            case "CHECK":
                answerSheer = new AnswerSheerCheck(context);
                break;
            case "BLANK":
            // "BLANK2" builds the same view as "BLANK", and its getQuestionType still reports
            // "BLANK".
            case "BLANK2":
                answerSheer = new AnswerSheerBlank(context);
                break;
            case "JUDGE":
            case "JUDGE2":
                answerSheer = new AnswerSheerJudge(context);
                break;
            case "AUDIO":
            case "READ":
                answerSheer = new AnswerSheerRecode2(context);
                break;
            case "WRITE":
            case "TRANSLATE":
                answerSheer = null;
                break;
            case "VOTE":
                answerSheer = new AnswerSheerVoteDetail(context);
                break;
            case "RADIO":
                answerSheer = new AnswerSheerRadio(context);
                break;
            default:
                answerSheer = new AnswerSheerUnKnow(context);
                break;
        }
        return answerSheer;
    }
}
