package expo.modules.liveactivities;

public final class R {
  private R() {
  }

  public static final class color {
    private color() {
    }

    public static int dark = 0x7f06006d;
    public static int dark100 = 0x7f06006e;
    public static int green100 = 0x7f0600c4;
    public static int green170 = 0x7f0600c5;
    public static int light = 0x7f0600d4;
  }

  public static final class drawable {
    private drawable() {
    }

    public static int charging_indicator = 0x7f080099;
    public static int elton_logo_simple = 0x7f0800cb;
    public static int elton_logo_symbol = 0x7f0800cc;
    public static int map_pin = 0x7f0800fa;
    public static int stopped_indicator = 0x7f080197;
  }

  public static final class id {
    private id() {
    }

    public static int charging_indicator = 0x7f0a0090;
    public static int charging_station = 0x7f0a0091;
    public static int charging_status = 0x7f0a0092;
    public static int kwh_text = 0x7f0a0179;
    public static int map_pin = 0x7f0a0191;
    public static int percentage_text = 0x7f0a01fa;
    public static int section_charging = 0x7f0a0233;
    public static int section_chrono = 0x7f0a0234;
    public static int section_finished = 0x7f0a0235;
    public static int section_heading = 0x7f0a0236;
    public static int section_starting = 0x7f0a0237;
    public static int start_time_chronometer = 0x7f0a025d;
    public static int start_time_text = 0x7f0a025e;
    public static int stopped_at_text = 0x7f0a0263;
    public static int textView = 0x7f0a0284;
    public static int textView3 = 0x7f0a0285;
    public static int title_id = 0x7f0a0293;
    public static int total_price_sum = 0x7f0a0299;
    public static int total_price_text = 0x7f0a029a;
  }

  public static final class layout {
    private layout() {
    }

    public static int collapsed_layout = 0x7f0d0023;
    public static int default_layout = 0x7f0d002a;
  }

  public static final class string {
    private string() {
    }

    public static int charged_at = 0x7f11004b;
    public static int charged_effect = 0x7f11004c;
    public static int charged_for = 0x7f11004d;
    public static int charging_at = 0x7f11004e;
    public static int charging_ended = 0x7f11004f;
    public static int charging_total_price = 0x7f110050;
    public static int description_icon_station = 0x7f11007f;
    public static int kwh = 0x7f11009f;
    public static int placeholder_charged_percentage = 0x7f11010a;
    public static int placeholder_charging_station = 0x7f11010b;
    public static int placeholder_kwh = 0x7f11010c;
    public static int placeholder_stopped_at = 0x7f11010d;
    public static int placeholder_total_sum = 0x7f11010e;
    public static int starting_subtitle = 0x7f110117;
    public static int status_charging = 0x7f110120;
    public static int status_stopped = 0x7f110121;
    public static int summary_title = 0x7f110123;
  }
}
