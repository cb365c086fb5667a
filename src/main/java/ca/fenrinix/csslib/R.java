package ca.fenrinix.csslib;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class color {
        public static final int black=0x7f05000a;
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
        public static final int ic_launcher=0x7f02001e;
    }
    public static final class id {
        public static final int ScrollView01=0x7f060005;
        public static final int action_settings=0x7f06001e;
        public static final int btnBugReport=0x7f060014;
        public static final int btnEmail=0x7f060015;
        public static final int btnUserGuide=0x7f060017;
        public static final int layoutUserGuide=0x7f060016;
        public static final int titleBorder=0x7f060007;
        public static final int txtAboutTitle=0x7f060006;
        public static final int txtEmail=0x7f06000b;
        public static final int txtEmailText=0x7f06000a;
        public static final int txtLicense=0x7f06000d;
        public static final int txtLicenseTitle=0x7f06000c;
        public static final int txtLink=0x7f060009;
        public static final int txtWebText=0x7f060008;
    }
    public static final class layout {
        public static final int activity_about=0x7f030000;
        public static final int activity_support=0x7f030005;
    }
    public static final class menu {
        public static final int act_about=0x7f0b0000;
    }
    public static final class string {
        public static final int Accept=0x7f070032;
        public static final int BugReporting=0x7f07002a;
        public static final int Disagree=0x7f070033;
        public static final int MenuAbout=0x7f070028;
        public static final int MenuSupport=0x7f070029;
        public static final int UserGuide=0x7f07002b;
        public static final int action_settings=0x7f070027;
        public static final int aboutEmailLink=0x7f07002f;
        public static final int aboutEmailTitle=0x7f07002e;
        public static final int aboutLicenseTitle=0x7f070030;
        public static final int aboutWebLink=0x7f07002d;
        public static final int aboutWebTitle=0x7f07002c;
        public static final int app_name=0x7f070026;
        public static final int bugURL=0x7f070031;
        public static final int check_failed=0x7f070024;
        public static final int lic_allow=0x7f07001b;
        public static final int lic_dont_allow=0x7f07001c;
        public static final int lic_error=0x7f07001a;
        public static final int lic_message=0x7f070021;
        public static final int lic_purchase=0x7f07001d;
        public static final int lic_refresh=0x7f07001f;
        public static final int lic_retry=0x7f07001e;
        public static final int lic_title=0x7f070020;
        public static final int license_ok=0x7f070022;
        public static final int not_licensed=0x7f070023;
        public static final int not_managed=0x7f070025;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0a0000;
        public static final int AppTheme=0x7f0a0001;
        public static final int dialog_light=0x7f0a0002;
    }
}
