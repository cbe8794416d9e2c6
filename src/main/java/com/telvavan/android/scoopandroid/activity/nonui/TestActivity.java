/*
 * Only sets the activity_test layout on create; the TripsApi field is taken from ApiProvider when
 * the instance is built, before onCreate runs.
 */
package com.telvavan.android.scoopandroid.activity.nonui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.scoopapi.ApiProvider;
import com.telvavan.scoopapi.TripsApi;

public class TestActivity extends AppCompatActivity {

    private static final String TAG = "TestActivity";

    private TripsApi tripsApi = ApiProvider.Instance.tripsApi();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
    }

}
