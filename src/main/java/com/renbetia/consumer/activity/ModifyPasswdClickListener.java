/*
 * On click, passes the activity and the old, new and confirmation password texts, as entered, to
 * NBModifyPasswdActivity.changePassword.
 */
package com.renbetia.consumer.activity;

import android.view.View;

class ModifyPasswdClickListener implements View.OnClickListener
{
	final NBModifyPasswdActivity activity;

	ModifyPasswdClickListener(NBModifyPasswdActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		/* 修改密码 */
		NBModifyPasswdActivity.changePassword(activity,
				activity.oldPwdEditText.getText().toString(), 
				activity.pwdEditText.getText().toString(), 
				activity.ensurePwdEditText.getText().toString());
	}

}
