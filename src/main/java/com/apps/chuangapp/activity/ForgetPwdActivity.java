/*
 * Runs the first step of a password reset by SMS. The send control checks the number, starts a 60
 * s countdown on itself and posts the number to sms/message. The next control checks the number
 * and code and posts them to password/reset/by_sms. Both handlers parse the body with Gson into a
 * Map, treat success equal to 1 as success and otherwise show the error field. The countdown is
 * shared between onClick and the sendCode failure handler, which stops it, and a successful reset
 * opens ResetPwdActivity with the returned token.
 */
package com.apps.chuangapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apps.chuangapp.R;
import com.apps.chuangapp.util.ActivitySkipUtil;
import com.apps.chuangapp.util.Async;
import com.apps.chuangapp.util.CountDownTimerUtils;
import com.apps.chuangapp.util.MobileUtil;
import com.apps.chuangapp.util.Tools;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

public class ForgetPwdActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.mobile)
    EditText mobile;
    @BindView(R.id.yanzhengma)
    EditText yanzhengma;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.next)
    Button next;
    private Gson gson =new Gson();
    private CountDownTimerUtils mCountDownTimerUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        ButterKnife.bind(this);
        setTitle("忘记密码");
        next.setOnClickListener(this);
        send.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both fields are read up front so each branch sees the same values; the send branch
        // ignores the code.
        String mob = mobile.getText().toString();
        String code = yanzhengma.getText().toString();
        switch (view.getId()){
            case R.id.send:
                if (!MobileUtil.isMobileNO(mob)) {
                    Toasty.normal(getApplicationContext(), "请输入正确的手机号").show();
                    return;
                }
                // Starts only after the number passes the check. It runs 60 s in 1 s ticks and
                // does not wait for the request's outcome; a failed request stops it.
                mCountDownTimerUtils = new CountDownTimerUtils(send, 60000, 1000);
                mCountDownTimerUtils.start();
                sendCode(mob);
                break;
            case R.id.next:
                if (!MobileUtil.isMobileNO(mob)) {
                    Toasty.normal(getApplicationContext(), "请输入正确的手机号").show();
                    return;
                }
                // Only an empty code is refused here; its format is left to the server.
                if ("".equals(code)) {
                    Toasty.normal(getApplicationContext(), "请输入验证码").show();
                    return;
                }
                resetBySms(mob, code);
                break;
        }
    }

    /**
     * The true result does not reflect the request's outcome, which only the handler sees; the
     * failure handler relies on onClick having created mCountDownTimerUtils first.
     */
    public boolean sendCode(String mobile) {
        RequestParams params = new RequestParams();
        params.add("mobile", mobile);
        params.add("sendcode", "YOUR_SEND_CODE");
        Async.post("sms/message", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // Any other status code reaching onSuccess shows nothing.
                if (i == 200) {
                    String str = new String(bytes);
                    Map jsonBean = gson.fromJson(str, Map.class);
                    // Gson reads untyped JSON numbers as Double, so {"success":1} yields 1.0 and
                    // compares equal to 1; any other value takes the error branch.
                    if (1 == Tools.isDoubleNull(jsonBean.get("success"))) {
                        Toasty.normal(getApplicationContext(), "验证码发送成功").show();
                    } else {
                        Toasty.normal(getApplicationContext(), Tools.isNull(jsonBean.get("error"))).show();
                    }
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                Toasty.normal(getApplicationContext(), "网络连接失败").show();
                // Stops the ticks and calls onFinish directly, so its effect on the send control
                // happens now rather than after 60 s.
                mCountDownTimerUtils.cancel();
                mCountDownTimerUtils.onFinish();
            }
        });
        return true;
    }

    /**
     * On success the token from the response is put in a map under the key token and handed to
     * ActivitySkipUtil to open ResetPwdActivity.
     */
    public void resetBySms(String mobile, String code) {
        RequestParams params = new RequestParams();
        params.add("mobile", mobile);
        params.add("mobile_code", code);
        Async.post("password/reset/by_sms", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                if (i == 200) {
                    String str = new String(bytes);
                    Map jsonBean = gson.fromJson(str, Map.class);
                    // Same success check as sendCode; the countdown is not touched on this path.
                    if (1 == Tools.isDoubleNull(jsonBean.get("success"))) {
                        Toasty.normal(getApplicationContext(), "注册成功").show();
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("token", Tools.isNull(jsonBean.get("token")));
                        ActivitySkipUtil.skipAnotherActivity(ForgetPwdActivity.this, ResetPwdActivity.class, map);
                    } else {
                        Toasty.normal(getApplicationContext(), Tools.isNull(jsonBean.get("error"))).show();
                    }
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                Toasty.normal(getApplicationContext(), "网络连接失败").show();
            }
        });
    }
}
