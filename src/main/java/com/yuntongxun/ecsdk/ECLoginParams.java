/*
 * Collects login credentials and listeners, and keeps the login and auth types as integer codes
 * inside a YuntxAuthParameters. The constructor defaults to AUTO login and NORMAL_AUTH. The
 * getters turn the stored codes back into enums and return null for codes they do not recognize.
 * validate copies the account for the chosen auth type into authParameters and returns that
 * object's own validity check.
 */
package com.yuntongxun.ecsdk;

import android.app.PendingIntent;

import com.yuntongxun.ecsdk.core.setup.YuntxAuthParameters;

import velvalia.obfuscated.Logger2;

public class ECLoginParams {

    private static final String logTag = Logger2.getTag(ECLoginParams.class);

    /**
     * Every login and auth setting lives here, so the getters and validate read and write this
     * object rather than fields of their own.
     */
    private YuntxAuthParameters authParameters = YuntxAuthParameters.create("default");
    private String userName;

    private String sigAccountId;

    private String sigToken;
    private String voipAccount;

    private ECSdkListener loginListener;

    private ECConnectionCallback connectionListener;

    private PendingIntent pendingIntent;

    public ECLoginParams() {
        // Sets code 2 and code 1, so a fresh object is AUTO with NORMAL_AUTH.
        authParameters.setLoginType(ECLoginType.AUTO.getValue());
        authParameters.setAuthType(ECAuthType.NORMAL_AUTH.getValue());
    }

    public ECLoginParams setLoginType(ECLoginType type) {
        // A null type is ignored and the current code is kept; returning this lets calls chain.
        if(type != null) {
            authParameters.setLoginType(type.getValue());
        }
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public String getSigAccountId() {
        return this.sigAccountId;
    }


    public String getSigToken() {
        return this.sigToken;
    }

    public String getVoipAccount() {
        return voipAccount;
    }

    protected ECLoginType getLoginType() {
        final int type = authParameters.getLoginType();
        // Codes other than 1 and 2 give null here, not fromValue's FORCE_LOGIN fallback, so
        // validate can detect them.
        if(type != ECLoginType.FORCE_LOGIN.getValue()
                && type != ECLoginType.AUTO.getValue()) {
            return null;
        }
        return ECLoginType.fromValue(type);
    }

    public YuntxAuthParameters getAuthParameters() {
        return authParameters;
    }

    public ECAuthType getAuthType() {
        final int auth_type = authParameters.getAuthType();
        // Maps codes 1, 3 and 4; any other code, e.g. 2, gives null instead of
        // ECAuthType.fromValue's NORMAL_AUTH, which makes validate fail.
        if(auth_type == ECAuthType.NORMAL_AUTH.getValue())
            return ECAuthType.NORMAL_AUTH;
        else if(auth_type == ECAuthType.PASSWORD_AUTH.getValue())
            return ECAuthType.PASSWORD_AUTH;
        else if(auth_type == ECAuthType.SIG_AUTH.getValue())
            return ECAuthType.SIG_AUTH;
        return null;
    }


    /**
     * Mutates authParameters. It sets the account, plus the token for SIG_AUTH, from this object's
     * fields when they are non-null, and forces FORCE_LOGIN when the login type is unrecognized. For example, auth type 3
     * uses userName as the account.
     */
    public boolean validate() {
        if(authParameters == null) {
            return false;
        }

        ECAuthType authType = getAuthType();
        // An unrecognized auth code fails here, before authParameters is changed.
        if(authType == null) {
            Logger2.log(logTag, "validate fail , LoginAuthType null");
            return false;
        }

        // Only the branch for the current authType runs, and a null source leaves whatever account
        // authParameters already held.
        if(authType == ECAuthType.NORMAL_AUTH && getVoipAccount() != null) {
            authParameters.setAccount(getVoipAccount());
        }

        if(authType == ECAuthType.PASSWORD_AUTH && getUserName() != null) {
            authParameters.setAccount(getUserName());
        }

        if(authType == ECAuthType.SIG_AUTH) {
            if(getSigAccountId() != null) {
                authParameters.setAccount(getSigAccountId());
            }
            if(getSigToken() != null) {
                authParameters.setToken(getSigToken());
            }
        }

        if(getLoginType() == null) {
            setLoginType(ECLoginType.FORCE_LOGIN);
        }


        // Changes made above stay in authParameters even when isValid reports false.
        return authParameters.isValid();
    }


    public ECConnectionCallback getConnectionListener() {
        return connectionListener;
    }

    public ECSdkListener getLoginListener() {
        return loginListener;
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

}
