// Stand-in for the chart library's base of charts with axes (MPAndroidChart is not served).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

/** A chart on an x axis and a left and a right y axis, with grid, zoom and scroll along x. */
public abstract class BarLineChartBase extends Chart {
    /** Maps values to pixels (both y axes share one range). */
    public final Transformer transformer = new Transformer(viewPort);
    /** Fit the y range to the entries in view rather than to all entries. */
    public boolean autoScaleMinMaxEnabled;
    final XAxis xAxis = new XAxis();
    final YAxis axisLeft = new YAxis();
    final YAxis axisRight = new YAxis();
    final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Current axis ranges. */
    float xMin;
    float xMax;
    float yMin;
    float yMax;
    boolean dragEnabled = true;
    boolean scaleXEnabled = true;
    boolean drawGridBackground;
    boolean drawBorders;
    float minOffset = Utils.convertDpToPixel(10f);
    float extraBottomOffset;
    float visibleXRangeMaximum;
    private Float moveToX;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        // Only x zoom is switched here; MPAndroidChart's setScaleEnabled turns zoom on or off
        // along both x and y.
        scaleXEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    /** Zoom here is along x only, so this changes nothing. */
    public void setScaleYEnabled(boolean enabled) {
    }

    /** Zoom here is along x only, so this changes nothing. */
    public void setPinchZoom(boolean enabled) {
    }

    /** Double taps do not zoom here, so this changes nothing. */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    /** Space kept around the content, in dp. */
    public void setMinOffset(float dp) {
        minOffset = Utils.convertDpToPixel(dp);
        offsetsCalculated = false;
    }

    /** Extra space below the content, in dp. */
    public void setExtraBottomOffset(float dp) {
        extraBottomOffset = Utils.convertDpToPixel(dp);
        offsetsCalculated = false;
    }

    /** Shows at most this x range at once (zooms in on more data). */
    public void setVisibleXRangeMaximum(float range) {
        visibleXRangeMaximum = range;
    }

    /** Shows the whole x range again (no zoom, no scroll). */
    public void fitScreen() {
        viewPort.scaleX = 1f;
        viewPort.transX = 0f;
        viewPort.refresh();
        invalidate();
    }

    /** Scrolls so that x is at the left edge, as far as the data goes (done at the next draw). */
    public void moveViewToX(float x) {
        moveToX = x;
        invalidate();
    }

    /** Scrolls to the end of the data. */
    public void moveViewToEnd() {
        if (data != null && data.xMax >= data.xMin) {
            moveViewToX(data.xMax);
        }
    }

    /** Zooms x by scaleX around pixel x; never below the whole range (y zoom is not supported). */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        viewPort.zoom(scaleX, x - viewPort.contentRect.left);
        invalidate();
    }

    @Override
    void dragBy(float dx) {
        if (dragEnabled) {
            viewPort.translate(dx);
            invalidate();
        }
    }

    @Override
    void zoomBy(float factor, float pivotX) {
        if (scaleXEnabled) {
            zoom(factor, 1f, pivotX, 0f);
        }
    }

    /** Room on each side of the x range (half a bar for bar charts). */
    float xPadding() {
        return 0f;
    }

    abstract void drawData(Canvas canvas);

    abstract void drawValues(Canvas canvas);

    abstract void drawHighlights(Canvas canvas, Highlight[] highlights);

    /** Pixel x,y pairs of the entries of a data set, drawn at the animation's phase. */
    float[] pixels(DataSet<?> set) {
        float[] points = new float[set.entries.size() * 2];
        for (int j = 0; j < set.entries.size(); j++) {
            Entry entry = set.entries.get(j);
            points[2 * j] = entry.x;
            points[2 * j + 1] = entry.y * animator.getPhaseY();
        }
        transformer.pointValuesToPixel(points);
        return points;
    }

    /** First x value in view. */
    private float visibleXMin() {
        float width = viewPort.contentRect.width();
        return width > 0f ? xMin - viewPort.transX / (width * viewPort.scaleX) * (xMax - xMin) : xMin;
    }

    @Override
    void drawChart(Canvas canvas) {
        boolean empty = data.xMin > data.xMax;
        xMin = xAxis.hasMin ? xAxis.min : empty ? 0f : data.xMin - xPadding();
        xMax = xAxis.hasMax ? xAxis.max : empty ? 1f : data.xMax + xPadding();
        if (!(xMax > xMin)) {
            xMax = xMin + 1f;
        }
        float dataMin = empty ? 0f : data.yMin;
        float dataMax = empty ? 1f : data.yMax;
        if (autoScaleMinMaxEnabled && !empty) {
            float from = visibleXMin();
            float to = from + (xMax - xMin) / viewPort.scaleX;
            dataMin = Float.MAX_VALUE;
            dataMax = -Float.MAX_VALUE;
            for (Object set : data.dataSets) {
                for (Object entry : ((DataSet<?>) set).entries) {
                    if (((Entry) entry).x >= from && ((Entry) entry).x <= to) {
                        dataMin = Math.min(dataMin, ((Entry) entry).y);
                        dataMax = Math.max(dataMax, ((Entry) entry).y);
                    }
                }
            }
            if (dataMin > dataMax) {
                dataMin = 0f;
                dataMax = 1f;
            }
        }
        yMin = axisLeft.hasMin ? axisLeft.min : Math.min(0f, dataMin);
        yMax = axisLeft.hasMax ? axisLeft.max : dataMax + (dataMax - yMin) * 0.1f;
        if (!(yMax > yMin)) {
            yMax = yMin + 1f;
        }
        axisLeft.compute(yMin, yMax);
        // The right axis takes the left axis' range here, so any minimum or maximum set on the
        // right axis is ignored; in MPAndroidChart each y axis works out its own range.
        axisRight.compute(yMin, yMax);
        RectF content = viewPort.contentRect;
        if (!offsetsCalculated) {
            float left = minOffset + (axisLeft.enabled ? axisLeft.labelWidth(textPaint) + Utils.convertDpToPixel(4f) : 0f);
            float right = minOffset + (axisRight.enabled ? axisRight.labelWidth(textPaint) + Utils.convertDpToPixel(4f) : 0f);
            float xLabels = xAxis.enabled ? xAxis.textSize + Utils.convertDpToPixel(5f) : 0f;
            float yLabels = axisLeft.enabled || axisRight.enabled ? Math.max(axisLeft.textSize, axisRight.textSize) / 2f : 0f;
            float top = minOffset + Math.max(xAxis.position != 2 ? xLabels : 0f, yLabels);
            float bottom = minOffset + extraBottomOffset + (xAxis.position == 2 ? xLabels : 0f) + legendHeight();
            content.set(left, top, getWidth() - right, getHeight() - bottom);
            offsetsCalculated = true;
        }
        viewPort.minScaleX = visibleXRangeMaximum > 0f ? Math.max(1f, (xMax - xMin) / visibleXRangeMaximum) : 1f;
        viewPort.zoom(1f, 0f);
        if (moveToX != null && content.width() > 0f) {
            viewPort.moveTo((moveToX - xMin) / (xMax - xMin));
            moveToX = null;
        }
        transformer.prepare(xMin, xMax - xMin, yMin, yMax - yMin);
        float from = visibleXMin();
        xAxis.compute(xAxis.forceLabels ? xMin : Math.max(xMin, from), xAxis.forceLabels ? xMax : Math.min(xMax, from + (xMax - xMin) / viewPort.scaleX));

        // The grid background is always this light grey here, with no setter for it, while
        // MPAndroidChart lets setGridBackgroundColor choose the colour.
        if (drawGridBackground) {
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(0xFFF0F0F0);
            canvas.drawRect(content, linePaint);
            linePaint.setStyle(Paint.Style.STROKE);
        }
        linePaint.setStrokeWidth(1f);
        float[] xs = axisPixels(xAxis, true);
        if (xAxis.enabled && xAxis.drawGridLines) {
            linePaint.setColor(xAxis.lineColor);
            for (int j = 0; j < xs.length; j += 2) {
                if (xs[j] >= content.left - 1f && xs[j] <= content.right + 1f) {
                    canvas.drawLine(xs[j], content.top, xs[j], content.bottom, linePaint);
                }
            }
        }
        float[] ys = axisPixels(axisLeft, false);
        for (YAxis axis : new YAxis[] {axisLeft, axisRight}) {
            if (axis.enabled && axis.drawGridLines) {
                linePaint.setColor(axis.lineColor);
                for (int j = 1; j < ys.length; j += 2) {
                    canvas.drawLine(content.left, ys[j], content.right, ys[j], linePaint);
                }
            }
        }
        canvas.save();
        canvas.clipRect(content);
        drawData(canvas);
        if (indicesToHighlight != null) {
            drawHighlights(canvas, indicesToHighlight);
        }
        canvas.restore();
        drawValues(canvas);

        if (xAxis.enabled) {
            boolean below = xAxis.position == 2;
            float lineY = below ? content.bottom : content.top;
            if (xAxis.drawAxisLine) {
                linePaint.setColor(xAxis.lineColor);
                canvas.drawLine(content.left, lineY, content.right, lineY, linePaint);
            }
            styleLabels(xAxis, Paint.Align.CENTER);
            float gap = Utils.convertDpToPixel(4f);
            for (int j = 0; j < xs.length; j += 2) {
                if (xs[j] >= content.left - 1f && xs[j] <= content.right + 1f) {
                    drawLabel(canvas, xAxis.formatter().formatAxisValue(xAxis.entries[j / 2]), xs[j],
                            below ? lineY + gap + xAxis.textSize : lineY - gap);
                }
            }
        }
        drawYAxis(canvas, axisLeft, ys, content.left, Paint.Align.RIGHT, -1f);
        drawYAxis(canvas, axisRight, ys, content.right, Paint.Align.LEFT, 1f);
        // Borders are always black and one pixel wide here; MPAndroidChart takes their colour and
        // width from setBorderColor and setBorderWidth.
        if (drawBorders) {
            linePaint.setColor(0xFF000000);
            canvas.drawRect(content, linePaint);
        }
        drawLegend(canvas);
    }

    /** Pixel positions of an axis' labels, as x,y pairs. */
    private float[] axisPixels(AxisBase axis, boolean horizontal) {
        float[] points = new float[axis.entries.length * 2];
        for (int j = 0; j < axis.entries.length; j++) {
            points[2 * j + (horizontal ? 0 : 1)] = axis.entries[j];
            points[2 * j + (horizontal ? 1 : 0)] = horizontal ? yMin : xMin;
        }
        transformer.pointValuesToPixel(points);
        return points;
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float[] ys, float lineX, Paint.Align align, float side) {
        if (!axis.enabled) {
            return;
        }
        if (axis.drawAxisLine) {
            linePaint.setColor(axis.lineColor);
            canvas.drawLine(lineX, viewPort.contentRect.top, lineX, viewPort.contentRect.bottom, linePaint);
        }
        styleLabels(axis, align);
        for (int j = 1; j < ys.length; j += 2) {
            drawLabel(canvas, axis.formatter().formatAxisValue(axis.entries[j / 2]), lineX + side * Utils.convertDpToPixel(4f),
                    ys[j] + axis.textSize / 3f);
        }
    }

    private void styleLabels(AxisBase axis, Paint.Align align) {
        textPaint.setTypeface(null);
        textPaint.setTextSize(axis.textSize);
        textPaint.setColor(axis.textColor);
        textPaint.setTextAlign(align);
    }

    /** Draws text whose lines are split by '\n', the first line on the baseline y. */
    void drawLabel(Canvas canvas, String text, float x, float y) {
        String[] lines = text.split("\n");
        for (int j = 0; j < lines.length; j++) {
            canvas.drawText(lines[j], x, y + j * textPaint.getTextSize(), textPaint);
        }
    }

    private float legendHeight() {
        if (legend.enabled) {
            for (Object set : data.dataSets) {
                String label = ((DataSet<?>) set).label;
                if (label != null && !label.isEmpty()) {
                    return legend.textSize + Utils.convertDpToPixel(6f);
                }
            }
        }
        return 0f;
    }

    /** One row of colour squares and labels, below everything. */
    private void drawLegend(Canvas canvas) {
        // The legend is always one unwrapped row at the bottom left here, while MPAndroidChart
        // places and wraps it by its alignment, orientation and wrapping settings.
        if (legendHeight() == 0f) {
            return;
        }
        float size = legend.textSize;
        float x = viewPort.contentRect.left;
        float baseline = getHeight() - minOffset;
        textPaint.setTypeface(null);
        textPaint.setTextSize(size);
        textPaint.setTextAlign(Paint.Align.LEFT);
        linePaint.setStyle(Paint.Style.FILL);
        for (Object object : data.dataSets) {
            DataSet<?> set = (DataSet<?>) object;
            if (set.label == null || set.label.isEmpty()) {
                continue;
            }
            linePaint.setColor(set.getColor());
            canvas.drawRect(x, baseline - size, x + size, baseline, linePaint);
            x += size * 1.5f;
            textPaint.setColor(legend.textColor);
            canvas.drawText(set.label, x, baseline, textPaint);
            x += textPaint.measureText(set.label) + size;
        }
        linePaint.setStyle(Paint.Style.STROKE);
    }
}
