package fr.lorveto.demat;

// Layout resource ids of the demat list items.
public final class DematLayouts {

  /**
   * Values are set once in the static block below and stay fixed afterwards.
   */
  public static final int checkLayout;
  public static final int detailLayout;
  public static final int headerLayout;
  public static final int simpleLayout;

  static {
    // These numbers must match the generated layout resources of the app, or inflate loads the
    // wrong layout.
    headerLayout = 2131558946;
    detailLayout = 2131558947;
    simpleLayout = 2131558949;
    checkLayout = 2131558950;
  }
}
