/*
 * Maps fixed field names to drawable resource ids so other code can pick images through these
 * static fields. Each value is one int read from R.drawable when ResourceIds is first initialized,
 * and several fields hold the same drawable. Because the fields are public, static and not final,
 * they are not compile-time constants: they can't be used as switch case labels, and any code may
 * reassign them at run time.
 */
package app.lotto;

/**
 * Declared abstract and holding only static members, so it is used through the class name and
 * cannot be instantiated directly.
 */
public abstract class ResourceIds {
    /**
     * resource1 to resource182 mostly come in runs of three whose drawable names differ only in a
     * leading one, two or three word. This first run uses ohnow, twonow and threenow.
     */
    public static int resource1= R.drawable.ohnow;
    public static int resource2= R.drawable.twonow;
    public static int resource3= R.drawable.threenow;
    /**
     * resource4 to resource15 keep the leading word and step the trailing word through two, three,
     * four and five, with three fields per value.
     */
    public static int resource4= R.drawable.onetwo;
    public static int resource5= R.drawable.twotwo;
    public static int resource6= R.drawable.threetwo;
    public static int resource7= R.drawable.onethree;
    public static int resource8= R.drawable.twothree;
    public static int resource9= R.drawable.threethree;
    public static int resource10= R.drawable.onefour;
    public static int resource11= R.drawable.twofour;
    public static int resource12= R.drawable.threefour;
    public static int resource13= R.drawable.onefive;
    public static int resource14= R.drawable.twofive;
    public static int resource15= R.drawable.threefive;
    /**
     * This run starts with zeroonezero rather than a one-prefixed name, so the leading-word
     * pattern doesn't hold for resource16.
     */
    public static int resource16= R.drawable.zeroonezero;
    public static int resource17= R.drawable.twoonezero;
    public static int resource18= R.drawable.threeonezero;
    /**
     * From resource19 on, the names contain draw, and each run of three shares the part after it;
     * here that part is one.
     */
    public static int resource19= R.drawable.onedrawone;
    /**
     * The two- and three-prefixed names in this run contain underscores (twodraw_one_,
     * threedraw_one_) while onedrawone has none, so searching for one spelling misses the others.
     */
    public static int resource20= R.drawable.twodraw_one_;
    public static int resource21= R.drawable.threedraw_one_;
    public static int resource22= R.drawable.onedrawtwo;
    public static int resource23= R.drawable.twodrawtwo;
    public static int resource24= R.drawable.threedrawtwo;
    public static int resource25= R.drawable.onedrawthree;
    public static int resource26= R.drawable.twodrawthree;
    public static int resource27= R.drawable.threedrawthree;
    public static int resource28= R.drawable.onedrawfour;
    public static int resource29= R.drawable.twodrawfour;
    public static int resource30= R.drawable.threedrawfour;
    public static int resource31= R.drawable.onedrawfive;
    public static int resource32= R.drawable.twodrawfive;
    public static int resource33= R.drawable.threedrawfive;
    /**
     * resource34 to resource57 cover names ending in zero: drawzero, drawcountzero, then onezero,
     * threezero, fourzero, fivezero, sixzero and sevenzero.
     */
    public static int resource34= R.drawable.onedrawzero;
    public static int resource35= R.drawable.twodrawzero;
    public static int resource36= R.drawable.threedrawzero;
    public static int resource37= R.drawable.onedrawcountzero;
    public static int resource38= R.drawable.twodrawcountzero;
    public static int resource39= R.drawable.threedrawcountzero;
    public static int resource40= R.drawable.onedrawonezero;
    public static int resource41= R.drawable.twodrawonezero;
    public static int resource42= R.drawable.threedrawonezero;
    public static int resource43= R.drawable.onedrawthreezero;
    public static int resource44= R.drawable.twodrawthreezero;
    public static int resource45= R.drawable.threedrawthreezero;
    public static int resource46= R.drawable.onedrawfourzero;
    public static int resource47= R.drawable.twodrawfourzero;
    public static int resource48= R.drawable.threedrawfourzero;
    public static int resource49= R.drawable.onedrawfivezero;
    public static int resource50= R.drawable.twodrawfivezero;
    public static int resource51= R.drawable.threedrawfivezero;
    public static int resource52= R.drawable.onedrawsixzero;
    public static int resource53= R.drawable.twodrawsixzero;
    public static int resource54= R.drawable.threedrawsixzero;
    public static int resource55= R.drawable.onedrawsevenzero;
    public static int resource56= R.drawable.twodrawsevenzero;
    public static int resource57= R.drawable.threedrawsevenzero;
    /**
     * From resource58 on, each group steps a middle word from zero through seven before a fixed
     * last word. Here the last word is one, giving eight runs from resource58 to resource81.
     */
    public static int resource58= R.drawable.onedrawzeroone;
    public static int resource59= R.drawable.twodrawzeroone;
    public static int resource60= R.drawable.threedrawzeroone;
    public static int resource61= R.drawable.onedrawoneone;
    public static int resource62= R.drawable.twodrawoneone;
    public static int resource63= R.drawable.threedrawoneone;
    public static int resource64= R.drawable.onedrawtwoone;
    public static int resource65= R.drawable.twodrawtwoone;
    public static int resource66= R.drawable.threedrawtwoone;
    public static int resource67= R.drawable.onedrawthreeone;
    public static int resource68= R.drawable.twodrawthreeone;
    public static int resource69= R.drawable.threedrawthreeone;
    public static int resource70= R.drawable.onedrawfourone;
    public static int resource71= R.drawable.twodrawfourone;
    public static int resource72= R.drawable.threedrawfourone;
    public static int resource73= R.drawable.onedrawfiveone;
    public static int resource74= R.drawable.twodrawfiveone;
    public static int resource75= R.drawable.threedrawfiveone;
    public static int resource76= R.drawable.onedrawsixone;
    public static int resource77= R.drawable.twodrawsixone;
    public static int resource78= R.drawable.threedrawsixone;
    public static int resource79= R.drawable.onedrawsevenone;
    public static int resource80= R.drawable.twodrawsevenone;
    public static int resource81= R.drawable.threedrawsevenone;
    /**
     * The same eight runs with the last word two, from resource82 to resource105.
     */
    public static int resource82= R.drawable.onedrawzerotwo;
    public static int resource83= R.drawable.twodrawzerotwo;
    public static int resource84= R.drawable.threedrawzerotwo;
    public static int resource85= R.drawable.onedrawonetwo;
    public static int resource86= R.drawable.twodrawonetwo;
    public static int resource87= R.drawable.threedrawonetwo;
    public static int resource88= R.drawable.onedrawtwotwo;
    public static int resource89= R.drawable.twodrawtwotwo;
    public static int resource90= R.drawable.threedrawtwotwo;
    public static int resource91= R.drawable.onedrawthreetwo;
    public static int resource92= R.drawable.twodrawthreetwo;
    public static int resource93= R.drawable.threedrawthreetwo;
    public static int resource94= R.drawable.onedrawfourtwo;
    public static int resource95= R.drawable.twodrawfourtwo;
    public static int resource96= R.drawable.threedrawfourtwo;
    public static int resource97= R.drawable.onedrawfivetwo;
    public static int resource98= R.drawable.twodrawfivetwo;
    public static int resource99= R.drawable.threedrawfivetwo;
    public static int resource100= R.drawable.onedrawsixtwo;
    public static int resource101= R.drawable.twodrawsixtwo;
    public static int resource102= R.drawable.threedrawsixtwo;
    public static int resource103= R.drawable.onedrawseventwo;
    public static int resource104= R.drawable.twodrawseventwo;
    public static int resource105= R.drawable.threedrawseventwo;
    /**
     * The last word is three, from resource106 to resource129.
     */
    public static int resource106= R.drawable.onedrawzerothree;
    public static int resource107= R.drawable.twodrawzerothree;
    public static int resource108= R.drawable.threedrawzerothree;
    public static int resource109= R.drawable.onedrawonethree;
    public static int resource110= R.drawable.twodrawonethree;
    public static int resource111= R.drawable.threedrawonethree;
    public static int resource112= R.drawable.onedrawtwothree;
    public static int resource113= R.drawable.twodrawtwothree;
    public static int resource114= R.drawable.threedrawtwothree;
    public static int resource115= R.drawable.onedrawthreethree;
    public static int resource116= R.drawable.twodrawthreethree;
    public static int resource117= R.drawable.threedrawthreethree;
    public static int resource118= R.drawable.onedrawfourthree;
    public static int resource119= R.drawable.twodrawfourthree;
    public static int resource120= R.drawable.threedrawfourthree;
    public static int resource121= R.drawable.onedrawfivethree;
    public static int resource122= R.drawable.twodrawfivethree;
    public static int resource123= R.drawable.threedrawfivethree;
    public static int resource124= R.drawable.onedrawsixthree;
    public static int resource125= R.drawable.twodrawsixthree;
    public static int resource126= R.drawable.threedrawsixthree;
    public static int resource127= R.drawable.onedrawseventhree;
    public static int resource128= R.drawable.twodrawseventhree;
    public static int resource129= R.drawable.threedrawseventhree;
    /**
     * The last word is four, from resource130 to resource153.
     */
    public static int resource130= R.drawable.onedrawzerofour;
    public static int resource131= R.drawable.twodrawzerofour;
    public static int resource132= R.drawable.threedrawzerofour;
    public static int resource133= R.drawable.onedrawonefour;
    public static int resource134= R.drawable.twodrawonefour;
    public static int resource135= R.drawable.threedrawonefour;
    public static int resource136= R.drawable.onedrawtwofour;
    public static int resource137= R.drawable.twodrawtwofour;
    public static int resource138= R.drawable.threedrawtwofour;
    public static int resource139= R.drawable.onedrawthreefour;
    public static int resource140= R.drawable.twodrawthreefour;
    public static int resource141= R.drawable.threedrawthreefour;
    public static int resource142= R.drawable.onedrawfourfour;
    public static int resource143= R.drawable.twodrawfourfour;
    public static int resource144= R.drawable.threedrawfourfour;
    public static int resource145= R.drawable.onedrawfivefour;
    public static int resource146= R.drawable.twodrawfivefour;
    public static int resource147= R.drawable.threedrawfivefour;
    public static int resource148= R.drawable.onedrawsixfour;
    public static int resource149= R.drawable.twodrawsixfour;
    public static int resource150= R.drawable.threedrawsixfour;
    public static int resource151= R.drawable.onedrawsevenfour;
    public static int resource152= R.drawable.twodrawsevenfour;
    public static int resource153= R.drawable.threedrawsevenfour;
    /**
     * The last word is five, from resource154 to resource177.
     */
    public static int resource154= R.drawable.onedrawzerofive;
    public static int resource155= R.drawable.twodrawzerofive;
    public static int resource156= R.drawable.threedrawzerofive;
    public static int resource157= R.drawable.onedrawonefive;
    public static int resource158= R.drawable.twodrawonefive;
    public static int resource159= R.drawable.threedrawonefive;
    public static int resource160= R.drawable.onedrawtwofive;
    public static int resource161= R.drawable.twodrawtwofive;
    public static int resource162= R.drawable.threedrawtwofive;
    public static int resource163= R.drawable.onedrawthreefive;
    public static int resource164= R.drawable.twodrawthreefive;
    public static int resource165= R.drawable.threedrawthreefive;
    public static int resource166= R.drawable.onedrawfourfive;
    public static int resource167= R.drawable.twodrawfourfive;
    public static int resource168= R.drawable.threedrawfourfive;
    public static int resource169= R.drawable.onedrawfivefive;
    public static int resource170= R.drawable.twodrawfivefive;
    public static int resource171= R.drawable.threedrawfivefive;
    public static int resource172= R.drawable.onedrawsixfive;
    public static int resource173= R.drawable.twodrawsixfive;
    public static int resource174= R.drawable.threedrawsixfive;
    public static int resource175= R.drawable.onedrawsevenfive;
    public static int resource176= R.drawable.twodrawsevenfive;
    public static int resource177= R.drawable.threedrawsevenfive;
    /**
     * This run lists the three-prefixed name first, then one and two, so position within the run
     * doesn't follow the one, two, three order used above.
     */
    public static int resource178= R.drawable.threedrawzerozero;
    public static int resource179= R.drawable.onedrawzerozero;
    public static int resource180= R.drawable.twodrawzerozero;
    /**
     * Only two fields use the sevenzerozero names, the onedraw and twodraw forms, as resource181
     * and resource182.
     */
    public static int resource181= R.drawable.onedrawsevenzerozero;
    public static int resource182= R.drawable.twodrawsevenzerozero;
    /**
     * Icon ids kept apart from the numbered fields.
     */
    public static int dialogIcon= R.drawable.dialog_icon;
    public static int notificationIcon= R.drawable.notification_icon;
    /**
     * ic_sort_by_number and sortByNumberIcon hold the same drawable id, as do ic_sort_by_skip and
     * sortBySkipIcon. They are separate fields, so reassigning one leaves its twin unchanged.
     */
    public static int ic_sort_by_number= R.drawable.ic_sort_by_number;
    public static int ic_sort_by_skip= R.drawable.ic_sort_by_skip;
    public static int sortByNumberIcon= R.drawable.ic_sort_by_number;
    public static int sortBySkipIcon= R.drawable.ic_sort_by_skip;
}
