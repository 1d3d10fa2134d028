/*
 * Swaps the IM fragment's body container between its system-message, chat-history and main
 * sub-fragments when the radio group's selection changes. Each change runs in one fragment
 * transaction.
 */
package com.renbetia.consumer.fragment;

import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.renbetia.consumeriw.R;

class IMTabCheckListener
	implements android.widget.RadioGroup.OnCheckedChangeListener
{

	final IMFragment fragment;

	IMTabCheckListener(IMFragment imFragment)
	{	
		this.fragment = imFragment;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId)
	{
		FragmentTransaction transaction = fragment.fragmentManager.beginTransaction();
		// Each branch sets a fade in/out animation, replaces whatever is in mFLayoutBody and adds
		// a back-stack entry named after the shown fragment's class. commitAllowingStateLoss lets
		// the commit go through even after the host has saved its state, and such a change is not
		// restored if the host is recreated.
		if (checkedId == R.id.mRadioBtnSystemMsg)
		{
			transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, 0, 0);
			fragment.systemMsgFragment.setHiddenFlag(false);
			transaction.replace(R.id.mFLayoutBody, fragment.systemMsgFragment);
			transaction.addToBackStack(ChatSystemMsgFragment.class.getSimpleName());
			transaction.commitAllowingStateLoss();
			
		} else
		if (checkedId == R.id.mRadioBtnMsg) 
		{
			transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, 0, 0);
			fragment.allHistoryFragment.setHiddenFlag(false);
			transaction.replace(R.id.mFLayoutBody, fragment.allHistoryFragment);
			transaction.addToBackStack(ChatAllHistoryFragment.class.getSimpleName());
			transaction.commitAllowingStateLoss();
		} else
		if (checkedId == R.id.mRadioBtnPersons)
		{
			transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, 0, 0);
			// On the persons tab the history fragment is flagged hidden while the main fragment
			// takes its place.
			fragment.allHistoryFragment.setHiddenFlag(true);
			transaction.replace(R.id.mFLayoutBody, fragment.mainFragment);
			transaction.addToBackStack(ChatMainFragment.class.getSimpleName());
			transaction.commitAllowingStateLoss();
		}
	}
}
