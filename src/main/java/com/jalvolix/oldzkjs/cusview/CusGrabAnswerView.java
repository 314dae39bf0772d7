/*
 * Renders one question with up to five lettered options (A to E) in an inflated layout and turns
 * taps on those options into answer callbacks. setData copies the question text, type and option
 * texts from a TopicEntity into fields, and assignment draws them, hiding any option whose text is
 * empty. onClick maps the tapped row to its letter. For type CHECK it toggles that letter in
 * mSelectAnswerList; otherwise it highlights the row and passes the letter to
 * OnAnswerListener.answerIsCorrect. A separate error panel, shown by setErrorState, lets the user
 * ask the listener to reload the stored progress number.
 */
package com.jalvolix.oldzkjs.cusview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvolix.R;
import com.jalvolix.oldzkjs.entity.TopicEntity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CusGrabAnswerView extends LinearLayout implements View.OnClickListener
{
    private TextView mSubjectText;
    private ImageView mSubjectImage;
    private LinearLayout mAnswerOneLayout,mAnswerTwoLayout,mAnswerThreeLayout,mAnswerFourLayout,mAnswerFiveLayout;
    private TextView mAnswerOneImg,mAnswerOneText,mSuveyVotoOne,mSuveyVotoTwo,mAnswerTwoImg,mAnswerTwoText,mAnswerFourImg,mAnswerFiveImg;
    private ImageView mCheckOne,mCheckTwo,mCheckThree,mCheckFour,mCheckFive;
    private TextView mAnswerThreeImg,mAnswerThreeText,mSuveyVotoThree,mAnswerFourText,mAnswerFiveText,mSuveyVotoFour,mSuveyVotoFive;
    private NestedScrollView mNestedScrollView;
    private LinearLayout mErrorView;
    private TextView mReloadView;
    /**
     * Option letters A to E, added in initview in the same order as mAnswerViewList and
     * mAnswerImageViewList, so index 0 is A and index 4 is E in all three lists.
     */
    private List<String> mAnswerList;
    /**
     * Letters toggled on in CHECK mode; every setData call creates a fresh empty list, which
     * clears the previous selection.
     */
    private List<String> mSelectAnswerList;
    private List<LinearLayout> mAnswerViewList;
    private List<TextView> mAnswerImageViewList;
    private Boolean mAnswerIsCorrect = false;
    public OnAnswerListener mOnAnswerListener;
    /**
     * mSelectAnswer holds the letter of the most recently tapped option, or the joined letters
     * after multipleAnswer; mType decides whether onClick uses single or multiple choice handling.
     */
    private String mType,mSelectAnswer = null,mDescribe,mUserAnswer,mSurveyType = null,mTopic;
    /**
     * mCurrentNum is the progress value stored by setErrorState and handed back to the listener
     * when reload is tapped.
     */
    private int mSubjectTypeImg,mCurrentNum;
    private String mAnswerA,mAnswerB,mAnswerC,mAnswerD,mAnswerE;
    private String mTopicId;
    private String mTopicImg;


    public CusGrabAnswerView(Context context)
    {
        this(context,null);
    }

    /**
     * Inflates view_surveryvote with this view as parent, so the layout's views become children
     * and initview can find them by id.
     */
    public CusGrabAnswerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        LayoutInflater mLayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mLayoutInflater.inflate(R.layout.view_surveryvote, this);
        initview();
    }

    public void setSurveyType(String type)
    {
        mSurveyType = type;
    }

    /**
     * Looks up every child view, fills the three parallel option lists in order A to E and
     * registers click handlers; it runs once, from the constructor.
     */
    private void initview()
    {
        mAnswerList = new ArrayList<>();
        mAnswerViewList = new ArrayList<>();
        mAnswerImageViewList = new ArrayList<>();

        mNestedScrollView = (NestedScrollView) findViewById(R.id.answer_scrollview);

        mSubjectText = (TextView) findViewById(R.id.answer_subject);
        mSubjectImage = (ImageView) findViewById(R.id.answer_subject_image);

        mAnswerOneLayout = (LinearLayout) findViewById(R.id.answer_one_layout);
        mAnswerOneImg = (TextView) findViewById(R.id.answer_one_img);
        mAnswerOneText = (TextView) findViewById(R.id.answer_one);
        mCheckOne = (ImageView) findViewById(R.id.answer_number_oneicon);
        mSuveyVotoOne = (TextView) findViewById(R.id.answer_number_one);
        mAnswerList.add("A");
        mAnswerViewList.add(mAnswerOneLayout);
        mAnswerImageViewList.add(mAnswerOneImg);


        mAnswerTwoLayout = (LinearLayout) findViewById(R.id.answer_two_layout);
        mAnswerTwoImg = (TextView) findViewById(R.id.answer_two_img);
        mAnswerTwoText = (TextView) findViewById(R.id.answer_two);
        mCheckTwo = (ImageView) findViewById(R.id.answer_number_twoicon);
        mSuveyVotoTwo = (TextView) findViewById(R.id.answer_number_two);
        mAnswerList.add("B");
        mAnswerViewList.add(mAnswerTwoLayout);
        mAnswerImageViewList.add(mAnswerTwoImg);


        mAnswerThreeLayout = (LinearLayout) findViewById(R.id.answer_three_layout);
        mAnswerThreeImg = (TextView) findViewById(R.id.answer_three_img);
        mAnswerThreeText = (TextView) findViewById(R.id.answer_three);
        mCheckThree = (ImageView) findViewById(R.id.answer_number_threeicon);
        mSuveyVotoThree = (TextView) findViewById(R.id.answer_number_three);
        mAnswerList.add("C");
        mAnswerViewList.add(mAnswerThreeLayout);
        mAnswerImageViewList.add(mAnswerThreeImg);

        mAnswerFourLayout = (LinearLayout) findViewById(R.id.answer_four_layout);
        mAnswerFourImg = (TextView) findViewById(R.id.answer_four_img);
        mAnswerFourText = (TextView) findViewById(R.id.answer_four);
        mCheckFour = (ImageView) findViewById(R.id.answer_number_fouricon);
        mSuveyVotoFour = (TextView) findViewById(R.id.answer_number_four);
        mAnswerList.add("D");
        mAnswerViewList.add(mAnswerFourLayout);
        mAnswerImageViewList.add(mAnswerFourImg);

        mAnswerFiveLayout = (LinearLayout) findViewById(R.id.answer_five_layout);
        mAnswerFiveImg = (TextView) findViewById(R.id.answer_five_img);
        mAnswerFiveText = (TextView) findViewById(R.id.answer_five);
        mCheckFive = (ImageView) findViewById(R.id.answer_number_fiveicon);
        mSuveyVotoFive = (TextView) findViewById(R.id.answer_number_five);
        mAnswerList.add("E");
        mAnswerViewList.add(mAnswerFiveLayout);
        mAnswerImageViewList.add(mAnswerFiveImg);

        mErrorView = (LinearLayout) findViewById(R.id.answer_nodata_layout);
        mReloadView = (TextView) findViewById(R.id.answer_nodata_reload);

        mReloadView.setOnClickListener(errorviewclick);
        mAnswerOneLayout.setOnClickListener(this);
        mAnswerTwoLayout.setOnClickListener(this);
        mAnswerThreeLayout.setOnClickListener(this);
        mAnswerFourLayout.setOnClickListener(this);
        mAnswerFiveLayout.setOnClickListener(this);
    }

    /**
     * Hides the error panel and requests a reload of mCurrentNum, but only when a listener is set;
     * with no listener the tap does nothing.
     */
    private OnClickListener errorviewclick = new OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            if(mOnAnswerListener != null)
            {
                mErrorView.setVisibility(View.GONE);
                mOnAnswerListener.answerErrorReload(mCurrentNum);
            }
        }
    };
    /**
     *
     * @param iserror true:展示错误页面,false:隐藏错误页面
     * @param num 进度
     */
    public void setErrorState(boolean iserror,int num)
    {
        mCurrentNum = num;
        if(iserror)
        {
            mErrorView .setVisibility(View.VISIBLE);
        }
        else
        {
            mErrorView .setVisibility(View.GONE);
        }
    }

    /**
     * Makes the scroll area visible again after resetView, stores the new question and replaces
     * the selection list.
     */
    public void setData(TopicEntity topicEntity)
    {
        mNestedScrollView.setVisibility(View.VISIBLE);
        // With a null topicEntity the fields from the previous call stay and are drawn again, and
        // the selection is still cleared.
        if (topicEntity != null)
        {
            mTopic = topicEntity.getTopic();
            mType = topicEntity.getType();
            mAnswerA = topicEntity.getAnswerA();
            mAnswerB = topicEntity.getAnswerB();
            mAnswerC = topicEntity.getAnswerC();
            mAnswerD = topicEntity.getAnswerD();
            mAnswerE = topicEntity.getAnswerE();
            assignment();
            mSelectAnswerList = new ArrayList<>();
        }
        assignment();
        mSelectAnswerList = new ArrayList<>();
    }

    /**
     * Draws the stored fields, with a prefix before the question text that depends on mType; for
     * example, type CHECK with topic "X" gives "多选 X".
     */
    private void assignment() {
        String type;
        // RADIO and an empty or null type both get the single-choice prefix, CHECK gets the
        // multiple-choice prefix, and any other value gets the true/false prefix.
        if (!StringUtils.isEmpty(mType)) {
            if (mType.equals("RADIO")) {
                type = "单选 ";
            } else if (mType.equals("CHECK")) {
                type = "多选 ";
            } else {
                type = "判断 ";
            }
        } else {
            type = "单选 ";
        }

        // An empty question hides the text view instead of showing only the prefix.
        if (!StringUtils.isEmpty(mTopic)) {
            mSubjectText.setVisibility(View.VISIBLE);
            mSubjectText.setText(type + mTopic);
        } else {
            mSubjectText.setVisibility(View.GONE);
        }

        // Each option row is shown with its text only when that text is non-empty, so a question
        // with three options hides rows D and E.
        if (!StringUtils.isEmpty(mAnswerA)) {
            mAnswerOneLayout.setVisibility(View.VISIBLE);
            mAnswerOneText.setText(mAnswerA);
        } else {
            mAnswerOneLayout.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(mAnswerB)) {
            mAnswerTwoLayout.setVisibility(View.VISIBLE);
            mAnswerTwoText.setText(mAnswerB);
        } else {
            mAnswerTwoLayout.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(mAnswerC)) {
            mAnswerThreeLayout.setVisibility(View.VISIBLE);
            mAnswerThreeText.setText(mAnswerC);
        } else {
            mAnswerThreeLayout.setVisibility(View.GONE);

        }
        if (!StringUtils.isEmpty(mAnswerD)) {
            mAnswerFourLayout.setVisibility(View.VISIBLE);
            mAnswerFourText.setText(mAnswerD);
        } else {
            mAnswerFourLayout.setVisibility(View.GONE);

        }
        if (!StringUtils.isEmpty(mAnswerE)) {
            mAnswerFiveLayout.setVisibility(View.VISIBLE);
            mAnswerFiveText.setText(mAnswerE);
        } else {
            mAnswerFiveLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Only the five option rows are registered with this listener, so one case always matches and
     * sets the letter and the three row views used below.
     */
    @Override
    public void onClick(View view)
    {
        TextView textview = null;
        ImageView svsultselectedIcon = null;
        LinearLayout layout =null;


        switch (view.getId())
        {
            case  R.id.answer_one_layout:
                mSelectAnswer = "A";
                textview = mAnswerOneImg;
                layout = mAnswerOneLayout;
                svsultselectedIcon = mCheckOne;
                break;
            case  R.id.answer_two_layout:
                mSelectAnswer = "B";
                textview = mAnswerTwoImg;
                layout = mAnswerTwoLayout;
                svsultselectedIcon = mCheckTwo;
                break;
            case  R.id.answer_three_layout:
                mSelectAnswer = "C";
                textview = mAnswerThreeImg;
                layout = mAnswerThreeLayout;
                svsultselectedIcon = mCheckThree;
                break;
            case  R.id.answer_four_layout:
                mSelectAnswer = "D";
                textview = mAnswerFourImg;
                layout = mAnswerFourLayout;
                svsultselectedIcon = mCheckFour;
                break;
            case  R.id.answer_five_layout:
                mSelectAnswer = "E";
                textview = mAnswerFiveImg;
                layout = mAnswerFiveLayout;
                svsultselectedIcon = mCheckFive;
                break;
        }

        // Multiple-choice taps toggle: tapping A, then C, then A again leaves only C in
        // mSelectAnswerList. Every other type, including an empty one, is handled as single
        // choice.
        if (!StringUtils.isEmpty(mType)&& mType.equals("CHECK"))
        {
            if (mSelectAnswerList.contains(mSelectAnswer))
            {
                mSelectAnswerList.remove(mSelectAnswer);
                multipleAnswerCorrect(view, false);
            } else {
                mSelectAnswerList.add(mSelectAnswer);
                multipleAnswerCorrect(view, true);
            }
        }
        else
            {
                radioAnswer();
                radioAnswerCorrect(textview,layout,svsultselectedIcon);
            }
        
    }

    private void radioAnswer()
    {
        
    }

    /**
     * Marks the tapped row as chosen by colouring its letter view, switching its check icon to the
     * pressed image and setting a white background. It then reports mSelectAnswer to the listener
     * if one is set.
     */
    private void radioAnswerCorrect(TextView textview,LinearLayout layout,ImageView svsultselectedIcon)
    {
        textview.setTextColor(getResources().getColor(R.color.colorbule));
        svsultselectedIcon.setImageResource(R.mipmap.ic_check_press);
        layout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorwhite));
        if(mOnAnswerListener != null)
        {
            mOnAnswerListener.answerIsCorrect(mSelectAnswer);
        }
    }
    
    private void multipleAnswerCorrect(View view, boolean select)
    {
        
    }

    /**
     * Joins the collected letters into mSelectAnswer with ArrayListUtils.listToString. If that
     * throws, the stack trace is printed and mSelectAnswer keeps its previous value.
     */
    private void multipleAnswer()
    {
        try
        {
            mSelectAnswer = ArrayListUtils.listToString(mSelectAnswerList);

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Whatever mAnswerIsCorrect holds, every row in mAnswerViewList is disabled so no further taps
     * reach onClick. After that, mSelectAnswer goes to the listener if one is set.
     */
    private void multipleAnswerSubmit()
    {
        if(mAnswerIsCorrect)
        {
            for(int i = 0 ; i < mAnswerViewList.size() ; i++)
            {
                mAnswerViewList.get(i).setEnabled(false);
            }
        }
        else
        {
            for(int i = 0 ; i < mAnswerViewList.size() ; i++)
            {
                mAnswerViewList.get(i).setEnabled(false);
            }
        }

        if(mOnAnswerListener != null)
        {
            mOnAnswerListener.answerIsCorrect(mSelectAnswer);
        }
    }

    /**
     * INVISIBLE hides the question but keeps the scroll area's space in the layout; setData makes
     * it visible again.
     */
    public void resetView()
    {
        mNestedScrollView.setVisibility(View.INVISIBLE);
    }

    /**
     * A null listener is ignored, so once a listener is set it cannot be cleared through this
     * method.
     */
    public void setOnAnswerListener(OnAnswerListener listener)
    {
        if(listener != null)
        {
            mOnAnswerListener = listener;
        }
    }

    /**
     * answerIsCorrect receives the chosen letter or joined letters, and answerErrorReload receives
     * the progress value stored by setErrorState.
     */
    public interface OnAnswerListener
    {
        void answerIsCorrect(String answer);
        void answerErrorReload(int num);
    }
}
