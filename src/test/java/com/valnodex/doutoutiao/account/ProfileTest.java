/*
 * Covers the profile editor and the password change while logged in. The first test waits for the
 * profile to load from the server, edits the name, sex, star sign and intro (the intro returns as
 * a result from the about screen), and checks what was saved to the login state. The second goes
 * through the password screen's failure cases, then makes a valid change and logs in with the new
 * password.
 */
package com.valnodex.doutoutiao.account;

import android.content.Intent;
import android.widget.Spinner;

import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.model.bean.Login;
import com.valnodex.doutoutiao.ui.activity.ChangePasswordActivity;
import com.valnodex.doutoutiao.ui.activity.LoginActivity;
import com.valnodex.doutoutiao.ui.activity.UserAboutActivity;
import com.valnodex.doutoutiao.ui.activity.UserInfoActivity;
import com.valnodex.doutoutiao.utils.LoginStateUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.UserApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The profile and the password of seeded user 3. */
public class ProfileTest extends AccountTest {

    @Test
    public void showsAndSavesTheProfileWithTheIntroFromTheAboutScreen() {
        loginAs("3");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The profile is fetched after the screen is created, so the test waits for the name field
        // to be filled.
        waitFor(() -> "小刚".equals(text(info, R.id.et_name)));
        Spinner constellation = info.findViewById(R.id.sp_constellation);
        assertEquals("男", text(info, R.id.tv_sex));
        assertEquals("金牛座", constellation.getSelectedItem());

        type(info, R.id.et_name, "大刚");
        // A single tap toggles the sex, which the final check reads back.
        click(info, R.id.tv_sex);
        // Spinner index 4 is the sign that the saved state is checked against below.
        constellation.setSelection(4);
        Intent intent = opens(info, R.id.tv_about, UserAboutActivity.class);
        UserAboutActivity about = Robolectric.buildActivity(UserAboutActivity.class, intent).setup().get();
        // Spaces are added at both ends to check that the intro comes back trimmed.
        type(about, R.id.ed_about, " 爱跑步 ");
        click(about, R.id.publish);
        // The about screen's result code and data are delivered to the editor by hand, because the
        // two screens are separate Robolectric activities.
        shadowOf(info).receiveResult(intent, shadowOf(about).getResultCode(), shadowOf(about).getResultIntent());
        assertEquals("爱跑步", text(info, R.id.tv_about));
        click(info, R.id.publish);
        waitFor(info::isFinishing);

        Login.DataBean login = LoginStateUtils.getInstance().getLoginState();
        // A single joined string checks all four saved fields in one assertion.
        assertEquals("大刚 女 狮子座 爱跑步", login.getUsername() + " " + login.getSex() + " " + login.getConstellation()
                + " " + login.getText());
    }

    @Test
    public void aCodeAndTwoEqualEntriesChangeThePassword() {
        loginAs("3");
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // Requests a code for the logged-in user's phone, which is the phone the code is read back
        // under.
        click(change, R.id.btn_login_code);
        waitFor(() -> "获取验证码成功".equals(toast()));
        String code = UserApi.issuedCode("13800000003");
        type(change, R.id.et_code, code);
        type(change, R.id.et_pwd, "abc123");
        type(change, R.id.et_again_pwd, "abc124");
        click(change, R.id.publish);
        // Password entries that differ are refused at once, with no wait, so they never reach the
        // server.
        assertEquals("修改密码失败", toast());
        // Clears the toast so the wait below cannot match the earlier failure.
        ShadowToast.reset();
        // The entries now match, but the code differs from the one issued, so the server refuses
        // the change.
        type(change, R.id.et_code, code.equals("000000") ? "000001" : "000000");
        type(change, R.id.et_again_pwd, "abc123");
        click(change, R.id.publish);
        waitFor(() -> "修改密码失败".equals(toast()));
        assertFalse(change.isFinishing());

        type(change, R.id.et_code, code);
        click(change, R.id.publish);
        waitFor(change::isFinishing);
        // Logging in with the new password shows the change reached the server.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, "13800000003");
        type(login, R.id.et_password, "abc123");
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
    }
}
