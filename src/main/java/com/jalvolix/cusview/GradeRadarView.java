/*
 * Draws a radar chart: a regular hexagon sized from the view's padded area, three spokes from the
 * center to alternate vertices, a triangle whose corners sit on those spokes at the fluency,
 * accuracy and completeness percentages, and a score label at each spoke. onDraw picks either a
 * white outline style or a gradient style. Both styles first call drawRegularHexagon, which fills
 * mPoints. The spokes, triangle and labels all read mPoints, so the hexagon must be drawn before
 * them. The score setters cap values at 100 and call invalidate, so each change redraws the chart.
 */
package com.jalvolix.cusview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.jalvolix.R;
import com.jalvolix.utils.UIUtils;

import java.text.DecimalFormat;

public class GradeRadarView extends View {

    private final String TAG = "GradeRadarView";

    /**
     * Percentages placed along the top, lower-left and lower-right spokes; the setters cap them at
     * 100 but store any other value as given.
     */
    private float fluentScore, completeScore, fullScore;
    //正六边形的顶点坐标,绘制六边形时赋值,画线和阴影区使用
    private Point[] mPoints;
    //绘制等边多边形时使用的bitmap paint 的画笔宽度
    private int mStrokeWidth = 5;
    //阴影区域的点坐标
    private Point[] mGeometryPoints;
    //  是否要渐变色,白色为不渐变
    private boolean mNeedGradient = false;

    public GradeRadarView(Context context) {
        this(context, null);
    }

    public GradeRadarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradeRadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fluentScore = 0.00f;
        completeScore = 0.00f;
        fullScore = 0.00f;
    }


    public float getFluentScore() {
        return fluentScore;
    }

    public void setFluentScore(float score) {
        // Only the upper bound is enforced: 120 becomes 100, while 85.5 is kept.
        fluentScore = score > 100 ? 100.00f : score;
        invalidate();
    }

    public float getFullScore() {
        return fullScore;
    }

    public void setFullScore(float score) {
        fullScore = score > 100 ? 100.00f : score;
        invalidate();
    }

    public float getCompleteScore() {
        return completeScore;
    }

    public void setCompleteScore(float score) {
        completeScore = score > 100 ? 100.00f : score;
        invalidate();
    }

    /**
     * Takes effect on the next draw; unlike the score setters it does not call invalidate.
     */
    public void setNeedGradient(boolean needGradient) {
        mNeedGradient = needGradient;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mNeedGradient) {
            drawGradientType(canvas);
        } else {
            drawWhiteType(canvas);
        }
    }

    /**
     * 绘制白底轮廓线
     */
    private void drawWhiteType(Canvas canvas) {
        int radius = (int) getRadius();
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(mStrokeWidth);
        paint.setColor(getResources().getColor(R.color.color_white));
        //  画布移到view的中心
        canvas.translate(getWidth() / 2, getHeight() / 2);
        //画等边多边形
        drawRegularHexagon(canvas, radius, paint);
        //画连接线
        drawLine(canvas, 0, 0, paint, mPoints[1], mPoints[3], mPoints[5]);

        //计算阴影区点坐标
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.color_white_mask_60));
        // Recomputed on every draw from the current scores and the mPoints that drawRegularHexagon
        // has just set.
        mGeometryPoints = getGeometryPoints();
        drawGeometry(canvas, paint, mGeometryPoints);

        //画文字
        paint.setColor(getResources().getColor(R.color.color_white));
        paint.setTextSize(UIUtils.sp2px(getContext(), 14));
        // The canvas is still translated to the center, matching the center-relative mPoints used
        // for label placement.
        drawScore(canvas, paint);
    }

    /**
     * 绘制渐变色轮廓线
     */
    private void drawGradientType(Canvas canvas) {

        int radius = (int) getRadius();
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(mStrokeWidth);


        // Offscreen layer the size of the canvas: the outline is drawn here first so that SRC_IN
        // can later recolor only the pixels that already hold the outline.
        Bitmap dstBitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas mBitmapCanvas = new Canvas(dstBitmap);
        mBitmapCanvas.translate(getWidth() / 2, getHeight() / 2);

        //画等边多边形
        drawRegularHexagon(mBitmapCanvas, radius, paint);
        //画连接线
        drawLine(mBitmapCanvas, 0, 0, paint, mPoints[1], mPoints[3], mPoints[5]);

        // Back to bitmap pixel coordinates, because the gradient rectangle below is moved to view
        // coordinates by hand.
        mBitmapCanvas.translate(-getWidth() / 2, -getHeight() / 2);

        //获取多边形外接矩形，并扩大一下，去矩形内画渐变色
        Rect r = getPointRect(mPoints);
        // Hexagon bounds moved from center-relative to view coordinates and grown by the stroke
        // width so the gradient also covers the outer half of the stroke; with radius 100 on a
        // 300x300 view, (-86,-100,86,100) becomes (59,45,241,255).
        r.left = r.left + getWidth() / 2 - mStrokeWidth;
        r.top = r.top + getHeight() / 2 - mStrokeWidth;
        r.right = r.right + getWidth() / 2 + mStrokeWidth;
        r.bottom = r.bottom + getHeight() / 2 + mStrokeWidth;

        Paint shaderPaint = new Paint();
        shaderPaint.setAntiAlias(true);
        /*
         * 设置两者(源像素[src]和目标像素[dst])交叉处的模式
         * 只在已画出的轮廓上显示[src]的渐变色
         */
        shaderPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // Gradient runs diagonally across r from its top-left corner to its bottom-right corner.
        shaderPaint.setShader(getShader(r, getResources().getColor(R.color.color_blue_92BBFF), getResources().getColor(R.color.color_blue_9CEAFC)));
        mBitmapCanvas.drawRect(r, shaderPaint);
        // The bitmap matches the canvas size, so it is drawn at the origin of the untranslated
        // canvas; the paint's alpha applies to the whole layer.
        canvas.drawBitmap(dstBitmap, 0, 0, paint);


        //画阴影区
        mBitmapCanvas.translate(getWidth() / 2, getHeight() / 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.color_white_mask_60));
        mGeometryPoints = getGeometryPoints();
        // The triangle is added to the same bitmap, so the outline that was already recolored
        // stays underneath it.
        drawGeometry(mBitmapCanvas, paint, mGeometryPoints);

        // Triangle bounds, shifted like r above but not grown, so the second gradient spans the
        // triangle rather than the hexagon; SRC_IN keeps each existing pixel's coverage and
        // replaces its color.
        r = getPointRect(mGeometryPoints);
        r.left += getWidth() / 2;
        r.top += getHeight() / 2;
        r.right += getWidth() / 2;
        r.bottom += getHeight() / 2;
        //阴影区内填充渐变色
        shaderPaint.setShader(getShader(r, getResources().getColor(R.color.color_blue_92BBFF), getResources().getColor(R.color.color_blue_9CEAFC)));
        mBitmapCanvas.translate(-getWidth() / 2, -getHeight() / 2);
        mBitmapCanvas.drawRect(r, shaderPaint);
        // Drawn again on top of the first copy, now with the paint that carries the mask color,
        // whose alpha is applied to the layer.
        canvas.drawBitmap(dstBitmap, 0, 0, paint);

        //画文字
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(UIUtils.sp2px(getContext(), 14));
        // Only the view canvas is moved to the center here, because drawScore uses center-relative
        // mPoints.
        canvas.translate(getWidth() / 2, getHeight() / 2);
        mPaint.setColor(getResources().getColor(R.color.color_main_blue));
        drawScore(canvas, mPaint);

    }

    /**
     * 画正六角形,坐标点用来画线，阴影区
     */
    private void drawRegularHexagon(Canvas canvas, int radius, Paint mPaint) {
        // Vertex i sits at -60*i-30 degrees; with y growing downward, vertex 1 is the top (0,-r),
        // vertex 3 is lower left (-0.866r,0.5r) and vertex 5 is lower right (0.866r,0.5r), the
        // three spoke ends. mPoints stores truncated ints, while the path uses the exact floats.
        Path path = new Path();
        mPoints = new Point[6];
        for (int i = 0; i < 6; i++) {
            int degrees = -60 * i - 30;
            float x = radius * cos(degrees);
            float y = radius * sin(degrees);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
            mPoints[i] = new Point((int) x, (int) y);
        }
        path.close();
        canvas.drawPath(path, mPaint);

    }

    /**
     * Draws a segment from each given point to (x, y); callers pass the origin, so the segments
     * become spokes from the center.
     */
    private void drawLine(Canvas canvas, int x, int y, Paint paint, Point... point) {
        for (int i = 0; i < point.length; i++) {
            Point p = point[i];
            canvas.drawLine(p.x, p.y, x, y, paint);
        }
    }

    /**
     * Closed polygon through the points in the given order; with the three triangle points this is
     * the score area.
     */
    private void drawGeometry(Canvas canvas, Paint paint, Point... point) {
        Path path = new Path();
        for (int i = 0; i < point.length; i++) {
            Point p = point[i];
            if (i == 0) {
                path.moveTo(p.x, p.y);
            } else {
                path.lineTo(p.x, p.y);
            }
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * 获取阴影区顶点坐标
     */
    private Point[] getGeometryPoints() {
        // Each corner scales a spoke vertex by its score: with radius 100, a fluency of 50 puts
        // the top corner at (0,-50), and a score of 0 puts that corner on the center.
        Point[] mGeometryPoints = new Point[3];
        mGeometryPoints[0] = new Point((int) (mPoints[1].x * fluentScore / 100), (int) (mPoints[1].y * fluentScore / 100));
        mGeometryPoints[1] = new Point((int) (mPoints[3].x * fullScore / 100), (int) (mPoints[3].y * fullScore / 100));
        mGeometryPoints[2] = new Point((int) (mPoints[5].x * completeScore / 100), (int) (mPoints[5].y * completeScore / 100));
        return mGeometryPoints;
    }

    private Rect getPointRect(Point[] points) {
        Rect rect = new Rect();
        // Bounds start at 0, so the rectangle always contains the center even if every point lies
        // on one side of it.
        int top = 0, left = 0;
        int right = 0, bottom = 0;
        for (int i = 0; i < points.length; i++) {
            Point p = points[i];
            if (p.x < left) {
                left = p.x;
            }
            if (p.y < top) {
                top = p.y;
            }
            if (p.x > right) {
                right = p.x;
            }
            if (p.y > bottom) {
                bottom = p.y;
            }
        }
        rect.set(left, top, right, bottom);
        return rect;
    }

    private Shader getShader(Rect rect, int startColor, int endColor) {
        return new LinearGradient(rect.left, rect.top, rect.right, rect.bottom, startColor, endColor,
                Shader.TileMode.CLAMP);

    }

    private void drawScore(Canvas canvas, Paint paint) {
        // '#0.##' prints at most two decimals and drops trailing zeros, so 90 shows as 90 and 85.5
        // as 85.5.
        DecimalFormat df = new DecimalFormat("#0.##");
        Rect mRect = new Rect();
        String scoreText1 = "流利度:" + df.format(fluentScore);
        Point point = mPoints[1];
        paint.getTextBounds(scoreText1, 0, scoreText1.length(), mRect);
        // Fluency label is centered over the top vertex with its baseline half a text height above
        // it; for vertex (0,-80) and a 60x20 label it is drawn at (-30,-90).
        canvas.drawText(scoreText1, (point.x - mRect.width() / 2), (point.y - mRect.height() / 2), paint);

        String scoreText2 = "准确度:" + df.format(fullScore);
        Point point2 = mPoints[3];
        paint.getTextBounds(scoreText2, 0, scoreText2.length(), mRect);
        // Accuracy label ends 5dp left of the lower-left vertex, so it extends outward from the
        // chart.
        canvas.drawText(scoreText2, (point2.x - mRect.width() - UIUtils.dip2px(getContext(), 5)), point2.y, paint);

        String scoreText3 = "完整度:" + df.format(completeScore);
        Point point3 = mPoints[5];
        paint.getTextBounds(scoreText3, 0, scoreText3.length(), mRect);
        // Completeness label starts 5dp right of the lower-right vertex.
        canvas.drawText(scoreText3, point3.x + UIUtils.dip2px(getContext(), 5), point3.y, paint);
    }

    /**
     * Converts degrees to radians; the angles passed in are whole degrees.
     */
    float sin(int degrees) {
        return (float) Math.sin(degrees * Math.PI / 180);
    }

    float cos(int degrees) {
        return (float) Math.cos(degrees * Math.PI / 180);
    }

    /**
     * 获取将要画的多边形半径
     */
    private float getRadius() {
        // Radius is a third of the smaller padded side, so 300x240 of content gives 80; the
        // drawing center, however, comes from the full width and height.
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = (width >= height) ? (height / 3) : (width / 3);
        return radius;
    }
}
