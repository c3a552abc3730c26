/*
 * Stand-in for TagTextView's Kotlin extension TextView.addTag (com.view.text.TextViewExKt, not
 * served by any registry): puts a tag (the tag's text on a rounded background) in front of a
 * TextView's text, after any tags added before it.
 */
package com.view.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

import com.view.text.config.TagConfig;

public final class TextViewExKt {

    private TextViewExKt() {
    }

    public static void addTag(TextView textView, TagConfig config) {
        SpannableStringBuilder text = new SpannableStringBuilder(textView.getText());
        int at = 0;
        for (TagSpan tag : text.getSpans(0, text.length(), TagSpan.class)) {
            at = Math.max(at, text.getSpanEnd(tag));
        }
        text.insert(at, config.getText());
        text.setSpan(new TagSpan(config), at, at + config.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(text);
    }

    /** Draws its characters on a rounded rectangle, padded, followed by the right margin. */
    private static final class TagSpan extends ReplacementSpan {
        private final TagConfig config;

        TagSpan(TagConfig config) {
            this.config = config;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            if (fm != null) {
                Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
                fm.ascent = fm.top = metrics.ascent - config.getTopPadding();
                fm.descent = fm.bottom = metrics.descent + config.getBottomPadding();
            }
            return Math.round(paint.measureText(text, start, end)) + config.getLeftPadding()
                    + config.getRightPadding() + config.getMarginRight();
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                         int bottom, Paint paint) {
            Paint.FontMetrics metrics = paint.getFontMetrics();
            float width = paint.measureText(text, start, end);
            RectF rect = new RectF(x, y + metrics.ascent - config.getTopPadding(),
                    x + config.getLeftPadding() + width + config.getRightPadding(),
                    y + metrics.descent + config.getBottomPadding());
            float lt = config.getLeftTopRadius();
            float rt = config.getRightTopRadius();
            float rb = config.getRightBottomRadius();
            float lb = config.getLeftBottomRadius();
            Path path = new Path();
            path.addRoundRect(rect, new float[]{lt, lt, rt, rt, rb, rb, lb, lb}, Path.Direction.CW);
            int color = paint.getColor();
            paint.setColor(config.getBackgroundColor());
            canvas.drawPath(path, paint);
            paint.setColor(config.getTextColor());
            canvas.drawText(text, start, end, x + config.getLeftPadding(), y, paint);
            paint.setColor(color);
        }
    }
}
