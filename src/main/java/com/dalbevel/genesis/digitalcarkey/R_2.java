/*
 * Maps each named resource of the application to the int ID that Android resource and view APIs
 * accept, with nested holder classes, one per kind of resource. Code reads a field such as
 * layout.activity_intro and passes the number to a framework call, which resolves it against the
 * packaged resources at run time; the ints themselves carry no content. Apart from styleable, the
 * values inside one holder share their top two bytes, which sets that holder apart from the
 * others. The styleable holder instead pairs arrays of attribute IDs with index constants that are
 * used together when a view reads its styled attributes. Nothing here keeps state beyond these
 * static fields, and no call order applies.
 */
package com.dalbevel.genesis.digitalcarkey;

/**
 * Acts only as a namespace: it is final and its constructor is private, so it can be neither
 * subclassed nor instantiated, and all access goes through the static nested classes and their
 * static fields. Because the fields are public static but not final, they are not compile-time
 * constants in the Java sense. Each use reads the field at run time, and none of them can appear
 * as a case label in a switch statement, so branching on an ID needs if/else comparisons.
 */
public final class R_2 {
  /**
   * Private so that no instance can be created; an instance would hold nothing, since every member
   * of this class is static.
   */
  private R_2() {}

  /**
   * Holds IDs of animation resources. Such an ID goes to calls like
   * AnimationUtils.loadAnimation(context, id), or as a pair to
   * Activity.overridePendingTransition(enterId, exitId), which takes one animation for the
   * incoming screen and one for the outgoing screen.
   */
  public static final class anim {
    /**
     * Worked example of Android's packed ID layout: 0x7f01000c splits into 0x7f, the package byte
     * for the app's own resources, 0x01, the type byte shared by all five anim entries here, and
     * 0x000c, the entry index. The next field, anim_fade_out, is 0x7f01000d, one entry further on.
     * Only the full int means anything to the framework, so code should neither build these
     * numbers itself nor split them apart.
     */
    public static int anim_fade_in=0x7f01000c;
    public static int anim_fade_out=0x7f01000d;
    public static int anim_slide_in_right=0x7f01000e;
    public static int anim_slide_out_right=0x7f01000f;
    /**
     * The five anim entries occupy the consecutive indices 0x000c to 0x0010 in name order. A new
     * anim resource whose name sorts between two of these would push the later values up. That is
     * harmless while code refers to the fields by name, but raw numbers written to files,
     * preferences or messages would then point at a different resource.
     */
    public static int anim_stay=0x7f010010;

    /**
     * Private constructor, as in every holder here: the class exists only for its static fields.
     */
    private anim() {}
  }

  /**
   * Holds the ID of an array resource. Whether it is read with Resources.getStringArray,
   * getIntArray or obtainTypedArray depends on how the array is declared in the resources; the int
   * alone does not tell which kind it is.
   */
  public static final class array {
    /**
     * The element count and order come from the resource definition. Code that maps a selected
     * position back to a meaning should take both from the array it reads at run time rather than
     * assume fixed positions.
     */
    public static int relation=0x7f030000;

    private array() {}
  }

  /**
   * Holds IDs of custom attributes that XML layouts, styles and themes can set. The styleable
   * arrays further down contain these same numbers, which is how an attribute written in XML is
   * matched to a slot when a custom view reads its attributes.
   */
  public static final class attr {
    public static int centered=0x7f0400b0;
    /**
     * This is a different resource from color.colorPrimary: this one is 0x7f040117, an attribute
     * ID, while the color entry is 0x7f060030. Passing this value where a color resource ID is
     * expected, or the reverse, looks up the wrong kind of resource. It is also element 0 of
     * styleable.HmaDKTextView.
     */
    public static int colorPrimary=0x7f040117;
    public static int fadeDelay=0x7f0401f8;
    public static int fadeLength=0x7f0401f9;
    public static int fades=0x7f0401fa;
    public static int gapWidth=0x7f040235;
    /**
     * Element 1 of styleable.HmaDKTextView, so a view reading that array finds the value that a
     * layout, style or theme gave this attribute at slot HmaDKTextView_hmc_font. The attribute's
     * declaration sets what kind of value it accepts; this int does not.
     */
    public static int hmc_font=0x7f040255;
    public static int lineWidth=0x7f0402f2;
    public static int selectedColor=0x7f0403ea;
    public static int strokeWidth=0x7f040436;
    public static int unselectedColor=0x7f0404fe;
    /**
     * The six vpi...PageIndicatorStyle attributes, 0x7f04050d to 0x7f040512, are consecutive and
     * make up styleable.ViewPagerIndicator in the same order. An attribute of this kind can be
     * passed as the defStyleAttr argument of obtainStyledAttributes. The style that the current
     * theme assigns to it then applies to every attribute the layout leaves unset.
     */
    public static int vpiCirclePageIndicatorStyle=0x7f04050d;
    public static int vpiIconPageIndicatorStyle=0x7f04050e;
    public static int vpiLinePageIndicatorStyle=0x7f04050f;
    public static int vpiTabPageIndicatorStyle=0x7f040510;
    public static int vpiTitlePageIndicatorStyle=0x7f040511;
    public static int vpiUnderlinePageIndicatorStyle=0x7f040512;

    private attr() {}
  }

  /**
   * Holds IDs of boolean resources, read with Resources.getBoolean(id). The value returned can
   * differ by device configuration when the resources define variants, so it is read from the
   * resources rather than fixed in code.
   */
  public static final class bool {
    /**
     * The default_* booleans here, like the default_* entries under color, dimen and integer,
     * share words with the indicator attributes above. Reading one yields a value that a caller
     * can pass as the fallback argument of a TypedArray getter, so an attribute left unset in XML
     * still gets a value.
     */
    public static int default_circle_indicator_centered=0x7f050002;
    public static int default_circle_indicator_snap=0x7f050003;
    public static int default_line_indicator_centered=0x7f050004;
    public static int default_title_indicator_selected_bold=0x7f050005;
    public static int default_underline_indicator_fades=0x7f050006;

    private bool() {}
  }

  /**
   * Holds IDs of color resources. The int here is a lookup key, not an ARGB value;
   * Context.getColor(id) or Resources.getColor(id, theme) resolves it to the actual color.
   */
  public static final class color {
    public static int colorAccent=0x7f06002f;
    public static int colorPrimary=0x7f060030;
    public static int colorPrimaryDark=0x7f060031;
    /**
     * The characters after color_ are part of the name only. The field holds 0x7f060032, so
     * passing it straight to View.setBackgroundColor or Paint.setColor would paint the ID's own
     * bits as a color. Resolve it with Context.getColor first.
     */
    public static int color_a36b4f=0x7f060032;
    public static int color_ebeef2=0x7f060033;
    public static int default_circle_indicator_fill_color=0x7f06003f;
    public static int default_circle_indicator_page_color=0x7f060040;
    public static int default_circle_indicator_stroke_color=0x7f060041;
    public static int default_line_indicator_selected_color=0x7f060042;
    public static int default_line_indicator_unselected_color=0x7f060043;
    /**
     * The indicator color defaults sit at 0x7f06003f to 0x7f060047 in name order. As with every
     * holder, stepping from one color to another by adding offsets depends on that ordering
     * staying put, so code should name each field it means.
     */
    public static int default_title_indicator_footer_color=0x7f060044;
    public static int default_title_indicator_selected_color=0x7f060045;
    public static int default_title_indicator_text_color=0x7f060046;
    public static int default_underline_indicator_selected_color=0x7f060047;
    public static int intro_background_color=0x7f060078;

    private color() {}
  }

  /**
   * Holds IDs of dimension resources. Resources.getDimension(id) returns the size in pixels as a
   * float for the current display. getDimensionPixelSize rounds it to an int and
   * getDimensionPixelOffset truncates it, so pick the accessor that matches what the receiving API
   * needs.
   */
  public static final class dimen {
    /**
     * The margin dimensions are keys only. A caller setting padding or layout margins passes the
     * result of getDimensionPixelSize or getDimensionPixelOffset, because those APIs take pixels,
     * not resource IDs.
     */
    public static int activity_horizontal_margin=0x7f070051;
    public static int activity_vertical_margin=0x7f070052;
    /**
     * Worked example of the conversion: if this dimension were 3dp on a display with density 2.0,
     * getDimension would return 6.0f and getDimensionPixelSize would return 6. The defined size
     * lives in the resources; only its key is here.
     */
    public static int default_circle_indicator_radius=0x7f070060;
    public static int default_circle_indicator_stroke_width=0x7f070061;
    public static int default_line_indicator_gap_width=0x7f070062;
    public static int default_line_indicator_line_width=0x7f070063;
    public static int default_line_indicator_stroke_width=0x7f070064;
    public static int default_title_indicator_clip_padding=0x7f070065;
    public static int default_title_indicator_footer_indicator_height=0x7f070066;
    public static int default_title_indicator_footer_indicator_underline_padding=0x7f070067;
    public static int default_title_indicator_footer_line_height=0x7f070068;
    public static int default_title_indicator_footer_padding=0x7f070069;
    /**
     * TextView.setTextSize(float) treats its argument as sp. A pixel value read from this
     * dimension with getDimension must therefore go through
     * setTextSize(TypedValue.COMPLEX_UNIT_PX, value), or the size is scaled a second time.
     */
    public static int default_title_indicator_text_size=0x7f07006a;
    public static int default_title_indicator_title_padding=0x7f07006b;
    public static int default_title_indicator_top_padding=0x7f07006c;
    /**
     * fab_margin, indicator_margin and nav_header_height sit far apart numerically (0x7f07009f,
     * 0x7f0700aa, 0x7f07031d) although they are neighbours in this list. The distance between two
     * values says nothing about how related the resources are.
     */
    public static int fab_margin=0x7f07009f;
    public static int indicator_margin=0x7f0700aa;
    public static int nav_header_height=0x7f07031d;
    public static int nav_header_vertical_spacing=0x7f07031e;

    private dimen() {}
  }

  /**
   * Holds IDs of drawable resources, such as images or XML shape and selector definitions.
   * ImageView.setImageResource(id), View.setBackgroundResource(id) and Context.getDrawable(id)
   * resolve them. The int does not reveal which file format stands behind an entry.
   */
  public static final class drawable {
    /**
     * The runs of letters and digits inside names such as this one, the border_ entries and the
     * text_color_ entries belong to the identifiers only. The fields hold resource IDs, so a
     * caller that needs a color must load the drawable and never derive anything from the name.
     */
    public static int background_131313_top_radius=0x7f08007a;
    public static int background_e6ffffff_border_131313_radius=0x7f08007b;
    public static int background_f8f8f8_boarder_d7dcde=0x7f08007c;
    public static int background_ffffff_boarder_d7dcde=0x7f08007d;
    public static int border_000000_4e4e4e=0x7f08007e;
    public static int border_ffffff_b7b7b7=0x7f08007f;
    public static int bottom_e7edef_border=0x7f080080;
    /**
     * Shares its name with id.btn_back (0x7f090085), which is a view ID. Java keeps the two apart
     * by holder class. Passing drawable.btn_back to findViewById, or id.btn_back to
     * setImageResource, compiles, yet it refers to a resource of another type.
     */
    public static int btn_back=0x7f080081;
    public static int btn_back_white=0x7f080082;
    public static int btn_ch_car_nor=0x7f080083;
    public static int btn_ch_car_sel=0x7f080084;
    public static int btn_close=0x7f080089;
    public static int btn_close_black=0x7f08008a;
    public static int btn_delete=0x7f08008b;
    public static int btn_input_delete=0x7f08008c;
    public static int btn_list_down=0x7f08008d;
    public static int btn_list_edit=0x7f08008e;
    public static int btn_list_next=0x7f08008f;
    public static int btn_list_next_1=0x7f080090;
    public static int btn_list_plus=0x7f080091;
    public static int btn_list_up=0x7f080092;
    public static int btn_main_down=0x7f080093;
    public static int btn_main_key_share=0x7f080094;
    public static int btn_main_list=0x7f080095;
    public static int btn_main_mark=0x7f080096;
    public static int btn_main_mark_off=0x7f080097;
    public static int btn_main_mark_on=0x7f080098;
    public static int btn_main_menu=0x7f080099;
    public static int btn_main_menu_nor=0x7f08009a;
    public static int btn_main_menu_sel=0x7f08009b;
    public static int btn_main_mode=0x7f08009c;
    public static int btn_main_order=0x7f08009d;
    public static int btn_main_panel=0x7f08009e;
    public static int btn_main_pannel_01=0x7f08009f;
    public static int btn_main_pannel_02=0x7f0800a0;
    public static int btn_main_setting=0x7f0800a1;
    public static int btn_pin_delete=0x7f0800a2;
    public static int btn_plus=0x7f0800a3;
    public static int btn_plus_nor=0x7f0800a4;
    public static int btn_plus_sel=0x7f0800a5;
    public static int btn_reset_n=0x7f0800aa;
    public static int btn_rke_from_rspa=0x7f0800ab;
    public static int btn_rke_from_rspa_back=0x7f0800ac;
    public static int btn_rke_from_rspa_back_disable=0x7f0800ad;
    public static int btn_rke_from_rspa_disable=0x7f0800ae;
    public static int btn_share=0x7f0800af;
    public static int btn_update_large=0x7f0800b0;
    public static int btn_update_large_white=0x7f0800b1;
    public static int btn_vehicle_gradient=0x7f0800b2;
    /**
     * The sixteen car_door_ entries are named after every subset of the digits 1 to 4, with
     * car_door_0 for none. Their IDs follow name order, not a bit pattern: car_door_1_2_3_4 is
     * 0x7f0800b7, car_door_1_2_4 is 0x7f0800b8 and car_door_2 comes only at 0x7f0800bc. Code
     * choosing one from a set of flags needs an explicit table from each combination to its field.
     * For flag value 3, car_door_0 + 3 gives 0x7f0800b6, which is car_door_1_2_3, not
     * car_door_1_2.
     */
    public static int car_door_0=0x7f0800b3;
    public static int car_door_1=0x7f0800b4;
    public static int car_door_1_2=0x7f0800b5;
    public static int car_door_1_2_3=0x7f0800b6;
    public static int car_door_1_2_3_4=0x7f0800b7;
    public static int car_door_1_2_4=0x7f0800b8;
    public static int car_door_1_3=0x7f0800b9;
    public static int car_door_1_3_4=0x7f0800ba;
    public static int car_door_1_4=0x7f0800bb;
    public static int car_door_2=0x7f0800bc;
    public static int car_door_2_3=0x7f0800bd;
    public static int car_door_2_3_4=0x7f0800be;
    public static int car_door_2_4=0x7f0800bf;
    public static int car_door_3=0x7f0800c0;
    public static int car_door_3_4=0x7f0800c1;
    public static int car_door_4=0x7f0800c2;
    public static int check_button_default=0x7f0800c3;
    public static int circle_indicator_selector=0x7f0800c4;
    public static int color_199dce=0x7f0800c5;
    public static int color_eeeeee=0x7f0800c6;
    public static int color_ffffff=0x7f0800c7;
    /**
     * custom_progress_drawable, my_progress_indeterminate, g_intro_progress and loading_animation
     * are drawable IDs like the rest. Whether one animates depends on the drawable defined behind
     * it. ProgressBar.setProgressDrawable and setIndeterminateDrawable take a Drawable, so the ID
     * must be resolved with getDrawable before it is passed.
     */
    public static int custom_progress_drawable=0x7f0800de;
    public static int default_dot=0x7f0800df;
    public static int drawable_parking_bottom=0x7f0800e5;
    public static int drawable_parking_top=0x7f0800e6;
    public static int drawable_slide_parking_backward=0x7f0800e7;
    public static int drawable_slide_parking_forward=0x7f0800e8;
    public static int g_intro_progress=0x7f0800e9;
    /**
     * The numeric suffixes in families such as ic_access_, ic_rke_ and ic_sidemenu_ do not line up
     * with the IDs: ic_access_06 is 0x7f0800f1 and ic_access_08 is 0x7f0800f2. Code that chooses
     * an icon by number should map the number to its field through an array of these constants.
     */
    public static int ic_access_01=0x7f0800ec;
    public static int ic_access_02=0x7f0800ed;
    public static int ic_access_03=0x7f0800ee;
    public static int ic_access_04=0x7f0800ef;
    public static int ic_access_05=0x7f0800f0;
    public static int ic_access_06=0x7f0800f1;
    public static int ic_access_08=0x7f0800f2;
    public static int ic_access_09=0x7f0800f3;
    public static int ic_access_alert=0x7f0800f4;
    public static int ic_ble_connected=0x7f0800f6;
    public static int ic_ble_connecting=0x7f0800f7;
    public static int ic_ble_disconnect=0x7f0800f8;
    public static int ic_box_dow=0x7f0800f9;
    public static int ic_bt_off=0x7f0800fa;
    public static int ic_check_mark=0x7f080101;
    public static int ic_cmp_car=0x7f080104;
    public static int ic_key=0x7f080105;
    public static int ic_key_nor=0x7f080106;
    public static int ic_key_pre=0x7f080107;
    public static int ic_key_up=0x7f080108;
    public static int ic_key_xml=0x7f080109;
    public static int ic_launcher_background=0x7f08010b;
    public static int ic_launcher_foreground=0x7f08010c;
    public static int ic_list_down=0x7f08010d;
    public static int ic_list_search=0x7f08010e;
    public static int ic_list_up=0x7f08010f;
    public static int ic_loading=0x7f080110;
    public static int ic_main_favorite=0x7f080114;
    public static int ic_main_mark=0x7f080115;
    public static int ic_main_new=0x7f080116;
    public static int ic_main_point=0x7f080117;
    public static int ic_menu_camera=0x7f080118;
    public static int ic_menu_gallery=0x7f080119;
    public static int ic_menu_manage=0x7f08011a;
    public static int ic_menu_send=0x7f08011b;
    public static int ic_menu_share=0x7f08011c;
    public static int ic_menu_slideshow=0x7f08011d;
    /**
     * ic_noti_truck_open, ic_noti_trunk_ev and ic_noti_trunk_open are three distinct IDs
     * (0x7f080129, 0x7f08012a, 0x7f08012b) whose names differ by a few letters. Code choosing
     * among them has to name the exact field, since a near match compiles just as well.
     */
    public static int ic_noti_panic_off=0x7f080122;
    public static int ic_noti_panic_on=0x7f080123;
    public static int ic_noti_remote_start=0x7f080124;
    public static int ic_noti_remote_stop=0x7f080125;
    public static int ic_noti_rke_lock=0x7f080126;
    public static int ic_noti_rke_unlock=0x7f080127;
    public static int ic_noti_tailgate_open=0x7f080128;
    public static int ic_noti_truck_open=0x7f080129;
    public static int ic_noti_trunk_ev=0x7f08012a;
    public static int ic_noti_trunk_open=0x7f08012b;
    public static int ic_reg_ch=0x7f08012c;
    public static int ic_rg_plus=0x7f08012d;
    /**
     * ic_rke_01 to ic_rke_11 happen to sit on the eleven consecutive values 0x7f08012e to
     * 0x7f080138. Computing ic_rke_01 + (n - 1) works only while that holds. Any drawable added
     * with a name that sorts inside this run shifts the later values, so an array of the fields is
     * the dependable form.
     */
    public static int ic_rke_01=0x7f08012e;
    public static int ic_rke_02=0x7f08012f;
    public static int ic_rke_03=0x7f080130;
    public static int ic_rke_04=0x7f080131;
    public static int ic_rke_05=0x7f080132;
    public static int ic_rke_06=0x7f080133;
    public static int ic_rke_07=0x7f080134;
    public static int ic_rke_08=0x7f080135;
    public static int ic_rke_09=0x7f080136;
    public static int ic_rke_10=0x7f080137;
    public static int ic_rke_11=0x7f080138;
    /**
     * The ic_rspa_ drawables pair unsuffixed names with _0, _1 or _2 variants; for example
     * ic_rspa_error at 0x7f08013c is followed by ic_rspa_error_0 and ic_rspa_error_1. Each variant
     * is a separate resource, so code that depends on state must pick the exact field for each
     * case.
     */
    public static int ic_rspa_control=0x7f080139;
    public static int ic_rspa_control_0=0x7f08013a;
    public static int ic_rspa_control_2=0x7f08013b;
    public static int ic_rspa_error=0x7f08013c;
    public static int ic_rspa_error_0=0x7f08013d;
    public static int ic_rspa_error_1=0x7f08013e;
    public static int ic_rspa_finish=0x7f08013f;
    public static int ic_rspa_finish_0=0x7f080140;
    public static int ic_rspa_finish_1=0x7f080141;
    public static int ic_rspa_pause=0x7f080142;
    public static int ic_rspa_pause_0=0x7f080143;
    public static int ic_rspa_pause_1=0x7f080144;
    public static int ic_rspa_signal=0x7f080145;
    public static int ic_share_next=0x7f080147;
    public static int ic_sidemenu_02=0x7f080148;
    public static int ic_sidemenu_03=0x7f080149;
    public static int ic_sidemenu_04=0x7f08014a;
    public static int ic_sidemenu_05=0x7f08014b;
    public static int ic_sidemenu_06=0x7f08014c;
    public static int ic_sidemenu_07=0x7f08014d;
    public static int ic_sidemenu_08=0x7f08014e;
    public static int ic_sidemenu_09=0x7f08014f;
    public static int ic_sidemenu_10=0x7f080150;
    public static int ic_sidemenu_11=0x7f080151;
    public static int ic_sidemenu_12=0x7f080152;
    public static int ic_sidemenu_13=0x7f080153;
    public static int ic_sidemenu_camera=0x7f080154;
    public static int ic_sidemenu_ch=0x7f080155;
    public static int ic_stat_notification=0x7f080156;
    public static int ic_trunk_open_s=0x7f080157;
    public static int ic_trunk_open_s_nor=0x7f080158;
    public static int ic_trunk_open_s_pre=0x7f080159;
    public static int ic_update=0x7f08015a;
    /**
     * img_pin_num_01 and img_pin_num_02 are drawable IDs, while the id holder has the separate
     * view IDs iv_pin_num_01 to iv_pin_num_04 (0x7f0901d2 to 0x7f0901d5). Showing one of these
     * images on a PIN view means finding the view through an id field and passing a drawable field
     * to setImageResource; the two holders cannot stand in for each other.
     */
    public static int img_cardkey_reg_01=0x7f08015b;
    public static int img_cardkey_reg_02=0x7f08015c;
    public static int img_category_no_vehicle=0x7f08015d;
    public static int img_date_end=0x7f08015e;
    public static int img_date_start=0x7f08015f;
    public static int img_date_term=0x7f080160;
    public static int img_home_set_list=0x7f080161;
    public static int img_home_set_pannel=0x7f080162;
    public static int img_intro_logo=0x7f080163;
    public static int img_key_fail_1=0x7f080164;
    public static int img_nfc_fail_icon=0x7f080165;
    public static int img_nfc_succ_icon=0x7f080166;
    public static int img_pin=0x7f080167;
    public static int img_pin_num_01=0x7f080168;
    public static int img_pin_num_02=0x7f080169;
    public static int img_pop_003_n=0x7f08016a;
    public static int img_pop_008=0x7f08016b;
    public static int img_pop_010=0x7f08016c;
    public static int img_pop_gps_setting=0x7f08016d;
    public static int img_profile_default=0x7f08016e;
    public static int img_profile_default_03=0x7f08016f;
    public static int img_quick_2=0x7f080170;
    public static int img_quick_3=0x7f080171;
    public static int img_quick_4=0x7f080172;
    public static int img_rsap_infomaion_1=0x7f080173;
    public static int img_rspa_active_round=0x7f080174;
    public static int img_rspa_car=0x7f080175;
    public static int img_rspa_car_disable=0x7f080176;
    public static int img_rspa_car_s=0x7f080177;
    public static int img_rspa_car_s_suv=0x7f080178;
    public static int img_rspa_car_suv=0x7f080179;
    public static int img_rspa_round=0x7f08017a;
    public static int img_tg_off=0x7f08017b;
    public static int img_tg_on=0x7f08017c;
    public static int img_vehicle=0x7f08017d;
    public static int img_vehicle_shadow=0x7f08017e;
    /**
     * These have the same names as id.key_share_ble, id.key_share_nfc and id.key_share_rspa, yet
     * different values: 0x7f080180 here against 0x7f0901e4 there. Each holder's field is valid
     * only in calls that expect its resource type.
     */
    public static int key_share_ble=0x7f080180;
    public static int key_share_nfc=0x7f080181;
    public static int key_share_rspa=0x7f080182;
    public static int loading_animation=0x7f080183;
    /**
     * The ten main_panel_bg_ drawables occupy 0x7f08018f to 0x7f080198 in suffix order, so the
     * entry for suffix n now equals main_panel_bg_0 + n for n from 0 to 9; n = 4 gives 0x7f080193,
     * which is main_panel_bg_4. The values can shift when resources are added. An n outside 0 to 9
     * also lands on another drawable, such as main_switch_thumb_on at n = 10, so a bounds-checked
     * array of the fields is the robust form.
     */
    public static int main_panel_bg_0=0x7f08018f;
    public static int main_panel_bg_1=0x7f080190;
    public static int main_panel_bg_2=0x7f080191;
    public static int main_panel_bg_3=0x7f080192;
    public static int main_panel_bg_4=0x7f080193;
    public static int main_panel_bg_5=0x7f080194;
    public static int main_panel_bg_6=0x7f080195;
    public static int main_panel_bg_7=0x7f080196;
    public static int main_panel_bg_8=0x7f080197;
    public static int main_panel_bg_9=0x7f080198;
    public static int main_switch_thumb_on=0x7f080199;
    public static int main_switch_track_selector=0x7f08019a;
    public static int my_progress_indeterminate=0x7f0801ca;
    public static int pin_number_circle_bg=0x7f0801d9;
    public static int profile_img_round=0x7f0801da;
    public static int round_button_bg_000000=0x7f0801db;
    public static int round_button_bg_b7b7b7=0x7f0801dc;
    public static int seekbar_track_eeeeee_199dce=0x7f0801dd;
    public static int selected_dot=0x7f0801de;
    /**
     * side_backward_01 to _04 and side_forward_01 to _04 run consecutively from 0x7f0801df to
     * 0x7f0801e6, with backward first because of name order. The topview_ set below follows the
     * same pattern from 0x7f0801f7. Code that steps through either set should list its fields in
     * the order it wants.
     */
    public static int side_backward_01=0x7f0801df;
    public static int side_backward_02=0x7f0801e0;
    public static int side_backward_03=0x7f0801e1;
    public static int side_backward_04=0x7f0801e2;
    public static int side_forward_01=0x7f0801e3;
    public static int side_forward_02=0x7f0801e4;
    public static int side_forward_03=0x7f0801e5;
    public static int side_forward_04=0x7f0801e6;
    public static int side_nav_bar=0x7f0801e7;
    public static int step_cicle_nor=0x7f0801e8;
    public static int step_cicle_pre=0x7f0801e9;
    public static int step_line_nor=0x7f0801ea;
    public static int step_line_pre=0x7f0801eb;
    public static int switch_thumb_on=0x7f0801ec;
    public static int switch_thumb_shadow=0x7f0801ed;
    /**
     * Although named text_color_, these entries are registered under the drawable type byte 0x08,
     * not the color type byte 0x06 used by the color holder. They must be resolved through the API
     * that matches their registered type.
     */
    public static int text_color_212122_ff4848=0x7f0801ef;
    public static int text_color_7f7f7f_ff3e3e=0x7f0801f0;
    public static int text_color_driver=0x7f0801f1;
    public static int text_color_driver_type=0x7f0801f2;
    public static int text_color_expired_date=0x7f0801f3;
    public static int text_color_vehicle_detail_btn=0x7f0801f4;
    public static int topview_backward_01=0x7f0801f7;
    public static int topview_backward_02=0x7f0801f8;
    public static int topview_backward_03=0x7f0801f9;
    public static int topview_backward_04=0x7f0801fa;
    public static int topview_forward_01=0x7f0801fb;
    public static int topview_forward_02=0x7f0801fc;
    public static int topview_forward_03=0x7f0801fd;
    public static int topview_forward_04=0x7f0801fe;
    /**
     * The vehicle_ drawables include groups made of an unsuffixed name plus _nor and _pre forms,
     * such as vehicle_lock, vehicle_lock_nor and vehicle_lock_pre (0x7f080201 to 0x7f080203). Each
     * has its own ID, and code that references the unsuffixed one gets whatever that resource
     * itself defines.
     */
    public static int vehicle_edit_name_border=0x7f0801ff;
    public static int vehicle_image_border=0x7f080200;
    public static int vehicle_lock=0x7f080201;
    public static int vehicle_lock_nor=0x7f080202;
    public static int vehicle_lock_pre=0x7f080203;
    public static int vehicle_nor=0x7f080204;
    public static int vehicle_part_door=0x7f080205;
    public static int vehicle_part_line=0x7f080206;
    public static int vehicle_part_line_nor=0x7f080207;
    public static int vehicle_part_line_pre=0x7f080208;
    public static int vehicle_part_line_vertical=0x7f080209;
    public static int vehicle_part_n=0x7f08020a;
    public static int vehicle_part_nor=0x7f08020b;
    public static int vehicle_part_p=0x7f08020c;
    public static int vehicle_part_pre=0x7f08020d;
    public static int vehicle_select_border=0x7f08020e;
    public static int vehicle_select_order=0x7f08020f;
    public static int vehicle_select_order_nor=0x7f080210;
    public static int vehicle_select_order_pre=0x7f080211;
    public static int vehicle_tire_line_1=0x7f080212;
    public static int vehicle_tire_line_2=0x7f080213;
    public static int white_bg_bottom_border=0x7f080214;
    public static int white_bg_round_layout=0x7f080215;
    public static int white_bg_spinner_layout=0x7f080216;

    private drawable() {}
  }

  /**
   * Holds IDs that XML assigns to views and menu items. findViewById(id) searches the hierarchy
   * under the view or window it is called on and returns null when nothing there carries the ID. A
   * field existing here therefore does not mean the current layout contains that view, and when
   * several views share an ID the search returns the first match in its subtree.
   */
  public static final class id {
    /**
     * These five capitalized names sort before the lowercase ones, which is why they hold the
     * lowest values here, 0x7f090007 to 0x7f09000b. Like every field in this holder they are plain
     * IDs and hold no font data themselves.
     */
    public static int GenesisSansHeadGlobalLight=0x7f090007;
    public static int GenesisSansHeadGlobalRegular=0x7f090008;
    public static int GenesisSansTextGlobalBold=0x7f090009;
    public static int GenesisSansTextGlobalMedium=0x7f09000a;
    public static int GenesisSansTextGlobalRegular=0x7f09000b;
    public static int PreviousButton=0x7f09000f;
    /**
     * The action_ IDs can be compared with MenuItem.getItemId() in onOptionsItemSelected. Because
     * these fields are not final, the comparison has to be an if/else chain; a switch with case
     * R_2.id.action_save does not compile.
     */
    public static int action_ble=0x7f090045;
    public static int action_delete=0x7f090048;
    public static int action_dkc=0x7f09004a;
    public static int action_nfc=0x7f090051;
    public static int action_save=0x7f090052;
    public static int add_ons=0x7f090057;
    public static int add_ons_area=0x7f090058;
    public static int add_ons_line=0x7f090059;
    public static int add_ons_menu=0x7f09005a;
    public static int ble_connection=0x7f090074;
    public static int ble_setting_info=0x7f090075;
    /**
     * btnBack (0x7f09007c), btn_back (0x7f090085), btn_back_imagebutton and title_back_btn are
     * four different view IDs. Looking one up in a layout that declares another returns null, so
     * code must use the field whose name matches the android:id in the layout it searches.
     */
    public static int btnBack=0x7f09007c;
    public static int btnCarInfo=0x7f09007d;
    public static int btnDigitalKey=0x7f09007e;
    public static int btnQuit=0x7f09007f;
    public static int btn_add_share_key=0x7f090080;
    public static int btn_agreement_linearlayout=0x7f090081;
    public static int btn_all_delete_key=0x7f090082;
    public static int btn_all_remove_textview=0x7f090083;
    public static int btn_auto_save_textview=0x7f090084;
    public static int btn_back=0x7f090085;
    public static int btn_back_imagebutton=0x7f090086;
    public static int btn_ble_connect=0x7f090087;
    public static int btn_ble_reg_textview=0x7f090088;
    public static int btn_ble_scan_textview=0x7f090089;
    public static int btn_ble_setting_textview=0x7f09008a;
    public static int btn_block=0x7f09008b;
    public static int btn_cancel_textview=0x7f09008c;
    public static int btn_cardkey_ble_reg_cancel_textview=0x7f09008d;
    public static int btn_cardkey_nfc_reg_cancel_textview=0x7f09008e;
    public static int btn_cardkey_ok_textview=0x7f09008f;
    public static int btn_cardkey_reg_cancel_textview=0x7f090090;
    public static int btn_change_pin_relativelayout=0x7f090091;
    public static int btn_clear=0x7f090092;
    public static int btn_close=0x7f090093;
    public static int btn_connect_contact_textview=0x7f090094;
    public static int btn_delete_shared_key_imagebutton=0x7f090095;
    public static int btn_deselect_tv=0x7f090096;
    public static int btn_digital_key_reset_linearlayout=0x7f090097;
    public static int btn_dk_delete=0x7f090098;
    public static int btn_dk_register_error=0x7f090099;
    public static int btn_dk_register_ok=0x7f09009a;
    public static int btn_door_lock=0x7f09009b;
    public static int btn_door_lock_by_all=0x7f09009c;
    public static int btn_door_unlock=0x7f09009d;
    public static int btn_door_unlock_by_all=0x7f09009e;
    public static int btn_edit_vehicle_model=0x7f09009f;
    public static int btn_ev_charger_door=0x7f0900a0;
    public static int btn_ev_charger_door_by_all=0x7f0900a1;
    public static int btn_finish_textview=0x7f0900a2;
    public static int btn_go_auth_page_linearlayout=0x7f0900a3;
    public static int btn_go_share=0x7f0900a4;
    public static int btn_go_share_linearlayout=0x7f0900a5;
    public static int btn_gps_setting_textview=0x7f0900a6;
    public static int btn_key_register_start=0x7f0900a7;
    public static int btn_key_registering=0x7f0900a8;
    public static int btn_keypad_cancel=0x7f0900a9;
    public static int btn_keypad_delete=0x7f0900aa;
    /**
     * btn_keypad_num_01 to btn_keypad_num_10 take the ten consecutive values 0x7f0900ab to
     * 0x7f0900b4. A click handler can find a key's position by comparing view.getId() with an
     * array of the ten fields. Subtracting btn_keypad_num_01 gives the same position, 0 to 9, only
     * while no other ID sorts between them.
     */
    public static int btn_keypad_num_01=0x7f0900ab;
    public static int btn_keypad_num_02=0x7f0900ac;
    public static int btn_keypad_num_03=0x7f0900ad;
    public static int btn_keypad_num_04=0x7f0900ae;
    public static int btn_keypad_num_05=0x7f0900af;
    public static int btn_keypad_num_06=0x7f0900b0;
    public static int btn_keypad_num_07=0x7f0900b1;
    public static int btn_keypad_num_08=0x7f0900b2;
    public static int btn_keypad_num_09=0x7f0900b3;
    public static int btn_keypad_num_10=0x7f0900b4;
    public static int btn_login=0x7f0900b5;
    public static int btn_main_add_imagebutton=0x7f0900b6;
    public static int btn_main_menu_linear_layout=0x7f0900b7;
    public static int btn_main_screen_setting_linearlayout=0x7f0900b8;
    public static int btn_main_vehicle_imagebutton=0x7f0900b9;
    public static int btn_menu_close_imagebutton=0x7f0900ba;
    public static int btn_nfc_card_key_linearlayout=0x7f0900bb;
    public static int btn_nfc_setting_textview=0x7f0900bc;
    public static int btn_notice_linearlayout=0x7f0900bd;
    public static int btn_ok_textview=0x7f0900be;
    public static int btn_page_back_imageButton=0x7f0900bf;
    public static int btn_page_finish_textview=0x7f0900c0;
    public static int btn_panic_off=0x7f0900c1;
    public static int btn_panic_off_by_all=0x7f0900c2;
    public static int btn_panic_on=0x7f0900c3;
    public static int btn_panic_on_by_all=0x7f0900c4;
    public static int btn_pick=0x7f0900c5;
    public static int btn_pop_cancel_imgview=0x7f0900c6;
    public static int btn_pop_cancel_textview=0x7f0900c7;
    public static int btn_pop_ok_textview=0x7f0900c8;
    public static int btn_pop_update_textview=0x7f0900c9;
    public static int btn_profile_edit=0x7f0900ca;
    public static int btn_reg_auth_textview=0x7f0900cb;
    public static int btn_remote_start=0x7f0900cc;
    public static int btn_remote_start_by_all=0x7f0900cd;
    public static int btn_remote_start_off=0x7f0900ce;
    public static int btn_remote_start_off_by_all=0x7f0900cf;
    public static int btn_remove=0x7f0900d0;
    public static int btn_req_ble_sync_textview=0x7f0900d1;
    public static int btn_reset=0x7f0900d2;
    public static int btn_reset_textview=0x7f0900d3;
    public static int btn_rke_from_rspa=0x7f0900d4;
    public static int btn_rspa=0x7f0900d5;
    public static int btn_rspa_by_all=0x7f0900d6;
    public static int btn_rspa_finish_layout=0x7f0900d7;
    public static int btn_rspa_finish_text=0x7f0900d8;
    public static int btn_rspa_finish_textview=0x7f0900d9;
    public static int btn_rspa_remote_stop_layout=0x7f0900da;
    public static int btn_save_textview=0x7f0900db;
    public static int btn_select_tv=0x7f0900dc;
    public static int btn_service_pause_linearlayout=0x7f0900dd;
    public static int btn_service_stop_linearlayout=0x7f0900de;
    public static int btn_set_end_date=0x7f0900df;
    public static int btn_set_end_date_linearlayout=0x7f0900e0;
    public static int btn_set_start_date=0x7f0900e1;
    public static int btn_set_start_date_linearlayout=0x7f0900e2;
    public static int btn_share_cancel_textview=0x7f0900e3;
    public static int btn_share_key_list=0x7f0900e4;
    public static int btn_share_key_textview=0x7f0900e5;
    public static int btn_sound_setting_linearlayout=0x7f0900e6;
    public static int btn_suspend_textview=0x7f0900e7;
    public static int btn_tel_textview=0x7f0900e8;
    public static int btn_test_linearlayout=0x7f0900e9;
    public static int btn_trunk_open=0x7f0900ea;
    public static int btn_trunk_open_by_all=0x7f0900eb;
    public static int btn_tutorial_linearlayout=0x7f0900ec;
    public static int btn_update_date=0x7f0900ed;
    public static int btn_update_textview=0x7f0900ee;
    public static int btn_vehicle_order_change=0x7f0900ef;
    public static int btn_version_linearlayout=0x7f0900f0;
    public static int btn_view_mode_switch=0x7f0900f1;
    public static int buttonLayout=0x7f0900f2;
    public static int buttonTextView=0x7f0900f4;
    public static int cancelButton=0x7f0900f7;
    public static int cancelButtonTextView=0x7f0900f8;
    public static int card_key_registration_authentication=0x7f0900fb;
    public static int cb_check_access_terms=0x7f0900fd;
    public static int cb_contact=0x7f0900fe;
    public static int cb_dont_show_dialog=0x7f0900ff;
    /**
     * The cb_ IDs (0x7f0900fd to 0x7f09010d) name checkbox views, separate from the layout_share_
     * container IDs further down. A checkbox's checked state must be read from the view found
     * through its own cb_ field, not from the container found through a layout_ field.
     */
    public static int cb_dont_show_tutorial=0x7f090100;
    public static int cb_set_list_mode=0x7f090101;
    public static int cb_set_panel_mode=0x7f090102;
    public static int cb_share_1_year=0x7f090103;
    public static int cb_share_all_command=0x7f090104;
    public static int cb_share_nfc_command=0x7f090105;
    public static int cb_share_rke_command=0x7f090106;
    public static int cb_share_rke_door_command=0x7f090107;
    public static int cb_share_rke_panic_command=0x7f090108;
    public static int cb_share_rke_start_command=0x7f090109;
    public static int cb_share_rke_trunk_command=0x7f09010a;
    public static int cb_share_rspa_command=0x7f09010b;
    public static int cb_share_touch_door_command=0x7f09010c;
    public static int cb_share_touch_start_command=0x7f09010d;
    public static int change_phone_remove_app=0x7f090116;
    public static int circle_indicator=0x7f09011b;
    public static int close_tutorial=0x7f090120;
    public static int cmdTextView=0x7f090122;
    public static int container=0x7f090127;
    public static int content=0x7f090128;
    public static int contentTextView=0x7f09012a;
    public static int content_linear_layout=0x7f09012b;
    public static int dataTextView=0x7f09013e;
    public static int date_picker=0x7f09013f;
    public static int dialog_cancel_button=0x7f09014d;
    public static int dialog_message=0x7f09014e;
    public static int dialog_ok_button=0x7f09014f;
    public static int dialog_root_layout=0x7f090150;
    public static int dialog_title=0x7f090151;
    public static int digital_key_compatible_phone=0x7f090152;
    public static int drawer_layout=0x7f090162;
    /**
     * A view found through one of the et_ IDs, if it is an EditText, returns an Editable from
     * getText() even when nothing was typed. Checks for input should therefore test the length of
     * the text rather than compare it with null.
     */
    public static int et_sharer_email=0x7f090173;
    public static int et_sharer_first_name=0x7f090174;
    public static int et_sharer_last_name=0x7f090175;
    public static int et_sharer_name=0x7f090176;
    public static int et_sharer_phone=0x7f090177;
    public static int et_vehicle_name=0x7f090178;
    public static int et_vehicle_search=0x7f090179;
    public static int forgot_password=0x7f09018b;
    public static int ic_new_data=0x7f0901a0;
    public static int icon_2=0x7f0901a2;
    public static int icon_3=0x7f0901a3;
    public static int icon_5=0x7f0901a4;
    public static int icon_6=0x7f0901a5;
    public static int icon_7=0x7f0901a6;
    public static int icon_9=0x7f0901a7;
    public static int icon_backward_arrow=0x7f0901a8;
    public static int icon_forward_arrow=0x7f0901a9;
    public static int icon_list_drop=0x7f0901ab;
    public static int img_rspa_car_s=0x7f0901b1;
    public static int info_text_linearlayout=0x7f0901b6;
    public static int item_vehicle_info_distance=0x7f0901bb;
    public static int iv_ble_status_icon=0x7f0901bc;
    public static int iv_car_bg=0x7f0901bd;
    /**
     * View IDs come in parallel sets numbered 1 to 4: iv_car_door_, iv_car_door_line_,
     * layout_car_door_ and tv_car_door_, and further down layout_car_psi_, layout_car_tire_,
     * tv_car_psi_ and tv_car_psi_unit_. Each set is consecutive on its own (iv_car_door_1 to _4
     * are 0x7f0901be to 0x7f0901c1), but the sets lie far apart. Code that fills them by number
     * needs one array per set, all in the same order.
     */
    public static int iv_car_door_1=0x7f0901be;
    public static int iv_car_door_2=0x7f0901bf;
    public static int iv_car_door_3=0x7f0901c0;
    public static int iv_car_door_4=0x7f0901c1;
    public static int iv_car_door_line_1=0x7f0901c2;
    public static int iv_car_door_line_2=0x7f0901c3;
    public static int iv_car_door_line_3=0x7f0901c4;
    public static int iv_car_door_line_4=0x7f0901c5;
    public static int iv_car_lock=0x7f0901c6;
    public static int iv_contact=0x7f0901c7;
    public static int iv_drop_icon_nfc=0x7f0901c8;
    public static int iv_drop_icon_rke=0x7f0901c9;
    public static int iv_ic_cmp_car=0x7f0901ca;
    public static int iv_ic_vehicle_status=0x7f0901cb;
    public static int iv_list_mode_icon=0x7f0901cc;
    public static int iv_main_vehicle_mark=0x7f0901cd;
    public static int iv_noti_rke_command=0x7f0901ce;
    public static int iv_notice_new=0x7f0901cf;
    public static int iv_panel_background=0x7f0901d0;
    public static int iv_panel_icon=0x7f0901d1;
    public static int iv_pin_num_01=0x7f0901d2;
    public static int iv_pin_num_02=0x7f0901d3;
    public static int iv_pin_num_03=0x7f0901d4;
    public static int iv_pin_num_04=0x7f0901d5;
    public static int iv_profile_image=0x7f0901d6;
    public static int iv_rke_trunk=0x7f0901d7;
    public static int iv_rke_trunk_by_all=0x7f0901d8;
    public static int iv_rspa_status_icon=0x7f0901d9;
    public static int iv_rspa_trunk_icon=0x7f0901da;
    public static int iv_slide_backward_arrow=0x7f0901db;
    public static int iv_slide_forward_arrow=0x7f0901dc;
    public static int iv_vehicle_image=0x7f0901dd;
    public static int iv_vehicle_no_image=0x7f0901de;
    public static int iv_vehicle_update=0x7f0901df;
    public static int iv_version=0x7f0901e0;
    public static int iv_version_new=0x7f0901e1;
    public static int key_share_ble=0x7f0901e4;
    public static int key_share_nfc=0x7f0901e5;
    public static int key_share_rspa=0x7f0901e6;
    public static int layoutSearch=0x7f0901e9;
    public static int layout_1=0x7f0901ea;
    public static int layout_agreement=0x7f0901eb;
    public static int layout_backward_noti=0x7f0901ec;
    public static int layout_ble_connect_status=0x7f0901ed;
    public static int layout_ble_scan_progress=0x7f0901ee;
    public static int layout_block=0x7f0901ef;
    public static int layout_bluetooth=0x7f0901f0;
    public static int layout_border=0x7f0901f1;
    public static int layout_bottom_buttons=0x7f0901f2;
    public static int layout_buttons=0x7f0901f3;
    public static int layout_car_door=0x7f0901f4;
    public static int layout_car_door_1=0x7f0901f5;
    public static int layout_car_door_2=0x7f0901f6;
    public static int layout_car_door_3=0x7f0901f7;
    public static int layout_car_door_4=0x7f0901f8;
    public static int layout_car_psi_1=0x7f0901f9;
    public static int layout_car_psi_2=0x7f0901fa;
    public static int layout_car_psi_3=0x7f0901fb;
    public static int layout_car_psi_4=0x7f0901fc;
    public static int layout_car_tire_1=0x7f0901fd;
    public static int layout_car_tire_2=0x7f0901fe;
    public static int layout_car_tire_3=0x7f0901ff;
    public static int layout_car_tire_4=0x7f090200;
    public static int layout_car_trunk=0x7f090201;
    public static int layout_cardkey_reg_ble=0x7f090202;
    public static int layout_cardkey_reg_fail=0x7f090203;
    public static int layout_cardkey_reg_nfc=0x7f090204;
    public static int layout_cardkey_reg_succ=0x7f090205;
    public static int layout_category=0x7f090206;
    public static int layout_category_no_vehicle=0x7f090207;
    public static int layout_content=0x7f090208;
    public static int layout_control_finish_buttons=0x7f090209;
    public static int layout_default_vehicle=0x7f09020a;
    public static int layout_dk_register_1=0x7f09020b;
    public static int layout_dk_register_2=0x7f09020c;
    public static int layout_dk_register_3=0x7f09020d;
    public static int layout_dk_register_4=0x7f09020e;
    public static int layout_dk_register_failed=0x7f09020f;
    public static int layout_drop_nfc_commads=0x7f090210;
    public static int layout_drop_rke_commads=0x7f090211;
    public static int layout_error_feature=0x7f090212;
    public static int layout_forward_backward_control=0x7f090213;
    public static int layout_forward_noti=0x7f090214;
    public static int layout_fuel_info=0x7f090215;
    public static int layout_item_vehicle_btn=0x7f090216;
    public static int layout_item_vehicle_info_status=0x7f090217;
    public static int layout_key_info=0x7f090218;
    public static int layout_nfc_command_tablelayout=0x7f090219;
    public static int layout_no_dk=0x7f09021a;
    public static int layout_no_vehicle=0x7f09021b;
    public static int layout_not_support_ble=0x7f09021c;
    public static int layout_noti_content=0x7f09021d;
    public static int layout_noti_rke=0x7f09021e;
    public static int layout_notification=0x7f09021f;
    public static int layout_page_finish_buttons=0x7f090220;
    public static int layout_personal_information=0x7f090221;
    public static int layout_pop_bottom_buttons=0x7f090222;
    public static int layout_profile_image=0x7f090223;
    public static int layout_recent_search=0x7f090224;
    public static int layout_rke_buttons_view=0x7f090225;
    public static int layout_rke_command_tablelayout=0x7f090226;
    public static int layout_rke_from_rspa=0x7f090227;
    public static int layout_rspa_disable=0x7f090228;
    public static int layout_rspa_error_noti=0x7f090229;
    public static int layout_rspa_pause_status=0x7f09022a;
    public static int layout_select=0x7f09022b;
    public static int layout_set_list_mode=0x7f09022c;
    public static int layout_set_panel_mode=0x7f09022d;
    public static int layout_share_command_1=0x7f09022e;
    public static int layout_share_command_2=0x7f09022f;
    public static int layout_share_key_container=0x7f090230;
    public static int layout_share_key_list=0x7f090231;
    public static int layout_share_nfc_command=0x7f090232;
    public static int layout_share_nfc_command_list=0x7f090233;
    public static int layout_share_nfc_command_list2=0x7f090234;
    public static int layout_share_rke_command=0x7f090235;
    public static int layout_share_rke_command_list=0x7f090236;
    public static int layout_share_rke_command_list2=0x7f090237;
    public static int layout_share_rke_door_command=0x7f090238;
    public static int layout_share_rke_panic_command=0x7f090239;
    public static int layout_share_rke_start_command=0x7f09023a;
    public static int layout_share_rke_trunk_command=0x7f09023b;
    public static int layout_share_rspa_command=0x7f09023c;
    public static int layout_share_rspa_command_list1=0x7f09023d;
    public static int layout_share_rspa_list=0x7f09023e;
    public static int layout_share_touch_door_command=0x7f09023f;
    public static int layout_share_touch_start_command=0x7f090240;
    public static int layout_shared_command_list=0x7f090241;
    public static int layout_shared_info=0x7f090242;
    public static int layout_shared_key_info=0x7f090243;
    public static int layout_space=0x7f090244;
    public static int layout_spare_driving_info=0x7f090245;
    public static int layout_title=0x7f090246;
    public static int layout_title_bar=0x7f090247;
    public static int layout_toolbar=0x7f090248;
    public static int layout_top=0x7f090249;
    public static int layout_top_menu=0x7f09024a;
    public static int layout_update_date_info=0x7f09024b;
    public static int layout_vehicle=0x7f09024c;
    public static int layout_vehicle_Info=0x7f09024d;
    public static int layout_vehicle_list_app_bar=0x7f09024e;
    public static int layout_vehicle_status=0x7f09024f;
    public static int line1View=0x7f090255;
    public static int line2View=0x7f090256;
    /**
     * listView (0x7f09025a) and list_view (0x7f09025c) differ only in spelling but are separate
     * IDs, and so are recycler_view and shareListView. The field used must match the android:id in
     * the searched layout exactly.
     */
    public static int listView=0x7f09025a;
    public static int list_view=0x7f09025c;
    public static int login_id=0x7f09025d;
    public static int login_pass=0x7f09025e;
    public static int lv_notification_list=0x7f09025f;
    public static int lv_share_key=0x7f090260;
    public static int main_panel_card_view=0x7f090262;
    public static int main_vehicle_setting=0x7f090263;
    public static int menu_main_type=0x7f09027f;
    public static int menu_settings=0x7f090280;
    public static int messageTextView=0x7f090282;
    public static int nav_bottom_layout=0x7f0902a4;
    public static int nav_camera=0x7f0902a5;
    public static int nav_gallery=0x7f0902a6;
    public static int nav_header_layout=0x7f0902a7;
    public static int nav_manage=0x7f0902a8;
    public static int nav_menu_layout=0x7f0902a9;
    public static int nav_send=0x7f0902aa;
    public static int nav_share=0x7f0902ab;
    public static int nav_slideshow=0x7f0902ac;
    public static int nav_top_layout=0x7f0902ad;
    public static int nav_view=0x7f0902ae;
    public static int new_account_register=0x7f0902b9;
    public static int nextButton=0x7f0902ba;
    public static int nfc_access_authentication=0x7f0902bb;
    public static int nfc_antenna_location_guide=0x7f0902bc;
    public static int nfc_setting_info=0x7f0902bd;
    public static int nfc_start_authentication=0x7f0902be;
    public static int not_lock_ble_door=0x7f0902c4;
    public static int not_lock_nfc_door=0x7f0902c5;
    public static int okButton=0x7f0902ca;
    public static int okButtonTextView=0x7f0902cb;
    public static int pageIndicatorView=0x7f0902e2;
    public static int pin_hidden_edittext=0x7f0902ee;
    public static int please_confirm_1=0x7f0902ef;
    public static int precautions=0x7f0902f2;
    public static int precautions_area=0x7f0902f3;
    public static int precautions_line=0x7f0902f4;
    public static int precautions_menu=0x7f0902f5;
    public static int progressBar=0x7f0902f7;
    public static int progressBar_ble_scan=0x7f0902f8;
    public static int progressLayout=0x7f0902f9;
    public static int progressLayout2=0x7f0902fa;
    public static int quick_guide=0x7f0902fd;
    public static int quick_guide_area=0x7f0902fe;
    public static int recycler_view=0x7f090303;
    public static int registered_vehicle_key=0x7f090304;
    public static int remove_registered_proprietary_car_key=0x7f090305;
    public static int resTextView=0x7f090307;
    /**
     * rke_buttons_layout, rke_buttons_layout_three_by_three and rke_buttons_layout_two_by_four are
     * container IDs whose names echo the layouts view_rke_buttons_three_by_three and
     * view_rke_buttons_two_by_four in the layout holder. inflate takes a layout field, and
     * findViewById afterwards takes an id field; mixing up the two holders looks up a resource of
     * the wrong type.
     */
    public static int rke_buttons_layout=0x7f09030d;
    public static int rke_buttons_layout_three_by_three=0x7f09030e;
    public static int rke_buttons_layout_two_by_four=0x7f09030f;
    public static int rke_row1_layout=0x7f090310;
    public static int rke_row2_layout=0x7f090311;
    public static int rke_row3_layout=0x7f090312;
    public static int rke_row4_layout=0x7f090313;
    public static int root_item_shared_command=0x7f090314;
    public static int sb_key_registering=0x7f09031a;
    public static int selected=0x7f09032d;
    public static int separator_after_rspa_btn=0x7f09032f;
    public static int separator_after_trunk_btn=0x7f090330;
    public static int shareListView=0x7f090331;
    public static int spinner_sharer_relation=0x7f090343;
    public static int strDataTextView=0x7f090356;
    public static int sub_title_bar=0x7f090358;
    /**
     * sw_haptic and sw_sound_effect name switch views. On a CompoundButton, setChecked fires any
     * OnCheckedChangeListener already attached, so code that restores a stored state before
     * attaching the listener avoids triggering it.
     */
    public static int sw_haptic=0x7f09035c;
    public static int sw_sound_effect=0x7f09035d;
    public static int text=0x7f09036e;
    public static int text_1=0x7f090375;
    public static int text_2=0x7f090376;
    public static int text_3=0x7f090377;
    public static int text_5=0x7f090378;
    public static int text_6=0x7f090379;
    public static int text_7=0x7f09037a;
    public static int text_7_1=0x7f09037b;
    public static int text_9=0x7f09037c;
    public static int text_9_1=0x7f09037d;
    public static int text_nfc_command_title=0x7f090381;
    public static int text_rke_command_title=0x7f090382;
    public static int text_rspa_command_title=0x7f090383;
    public static int timeText=0x7f09038b;
    public static int timeText2=0x7f09038c;
    public static int timeTextView=0x7f09038d;
    public static int time_picker=0x7f09038e;
    public static int tips=0x7f09038f;
    public static int tips_area=0x7f090390;
    public static int tips_line=0x7f090391;
    public static int tips_menu=0x7f090392;
    public static int title=0x7f090393;
    public static int titleTextView=0x7f090395;
    public static int title_back_btn=0x7f090396;
    public static int title_close_btn=0x7f090397;
    public static int title_text=0x7f090399;
    public static int top_bar_linear_layout=0x7f09039d;
    public static int tutorial_dot=0x7f0903aa;
    public static int tutorial_img=0x7f0903ab;
    public static int tutorial_pager=0x7f0903ac;
    public static int tv_add_info_text=0x7f0903ad;
    public static int tv_add_share_key=0x7f0903ae;
    public static int tv_app_version_info=0x7f0903af;
    public static int tv_ble_cardkey_reg_info=0x7f0903b0;
    public static int tv_ble_connect_status=0x7f0903b1;
    public static int tv_car_door_1=0x7f0903b2;
    public static int tv_car_door_2=0x7f0903b3;
    public static int tv_car_door_3=0x7f0903b4;
    public static int tv_car_door_4=0x7f0903b5;
    public static int tv_car_info=0x7f0903b6;
    public static int tv_car_psi_1=0x7f0903b7;
    public static int tv_car_psi_2=0x7f0903b8;
    public static int tv_car_psi_3=0x7f0903b9;
    public static int tv_car_psi_4=0x7f0903ba;
    public static int tv_car_psi_unit_1=0x7f0903bb;
    public static int tv_car_psi_unit_2=0x7f0903bc;
    public static int tv_car_psi_unit_3=0x7f0903bd;
    public static int tv_car_psi_unit_4=0x7f0903be;
    public static int tv_cardkey_reg_info=0x7f0903bf;
    public static int tv_category=0x7f0903c0;
    public static int tv_command_name=0x7f0903c1;
    public static int tv_comment=0x7f0903c2;
    public static int tv_contact_name=0x7f0903c3;
    public static int tv_contact_number=0x7f0903c4;
    public static int tv_count=0x7f0903c5;
    public static int tv_cumulative_mileage=0x7f0903c6;
    public static int tv_default_vehicle_image_mark=0x7f0903c7;
    public static int tv_delete_pending=0x7f0903c8;
    public static int tv_door_update_date=0x7f0903c9;
    public static int tv_driver_type=0x7f0903ca;
    public static int tv_essential_mark=0x7f0903cb;
    public static int tv_key_registering=0x7f0903cc;
    public static int tv_key_registering_2=0x7f0903cd;
    public static int tv_key_shared_state=0x7f0903ce;
    public static int tv_nfc_cardkey_reg_info=0x7f0903cf;
    public static int tv_nfc_setting_state=0x7f0903d0;
    public static int tv_no_data=0x7f0903d1;
    public static int tv_no_result=0x7f0903d2;
    public static int tv_no_search=0x7f0903d3;
    public static int tv_no_vehicle=0x7f0903d4;
    public static int tv_noti_content=0x7f0903d5;
    public static int tv_page_title=0x7f0903d6;
    public static int tv_profile_name=0x7f0903d7;
    public static int tv_recent_fuel_economy=0x7f0903d8;
    public static int tv_recent_word=0x7f0903d9;
    public static int tv_register_date=0x7f0903da;
    public static int tv_relation=0x7f0903db;
    public static int tv_result_count=0x7f0903dc;
    public static int tv_rke_trunk_title=0x7f0903dd;
    public static int tv_rke_trunk_title_by_all=0x7f0903de;
    public static int tv_rspa_disable_text=0x7f0903df;
    public static int tv_rspa_error_noti=0x7f0903e0;
    public static int tv_rspa_mode_title=0x7f0903e1;
    public static int tv_rspa_pause_status=0x7f0903e2;
    public static int tv_rspa_status_text=0x7f0903e3;
    public static int tv_rspa_trunk=0x7f0903e4;
    public static int tv_share_button_text=0x7f0903e5;
    public static int tv_share_digital_key=0x7f0903e6;
    public static int tv_share_end_date=0x7f0903e7;
    public static int tv_share_end_date_info=0x7f0903e8;
    public static int tv_share_end_day=0x7f0903e9;
    public static int tv_share_end_time=0x7f0903ea;
    public static int tv_share_expired_date=0x7f0903eb;
    public static int tv_share_rspa_description=0x7f0903ec;
    public static int tv_share_start_day=0x7f0903ed;
    public static int tv_share_start_time=0x7f0903ee;
    public static int tv_share_status_info=0x7f0903ef;
    public static int tv_shared_email=0x7f0903f0;
    public static int tv_shared_end_date=0x7f0903f1;
    public static int tv_shared_engine_start=0x7f0903f2;
    public static int tv_shared_name=0x7f0903f3;
    public static int tv_shared_phone=0x7f0903f4;
    public static int tv_shared_relation=0x7f0903f5;
    public static int tv_shared_start_date=0x7f0903f6;
    public static int tv_shared_trunk=0x7f0903f7;
    public static int tv_sharer_name=0x7f0903f8;
    public static int tv_sharer_phone=0x7f0903f9;
    public static int tv_sharer_relation=0x7f0903fa;
    public static int tv_spare_fuel_economy=0x7f0903fb;
    public static int tv_spare_mileage=0x7f0903fc;
    public static int tv_spinner_text=0x7f0903fd;
    public static int tv_time=0x7f0903fe;
    public static int tv_time_info=0x7f0903ff;
    public static int tv_tire_update_date=0x7f090400;
    public static int tv_title=0x7f090401;
    public static int tv_update_date=0x7f090402;
    public static int tv_update_date_2=0x7f090403;
    public static int tv_update_text=0x7f090404;
    public static int tv_user_email=0x7f090405;
    public static int tv_user_name=0x7f090406;
    public static int tv_vehicle_data_state=0x7f090407;
    public static int tv_vehicle_data_state_bottom=0x7f090408;
    public static int tv_vehicle_model=0x7f090409;
    public static int tv_vehicle_number=0x7f09040a;
    public static int tv_vehicle_order=0x7f09040b;
    public static int tv_version=0x7f09040c;
    public static int typeTextView=0x7f09040d;
    public static int use_digital_key=0x7f090413;
    public static int use_digital_key_area=0x7f090414;
    public static int use_digital_key_line=0x7f090415;
    public static int use_digital_key_menu=0x7f090416;
    public static int use_registration=0x7f090417;
    public static int use_registration_area=0x7f090418;
    public static int use_registration_line=0x7f090419;
    public static int use_registration_menu=0x7f09041a;
    public static int user_guide_detail_title=0x7f09041b;
    public static int user_guide_image=0x7f09041c;
    public static int user_guide_title=0x7f09041d;
    public static int v_header_space=0x7f09041e;
    public static int vehicleChangeProgressLayout=0x7f09041f;
    public static int viewPager=0x7f090422;
    public static int view_disable_set_share_date=0x7f090423;
    public static int view_layout=0x7f090424;
    public static int view_pager_main=0x7f090426;
    /**
     * Android saves and restores view state by ID. A view without an ID, or two views in one
     * hierarchy that share an ID such as webView, cannot have its state restored reliably after a
     * configuration change.
     */
    public static int webView=0x7f09042f;

    private id() {}
  }

  /**
   * Holds IDs of integer resources, read with Resources.getInteger(id). The returned int is the
   * resource's value, whereas the field is only its key: default_circle_indicator_orientation is
   * 0x7f0a0006 whatever value the resource holds.
   */
  public static final class integer {
    public static int default_circle_indicator_orientation=0x7f0a0006;
    public static int default_title_indicator_footer_indicator_style=0x7f0a0007;
    public static int default_title_indicator_line_position=0x7f0a0008;
    /**
     * default_underline_indicator_fade_delay and fade_length share words with attr.fadeDelay and
     * attr.fadeLength, which are elements 1 and 2 of styleable.UnderlinePageIndicator. The
     * integers read here can serve as fallbacks when no layout, style or theme sets those
     * attributes.
     */
    public static int default_underline_indicator_fade_delay=0x7f0a0009;
    public static int default_underline_indicator_fade_length=0x7f0a000a;

    private integer() {}
  }

  /**
   * Holds IDs of layout resources, taken by Activity.setContentView(id),
   * LayoutInflater.inflate(id, parent, attachToRoot) and similar calls. Each inflation builds a
   * new view tree, so two inflations of the same layout give independent views that carry the same
   * IDs.
   */
  public static final class layout {
    public static int activity_auth_setting=0x7f0c001c;
    public static int activity_cardkey_register=0x7f0c001d;
    public static int activity_cardkey_register_ble=0x7f0c001e;
    public static int activity_cardkey_register_failed=0x7f0c001f;
    public static int activity_cardkey_register_nfc=0x7f0c0020;
    public static int activity_cardkey_register_request=0x7f0c0021;
    public static int activity_cardkey_register_success=0x7f0c0022;
    public static int activity_check_permissions=0x7f0c0023;
    /**
     * The activity_, dialog_, fragment_, item_ and view_ prefixes group layouts by name only;
     * nothing in the IDs ties a layout to the class that inflates it. Renaming a layout removes
     * the old field, so the compiler flags every call that still names it.
     */
    public static int activity_default_main=0x7f0c0024;
    public static int activity_detail_viewer=0x7f0c0025;
    public static int activity_dk_detail_info=0x7f0c0026;
    public static int activity_dk_register=0x7f0c0027;
    public static int activity_dk_register_1=0x7f0c0028;
    public static int activity_dk_register_2=0x7f0c0029;
    public static int activity_dk_register_3=0x7f0c002a;
    public static int activity_dk_register_4=0x7f0c002b;
    public static int activity_dk_register_failed=0x7f0c002c;
    public static int activity_home_setting=0x7f0c002d;
    public static int activity_intro=0x7f0c002e;
    public static int activity_key_share=0x7f0c002f;
    public static int activity_native_login=0x7f0c0030;
    public static int activity_notice=0x7f0c0031;
    public static int activity_pin_auth=0x7f0c0032;
    public static int activity_profile_viewer=0x7f0c0033;
    public static int activity_protocol_viewer=0x7f0c0034;
    public static int activity_rspa=0x7f0c0035;
    public static int activity_rspa_noti=0x7f0c0036;
    public static int activity_search_list=0x7f0c0037;
    public static int activity_service_agreement=0x7f0c0038;
    public static int activity_sound_setting=0x7f0c0039;
    public static int activity_tutorial=0x7f0c003a;
    public static int activity_user_guide=0x7f0c003b;
    public static int activity_user_guide_detail=0x7f0c003c;
    public static int activity_vehicle_info=0x7f0c003d;
    public static int activity_vehicle_info_detail=0x7f0c003e;
    public static int activity_vehicle_list=0x7f0c003f;
    public static int activity_version_info=0x7f0c0040;
    public static int app_bar_default_main=0x7f0c0041;
    public static int content_default_main=0x7f0c0042;
    public static int content_recent_search=0x7f0c0043;
    public static int date_time_picker_dialog=0x7f0c0047;
    public static int dialog_ble_scan_fail=0x7f0c0057;
    public static int dialog_digital_key_pause=0x7f0c0058;
    public static int dialog_digital_key_reset=0x7f0c0059;
    public static int dialog_digital_key_sync=0x7f0c005a;
    /**
     * When a Dialog is given one of these layouts through setContentView(id), the layout is
     * inflated into the dialog's own window. Its views are then found with dialog.findViewById;
     * searching the activity for them returns null.
     */
    public static int dialog_digital_key_sync_info=0x7f0c005b;
    public static int dialog_new_vehicle_info=0x7f0c005c;
    public static int dialog_new_vehicle_info2=0x7f0c005d;
    public static int dialog_nfc_timeout=0x7f0c005e;
    public static int dialog_noti_ble_setting=0x7f0c005f;
    public static int dialog_noti_gps_setting=0x7f0c0060;
    public static int dialog_noti_nfc_setting=0x7f0c0061;
    public static int dialog_noti_update=0x7f0c0062;
    public static int dialog_one_button=0x7f0c0063;
    public static int dialog_restrict_service_abnormal_access=0x7f0c0064;
    public static int dialog_restrict_service_airplane_mode=0x7f0c0065;
    public static int dialog_restrict_service_airplane_mode2=0x7f0c0066;
    public static int dialog_restrict_service_not_connected=0x7f0c0067;
    public static int dialog_restrict_service_rooting=0x7f0c0068;
    public static int dialog_restrict_service_shaded_area=0x7f0c0069;
    public static int dialog_rspa_control_exit=0x7f0c006a;
    public static int dialog_service_info_changed_phone=0x7f0c006b;
    public static int dialog_service_info_not_support_phone=0x7f0c006c;
    public static int dialog_service_suspend=0x7f0c006d;
    public static int dialog_service_suspend_cancel=0x7f0c006e;
    public static int dialog_service_terminate=0x7f0c006f;
    public static int dialog_set_main_vehicle=0x7f0c0070;
    public static int dialog_simple_alert=0x7f0c0071;
    public static int dialog_simple_confirm=0x7f0c0072;
    public static int dialog_two_button=0x7f0c0073;
    public static int dialog_vehicle_info_sync=0x7f0c0074;
    /**
     * These layouts can be returned from Fragment.onCreateView through inflater.inflate(id,
     * container, false). Passing true there attaches the view to the container at once, and the
     * later attach by the fragment machinery then fails because the view already has a parent.
     */
    public static int fragment_tutorial=0x7f0c0075;
    public static int fragment_vehicle_list=0x7f0c0076;
    /**
     * When layouts such as these item_ entries are inflated for an adapter, passing the parent
     * with attachToRoot false keeps the layout parameters declared on the root in XML while
     * leaving the attach to the adapter's owner. Passing null as the parent drops those
     * parameters.
     */
    public static int item_add_sharer=0x7f0c0079;
    public static int item_contact=0x7f0c007a;
    public static int item_data=0x7f0c007b;
    public static int item_db=0x7f0c007c;
    public static int item_log=0x7f0c007d;
    public static int item_main_viewpager=0x7f0c007e;
    public static int item_notice=0x7f0c007f;
    public static int item_recent_search=0x7f0c0080;
    public static int item_shared_command=0x7f0c0081;
    public static int item_shared_key=0x7f0c0082;
    public static int item_spinner_normal=0x7f0c0083;
    public static int item_vehicle=0x7f0c0084;
    public static int item_vehicle_btn=0x7f0c0085;
    public static int item_vehicle_empty=0x7f0c0086;
    public static int item_vehicle_info=0x7f0c0087;
    public static int item_vehicle_info_distance=0x7f0c0088;
    public static int item_vehicle_info_status=0x7f0c0089;
    public static int item_vehicle_order=0x7f0c008a;
    public static int item_vehicle_order_2=0x7f0c008b;
    public static int item_vehicle_search=0x7f0c008c;
    public static int item_vehicle_search_header=0x7f0c008d;
    public static int item_vehicle_share=0x7f0c008e;
    public static int layout_close_title_bar=0x7f0c008f;
    public static int layout_progress=0x7f0c0090;
    public static int layout_share=0x7f0c0091;
    public static int layout_sub_title_bar=0x7f0c0092;
    public static int listview_footer=0x7f0c0093;
    public static int nav_header_default_main=0x7f0c00c7;
    public static int nav_menu_main=0x7f0c00c8;
    public static int notice_content=0x7f0c00c9;
    public static int notice_title=0x7f0c00ca;
    public static int tutorial_pager_adapter=0x7f0c00de;
    public static int view_default_vehicle_layout=0x7f0c00df;
    public static int view_main_rke_buttons=0x7f0c00e0;
    public static int view_no_vehicle_layout=0x7f0c00e1;
    public static int view_rke_buttons_three_by_three=0x7f0c00e2;
    public static int view_rke_buttons_two_by_four=0x7f0c00e3;

    private layout() {}
  }

  /**
   * Holds IDs of menu resources, inflated with MenuInflater.inflate(id, menu). The items inside a
   * menu carry IDs from the id holder, while these fields identify the whole menu file.
   */
  public static final class menu {
    public static int activity_default_main_drawer=0x7f0e0000;
    public static int default_main=0x7f0e0002;
    public static int protocol=0x7f0e0003;

    private menu() {}
  }

  /**
   * Holds IDs of mipmap resources. They are fetched with the same drawable APIs as the drawable
   * holder, for example Context.getDrawable(id), and are meant for launcher icons, which is why
   * their files are kept at every screen density in the package.
   */
  public static final class mipmap {
    public static int app_icon=0x7f0f0000;
    public static int ic_launcher=0x7f0f0001;
    public static int ic_launcher_round=0x7f0f0002;

    private mipmap() {}
  }

  /**
   * Holds the ID of a raw resource, stored without processing. Resources.openRawResource(id)
   * returns an InputStream that the caller must close. MediaPlayer.create(context, id) can also
   * play it, and returns null if creation fails.
   */
  public static final class raw {
    public static int notification_sound1=0x7f110005;

    private raw() {}
  }

  /**
   * Holds IDs of string resources. Context.getString(id) returns the text for the current locale,
   * and getString(id, args...) formats it by String.format rules, so the number and types of
   * arguments must match the placeholders defined in the resource. A mismatch shows up only at run
   * time, as an exception or as wrong text.
   */
  public static final class string {
    public static int action_settings=0x7f12001b;
    public static int activate_offline_mode=0x7f12001c;
    public static int activity_home_setting_list_disc=0x7f12001d;
    public static int activity_home_setting_panel_disc=0x7f12001e;
    public static int activity_key_share_first_name=0x7f12001f;
    public static int activity_key_share_last_name=0x7f120020;
    public static int activity_key_shared_digital_key_text=0x7f120021;
    public static int activity_key_shared_open_tailgate=0x7f120022;
    public static int activity_key_shared_open_trunk=0x7f120023;
    public static int activity_noti_rspa_agree=0x7f120024;
    public static int add_ons=0x7f120025;
    public static int all_car_img=0x7f120026;
    public static int app_name=0x7f120028;
    public static int app_reset_pin_input_message=0x7f120029;
    public static int application_info=0x7f12002b;
    public static int auth_delete_panel=0x7f12002c;
    public static int auth_delete_panel_content=0x7f12002d;
    public static int auth_removed=0x7f12002e;
    public static int auto_save_is_turned_off=0x7f12002f;
    public static int available_after_text=0x7f120030;
    public static int back_again_exit=0x7f120031;
    public static int ble_btn_conn=0x7f120032;
    public static int ble_btn_dis_conn=0x7f120033;
    public static int ble_btn_retry=0x7f120034;
    public static int ble_connect_fail_text=0x7f120035;
    public static int ble_connect_success_reg_cardkey_message=0x7f120036;
    public static int ble_connection=0x7f120037;
    public static int ble_info_lookup_fail=0x7f120038;
    public static int ble_notification_message1=0x7f120039;
    public static int ble_notification_message2=0x7f12003a;
    public static int ble_notification_title=0x7f12003b;
    public static int ble_remote_control=0x7f12003c;
    public static int ble_scan_fail_message1=0x7f12003d;
    public static int ble_scan_fail_message2=0x7f12003e;
    public static int ble_scan_fail_text=0x7f12003f;
    public static int ble_scan_fail_title=0x7f120040;
    public static int btn_ble_auth=0x7f120048;
    public static int btn_cancel=0x7f120049;
    public static int btn_confirm=0x7f12004a;
    public static int btn_end=0x7f12004b;
    public static int btn_nfc_auth=0x7f12004c;
    public static int btn_ok=0x7f12004d;
    public static int btn_select=0x7f12004e;
    public static int btn_select_n=0x7f12004f;
    public static int btn_set=0x7f120050;
    public static int btn_update=0x7f120051;
    public static int button_rke_ev_charger=0x7f120052;
    public static int button_rke_rspa=0x7f120053;
    public static int car_category_title=0x7f12005c;
    public static int car_info_changed=0x7f12005d;
    public static int car_info_title=0x7f12005e;
    /**
     * Digits inside names such as car_reg_50_limit, key_share_6hours_cannot and
     * remote_start_4sec_limit are part of the names. The fields hold only keys, and getString
     * returns whatever text the resource defines.
     */
    public static int car_reg_50_limit=0x7f12005f;
    public static int car_sort_order_title=0x7f120060;
    public static int card_key_reg_auth_title=0x7f120061;
    public static int card_key_reg_cert_title=0x7f120062;
    public static int card_key_reg_conn_lost=0x7f120063;
    public static int card_key_reg_conn_success=0x7f120064;
    public static int card_key_reg_no_conn_able=0x7f120065;
    public static int card_key_registration_authentication=0x7f120066;
    public static int change_default_img=0x7f120067;
    public static int change_phone_message=0x7f120068;
    public static int change_phone_remove_app=0x7f120069;
    public static int change_phone_title=0x7f12006a;
    public static int change_pin2_success=0x7f12006b;
    public static int change_pin2_title=0x7f12006c;
    public static int change_pin_title=0x7f12006d;
    /**
     * Entries such as com_crashlytics_android_build_id, default_web_client_id,
     * gcm_defaultSenderId, google_api_key, google_app_id and project_id are string keys like the
     * rest. The ints reveal nothing of the configured values, which are read from the resources
     * with getString.
     */
    public static int com_crashlytics_android_build_id=0x7f120072;
    public static int confirm_vehicle_registration=0x7f120085;
    public static int contact_search_hint=0x7f120086;
    public static int current_car_vin=0x7f12008f;
    public static int current_v_text=0x7f120090;
    public static int date_time_pick_title=0x7f120091;
    public static int default_web_client_id=0x7f120092;
    public static int delete_all_recent_query_confirm=0x7f120093;
    public static int delete_dk_error_text=0x7f120094;
    public static int detail_view_title=0x7f120095;
    public static int detail_view_wrong_approach=0x7f120096;
    public static int dialog_rspa_stop_remote_content=0x7f120097;
    public static int dialog_rspa_stop_remote_title=0x7f120098;
    public static int digital_key_compatible_phone=0x7f120099;
    public static int digital_key_init_complete_message=0x7f12009a;
    public static int digital_key_init_complete_title=0x7f12009b;
    public static int dk_auth_delete_processing=0x7f12009c;
    public static int dk_auth_expired=0x7f12009d;
    public static int dk_auth_removed=0x7f12009e;
    public static int dk_auth_share_processing=0x7f12009f;
    public static int dk_auth_will_delete=0x7f1200a0;
    public static int dk_cmd_emergency_alarm=0x7f1200a1;
    public static int dk_cmd_nfc_car_start=0x7f1200a2;
    public static int dk_cmd_nfc_door=0x7f1200a3;
    public static int dk_cmd_remote_car_start=0x7f1200a4;
    public static int dk_cmd_remote_door=0x7f1200a5;
    public static int dk_cmd_trunk_control=0x7f1200a6;
    public static int dk_delete_content=0x7f1200a7;
    public static int dk_delete_error=0x7f1200a8;
    public static int dk_delete_fail=0x7f1200a9;
    public static int dk_delete_shared_key=0x7f1200aa;
    public static int dk_delete_success=0x7f1200ab;
    public static int dk_delete_title=0x7f1200ac;
    public static int dk_detail_shared=0x7f1200ad;
    public static int dk_detail_sharer=0x7f1200ae;
    public static int dk_detail_title=0x7f1200af;
    public static int dk_error_try_again=0x7f1200b0;
    public static int dk_in_sharing=0x7f1200b1;
    public static int dk_info_error_text=0x7f1200b2;
    public static int dk_init_title=0x7f1200b3;
    public static int dk_offline_maximum_limit=0x7f1200b4;
    public static int dk_offline_maximum_limit_title=0x7f1200b5;
    public static int dk_offline_remain=0x7f1200b6;
    public static int dk_offline_title=0x7f1200b7;
    public static int dk_pause_confirm=0x7f1200b8;
    public static int dk_pause_fail_try_again=0x7f1200b9;
    public static int dk_paused_logout=0x7f1200ba;
    public static int dk_register_1=0x7f1200bb;
    public static int dk_register_1_explain=0x7f1200bc;
    public static int dk_register_1_step_1=0x7f1200bd;
    public static int dk_register_1_step_2=0x7f1200be;
    public static int dk_register_1_step_3=0x7f1200bf;
    public static int dk_register_1_step_4=0x7f1200c0;
    public static int dk_register_1_step_5=0x7f1200c1;
    public static int dk_register_1_step_6=0x7f1200c2;
    public static int dk_register_4_disc_1=0x7f1200c3;
    public static int dk_register_4_disc_2=0x7f1200c4;
    public static int dk_register_stop=0x7f1200c5;
    public static int dk_register_title=0x7f1200c6;
    public static int dk_register_warning=0x7f1200c7;
    public static int dk_reserved_after=0x7f1200c8;
    public static int dk_reset_fail_try_again=0x7f1200c9;
    public static int dk_terminate_confirm=0x7f1200ca;
    public static int dk_to_be_deleted=0x7f1200cb;
    public static int dkc_1=0x7f1200cc;
    /**
     * dkc_dev_url, dkc_ext_poc_url, dkc_product_url, dkc_qa_url and dkc_stage_url are five
     * separate string entries, and the pretam_ app IDs and URLs split into the same kind of
     * suffixed sets. The code that calls getString decides which one is read; nothing in these
     * ints does.
     */
    public static int dkc_dev_url=0x7f1200cd;
    public static int dkc_ext_poc_url=0x7f1200ce;
    public static int dkc_product_url=0x7f1200cf;
    public static int dkc_qa_url=0x7f1200d0;
    public static int dkc_stage_url=0x7f1200d1;
    public static int do_not_have_permission=0x7f1200d2;
    public static int do_not_have_reg_dk=0x7f1200d3;
    public static int door_status_closed=0x7f1200d4;
    public static int download_fail_vehcile_img=0x7f1200d5;
    public static int driver_type_owner_text=0x7f1200d6;
    public static int driver_type_shared_text=0x7f1200d7;
    public static int enroll_dk_error_text=0x7f1200d8;
    public static int error_idm_401_8_text=0x7f1200db;
    public static int favorite_car=0x7f1200df;
    public static int firebase_database_url=0x7f1200e1;
    public static int forgot_password=0x7f1200e2;
    public static int gcm_defaultSenderId=0x7f1200e3;
    public static int google_api_key=0x7f1200e4;
    public static int google_app_id=0x7f1200e5;
    public static int google_crash_reporting_api_key=0x7f1200e6;
    public static int google_storage_bucket=0x7f1200e7;
    public static int gps_notification_message1=0x7f1200e8;
    public static int gps_notification_message2=0x7f1200e9;
    public static int home_screen=0x7f1200eb;
    public static int home_setting=0x7f1200ec;
    public static int iau_init_fail=0x7f1200ed;
    public static int info_rke_hold_fail=0x7f1200ef;
    public static int info_rke_tailgate_hold_message=0x7f1200f0;
    public static int info_rke_tailgate_hold_timeout=0x7f1200f1;
    public static int info_rke_trunk_hold_message=0x7f1200f2;
    public static int info_rke_trunk_hold_timeout=0x7f1200f3;
    public static int intro_1=0x7f1200f4;
    public static int intro_3=0x7f1200f5;
    public static int intro_4=0x7f1200f6;
    public static int intro_5=0x7f1200f7;
    public static int intro_6=0x7f1200f8;
    public static int intro_load_user_set_default=0x7f1200f9;
    public static int intro_number_change=0x7f1200fa;
    public static int intro_number_empty=0x7f1200fb;
    public static int intro_pin_change=0x7f1200fc;
    public static int key_expired=0x7f1200fe;
    public static int key_expired_panel=0x7f1200ff;
    public static int key_expired_panel_content=0x7f120100;
    public static int key_share_6hours_cannot=0x7f120101;
    public static int key_share_cannot=0x7f120102;
    public static int key_share_email_valid=0x7f120103;
    public static int key_share_end_date=0x7f120104;
    public static int key_share_end_time=0x7f120105;
    public static int key_share_enter_email=0x7f120106;
    public static int key_share_enter_first_name=0x7f120107;
    public static int key_share_enter_last_name=0x7f120108;
    public static int key_share_enter_phone=0x7f120109;
    public static int key_share_fail=0x7f12010a;
    public static int key_share_previous_time=0x7f12010b;
    public static int key_share_select_function=0x7f12010c;
    public static int key_share_start_date=0x7f12010d;
    public static int key_share_start_time=0x7f12010e;
    public static int key_share_success=0x7f12010f;
    public static int key_share_unable=0x7f120110;
    public static int key_share_unable_2=0x7f120111;
    public static int key_status_text=0x7f120112;
    public static int key_status_text_bottom=0x7f120113;
    public static int key_sync_fail=0x7f120114;
    public static int latest_v_text=0x7f120115;
    public static int login_2=0x7f120116;
    public static int login_3=0x7f120117;
    public static int login_8=0x7f120118;
    public static int login_enter_email=0x7f120119;
    public static int login_enter_password=0x7f12011a;
    public static int login_error=0x7f12011b;
    public static int login_error_text=0x7f12011c;
    public static int login_fail=0x7f12011d;
    public static int login_pause_user=0x7f12011e;
    public static int login_subscr_require=0x7f12011f;
    public static int login_vaild_email=0x7f120120;
    public static int main_feature_error_text=0x7f120131;
    public static int main_share_digital_key_button_text=0x7f120132;
    public static int main_smart_key_button_text=0x7f120133;
    public static int main_vehicle_setting=0x7f120134;
    public static int mandatory_update_title=0x7f120135;
    public static int nav_header_desc=0x7f12018a;
    public static int nav_header_subtitle=0x7f12018b;
    public static int nav_header_title=0x7f12018c;
    public static int nav_title_pause_service=0x7f12018d;
    public static int nav_title_terminate_service=0x7f12018e;
    public static int navigation_drawer_close=0x7f12018f;
    public static int navigation_drawer_open=0x7f120190;
    public static int need_reg_confirm=0x7f120191;
    public static int network_unable_offilne_mode_start=0x7f120192;
    public static int new_add_vehicle_message=0x7f120193;
    public static int new_add_vehicle_title=0x7f120194;
    public static int new_share_vehicle_message=0x7f120195;
    public static int new_share_vehicle_title=0x7f120196;
    public static int nfc_access_authentication=0x7f120197;
    public static int nfc_antenna_location_guide=0x7f120198;
    public static int nfc_notification_message1=0x7f120199;
    public static int nfc_notification_message2=0x7f12019a;
    public static int nfc_notification_title=0x7f12019b;
    public static int nfc_only_dialog_description=0x7f12019c;
    public static int nfc_start_authentication=0x7f12019d;
    public static int no_car=0x7f12019e;
    public static int no_dk_on_account=0x7f12019f;
    public static int no_main_vehicle=0x7f1201a0;
    public static int no_priority_order_set=0x7f1201a1;
    public static int no_recent_searches=0x7f1201a2;
    public static int no_reg_car_category=0x7f1201a3;
    public static int no_result=0x7f1201a4;
    public static int no_status_info_car=0x7f1201a5;
    public static int not_lock_ble_door=0x7f1201a6;
    public static int not_lock_nfc_door=0x7f1201a7;
    public static int not_match_dk_car=0x7f1201a8;
    public static int not_support=0x7f1201a9;
    public static int not_support_phone_message1=0x7f1201aa;
    public static int not_support_phone_message2=0x7f1201ab;
    public static int not_support_phone_title=0x7f1201ac;
    public static int notice_error_text=0x7f1201ad;
    public static int notice_list_title=0x7f1201ae;
    public static int optional_update_title=0x7f1201b0;
    public static int other_user_controlling=0x7f1201b1;
    public static int pause_digital_key_message=0x7f1201b7;
    public static int pause_digital_key_title=0x7f1201b8;
    public static int permission_check_title=0x7f1201b9;
    public static int permission_check_warning=0x7f1201ba;
    public static int personal_information=0x7f1201bb;
    public static int phone_number_change_info_message=0x7f1201bc;
    public static int photo_from_album=0x7f1201bd;
    public static int pin_auth_2=0x7f1201bf;
    public static int pin_check_error_text=0x7f1201c0;
    public static int please_confirm_1=0x7f1201c1;
    public static int precautions=0x7f1201c2;
    public static int pretam_app_id_dev=0x7f1201c3;
    public static int pretam_app_id_product=0x7f1201c4;
    public static int pretam_app_id_stage=0x7f1201c5;
    public static int pretam_url_dev=0x7f1201c6;
    public static int pretam_url_product=0x7f1201c7;
    public static int pretam_url_stage=0x7f1201c8;
    public static int profile_img_reg_fail=0x7f1201c9;
    public static int project_id=0x7f1201ca;
    public static int property_change_save=0x7f1201cb;
    public static int property_title=0x7f1201cc;
    public static int protocol_view_permission_check=0x7f1201cd;
    public static int quick_guide=0x7f1201ce;
    public static int regist_new_account=0x7f1201cf;
    public static int registered_vehicle_key=0x7f1201d0;
    /**
     * If this entry holds placeholders, pass it to getString(id, args...) with exactly the
     * arguments they expect. The resource defines the placeholders, and this holder cannot show
     * them.
     */
    public static int remain_time_to_format=0x7f1201d1;
    public static int remote_start_4sec_limit=0x7f1201d2;
    public static int remove_registered_proprietary_car_key=0x7f1201d3;
    public static int req_intro_error_text=0x7f1201d4;
    public static int reset_digital_key_message1=0x7f1201d5;
    public static int reset_digital_key_message2=0x7f1201d6;
    public static int reset_digital_key_title=0x7f1201d7;
    public static int reset_dk_confirm=0x7f1201d8;
    public static int reset_keys=0x7f1201d9;
    public static int restrict_service_abnormal_message=0x7f1201da;
    public static int restrict_service_abnormal_title=0x7f1201db;
    public static int restrict_service_airplane_message1=0x7f1201dc;
    public static int restrict_service_airplane_message2=0x7f1201dd;
    public static int restrict_service_airplane_title=0x7f1201de;
    public static int restrict_service_connect_message=0x7f1201df;
    public static int restrict_service_connect_title=0x7f1201e0;
    public static int restrict_service_rooting_message=0x7f1201e1;
    public static int restrict_service_rooting_title=0x7f1201e2;
    public static int restrict_service_shaded_message1=0x7f1201e3;
    public static int restrict_service_shaded_message2=0x7f1201e4;
    public static int restrict_service_shaded_title=0x7f1201e5;
    public static int rke_noti_door_lock_fail=0x7f1201e6;
    public static int rke_noti_door_unlock_fail=0x7f1201e7;
    public static int rke_noti_trunk_open_fail=0x7f1201e8;
    public static int rke_tailgate_hold=0x7f1201e9;
    public static int rke_tailgate_open=0x7f1201ea;
    public static int rke_text_lock_doors=0x7f1201eb;
    public static int rke_text_panic_off=0x7f1201ec;
    public static int rke_text_panic_on=0x7f1201ed;
    public static int rke_text_remote_engine_off=0x7f1201ee;
    public static int rke_text_remote_engine_on=0x7f1201ef;
    public static int rke_text_unlock_doors=0x7f1201f0;
    public static int rke_trunk_hold=0x7f1201f1;
    public static int rke_trunk_open=0x7f1201f2;
    public static int rooting_device=0x7f1201f3;
    public static int rspa_backward=0x7f1201f4;
    public static int rspa_cautionary_noti_text=0x7f1201f5;
    public static int rspa_check_engine=0x7f1201f6;
    public static int rspa_close_the_door=0x7f1201f7;
    public static int rspa_common_error_msg=0x7f1201f8;
    public static int rspa_connected_error_text=0x7f1201f9;
    public static int rspa_control_from_fob_info_text=0x7f1201fa;
    public static int rspa_control_info_text=0x7f1201fb;
    public static int rspa_control_info_title=0x7f1201fc;
    public static int rspa_default_title=0x7f1201fd;
    public static int rspa_engine_not_running_text=0x7f1201fe;
    public static int rspa_forward=0x7f1201ff;
    public static int rspa_forward_backward_finish_title=0x7f120200;
    public static int rspa_lock_doors=0x7f120201;
    public static int rspa_move_vehicle_page=0x7f120202;
    public static int rspa_non_control_title=0x7f120203;
    public static int rspa_not_controll_error=0x7f120204;
    public static int rspa_noti_fob_popup=0x7f120205;
    public static int rspa_operate_manually=0x7f120206;
    public static int rspa_park_mannually=0x7f120207;
    public static int rspa_parking_finish_title=0x7f120208;
    public static int rspa_pause_title=0x7f120209;
    public static int rspa_remote_parking_paused=0x7f12020a;
    public static int rspa_stop_engine_error_text=0x7f12020b;
    public static int rspa_system_check_title=0x7f12020c;
    public static int rspa_system_error_title=0x7f12020d;
    public static int rspa_system_stop_content_text=0x7f12020e;
    public static int rspa_tailgate_hold=0x7f12020f;
    public static int rspa_trunk_hold=0x7f120210;
    public static int rspa_unlock_doors=0x7f120211;
    public static int rspa_warning_text_rspa_button_click=0x7f120212;
    public static int save_car_order=0x7f120213;
    public static int save_car_order_confirm=0x7f120214;
    public static int save_car_order_finish=0x7f120215;
    public static int save_changed_car_info_confirm=0x7f120216;
    public static int secure_error_text=0x7f12021b;
    public static int select_car=0x7f12021c;
    public static int service_agreement=0x7f12021d;
    public static int service_agreement_title=0x7f12021e;
    public static int service_cancel_complete_message=0x7f12021f;
    public static int service_cancel_complete_title=0x7f120220;
    public static int service_pause_message1=0x7f120221;
    public static int service_pause_message2=0x7f120222;
    public static int service_pause_title=0x7f120223;
    public static int service_resume_message=0x7f120224;
    public static int service_resume_title=0x7f120225;
    public static int service_stop_cancel_message=0x7f120226;
    public static int service_stop_cancel_title=0x7f120227;
    public static int service_stop_complete_message=0x7f120228;
    public static int service_stop_complete_title=0x7f120229;
    public static int service_terminate_message=0x7f12022a;
    public static int service_terminate_title=0x7f12022b;
    public static int set_main_vehicle_error_text=0x7f12022c;
    public static int set_main_vehicle_message1=0x7f12022d;
    public static int set_main_vehicle_message2=0x7f12022e;
    public static int set_main_vehicle_title=0x7f12022f;
    public static int settings=0x7f120230;
    public static int share_already_from=0x7f120231;
    public static int share_deleting_pending=0x7f120232;
    public static int share_digital_key=0x7f120233;
    public static int share_key_delete_success_message=0x7f120234;
    public static int share_key_delete_success_title=0x7f120235;
    public static int share_reserve=0x7f120236;
    public static int share_reserve_panel=0x7f120237;
    public static int share_reserve_panel_content=0x7f120238;
    public static int share_start_from=0x7f120239;
    public static int shared_dk_error_text=0x7f12023a;
    public static int sound_setting=0x7f12023d;
    public static int synchronize_digital_key_message=0x7f12023f;
    public static int synchronize_digital_key_title=0x7f120240;
    public static int synchronize_vehicle_message=0x7f120241;
    public static int synchronize_vehicle_title=0x7f120242;
    public static int test_user_select_title=0x7f120247;
    public static int text_Mandatory=0x7f120248;
    public static int text_address_book=0x7f120249;
    public static int text_bluetooth=0x7f12024a;
    public static int text_camera=0x7f12024b;
    public static int text_content_permissions_desc=0x7f12024c;
    public static int text_end=0x7f12024d;
    public static int text_location_information=0x7f12024e;
    public static int text_mobile=0x7f12024f;
    public static int text_notification=0x7f120250;
    public static int text_ok=0x7f120251;
    public static int text_optional=0x7f120252;
    public static int text_permission_addressbook_desc=0x7f120253;
    public static int text_permission_bluetooth_desc=0x7f120254;
    public static int text_permission_camera_desc=0x7f120255;
    public static int text_permission_location_desc=0x7f120256;
    public static int text_permission_notification_desc=0x7f120257;
    public static int text_permission_telephone_content=0x7f120258;
    public static int text_rspa_full_spelling=0x7f120259;
    public static int text_setting_menu_flow=0x7f12025a;
    public static int text_telephone=0x7f12025b;
    public static int text_title_permissions_desc=0x7f12025c;
    public static int tips=0x7f12025d;
    public static int title_activity_default_main=0x7f12025e;
    public static int title_bluetooth_remote_actions=0x7f12025f;
    public static int title_tap_nfc_actions=0x7f120260;
    public static int turn_off_auto_save=0x7f120261;
    public static int turn_off_recent_query_confirm=0x7f120262;
    public static int turn_on_auto_save=0x7f120263;
    public static int turn_on_nfc_setting=0x7f120264;
    public static int turn_on_nfc_setting_reset=0x7f120265;
    public static int turn_on_recent_query_confirm=0x7f120266;
    public static int tutorial_text_1=0x7f120267;
    public static int tutorial_text_2=0x7f120268;
    public static int unable_to_connect_server=0x7f120269;
    public static int update_notification_message=0x7f12026a;
    public static int update_notification_title1=0x7f12026b;
    public static int update_notification_title2=0x7f12026c;
    public static int update_required=0x7f12026d;
    /**
     * The url_ entries are text resources too. Code building an Intent from one should parse the
     * string it reads at run time, so changing a target means changing only the resource value.
     */
    public static int url_forgot_password=0x7f12026e;
    public static int url_not_activated_account=0x7f12026f;
    public static int url_not_registered_account=0x7f120270;
    public static int url_service_agreement=0x7f120271;
    public static int url_user_privacy=0x7f120272;
    public static int use_after_login=0x7f120273;
    public static int use_after_select_main_car=0x7f120274;
    public static int use_digital_key=0x7f120275;
    public static int use_latest_version=0x7f120276;
    public static int use_registration=0x7f120277;
    public static int user_certification_setting=0x7f120278;
    public static int user_guide=0x7f120279;
    public static int user_info_error_text=0x7f12027a;
    public static int vehicle_car_info=0x7f12027b;
    public static int vehicle_category_empty=0x7f12027c;
    public static int vehicle_connection_message=0x7f12027d;
    public static int vehicle_connection_title=0x7f12027e;
    public static int vehicle_expired=0x7f12027f;
    public static int vehicle_expired_info=0x7f120280;
    public static int vehicle_importance=0x7f120281;
    public static int vehicle_info_able_distance=0x7f120282;
    public static int vehicle_info_distance_info=0x7f120283;
    public static int vehicle_info_door_info=0x7f120284;
    public static int vehicle_info_error_text=0x7f120285;
    public static int vehicle_info_lock_info=0x7f120286;
    public static int vehicle_info_recent_distance=0x7f120287;
    public static int vehicle_info_recent_value=0x7f120288;
    public static int vehicle_info_remain_fuel=0x7f120289;
    public static int vehicle_info_synchronize_message=0x7f12028a;
    public static int vehicle_info_synchronize_title=0x7f12028b;
    public static int vehicle_info_tire_info=0x7f12028c;
    public static int vehicle_info_total_distance=0x7f12028d;
    public static int vehicle_reg_confirm=0x7f12028e;
    public static int vehicle_reg_confirm_info=0x7f12028f;
    public static int vehicle_reg_info=0x7f120290;
    public static int vehicle_remove_rights=0x7f120291;
    public static int vehicle_remove_rights_info=0x7f120292;
    public static int vehicle_share_digital_key_date=0x7f120293;
    public static int vehicle_share_digital_key_info=0x7f120294;
    public static int vehicle_share_digital_key_owner_comment=0x7f120295;
    public static int vehicle_share_digital_keys=0x7f120296;
    public static int vehicle_status=0x7f120297;
    public static int version_error_text=0x7f120298;
    public static int version_title=0x7f120299;
    public static int version_update_able=0x7f12029a;
    public static int visit_webpotal=0x7f12029b;

    private string() {}
  }

  /**
   * Holds IDs of styles and themes. A theme ID goes to Activity.setTheme(id), which must run
   * before setContentView for inflated views to pick it up, or to a Dialog constructor such as
   * Dialog(context, themeId). A style ID can be the defStyleRes argument of
   * obtainStyledAttributes.
   */
  public static final class style {
    public static int AppTheme=0x7f13000b;
    public static int AppTheme_FIDO_Translucent=0x7f13000c;
    public static int AppTheme_NoTitle=0x7f13000d;
    /**
     * Dots in style names become underscores in field names, so AppTheme_NoTitle_FullScreen refers
     * to a style declared with dots. By Android's naming rule, that style inherits from
     * AppTheme.NoTitle unless its declaration names another parent.
     */
    public static int AppTheme_NoTitle_FullScreen=0x7f13000e;
    public static int DialogTheme=0x7f130127;
    public static int Theme_HmaDKDialog=0x7f130232;
    public static int Theme_MyDialogNoDim=0x7f130280;

    private style() {}
  }

  /**
   * Pairs arrays of attribute IDs with index constants for reading custom view attributes. A view
   * can call context.obtainStyledAttributes(attrs, R_2.styleable.LinePageIndicator, defStyleAttr,
   * defStyleRes) to get a TypedArray whose slot i holds the value for array element i, read slot
   * LinePageIndicator_lineWidth and the others, and then call recycle(). Each array keeps its IDs
   * in ascending order, which the lookup relies on, so array and index constants change together.
   */
  public static final class styleable {
    /**
     * Worked example: element 0 is 0x7f040117, equal to attr.colorPrimary, and element 1 is
     * 0x7f040255, equal to attr.hmc_font. Hence HmaDKTextView_colorPrimary is 0 and
     * HmaDKTextView_hmc_font is 1. After obtainStyledAttributes with this array,
     * getColor(HmaDKTextView_colorPrimary, fallback) returns the value resolved from the layout,
     * style or theme, or the fallback when none sets it.
     */
    public static int[] HmaDKTextView={0x7f040117, 0x7f040255};
    public static int HmaDKTextView_colorPrimary=0;
    /**
     * These index constants mirror positions in the array above. If an attribute were inserted
     * into the array, the indices after it would move, so slots read with stale constants would
     * return another attribute's value.
     */
    public static int HmaDKTextView_hmc_font=1;
    /**
     * Starts with android.R.attr.background, a framework attribute whose ID carries package byte
     * 0x01; it sorts below the app's 0x7f values and therefore comes first. The other six elements
     * equal attr.centered, gapWidth, lineWidth, selectedColor, strokeWidth and unselectedColor, in
     * that order, matching indices 1 to 6 below.
     */
    public static int[] LinePageIndicator={android.R.attr.background, 0x7f0400b0, 0x7f040235, 0x7f0402f2, 0x7f0403ea, 0x7f040436, 0x7f0404fe};
    /**
     * The android_ prefix marks the index of a framework attribute, which a layout sets as
     * android:background. TypedArray.getDrawable(LinePageIndicator_android_background) reads it
     * like any other slot.
     */
    public static int LinePageIndicator_android_background=0;
    public static int LinePageIndicator_centered=1;
    public static int LinePageIndicator_gapWidth=2;
    public static int LinePageIndicator_lineWidth=3;
    public static int LinePageIndicator_selectedColor=4;
    public static int LinePageIndicator_strokeWidth=5;
    public static int LinePageIndicator_unselectedColor=6;
    /**
     * Shares element 0 with LinePageIndicator and reuses attr.selectedColor (0x7f0403ea) as
     * element 4. An attribute can appear in several arrays at whatever index each array gives it.
     * selectedColor is index 4 here and in LinePageIndicator only because of the IDs around it, so
     * code should still use the constant that belongs to the array it passed.
     */
    public static int[] UnderlinePageIndicator={android.R.attr.background, 0x7f0401f8, 0x7f0401f9, 0x7f0401fa, 0x7f0403ea};
    public static int UnderlinePageIndicator_android_background=0;
    public static int UnderlinePageIndicator_fadeDelay=1;
    public static int UnderlinePageIndicator_fadeLength=2;
    /**
     * The bool holder has a matching default, default_underline_indicator_fades, which a reader
     * can pass as the fallback in getBoolean(UnderlinePageIndicator_fades, fallback). That keeps
     * the result defined when nothing sets the attribute at 0x7f0401fa.
     */
    public static int UnderlinePageIndicator_fades=3;
    public static int UnderlinePageIndicator_selectedColor=4;
    /**
     * Lists the six vpi style attributes in ID order, indices 0 to 5. The array can be read from
     * the current theme with context.obtainStyledAttributes(R_2.styleable.ViewPagerIndicator),
     * after which getResourceId(index, 0) returns the style's ID, or 0 when the theme sets none.
     */
    public static int[] ViewPagerIndicator={0x7f04050d, 0x7f04050e, 0x7f04050f, 0x7f040510, 0x7f040511, 0x7f040512};
    public static int ViewPagerIndicator_vpiCirclePageIndicatorStyle=0;
    public static int ViewPagerIndicator_vpiIconPageIndicatorStyle=1;
    public static int ViewPagerIndicator_vpiLinePageIndicatorStyle=2;
    public static int ViewPagerIndicator_vpiTabPageIndicatorStyle=3;
    public static int ViewPagerIndicator_vpiTitlePageIndicatorStyle=4;
    public static int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle=5;

    private styleable() {}
  }

  /**
   * Holds IDs of XML resources kept in compiled form. Resources.getXml(id) returns an
   * XmlResourceParser, which the caller must close when finished.
   */
  public static final class xml {
    public static int aids=0x7f150000;
    /**
     * aids, network_security_config and provider_paths take the consecutive entries 0x0000 to
     * 0x0002 of this type. Code that reads them directly uses getXml like any other entry in this
     * holder.
     */
    public static int network_security_config=0x7f150001;
    public static int provider_paths=0x7f150002;

    /**
     * Like every holder here, this class is final in practice because of its private constructor
     * and has no instances. A new kind of resource would need a nested class of the same shape.
     */
    private xml() {}
  }
}
