// Stand-in for the promoter SDK's click event: what a promoter click reports (event type, action,
// mode, promoters). There is no ad server to report to: send() logs the report. The update info is
// the download of the first promoter with a link.
package velvalia.obfuscated;

import com.alimama.mobile.csdk.umupdate.models.MMEntity;
import com.alimama.mobile.csdk.umupdate.models.Promoter;

public class ClickEvent {

	private final MMEntity entity;
	private int eventType, actionType, mode;
	private Promoter[] promoters = new Promoter[0];

	public ClickEvent(MMEntity entity) {
		this.entity = entity;
	}

	public ClickEvent setEventType(int eventType) {
		this.eventType = eventType;
		return this;
	}

	public ClickEvent setActionType(int actionType) {
		this.actionType = actionType;
		return this;
	}

	public ClickEvent setMode(int mode) {
		this.mode = mode;
		return this;
	}

	public ClickEvent setPromoters(Promoter[] promoters) {
		this.promoters = promoters;
		return this;
	}

	/** The same click as another event type. */
	public ClickEvent withType(int eventType) {
		return new ClickEvent(entity).setEventType(eventType).setActionType(actionType).setMode(mode).setPromoters(promoters);
	}

	public UpdateInfo getUpdateInfo() {
		for (Promoter promoter : promoters) {
			if (promoter != null && promoter.q != null && promoter.q.length() > 0) {
				return new UpdateInfo(promoter.q);
			}
		}
		return null;
	}

	public ClickEvent build() {
		return this;
	}

	public void send() {
		StringBuilder packages = new StringBuilder();
		for (Promoter promoter : promoters) {
			packages.append(promoter == null ? "-" : promoter.u).append(' ');
		}
		ClickLogger.log(SdkConfig.packageName, "click event " + eventType + " action " + actionType + " mode " + mode
				+ " : " + packages.toString().trim());
	}
}
