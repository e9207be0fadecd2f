/*
 * Runs one fixed, straight-line boolean circuit over the many word fields of a shared CipherState.
 * Each statement combines two fields with AND, OR, XOR or AND-NOT and stores the result back into
 * a field. Permutation keeps only a reference to that state, so each transform call rewrites the
 * caller's object in place and returns nothing. Some fields are short-lived scratch values that
 * are overwritten within a few statements. Others are XORed against the value they held on entry,
 * so their results carry over from one call to the next. The statements form a single dependency
 * chain whose order has to be kept exactly.
 */
package org.selvarel;

/**
 * Implements BlockTransform by doing all of its work on the CipherState passed to the constructor.
 * It has no other fields, so two Permutation objects built on the same CipherState read and write
 * the same data.
 */
final class Permutation implements BlockTransform {
    /**
     * The reference is final and fixed at construction, but the CipherState it points to is
     * mutable and is changed by every call to transform.
     */
    final private CipherState state;

    /**
     * Stores the argument by reference, not as a copy, so later changes made by transform are
     * visible to everyone else holding that CipherState. A null argument is accepted here, and the
     * first field access inside transform then throws NullPointerException.
     */
    Permutation(CipherState state) {
        this.state = state;
    }

    // One pass of the bitsliced circuit over the shared state; the byte arrays are not read or written here.
    @Override
    public final void transform(byte[] pIn, byte[] pOut) {
        // Every operator works bitwise, so each bit position of the fields runs its own copy of
        // the same circuit. With 4-bit values, D = 1100 and T = 1010 give bo = D & ~T = 0100. The
        // method takes no lock, so callers that share one CipherState across threads must not run
        // transform concurrently. bo keeps this value only for the next statement, which folds it
        // into bT, and is then reassigned.
        state.w_bo = (state.w_D & ~state.w_T);
        state.w_bT = (state.w_bo ^ state.w_bT);
        state.w_bo = (state.w_ab | state.w_T);
        state.w_bo = (state.w_aZ ^ state.w_bo);
        // aK = T ^ D feeds bL and az at once and is kept until much later, where it is ORed with L
        // and XORed with bz.
        state.w_aK = (state.w_T ^ state.w_D);
        state.w_bL = (state.w_aK ^ state.w_ab);
        state.w_az = (state.w_aK & ~state.w_ab);
        state.w_bJ = (state.w_T & state.w_D);
        // Together with the next statement this yields bJ & ab, because bJ ^ (bJ & ~ab) clears
        // every bit where ab is 0. For bJ = 0110 and ab = 0011: bJ & ~ab = 0100, and 0110 ^ 0100 =
        // 0010, which is bJ & ab.
        state.w_bK = (state.w_bJ & ~state.w_ab);
        state.w_bK = (state.w_bJ ^ state.w_bK);
        // cd, bi, ap, ci and bz are built here from the entry values of ab and aZ and from bJ. aZ
        // is reassigned further down, once L is known, so moving these statements below that point
        // would change their inputs.
        state.w_cd = (state.w_ab | state.w_bJ);
        state.w_cd = (state.w_aZ ^ state.w_cd);
        state.w_bi = (state.w_ab | state.w_bJ);
        state.w_ba = (state.w_D & ~state.w_bJ);
        state.w_ap = (state.w_ab | state.w_ba);
        state.w_ap = (state.w_aZ ^ state.w_ap);
        state.w_ci = (state.w_bJ & ~state.w_ab);
        state.w_ci = (state.w_T ^ state.w_ci);
        state.w_bz = (state.w_bJ & ~state.w_ab);
        state.w_bz = (state.w_D ^ state.w_bz);

        state.w_aE = (state.w_aE & ~state.w_I);
        state.w_aE = (state.w_aV ^ state.w_aE);
        state.w_au = (state.w_I | state.w_au);
        state.w_au = (state.w_aW ^ state.w_au);
        state.w_au = (state.w_Y & ~state.w_au);
        state.w_au = (state.w_aE ^ state.w_au);
        // f is XOR-accumulated: its entry value is flipped at every bit where au is 1. The
        // L-dependent terms further down read this updated f, and f is updated a second time near
        // the end of the pass.
        state.w_f = (state.w_au ^ state.w_f);
        state.w_au = (state.w_A & state.w_I);
        state.w_au = (state.w_i ^ state.w_au);
        state.w_bD = (state.w_au ^ state.w_bD);
        state.w_av = (state.w_bD ^ state.w_av);
        state.w_aH = (state.w_av ^ state.w_aH);
        // y is updated in place here. From the next statement on, every read of y sees the new
        // value, and aH, av, bD and bc below all depend on it.
        state.w_y = (state.w_aH ^ state.w_y);
        state.w_aH = (state.w_m & ~state.w_y);
        state.w_av = (state.w_y | state.w_m);
        // This statement and the next leave bD = m ^ (y | m), which equals y & ~m. For y = 1010
        // and m = 0110: y | m = 1110, and m ^ 1110 = 1000, which is y & ~m.
        state.w_bD = (state.w_y | state.w_m);
        state.w_bD = (state.w_m ^ state.w_bD);
        state.w_bD = (state.w_H & ~state.w_bD);
        state.w_bD = (state.w_bD & ~state.w_b);
        state.w_bc = (state.w_y | state.w_bc);

        // This section centres on af, which is updated in place from bC. Most of the scratch
        // results below are then masked by v, y or X before they are XORed into bb, s, u and K.
        state.w_bn = (state.w_bn & ~state.w_I);
        state.w_bn = (state.w_bZ ^ state.w_bn);
        state.w_bC = (state.w_bn ^ state.w_bC);
        state.w_af = (state.w_bC ^ state.w_af);
        // bC is reused as scratch. Its earlier value only served to update af; from here on it
        // holds af & P.
        state.w_bC = (state.w_af & state.w_P);
        state.w_bR = (state.w_bC ^ state.w_bR);
        state.w_bR = (state.w_bR | state.w_v);
        state.w_bR = (state.w_af ^ state.w_bR);
        state.w_bn = (state.w_H & state.w_bC);
        // bC ^ (H & bC) reduces to bC & ~H before it is XORed into aY.
        state.w_bn = (state.w_bC ^ state.w_bn);
        state.w_aY = (state.w_bn ^ state.w_aY);
        state.w_aY = (state.w_y | state.w_aY);
        // With bC = af & P, the expression P & ~bC simplifies to P & ~af. bZ and au both start as
        // H & ~bn, but they are kept in separate fields because each is changed differently
        // afterwards.
        state.w_bn = (state.w_P & ~state.w_bC);
        state.w_bZ = (state.w_H & ~state.w_bn);
        state.w_au = (state.w_H & ~state.w_bn);
        state.w_au = (state.w_v & ~state.w_au);
        state.w_aE = (state.w_bn ^ state.w_H);
        state.w_aW = (state.w_P & ~state.w_af);
        state.w_aW = (state.w_H & state.w_aW);
        state.w_aV = (state.w_v & ~state.w_aW);
        state.w_bp = (state.w_af ^ state.w_bp);
        state.w_aw = (state.w_bp | state.w_v);
        state.w_aw = (state.w_y | state.w_aw);
        state.w_aw = (state.w_bp ^ state.w_aw);
        state.w_aw = (state.w_X | state.w_aw);
        state.w_bp = (state.w_H & state.w_af);
        state.w_ae = (state.w_bp & ~state.w_v);
        state.w_bu = (state.w_af & ~state.w_P);
        state.w_bY = (state.w_bu ^ state.w_bY);
        state.w_bu = (state.w_v & state.w_bY);
        state.w_bu = (state.w_y | state.w_bu);
        state.w_bI = (state.w_af | state.w_P);
        state.w_ao = (state.w_bI ^ state.w_ao);
        state.w_au = (state.w_ao ^ state.w_au);
        state.w_aY = (state.w_au ^ state.w_aY);
        state.w_aV = (state.w_bI ^ state.w_aV);
        state.w_aV = (state.w_aV & ~state.w_y);
        state.w_au = (state.w_v & ~state.w_af);
        // ao = af ^ P is the central term for the rest of this section. bN, bZ, bO and bu each mix
        // it with v, H or X before reaching the accumulated fields.
        state.w_ao = (state.w_af ^ state.w_P);
        state.w_aD = (state.w_H & state.w_ao);
        state.w_aD = (state.w_bn ^ state.w_aD);
        state.w_aD = (state.w_v & ~state.w_aD);
        state.w_aD = (state.w_bp ^ state.w_aD);
        state.w_aD = (state.w_aD & ~state.w_y);
        state.w_aD = (state.w_ae ^ state.w_aD);
        state.w_aD = (state.w_X | state.w_aD);
        state.w_aD = (state.w_aY ^ state.w_aD);
        // bb is XOR-accumulated from the aD chain. Later in the pass it is used as a mask when bt,
        // bE, aS, bH, bL and aN are built.
        state.w_bb = (state.w_aD ^ state.w_bb);
        state.w_bN = (state.w_ao ^ state.w_bN);
        state.w_bN = (state.w_bN ^ state.w_v);
        state.w_bZ = (state.w_ao ^ state.w_bZ);
        state.w_bZ = (state.w_bZ & ~state.w_v);
        state.w_bZ = (state.w_aE ^ state.w_bZ);
        state.w_bc = (state.w_bZ ^ state.w_bc);
        state.w_bZ = (state.w_v & state.w_ao);
        state.w_bZ = (state.w_aE ^ state.w_bZ);
        state.w_aV = (state.w_bZ ^ state.w_aV);
        state.w_bZ = (state.w_H & state.w_ao);
        state.w_bZ = (state.w_bC ^ state.w_bZ);
        state.w_bZ = (state.w_bZ | state.w_v);
        state.w_bZ = (state.w_bY ^ state.w_bZ);
        state.w_bu = (state.w_bZ ^ state.w_bu);
        state.w_bu = (state.w_bu & ~state.w_X);
        state.w_bu = (state.w_bc ^ state.w_bu);
        // s gets its in-place update here. From now on s masks many later terms, such as ak & ~s
        // and s | G, so this statement must stay ahead of them.
        state.w_s = (state.w_bu ^ state.w_s);
        state.w_bu = (state.w_H & ~state.w_ao);
        state.w_bu = (state.w_bI ^ state.w_bu);
        state.w_bu = (state.w_bu | state.w_v);
        state.w_bu = (state.w_aW ^ state.w_bu);
        state.w_bu = (state.w_bu & ~state.w_y);
        state.w_bu = (state.w_bN ^ state.w_bu);
        state.w_aw = (state.w_bu ^ state.w_aw);
        // u is XOR-accumulated here and is not read again during this pass.
        state.w_u = (state.w_aw ^ state.w_u);
        state.w_bO = (state.w_ao ^ state.w_bO);
        state.w_au = (state.w_bO ^ state.w_au);
        state.w_au = (state.w_y | state.w_au);
        state.w_au = (state.w_bR ^ state.w_au);
        state.w_au = (state.w_au | state.w_X);
        state.w_au = (state.w_aV ^ state.w_au);
        // K is XOR-accumulated and then read at once as p | K. That value stays in au until au is
        // XORed with ah in the block built around S.
        state.w_K = (state.w_au ^ state.w_K);
        state.w_au = (state.w_p | state.w_K);

        // This section starts by updating W from ah. The W-dependent terms as, bU, bB and aP then
        // feed into L, the value most later blocks branch on.
        state.w_ah = (state.w_bA | state.w_ah);
        state.w_ah = (state.w_h ^ state.w_ah);
        state.w_W = (state.w_ah ^ state.w_W);
        state.w_as = (state.w_as & state.w_W);
        state.w_as = (state.w_bt ^ state.w_as);
        // bU here reads its own entry value. bB, aP, bd, bh and bl below likewise combine W with
        // their own entry values, so none of those fields may be written earlier in the pass.
        state.w_bU = (state.w_W & ~state.w_bU);
        state.w_bU = (state.w_bs ^ state.w_bU);
        state.w_bU = (state.w_bU & ~state.w_aI);
        state.w_bB = (state.w_W & ~state.w_bB);
        state.w_bB = (state.w_bX ^ state.w_bB);
        state.w_aP = (state.w_W & ~state.w_aP);
        state.w_aP = (state.w_bk ^ state.w_aP);
        state.w_aP = (state.w_aI | state.w_aP);
        state.w_aP = (state.w_as ^ state.w_aP);
        // L is XOR-accumulated here and updated a second time later in the pass. Everything
        // between these two updates reads this first updated value.
        state.w_L = (state.w_aP ^ state.w_L);
        state.w_aP = (state.w_L | state.w_aZ);
        state.w_aP = (state.w_cb ^ state.w_aP);
        state.w_aP = (state.w_f & ~state.w_aP);
        state.w_bL = (state.w_bL ^ state.w_L);
        // bQ still holds its entry value here. bQ is itself rewritten further down as (bQ & ~L) ^
        // ci.
        state.w_cb = (state.w_L & ~state.w_bQ);
        state.w_cb = (state.w_bK ^ state.w_cb);
        state.w_as = (state.w_cb & state.w_f);
        state.w_as = (state.w_cb ^ state.w_as);
        state.w_as = (state.w_aj & ~state.w_as);
        state.w_bi = (state.w_L | state.w_bi);
        state.w_bi = (state.w_az ^ state.w_bi);
        state.w_bi = (state.w_f & state.w_bi);
        state.w_cd = (state.w_cd & ~state.w_L);
        state.w_cd = (state.w_aL ^ state.w_cd);
        state.w_cd = (state.w_f & ~state.w_cd);
        // bo here is the value from the first block, aZ ^ (ab | T), computed before aZ was
        // changed.
        state.w_bo = (state.w_L & ~state.w_bo);
        state.w_bo = (state.w_bQ ^ state.w_bo);
        state.w_cd = (state.w_bo ^ state.w_cd);
        state.w_cc = (state.w_cc & ~state.w_L);
        state.w_cc = (state.w_ab ^ state.w_cc);
        state.w_aP = (state.w_cc ^ state.w_aP);
        state.w_aP = (state.w_aj & state.w_aP);
        state.w_bK = (state.w_bK & ~state.w_L);
        state.w_bK = (state.w_bJ ^ state.w_bK);
        state.w_bK = (state.w_f & ~state.w_bK);
        state.w_bK = (state.w_bL ^ state.w_bK);
        state.w_aP = (state.w_bK ^ state.w_aP);
        // i is XOR-accumulated from the aP chain. The statements right after this one read the new
        // i, as do the later blocks built around d and A.
        state.w_i = (state.w_aP ^ state.w_i);
        state.w_aP = (state.w_bF | state.w_i);
        state.w_bK = (state.w_bF | state.w_i);
        state.w_bL = (state.w_bF & ~state.w_i);
        state.w_cc = (state.w_bF | state.w_i);
        // This statement and the next leave bo = bF ^ (i | bF), which equals i & ~bF. For i = 1100
        // and bF = 1010: i | bF = 1110, and XOR with bF gives 0100. aP, bK and cc all start as bF
        // | i and then change separately.
        state.w_bo = (state.w_i | state.w_bF);
        state.w_bo = (state.w_bF ^ state.w_bo);

        // aZ is replaced by (L | aZ) ^ bT, using the bT produced by the first block. After this
        // statement the entry value of aZ is gone.
        state.w_aZ = (state.w_L | state.w_aZ);
        state.w_aZ = (state.w_bT ^ state.w_aZ);
        state.w_ap = (state.w_L | state.w_ap);
        state.w_ap = (state.w_bQ ^ state.w_ap);
        state.w_bi = (state.w_ap ^ state.w_bi);
        state.w_ap = (state.w_e & ~state.w_L);
        state.w_bQ = (state.w_bQ & ~state.w_L);
        state.w_bQ = (state.w_ci ^ state.w_bQ);
        // ci takes the new meaning L | k. bT and aL both take e & ci, and then ci is narrowed,
        // because (L | k) & ~k equals L & ~k.
        state.w_ci = (state.w_L | state.w_k);
        state.w_bT = (state.w_e & state.w_ci);
        state.w_aL = (state.w_e & state.w_ci);
        state.w_ci = (state.w_ci & ~state.w_k);
        state.w_bT = (state.w_ci ^ state.w_bT);
        state.w_bT = (state.w_D & ~state.w_bT);
        state.w_ci = (state.w_e & ~state.w_L);
        state.w_cb = (state.w_e & state.w_L);
        state.w_bk = (state.w_k & ~state.w_L);
        state.w_aL = (state.w_bk ^ state.w_aL);
        state.w_aX = (state.w_aL ^ state.w_aX);
        state.w_aX = (state.w_aG & state.w_aX);
        state.w_bk = (state.w_e & state.w_bk);
        state.w_bk = (state.w_k ^ state.w_bk);
        state.w_aL = (state.w_L & state.w_k);
        state.w_cb = (state.w_aL ^ state.w_cb);
        state.w_cb = (state.w_D & ~state.w_cb);
        state.w_cb = (state.w_bk ^ state.w_cb);
        state.w_bX = (state.w_e & state.w_aL);
        state.w_bX = (state.w_D & ~state.w_bX);
        state.w_bX = (state.w_bq ^ state.w_bX);
        // aX is folded into bX and only then narrowed with br. The order matters because bX must
        // read aX before the AND changes it.
        state.w_aX = (state.w_bX ^ state.w_aX);
        state.w_bX = (state.w_aX | state.w_br);
        state.w_aX = (state.w_br & state.w_aX);
        state.w_bq = (state.w_e & ~state.w_aL);
        state.w_bq = (state.w_D & ~state.w_bq);
        state.w_bs = (state.w_e & ~state.w_aL);
        state.w_bs = (state.w_L ^ state.w_bs);
        state.w_aS = (state.w_bs ^ state.w_aS);
        state.w_aS = (state.w_aG & ~state.w_aS);
        state.w_ci = (state.w_aL ^ state.w_ci);
        state.w_bs = (state.w_D & state.w_ci);
        state.w_bs = (state.w_bk ^ state.w_bs);
        state.w_bs = (state.w_aG & ~state.w_bs);
        state.w_ci = (state.w_D & state.w_ci);
        state.w_aL = (state.w_k & ~state.w_aL);
        state.w_ap = (state.w_aL ^ state.w_ap);
        state.w_ci = (state.w_ap ^ state.w_ci);
        state.w_ci = (state.w_aG & ~state.w_ci);
        state.w_ci = (state.w_cb ^ state.w_ci);
        state.w_aL = (state.w_e & ~state.w_aL);
        state.w_aL = (state.w_L ^ state.w_aL);
        state.w_bT = (state.w_aL ^ state.w_bT);
        state.w_aS = (state.w_bT ^ state.w_aS);
        // bT becomes ((aS | br) ^ ci) ^ W, replacing its earlier meaning. cc is masked with it
        // right away, and bT serves as a mask throughout the block built around d.
        state.w_bT = (state.w_aS | state.w_br);
        state.w_bT = (state.w_ci ^ state.w_bT);
        state.w_bT = (state.w_bT ^ state.w_W);
        state.w_cc = (state.w_bT & ~state.w_cc);
        state.w_aS = (state.w_br & state.w_aS);
        state.w_aS = (state.w_ci ^ state.w_aS);
        state.w_I = (state.w_aS ^ state.w_I);
        state.w_aS = (state.w_bo & ~state.w_I);
        state.w_bq = (state.w_aL ^ state.w_bq);
        state.w_bs = (state.w_bq ^ state.w_bs);
        state.w_aX = (state.w_bs ^ state.w_aX);
        // aa and ak are XOR-accumulated. ak is then combined with s: s ^ (ak & ~s) equals s | ak,
        // and bs = ak & s.
        state.w_aa = (state.w_aX ^ state.w_aa);
        state.w_bX = (state.w_bs ^ state.w_bX);
        state.w_ak = (state.w_bX ^ state.w_ak);
        state.w_bX = (state.w_ak & ~state.w_s);
        state.w_bX = (state.w_s ^ state.w_bX);
        state.w_bs = (state.w_ak & state.w_s);
        state.w_aK = (state.w_L | state.w_aK);
        state.w_aK = (state.w_bz ^ state.w_aK);
        state.w_aK = (state.w_f & ~state.w_aK);
        state.w_aK = (state.w_bQ ^ state.w_aK);
        state.w_as = (state.w_aK ^ state.w_as);
        // r is XOR-accumulated here and is used later as a mask against ai.
        state.w_r = (state.w_as ^ state.w_r);
        state.w_aU = (state.w_L | state.w_aU);
        state.w_aU = (state.w_az ^ state.w_aU);
        state.w_aU = (state.w_f & ~state.w_aU);
        state.w_aU = (state.w_ba ^ state.w_aU);
        state.w_aU = (state.w_aj & ~state.w_aU);
        state.w_aU = (state.w_bi ^ state.w_aU);
        // n is updated and then paired with q into several masks. In bi, the expression q & ~(n &
        // q) simplifies to q & ~n. In aX, (q | n) & ~q equals n & ~q.
        state.w_n = (state.w_aU ^ state.w_n);
        state.w_aU = (state.w_n & state.w_q);
        state.w_bi = (state.w_q & ~state.w_aU);
        state.w_ba = (state.w_n & ~state.w_q);
        state.w_az = (state.w_ba & ~state.w_K);
        state.w_as = (state.w_q & ~state.w_n);
        state.w_aK = (state.w_K & state.w_as);
        state.w_bQ = (state.w_n ^ state.w_q);
        state.w_bz = (state.w_q | state.w_n);
        state.w_aX = (state.w_bz & ~state.w_q);
        state.w_bJ = (state.w_L | state.w_bJ);
        state.w_bJ = (state.w_bj ^ state.w_bJ);
        state.w_bJ = (state.w_bJ & state.w_f);
        state.w_bJ = (state.w_aZ ^ state.w_bJ);
        state.w_bJ = (state.w_bJ & state.w_aj);
        state.w_bJ = (state.w_cd ^ state.w_bJ);
        // w is XOR-accumulated from the bJ chain and is paired with G after G's update.
        state.w_w = (state.w_bJ ^ state.w_w);
        state.w_bd = (state.w_W & ~state.w_bd);
        state.w_bd = (state.w_l ^ state.w_bd);
        state.w_bd = (state.w_aI | state.w_bd);
        state.w_bh = (state.w_W & state.w_bh);
        state.w_bh = (state.w_bg ^ state.w_bh);
        state.w_bU = (state.w_bh ^ state.w_bU);
        // t gets its first update here from the bU chain. The statements that follow read this
        // value together with aj, N and F; t is updated again later from the O-dependent chain.
        state.w_t = (state.w_bU ^ state.w_t);
        state.w_bU = (state.w_t ^ state.w_N);
        state.w_bh = (state.w_bU & state.w_F);
        state.w_bh = (state.w_bV ^ state.w_bh);
        state.w_at = (state.w_bh ^ state.w_at);
        state.w_bh = (state.w_t & ~state.w_aj);
        state.w_bV = (state.w_aj | state.w_bh);
        state.w_bV = (state.w_bV & ~state.w_N);
        state.w_bg = (state.w_bh & ~state.w_N);
        // bh ^ (bh & ~N) leaves bh & N. For bh = 0111 and N = 0101: bh & ~N = 0010, and 0111 ^
        // 0010 = 0101.
        state.w_bg = (state.w_bh ^ state.w_bg);
        state.w_bg = (state.w_bg & state.w_F);
        state.w_l = (state.w_bh ^ state.w_N);
        state.w_l = (state.w_F & state.w_l);
        state.w_bh = (state.w_N | state.w_bh);
        state.w_bJ = (state.w_t ^ state.w_aj);
        state.w_bG = (state.w_bJ ^ state.w_bG);
        state.w_cd = (state.w_t & ~state.w_N);
        state.w_aq = (state.w_cd ^ state.w_aq);
        state.w_aq = (state.w_aq & ~state.w_z);
        state.w_cd = (state.w_t & ~state.w_N);
        state.w_cd = (state.w_bJ ^ state.w_cd);
        state.w_cd = (state.w_cd & state.w_F);
        state.w_cd = (state.w_bV ^ state.w_cd);
        state.w_cd = (state.w_z | state.w_cd);
        state.w_bV = (state.w_t | state.w_aj);
        state.w_aZ = (state.w_F & ~state.w_bV);
        state.w_aZ = (state.w_bU ^ state.w_aZ);
        state.w_aB = (state.w_aZ ^ state.w_aB);
        state.w_bV = (state.w_N | state.w_bV);
        state.w_bV = (state.w_t ^ state.w_bV);
        state.w_aZ = (state.w_aj & ~state.w_t);
        // aZ was just set to aj & ~t, so aj & ~aZ equals aj & t.
        state.w_bU = (state.w_aj & ~state.w_aZ);
        state.w_bU = (state.w_N | state.w_bU);
        state.w_bU = (state.w_aZ ^ state.w_bU);
        state.w_bU = (state.w_F & state.w_bU);
        state.w_bU = (state.w_bJ ^ state.w_bU);
        state.w_ce = (state.w_bU ^ state.w_ce);
        state.w_ay = (state.w_aZ ^ state.w_ay);
        state.w_ay = (state.w_ay & ~state.w_z);
        state.w_ay = (state.w_bg ^ state.w_ay);
        state.w_ay = (state.w_f & ~state.w_ay);
        state.w_ay = (state.w_aB ^ state.w_ay);
        // G is XOR-accumulated and then expanded into combinations with w and s. For example, aB =
        // G & ~(G & ~w) equals G & w, and aL = (w & ~G) | G equals w | G. The block built around d
        // consumes these values.
        state.w_G = (state.w_ay ^ state.w_G);
        state.w_ay = (state.w_G & ~state.w_w);
        state.w_aB = (state.w_G & ~state.w_ay);
        state.w_bg = (state.w_s | state.w_G);
        state.w_bU = (state.w_G & state.w_w);
        state.w_bJ = (state.w_bU & state.w_s);
        state.w_bj = (state.w_w | state.w_G);
        state.w_bq = (state.w_w & ~state.w_G);
        state.w_aL = (state.w_bq | state.w_G);
        state.w_ci = (state.w_w ^ state.w_G);
        state.w_cb = (state.w_s | state.w_ci);
        state.w_aZ = (state.w_N | state.w_aZ);
        state.w_l = (state.w_aZ ^ state.w_l);
        state.w_bM = (state.w_l ^ state.w_bM);
        state.w_bM = (state.w_f & state.w_bM);
        state.w_bM = (state.w_ce ^ state.w_bM);
        // Y is XOR-accumulated here. The block built around ag and A later uses it as a mask.
        state.w_Y = (state.w_bM ^ state.w_Y);
        state.w_bM = (state.w_t & state.w_aj);
        state.w_bh = (state.w_bM ^ state.w_bh);
        state.w_bh = (state.w_F | state.w_bh);
        state.w_bh = (state.w_by ^ state.w_bh);
        state.w_aQ = (state.w_bh ^ state.w_aQ);
        state.w_aQ = (state.w_aQ & state.w_f);
        state.w_aQ = (state.w_at ^ state.w_aQ);
        // C is XOR-accumulated and then combined with p and K. by and ce both come out as p & ~C &
        // ~K, and l as p & ~C.
        state.w_C = (state.w_aQ ^ state.w_C);
        state.w_aQ = (state.w_C | state.w_p);
        state.w_aQ = (state.w_K & ~state.w_aQ);
        state.w_at = (state.w_C | state.w_K);
        state.w_bh = (state.w_C | state.w_p);
        state.w_by = (state.w_p & ~state.w_C);
        state.w_ce = (state.w_by & ~state.w_K);
        state.w_by = (state.w_by & ~state.w_K);
        state.w_l = (state.w_p & ~state.w_C);
        state.w_bM = (state.w_bM & ~state.w_N);
        state.w_aZ = (state.w_bM & state.w_F);
        state.w_aZ = (state.w_bG ^ state.w_aZ);
        state.w_aq = (state.w_aZ ^ state.w_aq);
        state.w_aq = (state.w_f & ~state.w_aq);
        state.w_bM = (state.w_F & ~state.w_bM);
        state.w_bM = (state.w_bV ^ state.w_bM);
        state.w_cd = (state.w_bM ^ state.w_cd);
        state.w_aq = (state.w_cd ^ state.w_aq);
        // ac is XOR-accumulated. aq is then reset to ac & ~s, replacing the chain it held until
        // now.
        state.w_ac = (state.w_aq ^ state.w_ac);
        state.w_aq = (state.w_ac & ~state.w_s);
        state.w_bl = (state.w_W & ~state.w_bl);
        state.w_bl = (state.w_aR ^ state.w_bl);
        state.w_bd = (state.w_bl ^ state.w_bd);
        // c is XOR-accumulated and drives the next section.
        state.w_c = (state.w_bd ^ state.w_c);

        // This section combines c with v, o, J, aN, aO, bm, bE and bv under the masks af and B,
        // leading to Q, M and d. v and B still hold their entry values here, while af holds the
        // value from its first update.
        state.w_bd = (state.w_v & ~state.w_c);
        state.w_bd = (state.w_bE ^ state.w_bd);
        state.w_bd = (state.w_bd & ~state.w_o);
        state.w_cg = (state.w_c | state.w_cg);
        state.w_cg = (state.w_aN ^ state.w_cg);
        state.w_cg = (state.w_cg ^ state.w_o);
        state.w_bl = (state.w_aO & ~state.w_c);
        state.w_bl = (state.w_bm ^ state.w_bl);
        state.w_aR = (state.w_c | state.w_aN);
        state.w_aR = (state.w_v ^ state.w_aR);
        state.w_be = (state.w_aR ^ state.w_be);
        state.w_aR = (state.w_J & ~state.w_c);
        state.w_aR = (state.w_aO ^ state.w_aR);
        state.w_aR = (state.w_aR & state.w_o);
        state.w_cd = (state.w_c | state.w_J);
        state.w_cd = (state.w_aN ^ state.w_cd);
        state.w_cd = (state.w_o | state.w_cd);
        state.w_bM = (state.w_c | state.w_J);
        state.w_bV = (state.w_bm ^ state.w_c);
        state.w_bV = (state.w_o & ~state.w_bV);
        state.w_bV = (state.w_bM ^ state.w_bV);
        state.w_bV = (state.w_af | state.w_bV);
        state.w_bM = (state.w_v & ~state.w_c);
        state.w_bM = (state.w_o | state.w_bM);
        state.w_aZ = (state.w_bE & ~state.w_c);
        // bE ^ (bE & ~c) equals bE & c. This aZ then feeds bw, bd, aR and cf.
        state.w_aZ = (state.w_bE ^ state.w_aZ);
        state.w_bw = (state.w_aZ ^ state.w_bw);
        state.w_bw = (state.w_af | state.w_bw);
        state.w_bd = (state.w_aZ ^ state.w_bd);
        state.w_bd = (state.w_af | state.w_bd);
        state.w_aR = (state.w_aZ ^ state.w_aR);
        state.w_aR = (state.w_aR & ~state.w_af);
        state.w_aR = (state.w_c ^ state.w_aR);
        state.w_aR = (state.w_B & ~state.w_aR);
        state.w_cf = (state.w_aZ ^ state.w_cf);
        state.w_aZ = (state.w_o | state.w_c);
        state.w_bV = (state.w_aZ ^ state.w_bV);
        state.w_bV = (state.w_B & ~state.w_bV);
        state.w_aZ = (state.w_bm & ~state.w_c);
        state.w_aZ = (state.w_J ^ state.w_aZ);
        state.w_aZ = (state.w_aZ & state.w_o);
        state.w_aZ = (state.w_J ^ state.w_aZ);
        state.w_aZ = (state.w_af | state.w_aZ);
        state.w_bG = (state.w_c | state.w_aN);
        // bE is overwritten only after every read of its earlier value in this section. bm and aN
        // below follow the same rule, so moving these rewrites earlier would change the statements
        // that read the old values.
        state.w_bE = (state.w_bE & ~state.w_c);
        state.w_bE = (state.w_aO ^ state.w_bE);
        state.w_ax = (state.w_bE ^ state.w_ax);
        state.w_ax = (state.w_ax & ~state.w_af);
        state.w_ax = (state.w_cg ^ state.w_ax);
        state.w_cg = (state.w_bv & ~state.w_c);
        state.w_cg = (state.w_v ^ state.w_cg);
        state.w_cg = (state.w_cg & state.w_o);
        state.w_cg = (state.w_bG ^ state.w_cg);
        state.w_bw = (state.w_cg ^ state.w_bw);
        state.w_bm = (state.w_bm & ~state.w_c);
        state.w_bm = (state.w_aN ^ state.w_bm);
        state.w_aN = (state.w_o & ~state.w_bm);
        state.w_aN = (state.w_bl ^ state.w_aN);
        state.w_aZ = (state.w_aN ^ state.w_aZ);
        state.w_bV = (state.w_aZ ^ state.w_bV);
        state.w_Q = (state.w_bV ^ state.w_Q);
        state.w_bM = (state.w_bm ^ state.w_bM);
        state.w_bd = (state.w_bM ^ state.w_bd);
        state.w_aR = (state.w_bd ^ state.w_aR);
        state.w_M = (state.w_aR ^ state.w_M);
        state.w_ch = (state.w_c | state.w_ch);
        state.w_ch = (state.w_bv ^ state.w_ch);
        state.w_cd = (state.w_ch ^ state.w_cd);
        state.w_cd = (state.w_cd & ~state.w_af);
        state.w_cd = (state.w_cf ^ state.w_cd);
        state.w_cd = (state.w_B & ~state.w_cd);
        state.w_cd = (state.w_bw ^ state.w_cd);
        // d is XOR-accumulated. The following block builds most of its values from d, i, bF, bT
        // and G.
        state.w_d = (state.w_cd ^ state.w_d);

        // cd starts as i | d, and aP becomes (i | d) ^ (bF | i) before it is folded into cc.
        state.w_cd = (state.w_i | state.w_d);
        state.w_aP = (state.w_cd ^ state.w_aP);
        state.w_cc = (state.w_aP ^ state.w_cc);
        state.w_cc = (state.w_G & ~state.w_cc);
        state.w_cd = (state.w_bF | state.w_cd);
        state.w_cd = (state.w_bT | state.w_cd);
        state.w_aL = (state.w_d & state.w_aL);
        state.w_aL = (state.w_G ^ state.w_aL);
        state.w_bw = (state.w_bF | state.w_d);
        state.w_cf = (state.w_d & state.w_bq);
        state.w_bv = (state.w_i ^ state.w_d);
        state.w_aR = (state.w_bT | state.w_bv);
        state.w_bd = (state.w_bv & ~state.w_bF);
        state.w_bd = (state.w_i ^ state.w_bd);
        state.w_bM = (state.w_bv ^ state.w_bF);
        state.w_bm = (state.w_bv & ~state.w_bF);
        state.w_bV = (state.w_d & state.w_G);
        state.w_bV = (state.w_s | state.w_bV);
        state.w_bV = (state.w_aL ^ state.w_bV);
        // aL takes the new meaning i & ~d. Its earlier value was used only to build bV.
        state.w_aL = (state.w_i & ~state.w_d);
        state.w_aZ = (state.w_aL & ~state.w_bF);
        state.w_aZ = (state.w_aZ & ~state.w_bT);
        state.w_cd = (state.w_aL ^ state.w_cd);
        state.w_cd = (state.w_G & ~state.w_cd);
        state.w_aN = (state.w_aL | state.w_d);
        state.w_bl = (state.w_aN ^ state.w_bF);
        state.w_aZ = (state.w_bl ^ state.w_aZ);
        state.w_aL = (state.w_aL & ~state.w_bT);
        state.w_aL = (state.w_aP ^ state.w_aL);
        state.w_aL = (state.w_G & state.w_aL);
        state.w_aL = (state.w_aZ ^ state.w_aL);
        // aZ becomes d & i, which seeds aP, bl and, through bT | aZ, the next cd.
        state.w_aZ = (state.w_d & state.w_i);
        state.w_aP = (state.w_aZ & ~state.w_bT);
        state.w_aP = (state.w_bd ^ state.w_aP);
        state.w_aP = (state.w_G & ~state.w_aP);
        state.w_bl = (state.w_aZ & ~state.w_bF);
        // aZ ^ (aZ & ~bF) equals aZ & bF.
        state.w_bl = (state.w_aZ ^ state.w_bl);
        state.w_aR = (state.w_bl ^ state.w_aR);
        state.w_aR = (state.w_G & ~state.w_aR);
        state.w_bl = (state.w_bl & ~state.w_bT);
        state.w_bl = (state.w_bw ^ state.w_bl);
        state.w_aP = (state.w_bl ^ state.w_aP);
        state.w_aZ = (state.w_bT | state.w_aZ);
        state.w_aZ = (state.w_bM ^ state.w_aZ);
        state.w_cd = (state.w_aZ ^ state.w_cd);
        state.w_aZ = (state.w_ci ^ state.w_d);
        state.w_bM = (state.w_d & ~state.w_bq);
        state.w_bM = (state.w_bU ^ state.w_bM);
        state.w_bl = (state.w_d & state.w_bU);
        state.w_cb = (state.w_bl ^ state.w_cb);
        state.w_bl = (state.w_d & ~state.w_bF);
        state.w_bK = (state.w_d ^ state.w_bK);
        state.w_bw = (state.w_bT & ~state.w_bK);
        state.w_bw = (state.w_bd ^ state.w_bw);
        state.w_aR = (state.w_bw ^ state.w_aR);
        state.w_bw = (state.w_d & ~state.w_ci);
        state.w_bw = (state.w_ci ^ state.w_bw);
        state.w_bj = (state.w_d & ~state.w_bj);
        state.w_bj = (state.w_bq ^ state.w_bj);
        // bd = d & ~i, so cg = d & ~bd equals d & i.
        state.w_bd = (state.w_d & ~state.w_i);
        state.w_cg = (state.w_d & ~state.w_bd);
        state.w_bG = (state.w_bF | state.w_cg);
        state.w_bG = (state.w_bv ^ state.w_bG);
        state.w_bG = (state.w_bG & ~state.w_bT);
        state.w_bG = (state.w_bK ^ state.w_bG);
        state.w_cc = (state.w_bG ^ state.w_cc);
        state.w_bm = (state.w_cg ^ state.w_bm);
        state.w_bl = (state.w_cg ^ state.w_bl);
        state.w_cg = (state.w_bd & ~state.w_bF);
        // bd ^ (bd & ~bF) equals bd & bF.
        state.w_cg = (state.w_bd ^ state.w_cg);
        state.w_bG = (state.w_G & ~state.w_cg);
        state.w_bK = (state.w_bF | state.w_bd);
        // bd ^ (bF | bd) equals bF & ~bd, before it is masked with bT.
        state.w_bK = (state.w_bd ^ state.w_bK);
        state.w_bK = (state.w_bT & ~state.w_bK);
        state.w_bK = (state.w_bv ^ state.w_bK);
        state.w_bG = (state.w_bK ^ state.w_bG);
        state.w_bK = (state.w_bT | state.w_bd);
        state.w_bK = (state.w_bl ^ state.w_bK);
        state.w_bK = (state.w_G & state.w_bK);
        state.w_bK = (state.w_cg ^ state.w_bK);
        state.w_bd = (state.w_bF | state.w_bd);
        state.w_bd = (state.w_aN ^ state.w_bd);
        state.w_bd = (state.w_bT | state.w_bd);
        state.w_bd = (state.w_bm ^ state.w_bd);
        // bd ends as the chain XORed with G, the last use of bd before it is rebuilt from L and k.
        state.w_bd = (state.w_bd ^ state.w_G);
        state.w_bm = (state.w_d & ~state.w_ay);
        state.w_bm = (state.w_aB ^ state.w_bm);
        state.w_aN = (state.w_s | state.w_bm);
        state.w_aN = (state.w_bj ^ state.w_aN);
        state.w_bm = (state.w_s | state.w_bm);
        state.w_bm = (state.w_ay ^ state.w_bm);
        state.w_bj = (state.w_d & ~state.w_G);
        state.w_bj = (state.w_bq ^ state.w_bj);
        state.w_bj = (state.w_s | state.w_bj);
        state.w_bj = (state.w_bM ^ state.w_bj);
        state.w_aB = (state.w_d & ~state.w_aB);
        state.w_aB = (state.w_ci ^ state.w_aB);
        state.w_aB = (state.w_s | state.w_aB);
        state.w_aB = (state.w_cf ^ state.w_aB);
        state.w_cf = (state.w_d & ~state.w_G);
        // G ^ (d & ~G) equals G | d. The next statement masks it with ~s before the XOR with d.
        state.w_cf = (state.w_G ^ state.w_cf);
        state.w_ci = (state.w_cf & ~state.w_s);
        state.w_ci = (state.w_d ^ state.w_ci);
        state.w_cf = (state.w_s | state.w_cf);
        // ay was G & ~w, so d & ay equals d & G & ~w, and XOR with G follows.
        state.w_ay = (state.w_d & state.w_ay);
        state.w_ay = (state.w_G ^ state.w_ay);
        state.w_cf = (state.w_ay ^ state.w_cf);
        state.w_bM = (state.w_s | state.w_ay);
        state.w_bM = (state.w_aZ ^ state.w_bM);
        state.w_bq = (state.w_d & ~state.w_G);
        state.w_bq = (state.w_s | state.w_bq);
        state.w_bq = (state.w_bw ^ state.w_bq);
        state.w_bU = (state.w_d & state.w_bU);
        state.w_bU = (state.w_w ^ state.w_bU);
        state.w_bU = (state.w_s & state.w_bU);
        state.w_bU = (state.w_aZ ^ state.w_bU);

        // aJ is built from ch, af, be, B and ax, all from the block built around c, and then
        // folded into S.
        state.w_aJ = (state.w_ch ^ state.w_aJ);
        state.w_aJ = (state.w_af | state.w_aJ);
        state.w_aJ = (state.w_be ^ state.w_aJ);
        state.w_aJ = (state.w_aJ & state.w_B);
        state.w_aJ = (state.w_ax ^ state.w_aJ);
        // S is XOR-accumulated and combined with p, C and K in the statements that follow.
        state.w_S = (state.w_aJ ^ state.w_S);
        state.w_aJ = (state.w_S & ~state.w_p);
        state.w_ax = (state.w_p & ~state.w_S);
        state.w_be = (state.w_ax & ~state.w_C);
        // ax ^ (ax & ~C) equals ax & C, which is then masked with ~K.
        state.w_be = (state.w_ax ^ state.w_be);
        state.w_be = (state.w_be & ~state.w_K);
        state.w_ax = (state.w_ax & ~state.w_C);
        state.w_ax = (state.w_aJ ^ state.w_ax);
        state.w_ch = (state.w_ax & ~state.w_K);
        state.w_ax = (state.w_ax & ~state.w_K);
        state.w_aZ = (state.w_S ^ state.w_p);
        state.w_bw = (state.w_aZ & ~state.w_C);
        state.w_cg = (state.w_S & state.w_p);
        // cg = S & p, so p & ~cg equals p & ~S.
        state.w_bl = (state.w_p & ~state.w_cg);
        state.w_at = (state.w_bl ^ state.w_at);
        state.w_bv = (state.w_C | state.w_bl);
        state.w_bv = (state.w_aJ ^ state.w_bv);
        state.w_bv = (state.w_bv ^ state.w_K);
        state.w_bh = (state.w_bl ^ state.w_bh);
        state.w_bE = (state.w_bh & ~state.w_K);
        state.w_ax = (state.w_bh ^ state.w_ax);
        state.w_l = (state.w_cg ^ state.w_l);
        state.w_ce = (state.w_l ^ state.w_ce);
        state.w_aO = (state.w_cg & ~state.w_C);
        state.w_aO = (state.w_aO & ~state.w_K);
        state.w_aO = (state.w_bl ^ state.w_aO);
        state.w_bl = (state.w_C | state.w_cg);
        state.w_ap = (state.w_p | state.w_S);
        state.w_bk = (state.w_ap & ~state.w_C);
        state.w_bt = (state.w_C | state.w_ap);
        // ap ^ (C | ap) equals C & ~ap, which is then XORed with K.
        state.w_bt = (state.w_ap ^ state.w_bt);
        state.w_bt = (state.w_bt ^ state.w_K);
        state.w_ah = (state.w_C | state.w_ap);
        state.w_ah = (state.w_aJ ^ state.w_ah);
        // au still holds p | K from the K block, and is now XORed with ah.
        state.w_au = (state.w_ah ^ state.w_au);
        state.w_ah = (state.w_ap & ~state.w_C);
        state.w_ah = (state.w_cg ^ state.w_ah);
        state.w_ah = (state.w_ah & ~state.w_K);
        state.w_aJ = (state.w_ap & ~state.w_p);
        state.w_ch = (state.w_aJ ^ state.w_ch);
        state.w_bw = (state.w_aJ ^ state.w_bw);
        state.w_by = (state.w_bw ^ state.w_by);
        state.w_bw = (state.w_K & ~state.w_bw);
        state.w_bw = (state.w_bh ^ state.w_bw);
        state.w_bh = (state.w_C | state.w_aJ);
        state.w_bh = (state.w_cg ^ state.w_bh);
        state.w_bE = (state.w_bh ^ state.w_bE);
        state.w_bk = (state.w_aJ ^ state.w_bk);
        state.w_bk = (state.w_K | state.w_bk);
        state.w_bk = (state.w_l ^ state.w_bk);
        state.w_ap = (state.w_C | state.w_ap);
        state.w_ap = (state.w_aZ ^ state.w_ap);
        state.w_ah = (state.w_ap ^ state.w_ah);

        // W is rewritten from the entry values of aA and ar and then folded through aI into j.
        state.w_W = (state.w_aA & state.w_W);
        state.w_W = (state.w_ar ^ state.w_W);
        state.w_aI = (state.w_W | state.w_aI);
        state.w_aI = (state.w_bB ^ state.w_aI);
        // j is XOR-accumulated. Right afterwards, aI takes the new meaning m & j.
        state.w_j = (state.w_aI ^ state.w_j);
        state.w_aI = (state.w_m & state.w_j);
        state.w_bB = (state.w_m & ~state.w_aI);
        state.w_bB = (state.w_y | state.w_bB);
        state.w_bB = (state.w_H & state.w_bB);
        state.w_av = (state.w_aI ^ state.w_av);
        state.w_av = (state.w_H & ~state.w_av);
        state.w_bD = (state.w_av ^ state.w_bD);
        state.w_bD = (state.w_al | state.w_bD);
        state.w_av = (state.w_aI & ~state.w_y);
        // aI ^ (aI & ~y) equals aI & y.
        state.w_av = (state.w_aI ^ state.w_av);
        state.w_aI = (state.w_H & state.w_av);
        state.w_av = (state.w_H & ~state.w_av);
        // W is reused as scratch for j ^ m. Its earlier value only served to update aI.
        state.w_W = (state.w_j ^ state.w_m);
        state.w_ar = (state.w_y | state.w_W);
        state.w_aA = (state.w_y | state.w_W);
        // W ^ (y | W) equals y & ~W.
        state.w_aA = (state.w_W ^ state.w_aA);
        state.w_aA = (state.w_H & ~state.w_aA);
        state.w_ap = (state.w_W & ~state.w_y);
        // W ^ (W & ~y) equals W & y.
        state.w_ap = (state.w_W ^ state.w_ap);
        state.w_aI = (state.w_ap ^ state.w_aI);
        state.w_bB = (state.w_ap ^ state.w_bB);
        state.w_aH = (state.w_W ^ state.w_aH);
        state.w_aA = (state.w_aH ^ state.w_aA);
        state.w_aA = (state.w_b | state.w_aA);
        state.w_aA = (state.w_bB ^ state.w_aA);
        state.w_aA = (state.w_al | state.w_aA);
        state.w_bB = (state.w_H & state.w_aH);
        state.w_aH = (state.w_aH & ~state.w_H);
        state.w_W = (state.w_y | state.w_W);
        state.w_W = (state.w_j ^ state.w_W);
        state.w_ap = (state.w_j & ~state.w_m);
        state.w_ap = (state.w_ap ^ state.w_y);
        state.w_aH = (state.w_ap ^ state.w_aH);
        state.w_aZ = (state.w_y | state.w_j);
        state.w_aZ = (state.w_H & ~state.w_aZ);
        state.w_aZ = (state.w_W ^ state.w_aZ);
        state.w_aZ = (state.w_aZ & ~state.w_b);
        state.w_W = (state.w_j | state.w_m);
        state.w_l = (state.w_H & state.w_W);
        state.w_l = (state.w_ap ^ state.w_l);
        state.w_aZ = (state.w_l ^ state.w_aZ);
        state.w_W = (state.w_W & ~state.w_m);
        state.w_bB = (state.w_W ^ state.w_bB);
        state.w_bB = (state.w_b | state.w_bB);
        state.w_bB = (state.w_aI ^ state.w_bB);
        state.w_bB = (state.w_al & state.w_bB);
        state.w_an = (state.w_j | state.w_an);
        state.w_an = (state.w_aT ^ state.w_an);
        // ai is XOR-accumulated and then combined with r, M and aa in the statements that follow.
        state.w_ai = (state.w_an ^ state.w_ai);
        state.w_an = (state.w_M | state.w_ai);
        state.w_by = (state.w_ai & ~state.w_by);
        state.w_by = (state.w_ax ^ state.w_by);
        state.w_at = (state.w_ai & state.w_at);
        state.w_at = (state.w_be ^ state.w_at);
        state.w_at = (state.w_at | state.w_aa);
        state.w_be = (state.w_ai & ~state.w_r);
        state.w_ax = (state.w_r | state.w_be);
        state.w_aQ = (state.w_ai & ~state.w_aQ);
        state.w_aQ = (state.w_bE ^ state.w_aQ);
        state.w_bl = (state.w_ai & ~state.w_bl);
        state.w_bl = (state.w_ch ^ state.w_bl);
        state.w_bl = (state.w_aa | state.w_bl);
        state.w_ch = (state.w_r | state.w_ai);
        state.w_aO = (state.w_ai & state.w_aO);
        state.w_aO = (state.w_bv ^ state.w_aO);
        state.w_at = (state.w_aO ^ state.w_at);
        // v is XOR-accumulated. Earlier reads of v in this pass saw its entry value; the later
        // ones, such as af & v, see this one.
        state.w_v = (state.w_at ^ state.w_v);
        state.w_ah = (state.w_ai & ~state.w_ah);
        state.w_ah = (state.w_bw ^ state.w_ah);
        state.w_bl = (state.w_ah ^ state.w_bl);
        state.w_bl = (state.w_bl ^ state.w_m);
        state.w_ah = (state.w_ai & state.w_r);
        state.w_bw = (state.w_r & ~state.w_ai);
        state.w_at = (state.w_M & ~state.w_bw);
        state.w_aO = (state.w_r & ~state.w_bw);
        state.w_au = (state.w_ai & state.w_au);
        state.w_au = (state.w_bt ^ state.w_au);
        state.w_au = (state.w_aa | state.w_au);
        state.w_au = (state.w_aQ ^ state.w_au);
        // z is XOR-accumulated and is used afterwards as a mask on the second update of t.
        state.w_z = (state.w_au ^ state.w_z);
        state.w_ce = (state.w_ai & state.w_ce);
        state.w_ce = (state.w_bk ^ state.w_ce);
        state.w_ce = (state.w_ce & ~state.w_aa);
        state.w_ce = (state.w_by ^ state.w_ce);
        // k is XOR-accumulated. It is paired with B, and later with L and e, after each of those
        // is updated.
        state.w_k = (state.w_ce ^ state.w_k);
        state.w_ce = (state.w_ai ^ state.w_r);
        state.w_bx = (state.w_j | state.w_bx);
        state.w_bx = (state.w_aC ^ state.w_bx);
        // a is XOR-accumulated. It later masks bE, am and bt.
        state.w_a = (state.w_bx ^ state.w_a);
        state.w_bx = (state.w_j & ~state.w_y);
        state.w_bx = (state.w_m ^ state.w_bx);
        state.w_av = (state.w_bx ^ state.w_av);
        state.w_bx = (state.w_y | state.w_j);
        // j ^ (y | j) equals y & ~j.
        state.w_bx = (state.w_j ^ state.w_bx);
        state.w_aC = (state.w_H & ~state.w_bx);
        state.w_aC = (state.w_ar ^ state.w_aC);
        state.w_aC = (state.w_b | state.w_aC);
        state.w_bH = (state.w_j | state.w_bH);
        state.w_bH = (state.w_bW ^ state.w_bH);
        // g is XOR-accumulated. It is then applied to bV, cb, ay, bq, cf, ci and bg, which the
        // block built around d left ready.
        state.w_g = (state.w_bH ^ state.w_g);
        state.w_bV = (state.w_g & state.w_bV);
        state.w_bV = (state.w_bm ^ state.w_bV);
        state.w_bV = (state.w_ak & state.w_bV);
        state.w_cb = (state.w_g & state.w_cb);
        state.w_cb = (state.w_aB ^ state.w_cb);
        state.w_cb = (state.w_cb | state.w_ak);
        state.w_ay = (state.w_g & state.w_ay);
        state.w_ay = (state.w_bJ ^ state.w_ay);
        state.w_ay = (state.w_ak | state.w_ay);
        state.w_bq = (state.w_g & state.w_bq);
        state.w_bq = (state.w_aN ^ state.w_bq);
        state.w_bq = (state.w_bq & ~state.w_ak);
        state.w_cf = (state.w_g & state.w_cf);
        state.w_cf = (state.w_bj ^ state.w_cf);
        state.w_ay = (state.w_cf ^ state.w_ay);
        // P gets its in-place update here. The later af block reads this new P.
        state.w_P = (state.w_ay ^ state.w_P);
        state.w_ci = (state.w_g & ~state.w_ci);
        state.w_ci = (state.w_bM ^ state.w_ci);
        state.w_cb = (state.w_ci ^ state.w_cb);
        // B gets its in-place update. In the next two statements, k ^ (k & ~B) equals k & B.
        state.w_B = (state.w_cb ^ state.w_B);
        state.w_cb = (state.w_k & ~state.w_B);
        state.w_cb = (state.w_k ^ state.w_cb);
        state.w_bM = (state.w_B | state.w_k);
        state.w_ay = (state.w_k ^ state.w_B);
        state.w_cf = (state.w_k & ~state.w_B);
        state.w_bV = (state.w_ci ^ state.w_bV);
        // F gets its in-place update. The statements that build bG and the N block at the end read
        // it.
        state.w_F = (state.w_bV ^ state.w_F);
        state.w_bg = (state.w_g & state.w_bg);
        state.w_bg = (state.w_bU ^ state.w_bg);
        state.w_bq = (state.w_bg ^ state.w_bq);
        // aG is XOR-accumulated and then paired with k.
        state.w_aG = (state.w_bq ^ state.w_aG);
        state.w_bq = (state.w_k | state.w_aG);
        state.w_bg = (state.w_k & ~state.w_aG);
        state.w_am = (state.w_am & ~state.w_j);
        state.w_am = (state.w_bP ^ state.w_am);
        state.w_ag = (state.w_am ^ state.w_ag);
        state.w_am = (state.w_Q & state.w_ag);
        state.w_bP = (state.w_I ^ state.w_ag);
        state.w_bU = (state.w_Q & state.w_bP);
        state.w_bV = (state.w_I & ~state.w_ag);
        state.w_ci = (state.w_ag | state.w_bV);
        state.w_bj = (state.w_I | state.w_ag);
        state.w_aN = (state.w_ag & ~state.w_I);
        // aN is ag & ~I, so ag & ~aN equals ag & I.
        state.w_bJ = (state.w_ag & ~state.w_aN);
        state.w_aB = (state.w_Y & ~state.w_aN);
        state.w_bm = (state.w_j & ~state.w_y);
        state.w_bH = (state.w_bm & ~state.w_H);
        state.w_bH = (state.w_b | state.w_bH);
        state.w_bH = (state.w_aH ^ state.w_bH);
        state.w_bD = (state.w_bH ^ state.w_bD);
        // O is XOR-accumulated. It then drives the second updates of t, L and c.
        state.w_O = (state.w_bD ^ state.w_O);
        state.w_bK = (state.w_O & ~state.w_bK);
        state.w_bK = (state.w_bG ^ state.w_bK);
        // t gets its second in-place update. bK, bG and bD are then rebuilt from the new t.
        state.w_t = (state.w_bK ^ state.w_t);
        state.w_bK = (state.w_t & ~state.w_z);
        state.w_bG = (state.w_F | state.w_t);
        state.w_bD = (state.w_t & state.w_z);
        state.w_aL = (state.w_O & ~state.w_aL);
        state.w_aL = (state.w_cc ^ state.w_aL);
        state.w_aL = (state.w_aL ^ state.w_j);
        state.w_cc = (state.w_aL & state.w_bl);
        state.w_aR = (state.w_O & ~state.w_aR);
        state.w_aR = (state.w_bd ^ state.w_aR);
        // L gets its second update. Every later read of L in this pass sees this value.
        state.w_L = (state.w_aR ^ state.w_L);
        state.w_aR = (state.w_L & ~state.w_k);
        state.w_bd = (state.w_k | state.w_L);
        state.w_aP = (state.w_O & state.w_aP);
        state.w_aP = (state.w_cd ^ state.w_aP);
        // c gets its second update and is then paired with B.
        state.w_c = (state.w_aP ^ state.w_c);
        state.w_aP = (state.w_c & ~state.w_B);
        state.w_cd = (state.w_B | state.w_c);
        state.w_bm = (state.w_H & state.w_bm);
        state.w_bm = (state.w_bx ^ state.w_bm);
        state.w_bm = (state.w_b | state.w_bm);
        state.w_bm = (state.w_av ^ state.w_bm);
        state.w_bB = (state.w_bm ^ state.w_bB);
        // A is XOR-accumulated. The earlier read of A in the second section saw its entry value;
        // this block reads the new one together with I, ag, Q, Y, bF and i.
        state.w_A = (state.w_bB ^ state.w_A);
        state.w_bB = (state.w_A & ~state.w_bj);
        state.w_bB = (state.w_Q & state.w_bB);
        state.w_av = (state.w_A & ~state.w_ag);
        state.w_av = (state.w_Q | state.w_av);
        state.w_bj = (state.w_bj ^ state.w_A);
        state.w_bB = (state.w_bj ^ state.w_bB);
        state.w_bx = (state.w_A & state.w_I);
        state.w_bx = (state.w_ag ^ state.w_bx);
        state.w_bx = (state.w_Q & state.w_bx);
        state.w_bH = (state.w_A & ~state.w_aN);
        state.w_bH = (state.w_bV ^ state.w_bH);
        state.w_aH = (state.w_Q & state.w_bH);
        state.w_aH = (state.w_bJ ^ state.w_aH);
        state.w_bW = (state.w_A & state.w_ci);
        state.w_bW = (state.w_I ^ state.w_bW);
        state.w_am = (state.w_bW ^ state.w_am);
        state.w_am = (state.w_Y & state.w_am);
        state.w_bW = (state.w_bF | state.w_A);
        state.w_ar = (state.w_i | state.w_bW);
        state.w_bW = (state.w_i | state.w_bW);
        state.w_bW = (state.w_A ^ state.w_bW);
        state.w_by = (state.w_A & ~state.w_I);
        state.w_by = (state.w_bP ^ state.w_by);
        state.w_bk = (state.w_Q & state.w_by);
        state.w_by = (state.w_by & ~state.w_Q);
        state.w_au = (state.w_A & ~state.w_bJ);
        state.w_au = (state.w_ag ^ state.w_au);
        state.w_aQ = (state.w_A & state.w_bF);
        state.w_bt = (state.w_aQ & ~state.w_I);
        state.w_bt = (state.w_bo ^ state.w_bt);
        state.w_bt = (state.w_bt & ~state.w_bb);
        state.w_bv = (state.w_aQ & ~state.w_i);
        state.w_bE = (state.w_aQ ^ state.w_i);
        state.w_bE = (state.w_bE | state.w_I);
        state.w_bE = (state.w_aQ ^ state.w_bE);
        state.w_bE = (state.w_bb | state.w_bE);
        state.w_aT = (state.w_A & ~state.w_aN);
        // aN ^ (A & ~aN) equals aN | A.
        state.w_aT = (state.w_aN ^ state.w_aT);
        state.w_aT = (state.w_aT & ~state.w_Q);
        state.w_aT = (state.w_bH ^ state.w_aT);
        state.w_aB = (state.w_aT ^ state.w_aB);
        state.w_aT = (state.w_bF ^ state.w_A);
        state.w_ar = (state.w_aT ^ state.w_ar);
        state.w_bH = (state.w_I & state.w_ar);
        state.w_bH = (state.w_bb | state.w_bH);
        state.w_ar = (state.w_I & ~state.w_ar);
        state.w_aI = (state.w_i | state.w_aT);
        state.w_W = (state.w_aI | state.w_I);
        state.w_W = (state.w_bW ^ state.w_W);
        state.w_bE = (state.w_W ^ state.w_bE);
        state.w_bE = (state.w_a & state.w_bE);
        state.w_aI = (state.w_aI & ~state.w_I);
        state.w_W = (state.w_A & ~state.w_bF);
        state.w_aS = (state.w_W ^ state.w_aS);
        state.w_aS = (state.w_aS & ~state.w_bb);
        state.w_bW = (state.w_W ^ state.w_i);
        state.w_W = (state.w_A & ~state.w_W);
        state.w_W = (state.w_i | state.w_W);
        state.w_W = (state.w_aQ ^ state.w_W);
        state.w_W = (state.w_I & ~state.w_W);
        state.w_W = (state.w_aT ^ state.w_W);
        state.w_l = (state.w_A & state.w_aN);
        // aN ^ (A & aN) equals aN & ~A.
        state.w_l = (state.w_aN ^ state.w_l);
        state.w_l = (state.w_Q & ~state.w_l);
        state.w_l = (state.w_bj ^ state.w_l);
        state.w_am = (state.w_l ^ state.w_am);
        state.w_l = (state.w_A & ~state.w_I);
        state.w_l = (state.w_ag ^ state.w_l);
        state.w_by = (state.w_l ^ state.w_by);
        state.w_by = (state.w_Y & ~state.w_by);
        state.w_bj = (state.w_Q & ~state.w_l);
        state.w_bj = (state.w_au ^ state.w_bj);
        state.w_bj = (state.w_Y & state.w_bj);
        state.w_au = (state.w_A & ~state.w_bP);
        // bP ^ (A & ~bP) equals A | bP.
        state.w_au = (state.w_bP ^ state.w_au);
        state.w_bU = (state.w_au ^ state.w_bU);
        state.w_bU = (state.w_Y & ~state.w_bU);
        state.w_bU = (state.w_aH ^ state.w_bU);
        state.w_bU = (state.w_n | state.w_bU);
        state.w_au = (state.w_Q & ~state.w_au);
        state.w_aH = (state.w_A & ~state.w_bV);
        state.w_aH = (state.w_bP ^ state.w_aH);
        state.w_aH = (state.w_Q | state.w_aH);
        state.w_aH = (state.w_l ^ state.w_aH);
        state.w_bj = (state.w_aH ^ state.w_bj);
        state.w_bU = (state.w_bj ^ state.w_bU);
        // f gets its second update, and bG, which was F | t, is masked with it.
        state.w_f = (state.w_bU ^ state.w_f);
        state.w_bG = (state.w_f & state.w_bG);
        state.w_bU = (state.w_A & ~state.w_I);
        state.w_bU = (state.w_bJ ^ state.w_bU);
        state.w_bJ = (state.w_Q & ~state.w_bU);
        state.w_bJ = (state.w_bU ^ state.w_bJ);
        state.w_bU = (state.w_A & state.w_ag);
        state.w_bU = (state.w_bP ^ state.w_bU);
        state.w_bP = (state.w_Q & state.w_bU);
        state.w_bP = (state.w_I ^ state.w_bP);
        state.w_bP = (state.w_Y & state.w_bP);
        state.w_bP = (state.w_bx ^ state.w_bP);
        state.w_bP = (state.w_n | state.w_bP);
        state.w_av = (state.w_bU ^ state.w_av);
        state.w_by = (state.w_av ^ state.w_by);
        state.w_bP = (state.w_by ^ state.w_bP);
        // e is XOR-accumulated. The statements that follow combine it with L, k and aG.
        state.w_e = (state.w_bP ^ state.w_e);
        state.w_bP = (state.w_L & ~state.w_e);
        state.w_by = (state.w_L & ~state.w_bP);
        state.w_bd = (state.w_bP ^ state.w_bd);
        state.w_bd = (state.w_bd & ~state.w_aG);
        state.w_bd = (state.w_e ^ state.w_bd);
        state.w_av = (state.w_k | state.w_bP);
        state.w_av = (state.w_L ^ state.w_av);
        state.w_av = (state.w_aG | state.w_av);
        state.w_bU = (state.w_k | state.w_bP);
        state.w_bx = (state.w_bP & ~state.w_k);
        state.w_bj = (state.w_e & ~state.w_L);
        state.w_aH = (state.w_k | state.w_bj);
        state.w_l = (state.w_k | state.w_bj);
        state.w_l = (state.w_by ^ state.w_l);
        state.w_by = (state.w_L | state.w_bj);
        state.w_aH = (state.w_by ^ state.w_aH);
        state.w_aH = (state.w_aG | state.w_aH);
        state.w_by = (state.w_by & ~state.w_k);
        state.w_by = (state.w_e ^ state.w_by);
        state.w_aH = (state.w_by ^ state.w_aH);
        state.w_bj = (state.w_bj & ~state.w_k);
        state.w_bj = (state.w_bP ^ state.w_bj);
        state.w_bg = (state.w_bj ^ state.w_bg);
        state.w_bj = (state.w_L | state.w_e);
        state.w_aR = (state.w_bj ^ state.w_aR);
        state.w_bj = (state.w_aG & ~state.w_aR);
        state.w_bj = (state.w_e ^ state.w_bj);
        state.w_av = (state.w_aR ^ state.w_av);
        state.w_aR = (state.w_e ^ state.w_k);
        state.w_bP = (state.w_aR | state.w_aG);
        state.w_bP = (state.w_bx ^ state.w_bP);
        state.w_aR = (state.w_aR | state.w_aG);
        state.w_aR = (state.w_l ^ state.w_aR);
        state.w_l = (state.w_e ^ state.w_L);
        state.w_bU = (state.w_l ^ state.w_bU);
        state.w_bq = (state.w_bU ^ state.w_bq);
        state.w_bU = (state.w_A & state.w_ci);
        state.w_au = (state.w_bU ^ state.w_au);
        state.w_au = (state.w_Y & state.w_au);
        state.w_au = (state.w_bB ^ state.w_au);
        state.w_au = (state.w_au & ~state.w_n);
        state.w_au = (state.w_aB ^ state.w_au);
        // af gets its second update. It is then paired with P and v; au, aB and bB, bU, by are
        // built as two equal sets of values.
        state.w_af = (state.w_au ^ state.w_af);
        state.w_au = (state.w_af & ~state.w_P);
        state.w_aB = (state.w_af & ~state.w_P);
        state.w_bB = (state.w_af & state.w_P);
        state.w_bU = (state.w_af & state.w_P);
        state.w_l = (state.w_af & state.w_v);
        state.w_bx = (state.w_P ^ state.w_af);
        state.w_bx = (state.w_v & state.w_bx);
        state.w_by = (state.w_af & state.w_P);
        state.w_ci = (state.w_A & state.w_ci);
        state.w_ci = (state.w_bV ^ state.w_ci);
        state.w_bk = (state.w_ci ^ state.w_bk);
        state.w_bk = (state.w_Y & ~state.w_bk);
        state.w_bk = (state.w_bJ ^ state.w_bk);
        state.w_bk = (state.w_bk & ~state.w_n);
        state.w_bk = (state.w_am ^ state.w_bk);
        // V is XOR-accumulated here and is not read again during this pass.
        state.w_V = (state.w_bk ^ state.w_V);
        state.w_bk = (state.w_bF & ~state.w_A);
        state.w_am = (state.w_bk | state.w_A);
        state.w_bJ = (state.w_am & ~state.w_i);
        state.w_bJ = (state.w_bF ^ state.w_bJ);
        state.w_aI = (state.w_bJ ^ state.w_aI);
        state.w_bH = (state.w_aI ^ state.w_bH);
        state.w_bE = (state.w_bH ^ state.w_bE);
        state.w_bE = (state.w_bE ^ state.w_y);
        state.w_bH = (state.w_bl | state.w_bE);
        state.w_aI = (state.w_bE & ~state.w_bl);
        state.w_ci = (state.w_bl | state.w_bE);
        state.w_bV = (state.w_bE & ~state.w_bl);
        state.w_ar = (state.w_bJ ^ state.w_ar);
        // am is masked twice, giving am & ~i & ~I, before it is XORed with bv.
        state.w_am = (state.w_am & ~state.w_i);
        state.w_am = (state.w_am & ~state.w_I);
        state.w_am = (state.w_bv ^ state.w_am);
        state.w_am = (state.w_a & ~state.w_am);
        state.w_bL = (state.w_bk ^ state.w_bL);
        state.w_bL = (state.w_bL | state.w_I);
        state.w_bL = (state.w_i ^ state.w_bL);
        state.w_bL = (state.w_bb | state.w_bL);
        state.w_bv = (state.w_i | state.w_bk);
        state.w_bv = (state.w_bF ^ state.w_bv);
        state.w_aN = (state.w_I & state.w_bv);
        state.w_aN = (state.w_bW ^ state.w_aN);
        state.w_aN = (state.w_aN & ~state.w_bb);
        state.w_aN = (state.w_W ^ state.w_aN);
        state.w_bv = (state.w_bv & ~state.w_I);
        state.w_bv = (state.w_aT ^ state.w_bv);
        state.w_bL = (state.w_bv ^ state.w_bL);
        state.w_bv = (state.w_bk & ~state.w_i);
        // bk ^ (bk & ~i) equals bk & i.
        state.w_bv = (state.w_bk ^ state.w_bv);
        state.w_bv = (state.w_I & state.w_bv);
        state.w_bv = (state.w_bo ^ state.w_bv);
        state.w_bt = (state.w_bv ^ state.w_bt);
        state.w_bt = (state.w_a & ~state.w_bt);
        state.w_bt = (state.w_aN ^ state.w_bt);
        // N gets its in-place update, the last accumulated field of the pass.
        state.w_N = (state.w_bt ^ state.w_N);
        // These last scratch values stay in the state fields after the method returns, because
        // nothing here clears them.
        state.w_bt = (state.w_N & ~state.w_F);
        state.w_aN = (state.w_F ^ state.w_N);
        state.w_bv = (state.w_N & ~state.w_F);
        state.w_bo = (state.w_N & state.w_F);
        state.w_W = (state.w_N & state.w_F);
        state.w_ap = (state.w_i | state.w_bk);
        state.w_ap = (state.w_aT ^ state.w_ap);
    }

}
