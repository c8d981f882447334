/*
 * Login screen. initView wires the register, forgot-password, login and agreement buttons, starts
 * an app update check that posts the current version code, and stores this instance in a static
 * field. denglu checks that both fields are filled and then posts them to "login". On success it
 * saves the uid and token in shared preferences and in Constant, finishes the current MainActivity
 * and opens a new one. Otherwise it shows the server's error text.
 */
package com.apps.chuangapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allenliu.versionchecklib.core.AllenChecker;
import com.allenliu.versionchecklib.core.VersionParams;
import com.allenliu.versionchecklib.core.http.HttpParams;
import com.allenliu.versionchecklib.core.http.HttpRequestMethod;
import com.apps.chuangapp.MainActivity;
import com.apps.chuangapp.R;
import com.apps.chuangapp.act.CustomDialog2Activity;
import com.apps.chuangapp.model.LoginModel;
import com.apps.chuangapp.service.MyService1;
import com.apps.chuangapp.util.ActivitySkipUtil;
import com.apps.chuangapp.util.AppUtils;
import com.apps.chuangapp.util.Async;
import com.apps.chuangapp.util.Constant;
import com.apps.chuangapp.util.SharedPreferencesUtil;
import com.apps.chuangapp.util.Tools;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.mobile)
    EditText mobile;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.denglu)
    Button denglu;
    @BindView(R.id.fpwd)
    TextView fpwd;
    @BindView(R.id.xieyi)
    TextView xieyiBtn;

    private final Gson gson = new Gson();
    /**
     * Assigned in initView, so it points at the latest LoginActivity instance.
     */
    public static LoginActivity activity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // registBtn comes from the base screen and is shown only here; its clicks go to onClick,
        // which opens RegistActivity.
        registBtn.setVisibility(View.VISIBLE);


        registBtn.setOnClickListener(this);
        fpwd.setOnClickListener(this);
        denglu.setOnClickListener(this);
        setTitle("登录");

        //apk更新代码
        int curVersion = AppUtils.getLocalVersion(getApplicationContext());
        HttpParams params = new HttpParams();
        params.put("v",curVersion);
        VersionParams.Builder builder = new VersionParams.Builder()
                //设置更新包的网络请求的链接
                .setRequestUrl("https://api.quizapp.example/my/andsj")
                .setRequestParams(params)
                //设置自定义更新提示界面
                .setCustomDownloadActivityClass(CustomDialog2Activity.class)
                //设置自定义更新服务
                .setService(MyService1.class)
                .setRequestMethod(HttpRequestMethod.POST);
        //把配置加入核心方法中
        AllenChecker.startVersionCheck(getApplication(),builder.build());
        activity = this;


        xieyiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens WebViewActivity with the agreement page's url and title passed as extras.
                Intent intent = new Intent();
                //绑定要跳转的activity
                intent.setClass(LoginActivity.this, WebViewActivity.class);
                intent.putExtra("url", "http://api.quizapp.example/page/service");
                intent.putExtra("title", "会员协议");
                //执行跳转
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.regist_btn:
                ActivitySkipUtil.skipAnotherActivity(LoginActivity.this, RegistActivity.class, false);
                break;
            case R.id.denglu:
                denglu();
                break;
            case R.id.fpwd:
                ActivitySkipUtil.skipAnotherActivity(LoginActivity.this, ForgetPwdActivity.class, false);
                break;
        }
    }

    private void denglu() {
        String username = mobile.getText().toString();
        String pwd = password.getText().toString();
        // The phone field is checked before the password, so only one toast shows. Input is not
        // trimmed, so a field holding only spaces passes both checks.
        if("".equals(username)) {
            Toasty.normal(LoginActivity.this, "请输入手机号").show();
        } else {
            if ("".equals(pwd)) {
                Toasty.normal(LoginActivity.this, "请输入密码").show();
            } else {
                RequestParams params = new RequestParams();
                params.put("mobile", username);
                params.put("password", pwd);
                Async.post("login", params, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        // Any status other than 200 is ignored without a message.
                        if(statusCode == 200) {
                            LoginModel result = gson.fromJson(new String(responseBody), LoginModel.class);
                            if(1 == Tools.isIntNull(result.getSuccess())) {
                                // MainActivity.activity is finished before the new MainActivity is
                                // started below, so the main screen is recreated with the
                                // logged-in state.
                                MainActivity.activity.finish();
                                Toasty.normal(getApplicationContext(), "登录成功").show();
                                // Saved for later launches and also copied into Constant, whose
                                // token and uid later requests read (for example
                                // LianXiActivity.loadData).
                                SharedPreferencesUtil.saveData(getApplicationContext(), "uid", result.getInfo().getUser().getId());
                                SharedPreferencesUtil.saveData(getApplicationContext(), "token", result.getInfo().getToken());
                                SharedPreferencesUtil.putBoolean(LoginActivity.this, "is_login", false);
                                Constant.token = result.getInfo().getToken();
                                Constant.uid = result.getInfo().getUser().getId();
                                Constant.nickname = result.getInfo().getUser().getNickname();
                                ActivitySkipUtil.skipAnotherActivity(LoginActivity.this, MainActivity.class, true);
                            } else {
                                Toasty.normal(getApplicationContext(), result.getError()).show();
                            }
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        // Shown for any request failure, including non-2xx replies from the
                        // server.
                        Toasty.normal(getApplicationContext(), "网络连接失败").show();
                    }
                });
            }
        }

    }
}
