package com.quatatec.app.login;

import android.app.Activity;

/**
 * Placeholder so the business-school tab compiles: the real welcome page (登录 / 注册) is issue 7's.
 */
public class WelActivity extends Activity {
}
