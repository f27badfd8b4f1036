/* Stand-in for the live demo module's widgets (com.example.livelibrary.widget), written from the app's calls. */
package com.example.livelibrary.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the layout of a content view and reports when the soft keyboard appears or goes: the
 * keyboard counts as shown when more than a quarter of the root view is covered.
 */
public class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    public interface KeyboardListener {
        void onKeyboardChange(boolean isKeyBoardVisible);
    }

    private final View contentView;
    private boolean keyboardVisible;
    private KeyboardListener listener;

    public KeyboardWatcher(View contentView, boolean keyboardVisible) {
        this.contentView = contentView;
        this.keyboardVisible = keyboardVisible;
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        contentView.getWindowVisibleDisplayFrame(visible);
        int rootHeight = contentView.getRootView().getHeight();
        boolean shown = rootHeight > 0 && rootHeight - visible.bottom > rootHeight / 4;
        if (shown != keyboardVisible) {
            keyboardVisible = shown;
            if (listener != null) {
                listener.onKeyboardChange(shown);
            }
        }
    }

    public void release() {
        contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        listener = null;
    }
}
