/*
 * A constant table that maps colour names to fixed integer resource ids, which other code reads
 * through the public static fields. Entries whose names differ only by a dark or light suffix form
 * pairs, but each member of a pair is a separate field with its own id. Nothing is computed at run
 * time except one field, which gets its value in the static initializer. The ids do not follow
 * field order and are not evenly spaced, so no code should derive one id from another by
 * arithmetic or assume a range.
 */
package velvalia.obfuscated;

/**
 * Every constant here except one has a literal initializer, so it is a compile-time constant. The
 * compiler copies such values into each class that reads them, and a changed id only reaches those
 * classes when they are recompiled.
 */
public final class ColorIds
{
  public static final int abc_background_cache_hint_selector_material_dark = 2131493049;
  public static final int abc_background_cache_hint_selector_material_light = 2131493050;
  /**
   * Declared without an initializer, so it is not a compile-time constant. Other classes read it
   * from this class at run time instead of having the value copied in, and it exists only after
   * this class has been initialized.
   */
  public static final int abc_input_method_navigation_guard;
  public static final int abc_primary_text_disable_only_material_dark = 2131493051;
  public static final int abc_primary_text_disable_only_material_light = 2131493052;
  public static final int abc_primary_text_material_dark = 2131493053;
  public static final int abc_primary_text_material_light = 2131493054;
  public static final int abc_search_url_text = 2131493055;
  public static final int abc_search_url_text_normal = 2131492865;
  public static final int abc_search_url_text_pressed = 2131492866;
  public static final int abc_search_url_text_selected = 2131492867;
  public static final int abc_secondary_text_material_dark = 2131493056;
  public static final int abc_secondary_text_material_light = 2131493057;
  public static final int accent_material_dark = 2131492868;
  public static final int accent_material_light = 2131492869;
  public static final int background_floating_material_dark = 2131492870;
  public static final int background_floating_material_light = 2131492871;
  public static final int background_material_dark = 2131492872;
  public static final int background_material_light = 2131492873;
  public static final int bright_foreground_disabled_material_dark = 2131492881;
  public static final int bright_foreground_disabled_material_light = 2131492882;
  public static final int bright_foreground_inverse_material_dark = 2131492883;
  public static final int bright_foreground_inverse_material_light = 2131492884;
  public static final int bright_foreground_material_dark = 2131492885;
  public static final int bright_foreground_material_light = 2131492886;
  public static final int button_material_dark = 2131492905;
  public static final int button_material_light = 2131492906;
  public static final int dim_foreground_disabled_material_dark = 2131492934;
  public static final int dim_foreground_disabled_material_light = 2131492935;
  public static final int dim_foreground_material_dark = 2131492936;
  public static final int dim_foreground_material_light = 2131492937;
  public static final int highlighted_text_material_dark = 2131492950;
  public static final int highlighted_text_material_light = 2131492951;
  public static final int hint_foreground_material_dark = 2131492953;
  public static final int hint_foreground_material_light = 2131492954;
  public static final int link_text_material_dark = 2131492960;
  public static final int link_text_material_light = 2131492961;
  public static final int material_blue_grey_800 = 2131492962;
  public static final int material_blue_grey_900 = 2131492963;
  public static final int material_blue_grey_950 = 2131492964;
  public static final int material_deep_teal_200 = 2131492965;
  public static final int material_deep_teal_500 = 2131492966;
  public static final int primary_dark_material_dark = 2131493002;
  public static final int primary_dark_material_light = 2131493003;
  public static final int primary_material_dark = 2131493004;
  public static final int primary_material_light = 2131493005;
  public static final int primary_text_default_material_dark = 2131493006;
  public static final int primary_text_default_material_light = 2131493007;
  public static final int primary_text_disabled_material_dark = 2131493008;
  public static final int primary_text_disabled_material_light = 2131493009;
  public static final int ripple_material_dark = 2131493014;
  public static final int ripple_material_light = 2131493015;
  public static final int secondary_text_default_material_dark = 2131493017;
  public static final int secondary_text_default_material_light = 2131493018;
  public static final int secondary_text_disabled_material_dark = 2131493019;
  public static final int secondary_text_disabled_material_light = 2131493020;
  public static final int switch_thumb_disabled_material_dark = 2131493023;
  public static final int switch_thumb_disabled_material_light = 2131493024;
  public static final int switch_thumb_material_dark = 2131493066;
  public static final int switch_thumb_material_light = 2131493067;
  public static final int switch_thumb_normal_material_dark = 2131493025;
  public static final int switch_thumb_normal_material_light = 2131493026;

  /**
   * The blank final field above must be assigned exactly once before class initialization ends,
   * and this block is where that happens. Removing the block would stop the class from compiling.
   */
  static
  {
    abc_input_method_navigation_guard = 2131492864;
  }
}
