package com.garriria.android;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int rotate = 2130772012;

    public static int rotate_2 = 2130772013;

    public static int rotate_splash = 2130772014;
  }

  public static final class attr {
    private attr() {}

    public static int arc_angle = 2130903102;

    public static int arc_bottom_text = 2130903103;

    public static int arc_bottom_text_size = 2130903104;

    public static int arc_finished_color = 2130903105;

    public static int arc_max = 2130903106;

    public static int arc_progress = 2130903107;

    public static int arc_stroke_width = 2130903108;

    public static int arc_suffix_text = 2130903109;

    public static int arc_suffix_text_padding = 2130903110;

    public static int arc_suffix_text_size = 2130903111;

    public static int arc_text_color = 2130903112;

    public static int arc_text_size = 2130903113;

    public static int arc_unfinished_color = 2130903114;

    public static int bottomLabel = 2130903180;

    public static int bottomLabelColor = 2130903181;

    public static int cardContent = 2130903218;

    public static int cardIcon = 2130903222;

    public static int cardSingleLine = 2130903225;

    public static int cardTitle = 2130903226;

    public static int collapsedText = 2130903306;

    public static int customAttrFontPath = 2130903428;

    public static int customDocumentIcon = 2130903433;

    public static int dayLabel = 2130903441;

    public static int description = 2130903453;

    public static int documentName = 2130903469;

    public static int eventColor = 2130903521;

    public static int eventDescription = 2130903522;

    public static int helpCardIcon = 2130903629;

    public static int helpCardTitle = 2130903630;

    public static int hourLabel = 2130903648;

    public static int hourLabelColor = 2130903649;

    public static int icon = 2130903651;

    public static int isDocument = 2130903679;

    public static int isOnInputLayout = 2130903684;

    public static int isOnInputParent = 2130903685;

    public static int isOnInspectionMode = 2130903686;

    public static int leftBgColor = 2130903811;

    public static int leftButton = 2130903812;

    public static int leftImage = 2130903813;

    public static int leftText = 2130903814;

    public static int monthLabel = 2130903941;

    public static int nonCollapsedText = 2130903998;

    public static int progressDescription = 2130904052;

    public static int progressLineColor = 2130904053;

    public static int progressTime = 2130904054;

    public static int progressUnfinishedLineColor = 2130904055;

    public static int rightBgColor = 2130904079;

    public static int rightButton = 2130904080;

    public static int rightImage = 2130904081;

    public static int rightText = 2130904082;

    public static int selectableBackground = 2130904098;

    public static int selectorTitle = 2130904103;

    public static int simpleCardBackgroundColor = 2130904133;

    public static int simpleCardContent = 2130904134;

    public static int simpleCardContentColor = 2130904135;

    public static int simpleCardImage = 2130904136;

    public static int simpleCardTag = 2130904137;

    public static int simpleCardTitle = 2130904138;

    public static int simpleCardTitleColor = 2130904139;

    public static int simpleImgCardDesTint = 2130904140;

    public static int simpleTagBackgroundColor = 2130904145;

    public static int squareActionDate = 2130904164;

    public static int squareActionDescription = 2130904165;

    public static int squareActionTitle = 2130904166;

    public static int stpi_animDuration = 2130904190;

    public static int stpi_bottomIndicatorHeight = 2130904191;

    public static int stpi_bottomIndicatorMarginTop = 2130904192;

    public static int stpi_bottomIndicatorWidth = 2130904193;

    public static int stpi_circleColor = 2130904194;

    public static int stpi_circleRadius = 2130904195;

    public static int stpi_circleStrokeWidth = 2130904196;

    public static int stpi_doneIconDrawable = 2130904197;

    public static int stpi_indicatorColor = 2130904198;

    public static int stpi_indicatorRadius = 2130904199;

    public static int stpi_labelColor = 2130904200;

    public static int stpi_labelMarginTop = 2130904201;

    public static int stpi_labelSize = 2130904202;

    public static int stpi_labels = 2130904203;

    public static int stpi_lineColor = 2130904204;

    public static int stpi_lineDoneColor = 2130904205;

    public static int stpi_lineMargin = 2130904206;

    public static int stpi_lineStrokeWidth = 2130904207;

    public static int stpi_showDoneIcon = 2130904208;

    public static int stpi_showLabels = 2130904209;

    public static int stpi_showStepNumberInstead = 2130904210;

    public static int stpi_stepCount = 2130904211;

    public static int stpi_stepsCircleColors = 2130904212;

    public static int stpi_stepsIndicatorColors = 2130904213;

    public static int stpi_useBottomIndicator = 2130904214;

    public static int stpi_useBottomIndicatorWithStepColors = 2130904215;

    public static int strokeWidth = 2130904217;

    public static int subtitleText = 2130904226;

    public static int textColor = 2130904314;

    public static int textFieldStyle = 2130904318;

    public static int textSize = 2130904333;

    public static int title = 2130904368;

    public static int titleLabel = 2130904372;

    public static int titleText = 2130904380;

    public static int warningMode = 2130904439;
  }

  public static final class color {
    private color() {}

    public static int Unfinished_stroke_exceeded_color = 2131034112;

    public static int black = 2131034146;

    public static int default_grey_color = 2131034176;

    public static int game_orange = 2131034224;

    public static int ic_launcher_background = 2131034227;

    public static int progress_loader_background = 2131034892;

    public static int status_available_color = 2131034899;

    public static int status_driving_approaching_color = 2131034900;

    public static int status_driving_color = 2131034901;

    public static int status_driving_exceeded_color = 2131034902;

    public static int status_other_work_color = 2131034903;

    public static int status_rest_break_color = 2131034904;

    public static int status_unknown_color = 2131034905;

    public static int status_work_entities_color = 2131034906;

    public static int white = 2131034915;
  }

  public static final class dimen {
    private dimen() {}

    public static int app_padding = 2131099729;

    public static int button_font_size = 2131099733;

    public static int dashboard_button_vertical_margin = 2131099745;

    public static int margin_10dp = 2131100198;

    public static int margin_20dp = 2131100199;
  }

  public static final class drawable {
    private drawable() {}

    public static int app_logo = 2131165306;

    public static int bg_custom_dialog = 2131165309;

    public static int bg_radius = 2131165310;

    public static int cash_coins_currency_svgrepo_com = 2131165319;

    public static int cash_money_pay_money_transaction_svgrepo_com = 2131165320;

    public static int ic_launcher_foreground = 2131165357;

    public static int ic_user_ph = 2131165366;

    public static int ico_ble_1_5x = 2131165367;

    public static int ico_wifi_1_5x = 2131165368;

    public static int loading_01_svgrepo_com = 2131165370;

    public static int logo_svg = 2131165371;
  }

  public static final class fraction {
    private fraction() {}

    public static int rotation_pivot = 2131230720;
  }

  public static final class id {
    private id() {}

    public static int btnSubmit = 2131296365;

    public static int btn_first = 2131296366;

    public static int btn_fourth = 2131296367;

    public static int btn_second = 2131296368;

    public static int btn_third = 2131296369;

    public static int buttonBack = 2131296370;

    public static int cardItem = 2131296375;

    public static int cb_check_message = 2131296377;

    public static int clVehicle = 2131296390;

    public static int cvRoot = 2131296415;

    public static int divHeader = 2131296440;

    public static int flexbox_layout = 2131296481;

    public static int gl_end = 2131296490;

    public static int gl_end_rv = 2131296491;

    public static int gl_middle = 2131296492;

    public static int gl_start = 2131296493;

    public static int gl_start_rv = 2131296494;

    public static int gl_top = 2131296495;

    public static int header = 2131296504;

    public static int imageEldLogo = 2131296520;

    public static int imageProgressLoaderOval = 2131296521;

    public static int info_title = 2131296526;

    public static int ivBigLogo = 2131296532;

    public static int ivCash = 2131296533;

    public static int ivCover = 2131296534;

    public static int ivLogo = 2131296535;

    public static int ivLogo_2 = 2131296536;

    public static int llComment = 2131296550;

    public static int llProgress = 2131296551;

    public static int lottieShare = 2131296552;

    public static int pbProgress = 2131296667;

    public static int pbSplashProgress = 2131296668;

    public static int rvAdsList = 2131296693;

    public static int rvScore = 2131296694;

    public static int toolBar = 2131296796;

    public static int tvAdDesc = 2131296811;

    public static int tvAdname = 2131296812;

    public static int tvCash = 2131296813;

    public static int tvDesc = 2131296814;

    public static int tvDescOffer = 2131296815;

    public static int tvEarn = 2131296816;

    public static int tvLoading = 2131296817;

    public static int tvOffer = 2131296818;

    public static int tvReward = 2131296819;

    public static int tvScore = 2131296820;

    public static int tvSurvey = 2131296821;

    public static int tvTabligh = 2131296822;

    public static int tvTitle = 2131296823;

    public static int tv_check_message = 2131296824;

    public static int tv_message = 2131296825;

    public static int vpHome = 2131296843;

    public static int webview = 2131296844;
  }

  public static final class integer {
    private integer() {}

    public static int button_letter_spacing = 2131361796;

    public static int fade_in_duration = 2131361801;

    public static int fade_out_duration = 2131361802;

    public static int rotation_duration = 2131361862;

    public static int rotation_from = 2131361863;

    public static int rotation_offset = 2131361864;

    public static int rotation_to = 2131361865;
  }

  public static final class layout {
    private layout() {}

    public static int activity_main = 2131492892;

    public static int activity_splashscreen = 2131492893;

    public static int activity_start_game = 2131492894;

    public static int activity_web_view = 2131492895;

    public static int dialog_info = 2131492915;

    public static int dialog_progress_loader = 2131492917;

    public static int fragment_home = 2131492918;

    public static int item_ads_type = 2131492921;

    public static int item_app_review = 2131492922;

    public static int item_apps_type = 2131492923;

    public static int item_game_type = 2131492924;

    public static int item_header = 2131492925;

    public static int item_internal_ad = 2131492926;

    public static int item_music_type = 2131492927;

    public static int item_progress = 2131492928;

    public static int item_score_game = 2131492929;

    public static int item_survey_type = 2131492930;

    public static int item_top_ads = 2131492931;

    public static int item_video = 2131492932;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131623936;

    public static int ic_launcher_foreground = 2131623937;

    public static int ic_launcher_round = 2131623938;
  }

  public static final class string {
    private string() {}

    public static int account_blocked = 2131820571;

    public static int add_policy = 2131820572;

    public static int ads_callback_key = 2131820573;

    public static int app_exit = 2131820574;

    public static int app_name = 2131820575;

    public static int app_new_application_update_is_available = 2131820576;

    public static int app_remote_config_not_successful = 2131820577;

    public static int back = 2131820579;

    public static int ble_connect_device = 2131820580;

    public static int ble_connect_failed = 2131820581;

    public static int ble_disconnected_device = 2131820582;

    public static int ble_finish_scanning = 2131820583;

    public static int ble_found_devices = 2131820584;

    public static int ble_lost = 2131820585;

    public static int ble_start_scanning = 2131820586;

    public static int ble_started_connecting = 2131820587;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2131820605;

    public static int congratulations = 2131820624;

    public static int drivingmode_approaching_driving_limit = 2131820626;

    public static int earn_higher_rewards = 2131820627;

    public static int exclusive_offer_cpx = 2131820630;

    public static int game_desc = 2131820638;

    public static int game_message_template = 2131820639;

    public static int game_message_template_score = 2131820640;

    public static int gcm_defaultSenderId = 2131820641;

    public static int global_cancel = 2131820642;

    public static int global_error = 2131820643;

    public static int global_error_timeout_retry = 2131820644;

    public static int global_exceeded_driving_limit = 2131820645;

    public static int global_ok = 2131820646;

    public static int global_server_error = 2131820647;

    public static int global_server_error_500 = 2131820648;

    public static int global_something_wrong = 2131820649;

    public static int global_update = 2131820650;

    public static int global_your_session_has_expired = 2131820651;

    public static int google_api_key = 2131820652;

    public static int google_app_id = 2131820653;

    public static int google_crash_reporting_api_key = 2131820654;

    public static int google_storage_bucket = 2131820655;

    public static int menu_log_out = 2131820697;

    public static int no = 2131820763;

    public static int payment_status = 2131820780;

    public static int project_id = 2131820781;

    public static int request_money = 2131820782;

    public static int root_message = 2131820783;

    public static int status_available = 2131820797;

    public static int status_driving_label = 2131820799;

    public static int status_other_work = 2131820800;

    public static int status_rest_break = 2131820801;

    public static int status_unknown = 2131820802;

    public static int status_work_other_entities = 2131820803;

    public static int systemlogs_off = 2131820804;

    public static int systemlogs_on = 2131820805;

    public static int systemlogs_strong_signal = 2131820806;

    public static int systemlogs_weak_signal = 2131820807;

    public static int yes = 2131820809;
  }

  public static final class style {
    private style() {}

    public static int AppTheme_AlertDialogInfo = 2131886091;

    public static int CustomDateRangePickerTheme = 2131886371;

    public static int EldButton = 2131886372;

    public static int EldButtonBackArrow = 2131886373;

    public static int EldDialogAnimation = 2131886374;

    public static int SearchViewStyle = 2131886427;

    public static int Theme_ELD = 2131886638;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] ArcProgress = {
      2130903102, 2130903103, 2130903104, 2130903105, 2130903106, 2130903107, 2130903108, 2130903109, 2130903110, 2130903111, 2130903112, 2130903113, 2130903114
    };

    public static int ArcProgress_arc_angle = 0;

    public static int ArcProgress_arc_bottom_text = 1;

    public static int ArcProgress_arc_bottom_text_size = 2;

    public static int ArcProgress_arc_finished_color = 3;

    public static int ArcProgress_arc_max = 4;

    public static int ArcProgress_arc_progress = 5;

    public static int ArcProgress_arc_stroke_width = 6;

    public static int ArcProgress_arc_suffix_text = 7;

    public static int ArcProgress_arc_suffix_text_padding = 8;

    public static int ArcProgress_arc_suffix_text_size = 9;

    public static int ArcProgress_arc_text_color = 10;

    public static int ArcProgress_arc_text_size = 11;

    public static int ArcProgress_arc_unfinished_color = 12;

    public static int[] EldActionCard = {2130903218, 2130903222, 2130903225, 2130903226};

    public static int EldActionCard_cardContent = 0;

    public static int EldActionCard_cardIcon = 1;

    public static int EldActionCard_cardSingleLine = 2;

    public static int EldActionCard_cardTitle = 3;

    public static int[] EldChartView = {2130903685, 2130903686};

    public static int EldChartView_isOnInputParent = 0;

    public static int EldChartView_isOnInspectionMode = 1;

    public static int[] EldCollapseTextView = {2130903306, 2130903998};

    public static int EldCollapseTextView_collapsedText = 0;

    public static int EldCollapseTextView_nonCollapsedText = 1;

    public static int[] EldEventTimeView = {2130903684};

    public static int EldEventTimeView_isOnInputLayout = 0;

    public static int[] EldGreyActionView = {2130903453, 2130904368};

    public static int EldGreyActionView_description = 0;

    public static int EldGreyActionView_title = 1;

    public static int[] EldGreySelectableView = {2130903812, 2130904080, 2130904103};

    public static int EldGreySelectableView_leftButton = 0;

    public static int EldGreySelectableView_rightButton = 1;

    public static int EldGreySelectableView_selectorTitle = 2;

    public static int[] EldHeaderView = {2130904226, 2130904380};

    public static int EldHeaderView_subtitleText = 0;

    public static int EldHeaderView_titleText = 1;

    public static int[] EldHelpCardView = {2130903629, 2130903630};

    public static int EldHelpCardView_helpCardIcon = 0;

    public static int EldHelpCardView_helpCardTitle = 1;

    public static int[] EldIndividualDocumentView = {2130903433, 2130903469, 2130903679};

    public static int EldIndividualDocumentView_customDocumentIcon = 0;

    public static int EldIndividualDocumentView_documentName = 1;

    public static int EldIndividualDocumentView_isDocument = 2;

    public static int[] EldProgressLineView = {2130904052, 2130904053, 2130904054, 2130904055, 2130904217};

    public static int EldProgressLineView_progressDescription = 0;

    public static int EldProgressLineView_progressLineColor = 1;

    public static int EldProgressLineView_progressTime = 2;

    public static int EldProgressLineView_progressUnfinishedLineColor = 3;

    public static int EldProgressLineView_strokeWidth = 4;

    public static int[] EldSegmentedProgressLine = {2130903180, 2130903181, 2130903441, 2130903648, 2130903649, 2130903941, 2130904439};

    public static int EldSegmentedProgressLine_bottomLabel = 0;

    public static int EldSegmentedProgressLine_bottomLabelColor = 1;

    public static int EldSegmentedProgressLine_dayLabel = 2;

    public static int EldSegmentedProgressLine_hourLabel = 3;

    public static int EldSegmentedProgressLine_hourLabelColor = 4;

    public static int EldSegmentedProgressLine_monthLabel = 5;

    public static int EldSegmentedProgressLine_warningMode = 6;

    public static int[] EldSelectableEventView = {2130903521, 2130903522};

    public static int EldSelectableEventView_eventColor = 0;

    public static int EldSelectableEventView_eventDescription = 1;

    public static int[] EldSettingRowView = {2130903651, 2130904372};

    public static int EldSettingRowView_icon = 0;

    public static int EldSettingRowView_titleLabel = 1;

    public static int[] EldSimpleCard = {2130904098, 2130904133, 2130904134, 2130904135, 2130904136, 2130904137, 2130904138, 2130904139, 2130904140, 2130904145};

    public static int EldSimpleCard_selectableBackground = 0;

    public static int EldSimpleCard_simpleCardBackgroundColor = 1;

    public static int EldSimpleCard_simpleCardContent = 2;

    public static int EldSimpleCard_simpleCardContentColor = 3;

    public static int EldSimpleCard_simpleCardImage = 4;

    public static int EldSimpleCard_simpleCardTag = 5;

    public static int EldSimpleCard_simpleCardTitle = 6;

    public static int EldSimpleCard_simpleCardTitleColor = 7;

    public static int EldSimpleCard_simpleImgCardDesTint = 8;

    public static int EldSimpleCard_simpleTagBackgroundColor = 9;

    public static int[] EldSquareActionCardView = {2130904164, 2130904165, 2130904166};

    public static int EldSquareActionCardView_squareActionDate = 0;

    public static int EldSquareActionCardView_squareActionDescription = 1;

    public static int EldSquareActionCardView_squareActionTitle = 2;

    public static int[] StepperIndicator = {2130904190, 2130904191, 2130904192, 2130904193, 2130904194, 2130904195, 2130904196, 2130904197, 2130904198, 2130904199, 2130904200, 2130904201, 2130904202, 2130904203, 2130904204, 2130904205, 2130904206, 2130904207, 2130904208, 2130904209, 2130904210, 2130904211, 2130904212, 2130904213, 2130904214, 2130904215};

    public static int StepperIndicator_stpi_animDuration = 0;

    public static int StepperIndicator_stpi_bottomIndicatorHeight = 1;

    public static int StepperIndicator_stpi_bottomIndicatorMarginTop = 2;

    public static int StepperIndicator_stpi_bottomIndicatorWidth = 3;

    public static int StepperIndicator_stpi_circleColor = 4;

    public static int StepperIndicator_stpi_circleRadius = 5;

    public static int StepperIndicator_stpi_circleStrokeWidth = 6;

    public static int StepperIndicator_stpi_doneIconDrawable = 7;

    public static int StepperIndicator_stpi_indicatorColor = 8;

    public static int StepperIndicator_stpi_indicatorRadius = 9;

    public static int StepperIndicator_stpi_labelColor = 10;

    public static int StepperIndicator_stpi_labelMarginTop = 11;

    public static int StepperIndicator_stpi_labelSize = 12;

    public static int StepperIndicator_stpi_labels = 13;

    public static int StepperIndicator_stpi_lineColor = 14;

    public static int StepperIndicator_stpi_lineDoneColor = 15;

    public static int StepperIndicator_stpi_lineMargin = 16;

    public static int StepperIndicator_stpi_lineStrokeWidth = 17;

    public static int StepperIndicator_stpi_showDoneIcon = 18;

    public static int StepperIndicator_stpi_showLabels = 19;

    public static int StepperIndicator_stpi_showStepNumberInstead = 20;

    public static int StepperIndicator_stpi_stepCount = 21;

    public static int StepperIndicator_stpi_stepsCircleColors = 22;

    public static int StepperIndicator_stpi_stepsIndicatorColors = 23;

    public static int StepperIndicator_stpi_useBottomIndicator = 24;

    public static int StepperIndicator_stpi_useBottomIndicatorWithStepColors = 25;

    public static int[] SwipeableRecyclerView = {2130903811, 2130903813, 2130903814, 2130904079, 2130904081, 2130904082, 2130904314, 2130904333};

    public static int SwipeableRecyclerView_leftBgColor = 0;

    public static int SwipeableRecyclerView_leftImage = 1;

    public static int SwipeableRecyclerView_leftText = 2;

    public static int SwipeableRecyclerView_rightBgColor = 3;

    public static int SwipeableRecyclerView_rightImage = 4;

    public static int SwipeableRecyclerView_rightText = 5;

    public static int SwipeableRecyclerView_textColor = 6;

    public static int SwipeableRecyclerView_textSize = 7;
  }

  public static final class transition {
    private transition() {}

    public static int fade_in = 2132017152;

    public static int fade_in_reenter = 2132017153;

    public static int fade_out = 2132017154;
  }
}
