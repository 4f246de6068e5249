// Stand-in: Play services' GoogleApi settings under their short name in the watch app
// (c1.c_2.a_2.b is the default settings, the same as ApiClient.Settings.DEFAULT).
package c1;

public final class c_2 {
    private c_2() {}

    public static final class a_2 {
        public static final ApiClient.Settings b = ApiClient.Settings.DEFAULT;

        private a_2() {}
    }
}
