/*
 * Draws a round progress dial made of an outer ring, a filled inner disc, a progress arc and a
 * centred percentage. The arc starts at the left edge and runs clockwise, with a round dot at each
 * end. The constructor reads colours, sizes, max and current from XML attributes. onMeasure makes
 * the view a square as wide as its measured width and sets the centre and radius that every draw
 * step reads. setProgress and setProgressMax both go through setProgressValues, which clamps the
 * values, recomputes ratio and asks for a redraw.
 */
package com.lorrorio.android.auth.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.DynamicLayout;
import android.text.Editable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.lorrorio.android.auth.Color;
import com.lorrorio.android.auth.R;
import com.lorrorio.android.auth.common.SpanUtils;

public class DataProgressView extends View {

    private int size;

    private Paint    paint;
    private TextPaint textPaint;

    private float centerX;
    private float centerY;
    private float radius;

    private float knobX;
    private float knobY;
    /**
     * Drives the arc sweep, the knob angle and the percentage text; rebuilt only by
     * setProgressValues.
     */
    private float ratio;    //current / max, 范围0~1

    private int   outsideWidth;
    private int   insideOffset;
    private float max;
    private float current;

    private int textColor;

    private int textSize;
    private int smallTextSize;

    private int progressColor;
    private int insideColor;
    private int outsideColor;

    private DynamicLayout textLayout;   //用来绘制两种不同大小字体的对象
    private Editable.Factory editableFactory;
    private Editable editable;

    /**
     * 构造函数，初始化参数
     *
     * @param context
     * @param attrs
     */
    public DataProgressView(Context context, AttributeSet attrs) {
        // The default sizes passed to getDimensionPixelSize are raw pixels, not dp.
        // setProgressValues runs here so ratio is ready before the first draw, even though the
        // size is not known yet.
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LorroRioProgressView);

        outsideWidth = a.getDimensionPixelSize(R.styleable.LorroRioProgressView_lorrorio_outside_width, 6);
        insideOffset = a.getDimensionPixelSize(R.styleable.LorroRioProgressView_lorrorio_inside_offset, 4);

        textSize = a.getDimensionPixelSize(R.styleable.LorroRioProgressView_lorrorio_progress_text_size, 60);
        smallTextSize = a.getDimensionPixelSize(R.styleable.LorroRioProgressView_lorrorio_progress_text_small_size,
                                                20);

        max = a.getFloat(R.styleable.LorroRioProgressView_lorrorio_progress_max, 100.0F);
        current = a.getFloat(R.styleable.LorroRioProgressView_lorrorio_progress_current, 0.0F);

        progressColor = a.getColor(R.styleable.LorroRioProgressView_lorrorio_progress_color,
                                   resolveColor(R.color.fuColorProgress));
        outsideColor = a.getColor(R.styleable.LorroRioProgressView_lorrorio_outside_color,
                                  resolveColor(R.color.fuColorOutside));
        textColor = a.getColor(R.styleable.LorroRioProgressView_lorrorio_text_color,
                               resolveColor(R.color.fuColorProgressText));
        insideColor = a.getColor(R.styleable.LorroRioProgressView_lorrorio_inside_color,
                                 resolveColor(R.color.fuColorInside));

        a.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        setProgressValues(current, max);

        editableFactory = Editable.Factory.getInstance();
    }

    private int resolveColor(int id) {
        return getResources().getColor(id);
    }

    /**
     * 更新当前进度所在的坐标
     */
    private void updateKnobPosition() {
        // The angle is cut to whole degrees, so a ratio of 0.333 gives 119, not 119.88.
        // Subtracting 180 puts 0 at the left edge. Because screen y grows downward, a growing
        // angle moves the knob clockwise. With size 200 and outsideWidth 6, ratio 0.25 gives angle
        // 90, cos = 0 and sin = -1, so the knob sits at (100, 3), the middle of the ring's top.
        // radius stands in for the centre because onMeasure sets both to the same value.
        int angle = (int) (ratio * 360);

        knobX = (int) (radius + (radius - (outsideWidth / 2)) * Math.cos((angle - 180) * Math.PI / 180));
        knobY = (int) (radius + (radius - (outsideWidth / 2)) * Math.sin((angle - 180) * Math.PI / 180));
    }

    /**
     * 设置当前值 和 最大值
     *
     * @param current
     * @param max
     */
    private void setProgressValues(float current, float max) {
        // A max of zero or below is replaced by 100, and a current above max is cut to max. For
        // example, current 150 with max 100 gives ratio 1.
        this.max = max;
        this.current = current;
        if (this.max <= 0) {
            this.max = 100.0F;
        }
        if (this.current > this.max) {
            this.current = this.max;
        }
        ratio = this.current / this.max;
        invalidate();
    }

    /**
     * 绘制圆盘的内圆
     *
     * @param canvas
     */
    private void drawInsideCircle(Canvas canvas) {
        // The disc radius leaves both the ring and a gap of insideOffset clear. With radius 100,
        // outsideWidth 6 and insideOffset 4, the disc radius is 90.
        paint.setColor(insideColor);
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, centerY, radius - outsideWidth - insideOffset, paint);
    }

    /**
     * 绘制圆盘外环
     *
     * @param canvas
     */
    private void drawOutsideRing(Canvas canvas) {
        // The stroke is centred on radius minus half its width, so its outer edge meets the view's
        // edge. outsideWidth / 2 is integer division, so a width of 5 uses 2.
        paint.setColor(outsideColor);
        paint.setStrokeWidth(outsideWidth);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(centerX, centerY, radius - (outsideWidth / 2), paint);
    }

    /**
     * 绘制当前进度的扇形区域
     *
     * @param canvas
     */
    private void drawProgressArc(Canvas canvas) {
        // The dot radius is half the ring width and, like the ring, uses integer division. The
        // start dot at (circleRadius, centerY) sits where the knob lands when ratio is 0.
        paint.setColor(progressColor);
        float circleRadius = outsideWidth / 2;

        //绘制起点处的圆点
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(circleRadius, centerY, circleRadius, paint);

        //绘制弧线
        RectF circleRect = new RectF();
        circleRect.left = circleRadius;
        circleRect.top = circleRadius;
        circleRect.right = size - circleRadius;
        circleRect.bottom = size - circleRadius;
        paint.setStrokeWidth(outsideWidth);
        paint.setStyle(Paint.Style.STROKE);

        // In Canvas angles, -180 is the left edge and a positive sweep goes clockwise. This
        // matches the knob maths in updateKnobPosition.
        canvas.drawArc(circleRect, -180, 360 * ratio, false, paint);

        //绘制当前进度处的圆点
        updateKnobPosition();
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(circleRadius);
        canvas.drawCircle(knobX, knobY, circleRadius, paint);
    }

    /**
     * 将百分比数字以两种字体大小混合绘制
     *
     * @param canvas
     */
    private void drawProgressText(Canvas canvas) {
        // The percentage is cut, not rounded, so a ratio of 0.999 shows 99. SpanUtils pairs the
        // number at textSize with a "%" at smallTextSize.
        SpannableStringBuilder buffer =
                SpanUtils.buildSizedText(String.valueOf((int) (ratio * 100)), "%",
                                         textSize,
                                         smallTextSize);
        if (editable == null) {
            editable = editableFactory.newEditable(buffer);
        }

        // The same Editable is reused on every draw. The DynamicLayout built over it reflows when
        // the text is cleared and appended, so the layout need not be rebuilt.
        editable.clear();
        editable.append(buffer);

        textPaint.setColor(textColor);
        if (textLayout == null) {
            // The layout is created once, with the width that size has at the first draw.
            textLayout = new DynamicLayout(editable, textPaint, size, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
        }

        canvas.save();
        // Shifts the layout down by half the spare height so the text block is centred vertically;
        // the centre alignment handles the horizontal.
        canvas.translate(0, (size - textLayout.getHeight()) / 2);
        textLayout.draw(canvas);
        canvas.restore();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawOutsideRing(canvas);
        drawInsideCircle(canvas);
        drawProgressArc(canvas);
        drawProgressText(canvas);
        drawProgressArc(canvas);
    }

    /**
     * Only the measured width is kept. With a width of 201, size is 201, but centre and radius
     * become 100 because of integer division.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 因为是圆,所以要保证宽高相等
        size = getMeasuredWidth();
        centerX = centerY = radius = size / 2;
        setMeasuredDimension(size, size);
    }

    /**
     * 设置当前进度
     *
     * @param current
     */
    public void setProgress(float current) {
        setProgressValues(current, max);
    }

    /**
     * 设置进度条颜色
     *
     * @param color
     */
    public void setProgressColor(Color color) {
        // The background colour goes to both the disc and the ring. The progress colour goes to
        // both the arc and the text.
        insideColor = color.getProgressBackgroundColor();
        outsideColor = color.getProgressBackgroundColor();

        textColor = color.getProgressColor();
        progressColor = color.getProgressColor();
        invalidate();
    }

    /**
     * 设置最大进度
     *
     * @param max
     */
    public void setProgressMax(float max) {
        setProgressValues(current, max);
    }
}
