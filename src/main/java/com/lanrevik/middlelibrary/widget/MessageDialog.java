/*
 * Shows a title, a message and up to three buttons in a DialogFragment built from a fluent
 * builder. The builder fills one DialogParams object, build hands it to a new MessageDialog, and
 * show adds the fragment through the stored FragmentManager. When the view is created, each text,
 * color and listener from the params is bound to its view. Empty texts hide their views, a zero
 * color keeps the layout's color, and every button click ends by dismissing the dialog. onStart
 * then blocks outside-touch closing and sets up Back key handling.
 */
package com.lanrevik.middlelibrary.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrevik.middlelibrary.R;

import butterknife.ButterKnife;

public class MessageDialog extends DialogFragment {
    /**
     * Must be set before onCreateView runs, since every bind step and the Back key handler read it
     * without a null check.
     */
    private MessageDialogBuilder.DialogParams params;
    private View rootView;
    private TextView titleView;
    private TextView contentView;
    private TextView negativeView;
    private TextView positiveView;
    private TextView centerView;

    public void setParams(MessageDialogBuilder.DialogParams params) {
        this.params = params;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with the container for its layout params but not attached, as the fragment adds
        // the returned view itself.
        rootView = inflater.inflate(R.layout.layout_message_dialog, container, false);
        ButterKnife.bind(rootView);

        titleView = findView(R.id.tv_title);
        contentView = findView(R.id.tv_content);
        negativeView = findView(R.id.tv_negative);
        positiveView = findView(R.id.tv_positive);
        centerView = findView(R.id.tv_center);

        // Text views left without text are hidden, so a dialog given only a positive text shows a
        // single button.
        bindText(titleView, params.titleText);
        bindText(contentView, params.contentText);
        bindText(negativeView, params.negativeText);
        bindText(positiveView, params.positiveText);
        bindText(centerView, params.centerText);

        bindTextColor(negativeView, params.negativeColor);
        bindTextColor(positiveView, params.positiveColor);
        bindTextColor(centerView, params.centerColor);

        bindClick(negativeView, params.negativeListener);
        bindClick(positiveView, params.positiveListener);
        bindClick(centerView, params.centerListener);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Touches outside the dialog do not close it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // With cancelable set, Back finishes the whole host activity and consumes the
                    // key; otherwise the key goes on to the dialog's default handling.
                    if (params.cancelable && keyCode == KeyEvent.KEYCODE_BACK) {
                        getActivity().finish();
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }
    }

    public TextView findView(int viewId) {
        return (TextView) rootView.findViewById(viewId);
    }

    public void bindText(TextView textView, CharSequence text) {
        if (textView == null) {
            return;
        }
        // Null and empty text both hide the view; a non-empty text is set but the visibility is
        // not touched, so a view hidden earlier stays hidden.
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
        }
    }

    public void bindTextColor(TextView textView, @ColorInt int color) {
        if (textView == null) {
            return;
        }
        // Zero, the value of an unset color field, means keep the layout's color; this also means
        // fully transparent black can't be applied.
        if (color == 0) {
            return;
        }
        textView.setTextColor(color);
    }

    /**
     * A button without a listener only dismisses; with one, the listener runs first and the dialog
     * is dismissed after it returns.
     */
    public void bindClick(View view, final View.OnClickListener listener) {
        if (view == null) {
            return;
        }
        if (listener == null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } else {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(v);
                        dismiss();
                    }
                }
            });
        }
    }

    public void show() {
        // Uses the fragment manager given to the builder and the fixed tag MessageDialog.
        show(params.fragmentManager, "MessageDialog");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme; the no-title style removes the window's title
        // bar.
        setStyle(STYLE_NO_TITLE, 0);
    }

    /**
     * Each setter writes into the same DialogParams and returns this for chaining.
     */
    public static class MessageDialogBuilder {
        private DialogParams params;

        public MessageDialogBuilder(FragmentManager fragmentManager) {
            params = new DialogParams(fragmentManager);
        }

        public MessageDialogBuilder setTitle(CharSequence titleText) {
            params.titleText = titleText;
            return this;
        }

        public MessageDialogBuilder setContent(CharSequence contentText) {
            params.contentText = contentText;
            return this;
        }

        public MessageDialogBuilder setNegativeText(CharSequence negativeText) {
            params.negativeText = negativeText;
            return this;
        }

        public MessageDialogBuilder setPositiveText(CharSequence positiveText) {
            params.positiveText = positiveText;
            return this;
        }

        public MessageDialogBuilder setCenterText(CharSequence centerText) {
            params.centerText = centerText;
            return this;
        }

        public MessageDialogBuilder setPositiveColor(@ColorInt int positiveColor) {
            params.positiveColor = positiveColor;
            return this;
        }

        public MessageDialogBuilder setNegativeColor(@ColorInt int negativeColor) {
            params.negativeColor = negativeColor;
            return this;
        }

        public MessageDialogBuilder setNegativeListener(View.OnClickListener l) {
            params.negativeListener = l;
            return this;
        }

        public MessageDialogBuilder setPositiveListener(View.OnClickListener l) {
            params.positiveListener = l;
            return this;
        }

        public MessageDialogBuilder setCenterListener(View.OnClickListener l) {
            params.centerListener = l;
            return this;
        }

        public MessageDialogBuilder setCancelable(boolean cancelable) {
            params.cancelable = cancelable;
            return this;
        }

        /**
         * Each call creates a new fragment that holds this same params object, so setters called
         * after build change what it binds when its view is created.
         */
        public MessageDialog build() {
            MessageDialog messageDialog = new MessageDialog();
            messageDialog.setParams(params);
            return messageDialog;
        }

        /**
         * Unset fields keep Java defaults: null texts hide their views, zero colors leave the
         * layout's colors, null listeners fall back to dismiss-only, and cancelable is false.
         */
        public static class DialogParams {
            private CharSequence titleText;
            private CharSequence contentText;
            private CharSequence negativeText;
            private CharSequence positiveText;
            private CharSequence centerText;
            @ColorInt
            private int positiveColor;
            @ColorInt
            private int negativeColor;
            @ColorInt
            private int centerColor;
            private View.OnClickListener negativeListener;
            private View.OnClickListener centerListener;
            private View.OnClickListener positiveListener;
            private boolean cancelable;
            private FragmentManager fragmentManager;

            public DialogParams(FragmentManager fragmentManager) {
                this.fragmentManager = fragmentManager;
            }
        }
    }
}
