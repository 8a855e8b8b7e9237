// Stands for ReadMoreTextView (com.borjabravo:readmoretextview 2.1; no registry serves it): a TextView that shows
// only the first trimLength characters of a long text followed by a "read more" label; tapping the label shows the
// whole text followed by a "read less" label, and tapping that trims it again.
package com.borjabravo.readmoretextview;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Trims a long text by character count and appends a label whose tap toggles the whole text.
 * Unlike the library, which also reads its trim settings from XML attributes and can trim by
 * lines, this constructor reads no custom attributes, so only the setters change the 240-character
 * default.
 */
public class ReadMoreTextView extends AppCompatTextView {

    private static final String ELLIPSIS = "... ";

    private CharSequence fullText;
    private BufferType bufferType = BufferType.NORMAL;
    private boolean readMore = true;
    private int trimLength = 240;
    private CharSequence trimCollapsedText = "Read more";
    private CharSequence trimExpandedText = "Read less";

    public ReadMoreTextView(Context context) {
        this(context, null);
    }

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
        if (fullText == null) fullText = getText();
        refresh();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        fullText = text;
        bufferType = type;
        refresh();
    }

    public void setTrimLength(int trimLength) {
        this.trimLength = trimLength;
        refresh();
    }

    public void setTrimCollapsedText(CharSequence trimCollapsedText) {
        this.trimCollapsedText = trimCollapsedText;
        refresh();
    }

    public void setTrimExpandedText(CharSequence trimExpandedText) {
        this.trimExpandedText = trimExpandedText;
        refresh();
    }

    private void refresh() {
        if (trimCollapsedText == null) return; // still in the super constructor
        CharSequence text = fullText == null ? "" : fullText;
        if (text.length() <= trimLength) {
            super.setText(text, bufferType);
            return;
        }
        SpannableStringBuilder shown = readMore
                ? new SpannableStringBuilder(text, 0, trimLength).append(ELLIPSIS)
                : new SpannableStringBuilder(text).append(' ');
        CharSequence label = readMore ? trimCollapsedText : trimExpandedText;
        int start = shown.length();
        shown.append(label);
        shown.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                readMore = !readMore;
                refresh();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getCurrentTextColor());
            }
        }, start, shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        super.setText(shown, BufferType.SPANNABLE);
    }
}
