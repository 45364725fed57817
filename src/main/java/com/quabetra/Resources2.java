/*
 * Gives fixed integer values names and groups them into nested holder classes, one class per kind
 * of value, with no methods, mutable state or required call order. Each constant is a public
 * static final int set from a literal. That makes it a compile-time constant that the Java
 * compiler copies into any class that reads it. Every field name is a prefix followed by the exact
 * digits of its own value. The value ranges of the nested classes do not overlap, so no two
 * constants anywhere in the file share a value.
 */
package com.quabetra;

/**
 * The outer class declares no constructor and no fields of its own, so it only serves as a
 * namespace for the nested classes. Being final, it cannot be subclassed. Callers reach a value
 * through a qualified name such as Resources2.Colors followed by the field name.
 */
public final class Resources2 {
    /**
     * Holds twelve values from 2130968597 to 2130968610. Their run is contiguous except that
     * 2130968603 and 2130968604 are absent. No initializer here reads another field, so reordering
     * the declarations changes nothing at runtime.
     */
    public static final class Attrs {
        public static final int attr2130968597=2130968597;
        public static final int attr2130968598=2130968598;
        public static final int attr2130968599=2130968599;
        public static final int attr2130968600=2130968600;
        public static final int attr2130968601=2130968601;
        public static final int attr2130968602=2130968602;
        /**
         * The jump from ...602 to ...605 reflects the values as given. Inserting the two missing
         * numbers would add new constants, not fill a required slot, because nothing in this file
         * enumerates the range.
         */
        public static final int attr2130968605=2130968605;
        public static final int attr2130968606=2130968606;
        public static final int attr2130968607=2130968607;
        public static final int attr2130968608=2130968608;
        public static final int attr2130968609=2130968609;
        public static final int attr2130968610=2130968610;
    }
    /**
     * Holds thirteen values covering every integer from 2131165184 to 2131165196. They are
     * declared out of numeric order, as here where ...185 precedes ...184. Java places no meaning
     * on field order for constants like these.
     */
    public static final class Colors {
        public static final int color2131165185=2131165185;
        public static final int color2131165184=2131165184;
        public static final int color2131165188=2131165188;
        public static final int color2131165195=2131165195;
        public static final int color2131165196=2131165196;
        public static final int color2131165187=2131165187;
        public static final int color2131165186=2131165186;
        public static final int color2131165191=2131165191;
        public static final int color2131165192=2131165192;
        public static final int color2131165189=2131165189;
        public static final int color2131165190=2131165190;
        public static final int color2131165194=2131165194;
        public static final int color2131165193=2131165193;
    }
    /**
     * Holds three consecutive values, 2131296256 to 2131296258, with the prefix "id". The later
     * class Ids2 uses the prefix "item" and a separate, higher range. Its smallest value,
     * 2131361862, exceeds 2131296258, so the two classes cannot collide.
     */
    public static final class Ids {
        public static final int id2131296256=2131296256;
        public static final int id2131296257=2131296257;
        public static final int id2131296258=2131296258;
    }
    /**
     * The largest group, with 136 constants in two contiguous runs: 2130837950 to 2130837957 (8
     * values) and 2130838067 to 2130838194 (128 values). 8 plus 128 gives the 136 declarations.
     * Because these are inlined constants, changing a value here only takes effect in other
     * classes after they are recompiled too.
     */
    public static final class Drawables {
        public static final int drawable2130838085=2130838085;
        public static final int drawable2130838086=2130838086;
        public static final int drawable2130838087=2130838087;
        public static final int drawable2130838088=2130838088;
        public static final int drawable2130838089=2130838089;
        public static final int drawable2130838090=2130838090;
        public static final int drawable2130838091=2130838091;
        public static final int drawable2130838092=2130838092;
        public static final int drawable2130838093=2130838093;
        public static final int drawable2130838094=2130838094;
        public static final int drawable2130838095=2130838095;
        public static final int drawable2130838096=2130838096;
        public static final int drawable2130838097=2130838097;
        public static final int drawable2130838098=2130838098;
        public static final int drawable2130838099=2130838099;
        public static final int drawable2130838100=2130838100;
        public static final int drawable2130838101=2130838101;
        public static final int drawable2130838102=2130838102;
        public static final int drawable2130838103=2130838103;
        public static final int drawable2130838104=2130838104;
        public static final int drawable2130838105=2130838105;
        public static final int drawable2130838106=2130838106;
        public static final int drawable2130838107=2130838107;
        public static final int drawable2130838108=2130838108;
        public static final int drawable2130838109=2130838109;
        public static final int drawable2130838110=2130838110;
        /**
         * First member of the lower run. It appears in the middle of the upper-run declarations,
         * between ...110 and ...137. The lower run's other members are split between this spot and
         * the group after ...188, so the source order does not follow numeric order.
         */
        public static final int drawable2130837950=2130837950;
        public static final int drawable2130838137=2130838137;
        public static final int drawable2130838138=2130838138;
        public static final int drawable2130838139=2130838139;
        public static final int drawable2130838140=2130838140;
        public static final int drawable2130838141=2130838141;
        public static final int drawable2130838142=2130838142;
        public static final int drawable2130838143=2130838143;
        public static final int drawable2130838144=2130838144;
        public static final int drawable2130838145=2130838145;
        public static final int drawable2130838146=2130838146;
        public static final int drawable2130838147=2130838147;
        public static final int drawable2130838148=2130838148;
        public static final int drawable2130838149=2130838149;
        public static final int drawable2130838150=2130838150;
        public static final int drawable2130838151=2130838151;
        public static final int drawable2130838152=2130838152;
        public static final int drawable2130838153=2130838153;
        public static final int drawable2130838154=2130838154;
        public static final int drawable2130838155=2130838155;
        public static final int drawable2130838156=2130838156;
        public static final int drawable2130838157=2130838157;
        public static final int drawable2130838158=2130838158;
        public static final int drawable2130838159=2130838159;
        public static final int drawable2130838160=2130838160;
        public static final int drawable2130838161=2130838161;
        public static final int drawable2130838162=2130838162;
        /**
         * From ...111 to ...136 the upper run resumes after the jump to ...137 through ...162
         * above. Together the segments still cover ...067 through ...194 with no gaps.
         */
        public static final int drawable2130838111=2130838111;
        public static final int drawable2130838112=2130838112;
        public static final int drawable2130838113=2130838113;
        public static final int drawable2130838114=2130838114;
        public static final int drawable2130838115=2130838115;
        public static final int drawable2130838116=2130838116;
        public static final int drawable2130838117=2130838117;
        public static final int drawable2130838118=2130838118;
        public static final int drawable2130838119=2130838119;
        public static final int drawable2130838120=2130838120;
        public static final int drawable2130838121=2130838121;
        public static final int drawable2130838122=2130838122;
        public static final int drawable2130838123=2130838123;
        public static final int drawable2130838124=2130838124;
        public static final int drawable2130838125=2130838125;
        public static final int drawable2130838126=2130838126;
        public static final int drawable2130838127=2130838127;
        public static final int drawable2130838128=2130838128;
        public static final int drawable2130838129=2130838129;
        public static final int drawable2130838130=2130838130;
        public static final int drawable2130838131=2130838131;
        public static final int drawable2130838132=2130838132;
        public static final int drawable2130838133=2130838133;
        public static final int drawable2130838134=2130838134;
        public static final int drawable2130838135=2130838135;
        public static final int drawable2130838136=2130838136;
        public static final int drawable2130837951=2130837951;
        public static final int drawable2130838189=2130838189;
        public static final int drawable2130838190=2130838190;
        public static final int drawable2130838191=2130838191;
        public static final int drawable2130838192=2130838192;
        public static final int drawable2130838193=2130838193;
        public static final int drawable2130838194=2130838194;
        public static final int drawable2130838163=2130838163;
        public static final int drawable2130838164=2130838164;
        public static final int drawable2130838165=2130838165;
        public static final int drawable2130838166=2130838166;
        public static final int drawable2130838167=2130838167;
        public static final int drawable2130838168=2130838168;
        public static final int drawable2130838169=2130838169;
        public static final int drawable2130838170=2130838170;
        public static final int drawable2130838171=2130838171;
        public static final int drawable2130838172=2130838172;
        public static final int drawable2130838173=2130838173;
        public static final int drawable2130838174=2130838174;
        public static final int drawable2130838175=2130838175;
        public static final int drawable2130838176=2130838176;
        public static final int drawable2130838177=2130838177;
        public static final int drawable2130838178=2130838178;
        public static final int drawable2130838179=2130838179;
        public static final int drawable2130838180=2130838180;
        public static final int drawable2130838181=2130838181;
        public static final int drawable2130838182=2130838182;
        public static final int drawable2130838183=2130838183;
        public static final int drawable2130838184=2130838184;
        public static final int drawable2130838185=2130838185;
        public static final int drawable2130838186=2130838186;
        public static final int drawable2130838187=2130838187;
        public static final int drawable2130838188=2130838188;
        /**
         * These six values, ...952 to ...957, complete the lower run begun by ...950 and ...951
         * earlier. The following eighteen values, ...067 to ...084, open the upper run. Both runs
         * therefore end up complete even though their members are scattered.
         */
        public static final int drawable2130837952=2130837952;
        public static final int drawable2130837953=2130837953;
        public static final int drawable2130837954=2130837954;
        public static final int drawable2130837955=2130837955;
        public static final int drawable2130837956=2130837956;
        public static final int drawable2130837957=2130837957;
        public static final int drawable2130838067=2130838067;
        public static final int drawable2130838068=2130838068;
        public static final int drawable2130838069=2130838069;
        public static final int drawable2130838070=2130838070;
        public static final int drawable2130838071=2130838071;
        public static final int drawable2130838072=2130838072;
        public static final int drawable2130838073=2130838073;
        public static final int drawable2130838074=2130838074;
        public static final int drawable2130838075=2130838075;
        public static final int drawable2130838076=2130838076;
        public static final int drawable2130838077=2130838077;
        public static final int drawable2130838078=2130838078;
        public static final int drawable2130838079=2130838079;
        public static final int drawable2130838080=2130838080;
        public static final int drawable2130838081=2130838081;
        public static final int drawable2130838082=2130838082;
        public static final int drawable2130838083=2130838083;
        public static final int drawable2130838084=2130838084;
    }
    /**
     * Holds 147 constants with the prefix "item". All lie between 2131362404 and 2131362551 except
     * two far below that span. That range holds 148 integers, so even with the two outliers some
     * numbers inside it are not declared. Since all values are distinct constant expressions, any
     * of them may serve as a case label, and mixing them in one switch never yields a
     * duplicate-label error.
     */
    public static final class Ids2 {
        public static final int item2131362437=2131362437;
        public static final int item2131362438=2131362438;
        public static final int item2131362442=2131362442;
        public static final int item2131362450=2131362450;
        public static final int item2131362451=2131362451;
        public static final int item2131362445=2131362445;
        public static final int item2131362446=2131362446;
        public static final int item2131362448=2131362448;
        public static final int item2131362449=2131362449;
        public static final int item2131362458=2131362458;
        public static final int item2131362460=2131362460;
        public static final int item2131362459=2131362459;
        public static final int item2131362426=2131362426;
        public static final int item2131362467=2131362467;
        public static final int item2131362465=2131362465;
        public static final int item2131362466=2131362466;
        public static final int item2131362461=2131362461;
        public static final int item2131362464=2131362464;
        public static final int item2131362463=2131362463;
        public static final int item2131362462=2131362462;
        public static final int item2131362470=2131362470;
        public static final int item2131362436=2131362436;
        public static final int item2131362468=2131362468;
        public static final int item2131362472=2131362472;
        public static final int item2131362474=2131362474;
        public static final int item2131362471=2131362471;
        public static final int item2131362410=2131362410;
        public static final int item2131362487=2131362487;
        public static final int item2131362409=2131362409;
        public static final int item2131362417=2131362417;
        public static final int item2131362408=2131362408;
        public static final int item2131362407=2131362407;
        public static final int item2131362486=2131362486;
        /**
         * One of the two values outside the main span: 2131362047 is 357 below its lower end of
         * 2131362404. Nothing in the class depends on the values being adjacent.
         */
        public static final int item2131362047=2131362047;
        public static final int item2131362411=2131362411;
        public static final int item2131362412=2131362412;
        public static final int item2131362413=2131362413;
        public static final int item2131362414=2131362414;
        public static final int item2131362415=2131362415;
        public static final int item2131362498=2131362498;
        public static final int item2131362523=2131362523;
        public static final int item2131362522=2131362522;
        public static final int item2131362524=2131362524;
        public static final int item2131362525=2131362525;
        public static final int item2131362404=2131362404;
        public static final int item2131362405=2131362405;
        public static final int item2131362454=2131362454;
        public static final int item2131362452=2131362452;
        public static final int item2131362416=2131362416;
        public static final int item2131362455=2131362455;
        /**
         * The other outlier, 2131361862, is the smallest value in this class. It still lies above
         * every value in Ids and below every value outside it in the other groups that follow.
         */
        public static final int item2131361862=2131361862;
        public static final int item2131362406=2131362406;
        public static final int item2131362469=2131362469;
        public static final int item2131362473=2131362473;
        public static final int item2131362484=2131362484;
        public static final int item2131362485=2131362485;
        public static final int item2131362478=2131362478;
        public static final int item2131362483=2131362483;
        public static final int item2131362479=2131362479;
        public static final int item2131362551=2131362551;
        public static final int item2131362490=2131362490;
        public static final int item2131362489=2131362489;
        public static final int item2131362495=2131362495;
        public static final int item2131362496=2131362496;
        public static final int item2131362513=2131362513;
        public static final int item2131362493=2131362493;
        public static final int item2131362428=2131362428;
        public static final int item2131362430=2131362430;
        public static final int item2131362429=2131362429;
        public static final int item2131362435=2131362435;
        public static final int item2131362539=2131362539;
        public static final int item2131362548=2131362548;
        public static final int item2131362477=2131362477;
        public static final int item2131362439=2131362439;
        public static final int item2131362443=2131362443;
        public static final int item2131362440=2131362440;
        public static final int item2131362441=2131362441;
        public static final int item2131362482=2131362482;
        public static final int item2131362453=2131362453;
        public static final int item2131362423=2131362423;
        public static final int item2131362425=2131362425;
        public static final int item2131362424=2131362424;
        public static final int item2131362422=2131362422;
        public static final int item2131362537=2131362537;
        public static final int item2131362503=2131362503;
        public static final int item2131362504=2131362504;
        public static final int item2131362544=2131362544;
        public static final int item2131362543=2131362543;
        public static final int item2131362541=2131362541;
        public static final int item2131362542=2131362542;
        public static final int item2131362475=2131362475;
        public static final int item2131362476=2131362476;
        public static final int item2131362549=2131362549;
        public static final int item2131362481=2131362481;
        public static final int item2131362433=2131362433;
        public static final int item2131362434=2131362434;
        public static final int item2131362500=2131362500;
        public static final int item2131362506=2131362506;
        public static final int item2131362507=2131362507;
        public static final int item2131362501=2131362501;
        public static final int item2131362502=2131362502;
        public static final int item2131362499=2131362499;
        public static final int item2131362508=2131362508;
        public static final int item2131362509=2131362509;
        public static final int item2131362521=2131362521;
        public static final int item2131362505=2131362505;
        public static final int item2131362456=2131362456;
        public static final int item2131362492=2131362492;
        public static final int item2131362491=2131362491;
        public static final int item2131362545=2131362545;
        public static final int item2131362515=2131362515;
        public static final int item2131362512=2131362512;
        public static final int item2131362444=2131362444;
        public static final int item2131362547=2131362547;
        public static final int item2131362519=2131362519;
        public static final int item2131362432=2131362432;
        public static final int item2131362514=2131362514;
        public static final int item2131362516=2131362516;
        public static final int item2131362518=2131362518;
        public static final int item2131362517=2131362517;
        public static final int item2131362510=2131362510;
        public static final int item2131362511=2131362511;
        public static final int item2131362546=2131362546;
        public static final int item2131362520=2131362520;
        public static final int item2131362526=2131362526;
        public static final int item2131362527=2131362527;
        public static final int item2131362528=2131362528;
        public static final int item2131362529=2131362529;
        public static final int item2131362421=2131362421;
        public static final int item2131362480=2131362480;
        public static final int item2131362427=2131362427;
        public static final int item2131362457=2131362457;
        public static final int item2131362431=2131362431;
        public static final int item2131362530=2131362530;
        public static final int item2131362531=2131362531;
        public static final int item2131362532=2131362532;
        public static final int item2131362535=2131362535;
        public static final int item2131362536=2131362536;
        public static final int item2131362533=2131362533;
        public static final int item2131362534=2131362534;
        public static final int item2131362540=2131362540;
        public static final int item2131362494=2131362494;
        public static final int item2131362550=2131362550;
        public static final int item2131362538=2131362538;
        public static final int item2131362447=2131362447;
        public static final int item2131362488=2131362488;
        public static final int item2131362497=2131362497;
    }
    /**
     * Holds thirty-six values: 2130903201 and 2130903202, then every integer from 2130903205 to
     * 2130903238. That is 2 plus 34 entries, with 2130903203 and 2130903204 absent.
     */
    public static final class Layouts {
        public static final int layout2130903201=2130903201;
        public static final int layout2130903202=2130903202;
        /**
         * Declarations continue from ...205 after the two-value gap. From here on the remaining
         * layout constants run without interruption in ascending order up to ...238.
         */
        public static final int layout2130903205=2130903205;
        public static final int layout2130903206=2130903206;
        public static final int layout2130903207=2130903207;
        public static final int layout2130903208=2130903208;
        public static final int layout2130903209=2130903209;
        public static final int layout2130903210=2130903210;
        public static final int layout2130903211=2130903211;
        public static final int layout2130903212=2130903212;
        public static final int layout2130903213=2130903213;
        public static final int layout2130903214=2130903214;
        public static final int layout2130903215=2130903215;
        public static final int layout2130903216=2130903216;
        public static final int layout2130903217=2130903217;
        public static final int layout2130903218=2130903218;
        public static final int layout2130903219=2130903219;
        public static final int layout2130903220=2130903220;
        public static final int layout2130903221=2130903221;
        public static final int layout2130903222=2130903222;
        public static final int layout2130903223=2130903223;
        public static final int layout2130903224=2130903224;
        public static final int layout2130903225=2130903225;
        public static final int layout2130903226=2130903226;
        public static final int layout2130903227=2130903227;
        public static final int layout2130903228=2130903228;
        public static final int layout2130903229=2130903229;
        public static final int layout2130903230=2130903230;
        public static final int layout2130903231=2130903231;
        public static final int layout2130903232=2130903232;
        public static final int layout2130903233=2130903233;
        public static final int layout2130903234=2130903234;
        public static final int layout2130903235=2130903235;
        public static final int layout2130903236=2130903236;
        public static final int layout2130903237=2130903237;
        public static final int layout2130903238=2130903238;
    }
    /**
     * The only member is a single constant, 2131034114. Although the class name suggests truth
     * values, the field is declared int like every other constant in the file, so callers receive
     * a number, not a boolean.
     */
    public static final class Bools {
        public static final int bool2131034114=2131034114;
    }
    /**
     * Holds ninety-seven constants covering every integer from 2131230720 to 2131230816 exactly
     * once (816 minus 720 plus 1 gives 97). The declaration order is scrambled, as the first two
     * lines, ...748 then ...747, show.
     */
    public static final class Strings {
        public static final int string2131230748=2131230748;
        public static final int string2131230747=2131230747;
        public static final int string2131230752=2131230752;
        public static final int string2131230751=2131230751;
        public static final int string2131230750=2131230750;
        public static final int string2131230753=2131230753;
        public static final int string2131230755=2131230755;
        public static final int string2131230754=2131230754;
        public static final int string2131230756=2131230756;
        public static final int string2131230805=2131230805;
        public static final int string2131230760=2131230760;
        public static final int string2131230808=2131230808;
        public static final int string2131230758=2131230758;
        public static final int string2131230759=2131230759;
        public static final int string2131230807=2131230807;
        public static final int string2131230762=2131230762;
        public static final int string2131230810=2131230810;
        public static final int string2131230746=2131230746;
        public static final int string2131230773=2131230773;
        public static final int string2131230772=2131230772;
        public static final int string2131230768=2131230768;
        public static final int string2131230767=2131230767;
        public static final int string2131230766=2131230766;
        public static final int string2131230761=2131230761;
        public static final int string2131230757=2131230757;
        public static final int string2131230763=2131230763;
        public static final int string2131230735=2131230735;
        public static final int string2131230794=2131230794;
        public static final int string2131230791=2131230791;
        public static final int string2131230792=2131230792;
        public static final int string2131230793=2131230793;
        public static final int string2131230806=2131230806;
        public static final int string2131230787=2131230787;
        public static final int string2131230788=2131230788;
        public static final int string2131230789=2131230789;
        public static final int string2131230790=2131230790;
        public static final int string2131230803=2131230803;
        public static final int string2131230802=2131230802;
        public static final int string2131230764=2131230764;
        public static final int string2131230765=2131230765;
        public static final int string2131230769=2131230769;
        public static final int string2131230770=2131230770;
        public static final int string2131230815=2131230815;
        public static final int string2131230814=2131230814;
        public static final int string2131230816=2131230816;
        public static final int string2131230813=2131230813;
        public static final int string2131230809=2131230809;
        public static final int string2131230811=2131230811;
        public static final int string2131230771=2131230771;
        public static final int string2131230804=2131230804;
        public static final int string2131230775=2131230775;
        public static final int string2131230774=2131230774;
        public static final int string2131230779=2131230779;
        public static final int string2131230801=2131230801;
        public static final int string2131230780=2131230780;
        public static final int string2131230745=2131230745;
        public static final int string2131230744=2131230744;
        public static final int string2131230795=2131230795;
        public static final int string2131230778=2131230778;
        public static final int string2131230798=2131230798;
        public static final int string2131230799=2131230799;
        public static final int string2131230800=2131230800;
        public static final int string2131230797=2131230797;
        public static final int string2131230796=2131230796;
        public static final int string2131230782=2131230782;
        public static final int string2131230785=2131230785;
        public static final int string2131230783=2131230783;
        public static final int string2131230784=2131230784;
        public static final int string2131230777=2131230777;
        public static final int string2131230776=2131230776;
        public static final int string2131230781=2131230781;
        public static final int string2131230786=2131230786;
        /**
         * The smallest string value, 2131230720, sits far down the list rather than first. Anyone
         * looking for a value should search by name, since the digits in the name equal the value.
         */
        public static final int string2131230720=2131230720;
        public static final int string2131230738=2131230738;
        public static final int string2131230737=2131230737;
        public static final int string2131230812=2131230812;
        public static final int string2131230726=2131230726;
        public static final int string2131230722=2131230722;
        public static final int string2131230725=2131230725;
        public static final int string2131230721=2131230721;
        public static final int string2131230723=2131230723;
        public static final int string2131230724=2131230724;
        public static final int string2131230727=2131230727;
        public static final int string2131230736=2131230736;
        public static final int string2131230734=2131230734;
        public static final int string2131230732=2131230732;
        public static final int string2131230731=2131230731;
        public static final int string2131230733=2131230733;
        public static final int string2131230741=2131230741;
        public static final int string2131230743=2131230743;
        public static final int string2131230742=2131230742;
        public static final int string2131230740=2131230740;
        public static final int string2131230739=2131230739;
        public static final int string2131230728=2131230728;
        public static final int string2131230729=2131230729;
        public static final int string2131230730=2131230730;
        public static final int string2131230749=2131230749;
    }
    /**
     * Holds nineteen constants covering every integer from 2131099648 to 2131099666 (666 minus 648
     * plus 1 gives 19). As in the other classes, each value is written once as a literal rather
     * than derived from a neighbour.
     */
    public static final class Dimens {
        public static final int dimen2131099652=2131099652;
        public static final int dimen2131099653=2131099653;
        public static final int dimen2131099663=2131099663;
        public static final int dimen2131099662=2131099662;
        public static final int dimen2131099649=2131099649;
        public static final int dimen2131099651=2131099651;
        public static final int dimen2131099648=2131099648;
        public static final int dimen2131099650=2131099650;
        public static final int dimen2131099655=2131099655;
        public static final int dimen2131099656=2131099656;
        public static final int dimen2131099654=2131099654;
        public static final int dimen2131099660=2131099660;
        public static final int dimen2131099659=2131099659;
        public static final int dimen2131099664=2131099664;
        public static final int dimen2131099666=2131099666;
        public static final int dimen2131099665=2131099665;
        public static final int dimen2131099658=2131099658;
        public static final int dimen2131099657=2131099657;
        /**
         * Last declaration in the file. 2131099661 lies well below Integer.MAX_VALUE (2147483647),
         * as do all values here. Every literal therefore fits a signed int without overflow or a
         * long suffix.
         */
        public static final int dimen2131099661=2131099661;
    }
}
