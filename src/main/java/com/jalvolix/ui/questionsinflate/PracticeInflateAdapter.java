/*
 * Lists practice questions of mixed kinds in one RecyclerView. Each MultiItemEntity reports an
 * item type, and the constructor maps type codes to row layouts. convert then dispatches on the
 * holder's view type to the matching fill method in PracticeInflateViewHolder. The type constants
 * are the contract between the data entities and this adapter.
 */
package com.jalvolix.ui.questionsinflate;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalvolix.R;

import java.util.List;

public class PracticeInflateAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,PracticeInflateViewHolder> {

    /**
     * Codes 1 to 9 are questions and 11 to 15 are attachments, with 10 unused; they must equal
     * what entities return from getItemType.
     */
    public static final int S_F_QUESTION_RADIO=1;    //选择题   Single_Choice
    public static final int S_F_QUESTION_CHECK=2;    //选择题   Check_Box
    public static final int S_F_QUESTION_BLANK=3;    //填空
    public static final int S_F_QUESTION_BLANK2=4;   //填空
    public static final int S_F_QUESTION_JUDGE=5;    //判断
    public static final int S_F_QUESTION_JUDGE2=6;   //判断
    public static final int S_F_QUESTION_READ=7;     //朗读
    public static final int S_F_QUESTION_WRITE=8;    //听写
    public static final int S_F_QUESTION_TRANSLATE=9;  //翻译句子
    public static final int S_F_ATTACHMENT_TXT=11; //作文
    public static final int S_F_ATTACHMENT_VIDEO=12;  //视频
    public static final int S_F_ATTACHMENT_AUDIO=13;  //听力
    public static final int S_F_ATTACHMENT_AUDIOTXT=14; //作文音频
    public static final int S_F_ATTACHMENT_IMAGE=15;   //作文图片


    public PracticeInflateAdapter(List<MultiItemEntity> data) {
        super(data);
        // Registration is by exact code, so a new type needs both a constant and an addItemType
        // call here before rows of that type get a layout.
        addItemType(S_F_QUESTION_RADIO, R.layout.holder_question_radio);
        addItemType(S_F_QUESTION_CHECK, R.layout.holder_question_check);
        addItemType(S_F_QUESTION_BLANK, R.layout.holder_question_blank);
        addItemType(S_F_QUESTION_BLANK2, R.layout.holder_question_blank2);
        addItemType(S_F_QUESTION_JUDGE, R.layout.holder_question_judge);
        addItemType(S_F_QUESTION_JUDGE2, R.layout.holder_question_judge2);
        addItemType(S_F_QUESTION_READ, R.layout.holder_question_read);
        addItemType(S_F_QUESTION_WRITE, R.layout.holder_question_write);
        addItemType(S_F_QUESTION_TRANSLATE, R.layout.holder_question_translate);

        // Every attachment code reuses the translate layout, so these rows share its views and
        // ids.
        addItemType(S_F_ATTACHMENT_TXT, R.layout.holder_question_translate);
        addItemType(S_F_ATTACHMENT_VIDEO, R.layout.holder_question_translate);
        addItemType(S_F_ATTACHMENT_AUDIO, R.layout.holder_question_translate);
        addItemType(S_F_ATTACHMENT_AUDIOTXT, R.layout.holder_question_translate);
        addItemType(S_F_ATTACHMENT_IMAGE, R.layout.holder_question_translate);

    }

    @Override
    protected void convert(PracticeInflateViewHolder helper, MultiItemEntity item) {
        // The branch is picked from the holder's view type. For example, an item reporting type 2
        // gets the check layout and inflateCheck. Codes 11 to 15 match no case, so those rows are
        // left without data.
        switch (helper.getItemViewType()){
            case S_F_QUESTION_RADIO:
                helper.inflateRadio(item);
                break;
            case S_F_QUESTION_CHECK:
                helper.inflateCheck(item);
                break;
            case S_F_QUESTION_BLANK:
                helper.inflateBlank(item);
                break;
            case S_F_QUESTION_BLANK2:
                helper.inflateBlank2(item);
                break;
            case S_F_QUESTION_JUDGE:
                helper.inflateJudge(item);
                break;
            case S_F_QUESTION_JUDGE2:
                helper.inflateJudge2(item);
                break;
            case S_F_QUESTION_READ:
                helper.inflateRead(item);
                break;
            case S_F_QUESTION_WRITE:
                helper.inflateWrite(item);
                break;
            case S_F_QUESTION_TRANSLATE:
                helper.inflateTranslate(item);
                break;
        }
    }
}
