/*
 * Drives the SDK from its own lifecycle: init and onCreate on create, then resume, pause and
 * destroy forwarded, with the SDK called before super on pause and destroy. ApplicationInitializer
 * also forwards these calls when AdConfig.noActivity is set, so that flag must stay off here.
 */
package com.sellevio.example;

import android.app.Activity;
import android.os.Bundle;

import com.sellevio.utils.SDKAgent;

/**
 * The example game's activity: it calls the SDK from its lifecycle the way a game does.
 */
public class ExampleActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKAgent.init();
        SDKAgent.onCreate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        SDKAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        SDKAgent.onDestroy(this);
        super.onDestroy();
    }
}
