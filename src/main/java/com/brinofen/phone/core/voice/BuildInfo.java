/*
 * Exposes build metadata as constants read once, when the class is first initialized, by looking
 * up fixed keys in VersionProperties.
 */
package com.brinofen.phone.core.voice;

import velvalia.obfuscated.VersionProperties;

public class BuildInfo {
    public static final String fullVersion = VersionProperties.getProperty("full");
    public static final String version = VersionProperties.getProperty("version");
    public static final String platform = VersionProperties.getProperty("platform");
    public static final String armVersion = VersionProperties.getProperty("ARMVersion");
    /**
     * Boolean.valueOf yields true only for the text "true" in any letter case, so a missing or
     * malformed switch value gives false.
     */
    public static final boolean audioSwitch = Boolean.valueOf(VersionProperties.getProperty("audioSwitch")).booleanValue();
    public static final boolean videoSwitch = Boolean.valueOf(VersionProperties.getProperty("videoSwitch")).booleanValue();
    public static final String compileDate = VersionProperties.getProperty("compileDate");
}
