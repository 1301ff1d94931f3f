/*
 * Offers video tools and a password-protected album, with the password kept in shared preferences
 * under isHavePassword, myPassword, myProblem and myAnswer. initView builds the set, input and
 * forget dialogs once, and initData fills the three security questions. Every button, including
 * those inside the dialogs, routes back through onClickCallback. Opening the album shows the set
 * dialog until a password exists, then the input dialog. The forget dialog compares the stored
 * answer and replaces only the password. A click that picks an activity falls through to a single
 * startActivity at the end of the callback.
 */
package flc.ast.fragment;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import asdqf.neifwln.sjcka.R;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.activity.AlbumActivity;
import flc.ast.activity.SelVideoActivity;
import flc.ast.databinding.FragmentPlayBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StatusBarUtils;

public class PlayFragment extends BaseNoModelFragment<FragmentPlayBinding> {

    /**
     * Each dialog is created once and reused; the branches that reopen them clear or reset their
     * fields.
     */
    private Dialog mySetPasswordDialog, myInputPasswordDialog, myForgetPasswordDialog;
    /**
     * Index of the chosen security question in SecurityStr. It stays within 0 to 2 and persists
     * across openings of the set dialog while the fragment lives.
     */
    private int position = 0;
    private EditText dialogSetPass, dialogSetPassAgain, dialogSetAnswer;//创建密码dialog的话
    private EditText dialogInputPass;//输入密码dialog的话
    private EditText dialogForgetAnswer, dialogForgetPass, dialogForgetPassAgain;//忘记密码dialog的话
    /**
     * Holds three question strings, filled in initData. The length of 3 matches the wrap in the
     * switch branch, so indexing by position stays in range.
     */
    private String[] SecurityStr;

    /**
     * Builds the bottom-aligned recovery dialog at 90% of the screen width; on a 1080-pixel screen
     * that is 972 pixels. Its cancel and confirm buttons report to onClickCallback, and its three
     * text fields are kept for validation there.
     */
    private void forgetPasswordDialog() {
        myForgetPasswordDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_forget_password, null);
        myForgetPasswordDialog.setContentView(inflate);
        myForgetPasswordDialog.setCancelable(true);
        Window window = myForgetPasswordDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (dm.widthPixels * 0.9);
        attributes.y = 50;//设置Dialog距离底部的距离
        window.setAttributes(attributes);

        ImageView ivDialogForgetCancel = inflate.findViewById(R.id.ivDialogForgetCancel);
        ImageView ivDialogForgetRight = inflate.findViewById(R.id.ivDialogForgetRight);
        ivDialogForgetCancel.setOnClickListener(this);
        ivDialogForgetRight.setOnClickListener(this);
        dialogForgetAnswer = inflate.findViewById(R.id.etDialogForgetAnswer);
        dialogForgetPass = inflate.findViewById(R.id.etDialogForgetPassword);
        dialogForgetPassAgain = inflate.findViewById(R.id.etDialogForgetAgain);
    }

    /**
     * Builds the password entry dialog with the same size and placement. It has cancel, confirm
     * and a forget link, all handled in onClickCallback.
     */
    private void inputPasswordDialog() {
        myInputPasswordDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_input_password, null);
        myInputPasswordDialog.setContentView(inflate);
        myInputPasswordDialog.setCancelable(true);
        Window window = myInputPasswordDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (dm.widthPixels * 0.9);
        attributes.y = 50;//设置Dialog距离底部的距离
        window.setAttributes(attributes);

        ImageView ivDialogInputCancel = inflate.findViewById(R.id.ivDialogInputCancel);
        TextView tvDialogInputForget = inflate.findViewById(R.id.tvDialogInputForget);
        ImageView ivDialogInputRight = inflate.findViewById(R.id.ivDialogInputRight);
        ivDialogInputCancel.setOnClickListener(this);
        ivDialogInputRight.setOnClickListener(this);
        tvDialogInputForget.setOnClickListener(this);
        dialogInputPass = inflate.findViewById(R.id.etDialogInputPassword);
    }

    /**
     * Builds the first-time setup dialog. Besides cancel and confirm, it has a switch button that
     * cycles through the security questions shown as the answer field's hint.
     */
    private void setPasswordDialog() {
        mySetPasswordDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_set_password, null);
        mySetPasswordDialog.setContentView(inflate);
        mySetPasswordDialog.setCancelable(true);
        Window window = mySetPasswordDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (dm.widthPixels * 0.9);
        attributes.y = 50;//设置Dialog距离底部的距离
        window.setAttributes(attributes);

        ImageView ivDialogSetCancel = inflate.findViewById(R.id.ivDialogSetCancel);
        ImageView ivDialogSetSwitch = inflate.findViewById(R.id.ivDialogSetSwitch);
        ImageView ivDialogSetRight = inflate.findViewById(R.id.ivDialogSetRight);
        ivDialogSetCancel.setOnClickListener(this);
        ivDialogSetSwitch.setOnClickListener(this);
        ivDialogSetRight.setOnClickListener(this);
        dialogSetPass = inflate.findViewById(R.id.etDialogSetPassword);
        dialogSetPassAgain = inflate.findViewById(R.id.etDialogSetAgain);
        dialogSetAnswer = inflate.findViewById(R.id.etDialogSetAnswer);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_play;
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarTranslate(mActivity, 16);
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.contentContainer);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.secondaryContainer);
        mDataBinding.locationLayout.setOnClickListener(this);
        mDataBinding.privacyAlbumLayout.setOnClickListener(this);
        mDataBinding.compressButton.setOnClickListener(this);
        mDataBinding.speedButton.setOnClickListener(this);
        // Creating the dialogs here means later clicks only show or dismiss them, and the EditText
        // fields read in onClickCallback are already assigned.
        setPasswordDialog();
        inputPasswordDialog();
        forgetPasswordDialog();
    }

    @Override
    public void initData() {
        SecurityStr = new String[]{
                getString(R.string.problem1), getString(R.string.problem2), getString(R.string.problem3)
        };
    }

    @Override
    public void onClickCallback(View view) {
        // Stays null in the branches that only manage dialogs, so only album, location, compress
        // and speed clicks reach startActivity below.
        Class toClazz = null;
        switch (view.getId()) {
            case R.id.tvDialogInputForget://点击忘记密码
                // Closes the entry dialog first, then opens the recovery dialog with empty fields.
                // The stored question becomes the answer hint, which is empty if none was ever
                // saved.
                myInputPasswordDialog.dismiss();

                dialogForgetAnswer.setText("");
                String problem = SPUtil.getString(mContext, "myProblem", "");
                dialogForgetAnswer.setHint(problem);
                dialogForgetPass.setText("");
                dialogForgetPassAgain.setText("");
                myForgetPasswordDialog.show();
                break;
            case R.id.ivDialogForgetCancel:
                myForgetPasswordDialog.dismiss();
                break;
            case R.id.ivDialogForgetRight:
                // Checks run in this order: answer present, new password of at least 6 characters,
                // confirmation of at least 6, the two equal, and then the answer correct. The
                // first failure toasts and returns with the dialog still open; for example,
                // password "12345" stops at the second check.
                if (TextUtils.isEmpty(dialogForgetAnswer.getText().toString())) {
                    ToastUtils.showShort(R.string.please_input_password_answer);
                    return;
                }
                //如果密码输入框为空||或密码小于6位
                if (TextUtils.isEmpty(dialogForgetPass.getText().toString())
                        || dialogForgetPass.getText().length() < 6) {
                    ToastUtils.showShort(R.string.please_input_6_password);
                    return;
                }
                //确认密码
                if (TextUtils.isEmpty(dialogForgetPassAgain.getText().toString())
                        || dialogForgetPassAgain.getText().length() < 6) {
                    ToastUtils.showShort(R.string.again_input_6_password);
                    return;
                }
                //再次确认密码是否相同
                if (!dialogForgetPass.getText().toString().equals(dialogForgetPassAgain.getText().toString())) {
                    ToastUtils.showShort(R.string.two_password_no_equest);
                    return;
                }
                //比对 密保是否正确
                String answer = SPUtil.getString(mContext, "myAnswer", "");
                if (!dialogForgetAnswer.getText().toString().equals(answer)) {
                    ToastUtils.showShort(R.string.answer_def);
                    return;
                }
                //提示设置密码成功
                SPUtil.putString(mContext, "myPassword", dialogForgetPass.getText().toString());
                ToastUtils.showShort(R.string.update_password_suc);
                myForgetPasswordDialog.dismiss();
                break;
            case R.id.ivDialogInputCancel:
                myInputPasswordDialog.dismiss();//dialog消失
                break;
            case R.id.ivDialogInputRight:
                //获取存储的密码
                String myPassword = SPUtil.getString(mContext, "myPassword", "");
                //如果没有输入密码
                if (TextUtils.isEmpty(dialogInputPass.getText().toString())) {
                    ToastUtils.showShort(R.string.please_input_6_password);
                    return;
                }

                //输入密码不正确
                if (!dialogInputPass.getText().toString().equals(myPassword)) {
                    ToastUtils.showShort(R.string.password_def);
                    return;
                }

                // A correct password closes the dialog and chooses the album activity, which is
                // launched after the switch.
                myInputPasswordDialog.dismiss();//输入密码dialog消失

                toClazz = AlbumActivity.class;
                break;
            case R.id.ivDialogSetCancel:
                mySetPasswordDialog.dismiss();//dialog消失
                break;
            case R.id.ivDialogSetSwitch:
                //每+1是切换密保问题
                if (position == 0 || position == 1) {
                    position += 1;
                } else if (position == 2) {
                    position = 0;
                }
                //更新dialog的secAnswer
                dialogSetAnswer.setHint(SecurityStr[position]);
                break;
            case R.id.ivDialogSetRight:
                // Checks run in this order: password of at least 6 characters, confirmation of at
                // least 6, the two equal, and then a non-empty answer. Nothing is saved unless all
                // four pass.
                if (TextUtils.isEmpty(dialogSetPass.getText().toString())
                        || dialogSetPass.getText().length() < 6) {
                    ToastUtils.showShort(R.string.please_input_6_password);
                    return;
                }
                //确认密码
                if (TextUtils.isEmpty(dialogSetPassAgain.getText().toString())
                        || dialogSetPassAgain.getText().length() < 6) {
                    ToastUtils.showShort(R.string.please_right_new_password);
                    return;
                }
                //密码是否相同
                if (!dialogSetPass.getText().toString().equals(dialogSetPassAgain.getText().toString())) {
                    ToastUtils.showShort(R.string.two_password_no_equest);
                    return;
                }

                if (TextUtils.isEmpty(dialogSetAnswer.getText().toString())) {
                    ToastUtils.showShort(R.string.please_input_password_answer);
                    return;
                }
                //bool存储 是否有设置密码 标志
                SPUtil.putBoolean(mContext, "isHavePassword", true);
                //提示设置密码成功
                SPUtil.putString(mContext, "myPassword", dialogSetPass.getText().toString());
                // The question text itself is saved rather than its index, so the recovery dialog
                // can show it as a hint without SecurityStr or position.
                SPUtil.putString(mContext, "myProblem", SecurityStr[position]);
                SPUtil.putString(mContext, "myAnswer", dialogSetAnswer.getText().toString());
                ToastUtils.showShort(R.string.set_password_suc);
                //dialog消失
                mySetPasswordDialog.dismiss();
                break;
            case R.id.llPlayLocation:
                // The static kind is assigned before startActivity runs; the compress and speed
                // buttons use 2 and 3 with the same activity.
                SelVideoActivity.kind = 0;
                toClazz = SelVideoActivity.class;
                break;
            case R.id.llPrivacyAlbum:
                Dialog dialog;
                // With a password set, the entry field is cleared and that dialog is shown.
                // Otherwise the setup dialog opens with the current question as hint, keeping any
                // text typed earlier.
                if (SPUtil.getBoolean(mContext, "isHavePassword", false)) {
                    dialogInputPass.setText("");
                    dialog = myInputPasswordDialog;
                } else {
                    dialogSetAnswer.setHint(SecurityStr[position]);
                    dialog = mySetPasswordDialog;
                }
                dialog.show();
                break;
            case R.id.ivVideoCompress:
                SelVideoActivity.kind = 2;
                toClazz = SelVideoActivity.class;
                break;
            case R.id.ivVideoSpeed:
                SelVideoActivity.kind = 3;
                toClazz = SelVideoActivity.class;
                break;
        }
        // Every branch that chose an activity ends here. A validation failure returns before this
        // point, so nothing is launched.
        if (null != toClazz) {
            startActivity(toClazz);
        }
    }

    @Override
    public int getPageType() {
        return 1;
    }
}
