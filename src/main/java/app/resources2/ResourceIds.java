/*
 * Declares only static final fields: int arrays, and int constants that name positions inside four
 * of those arrays. A caller picks an array and reads one element by pairing it with a constant of
 * the same prefix. For example, attrs7f03003fOf393[attrs7f03003fIndex25] yields 2130903128. The
 * four arrays that have position constants are attrs7f03003fOf393, attrs7f030026Of25,
 * attrs7f03000eOf24 and attrs7f03020cOf25; no other array here has any. A position is only
 * meaningful for its own array, so inserting, removing or reordering an element shifts every later
 * position, and the matching constants must be changed with it.
 */
package app.resources2;

/**
 * Attribute id arrays, and the positions of single attributes within some of them.
 */
public final class ResourceIds {

    /**
     * The constants are laid out in rows, and each row mixes positions for different arrays. Every
     * attrs7f03003fIndexN constant is a position in attrs7f03003fOf393. That array counts up by
     * one from 2130903103, so its element at position N is 2130903103 plus N. Here position 25
     * gives 2130903128.
     */
    public static final int attrs7f03003fIndex25 = 25;
    /**
     * Position 79 in attrs7f03003fOf393 holds 2130903103 + 79 = 2130903182. These are compile-time
     * constants, so Java copies the number into each class that reads it. Changing the value here
     * has no effect on such a class until that class is recompiled.
     */
    public static final int attrs7f03003fIndex79 = 79;
    public static final int attrs7f03003fIndex133 = 133;
    /**
     * Position 188 holds 2130903103 + 188 = 2130903291. Only some positions of attrs7f03003fOf393
     * have a constant; for example, none is declared for 187's neighbour 190 or for 27.
     */
    public static final int attrs7f03003fIndex188 = 188;
    public static final int attrs7f03003fIndex251 = 251;
    public static final int attrs7f03003fIndex316 = 316;
    public static final int attrs7f03003fIndex369 = 369;

    /**
     * Position 26 comes right after 25, but the next constant in the sequence is 28. A caller that
     * needs element 27 (2130903130) has no named constant for it and must either add one or use
     * the number directly.
     */
    public static final int attrs7f03003fIndex26 = 26;
    public static final int attrs7f03003fIndex80 = 80;
    public static final int attrs7f03003fIndex134 = 134;
    public static final int attrs7f03003fIndex189 = 189;
    /**
     * Position 253 yields 2130903103 + 253 = 2130903356. Position 252 has no constant, which is
     * another gap in the named positions.
     */
    public static final int attrs7f03003fIndex253 = 253;
    public static final int attrs7f03003fIndex317 = 317;
    public static final int attrs7f03003fIndex370 = 370;

    public static final int attrs7f03003fIndex28 = 28;
    public static final int attrs7f03003fIndex81 = 81;
    public static final int attrs7f03003fIndex135 = 135;
    public static final int attrs7f03003fIndex191 = 191;
    public static final int attrs7f03003fIndex255 = 255;
    public static final int attrs7f03003fIndex318 = 318;
    public static final int attrs7f03003fIndex371 = 371;

    /**
     * attrs7f030026Index1 indexes attrs7f030026Of25, an array of 25 consecutive values starting at
     * 2130903078. Position 1 therefore holds 2130903079. No constant is declared for position 0 of
     * that array.
     */
    public static final int attrs7f030026Index1 = 1;
    public static final int attrs7f03003fIndex29 = 29;
    public static final int attrs7f03003fIndex82 = 82;
    public static final int attrs7f03003fIndex136 = 136;
    public static final int attrs7f03003fIndex192 = 192;
    public static final int attrs7f03003fIndex256 = 256;
    public static final int attrs7f03003fIndex319 = 319;
    public static final int attrs7f03003fIndex372 = 372;

    /**
     * Position 2 of attrs7f030026Of25 holds 2130903080. In the same row, attrs7f03003fIndex84
     * follows 82, leaving position 83 of attrs7f03003fOf393 without a name.
     */
    public static final int attrs7f030026Index2 = 2;
    public static final int attrs7f03003fIndex30 = 30;
    public static final int attrs7f03003fIndex84 = 84;
    public static final int attrs7f03003fIndex137 = 137;
    public static final int attrs7f03003fIndex193 = 193;
    public static final int attrs7f03003fIndex257 = 257;
    public static final int attrs7f03003fIndex320 = 320;
    public static final int attrs7f03003fIndex373 = 373;

    public static final int attrs7f030026Index3 = 3;
    public static final int attrs7f03003fIndex31 = 31;
    public static final int attrs7f03003fIndex85 = 85;
    public static final int attrs7f03003fIndex138 = 138;
    public static final int attrs7f03003fIndex194 = 194;
    public static final int attrs7f03003fIndex258 = 258;
    public static final int attrs7f03003fIndex321 = 321;
    public static final int attrs7f03003fIndex374 = 374;

    /**
     * attrs7f030026Index4 is followed in the next row by Index6. Position 5 of attrs7f030026Of25,
     * which holds 2130903083, has no constant.
     */
    public static final int attrs7f030026Index4 = 4;
    public static final int attrs7f03003fIndex32 = 32;
    public static final int attrs7f03003fIndex86 = 86;
    public static final int attrs7f03003fIndex140 = 140;
    public static final int attrs7f03003fIndex195 = 195;
    public static final int attrs7f03003fIndex260 = 260;
    public static final int attrs7f03003fIndex322 = 322;
    public static final int attrs7f03003fIndex375 = 375;

    /**
     * Position 6 of attrs7f030026Of25 holds 2130903084. The rest of this row continues the
     * positions into attrs7f03003fOf393 with the same step pattern as the rows before it.
     */
    public static final int attrs7f030026Index6 = 6;
    public static final int attrs7f03003fIndex33 = 33;
    public static final int attrs7f03003fIndex87 = 87;
    public static final int attrs7f03003fIndex141 = 141;
    public static final int attrs7f03003fIndex197 = 197;
    public static final int attrs7f03003fIndex261 = 261;
    public static final int attrs7f03003fIndex323 = 323;
    public static final int attrs7f03003fIndex376 = 376;

    public static final int attrs7f030026Index7 = 7;
    public static final int attrs7f03003fIndex34 = 34;
    public static final int attrs7f03003fIndex88 = 88;
    public static final int attrs7f03003fIndex142 = 142;
    public static final int attrs7f03003fIndex199 = 199;
    public static final int attrs7f03003fIndex262 = 262;
    public static final int attrs7f03003fIndex324 = 324;
    public static final int attrs7f03003fIndex377 = 377;

    public static final int attrs7f030026Index8 = 8;
    public static final int attrs7f03003fIndex35 = 35;
    public static final int attrs7f03003fIndex89 = 89;
    public static final int attrs7f03003fIndex143 = 143;
    public static final int attrs7f03003fIndex200 = 200;
    public static final int attrs7f03003fIndex263 = 263;
    public static final int attrs7f03003fIndex325 = 325;
    public static final int attrs7f03003fIndex378 = 378;

    public static final int attrs7f030026Index9 = 9;
    public static final int attrs7f03003fIndex36 = 36;
    public static final int attrs7f03003fIndex90 = 90;
    public static final int attrs7f03003fIndex144 = 144;
    public static final int attrs7f03003fIndex201 = 201;
    public static final int attrs7f03003fIndex264 = 264;
    public static final int attrs7f03003fIndex326 = 326;
    public static final int attrs7f03003fIndex379 = 379;

    /**
     * Position 10 of attrs7f030026Of25 holds 2130903088. Positions 202 and 327 of
     * attrs7f03003fOf393 hold 2130903305 and 2130903430.
     */
    public static final int attrs7f030026Index10 = 10;
    public static final int attrs7f03003fIndex37 = 37;
    public static final int attrs7f03003fIndex91 = 91;
    public static final int attrs7f03003fIndex145 = 145;
    public static final int attrs7f03003fIndex202 = 202;
    public static final int attrs7f03003fIndex265 = 265;
    public static final int attrs7f03003fIndex327 = 327;
    public static final int attrs7f03003fIndex380 = 380;

    public static final int attrs7f030026Index11 = 11;
    public static final int attrs7f03003fIndex38 = 38;
    public static final int attrs7f03003fIndex92 = 92;
    public static final int attrs7f03003fIndex146 = 146;
    public static final int attrs7f03003fIndex204 = 204;
    public static final int attrs7f03003fIndex266 = 266;
    public static final int attrs7f03003fIndex328 = 328;
    public static final int attrs7f03003fIndex381 = 381;

    public static final int attrs7f030026Index12 = 12;
    public static final int attrs7f03003fIndex39 = 39;
    public static final int attrs7f03003fIndex93 = 93;
    public static final int attrs7f03003fIndex147 = 147;
    public static final int attrs7f03003fIndex205 = 205;
    public static final int attrs7f03003fIndex267 = 267;
    public static final int attrs7f03003fIndex329 = 329;
    public static final int attrs7f03003fIndex382 = 382;

    public static final int attrs7f030026Index13 = 13;
    public static final int attrs7f03003fIndex40 = 40;
    public static final int attrs7f03003fIndex94 = 94;
    public static final int attrs7f03003fIndex148 = 148;
    public static final int attrs7f03003fIndex206 = 206;
    public static final int attrs7f03003fIndex268 = 268;
    public static final int attrs7f03003fIndex330 = 330;
    public static final int attrs7f03003fIndex383 = 383;

    public static final int attrs7f030026Index14 = 14;
    public static final int attrs7f03003fIndex41 = 41;
    public static final int attrs7f03003fIndex95 = 95;
    public static final int attrs7f03003fIndex149 = 149;
    public static final int attrs7f03003fIndex207 = 207;
    public static final int attrs7f03003fIndex270 = 270;
    public static final int attrs7f03003fIndex331 = 331;
    public static final int attrs7f03003fIndex384 = 384;

    /**
     * Position 15 of attrs7f030026Of25 holds 2130903093. In attrs7f03003fOf393, position 385 holds
     * 2130903488.
     */
    public static final int attrs7f030026Index15 = 15;
    public static final int attrs7f03003fIndex42 = 42;
    public static final int attrs7f03003fIndex96 = 96;
    public static final int attrs7f03003fIndex150 = 150;
    public static final int attrs7f03003fIndex208 = 208;
    public static final int attrs7f03003fIndex271 = 271;
    public static final int attrs7f03003fIndex332 = 332;
    public static final int attrs7f03003fIndex385 = 385;

    public static final int attrs7f030026Index16 = 16;
    public static final int attrs7f03003fIndex43 = 43;
    public static final int attrs7f03003fIndex97 = 97;
    public static final int attrs7f03003fIndex151 = 151;
    public static final int attrs7f03003fIndex209 = 209;
    public static final int attrs7f03003fIndex272 = 272;
    public static final int attrs7f03003fIndex333 = 333;
    public static final int attrs7f03003fIndex386 = 386;

    public static final int attrs7f030026Index17 = 17;
    public static final int attrs7f03003fIndex44 = 44;
    public static final int attrs7f03003fIndex98 = 98;
    public static final int attrs7f03003fIndex152 = 152;
    public static final int attrs7f03003fIndex210 = 210;
    public static final int attrs7f03003fIndex273 = 273;
    public static final int attrs7f03003fIndex334 = 334;
    public static final int attrs7f03003fIndex387 = 387;

    public static final int attrs7f030026Index18 = 18;
    public static final int attrs7f03003fIndex45 = 45;
    public static final int attrs7f03003fIndex99 = 99;
    public static final int attrs7f03003fIndex153 = 153;
    public static final int attrs7f03003fIndex211 = 211;
    public static final int attrs7f03003fIndex275 = 275;
    public static final int attrs7f03003fIndex335 = 335;
    public static final int attrs7f03003fIndex388 = 388;

    public static final int attrs7f030026Index19 = 19;
    public static final int attrs7f03003fIndex46 = 46;
    public static final int attrs7f03003fIndex100 = 100;
    public static final int attrs7f03003fIndex154 = 154;
    public static final int attrs7f03003fIndex212 = 212;
    public static final int attrs7f03003fIndex276 = 276;
    public static final int attrs7f03003fIndex336 = 336;
    public static final int attrs7f03003fIndex389 = 389;

    /**
     * Position 20 of attrs7f030026Of25 holds 2130903098. attrs7f03003fIndex338 follows 336, so
     * position 337 of attrs7f03003fOf393 has no constant.
     */
    public static final int attrs7f030026Index20 = 20;
    public static final int attrs7f03003fIndex47 = 47;
    public static final int attrs7f03003fIndex101 = 101;
    public static final int attrs7f03003fIndex155 = 155;
    public static final int attrs7f03003fIndex214 = 214;
    public static final int attrs7f03003fIndex277 = 277;
    public static final int attrs7f03003fIndex338 = 338;
    public static final int attrs7f03003fIndex390 = 390;

    public static final int attrs7f030026Index21 = 21;
    public static final int attrs7f03003fIndex48 = 48;
    public static final int attrs7f03003fIndex102 = 102;
    public static final int attrs7f03003fIndex156 = 156;
    public static final int attrs7f03003fIndex215 = 215;
    public static final int attrs7f03003fIndex278 = 278;
    public static final int attrs7f03003fIndex339 = 339;
    public static final int attrs7f03003fIndex391 = 391;

    /**
     * attrs7f03003fIndex392 is the highest position declared for attrs7f03003fOf393. Because that
     * array has 393 elements, 392 is its last valid position and holds 2130903495. Any larger
     * position would throw ArrayIndexOutOfBoundsException.
     */
    public static final int attrs7f030026Index22 = 22;
    public static final int attrs7f03003fIndex49 = 49;
    public static final int attrs7f03003fIndex103 = 103;
    public static final int attrs7f03003fIndex157 = 157;
    public static final int attrs7f03003fIndex216 = 216;
    public static final int attrs7f03003fIndex279 = 279;
    public static final int attrs7f03003fIndex340 = 340;
    public static final int attrs7f03003fIndex392 = 392;

    /**
     * Unlike the rows above it, this row and the next two have no seventh position in the high
     * 300s for attrs7f03003fOf393. They stop at positions in the 340s.
     */
    public static final int attrs7f030026Index23 = 23;
    public static final int attrs7f03003fIndex50 = 50;
    public static final int attrs7f03003fIndex104 = 104;
    public static final int attrs7f03003fIndex158 = 158;
    public static final int attrs7f03003fIndex217 = 217;
    public static final int attrs7f03003fIndex281 = 281;
    public static final int attrs7f03003fIndex341 = 341;

    /**
     * attrs7f030026Index24 is the last constant for attrs7f030026Of25. Position 24 is that
     * 25-element array's final position and holds 2130903102.
     */
    public static final int attrs7f030026Index24 = 24;
    public static final int attrs7f03003fIndex51 = 51;
    public static final int attrs7f03003fIndex105 = 105;
    public static final int attrs7f03003fIndex159 = 159;
    public static final int attrs7f03003fIndex219 = 219;
    public static final int attrs7f03003fIndex283 = 283;
    public static final int attrs7f03003fIndex342 = 342;

    /**
     * This row names positions in attrs7f03003fOf393 only. Position 160, for example, holds
     * 2130903263.
     */
    public static final int attrs7f03003fIndex52 = 52;
    public static final int attrs7f03003fIndex106 = 106;
    public static final int attrs7f03003fIndex160 = 160;
    public static final int attrs7f03003fIndex220 = 220;
    public static final int attrs7f03003fIndex284 = 284;
    public static final int attrs7f03003fIndex343 = 343;

    /**
     * Position 0 is the first element of attrs7f03003fOf393, 2130903103. Positions 0 through 24
     * are declared in the rows that follow, interleaved with the other arrays' constants.
     */
    public static final int attrs7f03003fIndex0 = 0;
    public static final int attrs7f03003fIndex53 = 53;
    public static final int attrs7f03003fIndex107 = 107;
    public static final int attrs7f03003fIndex161 = 161;
    public static final int attrs7f03003fIndex221 = 221;
    public static final int attrs7f03003fIndex285 = 285;
    public static final int attrs7f03003fIndex344 = 344;

    /**
     * attrs7f03000eIndex0 indexes attrs7f03000eOf24, whose 24 values count up by one from
     * 2130903054. Position 0 holds 2130903054. In later rows the constants for this array run
     * without a gap up to 23.
     */
    public static final int attrs7f03000eIndex0 = 0;
    public static final int attrs7f03003fIndex1 = 1;
    public static final int attrs7f03003fIndex54 = 54;
    public static final int attrs7f03003fIndex108 = 108;
    public static final int attrs7f03003fIndex162 = 162;
    public static final int attrs7f03003fIndex222 = 222;
    public static final int attrs7f03003fIndex286 = 286;
    public static final int attrs7f03003fIndex345 = 345;
    /**
     * attrs7f03020cIndex0 indexes attrs7f03020cOf25, whose 25 values count up by one from
     * 2130903564. Position N there holds 2130903564 plus N, so position 0 holds 2130903564.
     */
    public static final int attrs7f03020cIndex0 = 0;

    /**
     * The rows from here on repeat one pattern. Each names position k of attrs7f03000eOf24,
     * position k+1 of attrs7f03003fOf393 and, at its end, position k of attrs7f03020cOf25. With k
     * = 1 these give 2130903055, 2130903105 and 2130903565.
     */
    public static final int attrs7f03000eIndex1 = 1;
    public static final int attrs7f03003fIndex2 = 2;
    public static final int attrs7f03003fIndex56 = 56;
    public static final int attrs7f03003fIndex109 = 109;
    public static final int attrs7f03003fIndex163 = 163;
    public static final int attrs7f03003fIndex223 = 223;
    public static final int attrs7f03003fIndex288 = 288;
    public static final int attrs7f03003fIndex346 = 346;
    public static final int attrs7f03020cIndex1 = 1;

    public static final int attrs7f03000eIndex2 = 2;
    public static final int attrs7f03003fIndex3 = 3;
    public static final int attrs7f03003fIndex57 = 57;
    public static final int attrs7f03003fIndex110 = 110;
    public static final int attrs7f03003fIndex164 = 164;
    public static final int attrs7f03003fIndex225 = 225;
    public static final int attrs7f03003fIndex289 = 289;
    public static final int attrs7f03003fIndex347 = 347;
    public static final int attrs7f03020cIndex2 = 2;

    public static final int attrs7f03000eIndex3 = 3;
    public static final int attrs7f03003fIndex4 = 4;
    public static final int attrs7f03003fIndex58 = 58;
    public static final int attrs7f03003fIndex112 = 112;
    public static final int attrs7f03003fIndex165 = 165;
    public static final int attrs7f03003fIndex227 = 227;
    public static final int attrs7f03003fIndex290 = 290;
    public static final int attrs7f03003fIndex348 = 348;
    public static final int attrs7f03020cIndex3 = 3;

    public static final int attrs7f03000eIndex4 = 4;
    public static final int attrs7f03003fIndex5 = 5;
    public static final int attrs7f03003fIndex59 = 59;
    public static final int attrs7f03003fIndex113 = 113;
    public static final int attrs7f03003fIndex166 = 166;
    public static final int attrs7f03003fIndex228 = 228;
    public static final int attrs7f03003fIndex291 = 291;
    public static final int attrs7f03003fIndex349 = 349;
    public static final int attrs7f03020cIndex4 = 4;

    public static final int attrs7f03000eIndex5 = 5;
    public static final int attrs7f03003fIndex6 = 6;
    public static final int attrs7f03003fIndex60 = 60;
    public static final int attrs7f03003fIndex114 = 114;
    public static final int attrs7f03003fIndex167 = 167;
    public static final int attrs7f03003fIndex229 = 229;
    public static final int attrs7f03003fIndex292 = 292;
    public static final int attrs7f03003fIndex350 = 350;
    public static final int attrs7f03020cIndex5 = 5;

    /**
     * With k = 6 the three arrays yield 2130903060, 2130903110 and 2130903570.
     * attrs7f03003fIndex169 skips 168, so position 168 of attrs7f03003fOf393 has no name.
     */
    public static final int attrs7f03000eIndex6 = 6;
    public static final int attrs7f03003fIndex7 = 7;
    public static final int attrs7f03003fIndex61 = 61;
    public static final int attrs7f03003fIndex115 = 115;
    public static final int attrs7f03003fIndex169 = 169;
    public static final int attrs7f03003fIndex230 = 230;
    public static final int attrs7f03003fIndex293 = 293;
    public static final int attrs7f03003fIndex351 = 351;
    public static final int attrs7f03020cIndex6 = 6;

    public static final int attrs7f03000eIndex7 = 7;
    public static final int attrs7f03003fIndex8 = 8;
    public static final int attrs7f03003fIndex62 = 62;
    public static final int attrs7f03003fIndex116 = 116;
    public static final int attrs7f03003fIndex170 = 170;
    public static final int attrs7f03003fIndex232 = 232;
    public static final int attrs7f03003fIndex294 = 294;
    public static final int attrs7f03003fIndex352 = 352;
    public static final int attrs7f03020cIndex7 = 7;

    public static final int attrs7f03000eIndex8 = 8;
    public static final int attrs7f03003fIndex9 = 9;
    public static final int attrs7f03003fIndex63 = 63;
    public static final int attrs7f03003fIndex117 = 117;
    public static final int attrs7f03003fIndex171 = 171;
    public static final int attrs7f03003fIndex233 = 233;
    public static final int attrs7f03003fIndex295 = 295;
    public static final int attrs7f03003fIndex353 = 353;
    public static final int attrs7f03020cIndex8 = 8;

    public static final int attrs7f03000eIndex9 = 9;
    public static final int attrs7f03003fIndex10 = 10;
    public static final int attrs7f03003fIndex64 = 64;
    public static final int attrs7f03003fIndex118 = 118;
    public static final int attrs7f03003fIndex172 = 172;
    public static final int attrs7f03003fIndex234 = 234;
    public static final int attrs7f03003fIndex296 = 296;
    public static final int attrs7f03003fIndex354 = 354;
    public static final int attrs7f03020cIndex9 = 9;

    public static final int attrs7f03000eIndex10 = 10;
    public static final int attrs7f03003fIndex11 = 11;
    public static final int attrs7f03003fIndex65 = 65;
    public static final int attrs7f03003fIndex119 = 119;
    public static final int attrs7f03003fIndex173 = 173;
    public static final int attrs7f03003fIndex235 = 235;
    public static final int attrs7f03003fIndex298 = 298;
    public static final int attrs7f03003fIndex355 = 355;
    public static final int attrs7f03020cIndex10 = 10;

    public static final int attrs7f03000eIndex11 = 11;
    public static final int attrs7f03003fIndex12 = 12;
    public static final int attrs7f03003fIndex66 = 66;
    public static final int attrs7f03003fIndex120 = 120;
    public static final int attrs7f03003fIndex174 = 174;
    public static final int attrs7f03003fIndex236 = 236;
    public static final int attrs7f03003fIndex299 = 299;
    public static final int attrs7f03003fIndex356 = 356;
    public static final int attrs7f03020cIndex11 = 11;

    public static final int attrs7f03000eIndex12 = 12;
    public static final int attrs7f03003fIndex13 = 13;
    public static final int attrs7f03003fIndex67 = 67;
    public static final int attrs7f03003fIndex121 = 121;
    public static final int attrs7f03003fIndex175 = 175;
    public static final int attrs7f03003fIndex237 = 237;
    public static final int attrs7f03003fIndex300 = 300;
    public static final int attrs7f03003fIndex357 = 357;
    public static final int attrs7f03020cIndex12 = 12;

    /**
     * attrs7f03000eIndex13 gives 2130903067. The last constant in this row is
     * attrs7f03020cIndex14, not Index13, so from here the attrs7f03020cOf25 position is k+1 rather
     * than k.
     */
    public static final int attrs7f03000eIndex13 = 13;
    public static final int attrs7f03003fIndex14 = 14;
    public static final int attrs7f03003fIndex68 = 68;
    public static final int attrs7f03003fIndex122 = 122;
    public static final int attrs7f03003fIndex176 = 176;
    public static final int attrs7f03003fIndex238 = 238;
    public static final int attrs7f03003fIndex301 = 301;
    public static final int attrs7f03003fIndex358 = 358;
    /**
     * No constant names position 13 of attrs7f03020cOf25, which holds 2130903577. Position 14
     * holds 2130903578.
     */
    public static final int attrs7f03020cIndex14 = 14;

    public static final int attrs7f03000eIndex14 = 14;
    public static final int attrs7f03003fIndex15 = 15;
    public static final int attrs7f03003fIndex69 = 69;
    public static final int attrs7f03003fIndex123 = 123;
    public static final int attrs7f03003fIndex177 = 177;
    public static final int attrs7f03003fIndex239 = 239;
    public static final int attrs7f03003fIndex303 = 303;
    public static final int attrs7f03003fIndex359 = 359;
    public static final int attrs7f03020cIndex15 = 15;

    public static final int attrs7f03000eIndex15 = 15;
    public static final int attrs7f03003fIndex16 = 16;
    public static final int attrs7f03003fIndex70 = 70;
    public static final int attrs7f03003fIndex124 = 124;
    public static final int attrs7f03003fIndex178 = 178;
    public static final int attrs7f03003fIndex240 = 240;
    public static final int attrs7f03003fIndex304 = 304;
    public static final int attrs7f03003fIndex360 = 360;
    public static final int attrs7f03020cIndex16 = 16;

    public static final int attrs7f03000eIndex16 = 16;
    public static final int attrs7f03003fIndex17 = 17;
    public static final int attrs7f03003fIndex71 = 71;
    public static final int attrs7f03003fIndex125 = 125;
    public static final int attrs7f03003fIndex179 = 179;
    public static final int attrs7f03003fIndex242 = 242;
    public static final int attrs7f03003fIndex305 = 305;
    public static final int attrs7f03003fIndex361 = 361;
    public static final int attrs7f03020cIndex17 = 17;

    public static final int attrs7f03000eIndex17 = 17;
    public static final int attrs7f03003fIndex18 = 18;
    public static final int attrs7f03003fIndex72 = 72;
    public static final int attrs7f03003fIndex126 = 126;
    public static final int attrs7f03003fIndex180 = 180;
    public static final int attrs7f03003fIndex243 = 243;
    public static final int attrs7f03003fIndex306 = 306;
    public static final int attrs7f03003fIndex362 = 362;
    public static final int attrs7f03020cIndex18 = 18;

    public static final int attrs7f03000eIndex18 = 18;
    public static final int attrs7f03003fIndex19 = 19;
    public static final int attrs7f03003fIndex73 = 73;
    public static final int attrs7f03003fIndex127 = 127;
    public static final int attrs7f03003fIndex181 = 181;
    public static final int attrs7f03003fIndex244 = 244;
    public static final int attrs7f03003fIndex307 = 307;
    public static final int attrs7f03003fIndex363 = 363;
    public static final int attrs7f03020cIndex19 = 19;

    /**
     * attrs7f03003fIndex309 skips 308, and attrs7f03020cIndex20 yields 2130903584.
     */
    public static final int attrs7f03000eIndex19 = 19;
    public static final int attrs7f03003fIndex20 = 20;
    public static final int attrs7f03003fIndex74 = 74;
    public static final int attrs7f03003fIndex128 = 128;
    public static final int attrs7f03003fIndex182 = 182;
    public static final int attrs7f03003fIndex245 = 245;
    public static final int attrs7f03003fIndex309 = 309;
    public static final int attrs7f03003fIndex364 = 364;
    public static final int attrs7f03020cIndex20 = 20;

    public static final int attrs7f03000eIndex20 = 20;
    public static final int attrs7f03003fIndex21 = 21;
    public static final int attrs7f03003fIndex75 = 75;
    public static final int attrs7f03003fIndex129 = 129;
    public static final int attrs7f03003fIndex183 = 183;
    public static final int attrs7f03003fIndex247 = 247;
    public static final int attrs7f03003fIndex311 = 311;
    public static final int attrs7f03003fIndex365 = 365;
    public static final int attrs7f03020cIndex21 = 21;

    public static final int attrs7f03000eIndex21 = 21;
    public static final int attrs7f03003fIndex22 = 22;
    public static final int attrs7f03003fIndex76 = 76;
    public static final int attrs7f03003fIndex130 = 130;
    public static final int attrs7f03003fIndex184 = 184;
    public static final int attrs7f03003fIndex248 = 248;
    public static final int attrs7f03003fIndex312 = 312;
    public static final int attrs7f03003fIndex366 = 366;
    public static final int attrs7f03020cIndex22 = 22;

    public static final int attrs7f03000eIndex22 = 22;
    public static final int attrs7f03003fIndex23 = 23;
    public static final int attrs7f03003fIndex77 = 77;
    public static final int attrs7f03003fIndex131 = 131;
    public static final int attrs7f03003fIndex186 = 186;
    public static final int attrs7f03003fIndex249 = 249;
    public static final int attrs7f03003fIndex313 = 313;
    public static final int attrs7f03003fIndex367 = 367;
    public static final int attrs7f03020cIndex23 = 23;

    /**
     * attrs7f03000eIndex23 is the last position of the 24-element attrs7f03000eOf24 and holds
     * 2130903077. attrs7f03003fIndex24 yields 2130903127.
     */
    public static final int attrs7f03000eIndex23 = 23;
    public static final int attrs7f03003fIndex24 = 24;
    public static final int attrs7f03003fIndex78 = 78;
    public static final int attrs7f03003fIndex132 = 132;
    public static final int attrs7f03003fIndex187 = 187;
    public static final int attrs7f03003fIndex250 = 250;
    public static final int attrs7f03003fIndex314 = 314;
    public static final int attrs7f03003fIndex368 = 368;
    /**
     * attrs7f03020cIndex24 is the last position of the 25-element attrs7f03020cOf25 and holds
     * 2130903588.
     */
    public static final int attrs7f03020cIndex24 = 24;

    /**
     * Holds 29 ids in ascending order. Five of them (2130903589, 2130903596, 2130903951,
     * 2130904422, 2130904523) also appear in attrs7f030225Of6, but at different positions. For
     * example, 2130903951 sits at position 13 here and at position 3 there, so a position from one
     * array must never be used on the other.
     */
    public static final int[] attrs7f030225Of29 = {
            2130903589, 2130903596, 2130903597, 2130903770, 2130903771, 2130903772, 2130903773, 2130903774,
            2130903775, 2130903814, 2130903834, 2130903835, 2130903863, 2130903951, 2130903958, 2130903964,
            2130903965, 2130903968, 2130903979, 2130904001, 2130904129, 2130904197, 2130904246, 2130904255,
            2130904256, 2130904419, 2130904422, 2130904513, 2130904523
    };

    /**
     * Holds 24 consecutive ids from 2130903054 to 2130903077 and is read through the
     * attrs7f03000eIndex constants. Those constants cover positions 0 to 23, so they cover the
     * whole array.
     */
    public static final int[] attrs7f03000eOf24 = {
            2130903054, 2130903055, 2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061,
            2130903062, 2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069,
            2130903070, 2130903071, 2130903072, 2130903073, 2130903074, 2130903075, 2130903076, 2130903077
    };

    /**
     * Holds 14 consecutive ids from 2130903040 to 2130903053. No position constant in this class
     * refers to it.
     */
    public static final int[] attrs7f030000Of14 = {
            2130903040, 2130903041, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047,
            2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903053
    };

    /**
     * A one-element array. The same id, 16842931, also opens attrs010100b3Of7 and
     * attrs010100b3Of4, where it is likewise at position 0.
     */
    public static final int[] attrs010100b3Of1 = {
            16842931
    };

    /**
     * Holds 25 consecutive ids from 2130903078 to 2130903102 and is read through the
     * attrs7f030026Index constants. Those constants cover positions 1 to 24, except 5.
     */
    public static final int[] attrs7f030026Of25 = {
            2130903078, 2130903079, 2130903080, 2130903081, 2130903082, 2130903083, 2130903084, 2130903085,
            2130903086, 2130903087, 2130903088, 2130903089, 2130903090, 2130903091, 2130903092, 2130903093,
            2130903094, 2130903095, 2130903096, 2130903097, 2130903098, 2130903099, 2130903100, 2130903101,
            2130903102
    };

    /**
     * Holds 393 consecutive ids from 2130903103 to 2130903495, so the element at position N is
     * 2130903103 + N. The attrs7f03003fIndex constants select from it, from position 0 up to 392.
     * Keeping the run unbroken is what makes that formula hold.
     */
    public static final int[] attrs7f03003fOf393 = {
            2130903103, 2130903104, 2130903105, 2130903106, 2130903107, 2130903108, 2130903109, 2130903110,
            2130903111, 2130903112, 2130903113, 2130903114, 2130903115, 2130903116, 2130903117, 2130903118,
            2130903119, 2130903120, 2130903121, 2130903122, 2130903123, 2130903124, 2130903125, 2130903126,
            2130903127, 2130903128, 2130903129, 2130903130, 2130903131, 2130903132, 2130903133, 2130903134,
            2130903135, 2130903136, 2130903137, 2130903138, 2130903139, 2130903140, 2130903141, 2130903142,
            2130903143, 2130903144, 2130903145, 2130903146, 2130903147, 2130903148, 2130903149, 2130903150,
            2130903151, 2130903152, 2130903153, 2130903154, 2130903155, 2130903156, 2130903157, 2130903158,
            2130903159, 2130903160, 2130903161, 2130903162, 2130903163, 2130903164, 2130903165, 2130903166,
            2130903167, 2130903168, 2130903169, 2130903170, 2130903171, 2130903172, 2130903173, 2130903174,
            2130903175, 2130903176, 2130903177, 2130903178, 2130903179, 2130903180, 2130903181, 2130903182,
            2130903183, 2130903184, 2130903185, 2130903186, 2130903187, 2130903188, 2130903189, 2130903190,
            2130903191, 2130903192, 2130903193, 2130903194, 2130903195, 2130903196, 2130903197, 2130903198,
            2130903199, 2130903200, 2130903201, 2130903202, 2130903203, 2130903204, 2130903205, 2130903206,
            2130903207, 2130903208, 2130903209, 2130903210, 2130903211, 2130903212, 2130903213, 2130903214,
            2130903215, 2130903216, 2130903217, 2130903218, 2130903219, 2130903220, 2130903221, 2130903222,
            2130903223, 2130903224, 2130903225, 2130903226, 2130903227, 2130903228, 2130903229, 2130903230,
            2130903231, 2130903232, 2130903233, 2130903234, 2130903235, 2130903236, 2130903237, 2130903238,
            2130903239, 2130903240, 2130903241, 2130903242, 2130903243, 2130903244, 2130903245, 2130903246,
            2130903247, 2130903248, 2130903249, 2130903250, 2130903251, 2130903252, 2130903253, 2130903254,
            2130903255, 2130903256, 2130903257, 2130903258, 2130903259, 2130903260, 2130903261, 2130903262,
            2130903263, 2130903264, 2130903265, 2130903266, 2130903267, 2130903268, 2130903269, 2130903270,
            2130903271, 2130903272, 2130903273, 2130903274, 2130903275, 2130903276, 2130903277, 2130903278,
            2130903279, 2130903280, 2130903281, 2130903282, 2130903283, 2130903284, 2130903285, 2130903286,
            2130903287, 2130903288, 2130903289, 2130903290, 2130903291, 2130903292, 2130903293, 2130903294,
            2130903295, 2130903296, 2130903297, 2130903298, 2130903299, 2130903300, 2130903301, 2130903302,
            2130903303, 2130903304, 2130903305, 2130903306, 2130903307, 2130903308, 2130903309, 2130903310,
            2130903311, 2130903312, 2130903313, 2130903314, 2130903315, 2130903316, 2130903317, 2130903318,
            2130903319, 2130903320, 2130903321, 2130903322, 2130903323, 2130903324, 2130903325, 2130903326,
            2130903327, 2130903328, 2130903329, 2130903330, 2130903331, 2130903332, 2130903333, 2130903334,
            2130903335, 2130903336, 2130903337, 2130903338, 2130903339, 2130903340, 2130903341, 2130903342,
            2130903343, 2130903344, 2130903345, 2130903346, 2130903347, 2130903348, 2130903349, 2130903350,
            2130903351, 2130903352, 2130903353, 2130903354, 2130903355, 2130903356, 2130903357, 2130903358,
            2130903359, 2130903360, 2130903361, 2130903362, 2130903363, 2130903364, 2130903365, 2130903366,
            2130903367, 2130903368, 2130903369, 2130903370, 2130903371, 2130903372, 2130903373, 2130903374,
            2130903375, 2130903376, 2130903377, 2130903378, 2130903379, 2130903380, 2130903381, 2130903382,
            2130903383, 2130903384, 2130903385, 2130903386, 2130903387, 2130903388, 2130903389, 2130903390,
            2130903391, 2130903392, 2130903393, 2130903394, 2130903395, 2130903396, 2130903397, 2130903398,
            2130903399, 2130903400, 2130903401, 2130903402, 2130903403, 2130903404, 2130903405, 2130903406,
            2130903407, 2130903408, 2130903409, 2130903410, 2130903411, 2130903412, 2130903413, 2130903414,
            2130903415, 2130903416, 2130903417, 2130903418, 2130903419, 2130903420, 2130903421, 2130903422,
            2130903423, 2130903424, 2130903425, 2130903426, 2130903427, 2130903428, 2130903429, 2130903430,
            2130903431, 2130903432, 2130903433, 2130903434, 2130903435, 2130903436, 2130903437, 2130903438,
            2130903439, 2130903440, 2130903441, 2130903442, 2130903443, 2130903444, 2130903445, 2130903446,
            2130903447, 2130903448, 2130903449, 2130903450, 2130903451, 2130903452, 2130903453, 2130903454,
            2130903455, 2130903456, 2130903457, 2130903458, 2130903459, 2130903460, 2130903461, 2130903462,
            2130903463, 2130903464, 2130903465, 2130903466, 2130903467, 2130903468, 2130903469, 2130903470,
            2130903471, 2130903472, 2130903473, 2130903474, 2130903475, 2130903476, 2130903477, 2130903478,
            2130903479, 2130903480, 2130903481, 2130903482, 2130903483, 2130903484, 2130903485, 2130903486,
            2130903487, 2130903488, 2130903489, 2130903490, 2130903491, 2130903492, 2130903493, 2130903494,
            2130903495
    };

    /**
     * A one-element array holding 16843071.
     */
    public static final int[] attrs0101013fOf1 = {
            16843071
    };

    /**
     * Has length 0, so reading any position from it throws ArrayIndexOutOfBoundsException. A loop
     * over it runs zero times.
     */
    public static final int[] noAttrs = {};

    /**
     * Holds six ascending ids, five of which also occur in attrs7f030225Of29. The exception is
     * 2130903732, which occurs only here.
     */
    public static final int[] attrs7f030225Of6 = {
            2130903589, 2130903596, 2130903732, 2130903951, 2130904422, 2130904523
    };

    /**
     * Holds 25 consecutive ids from 2130903564 to 2130903588 and is read through the
     * attrs7f03020cIndex constants. Those constants cover positions 0 to 24, except 13.
     */
    public static final int[] attrs7f03020cOf25 = {
            2130903564, 2130903565, 2130903566, 2130903567, 2130903568, 2130903569, 2130903570, 2130903571,
            2130903572, 2130903573, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579,
            2130903580, 2130903581, 2130903582, 2130903583, 2130903584, 2130903585, 2130903586, 2130903587,
            2130903588
    };

    /**
     * Two ascending ids.
     */
    public static final int[] attrs7f03034cOf2 = {
            2130903884, 2130903985
    };

    /**
     * Starts with one id below 2130903040, followed by seven larger ones. This keeps the whole
     * array in ascending order, like the other mixed arrays in this class.
     */
    public static final int[] attrs010100f2Of8 = {
            16842994, 2130903664, 2130903665, 2130904118, 2130904119, 2130904192, 2130904323, 2130904325
    };

    /**
     * Six ascending ids. The same six values in the same order are declared again in
     * attrs0101011cOf6Copy, which is a separate array object. Comparing the two with == gives
     * false, while java.util.Arrays.equals gives true.
     */
    public static final int[] attrs0101011cOf6 = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    /**
     * 16843161 here also appears as the only element of attrs01010199Of1 and as the first element
     * of attrs01010199Of4.
     */
    public static final int[] attrs010100d0Of2 = {
            16842960, 16843161
    };

    /**
     * Four ascending ids, starting with 16843161.
     */
    public static final int[] attrs01010199Of4 = {
            16843161, 16843849, 16843850, 16843851
    };

    /**
     * One small id followed by three larger ones, in ascending order.
     */
    public static final int[] attrs01010119Of4 = {
            16843033, 2130904339, 2130904511, 2130904512
    };

    /**
     * 16843074 at position 0 also appears in attrs01010124Of14, at position 2.
     */
    public static final int[] attrs01010142Of4 = {
            16843074, 2130904507, 2130904508, 2130904509
    };

    /**
     * Seven ascending ids. The first, 16842804, is also position 0 of attrs01010034Of21.
     */
    public static final int[] attrs01010034Of7 = {
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };

    /**
     * Holds 21 ascending ids. Its last four entries at positions 15, 16, 19 and 20 (2130903932,
     * 2130903940, 2130904463, 2130904491) are also the last four of attrs01010095Of16, at
     * positions 12 to 15. A position valid in one array therefore points at a different id in the
     * other.
     */
    public static final int[] attrs01010034Of21 = {
            16842804, 2130903558, 2130903559, 2130903560, 2130903561, 2130903562, 2130903846, 2130903847,
            2130903848, 2130903849, 2130903851, 2130903852, 2130903853, 2130903854, 2130903908, 2130903932,
            2130903940, 2130904024, 2130904111, 2130904463, 2130904491
    };

    /**
     * Holds 125 ascending ids. Two come before the large run, and the run itself has gaps: for
     * example, 2130903510 is absent between 2130903509 and 2130903511, and that value instead
     * appears in attrs01010002Of23.
     */
    public static final int[] attrs01010057Of125 = {
            16842839, 16842926, 2130903497, 2130903498, 2130903499, 2130903500, 2130903501, 2130903502,
            2130903503, 2130903504, 2130903505, 2130903506, 2130903507, 2130903508, 2130903509, 2130903511,
            2130903512, 2130903513, 2130903514, 2130903515, 2130903516, 2130903517, 2130903518, 2130903519,
            2130903520, 2130903521, 2130903522, 2130903523, 2130903524, 2130903525, 2130903526, 2130903527,
            2130903531, 2130903538, 2130903539, 2130903540, 2130903541, 2130903557, 2130903637, 2130903657,
            2130903658, 2130903659, 2130903660, 2130903661, 2130903666, 2130903667, 2130903680, 2130903689,
            2130903740, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903753,
            2130903754, 2130903760, 2130903786, 2130903831, 2130903832, 2130903833, 2130903839, 2130903841,
            2130903857, 2130903858, 2130903860, 2130903861, 2130903862, 2130903964, 2130903977, 2130904114,
            2130904115, 2130904116, 2130904117, 2130904120, 2130904121, 2130904122, 2130904123, 2130904124,
            2130904125, 2130904126, 2130904127, 2130904128, 2130904220, 2130904221, 2130904222, 2130904245,
            2130904247, 2130904259, 2130904261, 2130904262, 2130904263, 2130904280, 2130904281, 2130904282,
            2130904283, 2130904336, 2130904337, 2130904429, 2130904474, 2130904476, 2130904477, 2130904478,
            2130904480, 2130904481, 2130904482, 2130904483, 2130904486, 2130904487, 2130904526, 2130904527,
            2130904528, 2130904529, 2130904560, 2130904576, 2130904577, 2130904578, 2130904579, 2130904580,
            2130904581, 2130904582, 2130904583, 2130904584, 2130904585
    };

    /**
     * A one-element array holding 2130903544.
     */
    public static final int[] attrs7f0301f8Of1 = {
            2130903544
    };

    /**
     * Three ascending ids. 16843173 at position 0 also opens attrs010101a5Of2.
     */
    public static final int[] attrs010101a5Of3 = {
            16843173, 16843551, 2130903545
    };

    /**
     * One small id followed by three larger ones, in ascending order.
     */
    public static final int[] attrs01010107Of4 = {
            16843015, 2130903662, 2130903668, 2130903669
    };

    /**
     * Two ascending ids.
     */
    public static final int[] attrs7f0303d4Of2 = {
            2130904020, 2130904412
    };

    /**
     * Seven ascending ids starting with 16842931, the same value held alone by attrs010100b3Of1.
     */
    public static final int[] attrs010100b3Of7 = {
            16842931, 2130904032, 2130904033, 2130904034, 2130904079, 2130904091, 2130904095
    };

    /**
     * Eight ascending ids, all in the larger range.
     */
    public static final int[] attrs7f030202Of8 = {
            2130903554, 2130903555, 2130903621, 2130903739, 2130903850, 2130903944, 2130904335, 2130904495
    };

    /**
     * Six consecutive ids from 2130903933 to 2130903938. The ids right after them, 2130903939 to
     * 2130903941, are held in attrs01010532Of10 instead.
     */
    public static final int[] attrs7f03037dOf6 = {
            2130903933, 2130903934, 2130903935, 2130903936, 2130903937, 2130903938
    };

    /**
     * Five small ids followed by five larger ones, ascending. 2130903940 at position 7 is also in
     * attrs01010034Of21 and attrs01010095Of16, at different positions in each.
     */
    public static final int[] attrs01010532Of10 = {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130903931, 2130903939, 2130903940, 2130903941,
            2130904552
    };

    /**
     * Twelve ascending ids, all below 2130903040.
     */
    public static final int[] attrs0101019dOf12 = {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051
    };

    /**
     * Two ascending ids, starting with 16843173, which is also position 0 of attrs010101a5Of3.
     */
    public static final int[] attrs010101a5Of2 = {
            16843173, 16844052
    };

    /**
     * Nine ascending ids. 16842927 at position 0 is also position 0 of attrs010100afOf30, and
     * 2130903835 is also in attrs7f030225Of29, at position 11.
     */
    public static final int[] attrs010100afOf9 = {
            16842927, 16842948, 16843046, 16843047, 16843048, 2130903835, 2130903840, 2130904169, 2130904319
    };

    /**
     * Four ascending ids starting with 16842931.
     */
    public static final int[] attrs010100b3Of4 = {
            16842931, 16842996, 16842997, 16843137
    };

    /**
     * Two ascending ids.
     */
    public static final int[] attrs010102acOf2 = {
            16843436, 16843437
    };

    /**
     * Six ascending ids. Five of them (16842766, 16842960, 16843156, 16843230, 16843231) also
     * appear in attrs01010002Of23, at other positions.
     */
    public static final int[] attrs0101000eOf6 = {
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };

    /**
     * Holds 23 ascending ids: thirteen below 2130903040, then ten larger ones.
     */
    public static final int[] attrs01010002Of23 = {
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130903510, 2130903528, 2130903530, 2130903546, 2130903769,
            2130903974, 2130903975, 2130904203, 2130904314, 2130904531
    };

    /**
     * Nine ascending ids. The last two are from the larger range.
     */
    public static final int[] attrs010100aeOf9 = {
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130904251, 2130904417
    };

    /**
     * Three ascending ids.
     */
    public static final int[] attrs01010176Of3 = {
            16843126, 16843465, 2130904210
    };

    /**
     * A one-element array holding 2130904406.
     */
    public static final int[] attrs7f030556Of1 = {
            2130904406
    };

    /**
     * Two ascending ids.
     */
    public static final int[] attrs7f030494Of2 = {
            2130904212, 2130904218
    };

    /**
     * Holds 17 ascending ids: four small ones, then thirteen larger.
     */
    public static final int[] attrs010100daOf17 = {
            16842970, 16843039, 16843296, 16843364, 2130903725, 2130903761, 2130903825, 2130903946,
            2130903976, 2130904026, 2130904257, 2130904258, 2130904278, 2130904279, 2130904418, 2130904426,
            2130904562
    };

    /**
     * Five ascending ids. 2130904246 at position 4 also appears in attrs7f030225Of29 at position
     * 22 and in attrs010100afOf30 at position 17.
     */
    public static final int[] attrs010100b2Of5 = {
            16842930, 16843126, 16843131, 16843362, 2130904246
    };

    // Same ids as attrs0101011cOf6, kept as a separate array.
    public static final int[] attrs0101011cOf6Copy = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    /**
     * A one-element array whose only id, 16843161, is also in attrs010100d0Of2 and
     * attrs01010199Of4.
     */
    public static final int[] attrs01010199Of1 = {
            16843161
    };

    /**
     * Holds 14 ascending ids: three small ones, then eleven larger.
     */
    public static final int[] attrs01010124Of14 = {
            16843044, 16843045, 16843074, 2130904322, 2130904338, 2130904427, 2130904428, 2130904430,
            2130904501, 2130904502, 2130904503, 2130904535, 2130904542, 2130904543
    };

    /**
     * Holds 16 ascending ids: twelve small ones, then the four ids that also end
     * attrs01010034Of21.
     */
    public static final int[] attrs01010095Of16 = {
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130903932, 2130903940, 2130904463, 2130904491
    };

    /**
     * Holds 30 ascending ids: two small ones, then 28 larger. Several, such as 2130903770 to
     * 2130903775, also appear in attrs7f030225Of29.
     */
    public static final int[] attrs010100afOf30 = {
            16842927, 16843072, 2130903663, 2130903733, 2130903734, 2130903770, 2130903771, 2130903772,
            2130903773, 2130903774, 2130903775, 2130904129, 2130904130, 2130904161, 2130904170, 2130904194,
            2130904195, 2130904246, 2130904419, 2130904420, 2130904421, 2130904513, 2130904515, 2130904516,
            2130904517, 2130904518, 2130904519, 2130904520, 2130904521, 2130904522
    };

    /**
     * Five ascending ids.
     */
    public static final int[] attrs01010000Of5 = {
            16842752, 16842970, 2130904214, 2130904217, 2130904493
    };

    /**
     * Three ascending ids.
     */
    public static final int[] attrs010100d4Of3 = {
            16842964, 2130903598, 2130903599
    };

    /**
     * Three ascending ids. 16842960 also appears in attrs010100d0Of2 and attrs0101000eOf6, and
     * 16842994 opens attrs010100f2Of8. Because the field is final but the array is not, writing to
     * one of its elements changes it for every reader of this field.
     */
    public static final int[] attrs010100d0Of3 = {
            16842960, 16842994, 16842995
    };
}
