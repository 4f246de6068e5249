/*
 * Jackson-bound entry from the listing payload's applications list, holding a menu id, a
 * translation key, a position, a menu type, a URL and a visibility flag.
 */
package fr.lorveto.bellaren.network.model.bnp.document.list.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Unknown JSON properties are skipped instead of failing deserialization, so extra keys in an
 * entry do no harm.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DematApplication
{

    private String idMenu;

    private String keyI18N;

    /**
     * Primitive, so an entry without this key reads as 0, which cannot be told apart from an
     * explicit 0.
     */
    private int positionMenu;

    private String typeMenu;

    private String urlAppli;

    /**
     * Also primitive: when the key is missing the field keeps false, so the entry reads as not
     * visible.
     */
    private boolean visible;

    public String getIdMenu()
    {
        return idMenu;
    }

    public String getKeyI18N()
    {
        return keyI18N;
    }

    public int getPositionMenu()
    {
        return positionMenu;
    }

    public String getTypeMenu()
    {
        return typeMenu;
    }

    public String getUrlAppli()
    {
        return urlAppli;
    }

    public boolean isVisible()
    {
        return visible;
    }

    public void setIdMenu(String idMenu)
    {
        this.idMenu = idMenu;
    }

    public void setKeyI18N(String keyI18N)
    {
        this.keyI18N = keyI18N;
    }

    public void setPositionMenu(int positionMenu)
    {
        this.positionMenu = positionMenu;
    }

    public void setTypeMenu(String typeMenu)
    {
        this.typeMenu = typeMenu;
    }

    public void setUrlAppli(String urlAppli)
    {
        this.urlAppli = urlAppli;
    }

    public void setVisible(boolean visible)
    {
        this.visible = visible;
    }
}
