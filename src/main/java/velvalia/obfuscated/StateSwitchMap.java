package velvalia.obfuscated;

// Ordinal lookup table used when switching over TaskStatus values.
class StateSwitchMap
{
  static final int[] $SwitchMap$velvalia$obfuscated$TaskStatus = new int[TaskStatus.values().length];

  static {
    // Each slot is set in its own try so a constant missing at runtime leaves only that slot at
    // zero.
    try {
      $SwitchMap$velvalia$obfuscated$TaskStatus[TaskStatus.RUNNING.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$velvalia$obfuscated$TaskStatus[TaskStatus.FINISHED.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
  }
}
