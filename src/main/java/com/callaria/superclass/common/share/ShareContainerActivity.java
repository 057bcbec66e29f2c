/*
 * Hosts one fragment whose class name arrives in the FRAGMENT extra. The fragment manager's
 * FragmentFactory creates it, and it gets the whole extras bundle as its arguments, which is how
 * AnotherShareFragment receives its model and link.
 */
package com.callaria.superclass.common.share;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * The share screen (intent action com.bjhl.plugins.share.noanim): shows the fragment named by the
 * FRAGMENT extra, handing it the intent's extras.
 */
public class ShareContainerActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        // Gives the container an id so the fragment transaction has a view to target.
        root.setId(android.R.id.content + 1);
        setContentView(root);
        // After a recreation the fragment manager restores the fragment itself; adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), getIntent().getStringExtra("FRAGMENT"));
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(root.getId(), fragment).commitNow();
        }
    }
}
