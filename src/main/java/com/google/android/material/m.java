/*
 * Holds two kinds of fixed lookup data in one holder class: many int constants, with values from 0
 * to 66, and many int arrays of large literal values. No method runs here, so the only behaviour
 * is Java class initialization. The int fields are compile-time constants, while the arrays are
 * built once when the class is first initialized and then shared by every reader. Readers depend
 * on the exact values and their positions, so changing any value or order changes their results.
 */
package com.google.android.material;

/**
 * The class is final and declares no constructor, so Java supplies an implicit public no-argument
 * constructor, but an instance would carry no state because every field is static. Reading a
 * static array field such as m.a triggers class initialization and builds all the arrays below.
 * Reading only an int constant does not trigger it.
 */
public final class m {
    /**
     * Every int field here is a constant variable: static, final, and set from a literal. Each
     * reading expression gets the value at compile time, so after a value here changes, every
     * class that reads it must be recompiled, or it keeps the old number. Being constants, these
     * fields can also serve as switch case labels.
     */
    public static final int A0 = 5;
    public static final int A1 = 30;
    public static final int A2 = 21;
    public static final int A3 = 2;
    public static final int A4 = 16;
    public static final int A5 = 0;
    public static final int A6 = 3;
    public static final int A8 = 15;
    public static final int A9 = 20;
    /**
     * The fields ending in a run in steps of one: aa is 3 and za is 28, then Aa is 29 through Za
     * at 54, continuing with ab at 55 and bb at 56. The next one, cb, jumps to 59, so 57 and 58
     * are not used in this run.
     */
    public static final int Aa = 29;
    public static final int B0 = 6;
    public static final int B1 = 31;
    public static final int B2 = 22;
    public static final int B4 = 19;
    public static final int B5 = 1;
    public static final int B6 = 4;
    public static final int B8 = 16;
    public static final int B9 = 21;
    public static final int Ba = 30;
    public static final int C0 = 7;
    public static final int C1 = 32;
    public static final int C2 = 23;
    public static final int C4 = 20;
    public static final int C5 = 2;
    public static final int C6 = 5;
    public static final int C8 = 17;
    public static final int C9 = 22;
    public static final int Ca = 31;
    public static final int D0 = 8;
    public static final int D1 = 33;
    public static final int D4 = 21;
    public static final int D5 = 3;
    public static final int D6 = 6;
    public static final int D8 = 18;
    public static final int D9 = 23;
    public static final int Da = 32;
    public static final int E0 = 9;
    public static final int E1 = 34;
    public static final int E2 = 0;
    public static final int E5 = 4;
    public static final int E6 = 7;
    public static final int E8 = 19;
    public static final int E9 = 24;
    public static final int Ea = 33;
    /**
     * Many constants share a value: F, F4, F7, H7, H9 and others are all 0. Two same-valued
     * constants cannot both be case labels in one switch, because Java rejects duplicate case
     * labels. Testing a value against them cannot tell them apart either: comparing 0 == m.F and 0
     * == m.F4 gives true for both.
     */
    public static final int F = 0;
    public static final int F0 = 10;
    public static final int F1 = 35;
    public static final int F2 = 1;
    public static final int F4 = 0;
    public static final int F6 = 8;
    public static final int F7 = 0;
    public static final int F8 = 20;
    public static final int F9 = 25;
    public static final int Fa = 34;
    public static final int G = 1;
    public static final int G0 = 11;
    public static final int G1 = 36;
    public static final int G4 = 1;
    public static final int G5 = 0;
    public static final int G6 = 9;
    public static final int G8 = 21;
    public static final int Ga = 35;
    public static final int H = 2;
    public static final int H0 = 12;
    public static final int H1 = 37;
    public static final int H3 = 3;
    public static final int H4 = 2;
    public static final int H5 = 1;
    public static final int H6 = 10;
    public static final int H7 = 0;
    public static final int H9 = 0;
    public static final int Ha = 36;
    public static final int I = 3;
    public static final int I0 = 13;
    /**
     * The fields ending in 1 run in steps of one from a1 at 4 up to H1 at 37, but I1 is 39,
     * skipping 38. So no value can be computed from a name's position in this run; each must be
     * read from its own declaration.
     */
    public static final int I1 = 39;
    public static final int I3 = 4;
    public static final int I6 = 11;
    public static final int I7 = 1;
    public static final int I9 = 1;
    public static final int Ia = 37;
    public static final int J = 4;
    public static final int J0 = 14;
    public static final int J1 = 40;
    public static final int J3 = 5;
    public static final int J4 = 1;
    public static final int J5 = 0;
    public static final int J6 = 12;
    public static final int J8 = 0;
    public static final int J9 = 2;
    public static final int Ja = 38;
    public static final int K = 5;
    public static final int K0 = 15;
    public static final int K1 = 41;
    public static final int K4 = 2;
    public static final int K5 = 1;
    public static final int K6 = 13;
    public static final int K8 = 1;
    public static final int K9 = 3;
    public static final int Ka = 39;
    public static final int L = 6;
    public static final int L0 = 16;
    public static final int L4 = 3;
    public static final int L8 = 2;
    public static final int L9 = 4;
    public static final int La = 40;
    public static final int M = 7;
    public static final int M0 = 17;
    public static final int M1 = 0;
    public static final int M4 = 4;
    public static final int M5 = 0;
    public static final int M6 = 0;
    public static final int M7 = 0;
    public static final int M8 = 3;
    public static final int M9 = 5;
    public static final int Ma = 41;
    public static final int N = 8;
    public static final int N0 = 18;
    public static final int N1 = 1;
    public static final int N4 = 6;
    public static final int N5 = 1;
    public static final int N6 = 1;
    public static final int N8 = 4;
    public static final int N9 = 6;
    public static final int Na = 42;
    public static final int O = 9;
    public static final int O0 = 19;
    public static final int O1 = 2;
    public static final int O4 = 7;
    public static final int O5 = 2;
    public static final int O6 = 2;
    public static final int O7 = 0;
    public static final int O8 = 5;
    public static final int O9 = 7;
    public static final int Oa = 43;
    public static final int P = 10;
    public static final int P0 = 20;
    public static final int P1 = 3;
    public static final int P4 = 8;
    public static final int P5 = 3;
    public static final int P6 = 3;
    public static final int P8 = 6;
    public static final int P9 = 8;
    public static final int Pa = 44;
    public static final int Q = 11;
    public static final int Q1 = 4;
    public static final int Q4 = 9;
    public static final int Q5 = 4;
    public static final int Q6 = 4;
    public static final int Q8 = 7;
    public static final int Q9 = 9;
    public static final int Qa = 45;
    public static final int R1 = 5;
    public static final int R5 = 5;
    public static final int R7 = 0;
    public static final int R8 = 8;
    public static final int R9 = 10;
    public static final int Ra = 46;
    public static final int S = 1;
    public static final int S1 = 6;
    public static final int S2 = 0;
    public static final int S4 = 0;
    public static final int S6 = 0;
    public static final int S7 = 1;
    public static final int S8 = 9;
    public static final int S9 = 12;
    public static final int Sa = 47;
    public static final int T = 2;
    public static final int T0 = 3;
    public static final int T2 = 2;
    public static final int T3 = 0;
    public static final int T4 = 1;
    public static final int T5 = 0;
    public static final int T6 = 1;
    public static final int T7 = 2;
    public static final int T9 = 14;
    public static final int Ta = 48;
    public static final int U = 3;
    public static final int U1 = 0;
    public static final int U2 = 3;
    public static final int U3 = 1;
    public static final int U4 = 2;
    public static final int U5 = 1;
    public static final int U6 = 2;
    public static final int U7 = 3;
    public static final int Ua = 49;
    public static final int V = 4;
    public static final int V1 = 1;
    public static final int V2 = 4;
    public static final int V4 = 3;
    public static final int V5 = 2;
    public static final int V6 = 3;
    public static final int V7 = 4;
    public static final int V9 = 0;
    public static final int Va = 50;
    public static final int W = 5;
    public static final int W0 = 0;
    public static final int W1 = 2;
    public static final int W2 = 5;
    public static final int W4 = 4;
    public static final int W6 = 4;
    public static final int W7 = 5;
    public static final int Wa = 51;
    public static final int X = 6;
    public static final int X0 = 1;
    public static final int X3 = 0;
    public static final int X4 = 5;
    public static final int X5 = 0;
    public static final int X6 = 5;
    public static final int X7 = 6;
    public static final int X9 = 0;
    public static final int Xa = 52;
    public static final int Y = 7;
    public static final int Y0 = 2;
    public static final int Y1 = 0;
    public static final int Y2 = 0;
    public static final int Y3 = 1;
    public static final int Y4 = 6;
    public static final int Y5 = 1;
    public static final int Y6 = 6;
    public static final int Y7 = 7;
    public static final int Y9 = 1;
    public static final int Ya = 53;
    public static final int Z = 8;
    public static final int Z0 = 3;
    public static final int Z1 = 1;
    public static final int Z2 = 1;
    public static final int Z3 = 2;
    public static final int Z4 = 7;
    public static final int Z5 = 2;
    public static final int Z6 = 7;
    public static final int Z7 = 8;
    public static final int Z9 = 2;
    public static final int Za = 54;
    public static final int a1 = 4;
    public static final int a4 = 3;
    public static final int a5 = 8;
    public static final int a7 = 8;
    public static final int a8 = 9;
    public static final int a9 = 0;
    public static final int aa = 3;
    public static final int ab = 55;
    public static final int b0 = 0;
    public static final int b1 = 5;
    public static final int b2 = 0;
    public static final int b3 = 0;
    public static final int b5 = 9;
    public static final int b7 = 9;
    public static final int ba = 4;
    public static final int bb = 56;
    public static final int c0 = 1;
    public static final int c1 = 6;
    public static final int c2 = 1;
    public static final int c3 = 1;
    public static final int c6 = 0;
    public static final int c7 = 10;
    public static final int c8 = 0;
    public static final int c9 = 0;
    public static final int ca = 5;
    /**
     * cb is 59 while bb is 56, so anything that walks this run by adding 1 to the previous value
     * would meet 57 and 58, which this run does not use.
     */
    public static final int cb = 59;
    public static final int d0 = 2;
    public static final int d1 = 7;
    public static final int d2 = 2;
    public static final int d3 = 2;
    public static final int d4 = 0;
    public static final int d5 = 0;
    public static final int d6 = 1;
    public static final int d7 = 11;
    public static final int d8 = 1;
    public static final int d9 = 1;
    public static final int da = 6;
    public static final int db = 60;
    public static final int e0 = 3;
    public static final int e1 = 8;
    public static final int e3 = 3;
    public static final int e4 = 1;
    public static final int e5 = 1;
    public static final int e6 = 2;
    public static final int e7 = 12;
    public static final int e8 = 2;
    public static final int e9 = 2;
    public static final int ea = 7;
    public static final int eb = 61;
    public static final int f0 = 4;
    public static final int f1 = 9;
    public static final int f2 = 0;
    public static final int f3 = 4;
    public static final int f4 = 2;
    public static final int f5 = 2;
    public static final int f6 = 3;
    public static final int f7 = 13;
    public static final int f8 = 3;
    public static final int fa = 8;
    public static final int fb = 62;
    public static final int g0 = 5;
    public static final int g1 = 10;
    public static final int g2 = 1;
    public static final int g3 = 5;
    public static final int g4 = 3;
    public static final int g5 = 3;
    public static final int g6 = 4;
    public static final int g7 = 14;
    public static final int g8 = 4;
    public static final int g9 = 0;
    public static final int ga = 9;
    public static final int gb = 63;
    public static final int h0 = 6;
    public static final int h1 = 11;
    public static final int h2 = 2;
    public static final int h3 = 6;
    public static final int h4 = 4;
    public static final int h5 = 4;
    public static final int h7 = 15;
    public static final int h8 = 5;
    public static final int h9 = 1;
    public static final int ha = 10;
    public static final int hb = 64;
    public static final int i0 = 7;
    public static final int i1 = 12;
    public static final int i2 = 3;
    public static final int i3 = 7;
    public static final int i4 = 5;
    public static final int i5 = 5;
    public static final int i7 = 16;
    public static final int i8 = 6;
    public static final int i9 = 2;
    public static final int ia = 11;
    public static final int ib = 65;
    public static final int j0 = 8;
    public static final int j1 = 13;
    public static final int j2 = 4;
    public static final int j3 = 8;
    public static final int j5 = 6;
    public static final int j7 = 17;
    public static final int j8 = 9;
    public static final int j9 = 3;
    public static final int ja = 12;
    /**
     * jb, at 66, is the largest int constant declared in the class, and the smallest value used is
     * 0. Code that sizes storage by these constants needs at least 67 slots to index every one of
     * them.
     */
    public static final int jb = 66;
    public static final int k0 = 9;
    public static final int k1 = 14;
    public static final int k2 = 5;
    public static final int k3 = 9;
    public static final int k4 = 0;
    public static final int k5 = 7;
    public static final int k7 = 18;
    public static final int k8 = 10;
    public static final int k9 = 4;
    public static final int ka = 13;
    public static final int l = 0;
    public static final int l0 = 10;
    public static final int l1 = 15;
    public static final int l2 = 6;
    public static final int l3 = 10;
    public static final int l4 = 1;
    public static final int l5 = 11;
    public static final int l7 = 19;
    public static final int l9 = 5;
    public static final int la = 14;
    public static final int lb = 0;
    /**
     * A field may share its name with its class in Java, so m.m is legal and evaluates to 1 here.
     * Inside an expression, the meaning of m comes from context: m.m reads this field, while a
     * bare m.a names the class m and then its array field a.
     */
    public static final int m = 1;
    public static final int m0 = 11;
    public static final int m1 = 16;
    public static final int m2 = 7;
    public static final int m3 = 11;
    public static final int m4 = 2;
    public static final int m5 = 12;
    public static final int m7 = 20;
    public static final int m8 = 0;
    public static final int m9 = 6;
    public static final int ma = 15;
    public static final int mb = 1;
    public static final int n = 2;
    public static final int n0 = 12;
    public static final int n1 = 17;
    public static final int n2 = 8;
    public static final int n3 = 12;
    public static final int n4 = 3;
    public static final int n7 = 21;
    public static final int n8 = 2;
    public static final int n9 = 7;
    public static final int na = 16;
    public static final int nb = 2;
    public static final int o = 3;
    public static final int o0 = 13;
    public static final int o1 = 18;
    public static final int o2 = 9;
    public static final int o3 = 15;
    public static final int o4 = 4;
    public static final int o5 = 0;
    public static final int o7 = 22;
    public static final int o8 = 3;
    public static final int o9 = 8;
    public static final int oa = 17;
    public static final int p = 4;
    public static final int p0 = 14;
    public static final int p1 = 19;
    public static final int p2 = 10;
    public static final int p3 = 16;
    public static final int p4 = 5;
    public static final int p5 = 1;
    public static final int p7 = 23;
    public static final int p8 = 4;
    public static final int p9 = 9;
    public static final int pa = 18;
    public static final int q = 5;
    public static final int q0 = 15;
    public static final int q1 = 20;
    public static final int q2 = 11;
    public static final int q4 = 6;
    public static final int q5 = 2;
    public static final int q7 = 24;
    public static final int q8 = 5;
    public static final int q9 = 10;
    public static final int qa = 19;
    public static final int qb = 0;
    public static final int r = 6;
    public static final int r1 = 21;
    public static final int r2 = 12;
    public static final int r3 = 0;
    public static final int r4 = 7;
    public static final int r5 = 3;
    public static final int r6 = 0;
    public static final int r7 = 25;
    public static final int r8 = 6;
    public static final int r9 = 11;
    public static final int ra = 20;
    public static final int rb = 1;
    public static final int s = 7;
    public static final int s0 = 0;
    public static final int s1 = 22;
    public static final int s2 = 13;
    public static final int s4 = 8;
    public static final int s5 = 4;
    public static final int s6 = 1;
    public static final int s7 = 26;
    public static final int s8 = 7;
    public static final int s9 = 12;
    public static final int sa = 21;
    public static final int sb = 2;
    public static final int t0 = 1;
    public static final int t1 = 23;
    public static final int t2 = 14;
    public static final int t3 = 0;
    public static final int t4 = 9;
    public static final int t5 = 6;
    public static final int t6 = 2;
    public static final int t7 = 27;
    public static final int t8 = 8;
    public static final int t9 = 13;
    public static final int ta = 22;
    public static final int tb = 3;
    public static final int u1 = 24;
    public static final int u2 = 15;
    public static final int u3 = 1;
    public static final int u4 = 10;
    public static final int u5 = 7;
    public static final int u6 = 3;
    public static final int u7 = 30;
    public static final int u8 = 9;
    public static final int u9 = 14;
    public static final int ua = 23;
    public static final int ub = 4;
    public static final int v = 0;
    public static final int v0 = 0;
    public static final int v1 = 25;
    public static final int v2 = 16;
    public static final int v4 = 11;
    public static final int v5 = 8;
    public static final int v6 = 4;
    public static final int v7 = 31;
    public static final int v8 = 10;
    public static final int v9 = 15;
    public static final int va = 24;
    public static final int vb = 5;
    public static final int w = 1;
    public static final int w0 = 1;
    public static final int w1 = 26;
    public static final int w2 = 17;
    public static final int w4 = 12;
    public static final int w5 = 9;
    public static final int w7 = 32;
    public static final int w8 = 11;
    public static final int w9 = 16;
    public static final int wa = 25;
    public static final int wb = 6;
    public static final int x = 2;
    public static final int x0 = 2;
    public static final int x1 = 27;
    public static final int x2 = 18;
    public static final int x4 = 13;
    public static final int x5 = 10;
    public static final int x6 = 0;
    public static final int x7 = 33;
    public static final int x8 = 12;
    public static final int x9 = 17;
    public static final int xa = 26;
    public static final int xb = 7;
    public static final int y0 = 3;
    public static final int y1 = 28;
    public static final int y2 = 19;
    public static final int y3 = 0;
    public static final int y4 = 14;
    public static final int y6 = 1;
    public static final int y7 = 34;
    public static final int y8 = 13;
    public static final int y9 = 18;
    public static final int ya = 27;
    public static final int z0 = 4;
    public static final int z1 = 29;
    public static final int z2 = 20;
    public static final int z3 = 1;
    public static final int z4 = 15;
    public static final int z6 = 2;
    public static final int z8 = 14;
    public static final int z9 = 19;
    public static final int za = 28;

    /**
     * Like every non-empty array below, this one lists its values in strictly ascending order with
     * no repeats, and values below 20000000 always come before the larger ones. That order lets
     * java.util.Arrays.binarySearch find entries. For example, binarySearch(a, 2130969044) returns
     * 12, and a value that is absent gives a negative result. This array has 29 elements, so the
     * valid indices are 0 through 28, and a[28] is 2130970076.
     */
    public static final int[] a = {2130968662, 2130968669, 2130968670, 2130968933, 2130968934, 2130968935, 2130968936, 2130968937,
            2130968938, 2130968978, 2130969002, 2130969003, 2130969044, 2130969191, 2130969201, 2130969209,
            2130969210, 2130969233, 2130969255, 2130969279, 2130969447, 2130969623, 2130969713, 2130969726,
            2130969727, 2130969914, 2130969918, 2130970061, 2130970076};

    /**
     * A one-element array, so only index 0 is valid, and b[0] equals 16842931. The same value is
     * also the first element of N2, R3 and R6, but each of those is a separate array object.
     */
    public static final int[] b = {16842931};

    /**
     * Its single value 16843071 is also S0[0]. Writing to c[0] would change only this array,
     * because each array literal creates its own object.
     */
    public static final int[] c = {16843071};

    /**
     * A zero-length array, so d.length is 0, a for-each loop over it runs no times, and any index
     * access throws ArrayIndexOutOfBoundsException. It is a different object from y, so d == y is
     * false, while Arrays.equals(d, y) is true.
     */
    public static final int[] d = new int[0];

    /**
     * Six values. Five of them (2130968662, 2130968669, 2130969191, 2130969918, 2130970076) also
     * appear in a. The one at index 2, 2130968856, does not appear in a.
     */
    public static final int[] e = {2130968662, 2130968669, 2130968856, 2130969191, 2130969918, 2130970076};

    public static final int[] f = {2130969071, 2130969261};

    /**
     * Eight values. As ascending order requires, the one value below 20000000, 16842994, sits at
     * index 0, and the rest follow from 2130968745 up to 2130969849.
     */
    public static final int[] g = {16842994, 2130968745, 2130968748, 2130969431, 2130969432, 2130969618, 2130969833, 2130969849};

    /**
     * Holds the same six values in the same order as V8, but the two are separate objects: h == V8
     * is false, while Arrays.equals(h, V8) is true.
     */
    public static final int[] h = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

    /**
     * Two values. i[1], 16843161, is also j[0] and W8[0], so one value can sit at different
     * positions in different arrays, and a position is only meaningful within its own array.
     */
    public static final int[] i = {16842960, 16843161};

    public static final int[] j = {16843161, 16843849, 16843850, 16843851};

    /**
     * Eight values. Index 3 holds 2130969044, the single value of Q2, which sits at index 12 in a.
     * This shows that a shared value does not imply a shared position.
     */
    public static final int[] k = {16842964, 16843919, 16844096, 2130969044, 2130969072, 2130969415, 2130969416, 2130969898};

    public static final int[] t = {2130969889, 2130969890, 2130969894, 2130969895};

    public static final int[] u = {2130969407, 2130969408, 2130969409};

    /**
     * The second zero-length array. Any loop over it does nothing, and y[0] throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] y = new int[0];

    public static final int[] z = {16843033, 2130969879, 2130970058, 2130970060};

    /**
     * Java names are case-sensitive, so A here and a above are different arrays. The int constant
     * F and the array f are also distinct. Mixing up such a pair gives a type error at compile
     * time rather than a silent wrong value.
     */
    public static final int[] A = {16843074, 2130970053, 2130970054, 2130970055};

    public static final int[] B = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};

    /**
     * Twenty-two values, so the valid indices are 0 through 21, and C[21] is 2130970020. Its first
     * value, 16842804, is also the first element of B, V0, W5, kb and pb.
     */
    public static final int[] C = {16842804, 2130968655, 2130968656, 2130968657, 2130968658, 2130968659, 2130969016, 2130969017,
            2130969018, 2130969019, 2130969021, 2130969022, 2130969023, 2130969024, 2130969048, 2130969108,
            2130969145, 2130969155, 2130969315, 2130969419, 2130969964, 2130970020};

    /**
     * The longest array declared here, with 127 values. So D[126], which is 2130970170, is the
     * last valid element, and ascending order means binarySearch needs at most about seven
     * comparisons on it.
     */
    public static final int[] D = {16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
            2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
            2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
            2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
            2130968610, 2130968611, 2130968616, 2130968622, 2130968623, 2130968624, 2130968625, 2130968652,
            2130968707, 2130968737, 2130968738, 2130968739, 2130968740, 2130968741, 2130968750, 2130968751,
            2130968793, 2130968804, 2130968869, 2130968872, 2130968874, 2130968876, 2130968877, 2130968878,
            2130968879, 2130968900, 2130968902, 2130968913, 2130968948, 2130968999, 2130969000, 2130969001,
            2130969005, 2130969010, 2130969030, 2130969033, 2130969041, 2130969042, 2130969043, 2130969209,
            2130969247, 2130969427, 2130969428, 2130969429, 2130969430, 2130969433, 2130969434, 2130969435,
            2130969436, 2130969437, 2130969438, 2130969439, 2130969440, 2130969441, 2130969655, 2130969656,
            2130969657, 2130969712, 2130969714, 2130969735, 2130969738, 2130969739, 2130969740, 2130969781,
            2130969783, 2130969784, 2130969785, 2130969870, 2130969871, 2130969929, 2130969987, 2130969989,
            2130969990, 2130969991, 2130969993, 2130969994, 2130969995, 2130969996, 2130970008, 2130970009,
            2130970079, 2130970080, 2130970082, 2130970083, 2130970136, 2130970161, 2130970162, 2130970163,
            2130970164, 2130970165, 2130970166, 2130970167, 2130970168, 2130970169, 2130970170};

    /**
     * Twelve values in two consecutive runs: 2130968673 and 2130968674, then 2130968676 through
     * 2130968678. Ascending order holds across the gap at 2130968675, which is not present.
     */
    public static final int[] E = {2130968663, 2130968673, 2130968674, 2130968676, 2130968677, 2130968678, 2130969211, 2130969212,
            2130969542, 2130969631, 2130970134, 2130970135};

    public static final int[] R = {16843065, 2130969199, 2130969256, 2130969561, 2130969826, 2130969828, 2130970093, 2130970096,
            2130970101};

    /**
     * Sixteen values. Indices 2 through 8 hold seven consecutive values, from 2130969089 up to
     * 2130969095.
     */
    public static final int[] a0 = {2130968671, 2130969044, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094,
            2130969095, 2130969202, 2130969556, 2130969622, 2130969647, 2130969649, 2130969650, 2130969750};

    public static final int[] r0 = {16843072, 2130969273};

    /**
     * Twenty-two values. Indices 13 through 19 hold exactly the seven values of G3, in the same
     * order.
     */
    public static final int[] u0 = {16843039, 16843040, 16843840, 2130968671, 2130968687, 2130968688, 2130968689, 2130968690,
            2130968691, 2130968693, 2130968694, 2130968695, 2130969173, 2130969472, 2130969473, 2130969474,
            2130969647, 2130969649, 2130969650, 2130969653, 2130969791, 2130969799};

    /**
     * A single value, 2130968627, so only index 0 is valid.
     */
    public static final int[] Q0 = {2130968627};

    public static final int[] R0 = {2130969734, 2130969825};

    /**
     * Thirteen values. The first two, 16843071 and 16843072, are the single values of c and r0
     * (r0[0] is 16843072), followed by eleven larger values.
     */
    public static final int[] S0 = {16843071, 16843072, 2130968762, 2130968763, 2130968764, 2130968766, 2130968767, 2130968772,
            2130968939, 2130968940, 2130968942, 2130968943, 2130968945};

    public static final int[] U0 = {16843016, 2130968790, 2130968791, 2130968792};

    /**
     * Forty-two values. The seven values below 20000000 take indices 0 through 6, so the larger
     * values start at index 7 with 2130968796.
     */
    public static final int[] V0 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968796, 2130968797,
            2130968801, 2130968802, 2130968805, 2130968806, 2130968807, 2130968809, 2130968810, 2130968811,
            2130968812, 2130968813, 2130968814, 2130968815, 2130968820, 2130968821, 2130968822, 2130968824,
            2130968849, 2130968850, 2130968851, 2130968852, 2130968853, 2130968854, 2130968855, 2130969059,
            2130969200, 2130969234, 2130969238, 2130969755, 2130969791, 2130969799, 2130969830, 2130970010,
            2130970026};

    /**
     * Seven values, the last two being 2130969850 and 2130969851. E4 ends with 2130969851 as well
     * but starts with 2130968794, a value that is not in this array.
     */
    public static final int[] L1 = {2130968795, 2130968816, 2130968817, 2130968818, 2130969788, 2130969850, 2130969851};

    public static final int[] T1 = {2130969257, 2130969259, 2130969260};

    public static final int[] X1 = {2130968845, 2130968848};

    public static final int[] a2 = {2130968846, 2130969525, 2130969789};

    /**
     * Twenty-four values, including the run 2130969074 through 2130969081 at indices 4 through 11.
     */
    public static final int[] e2 = {2130968860, 2130968861, 2130968862, 2130968946, 2130969074, 2130969075, 2130969076, 2130969077,
            2130969078, 2130969079, 2130969080, 2130969081, 2130969088, 2130969163, 2130969545, 2130969771,
            2130969773, 2130969899, 2130970061, 2130970063, 2130970064, 2130970072, 2130970075, 2130970078};

    public static final int[] D2 = {2130969330, 2130969331};

    public static final int[] G2 = {16843173, 16843551, 16844359, 2130968628, 2130969311};

    public static final int[] H2 = {16843015, 2130968742, 2130968752, 2130968753};

    /**
     * A long array that shares long runs of values with J2, L2 and P3, such as 2130969335 upward.
     * Each array still keeps its own ascending order, so a value's index differs from one array to
     * another.
     */
    public static final int[] I2 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968633, 2130968634,
            2130968682, 2130968683, 2130968684, 2130968789, 2130968926, 2130968927, 2130969015, 2130969125,
            2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133,
            2130969134, 2130969135, 2130969136, 2130969137, 2130969139, 2130969140, 2130969141, 2130969142,
            2130969143, 2130969177, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340,
            2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348,
            2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356,
            2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364,
            2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372,
            2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380,
            2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389,
            2130969390, 2130969395, 2130969411, 2130969612, 2130969613, 2130969663, 2130969697, 2130969705,
            2130969729, 2130969730, 2130969731, 2130970104, 2130970106, 2130970108, 2130970145};

    /**
     * Shares its first value, 16842948, with I2, L2, P3 and Db, but differs from I2 at index 1,
     * where it holds 16842965 while I2 holds 16842960.
     */
    public static final int[] J2 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968682, 2130968683, 2130968684,
            2130968789, 2130968837, 2130968838, 2130968839, 2130968840, 2130968841, 2130968923, 2130968926,
            2130968927, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131,
            2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969139, 2130969140,
            2130969141, 2130969142, 2130969143, 2130969177, 2130969323, 2130969335, 2130969336, 2130969337,
            2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345,
            2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353,
            2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361,
            2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369,
            2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377,
            2130969378, 2130969379, 2130969380, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386,
            2130969387, 2130969388, 2130969389, 2130969390, 2130969395, 2130969403, 2130969411};

    public static final int[] K2 = {2130968931, 2130969701};

    /**
     * Unlike I2, this array includes 16843189 and 16843190 between 16843072 and 16843551. So
     * positions in the two arrays drift apart after that point, even where their values agree.
     */
    public static final int[] L2 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968633, 2130968634, 2130968682, 2130968683, 2130968684, 2130968789, 2130968922, 2130968926,
            2130968927, 2130968996, 2130969015, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129,
            2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137,
            2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969177, 2130969335, 2130969336,
            2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344,
            2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352,
            2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361,
            2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369,
            2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969377, 2130969378,
            2130969379, 2130969380, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387,
            2130969388, 2130969389, 2130969390, 2130969395, 2130969411, 2130969612, 2130969613, 2130969663,
            2130969697, 2130969705, 2130969731, 2130970106, 2130970108};

    public static final int[] M2 = {2130969301, 2130969897};

    public static final int[] N2 = {16842931, 2130969326, 2130969327, 2130969329, 2130969381, 2130969393, 2130969394};

    public static final int[] O2 = {2130968650, 2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130968979,
            2130968980, 2130968981, 2130969558};

    public static final int[] P2 = {2130968645, 2130968646, 2130968679, 2130968868, 2130969020, 2130969166, 2130969869, 2130970034};

    /**
     * A single value, 2130969044. It also appears in a, k, a0, a3, R2, j4, w6, R6 and I8, each
     * time at a position set by that array's own order.
     */
    public static final int[] Q2 = {2130969044};

    public static final int[] R2 = {2130968859, 2130969044, 2130969082, 2130969200, 2130969830, 2130969843};

    public static final int[] X2 = {2130968685, 2130968686};

    public static final int[] a3 = {16842766, 2130968671, 2130968672, 2130968706, 2130969044, 2130969059, 2130969096, 2130969097,
            2130969200, 2130969215, 2130969544, 2130969723, 2130969755, 2130969791, 2130969799, 2130969830,
            2130970126};

    /**
     * Its single value, 2130968685, is also X2[0], and X2 then adds 2130968686 at index 1.
     */
    public static final int[] q3 = {2130968685};

    public static final int[] s3 = {2130969290, 2130969421};

    public static final int[] v3 = {2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153};

    public static final int[] w3 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969144, 2130969154, 2130969155, 2130969156,
            2130970113};

    public static final int[] x3 = {16843017, 16843264, 2130969164};

    /**
     * Three values. C3 has the same first and last values, 16842755 and 16842961, but drops
     * 16842960, so C3[1] equals B3[2].
     */
    public static final int[] B3 = {16842755, 16842960, 16842961};

    public static final int[] C3 = {16842755, 16842961};

    public static final int[] D3 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051};

    public static final int[] E3 = {16843173, 16844052};

    public static final int[] F3 = {2130968630, 2130968702, 2130968731, 2130968947, 2130968969, 2130969248, 2130969249, 2130969250,
            2130969252, 2130969645, 2130969757, 2130969758, 2130969765, 2130970154};

    /**
     * Seven values, matching u0 from index 13 to index 19 in the same order.
     */
    public static final int[] G3 = {2130969472, 2130969473, 2130969474, 2130969647, 2130969649, 2130969650, 2130969653};

    /**
     * Nineteen values, the first ten being 16843551 through 16843560. yb holds twelve of these
     * values, all of them also present here.
     */
    public static final int[] K3 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968971, 2130969165, 2130969612, 2130969614, 2130970104, 2130970106,
            2130970108};

    /**
     * Twenty-one values. Indices 0 through 15 match N3 exactly. From index 16 on, this array holds
     * 2130970156 through 2130970160, while N3 holds 2130970155 through 2130970159.
     */
    public static final int[] L3 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968971, 2130969165, 2130969612, 2130969614, 2130970106, 2130970108, 2130970156,
            2130970157, 2130970158, 2130970159, 2130970160};

    public static final int[] M3 = {2130968971, 2130969015, 2130969165, 2130969299, 2130969614, 2130969663, 2130969684, 2130969685,
            2130969686, 2130969687, 2130969852, 2130970106};

    public static final int[] N3 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968971, 2130969165, 2130969612, 2130969614, 2130970106, 2130970108, 2130970155,
            2130970156, 2130970157, 2130970158, 2130970159};

    public static final int[] O3 = {2130969165, 2130969614, 2130969615, 2130969616, 2130969633, 2130969635, 2130969636, 2130970110,
            2130970111, 2130970112, 2130970138, 2130970139, 2130970140};

    public static final int[] P3 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968682, 2130968683, 2130968684, 2130968789, 2130968926, 2130968927, 2130969177, 2130969335,
            2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343,
            2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351,
            2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359,
            2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367,
            2130969368, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376,
            2130969377, 2130969378, 2130969379, 2130969380, 2130969382, 2130969383, 2130969384, 2130969385,
            2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969395, 2130969411, 2130969543,
            2130969547, 2130969560, 2130969565};

    /**
     * Nine values. Index 1 holds 16842948, the single value of Db, because 16842927 is smaller and
     * comes first.
     */
    public static final int[] Q3 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969003, 2130969008, 2130969554, 2130969829};

    public static final int[] R3 = {16842931, 16842996, 16842997, 16843137};

    public static final int[] S3 = {2130969254, 2130969258};

    public static final int[] V3 = {16843436, 16843437};

    public static final int[] W3 = {2130968664, 2130968665, 2130968666, 2130968667};

    public static final int[] b4 = {2130969497, 2130969498, 2130969499, 2130969500, 2130969501, 2130969502};

    public static final int[] c4 = {16843296, 16843916, 2130969845, 2130969846, 2130969847, 2130969848};

    public static final int[] j4 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968671, 2130968672, 2130968956,
            2130969044, 2130969233, 2130969235, 2130969236, 2130969237, 2130969239, 2130969240, 2130969755,
            2130969791, 2130969799, 2130969900, 2130969901, 2130970077};

    public static final int[] E4 = {2130968794, 2130969788, 2130969851};

    /**
     * Ten values, including 2130968986 through 2130968989 at indices 1 to 4 and 2130970175 through
     * 2130970177 at the end.
     */
    public static final int[] I4 = {16843277, 2130968986, 2130968987, 2130968988, 2130968989, 2130969629, 2130969737, 2130970175,
            2130970176, 2130970177};

    public static final int[] R4 = {16843191, 16843192, 16843193, 16843194, 2130969271, 2130969283, 2130969284, 2130969291,
            2130969292, 2130969296};

    public static final int[] c5 = {16843237, 2130968765, 2130968796, 2130968798, 2130968799, 2130968800, 2130968801, 2130969755,
            2130969791, 2130969799, 2130969891, 2130969900, 2130969901};

    /**
     * Eleven values. It contains both values of F5, 2130968752 at index 5 and 2130970128 at index
     * 10, and the latter is also Z8's only value.
     */
    public static final int[] n5 = {16843015, 2130968742, 2130968744, 2130968746, 2130968747, 2130968752, 2130968787, 2130968803,
            2130969061, 2130969067, 2130970128};

    public static final int[] y5 = {2130969892, 2130969893};

    public static final int[] z5 = {2130969004, 2130969006, 2130969007, 2130969009, 2130969316};

    /**
     * Two values, both also in n5, so binarySearch on n5 for either one returns a non-negative
     * index.
     */
    public static final int[] F5 = {2130968752, 2130970128};

    /**
     * The pair 2130969791 and 2130969799 also appears side by side in V0, u0, a3, j4, c5, b8, I8,
     * R6 and W9.
     */
    public static final int[] I5 = {2130969791, 2130969799};

    public static final int[] L5 = {2130970037, 2130970038, 2130970039, 2130970097, 2130970098, 2130970099};

    /**
     * Differs from W5 only at index 0, where it holds 16843958 while W5 holds 16842804. Both
     * arrays continue with 16844159 and 2130969419.
     */
    public static final int[] S5 = {16843958, 16844159, 2130969419};

    public static final int[] W5 = {16842804, 16844159, 2130969419};

    public static final int[] a6 = {2130968847, 2130969300};

    public static final int[] b6 = {2130969448, 2130969450, 2130969622, 2130969915, 2130970062};

    public static final int[] h6 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};

    public static final int[] i6 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968629, 2130968932,
            2130969239, 2130969240, 2130969632, 2130969827, 2130970085};

    /**
     * Nine values, including the six consecutive values 16843052 through 16843057 at indices 1 to
     * 6.
     */
    public static final int[] j6 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969722, 2130969907};

    public static final int[] k6 = {2130969566, 2130969567, 2130969568, 2130969569, 2130969570, 2130969571};

    public static final int[] l6 = {2130968633, 2130968634, 2130969015, 2130969611, 2130969613, 2130969663, 2130969729, 2130969730,
            2130969731, 2130970106};

    public static final int[] m6 = {2130969634, 2130969637};

    public static final int[] n6 = {2130968640, 2130968970, 2130969323, 2130969572, 2130969612, 2130969831};

    public static final int[] o6 = {2130968990, 2130969324};

    public static final int[] p6 = {2130969961, 2130969962, 2130969963};

    public static final int[] q6 = {16843093, 16843097, 16843173, 2130969471, 2130969791};

    public static final int[] w6 = {2130968671, 2130969044, 2130969269, 2130969270, 2130969275, 2130969276, 2130969280, 2130969281,
            2130969282, 2130969294, 2130969295, 2130969296, 2130969314, 2130969555};

    public static final int[] L6 = {2130969190, 2130969278, 2130969557, 2130969647, 2130969653};

    public static final int[] R6 = {16842931, 16842964, 16842973, 16843039, 2130968709, 2130969006, 2130969007, 2130969026,
            2130969044, 2130969190, 2130969270, 2130969272, 2130969274, 2130969275, 2130969276, 2130969277,
            2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289,
            2130969293, 2130969296, 2130969297, 2130969555, 2130969791, 2130969799, 2130969909, 2130969910,
            2130969911, 2130969912, 2130970086};

    public static final int[] z7 = {2130968843, 2130969959};

    public static final int[] A7 = {2130968651, 2130969012, 2130969013, 2130969014, 2130969417, 2130969539, 2130969546, 2130969617,
            2130969627, 2130969639, 2130969756, 2130969874, 2130969875, 2130969876, 2130969877, 2130969878,
            2130970088, 2130970089, 2130970090};

    public static final int[] B7 = {16843126, 16843465, 2130969644};

    public static final int[] C7 = {2130969888};

    public static final int[] D7 = {16842972, 16843551, 2130969369, 2130969612, 2130970145};

    public static final int[] E7 = {2130969525};

    public static final int[] G7 = {2130969562, 2130970133};

    public static final int[] J7 = {2130969646, 2130969652};

    public static final int[] K7 = {16842948, 16842987, 16842993, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106,
            2130969325, 2130969754, 2130969868, 2130969880};

    public static final int[] L7 = {2130969262};

    public static final int[] N7 = {2130968692};

    public static final int[] P7 = {16842970, 16843039, 16843296, 16843364, 2130968849, 2130968918, 2130968991, 2130969174,
            2130969241, 2130969322, 2130969732, 2130969733, 2130969779, 2130969780, 2130969913, 2130969922,
            2130970147};

    /**
     * Ten values, from 2130968951 to 2130968961, with 2130968956 absent. So
     * Arrays.binarySearch(Q7, 2130968956) returns a negative value.
     */
    public static final int[] Q7 = {2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968957, 2130968958, 2130968959,
            2130968960, 2130968961};

    public static final int[] b8 = {2130968939, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944, 2130968945, 2130969791,
            2130969799, 2130969900, 2130969901};

    public static final int[] l8 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969178, 2130969179, 2130969312, 2130969313,
            2130970035, 2130970036, 2130970041, 2130970044, 2130970046, 2130970050, 2130970051, 2130970052,
            2130970056, 2130970093, 2130970094, 2130970095, 2130970100};

    public static final int[] H8 = {2130969864, 2130969865, 2130969866};

    public static final int[] I8 = {16843039, 2130968613, 2130968635, 2130968668, 2130968671, 2130968672, 2130969044, 2130969540,
            2130969791, 2130969799};

    public static final int[] T8 = {16842930, 16843126, 16843131, 16843362, 2130969713};

    public static final int[] U8 = {16842960, 2130968928};

    /**
     * Same contents and order as h, but a separate object, so writing to one does not change the
     * other.
     */
    public static final int[] V8 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

    /**
     * A single value, 16843161, also found at i[1] and j[0].
     */
    public static final int[] W8 = {16843161};

    public static final int[] X8 = {2130968992};

    public static final int[] Y8 = {16843044, 16843045, 16843074, 2130969832, 2130969873, 2130969927, 2130969928, 2130969930,
            2130970047, 2130970048, 2130970049, 2130970092, 2130970102, 2130970103};

    /**
     * A single value, 2130970128, which is also the last element of n5 and F5.
     */
    public static final int[] Z8 = {2130970128};

    public static final int[] b9 = {16842754, 16842994, 16843087};

    public static final int[] f9 = {2130969931, 2130969932, 2130969933, 2130969934, 2130969935, 2130969936, 2130969937, 2130969938,
            2130969939, 2130969940, 2130969941, 2130969942, 2130969943, 2130969944, 2130969945, 2130969946,
            2130969947, 2130969948, 2130969949, 2130969950, 2130969951, 2130969952, 2130969954, 2130969956,
            2130969957, 2130969958};

    /**
     * Sixteen values. Twelve are below 20000000, so the larger values start at index 12 with
     * 2130969145.
     */
    public static final int[] G9 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969145, 2130969155, 2130969964, 2130970020};

    public static final int[] U9 = {2130970015};

    /**
     * Sixty-eight values, the first seven being below 20000000. Several runs of consecutive values
     * follow, such as 2130969658 through 2130969662.
     */
    public static final int[] W9 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968714, 2130968715,
            2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968726, 2130968727, 2130968729,
            2130968730, 2130968962, 2130968963, 2130968964, 2130968965, 2130968966, 2130968967, 2130969051,
            2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969062, 2130969063, 2130969064,
            2130969065, 2130969066, 2130969068, 2130969069, 2130969073, 2130969195, 2130969196, 2130969197,
            2130969198, 2130969205, 2130969206, 2130969207, 2130969208, 2130969658, 2130969659, 2130969660,
            2130969661, 2130969662, 2130969698, 2130969699, 2130969700, 2130969719, 2130969720, 2130969721,
            2130969791, 2130969799, 2130969883, 2130969884, 2130969885, 2130969886, 2130969887, 2130969919,
            2130969920, 2130969921};

    /**
     * Three values. Index 0 holds 16842804, shared as first element with B, C, V0, W5 and pb.
     */
    public static final int[] kb = {16842804, 2130969057, 2130969058};

    public static final int[] ob = {16842927, 16843072, 2130968743, 2130968857, 2130968858, 2130968933, 2130968934, 2130968935,
            2130968936, 2130968937, 2130968938, 2130969447, 2130969449, 2130969541, 2130969555, 2130969620,
            2130969621, 2130969713, 2130969914, 2130969916, 2130969917, 2130970061, 2130970065, 2130970066,
            2130970067, 2130970068, 2130970069, 2130970070, 2130970073, 2130970074};

    /**
     * Eight values. Only the last one, 2130968671 at index 7, is at least 20000000.
     */
    public static final int[] pb = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968671};

    /**
     * Twelve values, each also present in K3, so a search in K3 for any of them succeeds.
     */
    public static final int[] yb = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130970104};

    public static final int[] zb = {16842960, 2130968660, 2130968924, 2130968925, 2130969034, 2130969324, 2130969609, 2130969663,
            2130969881, 2130970105, 2130970107};

    public static final int[] Ab = {2130968928, 2130969746, 2130969747, 2130969748, 2130969749};

    public static final int[] Bb = {16842752, 16842970, 2130969648, 2130969651, 2130970033};

    public static final int[] Cb = {16842964, 2130968671, 2130968672};

    /**
     * A single value, 16842948. It is the first element of I2, J2, L2, P3 and K7, and the second
     * of Q3.
     */
    public static final int[] Db = {16842948};

    /**
     * Three values, 16842960, 16842994 and 16842995. This is the last field in the class, so by
     * Java's textual order it is the final array built when class m is initialized.
     */
    public static final int[] Eb = {16842960, 16842994, 16842995};
}
