// Stand-in for BGAQRCode-Android 1.2.x (cn.bingoogolapple.qrcode), written from this app's callers.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A scanner view: while the camera runs and spotting is on, each preview frame is decoded and the
 * first code found goes to the {@link Delegate} (spotting then stops until startSpot is called
 * again). This stand-in has no camera: frames are handed to it through {@link #onPreviewFrame}.
 */
public abstract class QRCodeView extends RelativeLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final View scanRect;
    private Delegate delegate;
    private boolean cameraOn;
    private boolean spotting;
    protected boolean qrCodeOnly;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // the scan box: a framed square in the middle
        int side = (int) (200 * context.getResources().getDisplayMetrics().density);
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke(Math.max(1, side / 100), Color.WHITE);
        scanRect = new View(context);
        scanRect.setBackground(frame);
        scanRect.setVisibility(View.GONE);
        LayoutParams lp = new LayoutParams(side, side);
        lp.addRule(CENTER_IN_PARENT);
        addView(scanRect, lp);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        cameraOn = true;
    }

    public void stopCamera() {
        stopSpot();
        cameraOn = false;
    }

    /** Starts the camera if needed and decodes frames until a code is found. */
    public void startSpot() {
        startCamera();
        spotting = true;
    }

    private void stopSpot() {
        spotting = false;
    }

    public void showScanRect() {
        scanRect.setVisibility(View.VISIBLE);
    }

    /** Scans QR codes only (the default scans any format the decoder knows). */
    public void changeToScanQRCodeStyle() {
        qrCodeOnly = true;
        showScanRect();
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /**
     * A camera frame: decoded while spotting; a code found stops spotting and its text is handed
     * to the Delegate on the main thread. Returns the text, or null (not spotting, or no code).
     */
    public String onPreviewFrame(Bitmap frame) {
        if (!cameraOn || !spotting) {
            return null;
        }
        final String text = processBitmapData(frame);
        if (text == null) {
            return null;
        }
        stopSpot();
        main.post(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onScanQRCodeSuccess(text);
                }
            }
        });
        return text;
    }

    /** Decodes one frame; null when it holds no code. */
    protected abstract String processBitmapData(Bitmap bitmap);

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }
}
