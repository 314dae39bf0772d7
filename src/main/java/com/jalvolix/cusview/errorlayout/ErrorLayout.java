/*
 * Shows one full-size error state inside a FrameLayout: a message, an image and a retry label
 * inflated from layout_error. The view stays hidden until showErrorView picks a text and an image
 * from an error code and fades the view in. For every code except EMPTY, it also sets a tap
 * handler. A tap hides the view and calls the listener registered through
 * setOnViewRefreshListener, so the host can reload and call showErrorView again if loading fails
 * once more.
 */
package com.jalvolix.cusview.errorlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvolix.R;

public class ErrorLayout extends FrameLayout {

    /**
     * Codes passed to showErrorView; any value other than these and 10002 gets the ERROR text and
     * image.
     */
    public static final int ERROR = -1;
    public static final int NOT_NETWORK = 1002;
    public static final int OUT_TIME = 10006;
    public static final int EMPTY = 1001;


    private TextView tvTip;
    private ImageView ivImg;
    private TextView tvRetry;
    private boolean useAnimation = false;
    private OnViewRefreshListener mOnViewRefreshListener;


    public ErrorLayout(Context context) {
        this(context, null);
    }

    public ErrorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ErrorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Hidden from the start, so nothing shows until showErrorView is called.
        setVisibility(GONE);

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates with this as parent and attaches the children, so init can find them by id;
        // init must run after this.
        layoutInflater.inflate(R.layout.layout_error, this);

        init();
    }


    private void init() {
        tvTip = (TextView) findViewById(R.id.tv_message);
        ivImg = (ImageView) findViewById(R.id.iv_img);
        tvRetry = (TextView) findViewById(R.id.tv_cty_retry);
    }

    /**
     * A res of 0 clears the retry label's background; any other value is used as a drawable
     * resource id.
     */
    public void setRetryBackgroun(int res){
        if(res == 0){
            tvRetry.setBackgroundResource(0);
        }else {
            tvRetry.setBackgroundResource(res);
        }
    }


    public void showErrorView(int errorType) {

        // The view is made visible before the fade-in starts, so the animation has something to
        // draw.
        setVisibility(View.VISIBLE);
        setText(errorType);
        setImg(errorType);

        startAnimation(new FadeScaleViewAnim().showAnimation());

        // EMPTY hides the retry label with INVISIBLE, which keeps its space, so the message and
        // image don't shift.
        if (errorType == EMPTY) {
            tvRetry.setVisibility(INVISIBLE);
        } else {
            tvRetry.setVisibility(View.VISIBLE);
            // The listener sits on the whole layout, not only on the retry label, so a tap
            // anywhere counts. Without a registered refresh listener, the tap does nothing and the
            // view stays shown.
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnViewRefreshListener != null) {
                        startAnimation(new FadeScaleViewAnim().hideAnimation());
                        setVisibility(GONE);
                        mOnViewRefreshListener.clickRefresh();
                    }
                }
            });
        }
    }

    private void setText(int errorType) {
        String text;
        switch (errorType) {
            // 10002 shares the no-network text, but setImg has no case for it, so it shows the
            // generic error image.
            case 10002:
            case NOT_NETWORK:
                text = getContext().getString(R.string.error_no_network);
                break;
            case EMPTY:
                text = getContext().getString(R.string.error_empty);
                break;
            case OUT_TIME:
                text = getContext().getString(R.string.error_out_time);
                break;
            case ERROR:
            default:
                text = getContext().getString(R.string.error_service);
                break;
        }
        tvTip.setText(text);
    }

    /**
     * Only NOT_NETWORK and EMPTY get their own image; OUT_TIME (10006), for example, shows its
     * time-out text beside the generic error image.
     */
    private void setImg(int errorType) {
        int idImg;
        switch (errorType) {
            case NOT_NETWORK:
                idImg = R.mipmap.ic_state_no_network;
                break;
            case EMPTY:
                idImg = R.mipmap.ic_unfinished;
                break;
            case ERROR:
            default:
                idImg = R.mipmap.ic_state_error;
                break;
        }
        ivImg.setImageResource(idImg);
    }

    public void setOnViewRefreshListener(OnViewRefreshListener onViewRefreshListener) {
        // A null argument is ignored, so an existing listener can't be cleared through this
        // method.
        if (onViewRefreshListener != null) {
            mOnViewRefreshListener = onViewRefreshListener;
        }
    }

    public interface OnViewRefreshListener {
        void clickRefresh();
    }
}
