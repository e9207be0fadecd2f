/*
 * Evaluates one fixed Boolean circuit over the numbered word fields of a CipherState, reading some
 * fields as inputs, reusing others as temporaries, and XOR-folding finished results back into
 * fields such as w52, w10, w62 and w9. Every operation is bitwise, so bit k of each word written
 * depends only on bit k of the words read, and each bit position behaves as an independent copy of
 * the circuit. The class keeps no data of its own beyond the state reference given to its
 * constructor, so all input and output passes through that shared object. Statement order is part
 * of the result: a field is often read as an input and later overwritten as a temporary, so moving
 * a line across such a write changes what it reads.
 */
package org.selvarel;

/** Straight-line network of AND, OR, NOT and XOR operations over the words of a shared {@link CipherState}. */
final class BitsliceSbox implements BlockTransform{

	/**
	 * Stores the reference as given; a null state is not rejected here and only surfaces as a
	 * NullPointerException on the first field access inside transform.
	 */
	BitsliceSbox(CipherState state){
		this.state = state;
	}

	/**
	 * Final, so every call to transform on this instance reads and writes the same CipherState,
	 * and each call starts from whatever the previous call and any other code left in its fields.
	 */
	private final CipherState state;
	
	/** Updates the state words in place; the byte arrays are not read or written. */
	@Override
	public final void transform(byte[] in, byte[] out){
		
		// These four words depend only on w49 and w33, which this method never assigns, so they
		// stay valid until the w41 group further down consumes them. Example with a w49 bit of 0
		// and a w33 bit of 1: w111 = 0, w91 = 1, w82 = 1.
		state.w111 = state.w49 & state.w33;
		state.w91 = state.w33 & ~state.w49;
		// Because w91 is w33 & ~w49, this reduces to w33 & w49, the same bits as w111; in the
		// example above both are 0, and with both inputs 1 both are 1.
		state.w68 = state.w33 & ~state.w91;
		state.w82 = state.w49 | state.w33;
		// w20 is read here as an input and receives its own fold only much later; the folded w101
		// then reaches w51 through w93 and w75, and w29 through w87, w135 and w74.
		state.w101 = state.w101 ^ state.w20;
		state.w93 = state.w101 ^ state.w93;
		state.w75 = state.w93 ^ state.w75;
		// w15 acts as a mask here with its value from before this call; it is XOR-updated from
		// w116 in the w43 block, and every read that needs the incoming value must stay before
		// that write.
		state.w75 = state.w75 & ~state.w15;
		// w65 is consumed here and only overwritten later with w29 & ~w10, so this read sees the
		// incoming value.
		state.w75 = state.w65 ^ state.w75;
		state.w51 = state.w75 ^ state.w51;
		state.w87 = state.w101 ^ state.w87;
		state.w135 = state.w87 ^ state.w135;
		state.w74 = state.w135 ^ state.w74;
		state.w29 = state.w74 ^ state.w29;
		// w74 was just used to carry w135 into w29; from here it holds a new value built from the
		// updated w29, which a later fold from w81 accumulates into.
		state.w74 = state.w29 & ~state.w53;
		// This group reads w11 as an input several times; w11 is not overwritten until the w34/w0
		// group, so every read here sees its incoming value.
		state.w78 = state.w11 & ~state.w78;
		state.w78 = state.w92 ^ state.w78;
		state.w92 = state.w138 & ~state.w11;
		state.w92 = state.w81 ^ state.w92;
		state.w92 = state.w37 & state.w92;
		state.w128 = state.w11 & ~state.w128;
		state.w128 = state.w133 ^ state.w128;
		state.w81 = state.w11 & state.w81;
		state.w81 = state.w77 ^ state.w81;
		state.w81 = state.w37 & state.w81;
		state.w129 = state.w11 & state.w129;
		state.w129 = state.w83 ^ state.w129;
		state.w81 = state.w129 ^ state.w81;
		// The order of these two lines matters: w129 takes the OR of w59 with the value x from the
		// line above before w81 is narrowed to the AND. Later w81 becomes w138 ^ (w59 & x) and
		// w129 becomes w138 ^ (w59 | x), with the same x and the same w138.
		state.w129 = state.w59 | state.w81;
		state.w81 = state.w59 & state.w81;
		state.w140 = state.w11 & ~state.w140;
		state.w140 = state.w139 ^ state.w140;
		state.w92 = state.w140 ^ state.w92;
		state.w140 = state.w11 & ~state.w136;
		state.w140 = state.w127 ^ state.w140;
		state.w140 = state.w37 & ~state.w140;
		// w140 is left holding this value: it is first used as a mask against w59 and then, still
		// unchanged, combined with w59 again before the fold into w62.
		state.w140 = state.w78 ^ state.w140;
		state.w78 = state.w140 & ~state.w59;
		state.w78 = state.w92 ^ state.w78;
		// w52 is XOR-accumulated rather than replaced, so its incoming value is part of its
		// outgoing value; the new w52 then drives the long group below together with w15, w44, w28
		// and w60.
		state.w52 = state.w78 ^ state.w52;
		// w78 is reused three times as a temporary: w52 ^ w15 to fold into w88, then w52 | w15,
		// and later w52 & ~w15; each read of w78 sees whichever was assigned last.
		state.w78 = state.w52 ^ state.w15;
		state.w88 = state.w78 ^ state.w88;
		state.w78 = state.w52 | state.w15;
		state.w127 = state.w44 & ~state.w78;
		state.w127 = state.w28 & ~state.w127;
		state.w127 = state.w70 ^ state.w127;
		state.w139 = state.w52 ^ state.w44;
		state.w83 = state.w15 & ~state.w52;
		state.w77 = state.w83 & ~state.w28;
		state.w77 = state.w60 & state.w77;
		state.w72 = state.w83 ^ state.w72;
		state.w133 = state.w44 & state.w83;
		state.w135 = state.w44 & ~state.w83;
		state.w119 = state.w135 ^ state.w119;
		state.w119 = state.w60 & ~state.w119;
		state.w119 = state.w127 ^ state.w119;
		// w133, w127 and w83 all start from the same w44 & w83 product, taken before w83 is
		// overwritten, and then diverge through their own later updates.
		state.w127 = state.w44 & state.w83;
		state.w83 = state.w44 & state.w83;
		// w135 is the overlap w52 & w15; w87 and w135 itself both take w44 & w135 next, but w87 is
		// then extended with w78 and w135 with w52.
		state.w135 = state.w52 & state.w15;
		state.w127 = state.w135 ^ state.w127;
		state.w127 = state.w127 & ~state.w28;
		state.w87 = state.w44 & state.w135;
		state.w87 = state.w78 ^ state.w87;
		state.w87 = state.w28 | state.w87;
		state.w87 = state.w70 ^ state.w87;
		state.w135 = state.w44 & state.w135;
		state.w135 = state.w52 ^ state.w135;
		state.w135 = state.w28 | state.w135;
		state.w135 = state.w134 ^ state.w135;
		state.w135 = state.w60 & ~state.w135;
		state.w108 = state.w52 ^ state.w108;
		state.w134 = state.w108 & ~state.w28;
		state.w134 = state.w60 & state.w134;
		state.w70 = state.w108 & ~state.w28;
		// w78 changes meaning here to w52 & ~w15, and the next line relies on it.
		state.w78 = state.w52 & ~state.w15;
		// Since w78 is w52 & ~w15, this OR reduces to w15 | w52. Example: w52 = 1, w15 = 0 gives
		// w78 = 1 and w101 = 1; with both 0 it gives 0.
		state.w101 = state.w15 | state.w78;
		state.w133 = state.w101 ^ state.w133;
		state.w70 = state.w133 ^ state.w70;
		state.w70 = state.w60 & state.w70;
		state.w70 = state.w87 ^ state.w70;
		state.w87 = state.w101 & ~state.w28;
		state.w87 = state.w139 ^ state.w87;
		state.w135 = state.w87 ^ state.w135;
		state.w79 = state.w101 ^ state.w79;
		state.w79 = state.w60 & ~state.w79;
		state.w79 = state.w72 ^ state.w79;
		state.w79 = state.w36 & ~state.w79;
		// w101 is narrowed by w44 and then w28 before being XORed with w139, which still holds w52
		// ^ w44 from above.
		state.w101 = state.w44 & state.w101;
		state.w101 = state.w28 & state.w101;
		state.w101 = state.w139 ^ state.w101;
		state.w77 = state.w101 ^ state.w77;
		state.w77 = state.w36 & state.w77;
		state.w77 = state.w119 ^ state.w77;
		// w10 is XOR-accumulated with the result of the w52 group; the lines that follow derive a
		// set of masks from the new w10 paired with w51 and w29.
		state.w10 = state.w77 ^ state.w10;
		state.w77 = state.w51 & ~state.w10;
		state.w119 = state.w10 | state.w51;
		// With w119 = w10 | w51 this gives w51 & ~w10, the same bits as w77 two lines above.
		// Example: w51 = 1, w10 = 0 gives w119 = 1 and w101 = 1; w51 = 1, w10 = 1 gives 0.
		state.w101 = state.w119 & ~state.w10;
		state.w139 = state.w51 ^ state.w10;
		state.w72 = state.w51 & state.w10;
		// w72 is w51 & w10, so this reduces to w10 & ~w51.
		state.w87 = state.w10 & ~state.w72;
		// w133 and w65 receive the same value, w29 & ~w10; w65 is overwritten only after its read
		// near the top, and w133 is later combined with w79.
		state.w133 = state.w29 & ~state.w10;
		state.w75 = state.w10 | state.w29;
		state.w65 = state.w29 & ~state.w10;
		state.w93 = state.w44 & ~state.w78;
		state.w127 = state.w93 ^ state.w127;
		state.w94 = state.w127 ^ state.w94;
		state.w94 = state.w36 & ~state.w94;
		state.w94 = state.w135 ^ state.w94;
		// w12 receives its fold here; every read of w12 below, as in the w1 and w9 groups, sees
		// the folded value.
		state.w12 = state.w94 ^ state.w12;
		state.w83 = state.w78 ^ state.w83;
		state.w83 = state.w28 & state.w83;
		state.w83 = state.w108 ^ state.w83;
		state.w134 = state.w83 ^ state.w134;
		state.w134 = state.w36 & ~state.w134;
		state.w134 = state.w70 ^ state.w134;
		state.w21 = state.w134 ^ state.w21;
		// w134 and w70 start as the same w21 & ~w35 and w83 as w21 & w35; all three are carried
		// much further and finished with different terms in the w57 and w2 groups.
		state.w134 = state.w21 & ~state.w35;
		state.w70 = state.w21 & ~state.w35;
		state.w83 = state.w21 & state.w35;
		state.w108 = state.w44 & state.w78;
		state.w108 = state.w78 ^ state.w108;
		state.w108 = state.w28 & state.w108;
		state.w108 = state.w60 & ~state.w108;
		state.w108 = state.w88 ^ state.w108;
		state.w79 = state.w108 ^ state.w79;
		// w25 is XOR-updated here, before any read of it, and is then used only as a mask in the
		// w39 group and after.
		state.w25 = state.w79 ^ state.w25;
		// Reads w140 from the w11 group and w59 before w59 gets its own fold from w88 further
		// down, so w62 depends on the incoming w59.
		state.w140 = state.w59 & ~state.w140;
		state.w140 = state.w92 ^ state.w140;
		// The new w62 drives the next long group: most temporaries below are AND, OR or XOR of w62
		// with w38, w54 or w30, finished under a w18 mask.
		state.w62 = state.w140 ^ state.w62;
		state.w140 = state.w38 & state.w62;
		state.w92 = state.w54 & ~state.w62;
		state.w79 = state.w38 & state.w92;
		state.w79 = state.w79 & ~state.w30;
		state.w137 = state.w137 & ~state.w62;
		state.w137 = state.w80 ^ state.w137;
		state.w122 = state.w122 & state.w62;
		state.w122 = state.w80 ^ state.w122;
		// w80 is reused: the folds into w137 and w122 just consumed its previous value, and from
		// here it holds w54 ^ w62.
		state.w80 = state.w54 ^ state.w62;
		state.w105 = state.w80 ^ state.w105;
		state.w108 = state.w30 & ~state.w105;
		// Three fields start from the same w38 & w80; w88 is later folded with w89, w78 is read
		// as-is by the w127 chain, and w94 is extended immediately.
		state.w88 = state.w38 & state.w80;
		state.w78 = state.w38 & state.w80;
		state.w94 = state.w38 & state.w80;
		state.w94 = state.w92 ^ state.w94;
		state.w94 = state.w94 & state.w30;
		state.w94 = state.w98 ^ state.w94;
		state.w94 = state.w18 & ~state.w94;
		// w80 is narrowed and rebuilt in place, so after the next line it holds w54 ^ (w38 & ~(w54
		// ^ w62)), the value the w108, w88 and w105 chains consume.
		state.w80 = state.w38 & ~state.w80;
		state.w80 = state.w54 ^ state.w80;
		state.w108 = state.w80 ^ state.w108;
		state.w98 = state.w38 & ~state.w62;
		state.w98 = state.w62 ^ state.w98;
		state.w84 = state.w62 & ~state.w84;
		state.w84 = state.w85 ^ state.w84;
		state.w95 = state.w62 & ~state.w95;
		state.w95 = state.w89 ^ state.w95;
		state.w95 = state.w18 & state.w95;
		state.w95 = state.w122 ^ state.w95;
		state.w31 = state.w95 ^ state.w31;
		state.w110 = state.w110 & ~state.w62;
		state.w110 = state.w89 ^ state.w110;
		state.w110 = state.w18 & state.w110;
		state.w110 = state.w137 ^ state.w110;
		state.w27 = state.w110 ^ state.w27;
		state.w110 = state.w27 | state.w87;
		state.w137 = state.w27 | state.w35;
		// w89 is w62 | w54 and stays unchanged until the w34 group, so the w103, w88, w108 and
		// w127 chains below all read this same value.
		state.w89 = state.w62 | state.w54;
		state.w103 = state.w89 ^ state.w103;
		state.w86 = state.w103 ^ state.w86;
		state.w79 = state.w103 ^ state.w79;
		state.w79 = state.w18 & state.w79;
		state.w103 = state.w38 & state.w89;
		state.w103 = state.w92 ^ state.w103;
		state.w95 = state.w103 & state.w30;
		state.w88 = state.w89 ^ state.w88;
		state.w88 = state.w30 & ~state.w88;
		state.w88 = state.w80 ^ state.w88;
		state.w88 = state.w18 & ~state.w88;
		state.w88 = state.w108 ^ state.w88;
		state.w88 = state.w88 & ~state.w46;
		// Because w89 is w62 | w54, this reduces to w54 & ~w62, the same bits already held in w92.
		state.w108 = state.w89 & ~state.w62;
		state.w122 = state.w38 & ~state.w108;
		state.w122 = state.w30 & ~state.w122;
		state.w85 = state.w38 & ~state.w108;
		state.w85 = state.w92 ^ state.w85;
		state.w85 = state.w85 & ~state.w30;
		state.w85 = state.w103 ^ state.w85;
		state.w85 = state.w18 & ~state.w85;
		state.w71 = state.w108 ^ state.w71;
		state.w71 = state.w30 | state.w71;
		state.w71 = state.w105 ^ state.w71;
		// w103 and w105 both take w38 & w105 from this mask; w103 is folded with w93 later while
		// w105 continues through w108, w30, w80, w18 and w71.
		state.w105 = state.w62 & ~state.w54;
		state.w103 = state.w38 & state.w105;
		state.w105 = state.w38 & state.w105;
		state.w105 = state.w108 ^ state.w105;
		state.w105 = state.w30 & ~state.w105;
		state.w105 = state.w80 ^ state.w105;
		state.w105 = state.w18 & state.w105;
		state.w105 = state.w71 ^ state.w105;
		state.w88 = state.w105 ^ state.w88;
		// w59 is folded only here; its earlier reads as a mask saw the incoming value, and its
		// later reads in the w43 group see the folded one.
		state.w59 = state.w88 ^ state.w59;
		state.w130 = state.w62 & ~state.w130;
		state.w130 = state.w109 ^ state.w130;
		state.w130 = state.w18 & ~state.w130;
		state.w130 = state.w84 ^ state.w130;
		// w11 still holds its incoming value at this point, since it is first overwritten in the
		// w34 group.
		state.w130 = state.w130 ^ state.w11;
		state.w69 = state.w69 & state.w62;
		state.w69 = state.w66 ^ state.w69;
		state.w69 = state.w18 & ~state.w69;
		// w66 is w38 & w62, the same bits w140 has held since the fold into w62; w66 is then
		// reworked with w127 and w30 before it reaches w94.
		state.w66 = state.w38 & state.w62;
		state.w116 = state.w62 & ~state.w116;
		state.w116 = state.w114 ^ state.w116;
		state.w69 = state.w116 ^ state.w69;
		state.w41 = state.w69 ^ state.w41;
		// w41 has just been folded, and the following group pairs it with w49, w33, w76, w91, w111
		// and w132, several of which are overwritten inside the group, so each line must stay
		// after the reads of the fields it overwrites.
		state.w69 = state.w41 | state.w76;
		state.w69 = state.w49 ^ state.w69;
		state.w82 = state.w41 | state.w82;
		state.w82 = state.w132 ^ state.w82;
		state.w116 = state.w33 & ~state.w41;
		state.w116 = state.w111 ^ state.w116;
		state.w114 = state.w41 | state.w91;
		state.w114 = state.w132 ^ state.w114;
		state.w84 = state.w132 & ~state.w41;
		state.w84 = state.w68 ^ state.w84;
		state.w68 = state.w41 | state.w49;
		// w68 becomes (w41 | w49) ^ w49, which equals w41 & ~w49. Example: w41 = 1, w49 = 0 gives
		// 1 ^ 0 = 1; w41 = 1, w49 = 1 gives 1 ^ 1 = 0.
		state.w68 = state.w49 ^ state.w68;
		state.w109 = state.w76 & ~state.w41;
		state.w88 = state.w132 ^ state.w41;
		state.w105 = state.w49 & ~state.w41;
		state.w105 = state.w111 ^ state.w105;
		// w111 is overwritten only after its reads in the w116 and w105 lines above; moving this
		// line earlier would change both.
		state.w111 = state.w91 & ~state.w41;
		state.w71 = state.w33 & ~state.w41;
		state.w80 = state.w41 | state.w132;
		// Together with the next line this gives w49 ^ (w49 & ~w41), which is w49 & w41.
		state.w108 = state.w49 & ~state.w41;
		state.w108 = state.w49 ^ state.w108;
		// w76 is read for w69 and w109 before this line narrows it; on the next line it becomes
		// w132 ^ (w76 & ~w41), where w132 still holds its incoming value.
		state.w76 = state.w76 & ~state.w41;
		state.w76 = state.w132 ^ state.w76;
		// Every read of the incoming w132 in this group happens above this line; after it, w132
		// holds w49 ^ (w33 & ~w41).
		state.w132 = state.w33 & ~state.w41;
		state.w132 = state.w49 ^ state.w132;
		state.w92 = state.w49 & ~state.w41;
		state.w135 = state.w41 | state.w33;
		state.w127 = state.w54 & state.w62;
		// With w127 = w54 & w62 this reduces to w62 & ~w54.
		state.w93 = state.w62 & ~state.w127;
		state.w126 = state.w93 ^ state.w126;
		state.w126 = state.w30 & ~state.w126;
		state.w126 = state.w140 ^ state.w126;
		state.w126 = state.w18 & state.w126;
		state.w103 = state.w93 ^ state.w103;
		state.w122 = state.w103 ^ state.w122;
		state.w122 = state.w18 & ~state.w122;
		state.w103 = state.w127 & state.w30;
		state.w103 = state.w78 ^ state.w103;
		state.w103 = state.w18 & state.w103;
		state.w103 = state.w86 ^ state.w103;
		// w46 is read here as an OR mask; it receives its own fold only at the end of the w43
		// group, so this sees the incoming value.
		state.w103 = state.w46 | state.w103;
		state.w66 = state.w127 ^ state.w66;
		state.w66 = state.w30 | state.w66;
		// w86 is reused: it first holds w127 ^ w38 and, a few lines later, w127 ^ w38 ^ w30, which
		// is then folded into w79.
		state.w86 = state.w127 ^ state.w38;
		state.w66 = state.w86 ^ state.w66;
		state.w94 = state.w66 ^ state.w94;
		state.w94 = state.w46 | state.w94;
		state.w86 = state.w86 ^ state.w30;
		state.w79 = state.w86 ^ state.w79;
		state.w103 = state.w79 ^ state.w103;
		state.w61 = state.w103 ^ state.w61;
		state.w103 = state.w127 & ~state.w30;
		// w103 takes w127 & ~w30 on the line above, before w127 is rewritten here; the order makes
		// w103 use the plain w54 & w62 value.
		state.w127 = state.w38 & state.w127;
		state.w127 = state.w89 ^ state.w127;
		state.w103 = state.w127 ^ state.w103;
		state.w85 = state.w103 ^ state.w85;
		state.w94 = state.w85 ^ state.w94;
		state.w14 = state.w94 ^ state.w14;
		state.w95 = state.w127 ^ state.w95;
		state.w122 = state.w95 ^ state.w122;
		state.w95 = state.w30 & ~state.w62;
		state.w95 = state.w98 ^ state.w95;
		state.w126 = state.w95 ^ state.w126;
		state.w126 = state.w126 & ~state.w46;
		state.w126 = state.w122 ^ state.w126;
		// w1 receives its fold here; the next three lines derive w126 and w95 as w12 | w1 and w122
		// as w1 & ~w12 from the new w1 and w12.
		state.w1 = state.w126 ^ state.w1;
		state.w126 = state.w12 | state.w1;
		state.w122 = state.w1 & ~state.w12;
		state.w95 = state.w12 | state.w1;
		state.w138 = state.w11 & state.w138;
		state.w138 = state.w136 ^ state.w138;
		state.w138 = state.w37 & ~state.w138;
		state.w138 = state.w128 ^ state.w138;
		state.w81 = state.w138 ^ state.w81;
		state.w34 = state.w81 ^ state.w34;
		// A new group starts from w81 = w34 ^ w0, combined with w56, w8 and w26; w34 has just been
		// folded from the previous group's w81.
		state.w81 = state.w34 ^ state.w0;
		state.w128 = state.w56 & state.w81;
		state.w136 = state.w81 | state.w8;
		state.w11 = state.w56 & ~state.w81;
		// XORing w81 with w56 & ~w81 gives w56 | w81, which the next line masks with ~w8. Example:
		// w56 = 1, w81 = 0 gives 1 before the mask.
		state.w11 = state.w81 ^ state.w11;
		state.w11 = state.w11 & ~state.w8;
		state.w98 = state.w56 & state.w81;
		state.w98 = state.w0 ^ state.w98;
		state.w98 = state.w98 & state.w26;
		state.w81 = state.w81 ^ state.w56;
		// w127 alternates between w0 & ~w34 here and w34 & ~w0 a few lines down, and each version
		// is consumed before the switch.
		state.w127 = state.w0 & ~state.w34;
		state.w94 = state.w56 & state.w127;
		state.w94 = state.w0 ^ state.w94;
		state.w94 = state.w8 | state.w94;
		state.w85 = state.w56 & state.w127;
		state.w85 = state.w85 & ~state.w8;
		state.w128 = state.w127 ^ state.w128;
		state.w128 = state.w128 & ~state.w8;
		state.w127 = state.w34 & ~state.w0;
		state.w103 = state.w56 & state.w127;
		state.w89 = state.w8 & state.w103;
		state.w89 = state.w103 ^ state.w89;
		state.w89 = state.w26 & ~state.w89;
		state.w85 = state.w103 ^ state.w85;
		state.w85 = state.w85 & state.w26;
		state.w79 = state.w56 & state.w127;
		state.w127 = state.w56 & state.w127;
		state.w86 = state.w56 & ~state.w34;
		state.w66 = state.w34 | state.w0;
		state.w78 = state.w56 & state.w66;
		state.w94 = state.w78 ^ state.w94;
		state.w78 = state.w56 & ~state.w66;
		state.w93 = state.w8 | state.w78;
		state.w93 = state.w81 ^ state.w93;
		state.w85 = state.w93 ^ state.w85;
		// With w66 = w34 | w0 this reduces to w34 & ~w0, the value w127 was given above before w56
		// narrowed it.
		state.w93 = state.w66 & ~state.w0;
		state.w79 = state.w93 ^ state.w79;
		state.w128 = state.w79 ^ state.w128;
		state.w128 = state.w26 & ~state.w128;
		state.w128 = state.w94 ^ state.w128;
		state.w86 = state.w93 ^ state.w86;
		state.w86 = state.w8 & ~state.w86;
		// w144 and w142 are read as inputs in the fold into w4 and then reused; from the next line
		// they hold masks of w4 against w29 and w10.
		state.w144 = state.w34 & state.w144;
		state.w144 = state.w142 ^ state.w144;
		state.w4 = state.w144 ^ state.w4;
		state.w144 = state.w4 & ~state.w29;
		state.w142 = state.w144 & ~state.w10;
		state.w144 = state.w144 ^ state.w10;
		state.w94 = state.w29 & state.w4;
		// w94 is w29 & w4, so this gives w4 & ~w29, the same bits w144 was first given.
		state.w79 = state.w4 & ~state.w94;
		state.w133 = state.w79 ^ state.w133;
		state.w79 = state.w94 ^ state.w10;
		// Together with the next line this is w94 ^ (w94 & ~w10), which reduces to w94 & w10, that
		// is w29 & w4 & w10.
		state.w140 = state.w94 & ~state.w10;
		state.w140 = state.w94 ^ state.w140;
		state.w94 = state.w10 | state.w4;
		state.w94 = state.w29 ^ state.w94;
		state.w118 = state.w29 & ~state.w4;
		state.w142 = state.w118 ^ state.w142;
		// Likewise w4 ^ (w4 & ~w10) reduces to w4 & w10.
		state.w118 = state.w4 & ~state.w10;
		state.w118 = state.w4 ^ state.w118;
		state.w107 = state.w29 ^ state.w4;
		state.w115 = state.w107 & ~state.w10;
		// w113 holds w4 | w29 just long enough to feed w75, w117 and w115 and is then reassigned
		// to w10 | w4.
		state.w113 = state.w4 | state.w29;
		state.w75 = state.w113 ^ state.w75;
		state.w117 = state.w113 & ~state.w10;
		state.w117 = state.w4 ^ state.w117;
		state.w115 = state.w113 ^ state.w115;
		state.w113 = state.w10 | state.w4;
		state.w131 = state.w10 | state.w4;
		state.w131 = state.w107 ^ state.w131;
		// w107 becomes w34 ^ (w56 & ~w34), which is w34 | w56; example: w34 = 0, w56 = 1 gives 1.
		state.w107 = state.w56 & ~state.w34;
		state.w107 = state.w34 ^ state.w107;
		state.w86 = state.w107 ^ state.w86;
		// w112 = w107 ^ (w8 & w107) reduces to w107 & ~w8; it is read once by the w100 chain and
		// then reassigned in the w39 group.
		state.w112 = state.w8 & state.w107;
		state.w112 = state.w107 ^ state.w112;
		state.w107 = state.w107 | state.w8;
		state.w107 = state.w78 ^ state.w107;
		state.w107 = state.w26 & ~state.w107;
		state.w107 = state.w86 ^ state.w107;
		// w7 is read here and in the next groups as a mask with its incoming value; it is
		// overwritten only after its last such read, in the w0 & w34 group.
		state.w107 = state.w7 & state.w107;
		state.w107 = state.w128 ^ state.w107;
		state.w24 = state.w107 ^ state.w24;
		// w95 holds w12 | w1 from above, so this gives w24 | w12 | w1, with w24 freshly folded on
		// the previous line.
		state.w95 = state.w24 | state.w95;
		state.w67 = state.w34 & ~state.w67;
		state.w67 = state.w125 ^ state.w67;
		state.w5 = state.w67 ^ state.w5;
		// w125 = w67 ^ (w67 & ~w53) reduces to w67 & w53, that is w29 & w5 & w53; w86 further down
		// receives the plain w29 & w5 again.
		state.w67 = state.w29 & state.w5;
		state.w125 = state.w67 & ~state.w53;
		state.w125 = state.w67 ^ state.w125;
		// w67 now becomes w61 & w5 and keeps that value until the w19 group reads it.
		state.w67 = state.w61 & state.w5;
		state.w107 = state.w53 | state.w5;
		state.w128 = state.w53 | state.w5;
		state.w86 = state.w29 & ~state.w5;
		state.w107 = state.w86 ^ state.w107;
		state.w86 = state.w29 & state.w5;
		state.w78 = state.w5 & ~state.w53;
		state.w141 = state.w56 & ~state.w34;
		state.w100 = state.w8 & ~state.w141;
		state.w100 = state.w34 ^ state.w100;
		state.w100 = state.w26 & state.w100;
		state.w100 = state.w112 ^ state.w100;
		state.w100 = state.w7 & ~state.w100;
		state.w141 = state.w141 & ~state.w8;
		state.w141 = state.w103 ^ state.w141;
		state.w141 = state.w26 & ~state.w141;
		state.w141 = state.w11 ^ state.w141;
		state.w141 = state.w7 & state.w141;
		state.w141 = state.w85 ^ state.w141;
		state.w39 = state.w141 ^ state.w39;
		// w141 is reused: the fold into w39 consumed its previous value, and now it holds w55 ^
		// w39.
		state.w141 = state.w55 ^ state.w39;
		state.w85 = state.w141 & ~state.w63;
		state.w11 = state.w61 & state.w39;
		state.w103 = state.w5 ^ state.w39;
		state.w112 = state.w103 ^ state.w61;
		state.w99 = state.w61 & ~state.w103;
		state.w99 = state.w5 ^ state.w99;
		state.w120 = state.w39 | state.w55;
		state.w145 = state.w63 | state.w39;
		// w143 = w39 & ~w5; the w146 line below then computes w39 & ~w143, which reduces to w39 &
		// w5, the same bits w147 starts from.
		state.w143 = state.w39 & ~state.w5;
		state.w11 = state.w143 ^ state.w11;
		state.w102 = state.w61 & state.w143;
		state.w102 = state.w39 ^ state.w102;
		state.w106 = state.w61 & ~state.w143;
		state.w106 = state.w5 ^ state.w106;
		state.w106 = state.w25 & state.w106;
		state.w146 = state.w39 & ~state.w143;
		state.w147 = state.w5 & state.w39;
		state.w147 = state.w61 & state.w147;
		// w148 = w5 & ~w39 seeds many fields; four of them start from the same w61 & w148 and are
		// finished with different terms, and w103 is read as w5 ^ w39 before it is itself
		// reassigned from that product.
		state.w148 = state.w5 & ~state.w39;
		state.w149 = state.w61 & ~state.w148;
		state.w149 = state.w103 ^ state.w149;
		state.w150 = state.w61 & ~state.w148;
		state.w151 = state.w39 | state.w148;
		state.w152 = state.w61 & state.w151;
		state.w151 = state.w61 & state.w151;
		state.w151 = state.w143 ^ state.w151;
		state.w151 = state.w25 & state.w151;
		state.w153 = state.w61 & state.w148;
		state.w153 = state.w25 & ~state.w153;
		state.w154 = state.w61 & state.w148;
		// w148 ^ (w61 & w148) reduces to w148 & ~w61 before the w25 mask is applied.
		state.w154 = state.w148 ^ state.w154;
		state.w154 = state.w25 & ~state.w154;
		state.w155 = state.w61 & ~state.w148;
		// w148 ^ (w61 & ~w148) reduces to w148 | w61. Example: w148 = 0, w61 = 1 gives 0 ^ 1 = 1.
		state.w155 = state.w148 ^ state.w155;
		state.w156 = state.w61 & state.w148;
		state.w156 = state.w103 ^ state.w156;
		state.w103 = state.w61 & state.w148;
		state.w103 = state.w146 ^ state.w103;
		state.w146 = state.w61 & state.w39;
		// This reduces to w39 & ~w61 before the w25 mask is applied.
		state.w146 = state.w39 ^ state.w146;
		state.w146 = state.w25 & state.w146;
		// w157 first holds w5 | w39 for the fold into w150, which still holds w61 & ~w148, and is
		// then turned into w39 ^ (w61 & ~(w5 | w39)).
		state.w157 = state.w5 | state.w39;
		state.w150 = state.w157 ^ state.w150;
		state.w157 = state.w61 & ~state.w157;
		state.w157 = state.w39 ^ state.w157;
		state.w73 = state.w73 & state.w34;
		state.w73 = state.w96 ^ state.w73;
		// w57 is folded here and drives the next group, which pairs it with w35, w27 and w21 and
		// with the w41-derived masks prepared earlier.
		state.w57 = state.w73 ^ state.w57;
		state.w80 = state.w57 | state.w80;
		state.w80 = state.w76 ^ state.w80;
		state.w73 = state.w57 & ~state.w35;
		// With w73 = w57 & ~w35, w73 ^ (w73 & ~w27) reduces to w73 & w27, so w96 is w57 & w27 &
		// ~w35.
		state.w96 = state.w73 & ~state.w27;
		state.w96 = state.w73 ^ state.w96;
		state.w158 = state.w96 | state.w21;
		state.w73 = state.w27 | state.w73;
		state.w73 = state.w57 ^ state.w73;
		state.w73 = state.w21 & ~state.w73;
		state.w92 = state.w57 & ~state.w92;
		state.w92 = state.w69 ^ state.w92;
		state.w92 = state.w21 & state.w92;
		state.w68 = state.w57 & ~state.w68;
		state.w68 = state.w76 ^ state.w68;
		state.w92 = state.w68 ^ state.w92;
		state.w69 = state.w57 & ~state.w49;
		state.w69 = state.w114 ^ state.w69;
		state.w69 = state.w69 ^ state.w21;
		// w135 still holds w41 | w33 and w88 holds w132 ^ w41 from the w41 group; both are
		// reassigned in this group after these reads.
		state.w159 = state.w135 & ~state.w57;
		state.w159 = state.w88 ^ state.w159;
		state.w135 = state.w57 & state.w135;
		state.w135 = state.w109 ^ state.w135;
		state.w116 = state.w116 & state.w57;
		state.w116 = state.w91 ^ state.w116;
		state.w116 = state.w21 | state.w116;
		state.w116 = state.w159 ^ state.w116;
		state.w88 = state.w57 & state.w88;
		state.w88 = state.w111 ^ state.w88;
		state.w88 = state.w88 & ~state.w21;
		state.w111 = state.w57 | state.w21;
		state.w111 = state.w96 ^ state.w111;
		state.w132 = state.w132 & state.w57;
		state.w132 = state.w21 | state.w132;
		state.w132 = state.w135 ^ state.w132;
		state.w132 = state.w24 | state.w132;
		state.w132 = state.w92 ^ state.w132;
		state.w36 = state.w132 ^ state.w36;
		// The same w132 & ~w27 seeds w92, w135, w159 and w96 on the next lines, each of which is
		// then finished differently.
		state.w132 = state.w35 & state.w57;
		state.w92 = state.w132 & ~state.w27;
		state.w135 = state.w132 & ~state.w27;
		state.w159 = state.w132 & ~state.w27;
		state.w159 = state.w159 & ~state.w21;
		state.w159 = state.w96 ^ state.w159;
		state.w96 = state.w132 & ~state.w27;
		// w91 leaves its role as a w41 mask here, after its last read in the w116 line above, and
		// becomes w57 ^ w35.
		state.w91 = state.w57 ^ state.w35;
		state.w92 = state.w91 ^ state.w92;
		state.w92 = state.w21 & state.w92;
		state.w160 = state.w91 & ~state.w27;
		state.w161 = state.w91 ^ state.w27;
		state.w73 = state.w161 ^ state.w73;
		state.w161 = state.w108 & state.w57;
		state.w161 = state.w109 ^ state.w161;
		state.w108 = state.w108 & state.w57;
		state.w108 = state.w82 ^ state.w108;
		state.w108 = state.w108 | state.w21;
		state.w108 = state.w161 ^ state.w108;
		state.w108 = state.w108 & ~state.w24;
		state.w161 = state.w35 & ~state.w57;
		// With w161 = w35 & ~w57, w35 & ~w161 reduces to w35 & w57, the same bits as w132 above;
		// w82 then seeds three separate w27 | w82 chains.
		state.w82 = state.w35 & ~state.w161;
		state.w137 = state.w82 ^ state.w137;
		state.w135 = state.w82 ^ state.w135;
		state.w109 = state.w21 & ~state.w135;
		state.w134 = state.w135 ^ state.w134;
		state.w135 = state.w27 | state.w82;
		state.w135 = state.w91 ^ state.w135;
		state.w92 = state.w135 ^ state.w92;
		state.w135 = state.w27 | state.w82;
		state.w135 = state.w35 ^ state.w135;
		state.w135 = state.w21 & ~state.w135;
		state.w135 = state.w137 ^ state.w135;
		state.w82 = state.w27 | state.w82;
		state.w82 = state.w132 ^ state.w82;
		state.w83 = state.w82 ^ state.w83;
		state.w132 = state.w161 & ~state.w27;
		state.w132 = state.w35 ^ state.w132;
		state.w137 = state.w21 | state.w132;
		state.w137 = state.w35 ^ state.w137;
		state.w132 = state.w21 & state.w132;
		state.w162 = state.w161 ^ state.w27;
		state.w70 = state.w162 ^ state.w70;
		state.w162 = state.w27 | state.w161;
		state.w162 = state.w91 ^ state.w162;
		state.w91 = state.w21 & state.w162;
		// w14 is read here as an OR mask with the value it got from the fold from w94.
		state.w91 = state.w14 | state.w91;
		state.w132 = state.w162 ^ state.w132;
		state.w84 = state.w57 | state.w84;
		state.w84 = state.w114 ^ state.w84;
		state.w84 = state.w84 & ~state.w21;
		state.w84 = state.w68 ^ state.w84;
		state.w108 = state.w84 ^ state.w108;
		// w18 is folded only here; every earlier use of w18 as a mask in the w62 group saw its
		// incoming value.
		state.w18 = state.w108 ^ state.w18;
		state.w108 = state.w27 | state.w57;
		state.w108 = state.w161 ^ state.w108;
		state.w161 = state.w57 | state.w35;
		state.w96 = state.w161 ^ state.w96;
		state.w109 = state.w96 ^ state.w109;
		state.w158 = state.w161 ^ state.w158;
		state.w160 = state.w161 ^ state.w160;
		state.w160 = state.w21 & ~state.w160;
		state.w160 = state.w82 ^ state.w160;
		state.w161 = state.w21 & ~state.w161;
		state.w161 = state.w108 ^ state.w161;
		state.w71 = state.w71 & state.w57;
		state.w88 = state.w71 ^ state.w88;
		state.w88 = state.w24 | state.w88;
		state.w88 = state.w69 ^ state.w88;
		// w20 gets its fold here, after its single earlier read at the top where it was XORed into
		// w101.
		state.w20 = state.w88 ^ state.w20;
		state.w105 = state.w105 & ~state.w57;
		state.w105 = state.w76 ^ state.w105;
		state.w105 = state.w105 & ~state.w21;
		state.w105 = state.w80 ^ state.w105;
		state.w105 = state.w105 & ~state.w24;
		state.w105 = state.w116 ^ state.w105;
		state.w105 = state.w105 ^ state.w7;
		state.w116 = state.w0 & state.w34;
		// With w116 = w0 & w34, w0 & ~w116 reduces to w0 & ~w34.
		state.w80 = state.w0 & ~state.w116;
		state.w80 = state.w56 & ~state.w80;
		state.w80 = state.w93 ^ state.w80;
		state.w80 = state.w8 & ~state.w80;
		state.w80 = state.w26 & ~state.w80;
		state.w127 = state.w116 ^ state.w127;
		state.w127 = state.w8 | state.w127;
		state.w127 = state.w34 ^ state.w127;
		state.w98 = state.w127 ^ state.w98;
		state.w98 = state.w7 & ~state.w98;
		// From here w7 is a temporary; all reads of its incoming value are above.
		state.w7 = state.w56 & ~state.w116;
		state.w7 = state.w8 & ~state.w7;
		state.w7 = state.w81 ^ state.w7;
		state.w80 = state.w7 ^ state.w80;
		state.w100 = state.w80 ^ state.w100;
		state.w45 = state.w100 ^ state.w45;
		// w100 = w5 & ~w45, and w127 a few lines down becomes w5 & ~w100, which reduces to w5 &
		// w45, the same bits w96 is given further on.
		state.w100 = state.w5 & ~state.w45;
		state.w80 = state.w29 & state.w100;
		state.w7 = state.w29 & ~state.w100;
		state.w7 = state.w7 & ~state.w53;
		state.w81 = state.w29 & state.w100;
		state.w74 = state.w81 ^ state.w74;
		state.w127 = state.w5 & ~state.w100;
		state.w93 = state.w29 & ~state.w127;
		state.w78 = state.w127 ^ state.w78;
		state.w76 = state.w53 | state.w127;
		// w127 ^ (w53 | w127) reduces to w53 & ~w127. Example: w53 = 1, w127 = 0 gives 0 ^ 1 = 1;
		// w127 = 1 gives 0.
		state.w76 = state.w127 ^ state.w76;
		state.w88 = state.w127 & ~state.w53;
		state.w127 = state.w29 & ~state.w127;
		state.w69 = state.w29 & ~state.w100;
		state.w86 = state.w100 ^ state.w86;
		state.w71 = state.w86 & ~state.w53;
		// w108 is reused as w45 ^ w5 after its last use in the w57 group.
		state.w108 = state.w45 ^ state.w5;
		state.w127 = state.w108 ^ state.w127;
		state.w88 = state.w127 ^ state.w88;
		state.w127 = state.w29 & ~state.w108;
		state.w82 = state.w29 & state.w45;
		state.w82 = state.w108 ^ state.w82;
		state.w82 = state.w82 ^ state.w53;
		state.w96 = state.w45 & state.w5;
		state.w84 = state.w29 & state.w96;
		state.w93 = state.w96 ^ state.w93;
		state.w93 = state.w93 & ~state.w53;
		state.w93 = state.w81 ^ state.w93;
		state.w96 = state.w29 & state.w96;
		state.w81 = state.w5 | state.w45;
		state.w80 = state.w81 ^ state.w80;
		state.w84 = state.w81 ^ state.w84;
		state.w84 = state.w53 & ~state.w84;
		state.w84 = state.w86 ^ state.w84;
		state.w86 = state.w29 & ~state.w81;
		state.w68 = state.w45 & ~state.w5;
		state.w114 = state.w29 & state.w68;
		state.w114 = state.w108 ^ state.w114;
		state.w7 = state.w114 ^ state.w7;
		state.w114 = state.w29 & state.w68;
		state.w114 = state.w81 ^ state.w114;
		state.w114 = state.w53 & ~state.w114;
		// w68 is w45 & ~w5, so w5 | w68 gives w5 | w45, the same value w81 already held, so w81 is
		// unchanged by this line.
		state.w81 = state.w5 | state.w68;
		state.w127 = state.w81 ^ state.w127;
		state.w71 = state.w127 ^ state.w71;
		state.w86 = state.w81 ^ state.w86;
		state.w127 = state.w86 & ~state.w53;
		state.w127 = state.w80 ^ state.w127;
		state.w114 = state.w86 ^ state.w114;
		state.w69 = state.w81 ^ state.w69;
		state.w69 = state.w69 & ~state.w53;
		state.w69 = state.w96 ^ state.w69;
		// w128 still holds w53 | w5 from the w39 group, so its fold mixes that with w100 ^ (w29 &
		// ~w68).
		state.w68 = state.w29 & ~state.w68;
		state.w68 = state.w100 ^ state.w68;
		state.w128 = state.w68 ^ state.w128;
		// w116 is still w0 & w34, so this is w56 & ~(w0 & w34); the chain ends in the fold into
		// w43.
		state.w116 = state.w56 & ~state.w116;
		state.w116 = state.w66 ^ state.w116;
		state.w136 = state.w116 ^ state.w136;
		state.w89 = state.w136 ^ state.w89;
		state.w98 = state.w89 ^ state.w98;
		// w43 is folded here and then paired with w77, w119, w10, w72, w139, w101 and w51, which
		// still hold masks from the w10 group, mostly under a w27 mask.
		state.w43 = state.w98 ^ state.w43;
		// w98 and w89 start from the same w43 & w77; the same pattern repeats for w100 and w89
		// with w43 & w139 and for w66 and w72 with w43 & ~w72.
		state.w98 = state.w43 & state.w77;
		state.w98 = state.w27 | state.w98;
		state.w89 = state.w43 & state.w77;
		state.w89 = state.w87 ^ state.w89;
		state.w136 = state.w43 & ~state.w119;
		state.w136 = state.w136 & ~state.w27;
		state.w116 = state.w43 & state.w10;
		state.w116 = state.w51 ^ state.w116;
		state.w116 = state.w116 & ~state.w27;
		state.w66 = state.w43 & ~state.w72;
		state.w66 = state.w10 ^ state.w66;
		state.w100 = state.w43 & state.w139;
		state.w100 = state.w100 & ~state.w27;
		state.w100 = state.w89 ^ state.w100;
		state.w100 = state.w100 | state.w35;
		state.w89 = state.w43 & state.w139;
		state.w89 = state.w87 ^ state.w89;
		state.w89 = state.w27 & ~state.w89;
		state.w72 = state.w43 & ~state.w72;
		state.w72 = state.w77 ^ state.w72;
		state.w96 = state.w43 & ~state.w139;
		state.w101 = state.w43 & ~state.w101;
		state.w101 = state.w10 ^ state.w101;
		state.w101 = state.w27 | state.w101;
		state.w101 = state.w51 ^ state.w101;
		state.w101 = state.w101 & ~state.w35;
		state.w81 = state.w43 & state.w10;
		state.w81 = state.w119 ^ state.w81;
		state.w86 = state.w27 & ~state.w81;
		state.w81 = state.w27 & state.w81;
		// w87 is read twice above as w10 & ~w51 and only now absorbs w43; later lines in this
		// group see w87 ^ w43.
		state.w87 = state.w87 ^ state.w43;
		state.w81 = state.w87 ^ state.w81;
		state.w80 = state.w87 & ~state.w27;
		state.w108 = state.w27 | state.w87;
		state.w108 = state.w66 ^ state.w108;
		state.w66 = state.w43 & state.w119;
		state.w162 = state.w66 & ~state.w27;
		state.w162 = state.w96 ^ state.w162;
		state.w162 = state.w59 | state.w162;
		state.w66 = state.w66 & ~state.w27;
		state.w66 = state.w51 ^ state.w66;
		state.w66 = state.w66 & ~state.w35;
		state.w119 = state.w43 & state.w119;
		state.w119 = state.w77 ^ state.w119;
		state.w77 = state.w119 & ~state.w27;
		state.w77 = state.w87 ^ state.w77;
		state.w66 = state.w77 ^ state.w66;
		state.w98 = state.w119 ^ state.w98;
		state.w100 = state.w98 ^ state.w100;
		state.w162 = state.w100 ^ state.w162;
		// w16 is folded here; the next lines derive w162 and w98 both as w36 & ~w16 and w100 as
		// w36 & w16 from the new w16.
		state.w16 = state.w162 ^ state.w16;
		state.w162 = state.w36 & ~state.w16;
		state.w100 = state.w36 & state.w16;
		state.w98 = state.w36 & ~state.w16;
		state.w89 = state.w119 ^ state.w89;
		state.w89 = state.w35 | state.w89;
		state.w89 = state.w81 ^ state.w89;
		state.w81 = state.w43 & state.w51;
		state.w81 = state.w10 ^ state.w81;
		state.w110 = state.w81 ^ state.w110;
		state.w101 = state.w110 ^ state.w101;
		state.w110 = state.w139 ^ state.w43;
		state.w86 = state.w110 ^ state.w86;
		state.w86 = state.w86 & ~state.w35;
		state.w86 = state.w136 ^ state.w86;
		state.w86 = state.w86 | state.w59;
		state.w86 = state.w66 ^ state.w86;
		state.w86 = state.w86 ^ state.w56;
		state.w116 = state.w110 ^ state.w116;
		state.w116 = state.w116 | state.w35;
		state.w116 = state.w108 ^ state.w116;
		state.w116 = state.w116 & ~state.w59;
		state.w116 = state.w89 ^ state.w116;
		state.w15 = state.w116 ^ state.w15;
		state.w116 = state.w43 & ~state.w10;
		state.w116 = state.w139 ^ state.w116;
		state.w80 = state.w116 ^ state.w80;
		state.w80 = state.w80 | state.w35;
		state.w80 = state.w72 ^ state.w80;
		state.w80 = state.w80 | state.w59;
		state.w80 = state.w101 ^ state.w80;
		// w46 is folded here; its earlier reads as a mask in the w62 group all saw its incoming
		// value.
		state.w46 = state.w80 ^ state.w46;
		state.w121 = state.w34 & ~state.w121;
		state.w121 = state.w123 ^ state.w121;
		state.w47 = state.w121 ^ state.w47;
		// w138 and w129 both still carry values from the w11 group; the result is folded into w48,
		// and w129 is then reused as w40 ^ w48.
		state.w129 = state.w138 ^ state.w129;
		state.w48 = state.w129 ^ state.w48;
		state.w129 = state.w40 ^ state.w48;
		// w138 and, three lines down, w121 both begin as w32 & w129, where w129 is w40 ^ w48.
		state.w138 = state.w32 & state.w129;
		state.w138 = state.w8 & state.w138;
		state.w138 = state.w90 ^ state.w138;
		state.w121 = state.w32 & state.w129;
		// w123 is w40 ^ w48 ^ w32 when folded into w64, then reused as a chain masked by w8, w3
		// and w56.
		state.w123 = state.w129 ^ state.w32;
		state.w64 = state.w123 ^ state.w64;
		state.w123 = state.w8 & ~state.w123;
		state.w123 = state.w97 ^ state.w123;
		// w3 is read as a mask throughout this group with its incoming value; it receives its own
		// fold only after the w2 update.
		state.w123 = state.w123 & ~state.w3;
		state.w123 = state.w48 ^ state.w123;
		state.w123 = state.w123 & ~state.w56;
		state.w124 = state.w48 ^ state.w124;
		state.w80 = state.w8 & ~state.w124;
		state.w80 = state.w90 ^ state.w80;
		state.w80 = state.w80 & ~state.w3;
		state.w124 = state.w8 & state.w124;
		state.w90 = state.w32 & ~state.w48;
		state.w101 = state.w40 | state.w48;
		state.w72 = state.w32 & ~state.w101;
		state.w72 = state.w48 ^ state.w72;
		state.w90 = state.w101 ^ state.w90;
		state.w90 = state.w8 & ~state.w90;
		state.w101 = state.w32 & ~state.w101;
		state.w101 = state.w129 ^ state.w101;
		state.w101 = state.w101 & ~state.w8;
		state.w116 = state.w48 & ~state.w40;
		// With w116 = w48 & ~w40, this reduces to w48 & w40.
		state.w139 = state.w48 & ~state.w116;
		state.w89 = state.w32 & ~state.w116;
		state.w89 = state.w40 ^ state.w89;
		state.w89 = state.w8 & ~state.w89;
		state.w89 = state.w72 ^ state.w89;
		state.w89 = state.w89 & ~state.w3;
		state.w72 = state.w32 & state.w116;
		state.w72 = state.w116 ^ state.w72;
		state.w124 = state.w72 ^ state.w124;
		state.w124 = state.w3 | state.w124;
		state.w104 = state.w116 ^ state.w104;
		state.w90 = state.w104 ^ state.w90;
		state.w90 = state.w90 & ~state.w3;
		state.w90 = state.w138 ^ state.w90;
		state.w90 = state.w90 & ~state.w56;
		state.w116 = state.w32 & ~state.w116;
		state.w116 = state.w129 ^ state.w116;
		state.w129 = state.w8 & ~state.w116;
		state.w129 = state.w97 ^ state.w129;
		state.w129 = state.w3 & ~state.w129;
		state.w116 = state.w8 & state.w116;
		// w97 was read twice above as an input; it is only now reassigned, to w40 & ~w48.
		state.w97 = state.w40 & ~state.w48;
		state.w138 = state.w8 & state.w97;
		state.w138 = state.w97 ^ state.w138;
		state.w138 = state.w138 & ~state.w3;
		// w104 was read in the w90 chain above before this reassignment; w48 | (w40 & ~w48)
		// reduces to w48 | w40.
		state.w104 = state.w48 | state.w97;
		state.w72 = state.w32 & state.w104;
		state.w72 = state.w97 ^ state.w72;
		state.w72 = state.w72 & ~state.w8;
		state.w72 = state.w3 | state.w72;
		state.w72 = state.w64 ^ state.w72;
		state.w90 = state.w72 ^ state.w90;
		// w2 is folded here and then masks seven parallel chains over w135, w137, w92, w83, w134,
		// w161 and w111, some also masked by w14, whose results are folded into w44, w3, w42 and
		// w38.
		state.w2 = state.w90 ^ state.w2;
		state.w135 = state.w135 & ~state.w2;
		state.w135 = state.w73 ^ state.w135;
		state.w91 = state.w135 ^ state.w91;
		state.w44 = state.w91 ^ state.w44;
		state.w137 = state.w2 | state.w137;
		state.w137 = state.w132 ^ state.w137;
		state.w92 = state.w92 & ~state.w2;
		state.w92 = state.w109 ^ state.w92;
		state.w83 = state.w2 | state.w83;
		state.w83 = state.w70 ^ state.w83;
		state.w134 = state.w134 & ~state.w2;
		state.w134 = state.w160 ^ state.w134;
		state.w134 = state.w14 | state.w134;
		state.w134 = state.w137 ^ state.w134;
		state.w3 = state.w134 ^ state.w3;
		state.w161 = state.w2 | state.w161;
		state.w161 = state.w158 ^ state.w161;
		state.w161 = state.w161 & ~state.w14;
		state.w161 = state.w83 ^ state.w161;
		state.w42 = state.w161 ^ state.w42;
		state.w111 = state.w2 | state.w111;
		state.w111 = state.w159 ^ state.w111;
		state.w111 = state.w111 & ~state.w14;
		state.w111 = state.w92 ^ state.w111;
		state.w38 = state.w111 ^ state.w38;
		// Three fields start from w15 & w38 with the fresh w38; w159 becomes w38 & ~w15 on the
		// next two lines.
		state.w111 = state.w15 & state.w38;
		state.w92 = state.w15 & state.w38;
		state.w159 = state.w15 & state.w38;
		state.w159 = state.w38 ^ state.w159;
		state.w161 = state.w20 | state.w38;
		// w83 ends as w38 ^ w15 ^ w20, using the w15 and w20 values folded earlier in this call.
		state.w83 = state.w38 ^ state.w15;
		state.w83 = state.w83 ^ state.w20;
		state.w158 = state.w32 & state.w104;
		state.w158 = state.w40 ^ state.w158;
		state.w101 = state.w158 ^ state.w101;
		state.w124 = state.w101 ^ state.w124;
		state.w116 = state.w158 ^ state.w116;
		state.w89 = state.w116 ^ state.w89;
		state.w129 = state.w116 ^ state.w129;
		state.w123 = state.w129 ^ state.w123;
		// w19 is folded here and then combined with temporaries left by the w39 group, several of
		// which are read and rewritten in place, so their order fixes which value each line sees.
		state.w19 = state.w123 ^ state.w19;
		state.w11 = state.w19 & state.w11;
		state.w11 = state.w143 ^ state.w11;
		state.w11 = state.w25 & ~state.w11;
		state.w102 = state.w102 | state.w19;
		state.w102 = state.w155 ^ state.w102;
		state.w143 = state.w39 | state.w19;
		state.w143 = state.w155 ^ state.w143;
		state.w143 = state.w25 & ~state.w143;
		state.w143 = state.w102 ^ state.w143;
		state.w143 = state.w31 & state.w143;
		state.w102 = state.w19 & ~state.w103;
		state.w102 = state.w152 ^ state.w102;
		state.w146 = state.w102 ^ state.w146;
		state.w146 = state.w31 & state.w146;
		state.w102 = state.w19 & ~state.w67;
		state.w102 = state.w112 ^ state.w102;
		state.w67 = state.w19 & state.w67;
		state.w67 = state.w61 ^ state.w67;
		state.w67 = state.w25 & state.w67;
		state.w67 = state.w102 ^ state.w67;
		state.w103 = state.w19 & state.w103;
		state.w103 = state.w149 ^ state.w103;
		state.w153 = state.w103 ^ state.w153;
		state.w146 = state.w153 ^ state.w146;
		// w28 is folded here; earlier mask reads of w28 in the w52 group saw its incoming value,
		// and the lines below derive masks of the new w28 with w16, w36 and w44.
		state.w28 = state.w146 ^ state.w28;
		// w153 and w103 both start as w36 & ~(w28 | w16); w149, w102 and w123 likewise all start
		// as w36 & ~w28 before diverging.
		state.w146 = state.w28 | state.w16;
		state.w153 = state.w36 & ~state.w146;
		state.w103 = state.w36 & ~state.w146;
		state.w103 = state.w16 ^ state.w103;
		state.w149 = state.w36 & ~state.w28;
		state.w102 = state.w36 & ~state.w28;
		state.w112 = state.w28 & ~state.w44;
		state.w152 = state.w36 & state.w28;
		state.w123 = state.w28 & state.w16;
		state.w162 = state.w123 ^ state.w162;
		state.w123 = state.w36 & ~state.w28;
		// w28 ^ (w36 & ~w28) reduces to w28 | w36. Example: w28 = 0, w36 = 1 gives 1.
		state.w123 = state.w28 ^ state.w123;
		state.w129 = state.w123 & ~state.w44;
		state.w116 = state.w16 & ~state.w28;
		state.w158 = state.w36 & ~state.w116;
		state.w158 = state.w146 ^ state.w158;
		// w146 takes (w16 & ~w28) ^ w36 before w116 is rewritten; the next line then reduces w116
		// to w16 & w28, so the order decides which value each field sees.
		state.w146 = state.w116 ^ state.w36;
		state.w116 = state.w16 & ~state.w116;
		state.w116 = state.w36 & ~state.w116;
		state.w101 = state.w28 ^ state.w16;
		state.w100 = state.w101 ^ state.w100;
		state.w116 = state.w101 ^ state.w116;
		state.w101 = state.w36 & ~state.w101;
		state.w101 = state.w16 ^ state.w101;
		state.w134 = state.w28 & ~state.w16;
		state.w137 = state.w36 & state.w134;
		state.w137 = state.w28 ^ state.w137;
		state.w160 = state.w16 | state.w134;
		state.w153 = state.w160 ^ state.w153;
		state.w134 = state.w36 & state.w134;
		state.w134 = state.w16 ^ state.w134;
		state.w98 = state.w28 ^ state.w98;
		state.w155 = state.w19 & ~state.w155;
		state.w154 = state.w155 ^ state.w154;
		state.w154 = state.w31 & ~state.w154;
		state.w154 = state.w67 ^ state.w154;
		// w32 gets its fold only here, after all its reads in the w48 group.
		state.w32 = state.w154 ^ state.w32;
		state.w147 = state.w19 & ~state.w147;
		state.w147 = state.w157 ^ state.w147;
		state.w151 = state.w147 ^ state.w151;
		state.w148 = state.w19 & ~state.w148;
		state.w148 = state.w156 ^ state.w148;
		state.w11 = state.w148 ^ state.w11;
		state.w143 = state.w11 ^ state.w143;
		// w54 is folded here after serving as a mask in the w62 group; the next line reads the new
		// w54 against w18, which was folded earlier.
		state.w54 = state.w143 ^ state.w54;
		state.w143 = state.w54 & ~state.w18;
		state.w99 = state.w19 & state.w99;
		state.w99 = state.w150 ^ state.w99;
		state.w106 = state.w99 ^ state.w106;
		state.w106 = state.w31 & ~state.w106;
		state.w106 = state.w151 ^ state.w106;
		state.w50 = state.w106 ^ state.w50;
		state.w121 = state.w104 ^ state.w121;
		state.w121 = state.w8 & state.w121;
		state.w121 = state.w139 ^ state.w121;
		state.w138 = state.w121 ^ state.w138;
		state.w138 = state.w56 | state.w138;
		state.w138 = state.w89 ^ state.w138;
		// w9 is folded here and drives the final group, combined with w1, w12, w24, w39, w55, w63,
		// w47 and w33.
		state.w9 = state.w138 ^ state.w9;
		// w138 holds w55 & ~w9 only until it is reassigned to w154 & ~w39 further down, after its
		// reads in the w89, w121, w157 and w155 lines.
		state.w138 = state.w55 & ~state.w9;
		state.w89 = state.w138 ^ state.w39;
		state.w121 = state.w138 & ~state.w39;
		// w106 = w1 ^ w9; the next lines combine it with w12, and w99 becomes w106 ^ (w106 &
		// ~w12), which reduces to w106 & w12.
		state.w106 = state.w1 ^ state.w9;
		state.w151 = state.w12 | state.w106;
		state.w126 = state.w106 ^ state.w126;
		state.w126 = state.w24 & state.w126;
		state.w99 = state.w106 & ~state.w12;
		state.w99 = state.w106 ^ state.w99;
		state.w95 = state.w99 ^ state.w95;
		state.w95 = state.w63 & ~state.w95;
		state.w99 = state.w99 & state.w24;
		state.w150 = state.w106 ^ state.w12;
		state.w120 = state.w9 ^ state.w120;
		state.w85 = state.w120 ^ state.w85;
		// w120 = w1 & w9 is read through the rest of the method and replaced only on its final
		// line.
		state.w120 = state.w1 & state.w9;
		state.w99 = state.w120 ^ state.w99;
		state.w99 = state.w63 & state.w99;
		state.w11 = state.w120 ^ state.w12;
		state.w11 = state.w24 | state.w11;
		state.w122 = state.w120 ^ state.w122;
		state.w148 = state.w122 & ~state.w24;
		state.w148 = state.w148 & state.w63;
		state.w122 = state.w24 & ~state.w122;
		state.w156 = state.w9 & ~state.w120;
		state.w147 = state.w120 & ~state.w12;
		state.w147 = state.w1 ^ state.w147;
		state.w157 = state.w39 | state.w9;
		state.w157 = state.w138 ^ state.w157;
		state.w157 = state.w63 & ~state.w157;
		// w154 = w9 | w55, so w67 on the next two lines becomes (w39 | w9 | w55) ^ w55, which
		// reduces to (w39 | w9) & ~w55.
		state.w154 = state.w9 | state.w55;
		state.w67 = state.w39 | state.w154;
		state.w67 = state.w55 ^ state.w67;
		state.w155 = state.w154 & ~state.w39;
		state.w155 = state.w138 ^ state.w155;
		state.w121 = state.w154 ^ state.w121;
		state.w138 = state.w154 & ~state.w39;
		state.w160 = state.w154 & ~state.w55;
		state.w70 = state.w63 | state.w160;
		state.w109 = state.w39 | state.w160;
		state.w109 = state.w63 & ~state.w109;
		state.w132 = state.w9 & ~state.w39;
		state.w109 = state.w132 ^ state.w109;
		// w91 = w9 & ~w55; w135 is computed twice as w91 & ~w39, the first time to build w73 and
		// w145.
		state.w91 = state.w9 & ~state.w55;
		state.w135 = state.w91 & ~state.w39;
		state.w135 = state.w160 ^ state.w135;
		state.w73 = state.w63 | state.w135;
		state.w145 = state.w135 ^ state.w145;
		state.w145 = state.w145 & ~state.w47;
		state.w135 = state.w91 & ~state.w39;
		// w90 is set to w12 | w9 here and keeps that value until the final lines, where it is
		// XORed with w1 | w9; w67 and w160 take the same w12 | w9.
		state.w90 = state.w12 | state.w9;
		state.w72 = state.w39 | state.w9;
		state.w64 = state.w72 & ~state.w63;
		state.w64 = state.w132 ^ state.w64;
		state.w64 = state.w47 | state.w64;
		state.w72 = state.w63 | state.w72;
		state.w72 = state.w121 ^ state.w72;
		state.w72 = state.w47 | state.w72;
		state.w72 = state.w85 ^ state.w72;
		state.w85 = state.w9 & ~state.w1;
		state.w151 = state.w85 ^ state.w151;
		state.w151 = state.w24 & ~state.w151;
		state.w121 = state.w9 & ~state.w12;
		state.w121 = state.w85 ^ state.w121;
		state.w121 = state.w121 & state.w24;
		state.w121 = state.w120 ^ state.w121;
		state.w99 = state.w121 ^ state.w99;
		state.w99 = state.w33 & ~state.w99;
		state.w85 = state.w9 & ~state.w39;
		state.w85 = state.w160 ^ state.w85;
		state.w85 = state.w63 | state.w85;
		state.w85 = state.w67 ^ state.w85;
		state.w85 = state.w85 & ~state.w47;
		state.w67 = state.w12 | state.w9;
		state.w160 = state.w12 | state.w9;
		state.w160 = state.w106 ^ state.w160;
		state.w151 = state.w160 ^ state.w151;
		state.w151 = state.w151 & ~state.w63;
		state.w151 = state.w121 ^ state.w151;
		state.w151 = state.w33 & ~state.w151;
		state.w11 = state.w160 ^ state.w11;
		state.w11 = state.w11 ^ state.w63;
		state.w160 = state.w9 & ~state.w12;
		state.w121 = state.w1 | state.w9;
		// (w1 | w9) ^ (w12 | w9) is zero wherever w9 is 1 and equals w1 ^ w12 elsewhere. Example:
		// w9 = 0, w1 = 1, w12 = 0 gives 1; w9 = 1 gives 0 whatever w1 and w12 hold.
		state.w90 = state.w121 ^ state.w90;
		state.w90 = state.w90 & ~state.w24;
		state.w90 = state.w120 ^ state.w90;
		state.w90 = state.w63 & ~state.w90;
		// With w121 = w1 | w9, this reduces to w1 & ~w9.
		state.w120 = state.w121 & ~state.w9;
	}
	
}
