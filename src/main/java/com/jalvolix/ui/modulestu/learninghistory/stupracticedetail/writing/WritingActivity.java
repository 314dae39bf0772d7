/*
 * Shows a writing or translation answer either in an editable field or as plain text, as chosen by
 * the flag given to start. Callers launch it through start with startActivityForResult. In
 * editable mode the confirm menu returns the field's text under REQUEST_CONTENT and closes. The
 * label shows a 500-character limit and the current length, but nothing here stops longer input.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.writing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvolix.R;
import com.jalvolix.base.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 功能描述：写作，翻译答题界面
 */

public class WritingActivity extends BaseActivity {

    /**
     * The result intent carries the edited text under this key.
     */
    public static final String REQUEST_CONTENT = "request_content";
    public static final String EXTRA_EDITABLE = "extra_editable";

    private static final String EXTRA_CONTENT = "extra_content";
    private static final String EXTRA_QUESTION_TYPE = "extra_question_type";

    @BindView(R.id.tv_max)
    TextView tvMax;
    @BindView(R.id.et_write)
    EditText etWrite;
    @BindView(R.id.tv_write)
    TextView tvWrite;


    private boolean mEditable;

    /**
     * The fragment must be attached, since its context builds the intent and the result is
     * delivered back to it under requestCode.
     */
    public static void start(Fragment fragment,String content,String questionType,int requestCode,boolean editable){
        Intent intent = new Intent(fragment.getContext(),WritingActivity.class);
        intent.putExtra(EXTRA_CONTENT,content);
        intent.putExtra(EXTRA_QUESTION_TYPE,questionType);
        intent.putExtra(EXTRA_EDITABLE,editable);
        fragment.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_writing);

        ButterKnife.bind(this);

        Intent intent = getIntent();

        String content = intent.getStringExtra(EXTRA_CONTENT);
        String questionType = intent.getStringExtra(EXTRA_QUESTION_TYPE);
        // When the extra is absent, the screen is read-only.
        mEditable = intent.getBooleanExtra(EXTRA_EDITABLE,false);

        setToolBar(R.id.toolbar,0,0);

        // questionType must not be null or equals throws; any value other than WRITE or TRANSLATE
        // leaves the title unset.
        if (questionType.equals("WRITE")){
            setToolbarTitle("写作题");
        }else if (questionType.equals("TRANSLATE")){
            setToolbarTitle("翻译题");
        }


        setToolbarNavigation(R.mipmap.ic_back_icon_black,null);

        if (mEditable){

            // The watcher is added before setText below, so the initial content already updates
            // the counter.
            etWrite.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    tvMax.setText("限制500个字，已输入" + etWrite.getText().length() + "个字");

                }
            });
            tvWrite.setVisibility(View.GONE);

            etWrite.setText(content);

            // The keyboard is requested half a second later on the main thread, not during
            // onCreate.
            Observable.just(1).delay(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) throws Exception {
                    showSoftInput(etWrite);
                }
            });

        }else {

            // Read-only mode swaps the edit field for the text view.
            tvWrite.setVisibility(View.VISIBLE);

            etWrite.setVisibility(View.GONE);

            tvWrite.setText(content);
            // A topic not answered comes without content and counts 0 characters.
            tvMax.setText("限制500个字，已输入" + (content == null ? 0 : content.length()) + "个字");
        }






    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The confirm menu exists only in editable mode, so read-only mode offers no way to send
        // text back.
        if (mEditable){
            getMenuInflater().inflate(R.menu.cm_sure, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Any selected item returns the field's text with -1, which is RESULT_OK, and finishes.
        Intent intent = new Intent();
        intent.putExtra(REQUEST_CONTENT,etWrite.getText().toString());
        setResult(-1,intent);
        finish();

        return super.onOptionsItemSelected(item);
    }

    /**
     * 用来确保EditText可以获取到软键盘
     */
    private void showSoftInput(EditText messageInput) {
        // The field must be focusable in touch mode before requestFocus can take focus, and the
        // keyboard needs a focused field.
        messageInput.setFocusable(true);
        messageInput.setFocusableInTouchMode(true);
        //请求获得焦点
        messageInput.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //调用系统输入法
        inputManager.showSoftInput(messageInput, InputMethodManager.SHOW_FORCED);
    }
}
