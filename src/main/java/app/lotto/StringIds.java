/*
 * Collects string resource ids as public static int fields. They cover the messages, buttons and
 * titles used by the dialogs and searches, plus the notification channel ids that
 * HSApplication.onCreate reads. Some fields copy named string constants, others hold literal
 * numbers, and some names share one value. The fields are mutable statics, so a change made at run
 * time is seen by every reader of the class.
 */
package app.lotto;

public abstract class StringIds {
    /**
     * Holds a literal number, not a named string constant, as do the other string_ fields below.
     */
    public static int string_7f110157=2131820887;
// Number generators: random, dream wheel, wheels and their combinations screens
public static int five_numbers_minimum = R.string.five_numbers_minimum;
/**
 * SELECT_FIVE_NUMBERS equals five_numbers_minimum, and TIP_FIVE_NUMBERS below equals
 * five_numbers_tip, so each pair resolves to the same text.
 */
public static int SELECT_FIVE_NUMBERS = R.string.five_numbers_minimum;
public static int five_numbers_tip = R.string.five_numbers_tip;
public static int TIP_FIVE_NUMBERS = R.string.five_numbers_tip;
public static int helpMessage = R.string.helpMessage;
public static int aboutMessage = R.string.aboutMessage;
// Shared by the app's dialogs
public static int dialogTitle = R.string.dialogTitle;
public static int dismissButton = R.string.dismissButton;
public static int string_7f11015b=2131820891;
public static int string_7f11015c=2131820892;
public static int string_7f11015f=2131820895;
public static int string_7f110160=2131820896;
public static int string_7f110161=2131820897;
public static int string_7f110162=2131820898;
public static int string_7f110167=2131820903;
public static int string_7f110169=2131820905;
public static int string_7f110024=2131820580;
public static int string_7f110031=2131820593;
public static int string_7f110032=2131820594;
public static int string_7f110036=2131820598;
public static int string_7f11004f=2131820623;
public static int string_7f110054=2131820628;
public static int string_7f110056=2131820630;
public static int string_7f110058=2131820632;
public static int string_7f11005b=2131820635;
public static int string_7f1100ae=2131820718;
public static int string_7f1100af=2131820719;
public static int string_7f110102=2131820802;
public static int string_7f110103=2131820803;
public static int string_7f110108=2131820808;
public static int string_7f110111=2131820817;
public static int string_7f110138=2131820856;
public static int string_7f110139=2131820857;
public static int string_7f110143=2131820867;
public static int string_7f110144=2131820868;
public static int string_7f110146=2131820870;
public static int string_7f110147=2131820871;
public static int string_7f11014a=2131820874;
public static int string_7f11014c=2131820876;
public static int string_7f11014e=2131820878;
public static int string_7f110155=2131820885;
public static int string_7f110156=2131820886;
/**
 * HSApplication.onCreate resolves these three with getString and uses each text as both the id and
 * the name of a notification channel. Changing one string's text therefore creates a new channel
 * beside the old one instead of renaming it.
 */
public static int generalChannelId = R.string.generalChannelId;
public static int lunchChannelId = R.string.lunchChannelId;
public static int teaChannelId = R.string.teaChannelId;
public static int acceptButton = R.string.acceptButton;
public static int declineButton = R.string.declineButton;
public static int neutralButton = R.string.neutralButton;
public static int noticeMessage = R.string.noticeMessage;
public static int updateAppMessage = R.string.updateAppMessage;
public static int rateAppMessage = R.string.rateAppMessage;
public static int exitMessage = R.string.exitMessage;
public static int changelogMessage = R.string.changelogMessage;
public static int infoMessage = R.string.infoMessage;
public static int privacyMessage = R.string.privacyMessage;
public static int helpTwoMessage = R.string.helpTwoMessage;
public static int licenseMessage = R.string.licenseMessage;
public static int confirmMessage = R.string.confirmMessage;

// The searches
public static int ballPickerTitle = R.string.ballPickerTitle;
public static int historyTitle = R.string.historyTitle;
public static int hitsSearchMessage = R.string.hitsSearchMessage;
public static int historySearchMessage = R.string.historySearchMessage;
public static int progressTitle = R.string.progressTitle;
    }
