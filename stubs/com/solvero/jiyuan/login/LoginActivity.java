package com.solvero.jiyuan.login;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.solvero.jiyuan.R;
import com.solvero.jiyuan.local_utils.AppUtils;
import com.solvero.jiyuan.tourism.SpUtil;

/** Stand-in for the sign-in service: a button that signs the user in. */
public class LoginActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button button = new Button(this);
        button.setText(R.string.sign_in);
        button.setOnClickListener(v -> {
            SpUtil.setParam(AppUtils.IS_LOGIN, true);
            finish();
        });
        setContentView(button);
    }
}
