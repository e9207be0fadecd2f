/*
 * Runs a fixed sequence of bitwise AND, AND-NOT, OR and XOR steps over the numbered wire fields of
 * one CipherState, with SliceCipher acting as the BlockTransform that carries it out. The
 * constructor keeps the state reference, and transform reads and overwrites that object's fields
 * in place, so every result stays in the shared state for whatever reads it next. The steps
 * contain no shifts, loops or branches, so bit position k of each written field depends only on
 * bit position k of the fields it reads. Many fields are reused as temporaries, so the statement
 * order decides which value each read sees.
 */
package org.selvarel;

/**
 * Holds nothing of its own beyond the state reference, so two instances built on the same
 * CipherState act on the same fields and see each other's writes.
 */
final class SliceCipher implements BlockTransform {
    /**
     * Assigned once in the constructor and never replaced; the object is shared rather than
     * copied, so any code holding the same CipherState sees every write that transform makes.
     */
    private final CipherState state;

    /**
     * Stores the given state as it is, with no null check; a null reference only shows up when
     * transform first reads a field, where Java throws NullPointerException.
     */
    SliceCipher(CipherState cipherState) {
        state = cipherState;
    }

    // Bitsliced boolean circuit applied in place to the shared state; the byte arrays are not read or written.
    @Override
    public final void transform(byte[] input, byte[] output) {
        // wire162 briefly holds wire48 XOR its old value so that wire30 can absorb both; two steps
        // later wire162 is overwritten, so the only lasting effect of this pair is wire30 ^=
        // wire48 ^ old wire162.
        state.wire162 = state.wire48 ^ state.wire162;
        state.wire30 = state.wire162 ^ state.wire30;
        // These four masks read the wire30 that was just updated, so they must stay after that
        // update. Equal expressions go into separate fields because each copy is later changed
        // along its own path: wire162, wire67, wire101 and wire131 are each rewritten differently
        // in the wire38 stage.
        state.wire162 = state.wire30 & state.wire46;
        state.wire67 = state.wire30 & state.wire46;
        state.wire101 = state.wire30 & ~state.wire46;
        state.wire131 = state.wire30 & ~state.wire46;
        // wire111 starts as a temporary mask of wire96 and wire115. It feeds wire104 here and the
        // wire146 chain below before it is masked by NOT wire89 and rebuilt from wire14.
        state.wire111 = state.wire96 & state.wire115;
        state.wire104 = state.wire111 & state.wire134;
        state.wire104 = state.wire102 ^ state.wire104;
        state.wire104 = state.wire104 & ~state.wire1;
        state.wire104 = state.wire116 ^ state.wire104;
        // OR with wire63 forces a 1 wherever wire63 is set, so after the XOR with wire48 those
        // positions hold the complement of wire48; for example, wire63 bit 1 with wire48 bit 0
        // gives 1 | x = 1, then 1 ^ 0 = 1.
        state.wire104 = state.wire63 | state.wire104;
        // This reads wire48 before it is replaced by wire26 ^ wire13 three steps later; reversing
        // the order would feed the new wire48 back into wire26.
        state.wire104 = state.wire48 ^ state.wire104;
        // With wire26 updated, the steps that follow build its AND, OR and AND-NOT combinations
        // with wire13 and wire34, and the wire50 and wire42 stages further down read those
        // results.
        state.wire26 = state.wire104 ^ state.wire26;
        state.wire104 = state.wire26 & state.wire13;
        state.wire48 = state.wire26 ^ state.wire13;
        state.wire116 = state.wire34 | state.wire48;
        state.wire102 = state.wire13 | state.wire26;
        state.wire125 = state.wire26 & ~state.wire13;
        // wire125 is wire26 AND NOT wire13, so ORing it with wire13 gives the same bits as wire13
        // | wire26: wire26=1, wire13=0 gives 0 | 1 = 1, and wire26=0, wire13=1 gives 1 | 0 = 1.
        state.wire143 = state.wire13 | state.wire125;
        state.wire80 = state.wire13 & ~state.wire26;
        state.wire161 = state.wire34 | state.wire80;
        // wire80 is wire13 AND NOT wire26, so wire13 AND NOT wire80 keeps only the bits where
        // wire13 and wire26 are both 1; with wire13=1 and wire26=0, wire80 is 1 and the result is
        // 0.
        state.wire58 = state.wire13 & ~state.wire80;
        state.wire126 = state.wire34 | state.wire58;
        // This chain carries the wire111 mask forward: wire146 takes it first, wire148 then takes
        // the new wire146, and wire106 takes the new wire148, so wire106 ends as its old value XOR
        // old wire148 XOR old wire146 XOR wire111.
        state.wire146 = state.wire111 ^ state.wire146;
        state.wire148 = state.wire146 ^ state.wire148;
        state.wire106 = state.wire148 ^ state.wire106;
        state.wire111 = state.wire111 & ~state.wire89;
        state.wire111 = state.wire14 ^ state.wire111;
        // wire14 was read as an input just above and is reused as a temporary here, so its
        // original value is gone from this point on. The same in-place chaining then passes the
        // result through wire97 and wire64 into wire23.
        state.wire14 = state.wire134 & ~state.wire111;
        state.wire14 = state.wire157 ^ state.wire14;
        state.wire97 = state.wire14 ^ state.wire97;
        state.wire64 = state.wire97 ^ state.wire64;
        // wire23 is complete here; the wire36 stage reads it as an AND mask, directly or through
        // its complement, when it combines terms into wire14, wire72, wire155 and wire128.
        state.wire23 = state.wire64 ^ state.wire23;
        state.wire151 = state.wire111 ^ state.wire151;
        state.wire151 = state.wire63 | state.wire151;
        state.wire151 = state.wire106 ^ state.wire151;
        // After wire40 is updated, four masks split wire135 by wire40: two keep wire135 where
        // wire40 is 1 and two where it is 0. wire151, wire106, wire111 and wire64 are each changed
        // separately in the wire32 stage, so the copies do not stay equal.
        state.wire40 = state.wire151 ^ state.wire40;
        state.wire151 = state.wire135 & state.wire40;
        state.wire106 = state.wire135 & state.wire40;
        state.wire111 = state.wire135 & ~state.wire40;
        state.wire64 = state.wire135 & ~state.wire40;
        state.wire153 = state.wire73 ^ state.wire153;
        state.wire27 = state.wire153 ^ state.wire27;
        // OR with wire44 followed by XOR with wire44 clears the wire44 bits and leaves old wire15
        // AND NOT wire44. For example, wire15=1 and wire44=1 give 1 and then 0, while wire15=1 and
        // wire44=0 give 1 both times.
        state.wire15 = state.wire15 | state.wire44;
        state.wire15 = state.wire44 ^ state.wire15;
        state.wire88 = state.wire15 ^ state.wire88;
        state.wire152 = state.wire88 ^ state.wire152;
        // AND-NOT wire36 reads wire36 long before its own update in the wire21 stage, so this gate
        // and the later wire36 terms see different values.
        state.wire152 = state.wire152 & ~state.wire36;
        state.wire152 = state.wire27 ^ state.wire152;
        // wire25 is updated here and then acts as the selector for a long run of terms. Each term
        // ANDs wire25 with a field such as wire61, wire103, wire109, wire114 or their complements,
        // XORs in another field, and is gated by wire5, wire19 or wire39.
        state.wire25 = state.wire152 ^ state.wire25;
        state.wire152 = state.wire25 & state.wire114;
        state.wire152 = state.wire31 ^ state.wire152;
        // wire25 AND wire61 followed by XOR with wire61 leaves wire61 AND NOT wire25: wire61=1,
        // wire25=1 gives 1 and then 0; wire61=1, wire25=0 gives 0 and then 1.
        state.wire27 = state.wire25 & state.wire61;
        state.wire27 = state.wire61 ^ state.wire27;
        state.wire27 = state.wire27 & ~state.wire5;
        state.wire27 = state.wire103 ^ state.wire27;
        // OR with wire19 sets every position where wire19 is 1, so in those positions wire27 no
        // longer depends on the wire61 and wire103 terms; the XOR with wire153 just below then
        // decides them.
        state.wire27 = state.wire19 | state.wire27;
        state.wire88 = state.wire25 & state.wire103;
        state.wire88 = state.wire164 ^ state.wire88;
        // Same pattern as the wire27 term above, so wire153 becomes wire109 AND NOT wire25 before
        // wire5 is XORed in.
        state.wire153 = state.wire25 & state.wire109;
        state.wire153 = state.wire109 ^ state.wire153;
        state.wire153 = state.wire153 ^ state.wire5;
        state.wire27 = state.wire153 ^ state.wire27;
        state.wire153 = state.wire25 & ~state.wire103;
        state.wire153 = state.wire72 ^ state.wire153;
        state.wire153 = state.wire153 ^ state.wire5;
        state.wire139 = state.wire153 ^ state.wire139;
        state.wire153 = state.wire25 & ~state.wire31;
        state.wire153 = state.wire103 ^ state.wire153;
        state.wire73 = state.wire25 & ~state.wire61;
        state.wire73 = state.wire164 ^ state.wire73;
        state.wire97 = state.wire25 & ~state.wire72;
        state.wire97 = state.wire28 ^ state.wire97;
        state.wire97 = state.wire5 & state.wire97;
        state.wire97 = state.wire114 ^ state.wire97;
        state.wire137 = state.wire97 ^ state.wire137;
        // OR with wire39 forces a 1 in every position where wire39 is set, so those bits of
        // wire137 stop depending on the wire97 chain until wire141 is XORed in later.
        state.wire137 = state.wire137 | state.wire39;
        state.wire97 = state.wire25 & state.wire61;
        state.wire97 = state.wire72 ^ state.wire97;
        state.wire97 = state.wire97 & ~state.wire5;
        state.wire97 = state.wire88 ^ state.wire97;
        state.wire81 = state.wire97 ^ state.wire81;
        // This is the complement of the wire39 gate above: positions where wire39 is 1 are cleared
        // before wire139 is XORed in, so in those positions wire122 changes only by wire139.
        state.wire81 = state.wire81 & ~state.wire39;
        state.wire81 = state.wire139 ^ state.wire81;
        // wire122 is final for this call from here. The steps that follow form its combinations
        // with wire108, wire56 and wire7 into separate fields, and the wire36 stage later selects
        // among them.
        state.wire122 = state.wire81 ^ state.wire122;
        state.wire81 = state.wire56 & ~state.wire122;
        state.wire139 = state.wire108 & ~state.wire122;
        state.wire97 = state.wire56 & state.wire139;
        state.wire88 = state.wire56 & state.wire139;
        state.wire72 = state.wire7 & ~state.wire122;
        state.wire114 = state.wire122 & ~state.wire108;
        state.wire120 = state.wire114 ^ state.wire120;
        state.wire114 = state.wire56 & state.wire114;
        state.wire114 = state.wire108 ^ state.wire114;
        state.wire28 = state.wire122 & state.wire16;
        // wire14 is reused as wire122 XOR wire108; its earlier value was last read in the wire97
        // chain above.
        state.wire14 = state.wire122 ^ state.wire108;
        state.wire157 = state.wire14 ^ state.wire56;
        state.wire148 = state.wire56 & state.wire14;
        state.wire148 = state.wire122 ^ state.wire148;
        state.wire88 = state.wire14 ^ state.wire88;
        state.wire146 = state.wire56 & state.wire14;
        // wire56 AND wire14 followed by XOR with wire14 leaves wire14 AND NOT wire56; with
        // wire14=1 and wire56=0 the AND gives 0 and the XOR gives 1.
        state.wire146 = state.wire14 ^ state.wire146;
        state.wire118 = state.wire56 & ~state.wire14;
        state.wire117 = state.wire56 & state.wire122;
        state.wire117 = state.wire139 ^ state.wire117;
        state.wire139 = state.wire56 & state.wire122;
        state.wire139 = state.wire14 ^ state.wire139;
        state.wire100 = state.wire108 | state.wire122;
        state.wire118 = state.wire100 ^ state.wire118;
        state.wire97 = state.wire100 ^ state.wire97;
        // wire100 is wire108 OR wire122, so removing the wire108 bits leaves wire122 AND NOT
        // wire108. The next step keeps wire56 only outside those bits before XORing with wire14.
        state.wire74 = state.wire100 & ~state.wire108;
        state.wire74 = state.wire56 & ~state.wire74;
        state.wire74 = state.wire14 ^ state.wire74;
        state.wire14 = state.wire122 & state.wire7;
        state.wire94 = state.wire56 & state.wire122;
        state.wire66 = state.wire122 & state.wire108;
        // wire56 AND NOT wire66 has no bit in common with wire66, so XORing the two is the same as
        // ORing them, and wire87 becomes wire56 | wire66 with wire66 = wire122 & wire108. For
        // example, wire66=0, wire56=1 gives 1 ^ 0 = 1, and wire66=1 gives 0 ^ 1 = 1.
        state.wire87 = state.wire56 & ~state.wire66;
        state.wire87 = state.wire66 ^ state.wire87;
        state.wire128 = state.wire108 & ~state.wire66;
        state.wire81 = state.wire128 ^ state.wire81;
        state.wire95 = state.wire56 & state.wire66;
        state.wire24 = state.wire56 & state.wire66;
        state.wire24 = state.wire122 ^ state.wire24;
        state.wire76 = state.wire25 & ~state.wire109;
        state.wire76 = state.wire103 ^ state.wire76;
        // From here wire164 holds old wire164 XOR wire25. The earlier reads that built wire88 and
        // wire73 saw the value before this XOR, so this step must stay after them.
        state.wire164 = state.wire164 ^ state.wire25;
        // Two OR-with-wire5 terms and one AND-NOT-wire5 term are built from the same updated
        // wire164, and wire19 ORs then set the positions where wire19 is 1. The last XOR into
        // wire164 joins the gated wire73 branch with the wire69 branch.
        state.wire69 = state.wire164 | state.wire5;
        state.wire69 = state.wire152 ^ state.wire69;
        state.wire152 = state.wire164 | state.wire5;
        state.wire152 = state.wire76 ^ state.wire152;
        state.wire152 = state.wire19 | state.wire152;
        state.wire164 = state.wire164 & ~state.wire5;
        state.wire164 = state.wire73 ^ state.wire164;
        state.wire164 = state.wire19 | state.wire164;
        state.wire164 = state.wire69 ^ state.wire164;
        state.wire69 = state.wire25 & ~state.wire103;
        state.wire69 = state.wire109 ^ state.wire69;
        state.wire69 = state.wire69 & ~state.wire5;
        state.wire69 = state.wire153 ^ state.wire69;
        state.wire152 = state.wire69 ^ state.wire152;
        // Where wire39 is 1 this clears the mix of wire69 and wire152, so in those positions
        // wire54 is changed only by the wire164 result.
        state.wire152 = state.wire152 & ~state.wire39;
        state.wire152 = state.wire164 ^ state.wire152;
        state.wire54 = state.wire152 ^ state.wire54;
        // These values wait in wire152 and wire164 until the wire38 and wire18 stages read them;
        // no step in between writes either field.
        state.wire152 = state.wire54 | state.wire30;
        state.wire164 = state.wire54 & ~state.wire46;
        state.wire69 = state.wire25 & ~state.wire103;
        state.wire69 = state.wire69 & ~state.wire5;
        state.wire69 = state.wire73 ^ state.wire69;
        state.wire141 = state.wire69 ^ state.wire141;
        state.wire137 = state.wire141 ^ state.wire137;
        // wire50 is updated here, and the steps that follow pair it with the wire13, wire26 and
        // wire34 terms built near the start; those terms had to be formed before this point for
        // that reason.
        state.wire50 = state.wire137 ^ state.wire50;
        state.wire137 = state.wire50 | state.wire26;
        state.wire137 = state.wire143 ^ state.wire137;
        // wire141 takes wire34 AND NOT wire137, and then wire137 becomes wire137 AND NOT wire34,
        // so the two fields split old wire137 and wire34 into parts with no common bits. The
        // second step overwrites what the first one read, so their order is fixed.
        state.wire141 = state.wire34 & ~state.wire137;
        state.wire137 = state.wire137 & ~state.wire34;
        state.wire69 = state.wire125 & ~state.wire50;
        state.wire69 = state.wire104 ^ state.wire69;
        state.wire69 = state.wire69 & ~state.wire34;
        state.wire69 = state.wire50 ^ state.wire69;
        state.wire73 = state.wire50 | state.wire102;
        state.wire73 = state.wire58 ^ state.wire73;
        state.wire73 = state.wire34 & state.wire73;
        state.wire153 = state.wire13 & ~state.wire50;
        // wire13 AND NOT wire50 followed by XOR with wire13 leaves wire13 AND wire50: wire13=1,
        // wire50=1 gives 0 and then 1, while wire13=1, wire50=0 gives 1 and then 0.
        state.wire153 = state.wire13 ^ state.wire153;
        state.wire116 = state.wire153 ^ state.wire116;
        // The mask is formed again because wire153 was just overwritten; this time the result is
        // wire48 XOR (wire13 AND NOT wire50).
        state.wire153 = state.wire13 & ~state.wire50;
        state.wire153 = state.wire48 ^ state.wire153;
        state.wire126 = state.wire153 ^ state.wire126;
        state.wire73 = state.wire153 ^ state.wire73;
        state.wire153 = state.wire50 | state.wire48;
        state.wire153 = state.wire102 ^ state.wire153;
        state.wire153 = state.wire153 & ~state.wire34;
        state.wire109 = state.wire50 | state.wire58;
        state.wire109 = state.wire48 ^ state.wire109;
        state.wire76 = state.wire50 | state.wire125;
        state.wire76 = state.wire48 ^ state.wire76;
        state.wire77 = state.wire125 & ~state.wire50;
        state.wire77 = state.wire26 ^ state.wire77;
        state.wire77 = state.wire77 & state.wire34;
        state.wire163 = state.wire143 & ~state.wire50;
        state.wire163 = state.wire104 ^ state.wire163;
        state.wire163 = state.wire163 & ~state.wire34;
        state.wire58 = state.wire50 | state.wire58;
        state.wire58 = state.wire26 ^ state.wire58;
        state.wire141 = state.wire58 ^ state.wire141;
        state.wire58 = state.wire58 & ~state.wire34;
        state.wire58 = state.wire50 ^ state.wire58;
        state.wire104 = state.wire50 | state.wire125;
        state.wire104 = state.wire26 ^ state.wire104;
        // wire112 takes the AND with wire34 before wire104 is replaced by the OR with wire34, so
        // both forms of the same (wire50 | wire125) ^ wire26 value survive.
        state.wire112 = state.wire34 & state.wire104;
        state.wire104 = state.wire34 | state.wire104;
        state.wire104 = state.wire109 ^ state.wire104;
        state.wire102 = state.wire50 | state.wire102;
        state.wire102 = state.wire125 ^ state.wire102;
        state.wire153 = state.wire102 ^ state.wire153;
        state.wire112 = state.wire102 ^ state.wire112;
        state.wire125 = state.wire125 & ~state.wire50;
        state.wire163 = state.wire125 ^ state.wire163;
        state.wire161 = state.wire125 ^ state.wire161;
        // wire48 is rebuilt in place from wire50, wire143 and wire34, and it reads wire80 before
        // wire80 is itself masked by NOT wire50 in the next step.
        state.wire48 = state.wire48 & ~state.wire50;
        state.wire48 = state.wire143 ^ state.wire48;
        state.wire48 = state.wire48 & ~state.wire34;
        state.wire48 = state.wire80 ^ state.wire48;
        state.wire80 = state.wire80 & ~state.wire50;
        state.wire137 = state.wire80 ^ state.wire137;
        // wire103 is narrowed to wire25 AND wire103 AND NOT wire5, then passed through wire144
        // with a wire39 OR gate and XORed with wire27 before wire32 absorbs the result.
        state.wire103 = state.wire25 & state.wire103;
        state.wire103 = state.wire103 & ~state.wire5;
        state.wire144 = state.wire103 ^ state.wire144;
        state.wire144 = state.wire39 | state.wire144;
        state.wire144 = state.wire27 ^ state.wire144;
        state.wire32 = state.wire144 ^ state.wire32;
        // wire32 is updated here, and the steps that follow split it against wire22, wire40,
        // wire135, wire149 and wire6; the wire3 stage later reads many of these terms.
        state.wire144 = state.wire22 & state.wire32;
        state.wire27 = state.wire32 & ~state.wire40;
        state.wire103 = state.wire135 & state.wire27;
        state.wire151 = state.wire27 ^ state.wire151;
        state.wire80 = state.wire149 & state.wire151;
        state.wire143 = state.wire149 & state.wire151;
        // wire149 AND NOT wire151 has no bit in common with wire151, so the XOR gives wire149 OR
        // wire151; for example, wire149=1, wire151=0 gives 1 ^ 0 = 1.
        state.wire125 = state.wire149 & ~state.wire151;
        state.wire125 = state.wire151 ^ state.wire125;
        state.wire27 = state.wire135 & state.wire27;
        state.wire102 = state.wire22 & ~state.wire32;
        state.wire102 = state.wire102 & state.wire6;
        state.wire109 = state.wire32 | state.wire40;
        state.wire111 = state.wire109 ^ state.wire111;
        state.wire93 = state.wire149 & state.wire111;
        state.wire90 = state.wire149 & ~state.wire111;
        state.wire90 = state.wire151 ^ state.wire90;
        state.wire111 = state.wire111 & ~state.wire149;
        state.wire151 = state.wire149 & ~state.wire109;
        state.wire150 = state.wire135 & state.wire109;
        // wire151 here is wire149 AND NOT wire109, and wire150 is wire135 AND wire109; one needs
        // wire109 clear and the other needs it set, so the XOR is an OR that picks wire149 or
        // wire135 according to wire109.
        state.wire151 = state.wire150 ^ state.wire151;
        state.wire150 = state.wire109 ^ state.wire135;
        state.wire150 = state.wire150 & ~state.wire149;
        state.wire92 = state.wire135 & ~state.wire109;
        state.wire92 = state.wire40 ^ state.wire92;
        state.wire143 = state.wire92 ^ state.wire143;
        // wire109 is wire32 OR wire40, so removing the wire40 bits leaves wire32 AND NOT wire40;
        // with wire32=1 and wire40=1 the result is 0.
        state.wire92 = state.wire109 & ~state.wire40;
        state.wire9 = state.wire92 ^ state.wire135;
        // wire78 reads wire9 before the next step overwrites wire9 with wire149 AND wire9, so the
        // two fields split wire149 by the same wire9 value.
        state.wire78 = state.wire149 & ~state.wire9;
        state.wire9 = state.wire149 & state.wire9;
        state.wire103 = state.wire92 ^ state.wire103;
        state.wire111 = state.wire103 ^ state.wire111;
        state.wire11 = state.wire103 ^ state.wire11;
        // wire22 AND NOT wire32 XORed with wire32 equals wire22 OR wire32, so after the following
        // AND-NOT, wire92 is wire6 with every bit cleared where wire22 or wire32 is 1.
        state.wire92 = state.wire22 & ~state.wire32;
        state.wire92 = state.wire32 ^ state.wire92;
        state.wire92 = state.wire6 & ~state.wire92;
        state.wire86 = state.wire22 & state.wire32;
        state.wire166 = state.wire40 & state.wire32;
        state.wire166 = state.wire135 & state.wire166;
        // wire167 is wire32 XOR wire40; the terms that follow use it and its complement to select
        // wire135 bits and to change wire64, wire106 and wire109.
        state.wire167 = state.wire32 ^ state.wire40;
        state.wire168 = state.wire135 & ~state.wire167;
        state.wire64 = state.wire167 ^ state.wire64;
        state.wire64 = state.wire64 ^ state.wire149;
        state.wire106 = state.wire167 ^ state.wire106;
        state.wire80 = state.wire106 ^ state.wire80;
        state.wire106 = state.wire135 & ~state.wire167;
        state.wire106 = state.wire109 ^ state.wire106;
        state.wire106 = state.wire149 & state.wire106;
        state.wire109 = state.wire135 & ~state.wire167;
        state.wire109 = state.wire167 ^ state.wire109;
        state.wire78 = state.wire109 ^ state.wire78;
        // wire109 is reused as wire40 AND NOT wire32, the mirror of the wire32 AND NOT wire40 term
        // formed earlier.
        state.wire109 = state.wire40 & ~state.wire32;
        state.wire168 = state.wire109 ^ state.wire168;
        state.wire106 = state.wire168 ^ state.wire106;
        state.wire27 = state.wire109 ^ state.wire27;
        state.wire150 = state.wire27 ^ state.wire150;
        state.wire9 = state.wire27 ^ state.wire9;
        state.wire93 = state.wire27 ^ state.wire93;
        state.wire27 = state.wire135 & ~state.wire32;
        state.wire27 = state.wire149 & ~state.wire27;
        state.wire27 = state.wire166 ^ state.wire27;
        state.wire166 = state.wire6 & ~state.wire32;
        // wire60 is read twice, first masked by NOT wire15 and then masked by wire15, before its
        // own overwrite, so the two halves together cover every position of the old wire60.
        state.wire109 = state.wire60 & ~state.wire15;
        state.wire109 = state.wire52 & ~state.wire109;
        state.wire60 = state.wire15 & state.wire60;
        state.wire60 = state.wire83 ^ state.wire60;
        state.wire109 = state.wire60 ^ state.wire109;
        state.wire98 = state.wire109 ^ state.wire98;
        // wire21 is updated here, and the long stage that follows uses it as the main selector
        // together with wire49, wire134, wire96 and wire41, with wire154 and wire57 as outer
        // gates.
        state.wire21 = state.wire98 ^ state.wire21;
        state.wire147 = state.wire147 & ~state.wire21;
        state.wire147 = state.wire35 ^ state.wire147;
        state.wire147 = state.wire154 & ~state.wire147;
        state.wire35 = state.wire142 & ~state.wire21;
        state.wire35 = state.wire2 ^ state.wire35;
        state.wire35 = state.wire35 & state.wire154;
        state.wire98 = state.wire49 & state.wire21;
        state.wire98 = state.wire98 & ~state.wire96;
        state.wire109 = state.wire134 & state.wire21;
        state.wire60 = state.wire49 & state.wire109;
        state.wire60 = state.wire60 & ~state.wire96;
        state.wire109 = state.wire49 & state.wire109;
        // OR with wire21 followed by XOR means that where wire21 is 1 the result is the complement
        // of wire123, and elsewhere it is wire123 XOR the old wire136; for example, wire21=1 and
        // wire123=0 give 1 and then 1.
        state.wire136 = state.wire21 | state.wire136;
        state.wire136 = state.wire123 ^ state.wire136;
        state.wire12 = state.wire21 | state.wire12;
        state.wire12 = state.wire133 ^ state.wire12;
        state.wire82 = state.wire82 & ~state.wire21;
        state.wire82 = state.wire68 ^ state.wire82;
        state.wire82 = state.wire154 & ~state.wire82;
        state.wire82 = state.wire136 ^ state.wire82;
        state.wire136 = state.wire134 & ~state.wire21;
        state.wire68 = state.wire49 & state.wire136;
        state.wire133 = state.wire49 & state.wire136;
        state.wire109 = state.wire136 ^ state.wire109;
        state.wire109 = state.wire109 & ~state.wire96;
        // wire136 was wire134 AND NOT wire21, so ORing it with wire21 gives wire21 OR wire134.
        state.wire136 = state.wire21 | state.wire136;
        state.wire123 = state.wire49 & state.wire136;
        state.wire136 = state.wire49 & state.wire136;
        state.wire136 = state.wire21 ^ state.wire136;
        state.wire98 = state.wire136 ^ state.wire98;
        state.wire136 = state.wire21 & ~state.wire134;
        state.wire68 = state.wire136 ^ state.wire68;
        state.wire68 = state.wire96 & state.wire68;
        state.wire68 = state.wire21 ^ state.wire68;
        state.wire68 = state.wire41 & state.wire68;
        state.wire83 = state.wire49 & ~state.wire136;
        state.wire15 = state.wire136 & ~state.wire96;
        // wire136 is wire21 AND NOT wire134 here, so wire21 AND NOT wire136 keeps the bits where
        // wire21 and wire134 are both 1: wire21=1, wire134=0 gives wire136=1 and a result of 0.
        state.wire52 = state.wire21 & ~state.wire136;
        state.wire168 = state.wire49 & ~state.wire52;
        state.wire167 = state.wire49 & ~state.wire136;
        state.wire167 = state.wire136 ^ state.wire167;
        state.wire169 = state.wire96 & ~state.wire167;
        // wire96 AND NOT wire167 has no bit in common with wire167, so the XOR yields wire167 OR
        // wire96 before the wire41 mask.
        state.wire169 = state.wire167 ^ state.wire169;
        state.wire169 = state.wire41 & state.wire169;
        state.wire15 = state.wire167 ^ state.wire15;
        state.wire65 = state.wire136 ^ state.wire65;
        state.wire65 = state.wire41 & ~state.wire65;
        state.wire65 = state.wire15 ^ state.wire65;
        state.wire65 = state.wire57 & ~state.wire65;
        // wire15 is reused: the OR of wire134 and wire21 is removed from wire49, and the XOR with
        // wire134 then gives wire134 OR (wire49 AND NOT wire134 AND NOT wire21), because the two
        // parts never share a bit.
        state.wire15 = state.wire134 | state.wire21;
        state.wire136 = state.wire15 | state.wire96;
        state.wire15 = state.wire49 & ~state.wire15;
        state.wire15 = state.wire134 ^ state.wire15;
        state.wire167 = state.wire15 & ~state.wire96;
        state.wire167 = state.wire134 ^ state.wire167;
        state.wire167 = state.wire41 & ~state.wire167;
        // wire52 takes wire170 XOR wire96 before wire170 is ORed with wire96, so each field keeps
        // a different combination of the same value.
        state.wire170 = state.wire49 & state.wire21;
        state.wire170 = state.wire52 ^ state.wire170;
        state.wire52 = state.wire170 ^ state.wire96;
        state.wire170 = state.wire170 | state.wire96;
        state.wire171 = state.wire49 & state.wire21;
        state.wire171 = state.wire134 ^ state.wire171;
        state.wire136 = state.wire171 ^ state.wire136;
        state.wire136 = state.wire41 & ~state.wire136;
        state.wire59 = state.wire59 & ~state.wire21;
        state.wire59 = state.wire145 ^ state.wire59;
        // This reads wire145 for wire59 before replacing it with wire134 XOR wire21; the new value
        // is left unchanged until the wire49 update further down reads it.
        state.wire145 = state.wire134 ^ state.wire21;
        state.wire171 = state.wire49 & ~state.wire145;
        state.wire171 = state.wire96 & state.wire171;
        state.wire171 = state.wire21 ^ state.wire171;
        state.wire171 = state.wire41 & ~state.wire171;
        state.wire171 = state.wire52 ^ state.wire171;
        state.wire52 = state.wire145 & ~state.wire96;
        state.wire52 = state.wire15 ^ state.wire52;
        state.wire52 = state.wire41 & state.wire52;
        state.wire52 = state.wire60 ^ state.wire52;
        state.wire52 = state.wire57 & ~state.wire52;
        state.wire168 = state.wire145 ^ state.wire168;
        state.wire170 = state.wire168 ^ state.wire170;
        state.wire68 = state.wire170 ^ state.wire68;
        state.wire83 = state.wire145 ^ state.wire83;
        state.wire136 = state.wire83 ^ state.wire136;
        state.wire136 = state.wire136 & state.wire57;
        state.wire136 = state.wire171 ^ state.wire136;
        // wire36 is updated here. In the steps that follow, many terms OR wire36 into a field and
        // then XOR, so where wire36 is 1 a term is the complement of the XORed field, and wire132
        // or wire23 then keeps or drops it.
        state.wire36 = state.wire136 ^ state.wire36;
        state.wire114 = state.wire36 | state.wire114;
        state.wire114 = state.wire120 ^ state.wire114;
        state.wire114 = state.wire132 & state.wire114;
        state.wire95 = state.wire36 | state.wire95;
        state.wire95 = state.wire88 ^ state.wire95;
        state.wire88 = state.wire36 | state.wire157;
        state.wire88 = state.wire24 ^ state.wire88;
        state.wire88 = state.wire132 & ~state.wire88;
        state.wire128 = state.wire36 | state.wire128;
        state.wire128 = state.wire81 ^ state.wire128;
        state.wire100 = state.wire36 | state.wire100;
        state.wire100 = state.wire120 ^ state.wire100;
        state.wire100 = state.wire132 & ~state.wire100;
        state.wire100 = state.wire128 ^ state.wire100;
        state.wire128 = state.wire139 & ~state.wire36;
        state.wire128 = state.wire74 ^ state.wire128;
        state.wire88 = state.wire128 ^ state.wire88;
        state.wire127 = state.wire127 & ~state.wire36;
        state.wire127 = state.wire7 ^ state.wire127;
        state.wire127 = state.wire122 | state.wire127;
        state.wire128 = state.wire36 | state.wire7;
        state.wire128 = state.wire16 ^ state.wire128;
        state.wire128 = state.wire122 & state.wire128;
        state.wire81 = state.wire36 | state.wire81;
        state.wire81 = state.wire87 ^ state.wire81;
        state.wire81 = state.wire132 & state.wire81;
        state.wire87 = state.wire113 & ~state.wire36;
        state.wire87 = state.wire7 ^ state.wire87;
        state.wire146 = state.wire36 | state.wire146;
        state.wire146 = state.wire157 ^ state.wire146;
        state.wire119 = state.wire36 | state.wire119;
        state.wire119 = state.wire16 ^ state.wire119;
        state.wire14 = state.wire119 ^ state.wire14;
        // wire23 computed near the start gates this term; where wire23 is 0 the result is 0.
        state.wire14 = state.wire23 & ~state.wire14;
        state.wire157 = state.wire36 | state.wire140;
        state.wire157 = state.wire155 ^ state.wire157;
        state.wire72 = state.wire157 ^ state.wire72;
        state.wire72 = state.wire23 & ~state.wire72;
        state.wire28 = state.wire157 ^ state.wire28;
        // These three steps form a per-bit choice: where wire132 is 1 the result is NOT wire36,
        // and where it is 0 it is wire97. For example, wire132=1, wire97=1, wire36=0 gives 1, then
        // 0, then 1.
        state.wire157 = state.wire97 ^ state.wire36;
        state.wire157 = state.wire132 & ~state.wire157;
        state.wire157 = state.wire97 ^ state.wire157;
        state.wire97 = state.wire36 | state.wire7;
        state.wire97 = state.wire13 ^ state.wire97;
        state.wire155 = state.wire97 & ~state.wire122;
        state.wire155 = state.wire13 ^ state.wire155;
        state.wire155 = state.wire23 & state.wire155;
        state.wire127 = state.wire97 ^ state.wire127;
        state.wire72 = state.wire127 ^ state.wire72;
        // wire127 takes wire72 AND wire124 before wire72 becomes wire124 OR wire72, so both masks
        // come from the same wire72 value.
        state.wire127 = state.wire72 & state.wire124;
        state.wire72 = state.wire124 | state.wire72;
        state.wire94 = state.wire94 & state.wire36;
        state.wire94 = state.wire132 & ~state.wire94;
        state.wire94 = state.wire95 ^ state.wire94;
        state.wire113 = state.wire113 & ~state.wire36;
        state.wire113 = state.wire140 ^ state.wire113;
        state.wire113 = state.wire122 | state.wire113;
        state.wire113 = state.wire87 ^ state.wire113;
        state.wire14 = state.wire113 ^ state.wire14;
        // The same AND/OR split is taken with wire124, and the OR form is stored first because the
        // AND form overwrites wire14.
        state.wire113 = state.wire124 | state.wire14;
        state.wire14 = state.wire14 & state.wire124;
        // wire36 OR wire7 followed by XOR with wire7 leaves wire36 AND NOT wire7: wire36=1,
        // wire7=0 gives 1 and then 1, while wire36=1, wire7=1 gives 1 and then 0.
        state.wire87 = state.wire36 | state.wire7;
        state.wire87 = state.wire7 ^ state.wire87;
        state.wire7 = state.wire87 | state.wire122;
        state.wire7 = state.wire119 ^ state.wire7;
        state.wire155 = state.wire7 ^ state.wire155;
        state.wire127 = state.wire155 ^ state.wire127;
        // wire53, wire63 and wire75 each take one finished term by XOR in this part; wire53 is
        // later read against wire37, and the others keep their new values in the state.
        state.wire53 = state.wire127 ^ state.wire53;
        state.wire72 = state.wire155 ^ state.wire72;
        state.wire63 = state.wire72 ^ state.wire63;
        state.wire128 = state.wire87 ^ state.wire128;
        state.wire128 = state.wire23 & ~state.wire128;
        state.wire128 = state.wire28 ^ state.wire128;
        state.wire113 = state.wire128 ^ state.wire113;
        state.wire75 = state.wire113 ^ state.wire75;
        state.wire14 = state.wire128 ^ state.wire14;
        // This reads wire49 before the wire21 stage's result replaces it further down.
        state.wire14 = state.wire14 ^ state.wire49;
        state.wire66 = state.wire36 & ~state.wire66;
        state.wire66 = state.wire139 ^ state.wire66;
        state.wire114 = state.wire66 ^ state.wire114;
        state.wire117 = state.wire117 & ~state.wire36;
        state.wire117 = state.wire118 ^ state.wire117;
        state.wire117 = state.wire132 & ~state.wire117;
        state.wire139 = state.wire36 | state.wire139;
        state.wire139 = state.wire56 ^ state.wire139;
        state.wire81 = state.wire139 ^ state.wire81;
        state.wire148 = state.wire148 & ~state.wire36;
        state.wire148 = state.wire132 & ~state.wire148;
        state.wire148 = state.wire146 ^ state.wire148;
        state.wire123 = state.wire145 ^ state.wire123;
        state.wire109 = state.wire123 ^ state.wire109;
        state.wire167 = state.wire109 ^ state.wire167;
        state.wire52 = state.wire167 ^ state.wire52;
        // The XOR chain through wire123, wire109, wire167 and wire52 lands in wire105, which then
        // drives a block with wire0, wire8, wire26, wire34 and wire135.
        state.wire105 = state.wire52 ^ state.wire105;
        state.wire71 = state.wire105 ^ state.wire71;
        state.wire71 = state.wire71 & ~state.wire8;
        state.wire52 = state.wire0 & ~state.wire105;
        // wire0 AND NOT wire105 has no bit in common with wire105, so the XOR gives wire105 OR
        // wire0 before the wire26 mask.
        state.wire52 = state.wire105 ^ state.wire52;
        state.wire52 = state.wire26 & state.wire52;
        state.wire167 = state.wire0 & ~state.wire105;
        state.wire109 = state.wire34 ^ state.wire105;
        state.wire123 = state.wire0 & ~state.wire109;
        state.wire146 = state.wire0 & state.wire105;
        state.wire139 = state.wire26 & ~state.wire105;
        state.wire118 = state.wire34 | state.wire105;
        state.wire71 = state.wire118 ^ state.wire71;
        state.wire71 = state.wire26 & state.wire71;
        state.wire66 = state.wire118 & ~state.wire8;
        state.wire128 = state.wire118 ^ state.wire0;
        state.wire113 = state.wire0 & state.wire118;
        state.wire123 = state.wire118 ^ state.wire123;
        state.wire123 = state.wire8 & ~state.wire123;
        state.wire28 = state.wire0 & state.wire118;
        state.wire28 = state.wire105 ^ state.wire28;
        state.wire28 = state.wire8 | state.wire28;
        state.wire28 = state.wire128 ^ state.wire28;
        state.wire128 = state.wire0 & ~state.wire118;
        state.wire128 = state.wire128 & ~state.wire8;
        // wire118 is wire34 OR wire105, so removing the wire105 bits leaves wire34 AND NOT
        // wire105.
        state.wire118 = state.wire118 & ~state.wire105;
        state.wire167 = state.wire118 ^ state.wire167;
        state.wire87 = state.wire8 | state.wire167;
        state.wire43 = state.wire167 ^ state.wire43;
        state.wire43 = state.wire26 & state.wire43;
        state.wire167 = state.wire105 & state.wire34;
        state.wire158 = state.wire167 ^ state.wire158;
        state.wire158 = state.wire158 & ~state.wire8;
        state.wire158 = state.wire118 ^ state.wire158;
        state.wire113 = state.wire167 ^ state.wire113;
        state.wire118 = state.wire8 | state.wire113;
        state.wire70 = state.wire167 ^ state.wire70;
        state.wire72 = state.wire70 & ~state.wire8;
        state.wire155 = state.wire8 | state.wire70;
        state.wire155 = state.wire26 & ~state.wire155;
        state.wire155 = state.wire158 ^ state.wire155;
        state.wire155 = state.wire135 & ~state.wire155;
        state.wire158 = state.wire70 & ~state.wire8;
        state.wire158 = state.wire167 ^ state.wire158;
        state.wire70 = state.wire70 & ~state.wire8;
        state.wire70 = state.wire113 ^ state.wire70;
        state.wire70 = state.wire26 & state.wire70;
        state.wire70 = state.wire123 ^ state.wire70;
        state.wire70 = state.wire135 & ~state.wire70;
        state.wire123 = state.wire0 & state.wire167;
        // wire0 AND wire167 followed by XOR with wire167 leaves wire167 AND NOT wire0.
        state.wire123 = state.wire167 ^ state.wire123;
        state.wire146 = state.wire167 ^ state.wire146;
        state.wire87 = state.wire146 ^ state.wire87;
        state.wire139 = state.wire87 ^ state.wire139;
        state.wire70 = state.wire139 ^ state.wire70;
        // wire39 is rewritten here; the gates in the wire25 and wire54 stages used its previous
        // value, while the wire5 pairing and the wire47 terms below use this one.
        state.wire39 = state.wire70 ^ state.wire39;
        state.wire167 = state.wire167 ^ state.wire0;
        state.wire72 = state.wire167 ^ state.wire72;
        state.wire72 = state.wire26 & ~state.wire72;
        state.wire72 = state.wire28 ^ state.wire72;
        state.wire28 = state.wire167 & ~state.wire8;
        state.wire28 = state.wire123 ^ state.wire28;
        state.wire28 = state.wire26 & state.wire28;
        state.wire28 = state.wire158 ^ state.wire28;
        state.wire28 = state.wire135 & ~state.wire28;
        state.wire28 = state.wire72 ^ state.wire28;
        // wire134 changes here, so the earlier masks in the wire111 and wire21 stages saw the old
        // value, while the wire161, wire117 and wire115 terms further down see the new one.
        state.wire134 = state.wire28 ^ state.wire134;
        state.wire66 = state.wire167 ^ state.wire66;
        state.wire71 = state.wire66 ^ state.wire71;
        state.wire155 = state.wire71 ^ state.wire155;
        state.wire45 = state.wire155 ^ state.wire45;
        state.wire155 = state.wire105 & ~state.wire34;
        state.wire71 = state.wire0 & state.wire155;
        state.wire71 = state.wire34 ^ state.wire71;
        state.wire128 = state.wire71 ^ state.wire128;
        state.wire43 = state.wire128 ^ state.wire43;
        state.wire43 = state.wire135 & state.wire43;
        state.wire155 = state.wire0 & state.wire155;
        state.wire155 = state.wire109 ^ state.wire155;
        state.wire118 = state.wire155 ^ state.wire118;
        state.wire52 = state.wire118 ^ state.wire52;
        state.wire43 = state.wire52 ^ state.wire43;
        state.wire33 = state.wire43 ^ state.wire33;
        // wire145 still holds wire134 XOR wire21 from the wire21 stage, so wire49 becomes old
        // wire49 XOR wire134 XOR wire21 XOR wire96.
        state.wire49 = state.wire145 ^ state.wire49;
        state.wire49 = state.wire49 ^ state.wire96;
        state.wire169 = state.wire49 ^ state.wire169;
        state.wire65 = state.wire169 ^ state.wire65;
        state.wire20 = state.wire65 ^ state.wire20;
        state.wire107 = state.wire107 & ~state.wire20;
        state.wire107 = state.wire56 ^ state.wire107;
        state.wire65 = state.wire21 | state.wire79;
        state.wire65 = state.wire130 ^ state.wire65;
        state.wire65 = state.wire154 & ~state.wire65;
        state.wire65 = state.wire12 ^ state.wire65;
        state.wire65 = state.wire65 & ~state.wire129;
        // wire79 is reused as wire21 AND NOT wire79 only after the term above has read its old
        // value.
        state.wire79 = state.wire21 & ~state.wire79;
        state.wire160 = state.wire160 & ~state.wire21;
        state.wire160 = state.wire154 & ~state.wire160;
        state.wire160 = state.wire59 ^ state.wire160;
        state.wire59 = state.wire21 & ~state.wire156;
        state.wire59 = state.wire142 ^ state.wire59;
        state.wire59 = state.wire154 & ~state.wire59;
        state.wire165 = state.wire165 & ~state.wire21;
        state.wire147 = state.wire165 ^ state.wire147;
        state.wire147 = state.wire129 | state.wire147;
        state.wire110 = state.wire21 | state.wire110;
        state.wire110 = state.wire91 ^ state.wire110;
        state.wire138 = state.wire110 ^ state.wire138;
        state.wire65 = state.wire138 ^ state.wire65;
        state.wire42 = state.wire65 ^ state.wire42;
        // wire42, just updated, removes bits from or ORs bits into the wire13, wire26, wire34 and
        // wire50 terms built earlier, and a wire124 OR gate follows before the results reach wire5
        // and wire4.
        state.wire126 = state.wire126 & ~state.wire42;
        state.wire126 = state.wire137 ^ state.wire126;
        state.wire126 = state.wire124 | state.wire126;
        state.wire153 = state.wire153 & ~state.wire42;
        state.wire153 = state.wire141 ^ state.wire153;
        state.wire48 = state.wire42 | state.wire48;
        state.wire48 = state.wire73 ^ state.wire48;
        state.wire126 = state.wire48 ^ state.wire126;
        state.wire5 = state.wire126 ^ state.wire5;
        // wire5 is now updated, and these steps store each combination with wire39: OR, wire5
        // only, both, wire39 only, and XOR. For example, wire5=1, wire39=0 sets wire126, wire48,
        // wire73 and wire138 to 1 and the rest to 0.
        state.wire126 = state.wire5 | state.wire39;
        state.wire48 = state.wire126 & ~state.wire39;
        state.wire73 = state.wire5 & ~state.wire39;
        state.wire141 = state.wire5 & state.wire39;
        state.wire137 = state.wire39 & ~state.wire141;
        state.wire65 = state.wire39 & ~state.wire5;
        state.wire138 = state.wire5 ^ state.wire39;
        state.wire110 = state.wire42 | state.wire76;
        state.wire110 = state.wire76 ^ state.wire110;
        state.wire110 = state.wire124 | state.wire110;
        state.wire110 = state.wire153 ^ state.wire110;
        state.wire4 = state.wire110 ^ state.wire4;
        state.wire116 = state.wire116 & ~state.wire42;
        state.wire116 = state.wire58 ^ state.wire116;
        state.wire116 = state.wire124 | state.wire116;
        state.wire77 = state.wire42 | state.wire77;
        state.wire77 = state.wire112 ^ state.wire77;
        state.wire161 = state.wire42 | state.wire161;
        state.wire161 = state.wire163 ^ state.wire161;
        state.wire161 = state.wire161 & ~state.wire124;
        state.wire161 = state.wire77 ^ state.wire161;
        // This reads wire57 before wire57 is reused in the wire18 stage at the end.
        state.wire161 = state.wire161 ^ state.wire57;
        state.wire77 = state.wire161 & state.wire14;
        state.wire163 = state.wire14 ^ state.wire161;
        state.wire163 = state.wire134 & ~state.wire163;
        state.wire69 = state.wire69 & ~state.wire42;
        state.wire69 = state.wire104 ^ state.wire69;
        state.wire116 = state.wire69 ^ state.wire116;
        state.wire47 = state.wire116 ^ state.wire47;
        // wire47 AND NOT wire39 has no bit in common with wire39, so XORing with wire39 gives
        // wire47 OR wire39; wire104 keeps the AND of the two.
        state.wire116 = state.wire47 & ~state.wire39;
        state.wire69 = state.wire47 & ~state.wire39;
        state.wire69 = state.wire39 ^ state.wire69;
        state.wire104 = state.wire47 & state.wire39;
        state.wire159 = state.wire21 | state.wire159;
        state.wire159 = state.wire156 ^ state.wire159;
        state.wire35 = state.wire159 ^ state.wire35;
        state.wire147 = state.wire35 ^ state.wire147;
        // wire38 is updated here; the stage that follows combines it with wire30, wire46, wire54,
        // wire56, wire132 and wire20, and wire17 acts as a final AND-NOT or OR gate before the
        // results reach wire29, wire55 and wire51.
        state.wire38 = state.wire147 ^ state.wire38;
        state.wire147 = state.wire30 & ~state.wire38;
        state.wire147 = state.wire54 | state.wire147;
        state.wire35 = state.wire30 & state.wire38;
        state.wire131 = state.wire38 ^ state.wire131;
        state.wire131 = state.wire54 & state.wire131;
        state.wire159 = state.wire38 ^ state.wire132;
        state.wire159 = state.wire159 ^ state.wire20;
        state.wire156 = state.wire56 ^ state.wire38;
        state.wire112 = state.wire132 & ~state.wire156;
        state.wire156 = state.wire156 ^ state.wire132;
        state.wire58 = state.wire132 & ~state.wire38;
        state.wire58 = state.wire38 ^ state.wire58;
        state.wire110 = state.wire20 & state.wire38;
        state.wire153 = state.wire46 | state.wire38;
        state.wire76 = state.wire30 & ~state.wire153;
        state.wire165 = state.wire30 & ~state.wire153;
        state.wire142 = state.wire132 & ~state.wire38;
        state.wire12 = state.wire56 & ~state.wire38;
        state.wire130 = state.wire132 & state.wire12;
        state.wire130 = state.wire20 | state.wire130;
        state.wire169 = state.wire132 & ~state.wire12;
        state.wire49 = state.wire132 & state.wire12;
        state.wire49 = state.wire12 ^ state.wire49;
        state.wire49 = state.wire20 & state.wire49;
        state.wire49 = state.wire30 | state.wire49;
        state.wire12 = state.wire38 | state.wire12;
        state.wire145 = state.wire12 ^ state.wire132;
        state.wire145 = state.wire20 & state.wire145;
        state.wire112 = state.wire12 ^ state.wire112;
        state.wire12 = state.wire30 & state.wire38;
        state.wire12 = state.wire153 ^ state.wire12;
        state.wire43 = state.wire46 & state.wire38;
        state.wire43 = state.wire30 & state.wire43;
        state.wire43 = state.wire38 ^ state.wire43;
        state.wire52 = state.wire46 ^ state.wire38;
        state.wire118 = state.wire30 & state.wire52;
        state.wire118 = state.wire38 ^ state.wire118;
        state.wire155 = state.wire54 & ~state.wire118;
        state.wire118 = state.wire54 | state.wire118;
        state.wire109 = state.wire30 & ~state.wire52;
        state.wire128 = state.wire109 & ~state.wire54;
        state.wire109 = state.wire109 & ~state.wire54;
        state.wire109 = state.wire43 ^ state.wire109;
        state.wire43 = state.wire46 & ~state.wire38;
        // wire43 is wire46 AND NOT wire38, so ORing it with wire38 gives wire38 OR wire46.
        state.wire71 = state.wire38 | state.wire43;
        state.wire66 = state.wire30 & state.wire71;
        state.wire101 = state.wire71 ^ state.wire101;
        state.wire71 = state.wire30 & ~state.wire43;
        state.wire71 = state.wire52 ^ state.wire71;
        state.wire67 = state.wire43 ^ state.wire67;
        state.wire52 = state.wire67 & ~state.wire54;
        state.wire52 = state.wire71 ^ state.wire52;
        state.wire67 = state.wire67 ^ state.wire54;
        state.wire165 = state.wire43 ^ state.wire165;
        state.wire71 = state.wire165 & ~state.wire54;
        state.wire71 = state.wire12 ^ state.wire71;
        state.wire165 = state.wire165 & ~state.wire54;
        state.wire12 = state.wire30 & ~state.wire43;
        state.wire43 = state.wire30 & ~state.wire43;
        state.wire43 = state.wire153 ^ state.wire43;
        state.wire43 = state.wire54 | state.wire43;
        state.wire43 = state.wire101 ^ state.wire43;
        state.wire153 = state.wire38 & ~state.wire46;
        // wire153 is wire38 AND NOT wire46, so wire38 AND NOT wire153 keeps the bits where wire38
        // and wire46 are both 1.
        state.wire167 = state.wire38 & ~state.wire153;
        // wire162 and wire152, set long before, are read here and changed by the wire38 terms.
        state.wire162 = state.wire167 ^ state.wire162;
        state.wire152 = state.wire162 ^ state.wire152;
        state.wire147 = state.wire162 ^ state.wire147;
        state.wire118 = state.wire167 ^ state.wire118;
        state.wire35 = state.wire167 ^ state.wire35;
        state.wire155 = state.wire35 ^ state.wire155;
        state.wire35 = state.wire54 | state.wire35;
        state.wire66 = state.wire153 ^ state.wire66;
        state.wire128 = state.wire66 ^ state.wire128;
        state.wire66 = state.wire30 & state.wire153;
        state.wire66 = state.wire66 & ~state.wire54;
        state.wire66 = state.wire76 ^ state.wire66;
        state.wire12 = state.wire153 ^ state.wire12;
        state.wire165 = state.wire12 ^ state.wire165;
        state.wire131 = state.wire12 ^ state.wire131;
        // wire30 AND NOT wire38 has no bit in common with wire38, so the XOR yields wire38 OR
        // wire30, and the next step keeps wire54 only where both are 0.
        state.wire12 = state.wire30 & ~state.wire38;
        state.wire12 = state.wire38 ^ state.wire12;
        state.wire12 = state.wire54 & ~state.wire12;
        state.wire12 = state.wire101 ^ state.wire12;
        state.wire101 = state.wire56 & state.wire38;
        state.wire153 = state.wire132 & state.wire101;
        state.wire99 = state.wire101 ^ state.wire99;
        state.wire99 = state.wire99 & ~state.wire20;
        state.wire99 = state.wire112 ^ state.wire99;
        state.wire99 = state.wire99 & ~state.wire30;
        state.wire169 = state.wire101 ^ state.wire169;
        state.wire169 = state.wire169 & ~state.wire30;
        state.wire101 = state.wire38 | state.wire56;
        state.wire142 = state.wire101 ^ state.wire142;
        state.wire142 = state.wire142 | state.wire20;
        state.wire142 = state.wire58 ^ state.wire142;
        state.wire112 = state.wire101 | state.wire30;
        state.wire112 = state.wire153 ^ state.wire112;
        state.wire112 = state.wire112 & ~state.wire17;
        state.wire153 = state.wire38 & ~state.wire56;
        state.wire76 = state.wire132 & ~state.wire153;
        state.wire76 = state.wire101 ^ state.wire76;
        state.wire169 = state.wire76 ^ state.wire169;
        state.wire169 = state.wire169 | state.wire17;
        state.wire145 = state.wire76 ^ state.wire145;
        state.wire49 = state.wire145 ^ state.wire49;
        state.wire145 = state.wire132 & ~state.wire153;
        state.wire76 = state.wire20 & ~state.wire145;
        state.wire76 = state.wire58 ^ state.wire76;
        state.wire76 = state.wire76 & ~state.wire30;
        state.wire145 = state.wire145 & ~state.wire20;
        state.wire145 = state.wire156 ^ state.wire145;
        state.wire76 = state.wire145 ^ state.wire76;
        state.wire112 = state.wire76 ^ state.wire112;
        state.wire29 = state.wire112 ^ state.wire29;
        state.wire112 = state.wire132 & state.wire153;
        state.wire112 = state.wire30 | state.wire112;
        state.wire112 = state.wire107 ^ state.wire112;
        state.wire112 = state.wire17 | state.wire112;
        state.wire153 = state.wire132 & state.wire153;
        state.wire153 = state.wire56 ^ state.wire153;
        state.wire107 = state.wire20 & ~state.wire153;
        state.wire107 = state.wire56 ^ state.wire107;
        state.wire107 = state.wire30 | state.wire107;
        state.wire107 = state.wire159 ^ state.wire107;
        state.wire112 = state.wire107 ^ state.wire112;
        // This reads wire96 before the wire18 stage rewrites it.
        state.wire112 = state.wire112 ^ state.wire96;
        state.wire110 = state.wire153 ^ state.wire110;
        state.wire110 = state.wire110 & ~state.wire30;
        state.wire110 = state.wire142 ^ state.wire110;
        state.wire110 = state.wire17 | state.wire110;
        state.wire110 = state.wire49 ^ state.wire110;
        state.wire55 = state.wire110 ^ state.wire55;
        state.wire110 = state.wire47 & ~state.wire55;
        state.wire110 = state.wire63 | state.wire110;
        state.wire49 = state.wire132 & ~state.wire38;
        state.wire49 = state.wire56 ^ state.wire49;
        state.wire130 = state.wire49 ^ state.wire130;
        state.wire99 = state.wire130 ^ state.wire99;
        state.wire169 = state.wire99 ^ state.wire169;
        state.wire51 = state.wire169 ^ state.wire51;
        // wire51 is complete, and wire169 takes wire33 OR wire51; the wire10 stage later XORs this
        // into wire169.
        state.wire169 = state.wire33 | state.wire51;
        state.wire91 = state.wire21 & ~state.wire91;
        state.wire59 = state.wire91 ^ state.wire59;
        state.wire59 = state.wire129 | state.wire59;
        state.wire59 = state.wire160 ^ state.wire59;
        // wire3 is updated here; the terms that follow AND it, or its complement, with the
        // wire32-stage terms and then apply a wire8 OR or AND-NOT gate.
        state.wire3 = state.wire59 ^ state.wire3;
        state.wire103 = state.wire3 & ~state.wire103;
        state.wire103 = state.wire9 ^ state.wire103;
        state.wire125 = state.wire3 & state.wire125;
        state.wire125 = state.wire64 ^ state.wire125;
        state.wire80 = state.wire3 & ~state.wire80;
        state.wire80 = state.wire27 ^ state.wire80;
        state.wire80 = state.wire8 | state.wire80;
        state.wire80 = state.wire125 ^ state.wire80;
        state.wire89 = state.wire80 ^ state.wire89;
        state.wire11 = state.wire3 & state.wire11;
        state.wire11 = state.wire143 ^ state.wire11;
        state.wire11 = state.wire11 & ~state.wire8;
        state.wire106 = state.wire3 & state.wire106;
        state.wire106 = state.wire111 ^ state.wire106;
        state.wire106 = state.wire8 | state.wire106;
        state.wire111 = state.wire3 & ~state.wire78;
        state.wire111 = state.wire78 ^ state.wire111;
        state.wire111 = state.wire111 & ~state.wire8;
        state.wire111 = state.wire103 ^ state.wire111;
        state.wire19 = state.wire111 ^ state.wire19;
        state.wire111 = state.wire19 & ~state.wire39;
        // wire138 still holds wire5 XOR wire39, so wire103 becomes wire5 XOR wire39 XOR the new
        // wire19.
        state.wire103 = state.wire138 ^ state.wire19;
        state.wire92 = state.wire3 & state.wire92;
        state.wire93 = state.wire3 & ~state.wire93;
        state.wire93 = state.wire90 ^ state.wire93;
        state.wire106 = state.wire93 ^ state.wire106;
        state.wire2 = state.wire106 ^ state.wire2;
        state.wire151 = state.wire3 & ~state.wire151;
        state.wire151 = state.wire150 ^ state.wire151;
        state.wire11 = state.wire151 ^ state.wire11;
        state.wire37 = state.wire11 ^ state.wire37;
        // With wire37 updated, these steps store its combinations with wire29, wire4 and wire53.
        // wire78 is wire37 AND NOT wire29, so wire143 is wire37 AND wire29, and wire9 is wire37 OR
        // wire29 because wire64 never shares a bit with wire37.
        state.wire11 = state.wire29 ^ state.wire37;
        state.wire151 = state.wire4 | state.wire37;
        state.wire150 = state.wire37 & ~state.wire4;
        state.wire106 = state.wire29 & state.wire37;
        state.wire93 = state.wire53 & state.wire106;
        state.wire90 = state.wire4 | state.wire37;
        state.wire78 = state.wire37 & ~state.wire29;
        state.wire143 = state.wire37 & ~state.wire78;
        state.wire80 = state.wire53 & state.wire37;
        state.wire125 = state.wire4 | state.wire37;
        state.wire27 = state.wire29 | state.wire37;
        state.wire64 = state.wire29 & ~state.wire37;
        state.wire9 = state.wire37 | state.wire64;
        state.wire85 = state.wire21 & ~state.wire85;
        state.wire85 = state.wire85 & state.wire154;
        state.wire85 = state.wire79 ^ state.wire85;
        state.wire85 = state.wire129 | state.wire85;
        state.wire85 = state.wire82 ^ state.wire85;
        // wire44 is updated here; the wire117 term it selects, joined with wire14, drives the
        // following terms with wire161, wire134 and wire112.
        state.wire44 = state.wire85 ^ state.wire44;
        state.wire117 = state.wire44 & ~state.wire117;
        state.wire117 = state.wire94 ^ state.wire117;
        state.wire117 = state.wire117 ^ state.wire21;
        // wire94 is wire117 OR wire14, so removing wire14 bits leaves wire117 AND NOT wire14 in
        // wire160.
        state.wire94 = state.wire117 | state.wire14;
        state.wire85 = state.wire161 & ~state.wire94;
        state.wire82 = state.wire94 & ~state.wire134;
        state.wire79 = state.wire94 ^ state.wire161;
        state.wire79 = state.wire79 & state.wire134;
        state.wire59 = state.wire161 & state.wire94;
        state.wire59 = state.wire134 & ~state.wire59;
        state.wire59 = state.wire161 ^ state.wire59;
        state.wire160 = state.wire94 & ~state.wire14;
        state.wire91 = state.wire161 & ~state.wire160;
        state.wire91 = state.wire117 ^ state.wire91;
        state.wire91 = state.wire91 & state.wire134;
        state.wire99 = state.wire161 & ~state.wire160;
        state.wire85 = state.wire160 ^ state.wire85;
        state.wire85 = state.wire134 & ~state.wire85;
        state.wire160 = state.wire161 & ~state.wire94;
        state.wire130 = state.wire161 & state.wire117;
        state.wire130 = state.wire94 ^ state.wire130;
        state.wire94 = state.wire14 & ~state.wire117;
        state.wire49 = state.wire161 & ~state.wire117;
        state.wire49 = state.wire14 ^ state.wire49;
        state.wire49 = state.wire134 & ~state.wire49;
        state.wire142 = state.wire117 & state.wire134;
        // wire153 is wire117 AND wire14, so wire159 is wire14 AND NOT wire117; with wire14=1 and
        // wire117=1 it is 0.
        state.wire153 = state.wire117 & state.wire14;
        state.wire107 = state.wire161 & state.wire153;
        state.wire107 = state.wire134 & ~state.wire107;
        state.wire159 = state.wire14 & ~state.wire153;
        state.wire76 = state.wire134 & ~state.wire159;
        state.wire76 = state.wire130 ^ state.wire76;
        state.wire76 = state.wire112 & ~state.wire76;
        state.wire160 = state.wire159 ^ state.wire160;
        state.wire160 = state.wire134 | state.wire160;
        state.wire160 = state.wire161 ^ state.wire160;
        state.wire76 = state.wire160 ^ state.wire76;
        state.wire160 = state.wire153 ^ state.wire161;
        state.wire159 = state.wire160 & state.wire134;
        state.wire159 = state.wire14 ^ state.wire159;
        state.wire159 = state.wire112 & state.wire159;
        state.wire82 = state.wire160 ^ state.wire82;
        state.wire99 = state.wire153 ^ state.wire99;
        state.wire163 = state.wire99 ^ state.wire163;
        state.wire99 = state.wire161 & ~state.wire117;
        state.wire79 = state.wire99 ^ state.wire79;
        state.wire79 = state.wire112 & ~state.wire79;
        state.wire79 = state.wire59 ^ state.wire79;
        state.wire59 = state.wire161 & state.wire117;
        state.wire59 = state.wire59 & state.wire134;
        state.wire159 = state.wire59 ^ state.wire159;
        state.wire59 = state.wire112 & ~state.wire59;
        state.wire99 = state.wire117 & ~state.wire14;
        state.wire49 = state.wire99 ^ state.wire49;
        state.wire49 = state.wire112 & state.wire49;
        state.wire49 = state.wire163 ^ state.wire49;
        state.wire99 = state.wire161 & state.wire99;
        state.wire99 = state.wire153 ^ state.wire99;
        state.wire163 = state.wire134 | state.wire99;
        state.wire163 = state.wire112 & ~state.wire163;
        state.wire163 = state.wire82 ^ state.wire163;
        state.wire142 = state.wire99 ^ state.wire142;
        state.wire142 = state.wire112 & ~state.wire142;
        state.wire99 = state.wire117 ^ state.wire14;
        state.wire77 = state.wire99 ^ state.wire77;
        state.wire107 = state.wire77 ^ state.wire107;
        state.wire59 = state.wire107 ^ state.wire59;
        state.wire107 = state.wire161 & state.wire99;
        state.wire107 = state.wire153 ^ state.wire107;
        state.wire91 = state.wire107 ^ state.wire91;
        state.wire91 = state.wire91 ^ state.wire112;
        state.wire99 = state.wire161 & ~state.wire99;
        state.wire99 = state.wire94 ^ state.wire99;
        state.wire85 = state.wire99 ^ state.wire85;
        state.wire142 = state.wire85 ^ state.wire142;
        state.wire100 = state.wire100 & state.wire44;
        state.wire100 = state.wire114 ^ state.wire100;
        // wire10 is updated, and the steps that follow store its combinations with wire51 and
        // wire33 in many fields, some of which take the same expression before being changed
        // separately.
        state.wire10 = state.wire100 ^ state.wire10;
        state.wire100 = state.wire10 & ~state.wire33;
        state.wire114 = state.wire33 | state.wire10;
        state.wire85 = state.wire10 ^ state.wire51;
        // wire33 OR wire85 followed by XOR with wire85 leaves wire33 AND NOT wire85, where wire85
        // is wire10 XOR wire51.
        state.wire99 = state.wire33 | state.wire85;
        state.wire94 = state.wire33 | state.wire85;
        state.wire94 = state.wire85 ^ state.wire94;
        state.wire107 = state.wire85 ^ state.wire33;
        state.wire100 = state.wire85 ^ state.wire100;
        state.wire85 = state.wire51 & ~state.wire10;
        state.wire153 = state.wire85 & ~state.wire33;
        // wire85 AND NOT wire33 followed by XOR with wire85 leaves wire85 AND wire33, with wire85
        // now wire51 AND NOT wire10.
        state.wire153 = state.wire85 ^ state.wire153;
        state.wire77 = state.wire10 & ~state.wire51;
        state.wire82 = state.wire77 & ~state.wire33;
        state.wire160 = state.wire10 & state.wire51;
        // wire160 is wire10 AND wire51, so wire130 is wire51 AND NOT wire10.
        state.wire130 = state.wire51 & ~state.wire160;
        state.wire145 = state.wire33 | state.wire130;
        state.wire145 = state.wire160 ^ state.wire145;
        state.wire156 = state.wire33 | state.wire130;
        state.wire156 = state.wire130 ^ state.wire156;
        state.wire58 = state.wire33 | state.wire130;
        state.wire58 = state.wire10 ^ state.wire58;
        state.wire101 = state.wire160 ^ state.wire33;
        state.wire167 = state.wire160 & ~state.wire33;
        state.wire162 = state.wire51 | state.wire10;
        state.wire28 = state.wire162 & ~state.wire33;
        state.wire28 = state.wire130 ^ state.wire28;
        state.wire130 = state.wire33 | state.wire162;
        state.wire130 = state.wire162 ^ state.wire130;
        state.wire72 = state.wire162 & ~state.wire33;
        state.wire72 = state.wire160 ^ state.wire72;
        state.wire169 = state.wire162 ^ state.wire169;
        // wire162 is wire51 OR wire10, so removing wire51 bits leaves wire10 AND NOT wire51.
        state.wire158 = state.wire162 & ~state.wire51;
        state.wire123 = state.wire33 | state.wire158;
        state.wire123 = state.wire51 ^ state.wire123;
        state.wire158 = state.wire33 | state.wire158;
        state.wire158 = state.wire77 ^ state.wire158;
        state.wire99 = state.wire162 ^ state.wire99;
        state.wire77 = state.wire10 & ~state.wire33;
        state.wire77 = state.wire162 ^ state.wire77;
        state.wire162 = state.wire10 & ~state.wire33;
        state.wire162 = state.wire85 ^ state.wire162;
        state.wire157 = state.wire44 & state.wire157;
        state.wire157 = state.wire148 ^ state.wire157;
        // wire25 gets its second update in this call; the wire25-selected terms above used the
        // earlier value.
        state.wire25 = state.wire157 ^ state.wire25;
        state.wire81 = state.wire44 & ~state.wire81;
        state.wire81 = state.wire88 ^ state.wire81;
        state.wire115 = state.wire81 ^ state.wire115;
        // With wire115 updated, wire81 is wire115 AND NOT wire134, so wire88 is wire115 AND
        // wire134; wire148 is wire134 AND NOT wire115, so wire85 and wire70 both equal wire134 OR
        // wire115.
        state.wire81 = state.wire115 & ~state.wire134;
        state.wire88 = state.wire115 & ~state.wire81;
        state.wire157 = state.wire115 & state.wire134;
        state.wire148 = state.wire134 & ~state.wire115;
        state.wire85 = state.wire148 | state.wire115;
        state.wire70 = state.wire134 | state.wire115;
        state.wire139 = state.wire89 & state.wire115;
        state.wire96 = state.wire21 & ~state.wire96;
        state.wire96 = state.wire133 ^ state.wire96;
        state.wire96 = state.wire41 & ~state.wire96;
        state.wire96 = state.wire98 ^ state.wire96;
        state.wire96 = state.wire57 & state.wire96;
        state.wire96 = state.wire68 ^ state.wire96;
        // wire18 is updated, and the last terms split it against wire32, wire22 and wire6, gated
        // by wire62 or wire3; one of these results is folded into wire121.
        state.wire18 = state.wire96 ^ state.wire18;
        state.wire71 = state.wire18 | state.wire71;
        state.wire71 = state.wire67 ^ state.wire71;
        state.wire66 = state.wire18 | state.wire66;
        state.wire66 = state.wire147 ^ state.wire66;
        state.wire128 = state.wire128 & ~state.wire18;
        state.wire128 = state.wire152 ^ state.wire128;
        state.wire128 = state.wire128 & state.wire62;
        state.wire43 = state.wire18 | state.wire43;
        state.wire43 = state.wire165 ^ state.wire43;
        state.wire128 = state.wire43 ^ state.wire128;
        state.wire121 = state.wire128 ^ state.wire121;
        // wire128 is wire18 AND NOT wire32, so ORing it with wire32 gives wire32 OR wire18.
        state.wire128 = state.wire18 & ~state.wire32;
        state.wire43 = state.wire32 | state.wire128;
        state.wire43 = state.wire22 & state.wire43;
        state.wire43 = state.wire18 ^ state.wire43;
        state.wire102 = state.wire43 ^ state.wire102;
        state.wire102 = state.wire3 & state.wire102;
        state.wire165 = state.wire22 & state.wire128;
        state.wire152 = state.wire6 & ~state.wire128;
        state.wire147 = state.wire22 & state.wire128;
        state.wire147 = state.wire128 ^ state.wire147;
        state.wire118 = state.wire118 & ~state.wire18;
        state.wire118 = state.wire164 ^ state.wire118;
        state.wire118 = state.wire62 & ~state.wire118;
        state.wire164 = state.wire18 | state.wire32;
        state.wire128 = state.wire22 & ~state.wire164;
        state.wire166 = state.wire128 ^ state.wire166;
        state.wire92 = state.wire166 ^ state.wire92;
        state.wire92 = state.wire62 & ~state.wire92;
        state.wire144 = state.wire164 ^ state.wire144;
        state.wire144 = state.wire6 & ~state.wire144;
        state.wire164 = state.wire164 ^ state.wire22;
        state.wire164 = state.wire6 & ~state.wire164;
        // wire166 is wire32 AND NOT wire18, so wire67 becomes wire32 AND wire18.
        state.wire166 = state.wire32 & ~state.wire18;
        state.wire67 = state.wire32 & ~state.wire166;
        state.wire86 = state.wire67 ^ state.wire86;
        state.wire96 = state.wire22 & state.wire166;
        state.wire166 = state.wire166 ^ state.wire22;
        state.wire68 = state.wire166 & ~state.wire6;
        state.wire68 = state.wire3 & ~state.wire68;
        state.wire152 = state.wire166 ^ state.wire152;
        state.wire166 = state.wire166 & ~state.wire6;
        state.wire166 = state.wire128 ^ state.wire166;
        state.wire166 = state.wire3 & state.wire166;
        // wire22 AND wire18 followed by XOR with wire18 leaves wire18 AND NOT wire22, which
        // overwrites the wire57 read earlier in this call.
        state.wire57 = state.wire22 & state.wire18;
        state.wire57 = state.wire18 ^ state.wire57;
        // wire133 becomes wire18 XOR wire32 XOR wire22, masked by wire6 and XORed with wire43, and
        // this is the last write the method makes to the state.
        state.wire98 = state.wire18 ^ state.wire32;
        state.wire133 = state.wire98 ^ state.wire22;
        state.wire133 = state.wire133 & state.wire6;
        state.wire133 = state.wire43 ^ state.wire133;
    }
}
