/*
 * Gathers layout resource ids into public static int fields that screens pass to an inflater or to
 * setContentView. DidYouWinActivityFragment inflates fragmentDidYouWin, and SettingsActivity sets
 * settingsActivity as its content view. Most fields copy a named layout constant, while others
 * hold a literal number. Several fields share one value. None is final, so reassigning one alias
 * at run time leaves its twins unchanged.
 */
package app.lotto;

/**
 * Abstract and holding only static members, so the ids are read through the class name and the
 * class itself cannot be created with new.
 */
public abstract class LayoutIds {
    /**
     * The row layouts of the lists in app/tiles. Several names of one row point at one layout.
     */
public static int drawRow = R.layout.draw_row;
public static int categoryItem = R.layout.category_item;
public static int detailResultRow = R.layout.detail_result_row;
public static int ticketRow = R.layout.ticket_row;
public static int ticketGroup = R.layout.ticket_group;
public static int tileGridRow = R.layout.tile_grid_row;
public static int gapRow = R.layout.gap_row;
public static int resultRow = R.layout.result_row;
/**
 * RESULT_ROW and results_row hold the same int as resultRow, so code that compares ids cannot tell
 * which of the three names a caller used.
 */
public static int RESULT_ROW = R.layout.result_row;
public static int results_row = R.layout.result_row;
public static int highlightRow = R.layout.highlight_row;
/**
 * Same value as highlightRow.
 */
public static int HIGHLIGHT_ROW = R.layout.highlight_row;
public static int plainResultRow = R.layout.plain_result_row;
public static int hitsRow = R.layout.hits_row;
public static int imageRow = R.layout.image_row;
public static int fiveImageRow = R.layout.five_image_row;
public static int lineRow = R.layout.line_row;
public static int lineItem = R.layout.line_item;
public static int numberedRow = R.layout.numbered_row;
public static int oddTileRow = R.layout.odd_tile_row;
public static int pair_row = R.layout.pair_row;
/**
 * Same value as pair_row. Likewise, tripleRow below equals triple_row.
 */
public static int pairRow = R.layout.pair_row;
public static int triple_row = R.layout.triple_row;
public static int tripleRow = R.layout.triple_row;
public static int quadRow = R.layout.quad_row;
public static int fiveRow = R.layout.five_row;
public static int triple_line_row = R.layout.triple_line_row;
public static int quad_line_row = R.layout.quad_line_row;
public static int score_row = R.layout.score_row;
public static int sixImageRow = R.layout.six_image_row;
public static int skipsRow = R.layout.skips_row;
public static int sortedResultRow = R.layout.sorted_result_row;
    /**
     * Holds a literal number rather than a named layout constant like the fields above it, as do
     * the other layout_ fields.
     */
    public static int layout_7f0c0056=2131492950;
// Number generators: random, dream wheel, wheels and their combinations screens
public static int randomLayout = R.layout.random_layout;
public static int random_settings_layout = R.layout.random_settings_layout;
public static int fragment_dream_wheel = R.layout.fragment_dream_wheel;
public static int combinationsLayout = R.layout.combinations_layout;
public static int WHEELS_FRAGMENT = R.layout.wheels_fragment;
public static int combinationsList = R.layout.combinations_list;
public static int layout_7f0c0057=2131492951;
public static int layout_7f0c0075=2131492981;
public static int layout_7f0c0077=2131492983;
public static int layout_7f0c0078=2131492984;
public static int layout_7f0c0079=2131492985;
public static int layout_7f0c007a=2131492986;
public static int layout_7f0c007b=2131492987;
public static int layout_7f0c007e=2131492990;
public static int layout_7f0c00b1=2131493041;
public static int layout_7f0c00d3=2131493075;
public static int layout_7f0c00d4=2131493076;
public static int layout_7f0c00d5=2131493077;
public static int layout_7f0c00d6=2131493078;
public static int layout_7f0c00d7=2131493079;
public static int layout_7f0c00d8=2131493080;
public static int layout_7f0c00d9=2131493081;
public static int layout_7f0c00da=2131493082;
public static int layout_7f0c00db=2131493083;
public static int layout_7f0c00dc=2131493084;
public static int layout_7f0c00e0=2131493088;
public static int layout_7f0c00f3=2131493107;
public static int layout_7f0c00f4=2131493108;
public static int layout_7f0c00f5=2131493109;
public static int layout_7f0c00f6=2131493110;
public static int layout_7f0c00f7=2131493111;
public static int layout_7f0c0000=2131492864;
public static int layout_7f0c0020=2131492896;
/**
 * SettingsActivity.onCreate passes this to setContentView and then replaces a fragment into
 * ViewIds.settingsContainer. The layout must contain a view with that id, or the fragment
 * transaction fails.
 */
public static int settingsActivity=2131492897;
public static int layout_7f0c003c=2131492924;
/**
 * DidYouWinActivityFragment.onCreateView inflates this and looks up ViewIds.spinner and
 * ViewIds.expandableList in it. A missing spinner gives a NullPointerException right away, a
 * missing list one later in showResults, and a view of another type a ClassCastException.
 */
public static int fragmentDidYouWin=2131492925;
public static int layout_7f0c003e=2131492926;
public static int layout_7f0c003f=2131492927;
public static int layout_7f0c0040=2131492928;
public static int layout_7f0c0041=2131492929;
public static int layout_7f0c0042=2131492930;
public static int layout_7f0c0043=2131492931;
public static int layout_7f0c0044=2131492932;
public static int layout_7f0c0046=2131492934;
public static int layout_7f0c0047=2131492935;
public static int layout_7f0c0048=2131492936;
public static int layout_7f0c0049=2131492937;
public static int layout_7f0c004a=2131492938;
public static int layout_7f0c004b=2131492939;
public static int layout_7f0c004c=2131492940;
public static int layout_7f0c004d=2131492941;
public static int layout_7f0c004e=2131492942;
public static int layout_7f0c004f=2131492943;
public static int layout_7f0c0050=2131492944;
public static int layout_7f0c0051=2131492945;
public static int layout_7f0c0052=2131492946;
public static int layout_7f0c0053=2131492947;
    /** The results screens. */
public static int fragment_lunch_results = R.layout.fragment_lunch_results;
public static int teaResultsLayout = R.layout.tea_results_layout;
public static int fragment_lunch_tea_results = R.layout.fragment_lunch_tea_results;
public static int saved_tickets_layout = R.layout.saved_tickets_layout;
public static int privacyPolicy = R.layout.privacy_policy;
    /** The statistics screens. */
public static int fragment_lunch_pairs = R.layout.fragment_lunch_pairs;
public static int teaPairsLayout = R.layout.tea_pairs_layout;
public static int tripletsLayout = R.layout.triplets_layout;
/**
 * Shares triplets_layout with tripletsLayout, whereas the tea pairs screen has a layout of its
 * own.
 */
public static int teaTripletsLayout = R.layout.triplets_layout;
// The searches and their result screens (one layout for both)
public static int ball_picker_fragment = R.layout.ball_picker_fragment;
public static int history_date_fragment = R.layout.history_date_fragment;
public static int gameSearchLayout = R.layout.search_results_layout;
public static int searchResultsLayout = R.layout.search_results_layout;
public static int fragment_lunch_skips = R.layout.fragment_lunch_skips;
/**
 * Same layout as fragment_lunch_skips.
 */
public static int teaSkipsLayout = R.layout.fragment_lunch_skips;
public static int fragment_lunch_skips_history = R.layout.fragment_lunch_skips_history;
    /** The Patterns and Families screens and the number picker. */
public static int patternsLayout = R.layout.patterns_layout;
public static int FAMILIES_FRAGMENT = R.layout.families_fragment;
public static int imagePickerDialog = R.layout.image_picker_dialog;
public static int winSkipsLayout = R.layout.win_skips_layout;
/**
 * Same value as winSkipsLayout.
 */
public static int teaWinSkipsLayout = R.layout.win_skips_layout;
    }
