/*
 * Second screen of the check, with the same structure as the first. It branches on whether the
 * stored exhibition name contains the earbuds text, shows the matching view set and wires that
 * button pair. Each tap writes a boolean to the fisik2 preference, opens CheckFisik3Activity and
 * finishes this screen. Bound fields come from CheckFisik2Activity_ViewBinding, so the layout
 * activity_check_fisik2 must define every listed id, including those of the branch not shown.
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

public class CheckFisik2Activity extends ActivityFramework{

    /**
     * Default-branch buttons; they get listeners only when the name lacks the earbuds text.
     */
    @BindView(R.id.btActionYes)
    Button btActionYes;
    @BindView(R.id.btActionNo)
    Button btActionNo;
    /**
     * Earbuds-branch buttons; they stay inert in the default branch.
     */
    @BindView(R.id.btEarBudsActionNo)
    Button btEarBudsActionNo;
    @BindView(R.id.btEarBudsActionYes)
    Button btEarBudsActionYes;
    /**
     * Hidden only in the earbuds branch; otherwise their visibility comes from the layout.
     */
    @BindView(R.id.llTvTitleSmartWacth)
    LinearLayout llTvTitleSmartWacth;
    @BindView(R.id.llimageSmartWacth)
    LinearLayout llimageSmartWacth;
    /**
     * Shown only in the earbuds branch.
     */
    @BindView(R.id.llTvTitleBuds)
    LinearLayout llTvTitleBuds;
    @BindView(R.id.llImageBuds)
    LinearLayout llImageBuds;
    @BindView(R.id.llBtnSmartwatch)
    LinearLayout llBtnSmartwatch;
    @BindView(R.id.llBtnEarBuds)
    LinearLayout llBtnEarBuds;

    // Back navigation is disabled during the check
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_fisik2);
        // Must run after setContentView, or the required-view lookup finds nothing and throws.
        ButterKnife.bind(this);

        String namaPameran = SharedPreferencesProvider.getInstance().get_pref_nama_pameran(mActivity);

        // Substring match on the exact casing: "Promo Earbuds 2" matches, "PROMO EARBUDS" does
        // not.
        if (namaPameran.contains("Promo Earbuds")) {

            llTvTitleBuds.setVisibility(View.VISIBLE);
            llImageBuds.setVisibility(View.VISIBLE);
            llBtnEarBuds.setVisibility(View.VISIBLE);

            llTvTitleSmartWacth.setVisibility(View.GONE);
            llimageSmartWacth.setVisibility(View.GONE);
            llBtnSmartwatch.setVisibility(View.GONE);

            btEarBudsActionYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While preventingDoubleClick() returns true, the tap does nothing, so the
                    // preference is written and the next screen is started at most once per
                    // accepted tap.
                    if (preventingDoubleClick()) {
                        return;
                    }
                    SharedPreferencesProvider.getInstance().set_pref_fisik2(mActivity, true);
                    startActivity(new Intent(mActivity, CheckFisik3Activity.class));
                    // finish() after startActivity keeps exactly one check screen on the stack as
                    // the flow advances.
                    finish();
                }
            });

            btEarBudsActionNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (preventingDoubleClick()) {
                        return;
                    }
                    SharedPreferencesProvider.getInstance().set_pref_fisik2(mActivity, false);
                    startActivity(new Intent(mActivity, CheckFisik3Activity.class));
                    finish();
                }
            });

        } else {

            // Default branch: the same guarded write-then-navigate sequence on the other pair of
            // buttons, with no visibility changes.
            btActionYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (preventingDoubleClick()) {
                        return;
                    }
                    SharedPreferencesProvider.getInstance().set_pref_fisik2(mActivity, false);
                    startActivity(new Intent(mActivity, CheckFisik3Activity.class));
                    finish();
                }
            });

            btActionNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (preventingDoubleClick()) {
                        return;
                    }
                    SharedPreferencesProvider.getInstance().set_pref_fisik2(mActivity, true);
                    startActivity(new Intent(mActivity, CheckFisik3Activity.class));
                    finish();
                }
            });
        }
    }
}
