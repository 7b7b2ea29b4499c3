/*
 * Maps 856 names to int constants and holds no state or behavior, so callers only read fields and
 * no call order applies. The values run without a gap from 2131361792 for ALT to 2131362647 for
 * zoom. Each field is exactly one above the one before it, and the fields appear in the order
 * their names sort by character code, so every value is distinct and each field equals 2131361792
 * plus its zero-based position. All are compile-time constants, so the Java compiler copies each
 * value into any class that reads it, and a changed value reaches those classes only after they
 * are recompiled.
 */
package app.resource.ids;

/** Generated view id constants. */
public final class ViewIds {
  /**
   * ALT holds the smallest value and is the base for reading all the others: subtract 2131361792
   * from any value to get its field's position. For example, BOTTOM_END at position 1 is
   * 2131361793, and zoom at position 855 is 2131362647. The ten all-caps names come first because
   * every uppercase letter has a lower character code than any lowercase letter.
   */
  public static final int ALT = 2131361792;
  
  public static final int BOTTOM_END = 2131361793;
  
  public static final int BOTTOM_START = 2131361794;
  
  /**
   * CTRL sorts after BOTTOM_START because C follows B, which gives it position 3 and the value
   * 2131361795. Order within the all-caps names is plain alphabetical because they share one
   * letter case and contain no digits.
   */
  public static final int CTRL = 2131361795;
  
  public static final int FUNCTION = 2131361796;
  
  public static final int META = 2131361797;
  
  public static final int SHIFT = 2131361798;
  
  public static final int SYM = 2131361799;
  
  public static final int TOP_END = 2131361800;
  
  /**
   * TOP_START closes the all-caps run at 2131361801, and the very next value, 2131361802, belongs
   * to accelerate, so the change of letter case leaves no gap in the numbering.
   */
  public static final int TOP_START = 2131361801;
  
  /**
   * accelerate is the first lowercase name and sits at position 10. From here on, lowercase,
   * mixed-case and snake_case names interleave by character code, not by any grouping of meaning.
   */
  public static final int accelerate = 2131361802;
  
  public static final int accessibility_action_clickable_span = 2131361803;
  
  /**
   * The numbered accessibility_custom_action names sort as text, not as numbers. After _0 and _1
   * come _10 through _19, then _2, then _20 through _29, then _3, _30 and _31, and finally _4
   * through _9. Together the 32 names fill the 32 values from 2131361804 to 2131361835, so the
   * digits in a name do not predict its value.
   */
  public static final int accessibility_custom_action_0 = 2131361804;
  
  public static final int accessibility_custom_action_1 = 2131361805;
  
  /**
   * accessibility_custom_action_10 is 2131361806, only one above _1, because the text 10 begins
   * with the same character 1 and is longer, so it sorts directly after 1.
   */
  public static final int accessibility_custom_action_10 = 2131361806;
  
  public static final int accessibility_custom_action_11 = 2131361807;
  
  public static final int accessibility_custom_action_12 = 2131361808;
  
  public static final int accessibility_custom_action_13 = 2131361809;
  
  public static final int accessibility_custom_action_14 = 2131361810;
  
  public static final int accessibility_custom_action_15 = 2131361811;
  
  public static final int accessibility_custom_action_16 = 2131361812;
  
  public static final int accessibility_custom_action_17 = 2131361813;
  
  public static final int accessibility_custom_action_18 = 2131361814;
  
  public static final int accessibility_custom_action_19 = 2131361815;
  
  /**
   * accessibility_custom_action_2 lands at 2131361816, eleven above _1 at 2131361805, because the
   * ten names _10 to _19 sort between them. Adding an index to the value of _0 therefore reaches
   * the field with that number only for indexes 0 and 1; 2131361804 plus 2 gives 2131361806, which
   * is _10.
   */
  public static final int accessibility_custom_action_2 = 2131361816;
  
  public static final int accessibility_custom_action_20 = 2131361817;
  
  public static final int accessibility_custom_action_21 = 2131361818;
  
  public static final int accessibility_custom_action_22 = 2131361819;
  
  public static final int accessibility_custom_action_23 = 2131361820;
  
  public static final int accessibility_custom_action_24 = 2131361821;
  
  public static final int accessibility_custom_action_25 = 2131361822;
  
  public static final int accessibility_custom_action_26 = 2131361823;
  
  public static final int accessibility_custom_action_27 = 2131361824;
  
  public static final int accessibility_custom_action_28 = 2131361825;
  
  public static final int accessibility_custom_action_29 = 2131361826;
  
  public static final int accessibility_custom_action_3 = 2131361827;
  
  public static final int accessibility_custom_action_30 = 2131361828;
  
  /**
   * accessibility_custom_action_31 is 2131361829 and is followed by _4 at 2131361830. The digits
   * after the shared prefix decide the order one character at a time, so 31, which starts with 3,
   * comes before 4.
   */
  public static final int accessibility_custom_action_31 = 2131361829;
  
  public static final int accessibility_custom_action_4 = 2131361830;
  
  public static final int accessibility_custom_action_5 = 2131361831;
  
  public static final int accessibility_custom_action_6 = 2131361832;
  
  public static final int accessibility_custom_action_7 = 2131361833;
  
  public static final int accessibility_custom_action_8 = 2131361834;
  
  /**
   * accessibility_custom_action_9 ends the numbered run at 2131361835, position 43, the top of the
   * range the 32 numbered names share.
   */
  public static final int accessibility_custom_action_9 = 2131361835;
  
  /**
   * action0 comes before action_bar because the digit 0 has a lower character code than the
   * underscore. It therefore takes 2131361836, and the action_ names start one higher, at
   * 2131361837.
   */
  public static final int action0 = 2131361836;
  
  public static final int action_bar = 2131361837;
  
  public static final int action_bar_activity_content = 2131361838;
  
  public static final int action_bar_container = 2131361839;
  
  public static final int action_bar_root = 2131361840;
  
  public static final int action_bar_spinner = 2131361841;
  
  public static final int action_bar_subtitle = 2131361842;
  
  public static final int action_bar_title = 2131361843;
  
  public static final int action_container = 2131361844;
  
  public static final int action_context_bar = 2131361845;
  
  public static final int action_divider = 2131361846;
  
  public static final int action_home = 2131361847;
  
  public static final int action_hospital = 2131361848;
  
  public static final int action_image = 2131361849;
  
  public static final int action_menu_divider = 2131361850;
  
  public static final int action_menu_presenter = 2131361851;
  
  public static final int action_mode_bar = 2131361852;
  
  public static final int action_mode_bar_stub = 2131361853;
  
  public static final int action_mode_close_button = 2131361854;
  
  public static final int action_more = 2131361855;
  
  public static final int action_notification1 = 2131361856;
  
  public static final int action_text = 2131361857;
  
  public static final int actions = 2131361858;
  
  public static final int activity_chooser_view_content = 2131361859;
  
  public static final int activity_main = 2131361860;
  
  public static final int add = 2131361861;
  
  public static final int address = 2131361862;
  
  public static final int adjust_height = 2131361863;
  
  public static final int adjust_width = 2131361864;
  
  /**
   * alertTitle sorts before all because e precedes l at the third character. A capital letter
   * inside a name matters only when two names agree up to that point, as with btn_RequestCode
   * further down.
   */
  public static final int alertTitle = 2131361865;
  
  public static final int all = 2131361866;
  
  public static final int all_medicine_item = 2131361867;
  
  public static final int always = 2131361868;
  
  public static final int anticipate = 2131361869;
  
  public static final int appBar = 2131361870;
  
  public static final int asConfigured = 2131361871;
  
  public static final int async = 2131361872;
  
  public static final int auto = 2131361873;
  
  public static final int autocomplete_medical_history = 2131361874;
  
  public static final int autocomplete_search_in_district = 2131361875;
  
  public static final int autocomplete_specialization = 2131361876;
  
  public static final int back = 2131361877;
  
  public static final int badge2 = 2131361878;
  
  public static final int badge_notification_2 = 2131361879;
  
  public static final int barrier = 2131361880;
  
  public static final int beginning = 2131361881;
  
  public static final int blocking = 2131361882;
  
  public static final int bmi_recyclerview = 2131361883;
  
  /**
   * bottom is 2131361884, position 92, and is a prefix of the bottom_ names that follow, so it
   * sorts ahead of all of them. The same prefix rule puts every bare name before its extensions
   * throughout the class.
   */
  public static final int bottom = 2131361884;
  
  public static final int bottom_rounded_view = 2131361885;
  
  public static final int bottom_sheet_aboutus = 2131361886;
  
  public static final int bottom_sheet_futsal_list_cardview = 2131361887;
  
  public static final int bottom_sheet_list = 2131361888;
  
  public static final int bottom_sheet_review = 2131361889;
  
  public static final int bottom_sheet_search_layout = 2131361890;
  
  public static final int bounce = 2131361891;
  
  public static final int bp_barchart = 2131361892;
  
  public static final int btnClose = 2131361893;
  
  public static final int btnOk = 2131361894;
  
  /**
   * The capital R here and the V in btn_View put these names ahead of btn_add_doctor, because
   * uppercase letters sort before lowercase ones. The names with the btn_ prefix therefore start
   * at 2131361895 and end with btn_world_corona at 2131361960, 66 consecutive values.
   */
  public static final int btn_RequestCode = 2131361895;
  
  /**
   * A name that is a prefix of another sorts ahead of it, so btn_RequestCode takes 2131361895 and
   * this longer name takes the very next value, 2131361896.
   */
  public static final int btn_RequestCode_register = 2131361896;
  
  public static final int btn_View = 2131361897;
  
  public static final int btn_add_doctor = 2131361898;
  
  public static final int btn_add_history = 2131361899;
  
  public static final int btn_add_history_title = 2131361900;
  
  public static final int btn_add_medicine = 2131361901;
  
  public static final int btn_add_sugar = 2131361902;
  
  public static final int btn_back_login = 2131361903;
  
  public static final int btn_call = 2131361904;
  
  public static final int btn_cancel_info = 2131361905;
  
  public static final int btn_corona = 2131361906;
  
  public static final int btn_corona_screening = 2131361907;
  
  public static final int btn_delete_history_title = 2131361908;
  
  public static final int btn_descriminator = 2131361909;
  
  public static final int btn_direction = 2131361910;
  
  public static final int btn_edit_option = 2131361911;
  
  public static final int btn_emergency_call = 2131361912;
  
  public static final int btn_emergency_direction = 2131361913;
  
  public static final int btn_emergency_request = 2131361914;
  
  public static final int btn_export = 2131361915;
  
  public static final int btn_export_history = 2131361916;
  
  public static final int btn_forgot_password = 2131361917;
  
  public static final int btn_get_my_location = 2131361918;
  
  public static final int btn_history_delete = 2131361919;
  
  public static final int btn_job_apply = 2131361920;
  
  public static final int btn_job_apply_browse = 2131361921;
  
  public static final int btn_job_medical_apply_now = 2131361922;
  
  public static final int btn_job_medical_call = 2131361923;
  
  public static final int btn_job_medical_direction = 2131361924;
  
  public static final int btn_license = 2131361925;
  
  public static final int btn_load_history = 2131361926;
  
  public static final int btn_log_out = 2131361927;
  
  public static final int btn_login = 2131361928;
  
  public static final int btn_nepal_corona = 2131361929;
  
  /**
   * btn_openCamera, btn_openCamera1 and btn_openCamera2 are three separate fields holding
   * 2131361930, 2131361931 and 2131361932. The bare name comes first as the prefix, and the digit
   * suffixes then sort in numeric order.
   */
  public static final int btn_openCamera = 2131361930;
  
  public static final int btn_openCamera1 = 2131361931;
  
  public static final int btn_openCamera2 = 2131361932;
  
  public static final int btn_pick_account = 2131361933;
  
  public static final int btn_private_policy = 2131361934;
  
  public static final int btn_request = 2131361935;
  
  public static final int btn_review = 2131361936;
  
  public static final int btn_rotate = 2131361937;
  
  public static final int btn_save_bp_report = 2131361938;
  
  public static final int btn_save_doctors = 2131361939;
  
  public static final int btn_save_history = 2131361940;
  
  public static final int btn_save_info = 2131361941;
  
  public static final int btn_save_sugar_report = 2131361942;
  
  public static final int btn_search = 2131361943;
  
  public static final int btn_search_clinic = 2131361944;
  
  public static final int btn_search_doctor = 2131361945;
  
  public static final int btn_search_in_district = 2131361946;
  
  public static final int btn_search_medicine = 2131361947;
  
  public static final int btn_search_services = 2131361948;
  
  public static final int btn_send_password = 2131361949;
  
  public static final int btn_service_picker = 2131361950;
  
  public static final int btn_show_list = 2131361951;
  
  public static final int btn_show_myloc = 2131361952;
  
  public static final int btn_signup = 2131361953;
  
  public static final int btn_specialist = 2131361954;
  
  public static final int btn_specializationPicker = 2131361955;
  
  public static final int btn_total_doctors = 2131361956;
  
  public static final int btn_total_medicines = 2131361957;
  
  public static final int btn_verifyUser = 2131361958;
  
  public static final int btn_visitor_note_edit_option = 2131361959;
  
  public static final int btn_world_corona = 2131361960;
  
  /**
   * bubble_description, at 2131361961, is the first value after the btn_ run, because bubble sorts
   * after btn: u follows t at the second character.
   */
  public static final int bubble_description = 2131361961;
  
  public static final int bubble_image = 2131361962;
  
  public static final int bubble_moreinfo = 2131361963;
  
  public static final int bubble_subdescription = 2131361964;
  
  public static final int bubble_title = 2131361965;
  
  public static final int buttonPanel = 2131361966;
  
  public static final int button_first = 2131361967;
  
  public static final int button_second = 2131361968;
  
  public static final int cancel_action = 2131361969;
  
  public static final int cancel_button = 2131361970;
  
  public static final int card_discount_info = 2131361971;
  
  public static final int card_medical_history = 2131361972;
  
  public static final int card_view_noitem = 2131361973;
  
  public static final int card_view_result = 2131361974;
  
  public static final int card_view_result_bmi = 2131361975;
  
  public static final int card_view_suggestion = 2131361976;
  
  public static final int card_view_toast = 2131361977;
  
  public static final int card_view_top = 2131361978;
  
  public static final int cardview_search_medical = 2131361979;
  
  public static final int carouselView = 2131361980;
  
  public static final int categoryListHeader = 2131361981;
  
  public static final int categoryProgressView = 2131361982;
  
  public static final int category_gridview = 2131361983;
  
  /**
   * center, centerLayout, center_horizontal and center_vertical hold 2131361984 through 2131361987
   * in that order. The bare name is a prefix of the rest, and the capital L sorts before the
   * underscore.
   */
  public static final int center = 2131361984;
  
  public static final int centerLayout = 2131361985;
  
  public static final int center_horizontal = 2131361986;
  
  public static final int center_vertical = 2131361987;
  
  public static final int chains = 2131361988;
  
  public static final int chart = 2131361989;
  
  public static final int checkbox = 2131361990;
  
  public static final int checked = 2131361991;
  
  public static final int chip = 2131361992;
  
  /**
   * chip1 is 2131361993, between chip at 2131361992 and chip2. Digits sort before the underscore,
   * so chip_group comes after chip3, at 2131361996.
   */
  public static final int chip1 = 2131361993;
  
  public static final int chip2 = 2131361994;
  
  public static final int chip3 = 2131361995;
  
  public static final int chip_group = 2131361996;
  
  /**
   * The eleven chk_ names occupy 2131361997 through 2131362007. Within them, every chk_post_ name
   * sorts ahead of every chk_pre_ name, because after chk_p the o of post precedes the r of pre.
   */
  public static final int chk_breakfast = 2131361997;
  
  public static final int chk_dinner = 2131361998;
  
  public static final int chk_launch = 2131361999;
  
  /**
   * chk_post_breakfast is 2131362000, position 208. Reaching a round decimal number here means
   * nothing, since the values only count positions.
   */
  public static final int chk_post_breakfast = 2131362000;
  
  public static final int chk_post_dinner = 2131362001;
  
  public static final int chk_post_launch = 2131362002;
  
  public static final int chk_pre_breakfast = 2131362003;
  
  public static final int chk_pre_dinner = 2131362004;
  
  public static final int chk_pre_launch = 2131362005;
  
  /**
   * chk_random and chk_random_g are distinct constants, 2131362006 and 2131362007; the shorter
   * name is the prefix and so comes first.
   */
  public static final int chk_random = 2131362006;
  
  public static final int chk_random_g = 2131362007;
  
  public static final int chronometer = 2131362008;
  
  public static final int clear_text = 2131362009;
  
  public static final int clip_horizontal = 2131362010;
  
  public static final int clip_vertical = 2131362011;
  
  public static final int close = 2131362012;
  
  public static final int collapseActionView = 2131362013;
  
  public static final int confirm_button = 2131362014;
  
  public static final int container = 2131362015;
  
  public static final int containerViewPager = 2131362016;
  
  public static final int content = 2131362017;
  
  public static final int contentPanel = 2131362018;
  
  public static final int controls_container = 2131362019;
  
  /**
   * The coordinate_ names come before coordinator because e precedes o at the tenth character.
   * coordinator, as a prefix, then precedes coordinatorLayout, so these five names take 2131362020
   * through 2131362024.
   */
  public static final int coordinate_activityMain = 2131362020;
  
  public static final int coordinate_orgdetail = 2131362021;
  
  public static final int coordinate_search_in_district = 2131362022;
  
  public static final int coordinator = 2131362023;
  
  public static final int coordinatorLayout = 2131362024;
  
  public static final int cos = 2131362025;
  
  public static final int custom = 2131362026;
  
  public static final int customPanel = 2131362027;
  
  public static final int custom_action_left_button = 2131362028;
  
  public static final int custom_action_right_button = 2131362029;
  
  public static final int custom_toast_image = 2131362030;
  
  public static final int custom_toast_message = 2131362031;
  
  public static final int cut = 2131362032;
  
  public static final int dark = 2131362033;
  
  public static final int date_picker_actions = 2131362034;
  
  public static final int decelerate = 2131362035;
  
  public static final int decor_content_parent = 2131362036;
  
  public static final int default_activity_button = 2131362037;
  
  public static final int delete = 2131362038;
  
  public static final int deltaRelative = 2131362039;
  
  public static final int depth = 2131362040;
  
  public static final int design_bottom_sheet = 2131362041;
  
  public static final int design_menu_item_action_area = 2131362042;
  
  public static final int design_menu_item_action_area_stub = 2131362043;
  
  public static final int design_menu_item_text = 2131362044;
  
  public static final int design_navigation_view = 2131362045;
  
  public static final int dialog_button = 2131362046;
  
  public static final int dimensions = 2131362047;
  
  /**
   * direct is 2131362048, exactly 256 above ALT, which only reflects that 256 names sort ahead of
   * it.
   */
  public static final int direct = 2131362048;
  
  public static final int disableHome = 2131362049;
  
  public static final int disease_layout = 2131362050;
  
  public static final int district_img = 2131362051;
  
  public static final int district_layout = 2131362052;
  
  public static final int district_name = 2131362053;
  
  public static final int divider = 2131362054;
  
  public static final int doctorBottom_recycleview_doctors = 2131362055;
  
  public static final int doctors_schedule = 2131362056;
  
  public static final int dragDown = 2131362057;
  
  public static final int dragLeft = 2131362058;
  
  public static final int dragRight = 2131362059;
  
  public static final int dragUp = 2131362060;
  
  public static final int drop_shadow_bottom = 2131362061;
  
  public static final int drop_shadow_top = 2131362062;
  
  public static final int dropdown_menu = 2131362063;
  
  public static final int drugpedia_tab_layout = 2131362064;
  
  public static final int drugpedia_view_pager = 2131362065;
  
  public static final int easeIn = 2131362066;
  
  public static final int easeInOut = 2131362067;
  
  public static final int easeOut = 2131362068;
  
  public static final int edit = 2131362069;
  
  public static final int edit_diastolic = 2131362070;
  
  public static final int edit_pulse = 2131362071;
  
  public static final int edit_query = 2131362072;
  
  public static final int edit_sugar_measure_value = 2131362073;
  
  public static final int edit_systolic = 2131362074;
  
  public static final int edit_userNotes = 2131362075;
  
  public static final int edittxt_forgot_password_code = 2131362076;
  
  public static final int edittxt_verifyCode = 2131362077;
  
  public static final int edittxt_verifyCode_register = 2131362078;
  
  public static final int emergency_bottomsheet_linearlayout = 2131362079;
  
  public static final int end = 2131362080;
  
  public static final int end_padder = 2131362081;
  
  public static final int enterAlways = 2131362082;
  
  public static final int enterAlwaysCollapsed = 2131362083;
  
  public static final int exitUntilCollapsed = 2131362084;
  
  public static final int expand_activities_button = 2131362085;
  
  public static final int expanded_menu = 2131362086;
  
  /**
   * expansionLayout and its four suffixed forms hold 2131362087 through 2131362091. _dont precedes
   * _dos because n precedes s at the fourth character of the suffix.
   */
  public static final int expansionLayout = 2131362087;
  
  public static final int expansionLayout_dont = 2131362088;
  
  public static final int expansionLayout_dos = 2131362089;
  
  public static final int expansionLayout_hotlines = 2131362090;
  
  public static final int expansionLayout_symptoms = 2131362091;
  
  public static final int extra_views_container = 2131362092;
  
  public static final int fade = 2131362093;
  
  public static final int fill = 2131362094;
  
  public static final int fill_horizontal = 2131362095;
  
  public static final int fill_vertical = 2131362096;
  
  public static final int filled = 2131362097;
  
  public static final int fitToContents = 2131362098;
  
  public static final int fixed = 2131362099;
  
  public static final int flip = 2131362100;
  
  public static final int floating = 2131362101;
  
  public static final int flow = 2131362102;
  
  public static final int forever = 2131362103;
  
  public static final int forgot_password_verify_layout = 2131362104;
  
  public static final int forward = 2131362105;
  
  public static final int fragment_container_view_tag = 2131362106;
  
  public static final int frame_layout = 2131362107;
  
  public static final int frame_layout_autocomplete_search = 2131362108;
  
  public static final int fullscreen_button = 2131362109;
  
  public static final int ghost_view = 2131362110;
  
  public static final int ghost_view_holder = 2131362111;
  
  public static final int glide_custom_view_target_tag = 2131362112;
  
  public static final int gone = 2131362113;
  
  public static final int gradient = 2131362114;
  
  public static final int gridView_all_medicine = 2131362115;
  
  public static final int gridview_disease = 2131362116;
  
  public static final int gridview_nutrition = 2131362117;
  
  public static final int group_divider = 2131362118;
  
  public static final int groups = 2131362119;
  
  /**
   * The headerIndicator names occupy 2131362120 through 2131362124 and follow the same layout as
   * the expansionLayout group: five values, with the bare name first.
   */
  public static final int headerIndicator = 2131362120;
  
  public static final int headerIndicator_dont = 2131362121;
  
  public static final int headerIndicator_dos = 2131362122;
  
  public static final int headerIndicator_hotlines = 2131362123;
  
  public static final int headerIndicator_symptomes = 2131362124;
  
  public static final int hideable = 2131362125;
  
  public static final int history_listitem_image = 2131362126;
  
  public static final int history_photos_viewpager = 2131362127;
  
  public static final int home = 2131362128;
  
  public static final int homeAsUp = 2131362129;
  
  public static final int horizontal = 2131362130;
  
  public static final int hybrid = 2131362131;
  
  public static final int icon = 2131362132;
  
  public static final int icon_frame = 2131362133;
  
  public static final int icon_group = 2131362134;
  
  public static final int icon_only = 2131362135;
  
  public static final int ifRoom = 2131362136;
  
  /**
   * image, image1 and image2 take 2131362137 through 2131362139, and imgDisplay comes next at
   * 2131362140 because a precedes g at the third character.
   */
  public static final int image = 2131362137;
  
  public static final int image1 = 2131362138;
  
  public static final int image2 = 2131362139;
  
  public static final int imgDisplay = 2131362140;
  
  public static final int img_btn_close = 2131362141;
  
  public static final int img_btn_support_emergency = 2131362142;
  
  public static final int img_datepicker = 2131362143;
  
  public static final int img_disease = 2131362144;
  
  public static final int img_female = 2131362145;
  
  public static final int img_from_datepicker = 2131362146;
  
  public static final int img_futsal_detail = 2131362147;
  
  public static final int img_male = 2131362148;
  
  public static final int img_med_already_in_org = 2131362149;
  
  public static final int img_nutrition = 2131362150;
  
  public static final int img_selected = 2131362151;
  
  public static final int img_spinner_foodType_expander = 2131362152;
  
  public static final int img_spinner_province_expander = 2131362153;
  
  public static final int img_timepicker = 2131362154;
  
  public static final int img_to_datepicker = 2131362155;
  
  public static final int indicator = 2131362156;
  
  public static final int info = 2131362157;
  
  public static final int input_age = 2131362158;
  
  public static final int input_email = 2131362159;
  
  public static final int input_email_register = 2131362160;
  
  public static final int input_height_cm = 2131362161;
  
  public static final int input_height_feet = 2131362162;
  
  public static final int input_height_inch = 2131362163;
  
  public static final int input_name_register = 2131362164;
  
  public static final int input_password = 2131362165;
  
  public static final int input_password_register = 2131362166;
  
  public static final int input_weight = 2131362167;
  
  public static final int invisible = 2131362168;
  
  public static final int italic = 2131362169;
  
  public static final int item_touch_helper_previous_elevation = 2131362170;
  
  public static final int jumpToEnd = 2131362171;
  
  public static final int jumpToStart = 2131362172;
  
  public static final int labeled = 2131362173;
  
  public static final int largeLabel = 2131362174;
  
  /**
   * The 30 names starting with layout_ fill 2131362175 through 2131362204. layout_height_cm,
   * layout_height_feet and layout_height_inch sit together at 2131362186 to 2131362188, because
   * their suffixes sort c, f, i.
   */
  public static final int layout_about_us = 2131362175;
  
  public static final int layout_bmi_calc = 2131362176;
  
  public static final int layout_bp = 2131362177;
  
  public static final int layout_calculator = 2131362178;
  
  public static final int layout_code_verify = 2131362179;
  
  public static final int layout_disease = 2131362180;
  
  public static final int layout_doctor = 2131362181;
  
  public static final int layout_drugpedia = 2131362182;
  
  public static final int layout_emergency = 2131362183;
  
  public static final int layout_facilities = 2131362184;
  
  public static final int layout_feedback = 2131362185;
  
  public static final int layout_height_cm = 2131362186;
  
  public static final int layout_height_feet = 2131362187;
  
  public static final int layout_height_inch = 2131362188;
  
  public static final int layout_history = 2131362189;
  
  public static final int layout_info = 2131362190;
  
  public static final int layout_license = 2131362191;
  
  public static final int layout_medicine = 2131362192;
  
  public static final int layout_nearby_clinics = 2131362193;
  
  public static final int layout_nearby_diagnosis_centre = 2131362194;
  
  public static final int layout_nearby_hospital = 2131362195;
  
  public static final int layout_nearby_pharmacy = 2131362196;
  
  /**
   * layout_noItem is placed by its lowercase letters, not by the capital I. After layout_n, its o
   * falls between the e of the layout_nearby_ names and the u of layout_nutrition, so it gets
   * 2131362197.
   */
  public static final int layout_noItem = 2131362197;
  
  public static final int layout_nutrition = 2131362198;
  
  public static final int layout_peek = 2131362199;
  
  public static final int layout_send_code = 2131362200;
  
  public static final int layout_share = 2131362201;
  
  public static final int layout_sugar = 2131362202;
  
  public static final int layout_vacancy = 2131362203;
  
  public static final int layout_weight = 2131362204;
  
  public static final int left = 2131362205;
  
  public static final int light = 2131362206;
  
  public static final int line1 = 2131362207;
  
  public static final int line3 = 2131362208;
  
  public static final int linear = 2131362209;
  
  public static final int linearLayout = 2131362210;
  
  public static final int linearLayout_bmi = 2131362211;
  
  public static final int linearlayout_emergency_reads = 2131362212;
  
  public static final int linearlayout_medicine_suggestion = 2131362213;
  
  public static final int link_login = 2131362214;
  
  public static final int link_signup = 2131362215;
  
  public static final int listMode = 2131362216;
  
  public static final int list_item = 2131362217;
  
  public static final int list_view_facilities = 2131362218;
  
  public static final int list_view_review = 2131362219;
  
  public static final int live_video_indicator = 2131362220;
  
  public static final int login_layout = 2131362221;
  
  public static final int main_content = 2131362222;
  
  public static final int map = 2131362223;
  
  public static final int masked = 2131362224;
  
  public static final int media_actions = 2131362225;
  
  public static final int medicalCountTextView = 2131362226;
  
  public static final int medicalorg_recycleview_card = 2131362227;
  
  public static final int medicalsCountContainer = 2131362228;
  
  /**
   * The four medicineBottom_ names, 2131362229 through 2131362232, come before medicine_add at
   * 2131362233 because the capital B sorts ahead of the underscore.
   */
  public static final int medicineBottom_gridView_doctors = 2131362229;
  
  public static final int medicineBottom_gridView_history_titles = 2131362230;
  
  public static final int medicineBottom_gridView_medicines = 2131362231;
  
  public static final int medicineBottom_gridView_services = 2131362232;
  
  public static final int medicine_add = 2131362233;
  
  public static final int medicine_remove = 2131362234;
  
  public static final int menuBackground = 2131362235;
  
  /**
   * Each menu name ending in Tv directly follows its shorter form, as menuCopyLinkTv at 2131362237
   * follows menuCopyLink at 2131362236. The twelve camelCase menu names run from menuBackground at
   * 2131362235 to menuShareViaTv at 2131362246, all before menu_button.
   */
  public static final int menuCopyLink = 2131362236;
  
  public static final int menuCopyLinkTv = 2131362237;
  
  public static final int menuFind = 2131362238;
  
  public static final int menuFindTv = 2131362239;
  
  public static final int menuLayout = 2131362240;
  
  public static final int menuOpenWith = 2131362241;
  
  public static final int menuOpenWithTv = 2131362242;
  
  public static final int menuRefresh = 2131362243;
  
  public static final int menuRefreshTv = 2131362244;
  
  public static final int menuShareVia = 2131362245;
  
  public static final int menuShareViaTv = 2131362246;
  
  public static final int menu_button = 2131362247;
  
  public static final int menu_item_aboutus = 2131362248;
  
  public static final int menu_item_email = 2131362249;
  
  public static final int menu_item_emergency = 2131362250;
  
  public static final int menu_item_setting = 2131362251;
  
  public static final int menu_item_share = 2131362252;
  
  public static final int menu_root = 2131362253;
  
  public static final int message = 2131362254;
  
  public static final int middle = 2131362255;
  
  public static final int mini = 2131362256;
  
  public static final int month_grid = 2131362257;
  
  public static final int month_navigation_bar = 2131362258;
  
  public static final int month_navigation_fragment_toggle = 2131362259;
  
  public static final int month_navigation_next = 2131362260;
  
  public static final int month_navigation_previous = 2131362261;
  
  public static final int month_title = 2131362262;
  
  public static final int more = 2131362263;
  
  /**
   * The 20 mtrl_ names take 2131362264 through 2131362283 without a gap. The mtrl_calendar_ names
   * precede mtrl_card_ because, after mtrl_ca, l precedes r.
   */
  public static final int mtrl_calendar_day_selector_frame = 2131362264;
  
  public static final int mtrl_calendar_days_of_week = 2131362265;
  
  public static final int mtrl_calendar_frame = 2131362266;
  
  public static final int mtrl_calendar_main_pane = 2131362267;
  
  public static final int mtrl_calendar_months = 2131362268;
  
  public static final int mtrl_calendar_selection_frame = 2131362269;
  
  public static final int mtrl_calendar_text_input_frame = 2131362270;
  
  public static final int mtrl_calendar_year_selector_frame = 2131362271;
  
  public static final int mtrl_card_checked_layer_id = 2131362272;
  
  public static final int mtrl_child_content_container = 2131362273;
  
  public static final int mtrl_internal_children_alpha_tag = 2131362274;
  
  public static final int mtrl_picker_fullscreen = 2131362275;
  
  public static final int mtrl_picker_header = 2131362276;
  
  public static final int mtrl_picker_header_selection_text = 2131362277;
  
  public static final int mtrl_picker_header_title_and_selection = 2131362278;
  
  public static final int mtrl_picker_header_toggle = 2131362279;
  
  public static final int mtrl_picker_text_input_date = 2131362280;
  
  public static final int mtrl_picker_text_input_range_end = 2131362281;
  
  public static final int mtrl_picker_text_input_range_start = 2131362282;
  
  public static final int mtrl_picker_title_text = 2131362283;
  
  public static final int multiply = 2131362284;
  
  public static final int my_progressBar = 2131362285;
  
  public static final int name = 2131362286;
  
  public static final int nav_controller_view_tag = 2131362287;
  
  public static final int nav_gallery = 2131362288;
  
  public static final int nav_home = 2131362289;
  
  public static final int nav_send = 2131362290;
  
  public static final int nav_share = 2131362291;
  
  public static final int nav_slideshow = 2131362292;
  
  public static final int nav_tools = 2131362293;
  
  public static final int navigation = 2131362294;
  
  public static final int navigation_header_container = 2131362295;
  
  public static final int nestedScrollView_disease = 2131362296;
  
  public static final int nestedScrollView_history_detail = 2131362297;
  
  public static final int nestedScrollView_nutrition = 2131362298;
  
  public static final int nestedscrollview_doctors = 2131362299;
  
  public static final int nestedscrollview_medicalOrgs = 2131362300;
  
  public static final int never = 2131362301;
  
  public static final int noScroll = 2131362302;
  
  public static final int none = 2131362303;
  
  public static final int normal = 2131362304;
  
  public static final int notification_background = 2131362305;
  
  public static final int notification_main_column = 2131362306;
  
  public static final int notification_main_column_container = 2131362307;
  
  /**
   * off and on hold 2131362308 and 2131362309 and are ordered by their second letters, f before n.
   */
  public static final int off = 2131362308;
  
  public static final int on = 2131362309;
  
  public static final int outline = 2131362310;
  
  public static final int overflow_back = 2131362311;
  
  public static final int packed = 2131362312;
  
  public static final int panel = 2131362313;
  
  public static final int parallax = 2131362314;
  
  /**
   * parent, parentPanel, parentRelative and parent_matrix hold 2131362315 through 2131362318. P
   * sorts before R, and both capitals sort before the underscore.
   */
  public static final int parent = 2131362315;
  
  public static final int parentPanel = 2131362316;
  
  public static final int parentRelative = 2131362317;
  
  public static final int parent_matrix = 2131362318;
  
  public static final int password_toggle = 2131362319;
  
  public static final int path = 2131362320;
  
  public static final int pathRelative = 2131362321;
  
  public static final int peekHeight = 2131362322;
  
  public static final int percent = 2131362323;
  
  public static final int pin = 2131362324;
  
  public static final int play_pause_button = 2131362325;
  
  public static final int position = 2131362326;
  
  /**
   * progress, progressBar, progressBar3, progress_circular and progress_horizontal take 2131362327
   * through 2131362331. progressBar3 follows progressBar as its extension, and both come before
   * the underscore forms.
   */
  public static final int progress = 2131362327;
  
  public static final int progressBar = 2131362328;
  
  public static final int progressBar3 = 2131362329;
  
  public static final int progress_circular = 2131362330;
  
  public static final int progress_horizontal = 2131362331;
  
  public static final int provinceDistrictTextView = 2131362332;
  
  public static final int provinceImageView = 2131362333;
  
  public static final int provinceNameTextView = 2131362334;
  
  public static final int provincePicker = 2131362335;
  
  public static final int provincePickerContainer = 2131362336;
  
  /**
   * The five pullToRefresh names occupy 2131362337 through 2131362341, with the bare name first
   * and the suffixed ones in alphabetical order of their suffixes.
   */
  public static final int pullToRefresh = 2131362337;
  
  public static final int pullToRefresh_allmedicines = 2131362338;
  
  public static final int pullToRefresh_emergency = 2131362339;
  
  public static final int pullToRefresh_jobVacancy = 2131362340;
  
  public static final int pullToRefresh_reviews = 2131362341;
  
  public static final int radio = 2131362342;
  
  public static final int radio_urgent = 2131362343;
  
  public static final int ratingBar = 2131362344;
  
  public static final int ratingBar_main = 2131362345;
  
  public static final int ratingBar_org = 2131362346;
  
  public static final int ratingBar_user = 2131362347;
  
  public static final int rectangles = 2131362348;
  
  public static final int recycler_popular_services = 2131362349;
  
  /**
   * recycler_popular_services, at 2131362349, precedes recycler_view at 2131362350 because p
   * precedes v. The recycler_view_ names then follow, each extending that prefix.
   */
  public static final int recycler_view = 2131362350;
  
  public static final int recycler_view_bp_records = 2131362351;
  
  public static final int recycler_view_drugBrand = 2131362352;
  
  public static final int recycler_view_drugGeneric = 2131362353;
  
  public static final int recycler_view_emergency = 2131362354;
  
  public static final int recycler_view_history_detail = 2131362355;
  
  public static final int recycler_view_images = 2131362356;
  
  public static final int recycler_view_job_list = 2131362357;
  
  public static final int recycler_view_specialist = 2131362358;
  
  public static final int recycler_view_sugar_records = 2131362359;
  
  /**
   * Every recycler_ name sorts before every recyclerview_ name because the underscore, code 95, is
   * lower than the letter v, code 118. This name therefore starts the recyclerview_ run at
   * 2131362360.
   */
  public static final int recyclerview_medicalOrgList_bottomSheet_virtical = 2131362360;
  
  public static final int recyclerview_medical_history_title = 2131362361;
  
  public static final int recyclerview_related_videos = 2131362362;
  
  public static final int relative_gridItem = 2131362363;
  
  public static final int reverseSawtooth = 2131362364;
  
  public static final int right = 2131362365;
  
  public static final int right_icon = 2131362366;
  
  public static final int right_side = 2131362367;
  
  public static final int root = 2131362368;
  
  public static final int rounded = 2131362369;
  
  public static final int row_index_key = 2131362370;
  
  public static final int satellite = 2131362371;
  
  public static final int save_non_transition_alpha = 2131362372;
  
  public static final int save_overlay_view = 2131362373;
  
  public static final int sawtooth = 2131362374;
  
  public static final int scale = 2131362375;
  
  public static final int screen = 2131362376;
  
  public static final int scroll = 2131362377;
  
  public static final int scrollIndicatorDown = 2131362378;
  
  public static final int scrollIndicatorUp = 2131362379;
  
  public static final int scrollView = 2131362380;
  
  public static final int scrollView_doctor = 2131362381;
  
  public static final int scrollView_medical = 2131362382;
  
  public static final int scrollView_medicine = 2131362383;
  
  public static final int scrollView_services = 2131362384;
  
  /**
   * scrollable, 2131362385, comes after all the camelCase scroll names because its lowercase a
   * sorts after every uppercase letter.
   */
  public static final int scrollable = 2131362385;
  
  /**
   * searchFutsal is 2131362386, one below search_badge, because the capital F sorts ahead of the
   * underscore.
   */
  public static final int searchFutsal = 2131362386;
  
  public static final int search_badge = 2131362387;
  
  public static final int search_bar = 2131362388;
  
  public static final int search_button = 2131362389;
  
  public static final int search_clinic_doctor = 2131362390;
  
  public static final int search_close_btn = 2131362391;
  
  public static final int search_doctor = 2131362392;
  
  public static final int search_drugBrand = 2131362393;
  
  public static final int search_edit_frame = 2131362394;
  
  public static final int search_go_btn = 2131362395;
  
  public static final int search_mag_icon = 2131362396;
  
  public static final int search_medical = 2131362397;
  
  public static final int search_medicine = 2131362398;
  
  public static final int search_plate = 2131362399;
  
  /**
   * search_recycler_view and its five suffixed forms hold six consecutive values, 2131362400
   * through 2131362405.
   */
  public static final int search_recycler_view = 2131362400;
  
  public static final int search_recycler_view_descriminator = 2131362401;
  
  public static final int search_recycler_view_doctor = 2131362402;
  
  public static final int search_recycler_view_medical = 2131362403;
  
  public static final int search_recycler_view_medicine = 2131362404;
  
  public static final int search_recycler_view_services = 2131362405;
  
  public static final int search_src_text = 2131362406;
  
  public static final int search_voice_btn = 2131362407;
  
  public static final int seekbar = 2131362408;
  
  public static final int seekbar_value = 2131362409;
  
  public static final int select_dialog_listview = 2131362410;
  
  public static final int selected = 2131362411;
  
  public static final int shadowLayout = 2131362412;
  
  public static final int shortcut = 2131362413;
  
  public static final int showCustom = 2131362414;
  
  public static final int showHome = 2131362415;
  
  public static final int showTitle = 2131362416;
  
  public static final int sign_up_layout = 2131362417;
  
  public static final int sign_up_verify_layout = 2131362418;
  
  public static final int sin = 2131362419;
  
  public static final int skipCollapsed = 2131362420;
  
  public static final int slide = 2131362421;
  
  public static final int slide_over = 2131362422;
  
  public static final int smallLabel = 2131362423;
  
  public static final int snackbar_action = 2131362424;
  
  public static final int snackbar_text = 2131362425;
  
  public static final int snap = 2131362426;
  
  public static final int snapMargins = 2131362427;
  
  public static final int spacer = 2131362428;
  
  public static final int spinner = 2131362429;
  
  public static final int spinner_foodType = 2131362430;
  
  public static final int spinner_height = 2131362431;
  
  public static final int spinner_weight = 2131362432;
  
  public static final int spline = 2131362433;
  
  public static final int split_action_bar = 2131362434;
  
  public static final int spread = 2131362435;
  
  public static final int spread_inside = 2131362436;
  
  public static final int square = 2131362437;
  
  public static final int src_atop = 2131362438;
  
  public static final int src_in = 2131362439;
  
  public static final int src_over = 2131362440;
  
  public static final int standard = 2131362441;
  
  /**
   * start, startHorizontal and startVertical hold 2131362442 through 2131362444. The bare name
   * comes first, then the two extensions in the order of their capitals, H before V.
   */
  public static final int start = 2131362442;
  
  public static final int startHorizontal = 2131362443;
  
  public static final int startVertical = 2131362444;
  
  public static final int status_bar_latest_event_content = 2131362445;
  
  public static final int stretch = 2131362446;
  
  public static final int submenuarrow = 2131362447;
  
  public static final int submit_area = 2131362448;
  
  public static final int sugar_root = 2131362449;
  
  public static final int swipeRefreshLayout = 2131362450;
  
  public static final int switchWidget = 2131362451;
  
  public static final int switch_emergency_alert_notification = 2131362452;
  
  public static final int switch_emergency_notification = 2131362453;
  
  public static final int tabDots = 2131362454;
  
  public static final int tabMode = 2131362455;
  
  public static final int tab_layout = 2131362456;
  
  public static final int tab_layout_search = 2131362457;
  
  public static final int tableRow5 = 2131362458;
  
  /**
   * The eight tag_ names fill 2131362459 through 2131362466, in alphabetical order of the text
   * after tag_, so the tag_accessibility_ names come first and the tag_unhandled_ names last.
   */
  public static final int tag_accessibility_actions = 2131362459;
  
  public static final int tag_accessibility_clickable_spans = 2131362460;
  
  public static final int tag_accessibility_heading = 2131362461;
  
  public static final int tag_accessibility_pane_title = 2131362462;
  
  public static final int tag_screen_reader_focusable = 2131362463;
  
  public static final int tag_transition_group = 2131362464;
  
  public static final int tag_unhandled_key_event_manager = 2131362465;
  
  public static final int tag_unhandled_key_listeners = 2131362466;
  
  public static final int terrain = 2131362467;
  
  public static final int test_checkbox_android_button_tint = 2131362468;
  
  public static final int test_checkbox_app_button_tint = 2131362469;
  
  /**
   * The text names show each ordering rule at once. text is 2131362470; then come text2 (a digit);
   * then textEnd, textSpacerNoButtons, textSpacerNoTitle, textStart, textView and textViewTitle
   * (capitals); then text_input_end_icon and text_input_start_icon (underscore); and last
   * textinput_counter at 2131362480 (lowercase i).
   */
  public static final int text = 2131362470;
  
  public static final int text2 = 2131362471;
  
  public static final int textEnd = 2131362472;
  
  public static final int textSpacerNoButtons = 2131362473;
  
  public static final int textSpacerNoTitle = 2131362474;
  
  public static final int textStart = 2131362475;
  
  public static final int textView = 2131362476;
  
  public static final int textViewTitle = 2131362477;
  
  public static final int text_input_end_icon = 2131362478;
  
  public static final int text_input_start_icon = 2131362479;
  
  /**
   * textinput_counter opens the six textinput_ names, 2131362480 through 2131362485, which sort
   * after the text_input_ pair because i follows the underscore.
   */
  public static final int textinput_counter = 2131362480;
  
  public static final int textinput_error = 2131362481;
  
  public static final int textinput_helper_text = 2131362482;
  
  public static final int textinput_placeholder = 2131362483;
  
  public static final int textinput_prefix_text = 2131362484;
  
  public static final int textinput_suffix_text = 2131362485;
  
  public static final int textview_first = 2131362486;
  
  public static final int textview_second = 2131362487;
  
  public static final int time = 2131362488;
  
  public static final int title = 2131362489;
  
  public static final int titleDividerNoCustom = 2131362490;
  
  public static final int title_template = 2131362491;
  
  public static final int toggle = 2131362492;
  
  /**
   * toolbar, toolbarLayout and toolbar_layout are three fields holding 2131362493, 2131362494 and
   * 2131362495. The two longer names differ only in case and underscore, so writing one in place
   * of the other still compiles but reads a different value.
   */
  public static final int toolbar = 2131362493;
  
  public static final int toolbarLayout = 2131362494;
  
  public static final int toolbar_layout = 2131362495;
  
  public static final int top = 2131362496;
  
  public static final int topPanel = 2131362497;
  
  public static final int total_medicine = 2131362498;
  
  public static final int touch_outside = 2131362499;
  
  public static final int transitionToEnd = 2131362500;
  
  public static final int transitionToStart = 2131362501;
  
  public static final int transition_current_scene = 2131362502;
  
  public static final int transition_layout_save = 2131362503;
  
  public static final int transition_position = 2131362504;
  
  public static final int transition_scene_layoutid_cache = 2131362505;
  
  public static final int transition_transform = 2131362506;
  
  public static final int triangle = 2131362507;
  
  public static final int tvContent = 2131362508;
  
  /**
   * The 115 names with the txt_ prefix run from txt_about_us at 2131362509 to
   * txt_weight_suggestion_text at 2131362623.
   */
  public static final int txt_about_us = 2131362509;
  
  public static final int txt_adult_dose_info = 2131362510;
  
  public static final int txt_adult_dose_title_info = 2131362511;
  
  public static final int txt_available_in = 2131362512;
  
  public static final int txt_bmi_range = 2131362513;
  
  public static final int txt_bmicategory = 2131362514;
  
  public static final int txt_bp_date = 2131362515;
  
  public static final int txt_bp_time = 2131362516;
  
  public static final int txt_brand_company_name_info = 2131362517;
  
  public static final int txt_brand_dose_info = 2131362518;
  
  public static final int txt_brand_name = 2131362519;
  
  public static final int txt_brand_name_info = 2131362520;
  
  public static final int txt_child_dose_info = 2131362521;
  
  public static final int txt_child_dose_title_info = 2131362522;
  
  public static final int txt_comment_date = 2131362523;
  
  public static final int txt_comments = 2131362524;
  
  public static final int txt_date = 2131362525;
  
  public static final int txt_datecode = 2131362526;
  
  public static final int txt_delivery_available = 2131362527;
  
  public static final int txt_delivery_notes = 2131362528;
  
  public static final int txt_description = 2131362529;
  
  public static final int txt_diastolic = 2131362530;
  
  public static final int txt_discount_code = 2131362531;
  
  public static final int txt_discount_note = 2131362532;
  
  public static final int txt_disease_name = 2131362533;
  
  public static final int txt_doctor_associatedWith = 2131362534;
  
  public static final int txt_doctor_available_time = 2131362535;
  
  public static final int txt_doctor_education = 2131362536;
  
  public static final int txt_doctor_email_contact = 2131362537;
  
  public static final int txt_doctor_name = 2131362538;
  
  public static final int txt_doctor_nmc_no = 2131362539;
  
  public static final int txt_doctor_specialist = 2131362540;
  
  public static final int txt_dont = 2131362541;
  
  public static final int txt_dos = 2131362542;
  
  public static final int txt_dose = 2131362543;
  
  public static final int txt_drug_form = 2131362544;
  
  public static final int txt_drug_generic_name = 2131362545;
  
  public static final int txt_drugbrand_company_name = 2131362546;
  
  public static final int txt_drugbrand_dose = 2131362547;
  
  public static final int txt_drugbrand_general_name = 2131362548;
  
  public static final int txt_drugbrand_name = 2131362549;
  
  public static final int txt_emergency_createdTime = 2131362550;
  
  public static final int txt_emergency_description = 2131362551;
  
  public static final int txt_emergency_expiring = 2131362552;
  
  public static final int txt_emergency_phone_no = 2131362553;
  
  public static final int txt_emergency_title = 2131362554;
  
  public static final int txt_facebook = 2131362555;
  
  public static final int txt_facility_name = 2131362556;
  
  public static final int txt_food_type = 2131362557;
  
  public static final int txt_from_date = 2131362558;
  
  public static final int txt_futsalAddress = 2131362559;
  
  public static final int txt_futsalName = 2131362560;
  
  public static final int txt_futsalViews = 2131362561;
  
  public static final int txt_generic_name_info = 2131362562;
  
  public static final int txt_history_summary = 2131362563;
  
  public static final int txt_history_text = 2131362564;
  
  public static final int txt_history_title = 2131362565;
  
  public static final int txt_hotlines = 2131362566;
  
  /**
   * The txt_job_apply_ and txt_job_medical_ names hold 2131362567 through 2131362578, with apply
   * before medical because a precedes m.
   */
  public static final int txt_job_apply_email = 2131362567;
  
  public static final int txt_job_apply_fileName = 2131362568;
  
  public static final int txt_job_apply_medical_name = 2131362569;
  
  public static final int txt_job_apply_name = 2131362570;
  
  public static final int txt_job_apply_phoneNo = 2131362571;
  
  public static final int txt_job_medical_address = 2131362572;
  
  public static final int txt_job_medical_applybefore = 2131362573;
  
  public static final int txt_job_medical_description = 2131362574;
  
  public static final int txt_job_medical_name = 2131362575;
  
  public static final int txt_job_medical_noOfOpenings = 2131362576;
  
  public static final int txt_job_medical_salary = 2131362577;
  
  public static final int txt_job_medical_title = 2131362578;
  
  public static final int txt_licenseContent = 2131362579;
  
  public static final int txt_loading_msg = 2131362580;
  
  public static final int txt_medicine_composition = 2131362581;
  
  public static final int txt_medicine_general_name = 2131362582;
  
  public static final int txt_medicine_name = 2131362583;
  
  public static final int txt_medicine_prescription = 2131362584;
  
  public static final int txt_mobile_number = 2131362585;
  
  public static final int txt_mode_of_action_info = 2131362586;
  
  public static final int txt_mode_of_action_title_info = 2131362587;
  
  public static final int txt_msg_description = 2131362588;
  
  public static final int txt_msg_in_short = 2131362589;
  
  public static final int txt_myEmailId = 2131362590;
  
  public static final int txt_normal_wt = 2131362591;
  
  public static final int txt_nutrition_description = 2131362592;
  
  public static final int txt_nutrition_name = 2131362593;
  
  public static final int txt_nutritions = 2131362594;
  
  public static final int txt_office_phone = 2131362595;
  
  public static final int txt_orgAddress = 2131362596;
  
  public static final int txt_orgName = 2131362597;
  
  public static final int txt_orgViews = 2131362598;
  
  public static final int txt_org_distance = 2131362599;
  
  public static final int txt_precaution_info = 2131362600;
  
  public static final int txt_precaution_title_info = 2131362601;
  
  public static final int txt_pulse = 2131362602;
  
  public static final int txt_ratedUser = 2131362603;
  
  public static final int txt_req_title = 2131362604;
  
  public static final int txt_search_brand_error = 2131362605;
  
  public static final int txt_search_generic_error = 2131362606;
  
  public static final int txt_service_name = 2131362607;
  
  public static final int txt_side_effect_info = 2131362608;
  
  public static final int txt_side_effects_title_info = 2131362609;
  
  public static final int txt_spec_name = 2131362610;
  
  public static final int txt_sugar_measure_desc = 2131362611;
  
  public static final int txt_sugar_measurment = 2131362612;
  
  public static final int txt_supported_users = 2131362613;
  
  public static final int txt_symptoms = 2131362614;
  
  public static final int txt_systolic = 2131362615;
  
  public static final int txt_title = 2131362616;
  
  public static final int txt_to_date = 2131362617;
  
  public static final int txt_userNotes = 2131362618;
  
  public static final int txt_user_review_summary = 2131362619;
  
  public static final int txt_useremail = 2131362620;
  
  public static final int txt_website = 2131362621;
  
  public static final int txt_weight_suggestion = 2131362622;
  
  /**
   * txt_weight_suggestion_text, at 2131362623, follows txt_weight_suggestion as its extension and
   * closes the txt_ run.
   */
  public static final int txt_weight_suggestion_text = 2131362623;
  
  /**
   * unchecked is the first name after the txt_ run, at 2131362624, which is 832 above ALT.
   */
  public static final int unchecked = 2131362624;
  
  public static final int uniform = 2131362625;
  
  public static final int unlabeled = 2131362626;
  
  public static final int up = 2131362627;
  
  public static final int url = 2131362628;
  
  public static final int useLogo = 2131362629;
  
  public static final int vertical = 2131362630;
  
  public static final int video_title = 2131362631;
  
  public static final int viewDivider = 2131362632;
  
  public static final int view_offset_helper = 2131362633;
  
  /**
   * view_pager and view_pager_search are 2131362634 and 2131362635. view_offset_helper comes
   * before them because o precedes p.
   */
  public static final int view_pager = 2131362634;
  
  public static final int view_pager_search = 2131362635;
  
  public static final int visible = 2131362636;
  
  public static final int visible_removing_fragment_view_tag = 2131362637;
  
  public static final int webLayout = 2131362638;
  
  public static final int wide = 2131362639;
  
  public static final int withText = 2131362640;
  
  public static final int withinBounds = 2131362641;
  
  public static final int wrap = 2131362642;
  
  public static final int wrap_content = 2131362643;
  
  public static final int youtube_button = 2131362644;
  
  public static final int youtube_player_seekbar = 2131362645;
  
  public static final int youtube_view = 2131362646;
  
  /**
   * zoom holds the largest value, 2131362647, which is 855 above ALT and 16121000 below
   * Integer.MAX_VALUE, so every constant here is a positive int. The 856 values are pairwise
   * distinct, so any selection of them can serve as case labels in one switch without a
   * duplicate-label error.
   */
  public static final int zoom = 2131362647;
}
