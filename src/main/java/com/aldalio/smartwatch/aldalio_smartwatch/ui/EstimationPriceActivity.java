/*
 * Shows the estimated price range and possible subsidy for the smartwatch brand and type saved in
 * shared preferences. onCreate fills the brand and model labels from preferences and then calls
 * loadData. loadData zeroes the price labels, shows a loading dialog and posts merk, tipe and
 * id_pameran as text/plain multipart fields. The asynchronous callback closes the dialog, writes
 * the price range, saves the returned price id to preferences and decides which subsidy labels are
 * visible. The two buttons then open the serial number screen or type selection, and both finish
 * this activity.
 */
package com.aldalio.smartwatch.aldalio_smartwatch.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldalio.smartwatch.aldalio_smartwatch.R;
import com.aldalio.smartwatch.aldalio_smartwatch.framework.ActivityFramework;
import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.response.ApiBasic;
import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.response.ApiHargaAwal;
import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.response.HargaAwal;
import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.rest.ErrorUtils;
import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.rest.REST_Controller;
import com.aldalio.smartwatch.aldalio_smartwatch.storage.SharedPreferencesProvider;
import com.aldalio.smartwatch.aldalio_smartwatch.utils.Utils;
import com.aldalio.smartwatch.aldalio_smartwatch.utils.UtilsDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EstimationPriceActivity extends ActivityFramework {

    @BindView(R.id.btActionYes)
    Button btActionYes;
    @BindView(R.id.btActionNo)
    Button btActionNo;
    @BindView(R.id.tvNameBar)
    TextView tvNameBar;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvModel)
    TextView tvModel;
    @BindView(R.id.tvHargaEstimasi)
    TextView tvHargaEstimasi;
    @BindView(R.id.tvsubsiditext)
    TextView tvsubsiditext;
    @BindView(R.id.tvSubsidiTerbatas)
    TextView tvSubsidiTerbatas;
    @BindView(R.id.tvEstimasiSubsi)
    TextView tvEstimasiSubsi;

    /**
     * Loading dialog for the single request; UtilsDialog.showLoading receives the current instance
     * and returns the one to show.
     */
    private ProgressDialog mProgressDialog;

    @BindView(R.id.tvMerek)
    TextView tvMerek;
    @BindView(R.id.tvMerek2)
    TextView tvMerek2;
    @BindView(R.id.tvInfo)
    TextView tvInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_estimation_price);
        ButterKnife.bind(this);

        tvMerek.setText(SharedPreferencesProvider.getInstance().get_pref_nama_merk(mActivity));
        tvMerek2.setText(SharedPreferencesProvider.getInstance().get_pref_nama_merk(mActivity) + " Watch");
        tvModel.setText(SharedPreferencesProvider.getInstance().get_pref_nama_type(mActivity));

        loadData();


    }

    public void loadData() {

        // Zero placeholders are shown while the request runs, and they remain if the call fails or
        // the body carries a non-zero error code.
        tvHargaEstimasi.setText(Utils.formatNumber("0") + "-0");
        tvEstimasiSubsi.setText(Utils.formatNumber("0"));

        mProgressDialog = UtilsDialog.showLoading(mActivity, mProgressDialog);
        mProgressDialog.show();

        // Each preference value becomes a text/plain RequestBody keyed by its form field name; the
        // "" + prefix turns the value into a String, and a null becomes the text null.
        Map<String, RequestBody> map = new HashMap<>();
        map.put("merk", RequestBody.create(MediaType.parse("text/plain"), "" +SharedPreferencesProvider.getInstance().get_pref_nama_merk(mActivity)));
        map.put("tipe", RequestBody.create(MediaType.parse("text/plain"), ""+SharedPreferencesProvider.getInstance().get_pref_nama_type(mActivity)));
        map.put("id_pameran", RequestBody.create(MediaType.parse("text/plain"), ""+SharedPreferencesProvider.getInstance().get_pref_id_pameran(mActivity)));

        // Retrofit delivers enqueue callbacks on the Android main thread, so the views can be
        // updated directly inside them.
        Call<ApiHargaAwal> req = REST_Controller.CLIENT.getHargaAwal(map);
        req.enqueue(new Callback<ApiHargaAwal>() {
            @Override
            public void onResponse(Call<ApiHargaAwal> call, Response<ApiHargaAwal> response) {
                UtilsDialog.dismissLoading(mProgressDialog);

                if (response.isSuccessful()) {
                    // An HTTP success is not enough: the body's error_code must also be 0,
                    // otherwise the body's message is shown in an OK dialog.
                    if (response.body().getError_code() == 0) {

                        HargaAwal data = response.body().getData_smartwatch();

                        // The range runs from grade_d up to grade_a; the lower bound goes through
                        // formatNumber and the upper through justFormatNumber.
                        tvHargaEstimasi.setText(Utils.formatNumber(data.getGrade_d()) + " - " + Utils.justFormatNumber(data.getGrade_a()));

                        // The returned price id is stored in preferences; this screen does not
                        // read it back.
                        SharedPreferencesProvider.getInstance().set_pref_id_price(mActivity, data.getId_harga());


                        // Gathers all twelve subsidy amounts, with an empty string counted as 0,
                        // so that the largest can be shown as an upper bound. Example: subsidi_s
                        // "150000", subsidi_a "" and the rest "50000" give 150000, 0, 50000, … and
                        // a maximum of 150000.
                        List<Integer> arrSubs = new ArrayList<>();
                        arrSubs.add(Integer.parseInt(data.getSubsidi_s().equals("") ? "0" : data.getSubsidi_s()));
                        arrSubs.add(Integer.parseInt(data.getSubsidi_a().equals("") ? "0" : data.getSubsidi_a()));
                        arrSubs.add(Integer.parseInt(data.getSubsidi_b().equals("") ? "0" : data.getSubsidi_b()));
                        arrSubs.add(Integer.parseInt(data.getSubsidi_c().equals("") ? "0" : data.getSubsidi_c()));
                        arrSubs.add(Integer.parseInt(data.getSubsidi_d().equals("") ? "0" : data.getSubsidi_d()));
                        arrSubs.add(Integer.parseInt(data.getSubsidi_e().equals("") ? "0" : data.getSubsidi_e()));
                        arrSubs.add(Integer.parseInt(data.getSubsidi_sbm().equals("") ? "0" : data.getSubsidi_sbm()));
                        arrSubs.add(Integer.parseInt(data.getSubsidi_abm().equals("") ? "0" : data.getSubsidi_abm()));
                        arrSubs.add(Integer.parseInt(data.getSubsidi_bbm().equals("") ? "0" : data.getSubsidi_bbm()));
                        arrSubs.add(Integer.parseInt(data.getSubsidi_cbm().equals("") ? "0" : data.getSubsidi_cbm()));
                        arrSubs.add(Integer.parseInt(data.getSubsidi_dbm().equals("") ? "0" : data.getSubsidi_dbm()));
                        arrSubs.add(Integer.parseInt(data.getSubsidi_ebm().equals("") ? "0" : data.getSubsidi_ebm()));

                        // The list always holds twelve entries, so Collections.max never sees an
                        // empty list here.
                        int subsidi = Collections.max(arrSubs);

                        // The subsidy caption and amount are shown only when the largest amount is
                        // non-zero and getSubsidi is true; if either condition fails, both views
                        // are hidden.
                        if (subsidi == 0) {
                            tvsubsiditext.setVisibility(View.GONE);
                            tvEstimasiSubsi.setVisibility(View.GONE);
                        } else {

                            if (!data.getSubsidi()) {
                                tvsubsiditext.setVisibility(View.GONE);
                                tvEstimasiSubsi.setVisibility(View.GONE);
                            } else {
                                tvsubsiditext.setVisibility(View.VISIBLE);
                                tvEstimasiSubsi.setVisibility(View.VISIBLE);
                                tvEstimasiSubsi.setText("Up to " + Utils.formatNumber(subsidi));
                            }

                        }

                        // The limited-quota warning depends only on the subsidy flag and a
                        // non-empty kuota_warning text, not on the subsidy amounts.
                        if (data.getSubsidi()) {
                            if (data.getKuota_warning().equals("")) {
                                tvSubsidiTerbatas.setVisibility(View.GONE);
                            } else {
                                Log.e("MASUK", "sample_user");

                                tvSubsidiTerbatas.setVisibility(View.VISIBLE);
                                tvSubsidiTerbatas.setText(data.getKuota_warning());
                            }
                        } else {
                            tvSubsidiTerbatas.setVisibility(View.GONE);
                        }



                    } else {
                        UtilsDialog.showBasicDialog(mActivity, "OK", response.body().getMessage()).show();
                    }



                } else {
                    // A non-2xx response is parsed into an ApiBasic for its message, which passes
                    // through Utils.convertIsNull before it is shown.
                    ApiBasic error = ErrorUtils.parseError(response, mActivity);
                    UtilsDialog.showBasicDialog(mActivity, "OK", Utils.convertIsNull(error.getMessage())).show();
                    UtilsDialog.dismissLoading(mProgressDialog);
                }
            }

            @Override
            public void onFailure(Call<ApiHargaAwal> call, Throwable t) {
                // For network or conversion failures, the throwable's text is turned into an
                // ApiBasic by ErrorUtils and its message is shown.
                UtilsDialog.dismissLoading(mProgressDialog);
                UtilsDialog.showBasicDialog(mActivity, "OK", ErrorUtils.parseError(t.toString()).getMessage()).show();
            }
        });


    }

    /**
     * Ignored while preventingDoubleClick reports a repeat. A button labelled TUTUP just closes
     * this screen. Any other label opens SerialNumberActivity with no transition animation, and
     * this screen is finished so that it leaves the back stack.
     */
    @OnClick(R.id.btActionYes)
    public void btActionYes(View view) {
        if (preventingDoubleClick()) {
            return;
        }

        if (btActionYes.getText().toString().equals("TUTUP")) {
            finish();
        } else {
            startActivity(new Intent(mActivity, SerialNumberActivity.class));
            overridePendingTransition(0, 0);
            finish();
        }
    }

    /**
     * Returns to type selection so that another model can be chosen; finishing here stops this
     * screen from piling up on the back stack.
     */
    @OnClick(R.id.btActionNo)
    public void btActionNo(View view) {
        if (preventingDoubleClick()) {
            return;
        }

        startActivity(new Intent(mActivity, ChooseSmartwatchTypeActivity.class));
        finish();
    }


    /**
     * Because super is not called, the user can leave only through the two buttons.
     */
    @Override
    public void onBackPressed() {
        // The back button does nothing on this screen.
    }

}
