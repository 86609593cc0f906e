package app.lotto;

/**
 * View IDs as Android resource identifiers. Each name's suffix is its value in hex: 0x7f0900e4 =
 * 0x7f000000 + 0x0900e4 = 2130706432 + 590052 = 2131296484. The top byte 0x7f is the app package,
 * the next byte (0x09) is the resource type shared by every entry here, and the low 16 bits pick
 * the entry. The value, not the name, must match the resource table.
 */
public abstract class ViewIds {
    /**
     * These fields are not final, so they are not compile-time constants. They cannot be used as
     * switch case labels, and callers read the current value at run time instead of having it
     * inlined.
     */
    public static int view_7f0900e4=2131296484;
public static int view_7f0901dd=2131296733;
public static int view_7f0902e6=2131296998;
public static int view_7f0900ee=2131296494;
public static int view_7f0901de=2131296734;
public static int view_7f0902ed=2131297005;
public static int view_7f0900ef=2131296495;
public static int view_7f0901df=2131296735;
public static int view_7f0902ee=2131297006;
public static int view_7f090116=2131296534;
public static int view_7f0901e0=2131296736;
/**
 * DidYouWinActivityFragment looks this up in the fragmentDidYouWin layout. 2131297010 is
 * 0x7f0902f2, which falls between view_7f0902ee and view_7f0902f3.
 */
public static int spinner=2131297010;
public static int view_7f090118=2131296536;
public static int view_7f0901e1=2131296737;
public static int view_7f0902f3=2131297011;
public static int view_7f090119=2131296537;
public static int view_7f090203=2131296771;
public static int view_7f0902f4=2131297012;
public static int view_7f09012f=2131296559;
public static int view_7f090204=2131296772;
public static int view_7f0902f5=2131297013;
/**
 * DidYouWinActivityFragment looks this up in the same layout. 2131296560 is 0x7f090130.
 */
public static int expandableList=2131296560;
public static int view_7f090205=2131296773;
public static int view_7f0902f6=2131297014;
public static int view_7f090132=2131296562;
public static int view_7f090207=2131296775;
public static int view_7f0902fd=2131297021;
public static int view_7f090151=2131296593;
public static int view_7f090208=2131296776;
public static int view_7f090304=2131297028;
public static int view_7f09015c=2131296604;
public static int view_7f090209=2131296777;
public static int view_7f090305=2131297029;
public static int view_7f090169=2131296617;
public static int view_7f09020a=2131296778;
public static int view_7f090306=2131297030;
public static int view_7f09016a=2131296618;
public static int view_7f09020d=2131296781;
public static int view_7f090307=2131297031;
public static int view_7f09016b=2131296619;
public static int view_7f090227=2131296807;
public static int view_7f090308=2131297032;
public static int view_7f09016c=2131296620;
public static int view_7f09024e=2131296846;
public static int view_7f09033d=2131297085;
public static int view_7f09016d=2131296621;
public static int view_7f09024f=2131296847;
public static int view_7f090360=2131297120;
public static int view_7f09016e=2131296622;
public static int view_7f090250=2131296848;
public static int view_7f09036c=2131297132;
public static int view_7f09016f=2131296623;
public static int view_7f090252=2131296850;
public static int view_7f09036f=2131297135;
public static int view_7f09019d=2131296669;
public static int view_7f090253=2131296851;
public static int view_7f09019e=2131296670;
public static int view_7f090254=2131296852;
public static int view_7f09019f=2131296671;
public static int view_7f090255=2131296853;
public static int view_7f0901a0=2131296672;
public static int view_7f090256=2131296854;
public static int view_7f0901a1=2131296673;
public static int view_7f090257=2131296855;
public static int view_7f0901a2=2131296674;
public static int view_7f090258=2131296856;
public static int view_7f0901a3=2131296675;
public static int view_7f090259=2131296857;
public static int view_7f0901bb=2131296699;
public static int view_7f09025a=2131296858;
public static int view_7f09000a=2131296266;
public static int view_7f0901bc=2131296700;
public static int view_7f09025b=2131296859;
public static int view_7f090052=2131296338;
public static int view_7f0901bd=2131296701;
public static int view_7f09025c=2131296860;
public static int view_7f090053=2131296339;
public static int view_7f0901be=2131296702;
public static int view_7f09025d=2131296861;
public static int view_7f090054=2131296340;
public static int view_7f0901bf=2131296703;
public static int view_7f09025e=2131296862;
public static int view_7f090055=2131296341;
public static int view_7f0901c0=2131296704;
public static int view_7f09025f=2131296863;
public static int view_7f090056=2131296342;
public static int view_7f0901c1=2131296705;
public static int view_7f090260=2131296864;
public static int view_7f090057=2131296343;
public static int view_7f0901c2=2131296706;
public static int view_7f090261=2131296865;
public static int view_7f090058=2131296344;
public static int view_7f0901c3=2131296707;
public static int view_7f090262=2131296866;
public static int view_7f09005a=2131296346;
public static int view_7f0901c4=2131296708;
public static int view_7f090263=2131296867;
public static int view_7f090060=2131296352;
public static int view_7f0901c5=2131296709;
public static int view_7f090264=2131296868;
public static int view_7f090061=2131296353;
public static int view_7f0901cc=2131296716;
public static int view_7f090265=2131296869;
public static int view_7f090062=2131296354;
public static int view_7f0901cd=2131296717;
public static int view_7f090266=2131296870;
public static int view_7f090063=2131296355;
public static int view_7f0901ce=2131296718;
public static int view_7f090281=2131296897;
public static int view_7f090064=2131296356;
public static int view_7f0901cf=2131296719;
public static int view_7f090297=2131296919;
public static int view_7f090065=2131296357;
public static int view_7f0901d0=2131296720;
public static int view_7f09029d=2131296925;
public static int view_7f09006b=2131296363;
public static int view_7f0901d1=2131296721;
public static int view_7f09029e=2131296926;
public static int view_7f090085=2131296389;
public static int view_7f0901d2=2131296722;
public static int view_7f0902a0=2131296928;
public static int view_7f09008c=2131296396;
public static int view_7f0901d3=2131296723;
public static int view_7f0902a2=2131296930;
public static int view_7f090097=2131296407;
public static int view_7f0901d4=2131296724;
public static int view_7f0902aa=2131296938;
public static int view_7f090098=2131296408;
public static int view_7f0901d5=2131296725;
public static int view_7f0902ab=2131296939;
public static int view_7f090099=2131296409;
public static int view_7f0901d6=2131296726;
public static int view_7f0902ad=2131296941;
public static int view_7f09009a=2131296410;
public static int view_7f0901d7=2131296727;
public static int view_7f0902cd=2131296973;
public static int view_7f09009b=2131296411;
public static int view_7f0901d8=2131296728;
public static int view_7f0902d1=2131296977;
public static int view_7f09009c=2131296412;
public static int view_7f0901d9=2131296729;
public static int view_7f0902d9=2131296985;
public static int view_7f09009d=2131296413;
public static int view_7f0901db=2131296731;
/**
 * This is the container the settings fragment is placed into, so it must exist in the
 * settingsActivity layout. 2131296986 is 0x7f0902da.
 */
public static int settingsContainer = 2131296986;
public static int view_7f0900a2=2131296418;
public static int view_7f0901dc=2131296732;
public static int view_7f0902db=2131296987;

    }
