package app.lotto;

/**
 * Resource IDs with type byte 0x0d. For example, misc_7f0d0001 = 2130706432 + 851968 + 1 =
 * 2131558401.
 */
public abstract class MiscIds {
    public static int misc_7f0d0001=2131558401;
// Number generators: random, dream wheel, wheels and their combinations screens
public static int randomMenu = R.menu.random_menu;
public static int menu_dream_wheel = R.menu.menu_dream_wheel;
public static int combinationsMenu = R.menu.combinations_menu;
public static int MENU_WHEELS = R.menu.menu_wheels;
public static int misc_7f0d0002=2131558402;
public static int misc_7f0d0003=2131558403;
public static int misc_7f0d0004=2131558404;
public static int misc_7f0d0005=2131558405;
public static int misc_7f0d0006=2131558406;
public static int misc_7f0d0007=2131558407;
public static int misc_7f0d0008=2131558408;
public static int misc_7f0d0009=2131558409;
public static int misc_7f0d0014=2131558420;
    /** The results screens' menus. */
public static int menu_lunch_results = R.menu.menu_lunch_results;
public static int menu_lunch_tea_results = R.menu.menu_lunch_tea_results;
public static int shareMenu = R.menu.share_menu;
// The searches
public static int options_menu = R.menu.options_menu;
    /** The statistics screens' menus: one Explain item each, the winning skips' also share and sort. */
public static int skipsMenu = R.menu.skips_menu;
public static int menu_current_skips = R.menu.skips_menu;
public static int menu_skips_history = R.menu.skips_menu;
public static int winSkipsMenu = R.menu.win_skips_menu;
    }
