// Stand-in for the HCI cloud SDK's AsrRecogResult: the recognised texts of one utterance, best
// first.
package com.velvalia.hcicloudsdk.common.asr;

import java.util.ArrayList;
import java.util.List;

public class AsrRecogResult {

	private final List<AsrRecogItem> recogItemList = new ArrayList<AsrRecogItem>();

	public List<AsrRecogItem> getRecogItemList() {
		return recogItemList;
	}
}
