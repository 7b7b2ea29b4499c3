/*
 * Stands in for PieChart of MPAndroidChart (com.github.mikephil.charting.charts): a View that
 * draws the slices of its PieData on a Canvas, with an optional hole, a centre text, entry labels,
 * value lines and one highlighted (pushed-out) slice. Only the members the app calls are here;
 * sizes given to the setters are in dp, radii in percent of the pie radius.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public class PieChart extends View {
    private PieData data;
    /**
     * Kept only so the app can switch them off. onDraw never reads description or legend, so this
     * stub draws neither. MPAndroidChart draws a description label and a legend while they are
     * enabled.
     */
    private final ComponentBase description = new ComponentBase();
    private final ComponentBase legend = new ComponentBase();
    private Highlight highlight;
    private boolean touchEnabled = true;
    private boolean drawHole = true;
    private boolean drawEntryLabels = true;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private float maxAngle = 360f;
    private float rotationAngle = 270f;
    private CharSequence centerText = "";
    private float centerTextOffsetX;
    private float centerTextOffsetY;
    private float extraLeft;
    private float extraTop;
    private float extraRight;
    private float extraBottom;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint centerTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint valuePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        slicePaint.setStyle(Paint.Style.FILL);
        holePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(1f));
        centerTextPaint.setColor(Color.BLACK);
        centerTextPaint.setTextSize(dp(12f));
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextSize(dp(10f));
        labelPaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setColor(Color.BLACK);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public ComponentBase getDescription() {
        return description;
    }

    public ComponentBase getLegend() {
        return legend;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHole = enabled;
        invalidate();
    }

    public void setDrawEntryLabels(boolean enabled) {
        this.drawEntryLabels = enabled;
        invalidate();
    }

    public void setHoleRadius(float percent) {
        this.holeRadius = percent;
        invalidate();
    }

    public void setTransparentCircleRadius(float percent) {
        this.transparentCircleRadius = percent;
        invalidate();
    }

    public void setMaxAngle(float maxAngle) {
        this.maxAngle = Math.max(90f, Math.min(360f, maxAngle));
        invalidate();
    }

    public void setRotationAngle(float angle) {
        this.rotationAngle = angle;
        invalidate();
    }

    public void setCenterText(CharSequence text) {
        this.centerText = text == null ? "" : text;
        invalidate();
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterTextOffset(float x, float y) {
        this.centerTextOffsetX = dp(x);
        this.centerTextOffsetY = dp(y);
        invalidate();
    }

    public void setCenterTextSize(float size) {
        centerTextPaint.setTextSize(dp(size));
        invalidate();
    }

    public void setCenterTextColor(int color) {
        centerTextPaint.setColor(color);
        invalidate();
    }

    public void setCenterTextTypeface(Typeface typeface) {
        centerTextPaint.setTypeface(typeface);
        invalidate();
    }

    public void setExtraLeftOffset(float offset) {
        this.extraLeft = dp(offset);
    }

    public void setExtraTopOffset(float offset) {
        this.extraTop = dp(offset);
    }

    public void setExtraRightOffset(float offset) {
        this.extraRight = dp(offset);
    }

    public void setExtraBottomOffset(float offset) {
        this.extraBottom = dp(offset);
    }

    /**
     * Pushes out the slice whose index is the highlight's x; null clears it. The boolean asks
     * whether selection listeners are told, and this chart has none.
     */
    public void highlightValue(Highlight highlight, boolean callListener) {
        this.highlight = highlight;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only View's own touch handling runs when touch is on. Dragging does not rotate the pie
        // and tapping does not highlight a slice, though MPAndroidChart does both by default.
        return touchEnabled && super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no PieData this stub leaves the view blank, where MPAndroidChart draws its no-data
        // text instead.
        PieDataSet set = data == null ? null : data.getDataSet();
        if (set == null || set.getEntries().isEmpty()) {
            return;
        }
        List<PieEntry> entries = set.getEntries();
        float total = 0f;
        for (PieEntry entry : entries) {
            total += Math.abs(entry.getValue());
        }
        if (total <= 0f) {
            return;
        }

        float left = getPaddingLeft() + extraLeft;
        float top = getPaddingTop() + extraTop;
        float right = getWidth() - getPaddingRight() - extraRight;
        float bottom = getHeight() - getPaddingBottom() - extraBottom;
        boolean outside = set.isDrawValuesEnabled()
                && set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        valuePaint.setTextSize(dp(set.getValueTextSize()));
        float margin = dp(set.getSelectionShift()) + (outside ? valuePaint.getTextSize() * 2f : 0f);
        float radius = Math.min(right - left, bottom - top) / 2f - margin;
        if (radius <= 0f) {
            return;
        }
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        int highlighted = highlight == null ? -1 : (int) highlight.getX();
        float spaceAngle = (float) Math.toDegrees(dp(set.getSliceSpace()) / radius);

        float angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = Math.abs(entries.get(i).getValue()) / total * maxAngle;
            float r = i == highlighted ? radius + dp(set.getSelectionShift()) : radius;
            oval.set(cx - r, cy - r, cx + r, cy + r);
            slicePaint.setColor(set.getColor(i));
            float drawn = Math.max(0f, sweep - spaceAngle);
            canvas.drawArc(oval, angle + (sweep - drawn) / 2f, drawn, true, slicePaint);
            angle += sweep;
        }

        float holeR = radius * holeRadius / 100f;
        if (drawHole) {
            float ringR = radius * transparentCircleRadius / 100f;
            if (ringR > holeR) {
                holePaint.setAlpha(100);
                canvas.drawCircle(cx, cy, ringR, holePaint);
            }
            holePaint.setAlpha(255);
            canvas.drawCircle(cx, cy, holeR, holePaint);
        }

        angle = rotationAngle;
        ValueFormatter formatter = set.getValueFormatter();
        for (int i = 0; i < entries.size(); i++) {
            PieEntry entry = entries.get(i);
            float sweep = Math.abs(entry.getValue()) / total * maxAngle;
            double mid = Math.toRadians(angle + sweep / 2f);
            float cos = (float) Math.cos(mid);
            float sin = (float) Math.sin(mid);
            if (drawEntryLabels && entry.getLabel() != null) {
                float labelR = drawHole ? (radius + holeR) / 2f : radius * 0.6f;
                canvas.drawText(entry.getLabel(), cx + cos * labelR,
                        cy + sin * labelR + labelPaint.getTextSize() / 3f, labelPaint);
            }
            if (set.isDrawValuesEnabled()) {
                String text = formatter != null ? formatter.getPieLabel(entry.getValue(), entry)
                        : String.valueOf(entry.getValue());
                if (outside) {
                    drawValueLine(canvas, set, i, text, cx, cy, radius, cos, sin);
                } else {
                    valuePaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(text, cx + cos * radius * 0.75f, cy + sin * radius * 0.75f, valuePaint);
                }
            }
            angle += sweep;
        }

        if (centerText.length() > 0) {
            int width = Math.max(1, (int) (holeR * 2f));
            StaticLayout layout = new StaticLayout(centerText, centerTextPaint, width,
                    Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            canvas.save();
            canvas.translate(cx - width / 2f + centerTextOffsetX,
                    cy - layout.getHeight() / 2f + centerTextOffsetY);
            layout.draw(canvas);
            canvas.restore();
        }
    }

    private void drawValueLine(Canvas canvas, PieDataSet set, int index, String text, float cx,
                               float cy, float radius, float cos, float sin) {
        linePaint.setColor(set.isUsingSliceColorAsValueLineColor() ? set.getColor(index)
                : set.getValueLineColor());
        float startR = radius * (1f + set.getValueLinePart1OffsetPercentage() / 100f);
        float bendR = radius + dp(set.getSelectionShift());
        float x1 = cx + cos * startR;
        float y1 = cy + sin * startR;
        float x2 = cx + cos * bendR;
        float y2 = cy + sin * bendR;
        float part2 = radius * set.getValueLinePart2Length();
        if (set.isValueLineVariableLength()) {
            part2 = Math.max(0f, part2 - Math.abs(x2 - x1));
        }
        float x3 = cos >= 0 ? x2 + part2 : x2 - part2;
        canvas.drawLine(x1, y1, x2, y2, linePaint);
        canvas.drawLine(x2, y2, x3, y2, linePaint);
        if (text != null && text.length() > 0) {
            valuePaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
            canvas.drawText(text, cos >= 0 ? x3 + dp(2f) : x3 - dp(2f),
                    y2 + valuePaint.getTextSize() / 3f, valuePaint);
        }
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
