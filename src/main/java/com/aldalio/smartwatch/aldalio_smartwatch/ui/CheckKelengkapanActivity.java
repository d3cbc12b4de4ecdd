/*
 * Asks a yes/no question, stores the answer as the kelengkapan preference and moves on to
 * InfoSmartWatchActivity. On creation it binds its views through ButterKnife. When the stored
 * nama_pameran contains "Promo Earbuds", it swaps the smartwatch title and image for the earbuds
 * ones. Both buttons lead to exec, which saves the answer, starts the next screen and finishes
 * this one, and back presses are ignored.
 */
package com.aldalio.smartwatch.aldalio_smartwatch.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldalio.smartwatch.aldalio_smartwatch.R;
import com.aldalio.smartwatch.aldalio_smartwatch.framework.ActivityFramework;
import com.aldalio.smartwatch.aldalio_smartwatch.storage.SharedPreferencesProvider;

public class CheckKelengkapanActivity extends ActivityFramework {

    @BindView(R.id.btActionYes) Button btActionYes;
    @BindView(R.id.btActionNo) Button btActionNo;

    @BindView(R.id.llTvTitleSmartWacth) LinearLayout llTvTitleSmartWacth;
    @BindView(R.id.llimageSmartWacth) LinearLayout llimageSmartWacth;

    @BindView(R.id.llTvTitleBuds) LinearLayout llTvTitleBuds;
    @BindView(R.id.llImageBuds) LinearLayout llImageBuds;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_check_kelengkapan);
        // ButterKnife.bind must follow setContentView, because the bound views are looked up in
        // the inflated layout and the visibility calls below need them.
        ButterKnife.bind(this);
        // This is a plain contains check, so any event name holding that text switches to earbuds;
        // otherwise the visibilities are left as the layout sets them.
        if (SharedPreferencesProvider.getInstance().get_pref_nama_pameran(mActivity).contains("Promo Earbuds")) {
            llTvTitleBuds.setVisibility(View.VISIBLE);
            llImageBuds.setVisibility(View.VISIBLE);

            llTvTitleSmartWacth.setVisibility(View.GONE);
            llimageSmartWacth.setVisibility(View.GONE);

        }
        btActionYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When preventingDoubleClick returns true the tap is ignored, and nothing is
                // stored or started.
                if (preventingDoubleClick()) {
                    return;
                }
                exec(true);
            }
        });
        btActionNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (preventingDoubleClick()) {
                    return;
                }
                exec(false);
            }
        });
    }

    public void exec(Boolean exec){

        // The preference is written before startActivity, so it is already stored when the next
        // screen is launched.
        SharedPreferencesProvider.getInstance().set_pref_kelengkapan(mActivity, exec);
        startActivity(new Intent(mActivity, InfoSmartWatchActivity.class));
        // finish takes this screen off the back stack, so navigating back cannot return to the
        // question.
        finish();
    }

    //DISABLE BACK BUTTON
    @Override
    public void onBackPressed() {
        // Returning without calling super keeps the system from finishing the activity.
        return;
    }

}
