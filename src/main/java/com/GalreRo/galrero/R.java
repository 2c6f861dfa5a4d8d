package com.GalreRo.galrero;

public final class R {
  private R() {}

  public static final class array {
    public static final int com_google_android_gms_fonts_certs = 2130903040;

    public static final int com_google_android_gms_fonts_certs_dev = 2130903041;

    public static final int com_google_android_gms_fonts_certs_prod = 2130903042;

    public static final int preloaded_fonts = 2130903043;

    private array() {}
  }

  public static final class color {
    public static final int black = 2131099681;

    public static final int colorPrimary = 2131099700;

    public static final int colorSecondary = 2131099701;

    public static final int dark_black = 2131099713;

    public static final int gray = 2131099760;

    public static final int ic_launcher_background = 2131099763;

    public static final int white = 2131100443;

    public static final int yellow = 2131100444;

    private color() {}
  }

  public static final class drawable {
    public static final int app_logo_dark = 2131230919;

    public static final int app_logo_light = 2131230920;

    public static final int arrow_down = 2131230921;

    public static final int arrow_right = 2131230922;

    public static final int bottom_nav_background = 2131230925;

    public static final int bottom_sheet_background = 2131230926;

    public static final int button_background = 2131230936;

    public static final int category_icon = 2131230937;

    public static final int circle_background = 2131230938;

    public static final int cloud_background_image = 2131230939;

    public static final int copy = 2131230960;

    public static final int cross_icon = 2131230961;

    public static final int custom_radio_selector = 2131230962;

    public static final int day_mode_track = 2131230963;

    public static final int dot_active = 2131230969;

    public static final int dot_inactive = 2131230970;

    public static final int fav_active = 2131230971;

    public static final int fav_dark = 2131230972;

    public static final int fav_light = 2131230973;

    public static final int feedback_icon = 2131230974;

    public static final int filter_button_background = 2131230975;

    public static final int heart = 2131230978;

    public static final int heart_active = 2131230979;

    public static final int ic_china_flag = 2131230987;

    public static final int ic_dreams_icon = 2131230990;

    public static final int ic_failure_icon = 2131230991;

    public static final int ic_fitness_icon = 2131230992;

    public static final int ic_france_flag = 2131230993;

    public static final int ic_german_flag = 2131230994;

    public static final int ic_happiness_icon = 2131230995;

    public static final int ic_hardwork_icon = 2131230996;

    public static final int ic_india_flag = 2131230997;

    public static final int ic_italy_flag = 2131230998;

    public static final int ic_launcher_background = 2131231000;

    public static final int ic_launcher_foreground = 2131231001;

    public static final int ic_play_icon = 2131231012;

    public static final int ic_positivity_icon = 2131231013;

    public static final int ic_russia_flag = 2131231014;

    public static final int ic_spain_flag = 2131231016;

    public static final int ic_success_icon = 2131231017;

    public static final int ic_us_flag = 2131231018;

    public static final int ic_wealth_icon = 2131231019;

    public static final int intro_slider_gradient = 2131231022;

    public static final int intro_slider_image1 = 2131231023;

    public static final int intro_slider_image2 = 2131231024;

    public static final int intro_slider_image3 = 2131231025;

    public static final int language_icon = 2131231026;

    public static final int night_mode_track = 2131231086;

    public static final int no_favs_image = 2131231087;

    public static final int no_internet_image = 2131231088;

    public static final int privacy_policy_icon = 2131231104;

    public static final int quotes_active = 2131231105;

    public static final int quotes_dark = 2131231106;

    public static final int quotes_light = 2131231107;

    public static final int radio_checked = 2131231108;

    public static final int radio_unchecked = 2131231109;

    public static final int rate_icon = 2131231110;

    public static final int rating = 2131231111;

    public static final int rewind = 2131231112;

    public static final int setting_icons_background = 2131231114;

    public static final int settings_active = 2131231115;

    public static final int settings_background = 2131231116;

    public static final int settings_dark = 2131231117;

    public static final int settings_light = 2131231118;

    public static final int share = 2131231119;

    public static final int share_gray = 2131231120;

    public static final int slider_card_gradient = 2131231121;

    public static final int stars_background_image = 2131231122;

    public static final int thumb = 2131231124;

    public static final int tnc_icon = 2131231125;

    public static final int track = 2131231128;

    private drawable() {}
  }

  public static final class font {
    public static final int inter_bold = 2131296256;

    public static final int lato_black = 2131296257;

    public static final int lato_bold = 2131296258;

    public static final int manrope_bold = 2131296259;

    public static final int manrope_semibold = 2131296260;

    public static final int nunito_bold = 2131296261;

    public static final int nunito_sans_bold = 2131296262;

    public static final int nunito_sans_semibold = 2131296263;

    private font() {}
  }

  public static final class id {
    public static final int ad_container = 2131361864;

    public static final int add_fav_btn = 2131361866;

    public static final int apply_category_button = 2131361878;

    public static final int apply_language_button = 2131361879;

    public static final int bottom_navigation = 2131361903;

    public static final int btn_no = 2131361914;

    public static final int btn_yes = 2131361915;

    public static final int buttonIcon = 2131361917;

    public static final int buttonText = 2131361919;

    public static final int button_layout = 2131361920;

    public static final int cardView = 2131361925;

    public static final int card_chinese = 2131361926;

    public static final int card_dreams = 2131361928;

    public static final int card_english = 2131361929;

    public static final int card_failure = 2131361930;

    public static final int card_fitness = 2131361931;

    public static final int card_french = 2131361932;

    public static final int card_german = 2131361933;

    public static final int card_happiness = 2131361934;

    public static final int card_hardwork = 2131361935;

    public static final int card_hindi = 2131361936;

    public static final int card_italian = 2131361937;

    public static final int card_positivity = 2131361938;

    public static final int card_russian = 2131361940;

    public static final int card_spanish = 2131361941;

    public static final int card_stack_view = 2131361942;

    public static final int card_success = 2131361943;

    public static final int card_wealth = 2131361944;

    public static final int category = 2131361946;

    public static final int category_cards_container = 2131361947;

    public static final int close_notch = 2131361964;

    public static final int copy_btn = 2131361977;

    public static final int custom_toolbar = 2131361984;

    public static final int dotsLayout = 2131362007;

    public static final int fav_copy_btn = 2131362036;

    public static final int fav_fav_btn = 2131362037;

    public static final int fav_item_image = 2131362038;

    public static final int fav_quote_text = 2131362039;

    public static final int fav_share_btn = 2131362040;

    public static final int favourites_fragment = 2131362041;

    public static final int feedback = 2131362042;

    public static final int fragment1_container = 2131362056;

    public static final int framelayout = 2131362058;

    public static final int heading1 = 2131362072;

    public static final int heading2 = 2131362073;

    public static final int heading3 = 2131362074;

    public static final int icon_chinese = 2131362083;

    public static final int icon_english = 2131362084;

    public static final int icon_french = 2131362085;

    public static final int icon_german = 2131362086;

    public static final int icon_hindi = 2131362088;

    public static final int icon_italian = 2131362089;

    public static final int icon_rewarded_dreams = 2131362091;

    public static final int icon_rewarded_failure = 2131362092;

    public static final int icon_rewarded_fitness = 2131362093;

    public static final int icon_rewarded_happiness = 2131362094;

    public static final int icon_rewarded_hardwork = 2131362095;

    public static final int icon_rewarded_positivity = 2131362096;

    public static final int icon_rewarded_success = 2131362097;

    public static final int icon_rewarded_wealth = 2131362098;

    public static final int icon_russian = 2131362099;

    public static final int icon_spanish = 2131362100;

    public static final int imageView = 2131362105;

    public static final int item_image = 2131362117;

    public static final int item_text = 2131362118;

    public static final int language = 2131362123;

    public static final int language_container = 2131362124;

    public static final int loader_animation = 2131362136;

    public static final int loader_container = 2131362137;

    public static final int loader_text = 2131362138;

    public static final int main = 2131362141;

    public static final int next_btn = 2131362216;

    public static final int no_favourites = 2131362219;

    public static final int no_favourites_image = 2131362220;

    public static final int no_favourites_subtext = 2131362221;

    public static final int no_favourites_text = 2131362222;

    public static final int no_internet_image = 2131362223;

    public static final int no_network_subtext = 2131362224;

    public static final int no_network_text = 2131362225;

    public static final int pager = 2131362256;

    public static final int privacy_policy = 2131362273;

    public static final int quotes_fragment = 2131362276;

    public static final int radio_chinese = 2131362278;

    public static final int radio_english = 2131362279;

    public static final int radio_french = 2131362280;

    public static final int radio_german = 2131362281;

    public static final int radio_hindi = 2131362282;

    public static final int radio_italian = 2131362283;

    public static final int radio_russian = 2131362284;

    public static final int radio_spanish = 2131362285;

    public static final int rate_app = 2131362286;

    public static final int recyclerView = 2131362289;

    public static final int rewind_btn = 2131362294;

    public static final int settings_fragment = 2131362326;

    public static final int share_app = 2131362327;

    public static final int share_btn = 2131362328;

    public static final int subText = 2131362366;

    public static final int text_chinese = 2131362391;

    public static final int text_dreams = 2131362392;

    public static final int text_english = 2131362393;

    public static final int text_failure = 2131362394;

    public static final int text_fitness = 2131362395;

    public static final int text_french = 2131362396;

    public static final int text_german = 2131362397;

    public static final int text_happiness = 2131362398;

    public static final int text_hardwork = 2131362399;

    public static final int text_hindi = 2131362400;

    public static final int text_italian = 2131362404;

    public static final int text_layout = 2131362405;

    public static final int text_positivity = 2131362406;

    public static final int text_russian = 2131362407;

    public static final int text_spanish = 2131362408;

    public static final int text_success = 2131362409;

    public static final int text_wealth = 2131362410;

    public static final int theme_switch = 2131362417;

    public static final int titleText = 2131362421;

    public static final int tnC = 2131362423;

    public static final int toolbar_heading = 2131362425;

    public static final int toolbar_icon = 2131362426;

    public static final int webView = 2131362458;

    private id() {}
  }

  public static final class layout {
    public static final int activity_intro_slider = 2131558428;

    public static final int activity_privacy_policy = 2131558429;

    public static final int activity_quotes_main = 2131558430;

    public static final int favourite_item_card = 2131558454;

    public static final int fragment_1 = 2131558455;

    public static final int fragment_2 = 2131558456;

    public static final int fragment_3 = 2131558457;

    public static final int fragment_category_bottom_sheet = 2131558458;

    public static final int fragment_language_bottom_sheet = 2131558459;

    public static final int intro_slider_layout = 2131558463;

    public static final int no_internet = 2131558517;

    public static final int rating_dialog = 2131558535;

    public static final int slider_item_card = 2131558539;

    private layout() {}
  }

  public static final class menu {
    public static final int bottom_navigation_menu = 2131689472;

    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 2131755008;

    public static final int ic_launcher_round = 2131755009;

    private mipmap() {}
  }

  public static final class raw {
    public static final int loader_lottie = 2131886081;

    private raw() {}
  }

  public static final class string {
    public static final int app_name = 2131951646;

    public static final int default_web_client_id = 2131951685;

    public static final int gcm_defaultSenderId = 2131951695;

    public static final int google_api_key = 2131951696;

    public static final int google_app_id = 2131951697;

    public static final int google_crash_reporting_api_key = 2131951698;

    public static final int google_storage_bucket = 2131951699;

    public static final int project_id = 2131951824;

    private string() {}
  }

  public static final class style {
    public static final int Base_Theme_GalreRo = 2132017272;

    public static final int Theme_GalreRo = 2132017804;

    private style() {}
  }

  public static final class xml {
    public static final int backup_rules = 2132148224;

    public static final int data_extraction_rules = 2132148225;

    private xml() {}
  }
}
