/*
 * Declares only int constants, plus one int array, grouped into nine nested holder classes that
 * can't be instantiated; no method here does any work, so callers read values directly as
 * AppResources.Holder.field. In each holder except Styleable, the numbers fall in a band that
 * overlaps no other holder's band: Attr lies lowest, then Layout, Color, Integer, Dimen, String
 * and Style, and Xml lies highest. Styleable does not follow this: its array repeats the nine
 * Layout numbers, and its index fields are small positions into that array. Each int field is set
 * from a literal and so is a constant expression, which javac copies into the class files of code
 * that reads it; a changed value therefore reaches a caller only once that caller is recompiled.
 */
package app.resource;

/**
 * Application resources.
 */
public final class AppResources {
    /**
     * With the private constructor and the final modifier, code outside cannot create or extend
     * AppResources, so the class only serves as a namespace. Each nested holder repeats the same
     * pattern with its own private constructor, since all their members are static and an instance
     * would add nothing.
     */
    private AppResources() {
    }

    /**
     * Five constants between 2130772000 and 2130772014, declared in ascending order. The band has
     * gaps, so these values are not one consecutive run and none can be worked out from another by
     * adding an offset.
     */
    public static final class Attr {
        /**
         * This is the lowest Attr value. The field after it is 2130772001, but the third field
         * jumps by eleven to 2130772012, so code must name each field rather than step from this
         * one.
         */
        public static final int attr7f010020 = 2130772000;

        public static final int attr7f010021 = 2130772001;

        /**
         * 2130772012 follows 2130772001 with no field between them, and it opens the only
         * three-number run in this holder, 2130772012 to 2130772014.
         */
        public static final int attr7f01002c = 2130772012;

        public static final int attr7f01002d = 2130772013;

        /**
         * This is the highest Attr value. The span from 2130772000 to here covers 15 numbers, but
         * only five of them have fields.
         */
        public static final int attr7f01002e = 2130772014;

        private Attr() {
        }
    }

    /**
     * Nine constants from 2130903478 to 2130903492, declared in ascending order. Styleable.attrIds
     * lists exactly these nine numbers in this same order, but it holds its own literal copies, so
     * adding, removing or renumbering a field here does not carry over to that array.
     */
    public static final class Layout {
        /**
         * This is the smallest Layout value, and it equals attrIds[0], the entry that attrIndex0
         * selects. The next field is four higher, leaving 2130903479 to 2130903481 without a
         * field.
         */
        public static final int layout7f0301b6 = 2130903478;

        /**
         * From 2130903482 the fields rise by exactly one each through 2130903488, seven
         * consecutive numbers that match attrIds[1] to attrIds[7].
         */
        public static final int layout7f0301ba = 2130903482;

        public static final int layout7f0301bb = 2130903483;

        public static final int layout7f0301bc = 2130903484;

        public static final int layout7f0301bd = 2130903485;

        public static final int layout7f0301be = 2130903486;

        public static final int layout7f0301bf = 2130903487;

        /**
         * 2130903488 ends the consecutive run and equals attrIds[7], the slot that attrIndex7
         * names. The next field skips 2130903489 to 2130903491.
         */
        public static final int layout7f0301c0 = 2130903488;

        /**
         * This is the largest Layout value, four above 2130903488. It equals attrIds[8], the slot
         * named by Styleable.indexLast, which has no attrIndex field of its own.
         */
        public static final int layout7f0301c4 = 2130903492;

        private Layout() {
        }
    }

    /**
     * Ninety-one constants spanning 2131034139 to 2131034427. Declaration order is not numeric:
     * the first fields alternate between a lower and a higher series, 2131034235, 2131034391,
     * 2131034244, 2131034392, so a value's neighbours in the source tell nothing about its numeric
     * neighbours. Look values up by field name and search the whole holder when checking whether a
     * number is already used.
     */
    public static final class Color {
        public static final int color7f05007b = 2131034235;

        public static final int color7f050117 = 2131034391;

        public static final int color7f050084 = 2131034244;

        public static final int color7f050118 = 2131034392;

        public static final int color7f050085 = 2131034245;

        public static final int color7f050119 = 2131034393;

        public static final int color7f050086 = 2131034246;

        /**
         * 2131034411 breaks the step of one that the higher series kept through 2131034391,
         * 2131034392 and 2131034393. From here that series moves in jumps, for example from
         * 2131034412 to 2131034415 and from 2131034420 to 2131034426.
         */
        public static final int color7f05012b = 2131034411;

        public static final int color7f050087 = 2131034247;

        public static final int color7f05012c = 2131034412;

        public static final int color7f050088 = 2131034248;

        public static final int color7f05012f = 2131034415;

        public static final int color7f050089 = 2131034249;

        public static final int color7f050130 = 2131034416;

        public static final int color7f05008a = 2131034250;

        public static final int color7f050131 = 2131034417;

        public static final int color7f05008b = 2131034251;

        public static final int color7f050132 = 2131034418;

        public static final int color7f05008c = 2131034252;

        public static final int color7f050133 = 2131034419;

        public static final int color7f05008d = 2131034253;

        public static final int color7f050134 = 2131034420;

        public static final int color7f05008e = 2131034254;

        public static final int color7f05013a = 2131034426;

        public static final int color7f05008f = 2131034255;

        /**
         * This is the highest Color value. The band from 2131034139 to here covers 289 numbers
         * (2131034427 − 2131034139 + 1) but holds only 91 fields, so most numbers inside it have
         * no Color field.
         */
        public static final int color7f05013b = 2131034427;

        /**
         * Here the strict alternation pauses: ten fields in a row take the consecutive values
         * 2131034258 to 2131034267. Pairing then resumes, between a low series starting near
         * 2131034139 and a high series starting near 2131034350.
         */
        public static final int color7f050092 = 2131034258;

        public static final int color7f050093 = 2131034259;

        public static final int color7f050094 = 2131034260;

        public static final int color7f050095 = 2131034261;

        public static final int color7f050096 = 2131034262;

        public static final int color7f050097 = 2131034263;

        public static final int color7f050098 = 2131034264;

        public static final int color7f050099 = 2131034265;

        public static final int color7f05009a = 2131034266;

        public static final int color7f05009b = 2131034267;

        public static final int color7f0500ee = 2131034350;

        public static final int color7f0500ef = 2131034351;

        public static final int color7f0500f0 = 2131034352;

        /**
         * 2131034139 is the lowest Color value, yet it comes right after 2131034352 in the source.
         * This confirms that the position of a field says nothing about its number.
         */
        public static final int color7f05001b = 2131034139;

        public static final int color7f0500f1 = 2131034353;

        public static final int color7f05001c = 2131034140;

        public static final int color7f0500f2 = 2131034354;

        public static final int color7f050024 = 2131034148;

        public static final int color7f0500fb = 2131034363;

        public static final int color7f050025 = 2131034149;

        public static final int color7f0500fc = 2131034364;

        public static final int color7f050026 = 2131034150;

        public static final int color7f0500fd = 2131034365;

        public static final int color7f050027 = 2131034151;

        public static final int color7f0500fe = 2131034366;

        public static final int color7f050028 = 2131034152;

        public static final int color7f0500ff = 2131034367;

        public static final int color7f050029 = 2131034153;

        public static final int color7f050100 = 2131034368;

        public static final int color7f05002a = 2131034154;

        public static final int color7f050101 = 2131034369;

        public static final int color7f050031 = 2131034161;

        public static final int color7f050102 = 2131034370;

        public static final int color7f050032 = 2131034162;

        public static final int color7f050103 = 2131034371;

        public static final int color7f05003a = 2131034170;

        public static final int color7f050104 = 2131034372;

        public static final int color7f050042 = 2131034178;

        public static final int color7f050105 = 2131034373;

        public static final int color7f050043 = 2131034179;

        public static final int color7f050106 = 2131034374;

        public static final int color7f050044 = 2131034180;

        public static final int color7f050107 = 2131034375;

        public static final int color7f050045 = 2131034181;

        public static final int color7f050108 = 2131034376;

        public static final int color7f050046 = 2131034182;

        public static final int color7f050109 = 2131034377;

        public static final int color7f050047 = 2131034183;

        public static final int color7f05010a = 2131034378;

        public static final int color7f050048 = 2131034184;

        public static final int color7f05010b = 2131034379;

        public static final int color7f050049 = 2131034185;

        public static final int color7f05010c = 2131034380;

        public static final int color7f05004a = 2131034186;

        public static final int color7f05010d = 2131034381;

        public static final int color7f05004b = 2131034187;

        public static final int color7f050112 = 2131034386;

        public static final int color7f05004c = 2131034188;

        public static final int color7f050113 = 2131034387;

        public static final int color7f05004d = 2131034189;

        public static final int color7f050114 = 2131034388;

        public static final int color7f05004e = 2131034190;

        public static final int color7f050115 = 2131034389;

        /**
         * 2131034234 is one below 2131034235, the first Color field. The next field, 2131034390,
         * is one below the second field, 2131034391, so values next to each other in number can
         * sit at opposite ends of the holder.
         */
        public static final int color7f05007a = 2131034234;

        public static final int color7f050116 = 2131034390;

        /**
         * Private constructor, so this holder of 91 static constants is never instantiated or
         * subclassed from outside.
         */
        private Color() {
        }
    }

    /**
     * Sixty constants from 2131099727 to 2131100053. Inside AppResources, and in any file that
     * imports AppResources.Integer by its simple name, the name Integer refers to this holder and
     * not to java.lang.Integer. Code in those scopes that needs the boxed type or helpers such as
     * parseInt must therefore write java.lang.Integer in full.
     */
    public static final class Integer {
        /**
         * The fields are not in ascending order: this 2131100012 is followed by 2131100013 and
         * then by the smaller 2131100011.
         */
        public static final int integer7f06016c = 2131100012;

        public static final int integer7f06016d = 2131100013;

        public static final int integer7f06016b = 2131100011;

        public static final int integer7f06016e = 2131100014;

        public static final int integer7f06016f = 2131100015;

        public static final int integer7f060170 = 2131100016;

        public static final int integer7f060171 = 2131100017;

        public static final int integer7f060172 = 2131100018;

        public static final int integer7f060173 = 2131100019;

        public static final int integer7f060174 = 2131100020;

        public static final int integer7f060175 = 2131100021;

        public static final int integer7f060176 = 2131100022;

        public static final int integer7f060177 = 2131100023;

        public static final int integer7f060178 = 2131100024;

        public static final int integer7f060179 = 2131100025;

        public static final int integer7f06017a = 2131100026;

        public static final int integer7f06017b = 2131100027;

        public static final int integer7f06017c = 2131100028;

        public static final int integer7f06017d = 2131100029;

        public static final int integer7f06017e = 2131100030;

        public static final int integer7f06017f = 2131100031;

        public static final int integer7f060180 = 2131100032;

        public static final int integer7f060181 = 2131100033;

        public static final int integer7f060182 = 2131100034;

        public static final int integer7f060183 = 2131100035;

        public static final int integer7f060184 = 2131100036;

        /**
         * 2131099727 is the lowest Integer value and lies far below the main run near 2131100000.
         * From here on, the list alternates between scattered low values (2131099727, 2131099728,
         * 2131099730, 2131099734, ...) and the main run, which continues at 2131100037.
         */
        public static final int integer7f06004f = 2131099727;

        public static final int integer7f060185 = 2131100037;

        public static final int integer7f060050 = 2131099728;

        public static final int integer7f060186 = 2131100038;

        public static final int integer7f060052 = 2131099730;

        public static final int integer7f060187 = 2131100039;

        public static final int integer7f060056 = 2131099734;

        public static final int integer7f060188 = 2131100040;

        public static final int integer7f060057 = 2131099735;

        public static final int integer7f060189 = 2131100041;

        public static final int integer7f06009d = 2131099805;

        public static final int integer7f06018a = 2131100042;

        /**
         * 2131099976 is the last scattered low value. It is sixteen below 2131099992, where the
         * unbroken part of the main run begins.
         */
        public static final int integer7f060148 = 2131099976;

        public static final int integer7f06018b = 2131100043;

        public static final int integer7f060158 = 2131099992;

        /**
         * This is the highest Integer value, ten above 2131100043. The fields from 2131099992
         * through 2131100043 form one unbroken run of 52 numbers, and this one stands apart from
         * it.
         */
        public static final int integer7f060195 = 2131100053;

        public static final int integer7f060159 = 2131099993;

        public static final int integer7f06015a = 2131099994;

        public static final int integer7f06015b = 2131099995;

        public static final int integer7f06015c = 2131099996;

        public static final int integer7f06015d = 2131099997;

        public static final int integer7f06015e = 2131099998;

        public static final int integer7f06015f = 2131099999;

        public static final int integer7f060160 = 2131100000;

        public static final int integer7f060161 = 2131100001;

        public static final int integer7f060162 = 2131100002;

        public static final int integer7f060163 = 2131100003;

        public static final int integer7f060164 = 2131100004;

        public static final int integer7f060165 = 2131100005;

        public static final int integer7f060166 = 2131100006;

        public static final int integer7f060167 = 2131100007;

        public static final int integer7f060168 = 2131100008;

        public static final int integer7f060169 = 2131100009;

        public static final int integer7f06016a = 2131100010;

        /**
         * Private constructor; this class is only a namespace for its sixty constants and also
         * does the name shadowing described above.
         */
        private Integer() {
        }
    }

    /**
     * Seven constants declared in ascending order from 2131165276 to 2131165392. They form two
     * short runs, 2131165288 to 2131165289 and 2131165309 to 2131165311, with single values at
     * either end.
     */
    public static final class Dimen {
        public static final int dimen7f07005c = 2131165276;

        public static final int dimen7f070068 = 2131165288;

        public static final int dimen7f070069 = 2131165289;

        public static final int dimen7f07007d = 2131165309;

        public static final int dimen7f07007e = 2131165310;

        public static final int dimen7f07007f = 2131165311;

        /**
         * This is the largest Dimen value, 81 above 2131165311 on the field before it. It is the
         * widest gap in this holder.
         */
        public static final int dimen7f0700d0 = 2131165392;

        /**
         * Private constructor, as in every other holder here.
         */
        private Dimen() {
        }
    }

    /**
     * Four hundred nine constants spanning 2131623936 to 2131624494. Inside AppResources, and in
     * any file that imports AppResources.String by its simple name, the name String refers to this
     * holder, not to text. A parameter or field written as String in those scopes gets this holder
     * type, so text-typed code there must say java.lang.String.
     */
    public static final class String {
        /**
         * The fields are laid out in rows, most of eight fields, and each row takes one value from
         * each of several numeric bands in turn. This row begins 2131623997, 2131624075,
         * 2131624200, 2131624252, and the next row begins 2131624000, 2131624076, 2131624201, so
         * reading down the source jumps back and forth between bands.
         */
        public static final int string7f0e003d = 2131623997;

        public static final int string7f0e008b = 2131624075;

        public static final int string7f0e0108 = 2131624200;

        public static final int string7f0e013c = 2131624252;

        public static final int string7f0e0170 = 2131624304;

        public static final int string7f0e01a4 = 2131624356;

        public static final int string7f0e01d8 = 2131624408;

        public static final int string7f0e0215 = 2131624469;

        public static final int string7f0e0040 = 2131624000;

        public static final int string7f0e008c = 2131624076;

        public static final int string7f0e0109 = 2131624201;

        public static final int string7f0e013d = 2131624253;

        public static final int string7f0e0171 = 2131624305;

        public static final int string7f0e01a5 = 2131624357;

        public static final int string7f0e01d9 = 2131624409;

        public static final int string7f0e0216 = 2131624470;

        public static final int string7f0e0041 = 2131624001;

        public static final int string7f0e009f = 2131624095;

        public static final int string7f0e010a = 2131624202;

        public static final int string7f0e013e = 2131624254;

        public static final int string7f0e0172 = 2131624306;

        public static final int string7f0e01a6 = 2131624358;

        public static final int string7f0e01da = 2131624410;

        public static final int string7f0e0217 = 2131624471;

        public static final int string7f0e0042 = 2131624002;

        public static final int string7f0e00a0 = 2131624096;

        public static final int string7f0e010b = 2131624203;

        public static final int string7f0e013f = 2131624255;

        public static final int string7f0e0173 = 2131624307;

        public static final int string7f0e01a7 = 2131624359;

        public static final int string7f0e01db = 2131624411;

        public static final int string7f0e0218 = 2131624472;

        public static final int string7f0e0043 = 2131624003;

        public static final int string7f0e00ac = 2131624108;

        public static final int string7f0e010c = 2131624204;

        public static final int string7f0e0140 = 2131624256;

        public static final int string7f0e0174 = 2131624308;

        public static final int string7f0e01a8 = 2131624360;

        public static final int string7f0e01dc = 2131624412;

        public static final int string7f0e0219 = 2131624473;

        public static final int string7f0e0044 = 2131624004;

        public static final int string7f0e00ad = 2131624109;

        public static final int string7f0e010d = 2131624205;

        public static final int string7f0e0141 = 2131624257;

        public static final int string7f0e0175 = 2131624309;

        public static final int string7f0e01a9 = 2131624361;

        public static final int string7f0e01dd = 2131624413;

        public static final int string7f0e021a = 2131624474;

        public static final int string7f0e004e = 2131624014;

        public static final int string7f0e00ae = 2131624110;

        public static final int string7f0e010e = 2131624206;

        public static final int string7f0e0142 = 2131624258;

        public static final int string7f0e0176 = 2131624310;

        public static final int string7f0e01aa = 2131624362;

        public static final int string7f0e01de = 2131624414;

        public static final int string7f0e021b = 2131624475;

        public static final int string7f0e004f = 2131624015;

        public static final int string7f0e00af = 2131624111;

        public static final int string7f0e010f = 2131624207;

        public static final int string7f0e0143 = 2131624259;

        public static final int string7f0e0177 = 2131624311;

        public static final int string7f0e01ab = 2131624363;

        public static final int string7f0e01df = 2131624415;

        public static final int string7f0e021c = 2131624476;

        public static final int string7f0e0051 = 2131624017;

        public static final int string7f0e00d3 = 2131624147;

        public static final int string7f0e0110 = 2131624208;

        public static final int string7f0e0144 = 2131624260;

        public static final int string7f0e0178 = 2131624312;

        public static final int string7f0e01ac = 2131624364;

        public static final int string7f0e01e0 = 2131624416;

        public static final int string7f0e021d = 2131624477;

        public static final int string7f0e0052 = 2131624018;

        public static final int string7f0e00d4 = 2131624148;

        public static final int string7f0e0111 = 2131624209;

        public static final int string7f0e0145 = 2131624261;

        public static final int string7f0e0179 = 2131624313;

        public static final int string7f0e01ad = 2131624365;

        public static final int string7f0e01e1 = 2131624417;

        public static final int string7f0e021e = 2131624478;

        public static final int string7f0e0053 = 2131624019;

        public static final int string7f0e00d6 = 2131624150;

        public static final int string7f0e0112 = 2131624210;

        public static final int string7f0e0146 = 2131624262;

        public static final int string7f0e017a = 2131624314;

        public static final int string7f0e01ae = 2131624366;

        public static final int string7f0e01e2 = 2131624418;

        public static final int string7f0e0225 = 2131624485;

        public static final int string7f0e0054 = 2131624020;

        public static final int string7f0e00d7 = 2131624151;

        public static final int string7f0e0113 = 2131624211;

        public static final int string7f0e0147 = 2131624263;

        public static final int string7f0e017b = 2131624315;

        public static final int string7f0e01af = 2131624367;

        public static final int string7f0e01e3 = 2131624419;

        public static final int string7f0e0227 = 2131624487;

        public static final int string7f0e0055 = 2131624021;

        public static final int string7f0e00d8 = 2131624152;

        public static final int string7f0e0114 = 2131624212;

        public static final int string7f0e0148 = 2131624264;

        public static final int string7f0e017c = 2131624316;

        public static final int string7f0e01b0 = 2131624368;

        public static final int string7f0e01e4 = 2131624420;

        public static final int string7f0e0228 = 2131624488;

        public static final int string7f0e0056 = 2131624022;

        public static final int string7f0e00d9 = 2131624153;

        public static final int string7f0e0115 = 2131624213;

        public static final int string7f0e0149 = 2131624265;

        public static final int string7f0e017d = 2131624317;

        public static final int string7f0e01b1 = 2131624369;

        public static final int string7f0e01e5 = 2131624421;

        public static final int string7f0e0229 = 2131624489;

        public static final int string7f0e0057 = 2131624023;

        public static final int string7f0e00da = 2131624154;

        public static final int string7f0e0116 = 2131624214;

        public static final int string7f0e014a = 2131624266;

        public static final int string7f0e017e = 2131624318;

        public static final int string7f0e01b2 = 2131624370;

        public static final int string7f0e01e9 = 2131624425;

        public static final int string7f0e022a = 2131624490;

        public static final int string7f0e0058 = 2131624024;

        public static final int string7f0e00db = 2131624155;

        public static final int string7f0e0117 = 2131624215;

        public static final int string7f0e014b = 2131624267;

        public static final int string7f0e017f = 2131624319;

        public static final int string7f0e01b3 = 2131624371;

        public static final int string7f0e01eb = 2131624427;

        public static final int string7f0e022b = 2131624491;

        public static final int string7f0e0059 = 2131624025;

        public static final int string7f0e00dc = 2131624156;

        public static final int string7f0e0118 = 2131624216;

        public static final int string7f0e014c = 2131624268;

        public static final int string7f0e0180 = 2131624320;

        public static final int string7f0e01b4 = 2131624372;

        public static final int string7f0e01ec = 2131624428;

        public static final int string7f0e022c = 2131624492;

        public static final int string7f0e005a = 2131624026;

        public static final int string7f0e00dd = 2131624157;

        public static final int string7f0e0119 = 2131624217;

        public static final int string7f0e014d = 2131624269;

        public static final int string7f0e0181 = 2131624321;

        public static final int string7f0e01b5 = 2131624373;

        public static final int string7f0e01ed = 2131624429;

        public static final int string7f0e022d = 2131624493;

        public static final int string7f0e005b = 2131624027;

        public static final int string7f0e00de = 2131624158;

        public static final int string7f0e011a = 2131624218;

        public static final int string7f0e014e = 2131624270;

        public static final int string7f0e0182 = 2131624322;

        public static final int string7f0e01b6 = 2131624374;

        public static final int string7f0e01ee = 2131624430;

        /**
         * 2131624494 is the highest String value, and it closes the last eight-field row before a
         * change. Each of the next seven rows holds seven fields, and none of them draws from the
         * band near 2131624470 to 2131624494.
         */
        public static final int string7f0e022e = 2131624494;

        public static final int string7f0e005c = 2131624028;

        public static final int string7f0e00df = 2131624159;

        public static final int string7f0e011b = 2131624219;

        public static final int string7f0e014f = 2131624271;

        public static final int string7f0e0183 = 2131624323;

        public static final int string7f0e01b7 = 2131624375;

        public static final int string7f0e01ef = 2131624431;

        public static final int string7f0e005d = 2131624029;

        public static final int string7f0e00e0 = 2131624160;

        public static final int string7f0e011c = 2131624220;

        public static final int string7f0e0150 = 2131624272;

        public static final int string7f0e0184 = 2131624324;

        public static final int string7f0e01b8 = 2131624376;

        public static final int string7f0e01f0 = 2131624432;

        public static final int string7f0e005e = 2131624030;

        public static final int string7f0e00e1 = 2131624161;

        public static final int string7f0e011d = 2131624221;

        public static final int string7f0e0151 = 2131624273;

        public static final int string7f0e0185 = 2131624325;

        public static final int string7f0e01b9 = 2131624377;

        public static final int string7f0e01f2 = 2131624434;

        public static final int string7f0e0060 = 2131624032;

        public static final int string7f0e00e2 = 2131624162;

        public static final int string7f0e011e = 2131624222;

        public static final int string7f0e0152 = 2131624274;

        public static final int string7f0e0186 = 2131624326;

        public static final int string7f0e01ba = 2131624378;

        public static final int string7f0e01f3 = 2131624435;

        public static final int string7f0e0065 = 2131624037;

        public static final int string7f0e00e3 = 2131624163;

        public static final int string7f0e011f = 2131624223;

        public static final int string7f0e0153 = 2131624275;

        public static final int string7f0e0187 = 2131624327;

        public static final int string7f0e01bb = 2131624379;

        public static final int string7f0e01f4 = 2131624436;

        public static final int string7f0e0066 = 2131624038;

        public static final int string7f0e00e4 = 2131624164;

        public static final int string7f0e0120 = 2131624224;

        public static final int string7f0e0154 = 2131624276;

        public static final int string7f0e0188 = 2131624328;

        public static final int string7f0e01bc = 2131624380;

        public static final int string7f0e01f5 = 2131624437;

        public static final int string7f0e0069 = 2131624041;

        public static final int string7f0e00e5 = 2131624165;

        public static final int string7f0e0121 = 2131624225;

        public static final int string7f0e0155 = 2131624277;

        public static final int string7f0e0189 = 2131624329;

        public static final int string7f0e01bd = 2131624381;

        public static final int string7f0e01f6 = 2131624438;

        /**
         * 2131623936 is the lowest String value, but it sits in the middle of the list. It opens a
         * row whose other fields come from the bands starting near 2131624042, and it begins a
         * short low band (2131623964, 2131623966, 2131623968, ...) that continues through the rows
         * below.
         */
        public static final int string7f0e0000 = 2131623936;

        public static final int string7f0e006a = 2131624042;

        public static final int string7f0e00eb = 2131624171;

        public static final int string7f0e0122 = 2131624226;

        public static final int string7f0e0156 = 2131624278;

        public static final int string7f0e018a = 2131624330;

        public static final int string7f0e01be = 2131624382;

        public static final int string7f0e01f7 = 2131624439;

        public static final int string7f0e001c = 2131623964;

        public static final int string7f0e006b = 2131624043;

        public static final int string7f0e00ec = 2131624172;

        public static final int string7f0e0123 = 2131624227;

        public static final int string7f0e0157 = 2131624279;

        public static final int string7f0e018b = 2131624331;

        public static final int string7f0e01bf = 2131624383;

        public static final int string7f0e01f8 = 2131624440;

        public static final int string7f0e001e = 2131623966;

        public static final int string7f0e006c = 2131624044;

        public static final int string7f0e00ed = 2131624173;

        public static final int string7f0e0124 = 2131624228;

        public static final int string7f0e0158 = 2131624280;

        public static final int string7f0e018c = 2131624332;

        public static final int string7f0e01c0 = 2131624384;

        public static final int string7f0e01f9 = 2131624441;

        public static final int string7f0e0020 = 2131623968;

        public static final int string7f0e006d = 2131624045;

        public static final int string7f0e00ee = 2131624174;

        public static final int string7f0e0125 = 2131624229;

        public static final int string7f0e0159 = 2131624281;

        public static final int string7f0e018d = 2131624333;

        public static final int string7f0e01c1 = 2131624385;

        public static final int string7f0e01fa = 2131624442;

        public static final int string7f0e0022 = 2131623970;

        public static final int string7f0e006e = 2131624046;

        public static final int string7f0e00ef = 2131624175;

        public static final int string7f0e0126 = 2131624230;

        public static final int string7f0e015a = 2131624282;

        public static final int string7f0e018e = 2131624334;

        public static final int string7f0e01c2 = 2131624386;

        public static final int string7f0e01fb = 2131624443;

        public static final int string7f0e0023 = 2131623971;

        public static final int string7f0e006f = 2131624047;

        public static final int string7f0e00f0 = 2131624176;

        public static final int string7f0e0127 = 2131624231;

        public static final int string7f0e015b = 2131624283;

        public static final int string7f0e018f = 2131624335;

        public static final int string7f0e01c3 = 2131624387;

        public static final int string7f0e01fe = 2131624446;

        public static final int string7f0e0024 = 2131623972;

        public static final int string7f0e0070 = 2131624048;

        public static final int string7f0e00f1 = 2131624177;

        public static final int string7f0e0128 = 2131624232;

        public static final int string7f0e015c = 2131624284;

        public static final int string7f0e0190 = 2131624336;

        public static final int string7f0e01c4 = 2131624388;

        public static final int string7f0e01ff = 2131624447;

        public static final int string7f0e0025 = 2131623973;

        public static final int string7f0e0073 = 2131624051;

        public static final int string7f0e00f2 = 2131624178;

        public static final int string7f0e0129 = 2131624233;

        public static final int string7f0e015d = 2131624285;

        public static final int string7f0e0191 = 2131624337;

        public static final int string7f0e01c5 = 2131624389;

        public static final int string7f0e0200 = 2131624448;

        public static final int string7f0e0026 = 2131623974;

        public static final int string7f0e0074 = 2131624052;

        public static final int string7f0e00f3 = 2131624179;

        public static final int string7f0e012a = 2131624234;

        public static final int string7f0e015e = 2131624286;

        public static final int string7f0e0192 = 2131624338;

        public static final int string7f0e01c6 = 2131624390;

        public static final int string7f0e0202 = 2131624450;

        public static final int string7f0e002a = 2131623978;

        public static final int string7f0e0075 = 2131624053;

        public static final int string7f0e00f4 = 2131624180;

        public static final int string7f0e012b = 2131624235;

        public static final int string7f0e015f = 2131624287;

        public static final int string7f0e0193 = 2131624339;

        public static final int string7f0e01c7 = 2131624391;

        public static final int string7f0e0204 = 2131624452;

        public static final int string7f0e002d = 2131623981;

        public static final int string7f0e0079 = 2131624057;

        public static final int string7f0e00f5 = 2131624181;

        public static final int string7f0e012c = 2131624236;

        public static final int string7f0e0160 = 2131624288;

        public static final int string7f0e0194 = 2131624340;

        public static final int string7f0e01c8 = 2131624392;

        public static final int string7f0e0205 = 2131624453;

        public static final int string7f0e002e = 2131623982;

        public static final int string7f0e007a = 2131624058;

        public static final int string7f0e00f6 = 2131624182;

        public static final int string7f0e012d = 2131624237;

        public static final int string7f0e0161 = 2131624289;

        public static final int string7f0e0195 = 2131624341;

        public static final int string7f0e01c9 = 2131624393;

        public static final int string7f0e0206 = 2131624454;

        public static final int string7f0e002f = 2131623983;

        public static final int string7f0e007b = 2131624059;

        public static final int string7f0e00f7 = 2131624183;

        public static final int string7f0e012e = 2131624238;

        public static final int string7f0e0162 = 2131624290;

        public static final int string7f0e0196 = 2131624342;

        public static final int string7f0e01ca = 2131624394;

        public static final int string7f0e0207 = 2131624455;

        public static final int string7f0e0030 = 2131623984;

        public static final int string7f0e007c = 2131624060;

        public static final int string7f0e00f8 = 2131624184;

        public static final int string7f0e012f = 2131624239;

        public static final int string7f0e0163 = 2131624291;

        public static final int string7f0e0197 = 2131624343;

        public static final int string7f0e01cb = 2131624395;

        public static final int string7f0e0208 = 2131624456;

        public static final int string7f0e0031 = 2131623985;

        public static final int string7f0e007f = 2131624063;

        public static final int string7f0e00f9 = 2131624185;

        public static final int string7f0e0130 = 2131624240;

        public static final int string7f0e0164 = 2131624292;

        public static final int string7f0e0198 = 2131624344;

        public static final int string7f0e01cc = 2131624396;

        public static final int string7f0e0209 = 2131624457;

        public static final int string7f0e0032 = 2131623986;

        public static final int string7f0e0080 = 2131624064;

        public static final int string7f0e00fa = 2131624186;

        public static final int string7f0e0131 = 2131624241;

        public static final int string7f0e0165 = 2131624293;

        public static final int string7f0e0199 = 2131624345;

        public static final int string7f0e01cd = 2131624397;

        public static final int string7f0e020a = 2131624458;

        public static final int string7f0e0033 = 2131623987;

        public static final int string7f0e0081 = 2131624065;

        public static final int string7f0e00fb = 2131624187;

        public static final int string7f0e0132 = 2131624242;

        public static final int string7f0e0166 = 2131624294;

        public static final int string7f0e019a = 2131624346;

        public static final int string7f0e01ce = 2131624398;

        public static final int string7f0e020b = 2131624459;

        public static final int string7f0e0034 = 2131623988;

        public static final int string7f0e0082 = 2131624066;

        public static final int string7f0e00ff = 2131624191;

        public static final int string7f0e0133 = 2131624243;

        public static final int string7f0e0167 = 2131624295;

        public static final int string7f0e019b = 2131624347;

        public static final int string7f0e01cf = 2131624399;

        public static final int string7f0e020c = 2131624460;

        public static final int string7f0e0035 = 2131623989;

        public static final int string7f0e0083 = 2131624067;

        public static final int string7f0e0100 = 2131624192;

        public static final int string7f0e0134 = 2131624244;

        public static final int string7f0e0168 = 2131624296;

        public static final int string7f0e019c = 2131624348;

        public static final int string7f0e01d0 = 2131624400;

        public static final int string7f0e020d = 2131624461;

        public static final int string7f0e0036 = 2131623990;

        public static final int string7f0e0084 = 2131624068;

        public static final int string7f0e0101 = 2131624193;

        public static final int string7f0e0135 = 2131624245;

        public static final int string7f0e0169 = 2131624297;

        public static final int string7f0e019d = 2131624349;

        public static final int string7f0e01d1 = 2131624401;

        public static final int string7f0e020e = 2131624462;

        public static final int string7f0e0037 = 2131623991;

        public static final int string7f0e0085 = 2131624069;

        public static final int string7f0e0102 = 2131624194;

        public static final int string7f0e0136 = 2131624246;

        public static final int string7f0e016a = 2131624298;

        public static final int string7f0e019e = 2131624350;

        public static final int string7f0e01d2 = 2131624402;

        public static final int string7f0e020f = 2131624463;

        public static final int string7f0e0038 = 2131623992;

        public static final int string7f0e0086 = 2131624070;

        public static final int string7f0e0103 = 2131624195;

        public static final int string7f0e0137 = 2131624247;

        public static final int string7f0e016b = 2131624299;

        public static final int string7f0e019f = 2131624351;

        public static final int string7f0e01d3 = 2131624403;

        public static final int string7f0e0210 = 2131624464;

        public static final int string7f0e0039 = 2131623993;

        public static final int string7f0e0087 = 2131624071;

        public static final int string7f0e0104 = 2131624196;

        public static final int string7f0e0138 = 2131624248;

        public static final int string7f0e016c = 2131624300;

        public static final int string7f0e01a0 = 2131624352;

        public static final int string7f0e01d4 = 2131624404;

        public static final int string7f0e0211 = 2131624465;

        public static final int string7f0e003a = 2131623994;

        public static final int string7f0e0088 = 2131624072;

        public static final int string7f0e0105 = 2131624197;

        public static final int string7f0e0139 = 2131624249;

        public static final int string7f0e016d = 2131624301;

        public static final int string7f0e01a1 = 2131624353;

        public static final int string7f0e01d5 = 2131624405;

        public static final int string7f0e0212 = 2131624466;

        public static final int string7f0e003b = 2131623995;

        public static final int string7f0e0089 = 2131624073;

        public static final int string7f0e0106 = 2131624198;

        public static final int string7f0e013a = 2131624250;

        public static final int string7f0e016e = 2131624302;

        public static final int string7f0e01a2 = 2131624354;

        public static final int string7f0e01d6 = 2131624406;

        public static final int string7f0e0213 = 2131624467;

        public static final int string7f0e003c = 2131623996;

        public static final int string7f0e008a = 2131624074;

        public static final int string7f0e0107 = 2131624199;

        public static final int string7f0e013b = 2131624251;

        public static final int string7f0e016f = 2131624303;

        public static final int string7f0e01a3 = 2131624355;

        public static final int string7f0e01d7 = 2131624407;

        /**
         * This last String field is 2131624468, which is neither the smallest nor the largest
         * value. Because of the row-by-band layout, a new field's place in the source says nothing
         * about its value, so a search for an existing number must cover the whole holder.
         */
        public static final int string7f0e0214 = 2131624468;

        /**
         * Private constructor; as with Integer, the holder's name shadows a java.lang type, so
         * instances would serve no purpose and are blocked.
         */
        private String() {
        }
    }

    /**
     * Twenty-seven constants from 2131689480 to 2131690191. Apart from the first field, which
     * holds the highest value, they are declared in ascending order.
     */
    public static final class Style {
        /**
         * Although it is declared first, 2131690191 is the largest Style value. The remaining
         * fields climb from 2131689480, on the next field, up to 2131690190 on the last, which is
         * one below this value.
         */
        public static final int style7f0f02cf = 2131690191;

        public static final int style7f0f0008 = 2131689480;

        public static final int style7f0f0009 = 2131689481;

        /**
         * From 2131689701 the values skip 2131689702 and then continue one by one from 2131689703
         * to 2131689706.
         */
        public static final int style7f0f00e5 = 2131689701;

        public static final int style7f0f00e7 = 2131689703;

        public static final int style7f0f00e8 = 2131689704;

        public static final int style7f0f00e9 = 2131689705;

        public static final int style7f0f00ea = 2131689706;

        /**
         * The fields from here through 2131689727 form an unbroken run of eleven numbers,
         * 2131689717 to 2131689727. The field after that jumps to 2131689780.
         */
        public static final int style7f0f00f5 = 2131689717;

        public static final int style7f0f00f6 = 2131689718;

        public static final int style7f0f00f7 = 2131689719;

        public static final int style7f0f00f8 = 2131689720;

        public static final int style7f0f00f9 = 2131689721;

        public static final int style7f0f00fa = 2131689722;

        public static final int style7f0f00fb = 2131689723;

        public static final int style7f0f00fc = 2131689724;

        public static final int style7f0f00fd = 2131689725;

        public static final int style7f0f00fe = 2131689726;

        public static final int style7f0f00ff = 2131689727;

        public static final int style7f0f0134 = 2131689780;

        /**
         * 2131690183 to 2131690187 are consecutive. The number 2131690188 has no field, and the
         * list resumes at 2131690189 and 2131690190, which leaves 2131690191 to the first field of
         * the holder.
         */
        public static final int style7f0f02c7 = 2131690183;

        public static final int style7f0f02c8 = 2131690184;

        public static final int style7f0f02c9 = 2131690185;

        public static final int style7f0f02ca = 2131690186;

        public static final int style7f0f02cb = 2131690187;

        public static final int style7f0f02cd = 2131690189;

        public static final int style7f0f02ce = 2131690190;

        /**
         * Private constructor, closing the last holder whose fields are all resource-style
         * numbers. Styleable below instead holds positions and an array.
         */
        private Style() {
        }
    }

    /**
     * Attribute styleable.
     */
    public static final class Styleable {
        /**
         * Each attrIndexN is simply a position in attrIds, so attrIds[attrIndex5] reads the sixth
         * entry, 2130903486. The eight index fields cover positions 0 to 7; position 8, the last
         * of the nine entries, has no attrIndex field and is reached through indexLast.
         */
        public static final int attrIndex0 = 0;

        /**
         * These indices are constant expressions, so javac copies their values into calling code.
         * attrIds, by contrast, is an ordinary array created when Styleable is first initialized
         * and read through the field at run time.
         */
        public static final int attrIndex1 = 1;

        public static final int attrIndex2 = 2;

        public static final int attrIndex3 = 3;

        public static final int attrIndex4 = 4;

        public static final int attrIndex5 = 5;

        public static final int attrIndex6 = 6;

        /**
         * attrIndex7 selects 2130903488. Each index is a fixed literal rather than a value derived
         * from the array, so if an entry is inserted into attrIds, the entries move under
         * unchanged indices and every later index then reads the entry that used to be before it.
         */
        public static final int attrIndex7 = 7;

        /**
         * For TypedArray usage. <br>
         * Use as attrIds[attrIndex5].
         */
        public static final int[] attrIds = new int[]{
        	2130903478, 2130903482, 2130903483, 2130903484, 2130903485, 
        	2130903486, 2130903487, 2130903488, 2130903492
        };

        /**
         * Last index into attrIds.
         */
        public static final int indexLast = 8;

        /**
         * indexLast above is the literal 8, which equals attrIds.length − 1 for the nine entries.
         * It does not follow a change in the array's length, so the two must be edited together.
         * The private constructor only blocks instantiation.
         */
        private Styleable() {
        }
    }

    /**
     * A single constant, 2131820544, the highest number declared anywhere in AppResources and well
     * above the Style band that ends at 2131690191.
     */
    public static final class Xml {
        public static final int xml7f110000 = 2131820544;

        /**
         * Private constructor, keeping this one-field holder, like every other holder here, usable
         * only through its static member.
         */
        private Xml() {
        }
    }
}
