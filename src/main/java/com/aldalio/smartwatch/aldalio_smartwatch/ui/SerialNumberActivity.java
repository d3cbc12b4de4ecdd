/*
 * One tap on btLanjut either rejects an empty serial number with a dialog, or stores it and
 * replaces this screen with CheckFisik1Activity.
 */
package com.aldalio.smartwatch.aldalio_smartwatch.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldalio.smartwatch.aldalio_smartwatch.R;
import com.aldalio.smartwatch.aldalio_smartwatch.framework.ActivityFramework;
import com.aldalio.smartwatch.aldalio_smartwatch.storage.SharedPreferencesProvider;
import com.aldalio.smartwatch.aldalio_smartwatch.utils.UtilsDialog;

/**
 * Takes the device's serial number (IMEI), which InfoSmartWatchActivity sends, then starts the
 * physical checks.
 */
public class SerialNumberActivity extends ActivityFramework {

    @BindView(R.id.etSerialNumber)
    EditText etSerialNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serial_number);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btLanjut)
    public void btLanjut(View view) {
        // Disables the button for a second against repeated taps.
        preventMultiClick(view);
        // Trimmed first, so "  " counts as empty and " 3567 " is stored as "3567".
        String imei = etSerialNumber.getText().toString().trim();
        if (imei.equals("")) {
            UtilsDialog.showBasicDialog(mActivity, "OK", "Mohon isi nomor seri / IMEI").show();
        } else {
            // Handed on through the preferences only; the intent carries no extras.
            SharedPreferencesProvider.getInstance().set_pref_imei(mActivity, imei);
            startActivity(new Intent(mActivity, CheckFisik1Activity.class));
            // Finishing means that going back from the next screen skips this one.
            finish();
        }
    }

    // Back navigation is disabled on this screen
    @Override
    public void onBackPressed() {
    }
}
