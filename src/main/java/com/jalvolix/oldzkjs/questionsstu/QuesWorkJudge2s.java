/*
 * Shows a question whose options are lettered rows in a RecyclerView, with the topic as the list
 * header, and lets at most one row be chosen. initData parses the options from the topic and hands
 * any saved answers to QuesWorkAdapter. Each row click flips that row's Y/N flag, resets every
 * other row to N and stores the chosen letter in mSelectAnswer. getJudge2UseAnswer returns that
 * letter for submission, together with the id from getJudge2ID.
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

public class QuesWorkJudge2s implements BaseQuickAdapter.OnItemChildClickListener {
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
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private QuesWorkAdapter mRadioAdapter;

    //学生再次选择的答案
    private String mSelectAnswer;

    //选项ABCD
    private String[] mConstChar = {"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R",
            "S","T","U","V","W","X","Y","Z"};

    /**
     * Flag and position of the most recently clicked row, overwritten on each click.
     */
    private String mIsChose = "N";
    private int mPosition = 0;

    /**
     * Builds the list and header from the topic given here; rows appear only after initData.
     */
    public QuesWorkJudge2s(Context context, TopicEntity topicEntity){
        mContext = context;
        mtopicEntity = topicEntity;
        initView();
    }

    private void initView(){
        mAnswers = new ArrayList<>();
        mAnserList = new ArrayList<>();
        mRadioList = new ArrayList<>();
        mRecyclerView = new RecyclerView(mContext);
        mLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRadioAdapter = new QuesWorkAdapter();
        mRadioAdapter.setOnItemChildClickListener(this);
        mRadioAdapter.setHeaderView(addTopic());
        mRecyclerView.setAdapter(mRadioAdapter);
    }

    /**
     * The show flag is not read, so saved answers are loaded and passed to the adapter on every
     * call.
     */
    public void initData(boolean show){
        if (null!=mRecyclerView){
            mRecyclerView.removeAllViews();
        }
        initAnswers();
    }

    private void initAnswers(){
        try{
            // Saved answers are read before the options are parsed, so they are stored even if
            // parsing fails.
            mAnserList = mtopicEntity.getAnswerList();
            String[] s = mtopicEntity.getAnswerA().replaceAll("\\[","")
                    .replaceAll("\\]","").replaceAll("\"","").split(",");
            mAnswers = Arrays.asList(s);
            mRadioEntity = new RadioEntity();
            List<RadioEntity> mRadioList1 = new ArrayList<>();
            for (int i=0;i<mAnswers.size();i++){
                RadioEntity radioEntity = new RadioEntity();
                radioEntity.setContext(mAnswers.get(i));
                // Letters follow option order through mConstChar, so a 27th option throws, and the
                // catch skips setNewData.
                radioEntity.setOptions(mConstChar[i]);
                mRadioList1.add(radioEntity);
            }
            mRadioEntity.setmRadioList(mRadioList1);

            mRadioList = mRadioEntity.getmRadioList();
            mRadioAdapter.setNewData(mRadioList);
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
     * Runs once from initView, and the returned TextView becomes the adapter header, so the header
     * shows the topic text as it was at construction.
     */
    private View addTopic(){
        TextView textView = new TextView(mContext);
        ViewGroup.LayoutParams lps = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(lps);
        textView.setPadding(10,10,10,10);
        textView.setGravity(Gravity.LEFT);
        textView.setTextColor(ContextCompat.getColor(mContext,R.color.colorText));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        textView.setText(Html.fromHtml(mtopicEntity.getTopic()));
        addSpacing(10);

        return textView;
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        mPosition = position;
        //这里就是点击后会获得选中的选项
        RadioEntity classEntity = (RadioEntity) adapter.getData().get(position);

        mIsChose = classEntity.getIschoose();
        //只能选其中一项
        if (!StringUtils.isEmpty(mIsChose)&&mIsChose.equals("Y")){
            classEntity.setIschoose("N");
        }else{
            classEntity.setIschoose("Y");
        }

        // Resetting every other row keeps the choice single: with A chosen, clicking C leaves only
        // C as Y, and clicking C again leaves no row chosen.
        for(int p = 0;p<mRadioList.size();p++){
            if (p!=position){
                mRadioList.get(p).setIschoose("N");
            }
        }
        //取消选中时不再保留该选项
        this.mSelectAnswer = "Y".equals(classEntity.getIschoose()) ? mRadioList.get(position).getOptions() : null;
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
    public View getJudge2View(){
        return mRecyclerView;
    }

    /**
     * 获取选中的选项
     * @return 提交数据用
     */
    public String getJudge2UseAnswer(){
        // Returns null until a row is clicked into the Y state; saved answers handed to the
        // adapter do not set mSelectAnswer.
        try {
            return mSelectAnswer;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取题目ID，提交的时候使用
     * @return
     */
    public String getJudge2ID(){
        try {
            // Returns null if reading the id throws, for example with a null topic.
            return mtopicEntity.getHomeworkTopicRelId();
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

}
