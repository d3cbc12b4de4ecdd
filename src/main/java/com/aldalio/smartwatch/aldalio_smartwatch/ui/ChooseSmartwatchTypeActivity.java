/*
 * Lets the user pick a brand and then a type from two spinners filled by the server, stores the
 * choice and opens a price estimate screen. onCreate calls getMerekSw, which shows a type list
 * holding only its prompt, hooks the brand spinner and requests the brands for the stored
 * id_pameran. Each brand selection calls getTipeSw, which fetches the types for that brand again.
 * Both lists keep a prompt at position 0, so spinner position p maps to list index p-1 in
 * mlMerekSw and mlTipeSw, and btLanjut reads both selections through that offset.
 */
package com.aldalio.smartwatch.aldalio_smartwatch.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldalio.smartwatch.aldalio_smartwatch.R;
import com.aldalio.smartwatch.aldalio_smartwatch.framework.ActivityFramework;
import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.response.ApiBasic;
import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.response.ApiGetMerek;
import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.response.ApiGetType;
import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.response.GetMerek;
import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.response.GetType;
import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.rest.ErrorUtils;
import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.rest.REST_Controller;
import com.aldalio.smartwatch.aldalio_smartwatch.storage.SharedPreferencesProvider;
import com.aldalio.smartwatch.aldalio_smartwatch.utils.UtilsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChooseSmartwatchTypeActivity extends ActivityFramework {

    @BindView(R.id.spMerek)
    Spinner spMerek;
    @BindView(R.id.spTipe)
    Spinner spTipe;

    /**
     * Shared by both requests; each showLoading call is given the current dialog and the field is
     * replaced by its result.
     */
    ProgressDialog mProgressDialog;
    /**
     * Stays null until the first successful brand response, and the brand listener skips getTipeSw
     * while it is null.
     */
    List<GetMerek> mlMerekSw = null;
    /**
     * Set by each successful type response; btLanjut indexes it with the type position minus one.
     */
    List<GetType> mlTipeSw = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_choose_smartwatch_type);
        ButterKnife.bind(this);

        getMerekSw();
    }

    @OnClick(R.id.btLanjut) public void btLanjut(View v) {
        preventMultiClick(v);


        // Position 0 is the prompt in both spinners, so both must be past it. For example, brand
        // position 2 and type position 1 read mlMerekSw.get(1) and mlTipeSw.get(0).
        if (spMerek.getSelectedItemPosition() != 0 && spTipe.getSelectedItemPosition() != 0) {
            SharedPreferencesProvider.getInstance().set_pref_nama_merk(mActivity, mlMerekSw.get(spMerek.getSelectedItemPosition()-1).getMerk());
            SharedPreferencesProvider.getInstance().set_pref_nama_type(mActivity, mlTipeSw.get(spTipe.getSelectedItemPosition() -1).getType());
            startActivity(new Intent(mActivity, EstimationPriceActivity.class));
            finish();
        } else if(SharedPreferencesProvider.getInstance().get_pref_nama_pameran(mActivity).contains("Promo Earbuds")){
            startActivity(new Intent(mActivity, EstimationPriceBudsActivity.class));
            finish();
        } else {
            // Otherwise a dialog is shown and the screen stays open.
            UtilsDialog.showBasicDialog(mActivity,"OK","Mohon pilih merek/tipe smartwatch").show();
        }
    }

    public void getMerekSw() {
        // Until brands arrive, the type spinner holds only its prompt, so btLanjut's position
        // check cannot pass.
        List<String> spinnerArray = new ArrayList<String>();
        spinnerArray.add("Pilih Tipe..");

        CustomAdapter spinnerArrayAdapter = new CustomAdapter(mActivity, spinnerArray);
        spTipe.setAdapter(spinnerArrayAdapter);

        // Any brand selection refreshes the type list once brands have loaded; the null check
        // ignores selections made before that.
        spMerek.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (mlMerekSw != null){
                    getTipeSw();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        mProgressDialog = UtilsDialog.showLoading(mActivity, mProgressDialog);
        mProgressDialog.show();

        HashMap<String, String> param = new HashMap<>();
        // The map holds only strings, so the stored id is turned into text by concatenation with
        // "".
        param.put("id_pameran", "" + SharedPreferencesProvider.getInstance().get_pref_id_pameran(mActivity));

        Call<ApiGetMerek> responseCall = REST_Controller.CLIENT.getMerk(param);
        responseCall.enqueue(new Callback<ApiGetMerek>() {
            @Override
            public void onResponse(Call<ApiGetMerek> call, Response<ApiGetMerek> response) {
                if (response.isSuccessful()) {
                    // A successful HTTP status can still carry a non-zero error_code; its message
                    // is shown and the brand spinner is left unchanged.
                    if (response.body().getError_code() != 0) {
                        UtilsDialog.dismissLoading(mProgressDialog);
                        UtilsDialog.showBasicDialog(mActivity,"OK",response.body().getMessage()).show();
                    } else {
                        UtilsDialog.dismissLoading(mProgressDialog);
                        // The adapter is rebuilt with the prompt first so positions stay offset
                        // by one.
                        mlMerekSw = response.body().getData();

                        List<String> spinnerArray = new ArrayList<String>();
                        spinnerArray.add("Pilih Merek..");
                        for (GetMerek i : mlMerekSw) {
                            // Concatenation with "" makes each entry a String whatever getMerk
                            // returns.
                            spinnerArray.add( i.getMerk() + "");
                        }
                        CustomAdapter spinnerArrayAdapter = new CustomAdapter(mActivity, spinnerArray);
                        // The null check skips the update if the bound field has been cleared,
                        // which unbind does.
                        if (spMerek != null) {
                            spMerek.setAdapter(spinnerArrayAdapter);
                        }
                    }
                } else {
                    // For a non-2xx response, ErrorUtils builds the message from the response
                    // itself.
                    ApiBasic error = ErrorUtils.parseError(response, mActivity);
                    UtilsDialog.showBasicDialog(mActivity,"OK",error.getMessage()).show();
                    UtilsDialog.dismissLoading(mProgressDialog);
                }
            }

            @Override
            public void onFailure(Call<ApiGetMerek> call, Throwable t) {
                UtilsDialog.dismissLoading(mProgressDialog);

                // A failure has no response, so the message is built from the throwable's text.
                ApiBasic error = ErrorUtils.parseError(t.toString());
                UtilsDialog.showBasicDialog(mActivity,"OK",error.getMessage()).show();
            }
        });
    }

    public void getTipeSw() {
        // Every brand change first resets the types to the prompt alone, so neither the brand
        // prompt nor a failed request leaves a stale type to pick.
        List<String> spinnerArray = new ArrayList<String>();
        spinnerArray.add("Pilih Tipe..");

        CustomAdapter spinnerArrayAdapter = new CustomAdapter(mActivity, spinnerArray);
        spTipe.setAdapter(spinnerArrayAdapter);
        // At position 0 the brand prompt is selected, so no request is made and the types stay at
        // their prompt alone.
        if(spMerek.getSelectedItemPosition() != 0){
            mProgressDialog = UtilsDialog.showLoading(mActivity, mProgressDialog);
            mProgressDialog.show();

            HashMap<String, String> param = new HashMap<>();
            param.put("id_pameran", "" + SharedPreferencesProvider.getInstance().get_pref_id_pameran(mActivity));
            // For example, brand position 3 sends the merk of mlMerekSw.get(2).
            param.put("merk", "" + mlMerekSw.get(spMerek.getSelectedItemPosition()-1).getMerk());

            Call<ApiGetType> responseCall = REST_Controller.CLIENT.getType(param);
            responseCall.enqueue(new Callback<ApiGetType>() {
                @Override
                public void onResponse(Call<ApiGetType> call, Response<ApiGetType> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getError_code() != 0) {
                            UtilsDialog.dismissLoading(mProgressDialog);
                            UtilsDialog.showBasicDialog(mActivity, "OK", response.body().getMessage()).show();
                        } else {
                            UtilsDialog.dismissLoading(mProgressDialog);
                            // mlTipeSw is replaced only here. After a failed request it still
                            // holds earlier types, but the spinner shows only the prompt, so
                            // btLanjut's position check keeps it from being read.
                            mlTipeSw = response.body().getData();

                            List<String> spinnerArray = new ArrayList<String>();
                            spinnerArray.add("Pilih Tipe..");
                            for (GetType i : mlTipeSw) {
                                spinnerArray.add(i.getType() + "");
                            }
                            CustomAdapter spinnerArrayAdapter = new CustomAdapter(mActivity, spinnerArray);
                            if (spTipe != null) {
                                spTipe.setAdapter(spinnerArrayAdapter);
                            }
                        }
                    } else {
                        ApiBasic error = ErrorUtils.parseError(response, mActivity);
                        UtilsDialog.showBasicDialog(mActivity, "OK", error.getMessage()).show();
                        UtilsDialog.dismissLoading(mProgressDialog);
                    }
                }

                @Override
                public void onFailure(Call<ApiGetType> call, Throwable t) {
                    UtilsDialog.dismissLoading(mProgressDialog);

                    ApiBasic error = ErrorUtils.parseError(t.toString());
                    UtilsDialog.showBasicDialog(mActivity, "OK", error.getMessage()).show();
                }
            });
        }
    }

    //DISABLE BACK BUTTON
    @Override
    public void onBackPressed() {
        // Returning without calling super keeps back presses from closing this screen.
        return;
    }

}
