/*
 * Stands in for ShowMoreTextView (com.skyhope.showmoretextview), a TextView that folds long text.
 * Only what the app calls is here: the layout constructors, setShowingLine(int),
 * setShowMoreColor(int) and setShowLessTextColor(int); the colours are colour resource ids, as the
 * callers pass them. Text longer than the showing lines is cut with a "Show more" link that
 * unfolds it; the unfolded text ends with a "Show less" link.
 */
package com.skyhope.showmoretextview;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class ShowMoreTextView extends TextView {
    private static final String SHOW_MORE = " Show more";
    private static final String SHOW_LESS = " Show less";

    private int showingLine = Integer.MAX_VALUE;
    private int showMoreColor;
    private int showLessColor;
    private CharSequence fullText;
    private boolean expanded;
    private boolean updating;

    public ShowMoreTextView(Context context) {
        super(context);
    }

    public ShowMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShowMoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setShowingLine(int lines) {
        showingLine = lines;
        expanded = false;
        post(this::fold);
    }

    public void setShowMoreColor(int colorRes) {
        showMoreColor = ContextCompat.getColor(getContext(), colorRes);
        post(this::fold);
    }

    public void setShowLessTextColor(int colorRes) {
        showLessColor = ContextCompat.getColor(getContext(), colorRes);
        post(this::fold);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!updating) {
            fullText = text == null ? "" : text;
            expanded = false;
            post(this::fold);
        }
        super.setText(text, type);
    }

    private void fold() {
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        CharSequence text = fullText == null ? "" : fullText;
        if (width <= 0 || showingLine <= 0) {
            return;
        }
        Layout layout = new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        if (layout.getLineCount() <= showingLine) {
            setTextQuietly(text);
            return;
        }
        SpannableStringBuilder shown;
        if (expanded) {
            shown = new SpannableStringBuilder(text);
            appendLink(shown, SHOW_LESS, showLessColor);
        } else {
            int end = layout.getLineEnd(showingLine - 1);
            int cut = Math.max(0, end - SHOW_MORE.length() - 3);
            shown = new SpannableStringBuilder(text.subSequence(0, cut));
            shown.append("...");
            appendLink(shown, SHOW_MORE, showMoreColor);
        }
        setMovementMethod(LinkMovementMethod.getInstance());
        setTextQuietly(shown);
    }

    private void appendLink(SpannableStringBuilder builder, String label, final int color) {
        int start = builder.length();
        builder.append(label);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                expanded = !expanded;
                fold();
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                if (color != 0) {
                    paint.setColor(color);
                }
                paint.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void setTextQuietly(CharSequence text) {
        updating = true;
        setText(text);
        updating = false;
    }
}
