// Sign-in stand-in (app_login); the sign-in service is not rebuilt. It signs in the name typed, with a new API
// key, and closes.
package com.yunho.yunho.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.yunho.base.domain.User;
import com.yunho.base.util.Global;
import com.zcyun.machtalk.bean.Account;
import com.zcyun.machtalk.util.AccountHolder;

import java.util.UUID;

public class LoginActivity extends BaseActivity {
    private EditText nameEdit;

    @Override
    protected void loadViewLayout() {
        nameEdit = new EditText(this);
        nameEdit.setId(android.R.id.edit);
        nameEdit.setHint("Name");
        Button signIn = new Button(this);
        signIn.setId(android.R.id.button1);
        signIn.setText("Sign in");
        signIn.setOnClickListener(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(nameEdit);
        layout.addView(signIn);
        setContentView(layout);
    }

    @Override
    public void onClick(View v) {
        String name = nameEdit.getText().toString().trim();
        if (!name.isEmpty()) {
            Global.user = new User(name);
            AccountHolder.account = new Account(name, UUID.randomUUID().toString());
            finish();
        }
    }
}
