/*
 * Maps each name to a fixed int. Most are inline literals, and eleven are blank finals set in the
 * static initializer. Both kinds are public static final and do nothing beyond holding their
 * value.
 */
package com.desmond.squarecamera;

/**
 * One int per name, listed alphabetically with values rising in the same order, and no two names
 * share a value. The largest, 2131231262, is about 16.25 million below Integer.MAX_VALUE, so the
 * sum of any two values overflows int.
 */
public final class ViewIds {
    /**
     * Fields given a literal here are compile-time constants. Other classes copy the number into
     * their own compiled code, so changing a value here only reaches them once they are rebuilt.
     */
    public static final int action0 = 2131230766;
    /**
     * Neighbouring names here differ by one, from action0 2131230766 up to action_bar_title
     * 2131230773.
     */
    public static final int action_bar = 2131230767;
    public static final int action_bar_activity_content = 2131230768;
    public static final int action_bar_container = 2131230769;
    public static final int action_bar_root = 2131230770;
    public static final int action_bar_spinner = 2131230771;
    public static final int action_bar_subtitle = 2131230772;
    public static final int action_bar_title = 2131230773;
    /**
     * The values have gaps: action_bar_title is 2131230773 and this is 2131230775, so 2131230774
     * belongs to no name here.
     */
    public static final int action_context_bar = 2131230775;
    public static final int action_divider = 2131230776;
    public static final int action_menu_divider = 2131230778;
    public static final int action_menu_presenter = 2131230779;
    public static final int action_mode_bar = 2131230780;
    public static final int action_mode_bar_stub = 2131230781;
    public static final int action_mode_close_button = 2131230782;
    public static final int action_settings = 2131230783;
    public static final int activity_chooser_view_content = 2131230786;
    public static final int alertTitle = 2131230800;
    public static final int always = 2131230802;
    /**
     * Blank final, assigned only in the static block below. It is not a constant expression, so
     * other classes read it at run time, and it cannot be used as a switch case label.
     */
    public static final int auto_flash_icon;
    public static final int beginning = 2131230827;
    public static final int bottom = 2131230830;
    public static final int buttonPanel = 2131230857;
    /**
     * Set to 2131230860 in the static block, between buttonPanel 2131230857 and camera_tools_view
     * 2131230861.
     */
    public static final int camera_preview_view;
    public static final int camera_tools_view = 2131230861;
    public static final int cancel = 2131230862;
    public static final int cancel_action = 2131230863;
    public static final int capture_image_button;
    public static final int center = 2131230866;
    public static final int center_horizontal = 2131230869;
    public static final int center_vertical = 2131230870;
    public static final int change_camera;
    public static final int checkbox = 2131230874;
    public static final int chronometer = 2131230878;
    public static final int clip_horizontal = 2131230880;
    public static final int clip_vertical = 2131230881;
    public static final int collapseActionView = 2131230882;
    public static final int contentPanel = 2131230887;
    /**
     * cover_bottom_view 2131230891 and cover_top_view 2131230892 are neighbouring values, both
     * assigned in the static block.
     */
    public static final int cover_bottom_view;
    public static final int cover_top_view;
    public static final int custom = 2131230898;
    public static final int customPanel = 2131230899;
    public static final int decor_content_parent = 2131230909;
    public static final int default_activity_button = 2131230910;
    public static final int disableHome = 2131230922;
    public static final int edit_query = 2131230926;
    public static final int end = 2131230928;
    public static final int end_padder = 2131230929;
    public static final int enterAlways = 2131230930;
    public static final int enterAlwaysCollapsed = 2131230931;
    public static final int exitUntilCollapsed = 2131230936;
    public static final int expand_activities_button = 2131230937;
    public static final int expanded_menu = 2131230939;
    public static final int fill = 2131230942;
    public static final int fill_horizontal = 2131230943;
    public static final int fill_vertical = 2131230944;
    public static final int fixed = 2131230949;
    /**
     * flash (2131230951, from the static block) and flash_icon (2131230952, inline) differ by one,
     * but only flash_icon is a compile-time constant.
     */
    public static final int flash;
    public static final int flash_icon = 2131230952;
    public static final int fragment_container;
    public static final int home = 2131230967;
    public static final int homeAsUp = 2131230968;
    public static final int icon = 2131230971;
    public static final int ifRoom = 2131230973;
    public static final int image = 2131230974;
    public static final int info = 2131230981;
    public static final int left = 2131230997;
    public static final int line1 = 2131231007;
    public static final int line3 = 2131231008;
    public static final int listMode = 2131231009;
    public static final int list_item = 2131231011;
    public static final int media_actions = 2131231022;
    public static final int middle = 2131231025;
    public static final int mini = 2131231026;
    public static final int multiply = 2131231053;
    public static final int never = 2131231057;
    public static final int none = 2131231061;
    public static final int normal = 2131231062;
    public static final int parallax = 2131231079;
    public static final int parentPanel = 2131231081;
    /**
     * Set to 2131231086 in the static block, between parentPanel 2131231081 and pin 2131231087.
     */
    public static final int photo;
    public static final int pin = 2131231087;
    public static final int progress_circular = 2131231091;
    public static final int progress_horizontal = 2131231092;
    public static final int radio = 2131231093;
    public static final int right = 2131231123;
    public static final int save_photo;
    public static final int screen = 2131231136;
    public static final int scroll = 2131231137;
    public static final int scrollView = 2131231140;
    public static final int scrollable = 2131231141;
    public static final int search_badge = 2131231142;
    public static final int search_bar = 2131231143;
    public static final int search_button = 2131231144;
    public static final int search_close_btn = 2131231145;
    public static final int search_edit_frame = 2131231146;
    public static final int search_go_btn = 2131231147;
    public static final int search_mag_icon = 2131231148;
    public static final int search_plate = 2131231149;
    public static final int search_src_text = 2131231150;
    public static final int search_voice_btn = 2131231151;
    public static final int select_dialog_listview = 2131231156;
    public static final int shortcut = 2131231159;
    public static final int showCustom = 2131231160;
    public static final int showHome = 2131231161;
    public static final int showTitle = 2131231162;
    public static final int snackbar_action = 2131231166;
    public static final int snackbar_text = 2131231167;
    public static final int split_action_bar = 2131231171;
    public static final int src_atop = 2131231174;
    public static final int src_in = 2131231175;
    public static final int src_over = 2131231176;
    public static final int start = 2131231178;
    public static final int status_bar_latest_event_content = 2131231179;
    public static final int submit_area = 2131231182;
    public static final int tabMode = 2131231183;
    public static final int text = 2131231196;
    public static final int text2 = 2131231198;
    public static final int textSpacerNoButtons = 2131231200;
    public static final int time = 2131231210;
    public static final int title = 2131231211;
    public static final int title_template = 2131231213;
    public static final int top = 2131231214;
    public static final int topPanel = 2131231215;
    /**
     * Set to 2131231216, one above topPanel 2131231215; the next name, up, jumps to 2131231253.
     */
    public static final int topView;
    public static final int up = 2131231253;
    public static final int useLogo = 2131231254;
    public static final int view_offset_helper = 2131231256;
    public static final int withText = 2131231260;
    /**
     * The last and largest value. All values lie within 2131231262 - 2131230766 = 496 of each
     * other, so the difference of any two fits in int, while their sum does not.
     */
    public static final int wrap_content = 2131231262;

    static {
        // Each blank final above must be assigned exactly once here, or the class does not
        // compile. These values keep the same ascending order as the inline ones. For example,
        // auto_flash_icon 2131230822 falls between always 2131230802 and beginning 2131230827.
        auto_flash_icon = 2131230822;
        // Reading a blank final from another class starts class initialization, which runs this
        // block first; reading an inline constant does not, since its value is already copied into
        // the reader.
        camera_preview_view = 2131230860;
        capture_image_button = 2131230865;
        change_camera = 2131230872;
        cover_bottom_view = 2131230891;
        cover_top_view = 2131230892;
        flash = 2131230951;
        fragment_container = 2131230955;
        photo = 2131231086;
        save_photo = 2131231134;
        // Assigned last, matching its place as the last of the blank finals in name order; the
        // order of assignments in this block does not change any value.
        topView = 2131231216;
    }
}
