/* Stand-in for the CC live SDK (com.bokecc.sdk), written from the app's calls: no live video service here. */
package com.bokecc.sdk.mobile.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Document (whiteboard) view; the stand-in draws nothing and holds no strokes. */
public class DocView extends View {
    public DocView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clearDrawInfo() {
        invalidate();
    }
}
