/*
 * Parses the JSON params of asr.partial and asr.finish events into one result object, which
 * RecogEventAdapter reads through its type checks and hasError and then hands on to the listener
 * callbacks. parseJson is the only code that fills the fields; the getters return them as they
 * are, so any field the text lacks keeps the default set at its declaration.
 */
package net.brivolio.library.recognization;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * asr.partial / asr.finish 事件的 JSON 参数。用到的字段：
 * result_type (partial_result / final_result / nlu_result), results_recognition (数组，第一个为最佳结果),
 * error, sub_error, desc。
 */
public class RecogResult {

    private static final String RESULT_TYPE_PARTIAL = "partial_result";
    private static final String RESULT_TYPE_FINAL = "final_result";
    private static final String RESULT_TYPE_NLU = "nlu_result";

    private String origalJson;
    private String[] resultsRecognition = new String[0];
    private String resultType = "";
    /**
     * Stays -1 when the text has no "error" field, is null or is not JSON, so hasError is true for
     * such a result.
     */
    private int error = -1;
    private int subError = -1;
    private String desc = "";

    /**
     * Missing fields keep their defaults; text that is not JSON gives a result whose only content
     * is the original text.
     */
    public static RecogResult parseJson(String jsonStr) {
        RecogResult result = new RecogResult();
        result.origalJson = jsonStr;
        if (jsonStr == null) {
            return result;
        }
        try {
            JSONObject json = new JSONObject(jsonStr);
            result.error = json.optInt("error", result.error);
            result.subError = json.optInt("sub_error", result.subError);
            result.desc = json.optString("desc", "");
            result.resultType = json.optString("result_type", "");
            JSONArray array = json.optJSONArray("results_recognition");
            if (array != null) {
                // Entries are copied in order, so index 0 stays the best result that
                // RecogStatusListener sends on; an empty JSON array gives length 0, and the
                // listener then sends an empty string.
                String[] results = new String[array.length()];
                for (int i = 0; i < array.length(); i++) {
                    results[i] = array.getString(i);
                }
                result.resultsRecognition = results;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public String getOrigalJson() {
        return origalJson;
    }

    public String[] getResultsRecognition() {
        return resultsRecognition;
    }

    public int getError() {
        return error;
    }

    public int getSubError() {
        return subError;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * An "error" field other than 0 (asr.finish).
     */
    public boolean hasError() {
        // Compares with 0 only, so any non-zero code counts as an error, including the -1 default.
        return error != 0;
    }

    public boolean isPartialResult() {
        return RESULT_TYPE_PARTIAL.equals(resultType);
    }

    public boolean isFinalResult() {
        return RESULT_TYPE_FINAL.equals(resultType);
    }

    public boolean isNluResult() {
        return RESULT_TYPE_NLU.equals(resultType);
    }
}
