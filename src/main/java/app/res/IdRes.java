/*
 * Holds named int constants with no methods or instance state, one per field, referred to by name.
 * Names mix snake_case and camelCase and are sorted in character-code order, with values strictly
 * rising along that order; they run from 2131361801 to 2131362132, above every value in ColorRes,
 * so the two sets don't overlap.
 */
package app.res;

/**
 * As in ColorRes, each field is a constant variable set from a literal, so code in other classes
 * holds the number itself and sees a changed value only after it is compiled again.
 */
public final class IdRes {
    /**
     * action0 sorts before action_bar because the character '0' has a lower code than '_', and its
     * value 2131361801 is the lower of the two.
     */
    public static final int action0 = 2131361801;
    public static final int action_bar = 2131361802;
    public static final int action_bar_activity_content = 2131361803;
    public static final int action_bar_container = 2131361804;
    public static final int action_bar_root = 2131361805;
    public static final int action_bar_spinner = 2131361806;
    public static final int action_bar_subtitle = 2131361807;
    public static final int action_bar_title = 2131361808;
    public static final int action_context_bar = 2131361810;
    public static final int action_divider = 2131361811;
    public static final int action_menu_divider = 2131361813;
    public static final int action_menu_presenter = 2131361814;
    public static final int action_mode_bar = 2131361815;
    public static final int action_mode_bar_stub = 2131361816;
    public static final int action_mode_close_button = 2131361817;
    /**
     * The values leave gaps, such as 2131361817 to 2131361819 around this field; a number falling
     * in a gap matches no field in this class.
     */
    public static final int action_settings = 2131361819;
    public static final int activity_chooser_view_content = 2131361822;
    public static final int alertTitle = 2131361832;
    public static final int always = 2131361835;
    public static final int beginning = 2131361843;
    public static final int bites = 2131361844;
    public static final int buttonPanel = 2131361862;
    public static final int cancel_action = 2131361863;
    public static final int checkbox = 2131361871;
    public static final int chronometer = 2131361872;
    public static final int collapseActionView = 2131361875;
    public static final int contentPanel = 2131361879;
    public static final int custom = 2131361884;
    public static final int customPanel = 2131361885;
    public static final int decor_content_parent = 2131361889;
    public static final int default_activity_button = 2131361890;
    public static final int disableHome = 2131361899;
    public static final int edit_query = 2131361901;
    public static final int end = 2131361902;
    public static final int end_padder = 2131361903;
    public static final int expand_activities_button = 2131361909;
    public static final int expanded_menu = 2131361910;
    public static final int flCentral = 2131361922;
    public static final int home = 2131361930;
    public static final int homeAsUp = 2131361931;
    public static final int icon = 2131361936;
    public static final int ifRoom = 2131361938;
    public static final int image = 2131361939;
    public static final int imgLogo = 2131361946;
    public static final int info = 2131361949;
    public static final int line1 = 2131361957;
    public static final int line3 = 2131361958;
    /**
     * listMode precedes list_item because uppercase 'M' has a lower character code than '_', and
     * the values follow, 2131361966 then 2131361967.
     */
    public static final int listMode = 2131361966;
    public static final int list_item = 2131361967;
    public static final int media_actions = 2131361972;
    public static final int middle = 2131361974;
    public static final int multiply = 2131361979;
    public static final int never = 2131361983;
    public static final int none = 2131361985;
    public static final int normal = 2131361986;
    public static final int parentPanel = 2131361998;
    public static final int plain = 2131362003;
    public static final int progress_circular = 2131362010;
    public static final int progress_horizontal = 2131362012;
    public static final int radio = 2131362013;
    public static final int rfParent = 2131362020;
    public static final int rlColor = 2131362024;
    public static final int rounded = 2131362025;
    public static final int screen = 2131362032;
    public static final int scrollView = 2131362036;
    /**
     * The ten search_ fields from search_badge to search_voice_btn take ten consecutive values,
     * 2131362038 through 2131362047.
     */
    public static final int search_badge = 2131362038;
    public static final int search_bar = 2131362039;
    public static final int search_button = 2131362040;
    public static final int search_close_btn = 2131362041;
    public static final int search_edit_frame = 2131362042;
    public static final int search_go_btn = 2131362043;
    public static final int search_mag_icon = 2131362044;
    public static final int search_plate = 2131362045;
    public static final int search_src_text = 2131362046;
    public static final int search_voice_btn = 2131362047;
    public static final int select_dialog_listview = 2131362049;
    public static final int shortcut = 2131362052;
    public static final int showCustom = 2131362053;
    public static final int showHome = 2131362054;
    public static final int showTitle = 2131362055;
    public static final int spikes = 2131362062;
    public static final int split_action_bar = 2131362063;
    public static final int squares = 2131362066;
    public static final int src_atop = 2131362067;
    public static final int src_in = 2131362068;
    public static final int src_over = 2131362069;
    public static final int status_bar_latest_event_content = 2131362072;
    public static final int submit_area = 2131362077;
    public static final int tabMode = 2131362080;
    /**
     * text, text2 and textSpacerNoButtons follow each other because a name that is a prefix of
     * another sorts first; their values are consecutive.
     */
    public static final int text = 2131362084;
    public static final int text2 = 2131362085;
    public static final int textSpacerNoButtons = 2131362086;
    public static final int time = 2131362095;
    public static final int title = 2131362096;
    public static final int title_template = 2131362099;
    public static final int topPanel = 2131362103;
    public static final int txtTitle = 2131362114;
    public static final int up = 2131362120;
    public static final int useLogo = 2131362121;
    public static final int waves = 2131362129;
    public static final int withText = 2131362130;
    /**
     * wrap_content is both the last name in sort order and the largest value; an entry added after
     * it needs a name sorting after it and a value above 2131362132 to keep the order.
     */
    public static final int wrap_content = 2131362132;
}
