/*
 * Shows and flips the personalised-recommendation setting held by MoreUiUtil. initData shows the
 * kai1 image when the setting is on and guan1 when it is off; each tap on the switch reads the
 * current value, stores its opposite, and swaps the image to match the new value.
 */
package flc.ast.activity;

import android.view.View;

import asdqf.neifwln.sjcka.R;

import com.valtaza.more.MoreUiUtil;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivitySettingsBinding;

public class SettingsActivity extends BaseAc<ActivitySettingsBinding> {
    @Override
    public int onCreate() {
        return R.layout.activity_settings;
    }

    @Override
    public void initView() {
        mDataBinding.ivSettingsBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivSettingsSwitch.setOnClickListener(this);
    }

    @Override
    public void initData() {
        boolean openPersRecom = MoreUiUtil.isPersonalRecommendOpened();
        if (openPersRecom) {
            mDataBinding.ivSettingsSwitch.setImageResource(R.drawable.kai1);
        } else {
            mDataBinding.ivSettingsSwitch.setImageResource(R.drawable.guan1);
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivSettingsSwitch) {
            // The value is read again on each tap rather than cached, so the image follows the
            // stored setting even if it changed elsewhere.
            boolean openPersRecom = MoreUiUtil.isPersonalRecommendOpened();
            MoreUiUtil.setPersonalRecommendOpened(!openPersRecom);

            if (openPersRecom) {
                mDataBinding.ivSettingsSwitch.setImageResource(R.drawable.guan1);
            } else {
                mDataBinding.ivSettingsSwitch.setImageResource(R.drawable.kai1);
            }
        }
    }
}
