package velvalia.obfuscated;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * The HCI cloud account of the app: cloud address, developer key, app key and the recognition
 * capability to load first. They are read from the application's meta-data; what is absent stays
 * empty, and no key comes with the app.
 */
public class HciAccount {

    private static HciAccount instance;

    private String cloudUrl = "";
    private String developerKey = "";
    private String appKey = "";
    private String asrCapKey = "";

    public static synchronized HciAccount getInstance() {
        if (instance == null) {
            instance = new HciAccount();
        }
        return instance;
    }

    /**
     * Loads the account from the meta-data hci_cloud_url, hci_developer_key, hci_app_key and
     * hci_asr_cap_key; true when the three account values are all there.
     */
    public boolean checkAuth(Context context) {
        Bundle metaData = null;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            metaData = info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (metaData != null) {
            cloudUrl = metaData.getString("hci_cloud_url", "");
            developerKey = metaData.getString("hci_developer_key", "");
            appKey = metaData.getString("hci_app_key", "");
            asrCapKey = metaData.getString("hci_asr_cap_key", "");
        }
        return !TextUtils.isEmpty(cloudUrl) && !TextUtils.isEmpty(developerKey) && !TextUtils.isEmpty(appKey);
    }

    public String getCloudUrl() {
        return cloudUrl;
    }

    public String getDeveloperKey() {
        return developerKey;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAsrCapKey() {
        return asrCapKey;
    }
}
