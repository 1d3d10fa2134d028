/*
 * Enumerates five named camera compatibility types, starting with None.
 */
package velvalia.obfuscated;

public enum CameraCompatType
{
  None, GalaxyS, HTCEvo, Android23, FrontFacingCameraType;
}
