/*
 * Entry activity that puts a HomeCardFragment over the whole content area.
 */
package com.solvero.jiyuan;

import android.app.Activity;
import android.os.Bundle;

import com.solvero.jiyuan.home.fragment.HomeCardFragment;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the activity is recreated, the fragment manager restores the fragment itself, so
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(android.R.id.content, HomeCardFragment.newInstance("home", "1", 0, 1, 1, 1)).commit();
        }
    }
}
