/*
 * A comment input shown as a dialog fragment docked at the bottom of the screen. onCreateDialog
 * builds an untitled dialog, fills in the hint, stretches the window to full width and wires the
 * send button. The send button and the progress view trade places: sending hides one and shows the
 * other, and hideProgressdialog swaps them back. The two view fields are assigned only inside
 * onCreateDialog, so hideProgressdialog needs the dialog to have been created first.
 */
package com.valnodex.doutoutiao.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.valnodex.doutoutiao.R;

/**
 * An input bar at the bottom with the keyboard up. Send hands the text to the listener and shows a
 * spinner until hideProgressdialog.
 */
public class KeyMapDailog extends DialogFragment {

    private final String mHint;
    private final SendBackListener mSendBackListener;
    private View mProgressBar;
    private View mSend;

    public interface SendBackListener {
        void sendBack(String content);
    }

    public KeyMapDailog(String hint, SendBackListener sendBackListener) {
        mHint = hint;
        mSendBackListener = sendBackListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.widget_key_map_dialog);
        final EditText etContent = dialog.findViewById(R.id.et_key_map_content);
        etContent.setHint(mHint);
        mProgressBar = dialog.findViewById(R.id.pb_key_map);
        mSend = dialog.findViewById(R.id.tv_key_map_send);
        mSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so input made only of spaces counts as empty, and the
                // listener gets the text without its outer whitespace.
                String content = etContent.getText().toString().trim();
                if (content.isEmpty()) {
                    Toast.makeText(getActivity(), "请输入评论内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The send button stays hidden until hideProgressdialog runs, so a second tap
                // cannot send the same text while the first is still pending.
                mSend.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.VISIBLE);
                mSendBackListener.sendBack(content);
            }
        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The keyboard is shown whenever the dialog window takes focus, so the field is ready for
        // typing as soon as the bar opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        return dialog;
    }

    /**
     * Relies on the two views found in onCreateDialog. If it is called before the dialog exists,
     * both fields are still null.
     */
    public void hideProgressdialog() {
        mProgressBar.setVisibility(View.GONE);
        mSend.setVisibility(View.VISIBLE);
    }
}
