/*
 * A modal loading dialog that is built once and reused. The constructor inflates the view and
 * keeps its message view. showDialog updates the text and calls show only when the dialog is
 * hidden, and dismissDialog closes it only when it is showing, so repeating either call does no
 * harm.
 */
package com.valnodex.doutoutiao.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.valnodex.doutoutiao.R;

/**
 * A loading dialog with a spinner and a message; showing it again replaces the message.
 */
public class LoadDialog extends Dialog {

    private final TextView mTvMessage;

    public LoadDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.widget_load_dialog);
        // Taps outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
        mTvMessage = findViewById(R.id.tv_load_message);
    }

    /**
     * Resolves the string resource and then takes the same path as a plain message.
     */
    public void showDialog(int messageId) {
        showDialog(getContext().getString(messageId));
    }

    public void showDialog(String message) {
        mTvMessage.setText(message);
        if (!isShowing()) {
            show();
        }
    }

    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }
}
