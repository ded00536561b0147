// Stand-in for the Facebook SDK (a sign-in service these machines cannot reach): the login button type (the app
// declares a field of it and logs in through LoginManager).
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class LoginButton extends Button {

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
