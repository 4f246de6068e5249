package fr.lorveto.rop;

/**
 * Drawable id for the icon, inlined as a constant at compile time.
 */
public final class RopIconIds {
  public static final int iconResourceId = 2131231819;
  // the future operations rows' category icon (FutureItemsMapper)
  public static final int categoryIcon = fr.lorveto.rop.R.drawable.ic_pfm_category;
}
