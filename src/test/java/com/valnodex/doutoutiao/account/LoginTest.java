/*
 * Drives both login screens against the stub server. The first test starts a code login from the
 * user tab, which must refresh the tab's name. The second covers the input checks and a wrong
 * code. The third is a password login reached from the code screen, whose success result also
 * closes that screen. The one-time code is read through UserApi.issuedCode, which returns the code
 * the server issued for a phone.
 */
package com.valnodex.doutoutiao.account;

import android.app.Activity;
import android.content.Intent;

import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.ui.activity.CodeLoginActivity;
import com.valnodex.doutoutiao.ui.activity.LoginActivity;
import com.valnodex.doutoutiao.ui.activity.MainActivity;
import com.valnodex.doutoutiao.utils.LoginStateUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.UserApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AccountTest {

    @Test
    public void codeLoginFromTheUserTabUpdatesThePage() throws Exception {
        ActivityController<MainActivity> main = userTab();
        // The login screen is built from the intent the tab sent, as the system would start it.
        Intent intent = opens(main.get(), R.id.rl_user_layout, CodeLoginActivity.class);
        CodeLoginActivity login = Robolectric.buildActivity(CodeLoginActivity.class, intent).setup().get();
        type(login, R.id.et_phone, "13800000001");
        click(login, R.id.btn_get_code);
        // Waiting for the sent toast makes sure the code exists before it is read.
        waitFor(() -> "验证码已发送".equals(toast()));
        type(login, R.id.et_code, UserApi.issuedCode("13800000001"));
        click(login, R.id.btn_login);
        // The login screen finishing marks success. The two checks that follow show that both the
        // stored login state and the still-open main screen have picked up the user.
        waitFor(login::isFinishing);

        assertEquals("小明", LoginStateUtils.getInstance().getLoginState().getUsername());
        assertEquals("小明", text(main.get(), R.id.tv_user_name));
        // The requests started by the refreshed main screen are drained so they cannot land in the
        // next test, and then the screen is destroyed.
        finishRequests();
        main.destroy();
    }

    @Test
    public void codeLoginRefusesEmptyOrWrongPhoneAndCode() {
        CodeLoginActivity login = Robolectric.buildActivity(CodeLoginActivity.class).setup().get();
        click(login, R.id.btn_get_code);
        assertEquals("请输入手机号", toast());
        // A seven-digit number is refused before any request is made.
        type(login, R.id.et_phone, "1380000");
        click(login, R.id.btn_get_code);
        assertEquals("请输入正确的手机号", toast());
        type(login, R.id.et_phone, "13800000002");
        click(login, R.id.btn_get_code);
        waitFor(() -> UserApi.issuedCode("13800000002") != null);
        String code = UserApi.issuedCode("13800000002");
        // Picks a six-digit code that cannot match the issued one: if the server issued 000000,
        // 000001 is typed instead.
        type(login, R.id.et_code, code.equals("000000") ? "000001" : "000000");
        click(login, R.id.btn_login);
        waitFor(() -> "验证码错误".equals(toast()));
        // Nothing is stored after a wrong code.
        assertNull(LoginStateUtils.getInstance().getLoginState());
    }

    @Test
    public void passwordLoginFromTheCodeLoginScreen() {
        CodeLoginActivity codeLogin = Robolectric.buildActivity(CodeLoginActivity.class).setup().get();
        Intent intent = opens(codeLogin, R.id.tv_password_login, LoginActivity.class);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        type(login, R.id.et_phone, "13800000002");
        type(login, R.id.et_password, "123456");
        click(login, R.id.btn_login);
        // The first password is refused for this user, and the one typed below is accepted.
        waitFor(() -> "手机号或密码错误".equals(toast()));
        assertNull(LoginStateUtils.getInstance().getLoginState());

        type(login, R.id.et_password, "654321");
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("小红", LoginStateUtils.getInstance().getLoginState().getUsername());
        // Hands the OK result back to the code login screen, which closes itself in response.
        shadowOf(codeLogin).receiveResult(intent, Activity.RESULT_OK, null);
        assertTrue(codeLogin.isFinishing());
    }
}
