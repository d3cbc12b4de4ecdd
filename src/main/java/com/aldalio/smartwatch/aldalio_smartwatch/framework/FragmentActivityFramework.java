/*
 * Base activity that keeps a reference to itself in activity, removes the title bar and goes
 * fullscreen when created, and on back press finishes at once with RESULT_OK and no transition
 * animation.
 */
package com.aldalio.smartwatch.aldalio_smartwatch.framework;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

public class FragmentActivityFramework extends AppCompatActivity {
    protected AppCompatActivity activity;
    protected HashMap<String, String> user_session;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeSystem();
        // The window feature has to be requested before any content view is set, so subclasses
        // should call setContentView only after this super.onCreate returns.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
    private void initializeSystem(){
        activity = this;
    }
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        overridePendingTransition(0, 0);
        finish();
    }

}
