package com.renbetia.consumer.fragment;

import velvalia.obfuscated.asc;
import velvalia.obfuscated.ash;
import velvalia.obfuscated.asi;

class PlayerStopListener implements asi {

	final NBMachineTranslationFragment translationFragment;

	PlayerStopListener(NBMachineTranslationFragment nbMachineTranslationFragment) {
		translationFragment = nbMachineTranslationFragment;
	}

	@Override
	public void a(ash player, asc audio) {
	}

	/**
	 * b stops the mic animation; a does nothing. The null check covers an animation that was never
	 * set.
	 */
	@Override
	public void b(ash player, asc audio) {
		if (translationFragment.micAnimation != null) {
			translationFragment.micAnimation.stop();
		}
	}
}
