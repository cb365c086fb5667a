package ca.fenrinix.iSMSFree;

public final class R {
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
        public static final int mapType=0x7f010003;
        public static final int cameraBearing=0x7f010004;
        public static final int cameraTargetLat=0x7f010005;
        public static final int cameraTargetLng=0x7f010006;
        public static final int cameraTilt=0x7f010007;
        public static final int cameraZoom=0x7f010008;
        public static final int uiCompass=0x7f010009;
        public static final int uiRotateGestures=0x7f01000a;
        public static final int uiScrollGestures=0x7f01000b;
        public static final int uiTiltGestures=0x7f01000c;
        public static final int uiZoomControls=0x7f01000d;
        public static final int uiZoomGestures=0x7f01000e;
        public static final int useViewLifecycle=0x7f01000f;
        public static final int zOrderOnTop=0x7f010010;
    }
    public static final class color {
        public static final int common_action_bar_splitter=0x7f050009;
        public static final int common_signin_btn_dark_text_default=0x7f050000;
        public static final int common_signin_btn_dark_text_disabled=0x7f050002;
        public static final int common_signin_btn_dark_text_focused=0x7f050003;
        public static final int common_signin_btn_dark_text_pressed=0x7f050001;
        public static final int common_signin_btn_default_background=0x7f050008;
        public static final int common_signin_btn_light_text_default=0x7f050004;
        public static final int common_signin_btn_light_text_disabled=0x7f050006;
        public static final int common_signin_btn_light_text_focused=0x7f050007;
        public static final int common_signin_btn_light_text_pressed=0x7f050005;
        public static final int common_signin_btn_text_dark=0x7f050011;
        public static final int common_signin_btn_text_light=0x7f050012;
        public static final int black=0x7f05000a;
        public static final int clrBackDefault=0x7f05000d;
        public static final int clrBackFrom=0x7f05000e;
        public static final int clrBackTo=0x7f05000f;
        public static final int clrText=0x7f050010;
        public static final int holo_blue=0x7f05000c;
        public static final int whitegrey=0x7f05000b;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f090000;
        public static final int activity_vertical_margin=0x7f090001;
        public static final int link_padding=0x7f090003;
        public static final int touch_height=0x7f090002;
    }
    public static final class drawable {
        public static final int common_signin_btn_icon_dark=0x7f020000;
        public static final int common_signin_btn_icon_disabled_dark=0x7f020001;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020002;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f020003;
        public static final int common_signin_btn_icon_disabled_light=0x7f020004;
        public static final int common_signin_btn_icon_focus_dark=0x7f020005;
        public static final int common_signin_btn_icon_focus_light=0x7f020006;
        public static final int common_signin_btn_icon_light=0x7f020007;
        public static final int common_signin_btn_icon_normal_dark=0x7f020008;
        public static final int common_signin_btn_icon_normal_light=0x7f020009;
        public static final int common_signin_btn_icon_pressed_dark=0x7f02000a;
        public static final int common_signin_btn_icon_pressed_light=0x7f02000b;
        public static final int common_signin_btn_text_dark=0x7f02000c;
        public static final int common_signin_btn_text_disabled_dark=0x7f02000d;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f02000e;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f02000f;
        public static final int common_signin_btn_text_disabled_light=0x7f020010;
        public static final int common_signin_btn_text_focus_dark=0x7f020011;
        public static final int common_signin_btn_text_focus_light=0x7f020012;
        public static final int common_signin_btn_text_light=0x7f020013;
        public static final int common_signin_btn_text_normal_dark=0x7f020014;
        public static final int common_signin_btn_text_normal_light=0x7f020015;
        public static final int common_signin_btn_text_pressed_dark=0x7f020016;
        public static final int common_signin_btn_text_pressed_light=0x7f020017;
        public static final int ic_action_about=0x7f020018;
        public static final int ic_action_help=0x7f020019;
        public static final int ic_action_person=0x7f02001a;
        public static final int ic_action_refresh=0x7f02001b;
        public static final int ic_action_search=0x7f02001c;
        public static final int ic_action_settings=0x7f02001d;
        public static final int ic_launcher=0x7f02001e;
        public static final int ic_plusone_medium_off_client=0x7f02001f;
        public static final int ic_plusone_small_off_client=0x7f020020;
        public static final int ic_plusone_standard_off_client=0x7f020021;
        public static final int ic_plusone_tall_off_client=0x7f020022;
    }
    public static final class id {
        public static final int none=0x7f060000;
        public static final int normal=0x7f060001;
        public static final int satellite=0x7f060002;
        public static final int hybrid=0x7f060004;
        public static final int terrain=0x7f060003;
        public static final int ScrollView01=0x7f060005;
        public static final int btnBugReport=0x7f060014;
        public static final int btnEmail=0x7f060015;
        public static final int btnSearch=0x7f060013;
        public static final int btnUserGuide=0x7f060017;
        public static final int imgPicture=0x7f060019;
        public static final int imgReceived=0x7f06001b;
        public static final int layoutUserGuide=0x7f060016;
        public static final int titleBorder=0x7f060007;
        public static final int txtAboutTitle=0x7f060006;
        public static final int txtEmail=0x7f06000b;
        public static final int txtEmailText=0x7f06000a;
        public static final int txtHeader=0x7f06001a;
        public static final int txtID=0x7f06001d;
        public static final int txtLicense=0x7f06000d;
        public static final int txtLicenseTitle=0x7f06000c;
        public static final int txtLink=0x7f060009;
        public static final int txtSearch=0x7f060012;
        public static final int txtSearchTitle=0x7f060011;
        public static final int txtText=0x7f06001c;
        public static final int txtWebText=0x7f060008;
        public static final int conversation_detail=0x7f06000f;
        public static final int conversation_list=0x7f060010;
        public static final int main=0x7f06000e;
        public static final int Layout01=0x7f060018;
        public static final int action_settings=0x7f06001e;
        public static final int mnuSearch=0x7f06001f;
        public static final int mnuPreferences=0x7f060021;
        public static final int mnuReload=0x7f060020;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f080000;
    }
    public static final class layout {
        public static final int activity_about=0x7f030000;
        public static final int activity_conversation_detail=0x7f030001;
        public static final int activity_conversation_list=0x7f030002;
        public static final int activity_conversation_twopane=0x7f030003;
        public static final int activity_search=0x7f030004;
        public static final int activity_support=0x7f030005;
        public static final int conversationrow=0x7f030006;
    }
    public static final class menu {
        public static final int act_about=0x7f0b0000;
        public static final int act_search=0x7f0b0001;
        public static final int actionbar=0x7f0b0002;
    }
    public static final class string {
        public static final int BugReporting=0x7f07002a;
        public static final int MenuAbout=0x7f070028;
        public static final int MenuSupport=0x7f070029;
        public static final int UserGuide=0x7f07002b;
        public static final int aboutEmailLink=0x7f07002f;
        public static final int aboutEmailTitle=0x7f07002e;
        public static final int aboutLicenseTitle=0x7f070030;
        public static final int aboutWebLink=0x7f07002d;
        public static final int aboutWebTitle=0x7f07002c;
        public static final int action_settings=0x7f070027;
        public static final int app_name=0x7f070026;
        public static final int auth_client_needs_enabling_title=0x7f070015;
        public static final int auth_client_needs_installation_title=0x7f070016;
        public static final int auth_client_needs_update_title=0x7f070017;
        public static final int auth_client_play_services_err_notification_msg=0x7f070018;
        public static final int auth_client_requested_by_msg=0x7f070019;
        public static final int auth_client_using_bad_version_title=0x7f070014;
        public static final int bugURL=0x7f070031;
        public static final int check_failed=0x7f070024;
        public static final int common_google_play_services_enable_button=0x7f070006;
        public static final int common_google_play_services_enable_text=0x7f070005;
        public static final int common_google_play_services_enable_title=0x7f070004;
        public static final int common_google_play_services_install_button=0x7f070003;
        public static final int common_google_play_services_install_text_phone=0x7f070001;
        public static final int common_google_play_services_install_text_tablet=0x7f070002;
        public static final int common_google_play_services_install_title=0x7f070000;
        public static final int common_google_play_services_invalid_account_text=0x7f07000c;
        public static final int common_google_play_services_invalid_account_title=0x7f07000b;
        public static final int common_google_play_services_network_error_text=0x7f07000a;
        public static final int common_google_play_services_network_error_title=0x7f070009;
        public static final int common_google_play_services_unknown_issue=0x7f07000d;
        public static final int common_google_play_services_unsupported_date_text=0x7f070010;
        public static final int common_google_play_services_unsupported_text=0x7f07000f;
        public static final int common_google_play_services_unsupported_title=0x7f07000e;
        public static final int common_google_play_services_update_button=0x7f070011;
        public static final int common_google_play_services_update_text=0x7f070008;
        public static final int common_google_play_services_update_title=0x7f070007;
        public static final int common_signin_button_text=0x7f070012;
        public static final int common_signin_button_text_long=0x7f070013;
        public static final int lic_allow=0x7f07001b;
        public static final int lic_dont_allow=0x7f07001c;
        public static final int lic_error=0x7f07001a;
        public static final int lic_message=0x7f070021;
        public static final int lic_purchase=0x7f07001d;
        public static final int lic_refresh=0x7f07001f;
        public static final int lic_retry=0x7f07001e;
        public static final int lic_title=0x7f070020;
        public static final int license_ok=0x7f070022;
        public static final int loading=0x7f070034;
        public static final int not_licensed=0x7f070023;
        public static final int not_managed=0x7f070025;
        public static final int pref_cannot_find_db=0x7f070046;
        public static final int pref_contact_names=0x7f070048;
        public static final int pref_contact_photos=0x7f070049;
        public static final int pref_default_database_path=0x7f07003f;
        public static final int pref_description_contact_names=0x7f070045;
        public static final int pref_description_contact_photos=0x7f070043;
        public static final int pref_found_database=0x7f070047;
        public static final int pref_header_general=0x7f07003d;
        public static final int pref_header_theme=0x7f070041;
        public static final int pref_rescan=0x7f070040;
        public static final int pref_title_contact_names=0x7f070044;
        public static final int pref_title_contact_photos=0x7f070042;
        public static final int pref_title_database_path=0x7f07003e;
        public static final int title_conversation_detail=0x7f07004a;
        public static final int Accept=0x7f070032;
        public static final int Disagree=0x7f070033;
        public static final int MenuPreferences=0x7f070036;
        public static final int MenuReload=0x7f070037;
        public static final int Received=0x7f070035;
        public static final int MenuCopy=0x7f070038;
        public static final int MenuHelp=0x7f070039;
        public static final int MenuSearch=0x7f07003a;
        public static final int title_activity_act_search=0x7f07003b;
        public static final int title_activity_activity_settings=0x7f07003c;
        public static final int Upgrade=0x7f07004b;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0a0000;
        public static final int AppTheme=0x7f0a0001;
        public static final int dialog_light=0x7f0a0002;
    }
    public static final class styleable {
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] MapAttrs = {
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
            0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
            0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
            0x7f01000f, 0x7f010010
        };
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_uiCompass = 6;
        public static final int MapAttrs_uiRotateGestures = 7;
        public static final int MapAttrs_uiScrollGestures = 8;
        public static final int MapAttrs_uiTiltGestures = 9;
        public static final int MapAttrs_uiZoomControls = 10;
        public static final int MapAttrs_uiZoomGestures = 11;
        public static final int MapAttrs_useViewLifecycle = 12;
        public static final int MapAttrs_zOrderOnTop = 13;
    }
    public static final class xml {
        public static final int pref_general=0x7f040000;
        public static final int pref_headers=0x7f040001;
        public static final int pref_theme=0x7f040002;
    }
}
