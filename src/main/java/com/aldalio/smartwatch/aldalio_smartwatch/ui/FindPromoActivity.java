/*
 * Lets the user pick a promo from a list fetched from the server, then stores the choice and moves
 * on to the smartwatch type screen. onCreate binds the views and calls getJPromoSw. That method
 * shows a loading dialog and queries getPameran with id_te and tipe "2". On error code 0 it keeps
 * the returned list in mlPromo and fills the spinner with its names after a placeholder. btOk maps
 * the spinner position back to that list, saves the chosen promo's id and name to shared
 * preferences, starts ChooseSmartwatchTypeActivity and finishes. Every failure path dismisses the
 * loading dialog and shows the message in a dialog.
 */
package com.aldalio.smartwatch.aldalio_smartwatch.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldalio.smartwatch.aldalio_smartwatch.R;
import com.aldalio.smartwatch.aldalio_smartwatch.framework.ActivityFramework;
import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.response.ApiBasic;
import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.response.ApiGetPameran;
import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.response.GetPromo;
import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.rest.ErrorUtils;
import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.rest.REST_Controller;
import com.aldalio.smartwatch.aldalio_smartwatch.storage.SharedPreferencesProvider;
import com.aldalio.smartwatch.aldalio_smartwatch.utils.UtilsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FindPromoActivity extends ActivityFramework{

    @BindView(R.id.spCustom)
    Spinner spCustom;

    /**
     * Null until a successful response. Its order matches the spinner entries shifted by one.
     */
    List<GetPromo> mlPromo;
    /**
     * Passed back into showLoading, which returns the dialog that is then shown and later
     * dismissed.
     */
    ProgressDialog mProgressDialog;

    @OnClick(R.id.btOk)
    public void btOk(View view) {
        preventMultiClick(view);
        // Clicks do nothing until the list has loaded. mlPromo is set only by a response with
        // error code 0.
        if (mlPromo != null) {
            // Position 0 is the placeholder entry, so spinner position p maps to list index p - 1.
            // For example, position 3 reads mlPromo.get(2).
            if (spCustom.getSelectedItemPosition()!=0) {
                // Both the id and the name of the same list entry are saved before the next screen
                // starts.
                SharedPreferencesProvider.getInstance().set_pref_id_pameran(mActivity, mlPromo.get(spCustom.getSelectedItemPosition() - 1).getId_pameran());
                SharedPreferencesProvider.getInstance().set_pref_nama_pameran(mActivity,mlPromo.get(spCustom.getSelectedItemPosition() -1).getNama_pameran());

                Intent intent = new Intent(mActivity, ChooseSmartwatchTypeActivity.class);
                startActivity(intent);
                // Finishing removes this screen from the stack once a promo has been chosen.
                finish();
            } else {
                UtilsDialog.showBasicDialog(mActivity, "OK", "Mohon pilih promo").show();
            }
        }
    }

    // Back navigation is disabled on this screen
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_promo);
        ButterKnife.bind(this);

        getJPromoSw();
    }


    /**
     * Loads the promo list asynchronously. The callback runs later, so mlPromo and the spinner
     * stay empty until then.
     */
    public void getJPromoSw() {
        mProgressDialog = UtilsDialog.showLoading(mActivity, mProgressDialog);
        mProgressDialog.show();

        Map<String, String> param = new HashMap<>();
        // Concatenating with "" turns the stored id into a string whatever its type.
        param.put("id_te", "" + SharedPreferencesProvider.getInstance().get_pref_id_te(mActivity));
        param.put("tipe", "2");

        REST_Controller.CLIENT.getPameran(param).enqueue(new Callback<ApiGetPameran>() {
            @Override
            public void onResponse(Call<ApiGetPameran> call, Response<ApiGetPameran> response) {
                if (response.isSuccessful()) {
                    // On an HTTP success the body is read directly, and the server's own error
                    // code decides the branch.
                    if (response.body().getError_code() == 0) {
                        UtilsDialog.dismissLoading(mProgressDialog);

                        mlPromo = response.body().getData();
                        List<String> listSpinner;
                        listSpinner = new ArrayList<String>();
                        // The placeholder at index 0 creates the offset that btOk undoes. Leaving
                        // the spinner on it triggers the "Mohon pilih promo" dialog.
                        listSpinner.add("Pilih Promo..");
                        for (GetPromo p : mlPromo) {
                            listSpinner.add("" + p.getNama_pameran());
                        }

                        CustomAdapter adapter = new CustomAdapter(mActivity, listSpinner);
                        // mlPromo is kept even when spCustom is null, but then nothing can be
                        // selected.
                        if (spCustom != null) {
                            spCustom.setAdapter(adapter);
                        }

                    } else {
                        UtilsDialog.dismissLoading(mProgressDialog);
                        UtilsDialog.showBasicDialog(mActivity, "OK", response.body().getMessage()).show();
                    }
                } else {
                    // A non-2xx reply has its error body parsed into an ApiBasic to get a message.
                    ApiBasic parsedError = ErrorUtils.parseError(response, mActivity);
                    UtilsDialog.showBasicDialog(mActivity, "OK", parsedError.getMessage()).show();
                    UtilsDialog.dismissLoading(mProgressDialog);
                }
            }

            @Override
            public void onFailure(Call<ApiGetPameran> call, Throwable t) {
                UtilsDialog.dismissLoading(mProgressDialog);
                // Network or conversion failures have no body, so the message comes from the
                // throwable's string form.
                UtilsDialog.showBasicDialog(mActivity, "OK", ErrorUtils.parseError(t.toString()).getMessage()).show();
            }
        });
    }
}
