/* Stand-in for the live demo module's widgets (com.example.livelibrary.widget), written from the app's calls. */
package com.example.livelibrary.widget;

import android.content.Context;
import android.text.Editable;
import android.widget.EditText;

/** The emoji set of the chat input; the last entry is the delete key. */
public class EmojiUtil {
    public static final String[] EMOJIS = {
            "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0A", "\uD83D\uDE0D", "\uD83D\uDE0E", "\uD83D\uDE22",
            "\uD83D\uDE21", "\uD83D\uDE2E", "\uD83D\uDC4D", "\uD83D\uDC4F", "\uD83C\uDF39", "\u2764",
            "\uD83D\uDE4F", "\uD83C\uDF89", "\u232B"
    };

    /** Inserts EMOJIS[position] at the cursor. */
    public static void insertEmoji(Context context, EditText input, int position) {
        int start = Math.max(input.getSelectionStart(), 0);
        int end = Math.max(input.getSelectionEnd(), 0);
        input.getText().replace(Math.min(start, end), Math.max(start, end), EMOJIS[position]);
    }

    /** Deletes the character (or emoji) before the cursor. */
    public static void deleteEmoji(EditText input) {
        Editable text = input.getText();
        int end = input.getSelectionStart();
        if (end <= 0) {
            return;
        }
        int start = Character.offsetByCodePoints(text, end, -1);
        text.delete(start, end);
    }
}
