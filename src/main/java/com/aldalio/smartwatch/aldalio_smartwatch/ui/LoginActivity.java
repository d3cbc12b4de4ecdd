/*
 * Sign-in screen: a tap on btLogin posts the typed username and password, and the answer decides
 * between storing the session and moving on, or showing a dialog. Retrofit runs the request off
 * the main thread and calls back on it; a loading dialog covers the wait and is dismissed first in
 * each callback.
 */
package com.aldalio.smartwatch.aldalio_smartwatch.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldalio.smartwatch.aldalio_smartwatch.R;
import com.aldalio.smartwatch.aldalio_smartwatch.framework.ActivityFramework;
import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.response.ApiLogin;
import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.response.LoginInfo;
import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.rest.ErrorUtils;
import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.rest.REST_Controller;
import com.aldalio.smartwatch.aldalio_smartwatch.storage.SharedPreferencesProvider;
import com.aldalio.smartwatch.aldalio_smartwatch.utils.UtilsDialog;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher: signs the user in, stores who and which store, then opens FindPromoActivity.
 */
public class LoginActivity extends ActivityFramework {

    /**
     * Filled by ButterKnife.bind in onCreate; null before that.
     */
    @BindView(R.id.etUsername)
    EditText etUsername;
    @BindView(R.id.etPassword)
    EditText etPassword;

    /**
     * Replaced by a new dialog on each tap, since showLoading ignores the one passed in.
     */
    ProgressDialog mProgressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must follow setContentView, because the binding searches the window's views.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btLogin)
    public void btLogin(View view) {
        // Disables the button for a second; together with the debouncing listener this keeps one
        // tap from sending two sign-ins.
        preventMultiClick(view);
        mProgressDialog = UtilsDialog.showLoading(mActivity, mProgressDialog);
        mProgressDialog.show();

        Map<String, String> param = new HashMap<>();
        // Values are sent as typed, without trimming, unlike the serial number screen.
        param.put("username", etUsername.getText().toString());
        param.put("password", etPassword.getText().toString());

        REST_Controller.CLIENT.postLogin(param).enqueue(new Callback<ApiLogin>() {
            @Override
            public void onResponse(Call<ApiLogin> call, Response<ApiLogin> response) {
                UtilsDialog.dismissLoading(mProgressDialog);
                // isSuccessful means an HTTP 2xx status; the envelope's error_code still decides,
                // 0 being success.
                if (response.isSuccessful()) {
                    if (response.body().getError_code() == 0) {
                        LoginInfo info = response.body().getData();
                        // Five values of LoginInfo are written to the preferences before the next
                        // screen opens, so they outlive this screen.
                        SharedPreferencesProvider.getInstance().set_pref_user_id(mActivity, info.getUser_id());
                        SharedPreferencesProvider.getInstance().set_pref_user_name(mActivity, info.getUsername());
                        SharedPreferencesProvider.getInstance().set_pref_id_te(mActivity, info.getId_te());
                        SharedPreferencesProvider.getInstance().set_pref_nama_toko(mActivity, info.getNama());
                        SharedPreferencesProvider.getInstance().set_pref_alamat_toko(mActivity, info.getAlamat());

                        startActivity(new Intent(mActivity, FindPromoActivity.class));
                        // Finishing removes the sign-in screen from the back stack.
                        finish();
                    } else {
                        UtilsDialog.showBasicDialog(mActivity, "OK", response.body().getMessage()).show();
                    }
                } else {
                    // Non-2xx status: the server's ApiBasic message if its body has one, or else
                    // the status line such as "500 Internal Server Error".
                    UtilsDialog.showBasicDialog(mActivity, "OK", ErrorUtils.parseError(response, mActivity).getMessage()).show();
                }
            }

            @Override
            public void onFailure(Call<ApiLogin> call, Throwable t) {
                UtilsDialog.dismissLoading(mProgressDialog);
                // No HTTP answer at all, e.g. a refused connection; the exception's class and
                // message become the dialog text.
                UtilsDialog.showBasicDialog(mActivity, "OK", ErrorUtils.parseError(t.toString()).getMessage()).show();
            }
        });
    }
}
