/*
 * Change-password form: the three fields are validated locally first. The stored user's id and
 * token and the three strings then go into a reused ChangePasswordRequest2, which is prepared. The
 * ARG_PAGE argument, read in onCreate, decides both whether the forgot-password link shows and
 * which type value is sent. Results go to UpdatePasswordCallback.
 */
package com.renbetia.consumer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumer.activity.NBForgetPwdActivity;
import obtevo.nblibrary.model.UserInfo;
import com.renbetia.consumeriw.R;

import velvalia.obfuscated.AppDataStore;
import velvalia.obfuscated.ChangePasswordRequest2;

public class UpdatePasswordFragment extends Fragment implements View.OnClickListener{
	private int pageType;
	private EditText oldPasswordEdit;
	private EditText newPasswordEdit;
	private EditText ensurePasswordEdit;
	private Button updateButton;
	private TextView forgetPwdText;
	
    private ChangePasswordRequest2 passwordUpdater;
	
    /**
     * Use this factory instead of the constructor: onCreate reads ARG_PAGE from getArguments
     * without a null check, so a fragment created without arguments fails there.
     */
    public static UpdatePasswordFragment newInstance(
            int sectionIndex) {
        final Bundle arguments = new Bundle();
        arguments.putInt("ARG_PAGE", sectionIndex);
        final UpdatePasswordFragment fragment = new UpdatePasswordFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    private void initUpdater() {
        passwordUpdater = new ChangePasswordRequest2(new UpdatePasswordCallback(UpdatePasswordFragment.this));
    }
    
    private void bindViews(View view) {
		oldPasswordEdit = (EditText) view.findViewById(R.id.mEditTextOldPassword);
		newPasswordEdit = (EditText) view.findViewById(R.id.mEditTextNewPassword);
		ensurePasswordEdit = (EditText) view.findViewById(R.id.mEditTextEnsureNewPassword);
		updateButton = (Button) view.findViewById(R.id.mBtnUpdatePassword);
		updateButton.setOnClickListener(this);
		
		forgetPwdText = (TextView) view.findViewById(R.id.mTextViewForgetPwd);
		forgetPwdText.setOnClickListener(this);
		// Page type 1 hides the forgot-password link, and every other value shows it.
		if (1 == pageType) {
			forgetPwdText.setVisibility(View.GONE);
		} else {
			forgetPwdText.setVisibility(View.VISIBLE);
		}
	}
    
    /**
     * Returns true, after showing a toast, when the password is null, empty or shorter than 6
     * characters. For example, "abc12" (5 characters) is too short and "abc123" passes.
     */
    private boolean checkPasswordTooShort(String password) {
    	boolean tooShort = false;
    	
		if (TextUtils.isEmpty(password) || password.length() < 6) {
			Toast.makeText(getActivity(), R.string.personal_info_pwd_min_not, Toast.LENGTH_SHORT).show();
			tooShort = true;
		}
    	
    	return tooShort;
    }
    
    /**
     * Checks stop at the first failure, so at most one message is shown. The order is: old
     * password length, new length, confirm length, new equals confirm, then new differs from old.
     * For example, old "secret1" with new and confirm both "secret1" passes every length check and
     * the match, then fails on the same-password check.
     */
    private boolean validateInputs() {
    	boolean allowed = true;
    	
    	String oldPwd = oldPasswordEdit.getText().toString();
    	if (checkPasswordTooShort(oldPwd)) {
    		allowed = false;
    	}
    	
    	String newPwd = newPasswordEdit.getText().toString();
    	if (allowed && checkPasswordTooShort(newPwd)) {
    		allowed = false;
    	}
    	
    	String newPwdConf = ensurePasswordEdit.getText().toString();
    	if (allowed && checkPasswordTooShort(newPwdConf)) {
    		allowed = false;
    	} else if (allowed && !newPwd.equals(newPwdConf)) {
    		((BaseActivity) getActivity()).showToast(R.string.personal_info_confirm_pwd_error);
    		allowed = false;
    	} else if (allowed && oldPwd.equals(newPwd)) {
    		((BaseActivity) getActivity()).showToast(R.string.personal_info_same_pwd_error);
    		allowed = false;
    	}
    	
    	return allowed;
    }
    
    private void submitPasswordModeZero() {
    	if (validateInputs()) {
        	// The user is read from AppDataStore at submit time. If none is stored, logout2 is
        	// called and the request is not prepared.
        	UserInfo currentUser = AppDataStore.getInstance(getActivity()).getUserInfo();
        	if (null == currentUser) {
    	        ((BaseActivity) getActivity()).logout2();
    	        return;
    	    }
        	
        	String oldPwd = oldPasswordEdit.getText().toString();
        	String newPwd = newPasswordEdit.getText().toString();
        	String newPwdConf = ensurePasswordEdit.getText().toString();
			// The member id is the numeric user id as a string, and the app key is the user's
			// token.
			passwordUpdater.setMemberId(String.valueOf(currentUser.getUserId()));
			passwordUpdater.setAppKey(currentUser.getToken());
			passwordUpdater.setOldPassword(oldPwd);
			passwordUpdater.setPassword(newPwd);
			passwordUpdater.setConfirmPassword(newPwdConf);
			// This path sends type "0". submitPasswordModeOne is identical except that it sends
			// "1".
			passwordUpdater.setType("0");
			passwordUpdater.prepareParams();
    	}
    }
    
    private void submitPasswordModeOne() {
    	if (validateInputs()) {
        	UserInfo currentUser = AppDataStore.getInstance(getActivity()).getUserInfo();
        	if (null == currentUser) {
    	        ((BaseActivity) getActivity()).logout2();
    	        return;
    	    }
        	
        	String oldPwd = oldPasswordEdit.getText().toString();
        	String newPwd = newPasswordEdit.getText().toString();
        	String newPwdConf = ensurePasswordEdit.getText().toString();
			passwordUpdater.setMemberId(String.valueOf(currentUser.getUserId()));
			passwordUpdater.setAppKey(currentUser.getToken());
			passwordUpdater.setOldPassword(oldPwd);
			passwordUpdater.setPassword(newPwd);
			passwordUpdater.setConfirmPassword(newPwdConf);
			passwordUpdater.setType("1");
			passwordUpdater.prepareParams();
    	}
    }
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must be read before onViewCreated, because bindViews and onClick branch on it.
		pageType = getArguments().getInt("ARG_PAGE");
        initUpdater();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_update_password, container, false);
		return view;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		bindViews(view);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mBtnUpdatePassword:
			// Page type 1 goes to the submit that sends type "0", and every other page type to the
			// one that sends "1".
			if (1 == pageType) {
				submitPasswordModeZero();
			} else {
				submitPasswordModeOne();
			}
			break;
			
		case R.id.mTextViewForgetPwd:
			// Reachable only when the link is visible, that is when the page type is not 1.
			Intent intent = new Intent(getActivity(), NBForgetPwdActivity.class);
			((BaseActivity) getActivity()).startActivity(intent);
			break;

		default:
			break;
		}
	}
}
