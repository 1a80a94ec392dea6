package no.vg.lab.zapp;

public final class R {

    public static final class color {
        public static int colorPrimary = 2131099722;
        public static int colorPrimaryDark = 2131099723;
        public static int iconBackground = 2131099851;
        public static int splashscreen_background = 2131100421;

        private color() {
        }
    }

    public static final class drawable {
        public static int logo_outline_transparent_small = 2131230961;
        public static int node_modules_reactnativedropdownpicker_src_themes_dark_icons_arrowdown = 2131231021;
        public static int node_modules_reactnativedropdownpicker_src_themes_dark_icons_arrowup = 2131231022;
        public static int node_modules_reactnativedropdownpicker_src_themes_dark_icons_close = 2131231023;
        public static int node_modules_reactnativedropdownpicker_src_themes_dark_icons_tick = 2131231024;
        public static int node_modules_reactnativedropdownpicker_src_themes_light_icons_arrowdown = 2131231025;
        public static int node_modules_reactnativedropdownpicker_src_themes_light_icons_arrowup = 2131231026;
        public static int node_modules_reactnativedropdownpicker_src_themes_light_icons_close = 2131231027;
        public static int node_modules_reactnativedropdownpicker_src_themes_light_icons_tick = 2131231028;
        public static int node_modules_reactnavigation_elements_src_assets_backicon = 2131231029;
        public static int node_modules_reactnavigation_elements_src_assets_backiconmask = 2131231030;
        public static int node_modules_quarizo_maps_src_assets_heading = 2131231031;
        public static int rn_edit_text_material = 2131231048;
        public static int splashscreen = 2131231049;
        public static int splashscreen_image = 2131231050;
        public static int src_images_interface_backicon = 2131231051;
        public static int src_images_interface_backicon4xios = 2131231052;
        public static int src_images_map_google = 2131231053;
        public static int src_images_navigation_forkleft = 2131231054;
        public static int src_images_navigation_forkleftalt = 2131231055;
        public static int src_images_navigation_forkright = 2131231056;
        public static int src_images_navigation_forkrightalt = 2131231057;
        public static int src_images_navigation_lanecontinue = 2131231058;
        public static int src_images_navigation_laneleft = 2131231059;
        public static int src_images_navigation_laneright = 2131231060;
        public static int src_images_navigation_laneslightleft = 2131231061;
        public static int src_images_navigation_laneslightright = 2131231062;
        public static int src_images_navigation_roundaboutbearing0 = 2131231063;
        public static int src_images_navigation_roundaboutbearing135 = 2131231064;
        public static int src_images_navigation_roundaboutbearing225 = 2131231065;
        public static int src_images_navigation_roundaboutbearing270 = 2131231066;
        public static int src_images_navigation_roundaboutbearing315 = 2131231067;
        public static int src_images_navigation_roundaboutbearing45 = 2131231068;
        public static int src_images_navigation_roundaboutbearing90 = 2131231069;
        public static int src_images_navigation_turncontinue = 2131231070;
        public static int src_images_navigation_turnleft = 2131231071;
        public static int src_images_navigation_turnreturn = 2131231072;
        public static int src_images_navigation_turnright = 2131231073;
        public static int src_images_navigation_turnsharpleft = 2131231074;
        public static int src_images_navigation_turnsharpright = 2131231075;
        public static int src_images_navigation_turnslightleft = 2131231076;
        public static int src_images_navigation_turnslightright = 2131231077;
        public static int src_images_pins_broken = 2131231078;
        public static int src_images_pins_broken_selected = 2131231079;
        public static int src_images_pins_fast = 2131231080;
        public static int src_images_pins_fast_selected = 2131231081;
        public static int src_images_pins_location = 2131231082;
        public static int src_images_pins_place = 2131231083;
        public static int src_images_pins_semi = 2131231084;
        public static int src_images_pins_semi_selected = 2131231085;
        public static int src_images_pins_slow = 2131231086;
        public static int src_images_pins_slow_selected = 2131231087;
        public static int src_images_pins_turbo = 2131231088;
        public static int src_images_pins_turbo_selected = 2131231089;
        public static int src_images_route_abrp = 2131231090;
        public static int src_images_weather_clear = 2131231091;
        public static int src_images_weather_clouds = 2131231092;
        public static int src_images_weather_fog = 2131231093;
        public static int src_images_weather_heavy_rain = 2131231094;
        public static int src_images_weather_heavy_snow = 2131231095;
        public static int src_images_weather_light_rain = 2131231096;
        public static int src_images_weather_light_snow = 2131231097;
        public static int src_images_weather_rain = 2131231098;
        public static int src_images_weather_snow = 2131231099;
        public static int src_images_weather_thunderstorm = 2131231100;
        public static int src_interfaces_carplay_img_cabin = 2131231101;
        public static int src_interfaces_carplay_img_centerlocationbtn = 2131231102;
        public static int src_interfaces_carplay_img_charger_fast = 2131231103;
        public static int src_interfaces_carplay_img_charger_fast_available = 2131231104;
        public static int src_interfaces_carplay_img_charger_fast_busy = 2131231105;
        public static int src_interfaces_carplay_img_charger_fast_incompatible = 2131231106;
        public static int src_interfaces_carplay_img_charger_fast_ooo = 2131231107;
        public static int src_interfaces_carplay_img_charger_plug = 2131231108;
        public static int src_interfaces_carplay_img_charger_plug_available = 2131231109;
        public static int src_interfaces_carplay_img_charger_plug_busy = 2131231110;
        public static int src_interfaces_carplay_img_charger_plug_incompatible = 2131231111;
        public static int src_interfaces_carplay_img_charger_plug_ooo = 2131231112;
        public static int src_interfaces_carplay_img_charger_slow = 2131231113;
        public static int src_interfaces_carplay_img_charger_slow_available = 2131231114;
        public static int src_interfaces_carplay_img_charger_slow_busy = 2131231115;
        public static int src_interfaces_carplay_img_charger_slow_incompatible = 2131231116;
        public static int src_interfaces_carplay_img_charger_slow_ooo = 2131231117;
        public static int src_interfaces_carplay_img_charger_turbo = 2131231118;
        public static int src_interfaces_carplay_img_charger_turbo_available = 2131231119;
        public static int src_interfaces_carplay_img_charger_turbo_busy = 2131231120;
        public static int src_interfaces_carplay_img_charger_turbo_incompatible = 2131231121;
        public static int src_interfaces_carplay_img_charger_turbo_ooo = 2131231122;
        public static int src_interfaces_carplay_img_history = 2131231123;
        public static int src_interfaces_carplay_img_home = 2131231124;
        public static int src_interfaces_carplay_img_office = 2131231125;
        public static int src_interfaces_carplay_img_panmodebtn = 2131231126;

        private drawable() {
        }
    }

    public static final class integer {
        public static int react_native_dev_server_port = 2131427385;

        private integer() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_foreground = 2131623937;
        public static int ic_launcher_round = 2131623938;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131820575;
        public static int default_web_client_id = 2131820670;
        public static int expo_runtime_version = 2131820678;
        public static int expo_splash_screen_resize_mode = 2131820679;
        public static int expo_splash_screen_status_bar_translucent = 2131820680;
        public static int facebook_app_id = 2131820684;
        public static int facebook_client_token = 2131820685;
        public static int fb_login_protocol_scheme = 2131820689;
        public static int firebase_database_url = 2131820691;
        public static int gcm_defaultSenderId = 2131820692;
        public static int google_api_key = 2131820693;
        public static int google_app_id = 2131820694;
        public static int google_crash_reporting_api_key = 2131820695;
        public static int google_storage_bucket = 2131820696;
        public static int onesignal_notification_accent_color = 2131820801;
        public static int project_id = 2131820816;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131886090;
        public static int ResetEditText = 2131886407;
        public static int Theme_App_SplashScreen = 2131886620;

        private style() {
        }
    }

    private R() {
    }
}
