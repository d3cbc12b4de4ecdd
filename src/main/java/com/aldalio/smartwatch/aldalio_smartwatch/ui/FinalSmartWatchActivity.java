/*
 * Shows the final trade-in summary from values saved in shared preferences and sends the pickup
 * request. onCreate fills the brand, type, kelengkapan, code and grade labels. It then picks a
 * subsidy or no-subsidy price layout from the stored subsidy string and attaches the handler for
 * the continue button. Depending on the stored pameran name, that handler either shows an account
 * sign-out warning first or calls postRequest directly. postRequest posts uid and id_cek, and on
 * success it closes the screen once the user confirms the returned message.
 */
package com.aldalio.smartwatch.aldalio_smartwatch.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldalio.smartwatch.aldalio_smartwatch.R;
import com.aldalio.smartwatch.aldalio_smartwatch.framework.ActivityFramework;
import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.response.ApiBasic;
import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.rest.ErrorUtils;
import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.rest.REST_Controller;
import com.aldalio.smartwatch.aldalio_smartwatch.storage.SharedPreferencesProvider;
import com.aldalio.smartwatch.aldalio_smartwatch.utils.Utils;
import com.aldalio.smartwatch.aldalio_smartwatch.utils.UtilsDialog;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FinalSmartWatchActivity extends ActivityFramework {

    @BindView(R.id.llInfo)
    LinearLayout llInfo;
    @BindView(R.id.tvInfo)
    TextView tvInfo;

    @BindView(R.id.tvMerkSw)
    TextView tvMerkSw;
    @BindView(R.id.tvMerkSw2)
    TextView tvMerkSw2;
    @BindView(R.id.tvTipeSw)
    TextView tvTipeSw;
    @BindView(R.id.tvKode)
    TextView tvKode;
    @BindView(R.id.tvGradeSw)
    TextView tvGradeSw;
    @BindView(R.id.tvKelengkapan)
    TextView tvKelengkapan;
    @BindView(R.id.tvHargaSubsidi)
    TextView tvHargaSubsidi;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.ivShape)
    ImageView ivShape;
    @BindView(R.id.tvGrandTotal)
    TextView tvGrandTotal;
    @BindView(R.id.btLanjut)
    Button btLanjut;

    /**
     * Loading dialog for the pickup request; it is handed to UtilsDialog.showLoading, which
     * returns the instance to show.
     */
    ProgressDialog mProgressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_final_smart_watch);
        ButterKnife.bind(this);

        tvMerkSw.setText(SharedPreferencesProvider.getInstance().get_pref_nama_merk(mActivity));
        tvMerkSw2.setText(SharedPreferencesProvider.getInstance().get_pref_nama_merk(mActivity) + " Watch");
        tvTipeSw.setText(SharedPreferencesProvider.getInstance().get_pref_nama_type(mActivity));

        // The stored flag maps to the label Ada when true and to Tidak otherwise.
        if (SharedPreferencesProvider.getInstance().get_pref_kelengkapan(mActivity)) {
            tvKelengkapan.setText("Ada");
        } else {
            tvKelengkapan.setText("Tidak");
        }

        String kode = SharedPreferencesProvider.getInstance().get_pref_kode_trade_in(mActivity);


        // A subsidy stored as exactly "0" hides the subsidy and total rows and shows only the
        // stored price. Any other value is parsed as an integer in the branch below.
        if (SharedPreferencesProvider.getInstance().get_pref_subsidi(mActivity).equals("0")) {
            tvHargaSubsidi.setVisibility(View.GONE);
            tvTotal.setVisibility(View.GONE);

            tvGrandTotal.setVisibility(View.VISIBLE);
            tvGrandTotal.setText(Utils.formatNumber(SharedPreferencesProvider.getInstance().get_pref_price(mActivity)));
        } else {
            tvHargaSubsidi.setVisibility(View.VISIBLE);
            tvPrice.setVisibility(View.VISIBLE);
            ivShape.setVisibility(View.VISIBLE);
            tvTotal.setVisibility(View.VISIBLE);

            tvHargaSubsidi.setText("Subsidi "+Utils.formatNumber(SharedPreferencesProvider.getInstance().get_pref_subsidi(mActivity)));

            // Example: a price of "1500000" and a subsidy of "200000" give 1300000 in tvPrice,
            // while tvGrandTotal shows the stored price of 1500000.
            int total =  Integer.parseInt(SharedPreferencesProvider.getInstance().get_pref_price(mActivity));
            int subsidi = Integer.parseInt(SharedPreferencesProvider.getInstance().get_pref_subsidi(mActivity));
            total = total - subsidi;

            tvPrice.setText("Harga Smartwatch\n"+Utils.formatNumber(total));
            tvTotal.setText("Total");

            tvGrandTotal.setVisibility(View.VISIBLE);
            tvGrandTotal.setText(Utils.formatNumber(SharedPreferencesProvider.getInstance().get_pref_price(mActivity)));
        }

        tvKode.setText("KODE "+ kode);

        // The grade row appears only when a non-empty grade is stored.
        if (!SharedPreferencesProvider.getInstance().get_pref_grade(mActivity).equals("")) {
            tvGradeSw.setVisibility(View.VISIBLE);
            tvGradeSw.setText(SharedPreferencesProvider.getInstance().get_pref_grade(mActivity));
        } else {
            tvGradeSw.setVisibility(View.GONE);
        }


        // Pameran names that contain Promo Earbuds skip the sign-out warning. For any other name,
        // the warning dialog must be closed before postRequest runs.
        if (!SharedPreferencesProvider.getInstance().get_pref_nama_pameran(mActivity).contains("Promo Earbuds")) {
            btLanjut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityFramework.preventMultiClick(view);

                    final Dialog warningDialog =new Dialog(mActivity);
                    warningDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    warningDialog.setContentView(R.layout.final_warning_dialog);
                    warningDialog.show();

                    TextView tvWarning = warningDialog.findViewById(R.id.tvFungsiDialog);
                    tvWarning.setText(Html.fromHtml("<b>Harap Account iCloud & Samsung Account di Sign Out atau di Non-Aktifkan!</b>"));

                    Button btDialogClose = warningDialog.findViewById(R.id.btDialogClose);
                    btDialogClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            warningDialog.dismiss();
                            // Closing the warning is the only way forward: the dialog is dismissed
                            // first, then the request is sent.
                            postRequest();
                        }
                    });

                }
            });

        } else {
            btLanjut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityFramework.preventMultiClick(view);
                    postRequest();
                }
            });
        }


    }

    public void postRequest() {
        // Without a stored id_cek, nothing is sent and no dialog appears, so the button has no
        // visible effect.
        if (SharedPreferencesProvider.getInstance().get_pref_id_cek(mActivity).equals("")) {
            return;
        }

        mProgressDialog = UtilsDialog.showLoading(mActivity, mProgressDialog);
        mProgressDialog.show();

        // Sent as a plain string map; the "" + prefix turns each preference value into a String.
        Map<String, String> map = new HashMap<>();
        map.put("uid", "" + SharedPreferencesProvider.getInstance().get_pref_user_id(mActivity));
        map.put("id_cek", "" + SharedPreferencesProvider.getInstance().get_pref_id_cek(mActivity));

        Call<ApiBasic> req = REST_Controller.CLIENT.reqPickup(map);
        req.enqueue(new Callback<ApiBasic>() {
            @Override
            public void onResponse(Call<ApiBasic> call, Response<ApiBasic> response) {
                if (response.isSuccessful()) {
                    // A non-zero error code keeps the user on this screen and shows the server's
                    // message.
                    if (response.body().getError_code() != 0) {
                        UtilsDialog.dismissLoading(mProgressDialog);
                        UtilsDialog.showBasicDialog(mActivity, "OK", response.body().getMessage()).show();
                    } else {
                        UtilsDialog.dismissLoading(mProgressDialog);

                        // On success, the server's message appears in the icon dialog. Its close
                        // button is guarded against double taps, then dismisses the dialog and
                        // finishes the activity.
                        final Dialog successDialog = UtilsDialog.showCustomBasicDialogIcon(mActivity, response.body().getMessage());
                        successDialog.show();
                        Button btOK = successDialog.findViewById(R.id.btDialogClose);
                        btOK.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (preventingDoubleClick()) {
                                    return;
                                }

                                successDialog.dismiss();
                                finish();
                            }
                        });
                    }
                } else {
                    // A non-2xx response is parsed into an ApiBasic whose message is shown in an
                    // OK dialog.
                    ApiBasic error = ErrorUtils.parseError(response, mActivity);
                    UtilsDialog.showBasicDialog(mActivity, "OK", error.getMessage()).show();
                    UtilsDialog.dismissLoading(mProgressDialog);
                }
            }

            @Override
            public void onFailure(Call<ApiBasic> call, Throwable t) {
                // For network or conversion failures, ErrorUtils builds the message from the
                // throwable's text.
                UtilsDialog.dismissLoading(mProgressDialog);
                UtilsDialog.showBasicDialog(mActivity, "OK", ErrorUtils.parseError(t.toString()).getMessage()).show();
            }
        });

    }

    /**
     * Because super is not called, the user leaves this screen only through the success dialog.
     */
    @Override
    public void onBackPressed() {
        // The back button does nothing on this screen.
    }

}
