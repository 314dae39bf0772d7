/*
 * Abstract base for answer-sheet views. The constructor inflates the subclass's layout into this
 * LinearLayout and passes it to initSheerView. Later, setAnswerSheerDataEntity or
 * upDataAnswerSheerDataEntity stores an entity, parses it in initData and then calls the matching
 * subclass hook. Parsing fills three shared arrays (options, user answers and right answers) from
 * bracketed, comma-separated or @#-separated strings, and subclasses read these arrays to build
 * their views. One of the setters must run before any code that reads mSheerDataEntity or the
 * arrays, because they stay null until then.
 */
package com.jalvolix.cusview.answersheerview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.jalvolix.cusview.answersheer.AnswerSheerAnswer;
import com.jalvolix.entity.enums.QuestionType;
import com.jalvolix.entity.newstyle.AnswerSheerDataEntity;

public abstract class AnswerSheerView extends LinearLayout {
    //场景 1普通类型

    /**
     * 这三种类型是一样的
     */
    public static final String SCENE_TYPE_NORMAL = "scene_type_normal";
    public static final String SCENE_TYPE_READING = "scene_type_reading";//课外阅读
    public static final String SCENE_TYPE_HOMEWORK = "scene_type_homework";//课堂练习
    /**
     * 成绩册查看答案卷的样式
     */
    public static final String SCENE_TYPE_GRADE_HISTORY = "scene_type_grade";
    /**
     * 成绩统计查看答案（分层成绩的答案卷）
     */
    public static final String SCENE_TYPE_GRADE_TABLE = "scene_type_grade_table";
    /**
     * 课堂活动
     */
    public static final String SCENE_TYPE_ACTIVE = "scene_type_active";


    /**
     * 普通类型的场景-课堂练习
     */
    public static final String SCENE_SON_TYPE_NORMAL = "scene_son_type_normal";
    public static final String SCENE_SON_TYPE_READING = "scene_son_type_reading";//课外阅读
    public static final String SCENE_SON_TYPE_HOMEWORK = "scene_son_type_homework";//课堂练习
    public static final String SCENE_SON_TYPE_VOTE = "scene_son_type_vote";//投票


    //数据源
    protected AnswerSheerDataEntity mSheerDataEntity;

    /**
     * Separator between blanks in a fill-in answer: "cat@#dog" holds two blanks. split treats it
     * as a regex, but neither character is special there, so it matches literally.
     */
    public static final String BLANK_SPLIT = "@#";

    //选项下标
    protected String[] mOptionIndex = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    protected String[] mJudgeOptionIndex = {"T", "F", "NG"};

    /**
     * Filled by initData with brackets and quotes stripped, so ["A","B"] becomes {"A","B"}. An
     * empty option string gives {""} rather than null.
     */
    protected String[] mOptionArray;
    protected String[] mUserAnswerArray;
    /**
     * Right answers only have semicolons removed before splitting, on @# for BLANK topics and on
     * commas otherwise, so "A,C;" gives {"A","C"}. Unlike user answers, their spaces and brackets
     * stay.
     */
    protected String[] mRightAnswerArray;
    //根对象
    protected View mRootView;


    public AnswerSheerView(Context context) {
        this(context, null);
    }

    public AnswerSheerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * getInflateLayoutId and initSheerView run here, inside the super constructor and before the
     * subclass's own field initializers. A subclass field assigned in initSheerView must therefore
     * have no initializer, or it is reset afterwards.
     */
    public AnswerSheerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRootView = inflate(context, getInflateLayoutId(), this);
        initSheerView(mRootView);
    }

    /**
     * Order matters: initData parses the arrays first, so the subclass hook can build its views
     * from them.
     */
    public void setAnswerSheerDataEntity(AnswerSheerDataEntity entity) {
        mSheerDataEntity = entity;
        initData(mSheerDataEntity);
        onSetAnswerSheerDataEntity(mSheerDataEntity);
    }

    public AnswerSheerDataEntity getAnswerSheerData() {
        return mSheerDataEntity;
    }

    public void upDataAnswerSheerDataEntity(AnswerSheerDataEntity entity) {
        mSheerDataEntity = entity;
        initData(mSheerDataEntity);
        onUpDataAnswerSheerDataEntity(mSheerDataEntity);
    }

    protected abstract void initSheerView(View rootView);

    /**
     * Empty inputs become the one-element array {""} rather than null, so callers can read index 0
     * and loop at least once. The right-answer branch chooses its separator from the entity's
     * getTopicType, while user answers are split by the view's getQuestionType.
     */
    protected void initData(AnswerSheerDataEntity sheerDataEntity) {
        if (TextUtils.isEmpty(sheerDataEntity.getOption())) {
            mOptionArray = new String[]{""};
        } else {
            mOptionArray = sheerDataEntity.getOption().replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\"", "").split(",");
        }


        mUserAnswerArray = getUserAnswerArr(sheerDataEntity.getUserAnswer());
        if (TextUtils.isEmpty(sheerDataEntity.getRightAnswer())) {
            mRightAnswerArray = new String[]{""};
        } else if (sheerDataEntity.getTopicType().equalsIgnoreCase(QuestionType.BLANK.getTypeString())) {
            mRightAnswerArray = sheerDataEntity.getRightAnswer().replaceAll(";", "").split(BLANK_SPLIT);
        } else {
            mRightAnswerArray = sheerDataEntity.getRightAnswer().replaceAll(";", "").split(",");
        }
    }

    /**
     * 对于每种题型都存在自己的答案排版， 并且自己处理 单选回调
     *
     * @param holder
     */
    public abstract void onSetAnswerSheerDataEntity(AnswerSheerDataEntity holder);

    public abstract void onUpDataAnswerSheerDataEntity(AnswerSheerDataEntity holder);

    /**
     * Splitting picks BLANK_SPLIT or comma from this view's getQuestionType(), not from the
     * entity's topic type. Brackets and quotes are removed; spaces are removed too, except inside
     * a blank's answer, where only those around it go. For example, ["A", "C"] gives {"A","C"} and
     * "ice cream @# dog " gives {"ice cream","dog"}. String.split drops trailing empty
     * parts, so "a@#@#" gives {"a"}, which is shorter than the number of blanks.
     */
    protected String[] getUserAnswerArr(String userAnswer) {

        String[] mUserAnswers = null;
        if (TextUtils.isEmpty(userAnswer)) {
            mUserAnswers = new String[]{""};
        } else {
            // Only a view whose getQuestionType is exactly "BLANK" takes the @# branch. This check
            // is case-sensitive, unlike the topic-type check in initData.
            if (getQuestionType().equals("BLANK")) {
                mUserAnswers = userAnswer.replaceAll("\\[", "").replaceAll("\\]", "")
                        .replaceAll("\"", "").replaceAll(" *" + BLANK_SPLIT + " *", BLANK_SPLIT).trim().split(BLANK_SPLIT);
            } else {
                mUserAnswers = userAnswer.replaceAll("\\[", "").replaceAll("\\]", "")
                        .replaceAll("\"", "").replaceAll(" ", "").split(",");
            }
        }
        return mUserAnswers;
    }


    //答案卷单选多选样式选中信息
    public static class SelectTag {
        public boolean isSelect;
        public String option;
    }

    //获取布局文件
    public abstract int getInflateLayoutId();

    //获取当前的题类型
    public abstract String getQuestionType();

    //获取当前的答案数据实体
    public abstract AnswerSheerAnswer getAnswer();


    /**
     * Case-insensitive linear search, so "a" matches "A". An empty options array returns false.
     */
    protected boolean isContentOption(String index, String[] options) {
        for (int i = 0; i < options.length; i++) {
            if (index.equalsIgnoreCase(options[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scores an answer as right only if both arrays have the same length and every user entry
     * appears somewhere in rightAnswer, ignoring order and case. So right {"A","C"} with user
     * {"c","a"} passes. Matches are not counted per entry, so user {"A","A"} also passes against
     * {"A","C"}.
     */
    protected boolean isAllRight(String[] rightAnswer, String[] userAnswer) {
        if (rightAnswer == null || rightAnswer.length == 0) {
            return false;
        }

        if (rightAnswer.length != userAnswer.length) {
            return false;
        }

        int num = 0;
        for (int i = 0; i < userAnswer.length; i++) {
            if (isContentOption(userAnswer[i], rightAnswer)) {
                num++;
            }
        }

        return num == userAnswer.length;
    }



    protected OnSingleSelectListener mOnSingleSelectListener;

    public void setOnSingleSelectListener(OnSingleSelectListener onSingleSelectListener) {
        this.mOnSingleSelectListener = onSingleSelectListener;
    }

    public interface OnSingleSelectListener {
        void onSelect();
    }


}
