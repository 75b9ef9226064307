/*
 * Holds named int constants, one per field, with no methods or instance state, so other code
 * refers to each value by its field name. Each pair of fields whose names differ only in a _dark
 * or _light ending has consecutive values with the _dark one lower, for example
 * abc_background_cache_hint_selector_material_dark 2131099648 and its _light partner 2131099649.
 */
package app.res;

/**
 * Each field is a static final int set from a literal, which makes it a constant variable in Java:
 * code in other classes that reads it holds the number itself, so a changed value reaches those
 * classes only after they are compiled again.
 */
public final class ColorRes {
    /**
     * Declarations are sorted by name in character-code order, and the values rise strictly in
     * that same order with gaps between some neighbours, so a new entry keeps both orders only if
     * its value lies between those of the names around it.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099648;
    public static final int abc_background_cache_hint_selector_material_light = 2131099649;
    public static final int abc_color_highlight_material = 2131099652;
    public static final int abc_input_method_navigation_guard = 2131099655;
    public static final int abc_primary_text_disable_only_material_dark = 2131099656;
    public static final int abc_primary_text_disable_only_material_light = 2131099657;
    public static final int abc_primary_text_material_dark = 2131099658;
    public static final int abc_primary_text_material_light = 2131099659;
    public static final int abc_search_url_text = 2131099660;
    public static final int abc_search_url_text_normal = 2131099661;
    public static final int abc_search_url_text_pressed = 2131099662;
    public static final int abc_search_url_text_selected = 2131099663;
    public static final int abc_secondary_text_material_dark = 2131099664;
    public static final int abc_secondary_text_material_light = 2131099665;
    /**
     * The jump from 2131099665 to 2131099672 between this field and the one above is one such gap;
     * nothing in the class derives a value from a field's position, so each value has to be read
     * by name.
     */
    public static final int accent_material_dark = 2131099672;
    public static final int accent_material_light = 2131099673;
    public static final int background_floating_material_dark = 2131099676;
    public static final int background_floating_material_light = 2131099677;
    public static final int background_material_dark = 2131099678;
    public static final int background_material_light = 2131099679;
    /**
     * bckg stands alone, like fillColor, filn and strokeColor further down: no _dark or _light
     * partner shares its stem.
     */
    public static final int bckg = 2131099680;
    public static final int bright_foreground_disabled_material_dark = 2131099684;
    public static final int bright_foreground_disabled_material_light = 2131099685;
    public static final int bright_foreground_inverse_material_dark = 2131099686;
    public static final int bright_foreground_inverse_material_light = 2131099687;
    public static final int bright_foreground_material_dark = 2131099688;
    public static final int bright_foreground_material_light = 2131099689;
    public static final int button_material_dark = 2131099694;
    public static final int button_material_light = 2131099695;
    public static final int dim_foreground_disabled_material_dark = 2131099727;
    public static final int dim_foreground_disabled_material_light = 2131099728;
    public static final int dim_foreground_material_dark = 2131099729;
    public static final int dim_foreground_material_light = 2131099730;
    public static final int fillColor = 2131099734;
    public static final int filn = 2131099735;
    public static final int foreground_material_dark = 2131099737;
    public static final int foreground_material_light = 2131099738;
    public static final int highlighted_text_material_dark = 2131099741;
    public static final int highlighted_text_material_light = 2131099742;
    public static final int material_blue_grey_800 = 2131099744;
    public static final int material_blue_grey_900 = 2131099746;
    public static final int material_blue_grey_950 = 2131099748;
    public static final int material_deep_teal_200 = 2131099750;
    public static final int material_deep_teal_500 = 2131099752;
    /**
     * Sorting by characters explains the shade order here: "100" < "300" < "50" because '1' and
     * '3' come before '5', so material_grey_50 gets 2131099755, after material_grey_300 at
     * 2131099754.
     */
    public static final int material_grey_100 = 2131099753;
    public static final int material_grey_300 = 2131099754;
    public static final int material_grey_50 = 2131099755;
    public static final int material_grey_600 = 2131099756;
    public static final int material_grey_800 = 2131099757;
    public static final int material_grey_850 = 2131099758;
    public static final int material_grey_900 = 2131099759;
    public static final int primary_dark_material_dark = 2131099791;
    public static final int primary_dark_material_light = 2131099792;
    public static final int primary_material_dark = 2131099793;
    public static final int primary_material_light = 2131099794;
    public static final int primary_text_default_material_dark = 2131099795;
    public static final int primary_text_default_material_light = 2131099796;
    public static final int primary_text_disabled_material_dark = 2131099797;
    public static final int primary_text_disabled_material_light = 2131099798;
    public static final int ripple_material_dark = 2131099802;
    public static final int ripple_material_light = 2131099803;
    public static final int secondary_text_default_material_dark = 2131099804;
    public static final int secondary_text_default_material_light = 2131099805;
    public static final int secondary_text_disabled_material_dark = 2131099806;
    public static final int secondary_text_disabled_material_light = 2131099807;
    public static final int strokeColor = 2131099808;
    public static final int switch_thumb_disabled_material_dark = 2131099811;
    public static final int switch_thumb_disabled_material_light = 2131099812;
    public static final int switch_thumb_material_dark = 2131099813;
    public static final int switch_thumb_material_light = 2131099814;
    public static final int switch_thumb_normal_material_dark = 2131099815;
    /**
     * This field holds the largest value in the class, 2131099816; an entry added after it needs a
     * name that sorts after it and a value above that number to keep both orders.
     */
    public static final int switch_thumb_normal_material_light = 2131099816;
}
