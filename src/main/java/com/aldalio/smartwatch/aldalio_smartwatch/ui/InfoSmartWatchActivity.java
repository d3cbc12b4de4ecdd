/*
 * Sends the saved smartwatch check data to the server and shows the returned grade and estimated
 * price. onCreate binds the views, hides the subsidy views and fills in brand and type from shared
 * preferences. It then calls execute, which posts text parts through postSmartWatch: user, imei,
 * brand, type, promo id, three physical checks, completeness and price id. On error code 0 the
 * reply's price, subsidy, check id, trade-in code and grade go into shared preferences, and the
 * shown estimate and subsidy are read back from there. The Lanjut button either closes the screen
 * or, when a check id is saved, opens one of two data confirmation screens chosen by the promo
 * name.
 */
package com.aldalio.smartwatch.aldalio_smartwatch.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldalio.smartwatch.aldalio_smartwatch.R;
import com.aldalio.smartwatch.aldalio_smartwatch.framework.ActivityFramework;
import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.response.ApiBasic;
import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.response.ApiCekSmart;
import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.rest.ErrorUtils;
import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.rest.REST_Controller;
import com.aldalio.smartwatch.aldalio_smartwatch.storage.SharedPreferencesProvider;
import com.aldalio.smartwatch.aldalio_smartwatch.utils.Utils;
import com.aldalio.smartwatch.aldalio_smartwatch.utils.UtilsDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InfoSmartWatchActivity extends ActivityFramework {

    @BindView(R.id.tvHubCust)
    TextView tvHubCust;

    @BindView(R.id.ivSmartWatch)
    ImageView ivSmartWatch;
    @BindView(R.id.ivEarBuds)
    ImageView ivEarBuds;

    @BindView(R.id.tvMerkSw)
    TextView tvMerkSw;
    @BindView(R.id.tvMerkSw2)
    TextView tvMerkSw2;
    @BindView(R.id.tvTipeSw)
    TextView tvTipeSw;
    @BindView(R.id.tvGradeSw)
    TextView tvGradeSw;

    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.btLanjut)
    Button btLanjut;
    @BindView(R.id.llInfo)
    LinearLayout llInfo;

    @BindView(R.id.tvHargaSubsidiText)
    TextView tvHargaSubsidiText;

    @BindView(R.id.tvHargaEstimasiSw)
    TextView tvHargaEstimasiSw;

    @BindView(R.id.tvTitleHargaEstimasiSw)
    TextView tvTitleHargaEstimasiSw;

    @BindView(R.id.tvTitleGradeSw)
    TextView tvTitleGradeSw;

    @BindView(R.id.tvHargaSubsidi)
    TextView tvHargaSubsidi;

    /**
     * Passed back into showLoading, which returns the dialog shown for the request and dismissed
     * in every callback branch.
     */
    ProgressDialog mProgressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_smart_watch);
        ButterKnife.bind(this);

        // Subsidy views start hidden; the response shows them only when the subsidy is not "0".
        tvHargaSubsidiText.setVisibility(View.GONE);
        tvHargaSubsidi.setVisibility(View.GONE);

        tvMerkSw.setText(SharedPreferencesProvider.getInstance().get_pref_nama_merk(mActivity));
        tvMerkSw2.setText(SharedPreferencesProvider.getInstance().get_pref_nama_merk(mActivity));
        tvTipeSw.setText(SharedPreferencesProvider.getInstance().get_pref_nama_type(mActivity));

        // Starts the request before the click listener is set. The callback arrives
        // asynchronously, so until then the button is in its normal mode.
        execute();

        btLanjut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button text acts as the mode flag. It becomes "TUTUP" for a Reject grade or a
                // check that did not go through, and then the button just closes the screen.
                if (btLanjut.getText().toString().equals("TUTUP")) {
                    finish();
                } else {
                    // With an empty saved check id the click does nothing, for example before a
                    // successful response has stored one.
                    if (!SharedPreferencesProvider.getInstance().get_pref_id_cek(mActivity).equals("")) {
                        // Earbuds promos take their photos on the earbuds screen.
                        Intent intent = new Intent(InfoSmartWatchActivity.this,
                                SharedPreferencesProvider.getInstance().get_pref_nama_pameran(mActivity).contains("Promo Earbuds")
                                        ? DataConfirmationBudsActivity.class : DataConfirmationActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Builds the request from values earlier screens stored in shared preferences and posts it.
     * The reply then updates both the preferences and the views.
     */
    private void execute() {
        mProgressDialog = UtilsDialog.showLoading(mActivity, mProgressDialog);
        mProgressDialog.show();

        Map<String, RequestBody> param = new HashMap<>();

        // Each value is sent as its own text/plain part rather than as a form field.
        param.put("user_id", RequestBody.create(MediaType.parse("text/plain"), "" + SharedPreferencesProvider.getInstance().get_pref_user_id(mActivity)));
        param.put("imei", RequestBody.create(MediaType.parse("text/plain"), "" + SharedPreferencesProvider.getInstance().get_pref_imei(mActivity)));
        param.put("merk", RequestBody.create(MediaType.parse("text/plain"), "" + SharedPreferencesProvider.getInstance().get_pref_nama_merk(mActivity)));
        param.put("tipe", RequestBody.create(MediaType.parse("text/plain"), "" + SharedPreferencesProvider.getInstance().get_pref_nama_type(mActivity)));


        param.put("id_pameran", RequestBody.create(MediaType.parse("text/plain"), "" + SharedPreferencesProvider.getInstance().get_pref_id_pameran(mActivity)));

        // Each stored boolean flag is sent as "1" when true and "0" otherwise.
        if (SharedPreferencesProvider.getInstance().get_pref_fisik1(mActivity) == true) {
            param.put("cek_fisik_1", RequestBody.create(MediaType.parse("text/plain"), "1"));
        } else {
            param.put("cek_fisik_1", RequestBody.create(MediaType.parse("text/plain"), "0"));
        }
        if (SharedPreferencesProvider.getInstance().get_pref_fisik2(mActivity) == true) {
            param.put("cek_fisik_2", RequestBody.create(MediaType.parse("text/plain"), "1"));
        } else {
            param.put("cek_fisik_2", RequestBody.create(MediaType.parse("text/plain"), "0"));
        }
        if (SharedPreferencesProvider.getInstance().get_pref_fisik3(mActivity) == true) {
            param.put("cek_fisik_3", RequestBody.create(MediaType.parse("text/plain"), "1"));
        } else {
            param.put("cek_fisik_3", RequestBody.create(MediaType.parse("text/plain"), "0"));
        }
        if (SharedPreferencesProvider.getInstance().get_pref_kelengkapan(mActivity) == true) {
            param.put("cek_kelengkapan", RequestBody.create(MediaType.parse("text/plain"), "1"));
        } else {
            param.put("cek_kelengkapan", RequestBody.create(MediaType.parse("text/plain"), "0"));
        }
        param.put("id_harga", RequestBody.create(MediaType.parse("text/plain"), "" + SharedPreferencesProvider.getInstance().get_pref_id_price(mActivity)));

        REST_Controller.CLIENT.postSmartWatch(param).enqueue(new Callback<ApiCekSmart>() {
            @Override
            public void onResponse(Call<ApiCekSmart> call, Response<ApiCekSmart> response) {
                if (response.isSuccessful()) {
                    if (response.body().getError_code() == 0) {
                        UtilsDialog.dismissLoading(mProgressDialog);
                        // Stored as strings through "" + concatenation, so later reads go through
                        // parsing.
                        SharedPreferencesProvider.getInstance().set_pref_price(mActivity, "" + response.body().getData().getHargaApps());
                        SharedPreferencesProvider.getInstance().set_pref_subsidi(mActivity, "" + response.body().getData().getSubsidi());
                        SharedPreferencesProvider.getInstance().set_pref_id_cek(mActivity,"" + response.body().getData().getIdCek());
                        SharedPreferencesProvider.getInstance().set_pref_kode_trade_in(mActivity, "" + response.body().getData().getKodeTradein());
                        SharedPreferencesProvider.getInstance().set_pref_grade(mActivity, "" + response.body().getData().getGrade());

                        // The estimate is the app price minus the subsidy, read back as strings.
                        // Price "500000" and subsidy "100000" give 400000. parseInt throws if
                        // either stored value is not a plain integer.
                        int total = (Integer.parseInt(SharedPreferencesProvider.getInstance().get_pref_price(mActivity)) - Integer.parseInt(SharedPreferencesProvider.getInstance().get_pref_subsidi(mActivity)));
                        // The estimate field shows the price net of subsidy, formatted by
                        // Utils.formatNumber.
                        tvHargaEstimasiSw.setText(Utils.formatNumber(total));
                        tvGradeSw.setText("Grade " + response.body().getData().getGrade());

                        // A Reject grade hides the grade and price rows, shows the customer
                        // contact text and switches the button to close mode.
                        if (response.body().getData().getGrade().equals("Reject")) {
                            tvGradeSw.setText(response.body().getData().getGrade());
                            btLanjut.setText("TUTUP");
                            tvHubCust.setVisibility(View.VISIBLE);
                            tvGradeSw.setVisibility(View.GONE);
                            tvTitleGradeSw.setVisibility(View.GONE);
                            tvHargaEstimasiSw.setVisibility(View.GONE);
                            tvTitleHargaEstimasiSw.setVisibility(View.GONE);
                        } else {
                            // Any other grade is shown with a "Grade " prefix.
                            tvGradeSw.setText("Grade " + response.body().getData().getGrade());
                        }
                        // The subsidy is compared as the stored string, so only exactly "0" hides
                        // the subsidy views.
                        if (SharedPreferencesProvider.getInstance().get_pref_subsidi(mActivity).equals("0")) {
                            tvHargaSubsidiText.setVisibility(View.GONE);
                            tvHargaSubsidi.setVisibility(View.GONE);
                        } else {
                            tvHargaSubsidiText.setVisibility(View.VISIBLE);
                            tvHargaSubsidi.setVisibility(View.VISIBLE);
                            // The subsidy string is formatted for display with a "Subsidi "
                            // prefix.
                            tvHargaSubsidi.setText("Subsidi " + Utils.formatNumber(SharedPreferencesProvider.getInstance().get_pref_subsidi(mActivity)));
                        }
                    } else {
                        UtilsDialog.dismissLoading(mProgressDialog);
                        UtilsDialog.showBasicDialog(mActivity, "OK", response.body().getMessage()).show();
                        // A server-side error code leaves no new check id stored from this reply,
                        // and the button only closes the screen.
                        btLanjut.setText("TUTUP");
                    }
                } else {
                    ApiBasic parsedError = ErrorUtils.parseError(response, mActivity);
                    UtilsDialog.showBasicDialog(mActivity, "OK", parsedError.getMessage()).show();
                    UtilsDialog.dismissLoading(mProgressDialog);
                    // For an HTTP error the button likewise switches to close mode, after the
                    // parsed message is shown.
                    btLanjut.setText("TUTUP");
                }
            }

            @Override
            public void onFailure(Call<ApiCekSmart> call, Throwable t) {
                UtilsDialog.dismissLoading(mProgressDialog);
                UtilsDialog.showBasicDialog(mActivity, "OK", ErrorUtils.parseError(t.toString()).getMessage()).show();
                // For a network failure the button likewise switches to close mode, so the user
                // can leave even though back is disabled.
                btLanjut.setText("TUTUP");
            }
        });
    }

    // Back navigation is disabled on this screen
    @Override
    public void onBackPressed() {
    }
}
