/*
 * Fragment that lets the user type or pick a video URL, start playback in PlayActivity, and keep a
 * history of played URLs as a JSON list in shared preferences under one key. initView builds the
 * history list and the delete-confirmation dialog. onResume reloads the history through getRecord,
 * and each playback start appends to it through addRecord. Clearing goes through the dialog, which
 * writes an empty list and reloads after a one-second delay. initView must run before getRecord or
 * onClickCallback, since both use the adapter and dialog it creates.
 */
package flc.ast.fragment;

import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import asdqf.neifwln.sjcka.R;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.PlayActivity;
import flc.ast.adapter.UrlAdapter;
import flc.ast.bean.MyUrlBean;
import flc.ast.databinding.FragmentUrlBinding;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.GsonUtils;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

import com.google.gson.reflect.TypeToken;

public class UrlFragment extends BaseNoModelFragment<FragmentUrlBinding> {

    private UrlAdapter urlAdapter;
    /**
     * True only when the last getRecord found a non-empty stored list; it gates whether the clear
     * button opens the dialog.
     */
    private boolean isHaveData = false;
    private Dialog myDeleteDialog;
    /**
     * Message view inside the delete dialog, re-set before each show.
     */
    private TextView dialogText;

    // Appends the URL to the play history stored as JSON in preferences
    private void addRecord(String url) {
        // The new entry is wrapped in a one-element list so it can be appended to a stored list or
        // stored alone; no duplicate check is made, so stored [a, b] plus a becomes [a, b, a].
        List<MyUrlBean> urlList = new ArrayList<>();
        urlList.add(new MyUrlBean(url));
        String json = SPUtil.getString(mContext, "PLAY_URL_RECORD", "");
        if (!TextUtils.isEmpty(json)) {
            List<MyUrlBean> data = GsonUtils.fromJson(json, new TypeToken<List<MyUrlBean>>() {}.getType());
            if (data != null && data.size() > 0) {
                data.addAll(urlList);
                String tempJson = GsonUtils.toJson(data);
                SPUtil.putString(mContext, "PLAY_URL_RECORD", tempJson);
            } else {
                String tempJson = GsonUtils.toJson(urlList);
                SPUtil.putString(mContext, "PLAY_URL_RECORD", tempJson);
            }
        } else {
            String tempJson = GsonUtils.toJson(urlList);
            SPUtil.putString(mContext, "PLAY_URL_RECORD", tempJson);
        }
    }

    private void clearRecord() {
        showDialog(getString(R.string.clear_record_ing));
        // Stores "[]" rather than removing the key, so getRecord parses an empty list and falls
        // back to the empty-state message.
        String json = GsonUtils.toJson(new ArrayList<>());
        SPUtil.putString(mContext, "PLAY_URL_RECORD", json);
        // After one second, the progress dialog is dismissed and the list is reloaded from the
        // now-empty preference.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                getRecord();
            }
        }, 1000);
    }

    private void deleteDialog() {
        // Built once from initView and reused; setCancelable(false) means only its two buttons
        // close it.
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(inflate);
        myDeleteDialog.setCancelable(false);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog spans 90% of the screen width, e.g. 1080 px gives 972 px, and with bottom
        // gravity y lifts it 80 px off the bottom edge.
        params.width = (int) (metrics.widthPixels * 0.9);
        params.y = 80;
        window.setAttributes(params);

        ImageView deleteCancel = inflate.findViewById(R.id.ivDialogDeleteCancel);
        ImageView deleteRight = inflate.findViewById(R.id.ivDialogDeleteRight);
        dialogText = inflate.findViewById(R.id.tvDialogDeleteText);
        // Both buttons route back to onClickCallback through this fragment.
        deleteCancel.setOnClickListener(this);
        deleteRight.setOnClickListener(this);
    }

    private void getRecord() {
        // Starts from the empty state so that a missing, blank or empty stored list leaves the
        // message visible and the list hidden.
        isHaveData = false;
        mDataBinding.urlList.setVisibility(View.GONE);
        mDataBinding.messageText.setVisibility(View.VISIBLE);
        String json = SPUtil.getString(mContext, "PLAY_URL_RECORD", "");
        if (!TextUtils.isEmpty(json)) {
            List<MyUrlBean> data = GsonUtils.fromJson(json, new TypeToken<List<MyUrlBean>>() {}.getType());
            if (data != null && data.size() > 0) {
                isHaveData = true;
                urlAdapter.setList(data);
                mDataBinding.urlList.setVisibility(View.VISIBLE);
                mDataBinding.messageText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_url;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here also picks up the entry that addRecord stored just before PlayActivity
        // was opened.
        getRecord();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Tapping a history row only fills the input; playback waits for the start button.
        mDataBinding.urlInput.setText(urlAdapter.getItem(position).getUrlStr());
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivUrlClear:
                if (isHaveData) {
                    dialogText.setText(R.string.dialog_delete_text1);
                    // The dialog is skipped when there is no history to clear.
                    myDeleteDialog.show();
                }
                break;
            case R.id.ivUrlStart:
                String url = mDataBinding.urlInput.getText().toString();
                // Empty input shows a toast and returns before anything is recorded or launched.
                if (TextUtils.isEmpty(url)) {
                    ToastUtils.showShort(R.string.please_input_video_url);
                    return;
                }
                // The URL is passed through a static field on PlayActivity, so it must be set
                // before the activity is started.
                PlayActivity.videoPlayUrl = url;
                startActivity(PlayActivity.class);
                addRecord(url);
                break;
            case R.id.ivDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;
            case R.id.ivDialogDeleteRight:
                myDeleteDialog.dismiss();
                clearRecord();
                break;
        }
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity , mDataBinding.contentContainer);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.secondaryContainer);
        mDataBinding.rightIcon.setOnClickListener(this);
        mDataBinding.leftIcon.setOnClickListener(this);
        mDataBinding.urlList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        urlAdapter = new UrlAdapter();
        mDataBinding.urlList.setAdapter(urlAdapter);
        urlAdapter.setOnItemClickListener(this);
        // Must come after the listeners are set up, since onClickCallback relies on myDeleteDialog
        // and dialogText being non-null.
        deleteDialog();
    }

    @Override
    public void initData() {
        // Prefills the input with a fixed sample video address so playback can start without
        // typing.
        mDataBinding.urlInput.setText("https://static.media.example/resource/video6/83337da650d3ebc1bb33c071569b4499.mp4");
    }
}
