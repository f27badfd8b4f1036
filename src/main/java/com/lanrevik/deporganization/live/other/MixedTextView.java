/*
 * A TextView that renders the given HTML string as styled text with clickable links; a null string
 * is shown as empty.
 */
package com.lanrevik.deporganization.live.other;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

/**
 * 显示直播间简介（图文混排的HTML，图片不加载）
 */
public class MixedTextView extends TextView {

    public MixedTextView(Context context, String html) {
        super(context);
        setText(Html.fromHtml(html == null ? "" : html));
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
