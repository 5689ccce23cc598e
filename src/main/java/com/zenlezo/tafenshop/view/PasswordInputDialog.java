/*
 * Untitled dialog with a numeric password field capped at six digits and an OK button. Both the
 * text watcher and the button run checkPassword. checkPassword passes the text to the registered
 * callback only when it is exactly six characters long. The dialog never dismisses itself.
 */
package com.zenlezo.tafenshop.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/** 支付密码输入框(6位数字) */
public class PasswordInputDialog extends Dialog {

    /** 密码输入完成回调 */
    public interface DialogCallback {
        void dialogOk(String passwd);
    }

    private EditText etPassword;
    private DialogCallback dialogCallback;

    public PasswordInputDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(40, 40, 40, 40);
        TextView tvTitle = new TextView(context);
        tvTitle.setText("请输入支付密码");
        layout.addView(tvTitle);
        etPassword = new EditText(context);
        // The input is numeric and hidden, and the LengthFilter blocks a seventh character, so six
        // is the longest possible entry.
        etPassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        etPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires as soon as the sixth digit is typed. Deleting a digit and typing one again
                // fires it again.
                checkPassword();
            }
        });
        layout.addView(etPassword);
        Button btnOk = new Button(context);
        btnOk.setText("确定");
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pressing OK after the automatic call passes the same password a second time.
                // With fewer than six digits it does nothing.
                checkPassword();
            }
        });
        layout.addView(btnOk);
        setContentView(layout);
    }

    public void setDialogCallback(DialogCallback callback) {
        dialogCallback = callback;
    }

    /** 输满6位时回调 */
    private void checkPassword() {
        String passwd = etPassword.getText().toString();
        // A callback set after the sixth digit is typed only receives the password on the next
        // edit or OK press.
        if (passwd.length() == 6 && dialogCallback != null) {
            dialogCallback.dialogOk(passwd);
        }
    }
}
