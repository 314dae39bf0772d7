/*
 * Builds a multiple-choice question as a RecyclerView. The topic text is the list header, and each
 * parsed option becomes a lettered row in QuesWorkAdapter. Callers construct it, call initData to
 * parse the options and optionally load the right answer and saved answers, then place
 * getChoiceView on screen. Row clicks toggle letters in mSelectOptions, which getChoiceUseAnswer
 * joins with commas for submission alongside getChoiceID. Selections live only in this object and
 * are cleared when initData rebuilds the options successfully.
 */
package com.jalvolix.oldzkjs.questionsstu;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvolix.R;
import com.jalvolix.oldzkjs.entity.AnswerEntity;
import com.jalvolix.oldzkjs.entity.RadioEntity;
import com.jalvolix.oldzkjs.entity.TopicEntity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QuesWorkChecks implements BaseQuickAdapter.OnItemChildClickListener{
    private Context mContext;

    //题目实体类
    private TopicEntity mtopicEntity;
    //选项数组
    private List<String> mAnswers;

    //选项实体类
    RadioEntity mRadioEntity;
    //选项集合
    private List<RadioEntity> mRadioList;

    //学生再次录入的答案集合
    private List<AnswerEntity> mAnserList;

    //选中的多选选项集合
    private List<String> mSelectOptions;
    /**
     * Built once by the constructor and returned as-is by getChoiceView, so the caller always gets
     * the same view instance.
     */
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private QuesWorkAdapter mRadioAdapter;

    //题目的正确答案
    private String mRightAns;

    //题目正确答案的下标
    private List<Integer> mAnswerIndex;

    //选项ABCD
    private String[] mConstChar = {"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R",
            "S","T","U","V","W","X","Y","Z"};

    /**
     * Only builds the list and its header, and the topic text for the header is read here, once.
     * No option rows appear until initData is called.
     */
    public QuesWorkChecks(Context context, TopicEntity topicEntity){
        mContext = context;
        mtopicEntity = topicEntity;
        initView();
    }

    private void initView(){
        mAnswers = new ArrayList<>();
        mSelectOptions = new ArrayList<>();
        mRadioList = new ArrayList<>();
        mAnserList = new ArrayList<>();
        mRecyclerView = new RecyclerView(mContext);
        mLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRadioAdapter = new QuesWorkAdapter();
        mRadioAdapter.setOnItemChildClickListener(this);
        mRadioAdapter.setHeaderView(addTopic());
        mRecyclerView.setAdapter(mRadioAdapter);
    }

    /**
     * With show true, takes the right answer, its letter indexes and the saved answers from the
     * topic. With show false, clears the right answer and indexes but leaves mAnserList as it was,
     * so answers loaded by an earlier show=true call still reach the adapter.
     */
    public void initData(boolean show){
        if (show) {
            mRightAns = mtopicEntity.getRightAnswer();
            mAnswerIndex = getAnswerIndex(mRightAns);
            mAnserList = mtopicEntity.getAnswerList();
        }
        else{
            mRightAns = null;
            mAnswerIndex = null;
        }
        if (null!=mRecyclerView){
            mRecyclerView.removeAllViews();
        }
        // Option parsing comes after the state setup above because initAnswers reads mAnserList.
        initAnswers();
        addTopic();
    }

    private void initAnswers(){
        try{
            // Strips square brackets and double quotes, then splits on commas, so a value like
            // ["x","y"] yields two rows lettered A and B.
            String[] s = mtopicEntity.getAnswerA().replaceAll("\\[","")
                    .replaceAll("\\]","").replaceAll("\"","").split(",");
            mAnswers = Arrays.asList(s);
            mRadioEntity = new RadioEntity();
            List<RadioEntity> mRadioList1 = new ArrayList<>();
            // Letters come from mConstChar by position, so only 26 options can be labelled. A 27th
            // index throws, and the catch ends the method before setNewData and before selections
            // are cleared.
            for (int i=0;i<mAnswers.size();i++){
                RadioEntity radioEntity = new RadioEntity();
                radioEntity.setContext(mAnswers.get(i));
                radioEntity.setOptions(mConstChar[i]);
                mRadioList1.add(radioEntity);
            }
            mRadioEntity.setmRadioList(mRadioList1);

            mRadioList = mRadioEntity.getmRadioList();
            mRadioAdapter.setNewData(mRadioList);
            // Clearing after setNewData resets the rows and the chosen letters together, so
            // letters from the old rows are not submitted.
            mSelectOptions.clear();
            //这里就拿到学生再次录入的答案
            if (mAnserList!=null&&!ArrayListUtils.isListEmpty(mAnserList)){
                for (int i = 0; i < mAnserList.size(); i++) {
                    if (!ArrayListUtils.isListEmpty(mAnserList)){
                        mRadioAdapter.setAnswerList(mAnserList);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Splits the right answer on commas and collects the zero-based index of each part that
     * exactly equals a letter, in alphabet order rather than input order: "C,A" gives [0, 2].
     * Input that StringUtils.isEmpty reports as empty gives an empty list, and parts with spaces
     * or lower case, such as " B", match nothing.
     */
    private List<Integer> getAnswerIndex(String rightAns){
        List<Integer> indexlist = new ArrayList<>();
        if(!StringUtils.isEmpty(rightAns)) {
            String[] rightAnses = rightAns.split(",");
            for (int i = 0; i < mConstChar.length; i++) {
                for (int k = 0; k < rightAnses.length; k++) {
                    if (mConstChar[i].equals(rightAnses[k])) {
                        indexlist.add(i);
                    }
                }
            }
        }
        return indexlist;
    }

    /**
     * 添加题目
     */
    private View addTopic(){
        // Returns the header view instead of adding it anywhere; Html.fromHtml renders any markup
        // in the topic text.
        TextView textView = new TextView(mContext);
        ViewGroup.LayoutParams lps = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(lps);
        textView.setPadding(10,10,10,10);
        textView.setGravity(Gravity.LEFT);
        textView.setTextColor(ContextCompat.getColor(mContext,R.color.colorText));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        textView.setText(Html.fromHtml(mtopicEntity.getTopic()));

        return textView;
    }


    /**
     * Toggles the clicked letter: a letter not yet chosen is appended and its row marked Y, and a
     * chosen one is removed and marked N. mSelectOptions keeps click order, so clicking C then A
     * submits "C,A".
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        //这里就是点击后会获得选中的选项
        RadioEntity classEntity = (RadioEntity) adapter.getData().get(position);
        String s = classEntity.getOptions();
        //存放着选中的答案选项
        if (mSelectOptions != null && !mSelectOptions.contains(s)) {//在多选的条件下
            mSelectOptions.add(mRadioList.get(position).getOptions());
            mRadioList.get(position).setIschoose("Y");
        } else {
            mSelectOptions.remove(s);
            mRadioList.get(position).setIschoose("N");
        }
        // Rebinds all rows so the changed Y/N flag is drawn.
        mRadioAdapter.notifyDataSetChanged();
    }

    //添加间距
    private void addSpacing(int height){
        View view = new View(mContext);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,height));
    }

    /**
     * 获取题目对应的view
     * @return
     */
    public View getChoiceView(){
        return mRecyclerView;
    }

    /**
     * 选择题获取答案规则："A,B"
     * @return 提交数据用
     */
    public String getChoiceUseAnswer(){
        try {
            StringBuilder sb = new StringBuilder();
            if(mSelectOptions != null && mSelectOptions.size() > 0){
                for(String item :  mSelectOptions){
                    sb.append(",");
                    sb.append(item);
                }
            }
            // Every item was written with a leading comma, so removing the first comma turns
            // ",A,C" into "A,C". With nothing selected the result is an empty string.
            String answer = sb.toString().replaceFirst(",","");
            return answer;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取题目ID，提交的时候使用
     * @return
     */
    public String getChoiceID(){
        // Returns null if reading the id throws, for example when the constructor received a null
        // topic.
        try {
            return mtopicEntity.getHomeworkTopicRelId();
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

}
