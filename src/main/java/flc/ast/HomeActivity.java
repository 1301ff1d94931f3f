/*
 * Hosts the app's three main tabs in one container and opens the settings screen. BaseAc inflates
 * activity_home, initView routes the four tab icons' clicks to this activity, and initData shows
 * the Play fragment. From then on, onClickCallback maps each clicked icon id either to a fragment
 * swap or to a new screen.
 */
package flc.ast;

import android.view.View;

import androidx.fragment.app.Fragment;

import asdqf.neifwln.sjcka.R;

import flc.ast.activity.SettingsActivity;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.FileFragment;
import flc.ast.fragment.PlayFragment;
import flc.ast.fragment.UrlFragment;

/**
 * The start screen: the Play, Url and File tabs show their fragment in fragContent, My opens the
 * settings.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    /**
     * Each fragment is created once with the activity and reused, so its fields survive tab
     * switches while replace tears down and rebuilds its view.
     */
    private final Fragment playFragment = new PlayFragment();
    private final Fragment urlFragment = new UrlFragment();
    private final Fragment fileFragment = new FileFragment();

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.ivUrl.setOnClickListener(this);
        mDataBinding.ivFile.setOnClickListener(this);
        mDataBinding.ivMy.setOnClickListener(this);
    }

    @Override
    public void initData() {
        showFragment(playFragment);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivPlay:
                showFragment(playFragment);
                break;
            case R.id.ivUrl:
                showFragment(urlFragment);
                break;
            case R.id.ivFile:
                showFragment(fileFragment);
                break;
            case R.id.ivMy:
                startActivity(SettingsActivity.class);
                break;
        }
    }

    private void showFragment(Fragment fragment) {
        // commit queues the swap to run on the main thread rather than performing it at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragContent, fragment).commit();
    }
}
