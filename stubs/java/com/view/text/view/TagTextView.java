/*
 * Stand-in for TagTextView (ChinaLike/TagTextView, package com.view.text), which no registry
 * serves: a plain AppCompatTextView; tags are added to any TextView with TextViewExKt.addTag.
 */
package com.view.text.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TagTextView extends AppCompatTextView {

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
